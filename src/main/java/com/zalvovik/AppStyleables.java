package com.zalvovik;

/**
 * Names that some views use for R.id and R.styleable values; each points at the R value of the
 * same resource (res/values/attrs_ui.xml, ids_ui.xml and the widget layouts).
 */
public final class AppStyleables {

    public static final class ViewIds {
        public static final int wheel = R.id.base_wheel;
        public static final int ivArrow = R.id.ivArrow;
        public static final int tvSpin = R.id.tvSpin;
        public static final int securePaymentHints = R.id.securePaymentHints;
        public static final int divider = R.id.divider;
        public static final int ivSecuredBy = R.id.ivSecuredBy;
        public static final int ivVisa = R.id.ivVisa;
        public static final int ivMastercard = R.id.ivMastercard;
        public static final int ivPaypal = R.id.ivPaypal;
        public static final int ivAmex = R.id.ivAmex;
        public static final int ivRechnung = R.id.ivRechnung;
        public static final int ivCarteBleue = R.id.ivCarteBleue;
        public static final int ivSofort = R.id.ivSofort;
        public static final int ivLastschrift = R.id.ivLastschrift;
    }

    public static final class CartTotalsIds {
        public static final int tvOrderStatus = R.id.tvOrderStatus;
        public static final int tvBuyerProtection = R.id.tvBuyerProtection;
        public static final int tvBuyerArticle = R.id.tvBuyerArticle;
        public static final int tvShippingDate = R.id.tvShippingDate;
        public static final int tvWhySoLong = R.id.tvWhySoLong;
        public static final int tvReturns = R.id.tvReturns;
    }

    public static final class DeliveryDetailItemStyle {
        public static final int[] AddToCartButton = R.styleable.AddToCartButton;
        public static final int[] BadgeView = R.styleable.BadgeView;
        public static final int[] BubbleHintWidget = R.styleable.BubbleHintWidget;
        public static final int[] DealOfTheHourView = R.styleable.DealOfTheHourView;
        public static final int[] DeliveryDetailItemWidget = R.styleable.DeliveryDetailItemWidget;
        public static final int[] FilterCheckboxView = R.styleable.FilterCheckboxView;
        public static final int[] FilterValuePreviewView = R.styleable.FilterValuePreviewView;
        public static final int[] FooterView = R.styleable.FooterView;
        public static final int[] FortuneWheel = R.styleable.FortuneWheel;
        public static final int[] LinkBlockView = R.styleable.LinkBlockView;
        public static final int[] LoadableButton = R.styleable.LoadableButton;
        public static final int[] ProfileItemView = R.styleable.ProfileItemView;
        public static final int[] SecurePaymentView = R.styleable.SecurePaymentView;
        public static final int[] SimpleBlockView = R.styleable.SimpleBlockView;
    }

    public static final class Styleable {
        public static final int[] LinearLayoutCompat = R.styleable.LinearLayoutCompat;
        public static final int[] HourClockView = R.styleable.HourClockView;
        public static final int[] NavigationMenuItemView = R.styleable.NavigationMenuItemView;
    }
}
