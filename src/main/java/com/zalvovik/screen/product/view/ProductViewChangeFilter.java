/*
 * Sits between callers and a ProductScreenView and drops repeated renders: each filtered method
 * hands its arguments to the inherited ValueStore setters, and calls the same method on the
 * delegate only when a setter returns true. Each setter is keyed by the method name and the
 * parameter name. With several parameters, every argument is stored on each call, and a change in
 * any one of them forwards the whole call. The picker dialogs, dismissDialog, setProductMessage,
 * showLoading, hideLoading, showMessage, showError, openSellerInfo, openGallery, openSpecs and the
 * two queries skip the store and always go straight through. onDestroyView forwards to the
 * delegate and then calls clear().
 */
package com.zalvovik.screen.product.view;

import com.zalvovik.data.cloud.api.model.CurrencyItem;
import com.zalvovik.domain.Optional;
import com.zalvovik.domain.model.LocalPriceItem;
import com.zalvovik.domain.model.Labeled;
import com.zalvovik.domain.model.merchant.MerchantModel;
import com.zalvovik.domain.model.ProductModel;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.badge.model.BadgeUiModel;
import com.zalvovik.screen.core.feed.ProductItem;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.screen.product.clicks.PurchaseState;
import com.zalvovik.screen.product.model.ProductSummary;
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView;
import com.zalvovik.screen.reviews.Review;
import com.zalvovik.screen.widget.sizepicker.SizeItem;
import com.zalvovik.store.ValueStore;

import java.util.List;

/**
 * Forwards view calls to the delegate only when an argument differs from the last value stored for it.
 */
public final class ProductViewChangeFilter extends ValueStore implements ProductScreenView {
    /**
     * Every forwarded call lands on this view, and the shown code assigns it only in the
     * constructor; the remembered argument values live in the inherited ValueStore, not here.
     */
    private ProductScreenView delegate;

    public ProductViewChangeFilter(ProductScreenView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setSkeletonVisibility(boolean show) {
        // The key is the method name plus the parameter name, so no two methods share a slot.
        // Example: true followed by true again drops the second call, and a later false is
        // forwarded.
        if (setBoolean("setSkeletonVisibility_show", show)) {
            delegate.setSkeletonVisibility(show);
        }
    }

    @Override
    public void setProgressBarVisibility(boolean isVisible) {
        if (setBoolean("setProgressBarVisibility_isVisible", isVisible)) {
            delegate.setProgressBarVisibility(isVisible);
        }
    }

    @Override
    public void setContentVisibility(boolean isVisible) {
        // Content and content-layout visibility use different keys, so setting both to false one
        // after the other forwards both calls.
        if (setBoolean("setContentVisibility_isVisible", isVisible)) {
            delegate.setContentVisibility(isVisible);
        }
    }

    @Override
    public void setContentLayoutVisibility(boolean isVisible) {
        if (setBoolean("setContentLayoutVisibility_isVisible", isVisible)) {
            delegate.setContentLayoutVisibility(isVisible);
        }
    }

    @Override
    public void setErrorVisibility(boolean isVisible, boolean isScanError) {
        // Both setters run before the test so each flag is stored on this call; writing them
        // inline with || would skip the second setter once the first returned true and leave its
        // stored value stale. Example: (true, false) then (true, true) is forwarded because only
        // isScanError changed.
        boolean visibleChanged = setBoolean("setErrorVisibility_isVisible", isVisible);
        boolean scanErrorChanged = setBoolean("setErrorVisibility_isScanError", isScanError);
        if (visibleChanged || scanErrorChanged) {
            this.delegate.setErrorVisibility(isVisible, isScanError);
        }
    }

    @Override
    public void renderReviews(List<Review> reviews, float rating, int reviewsCount) {
        // The list goes through setObject, the rating through setFloat and the count through
        // setInt, each under its own key; the same list with rating 4.5 instead of 4.0 is still
        // forwarded with all three arguments.
        boolean reviewsChanged = setObject("renderReviews_reviews", reviews);
        boolean ratingChanged = setFloat("renderReviews_rating", rating);
        boolean countChanged = setInt("renderReviews_reviewsCount", reviewsCount);
        if (reviewsChanged || ratingChanged || countChanged) {
            this.delegate.renderReviews(reviews, rating, reviewsCount);
        }
    }

    @Override
    public void renderSimilarProducts(List<ProductItem> items, boolean hasRetry, boolean hasSpinner) {
        // The items, retry and spinner keys here are separate from the also-bought keys below, so
        // updating one carousel never makes equal arguments to the other look like a repeat.
        boolean itemsChanged = setObject("renderSimilarProducts_items", items);
        boolean retryChanged = setBoolean("renderSimilarProducts_hasRetry", hasRetry);
        boolean spinnerChanged = setBoolean("renderSimilarProducts_hasSpinner", hasSpinner);
        if (itemsChanged || retryChanged || spinnerChanged) {
            this.delegate.renderSimilarProducts(items, hasRetry, hasSpinner);
        }
    }

    @Override
    public void renderAlsoBoughtProducts(List<ProductItem> items, boolean hasRetry, boolean hasSpinner) {
        // Same three-key pattern as renderSimilarProducts, with every key prefixed
        // renderAlsoBoughtProducts.
        boolean itemsChanged = setObject("renderAlsoBoughtProducts_items", items);
        boolean retryChanged = setBoolean("renderAlsoBoughtProducts_hasRetry", hasRetry);
        boolean spinnerChanged = setBoolean("renderAlsoBoughtProducts_hasSpinner", hasSpinner);
        if (itemsChanged || retryChanged || spinnerChanged) {
            this.delegate.renderAlsoBoughtProducts(items, hasRetry, hasSpinner);
        }
    }

    @Override
    public void setHasInstantPayment(boolean hasInstantPayment) {
        // The instant-payment flag and the instant-payment loading flag are kept under separate
        // keys, so toggling loading has no effect on whether this flag is re-sent.
        if (setBoolean("setHasInstantPayment_hasInstantPayment", hasInstantPayment)) {
            delegate.setHasInstantPayment(hasInstantPayment);
        }
    }

    @Override
    public void setFooterVisibility(boolean isVisible) {
        if (setBoolean("setFooterVisibility_isVisible", isVisible)) {
            delegate.setFooterVisibility(isVisible);
        }
    }

    @Override
    public void setFooterPrice(LocalPriceItem price, String userCountryCode) {
        // The price goes through setObject and the country code through setObjectByEquals, the
        // setter used here for every filtered String argument; either one changing re-sends both,
        // because the delegate takes them together.
        boolean priceChanged = setObject("setFooterPrice_price", price);
        boolean countryChanged = setObjectByEquals("setFooterPrice_userCountryCode", userCountryCode);
        if (priceChanged || countryChanged) {
            this.delegate.setFooterPrice(price, userCountryCode);
        }
    }

    @Override
    public void setFooterOldPrice(LocalPriceItem oldPrice, String userCountryCode) {
        // Old-price keys are separate from the current-price keys, so passing one LocalPriceItem
        // to both methods does not make either call look like a repeat.
        boolean oldPriceChanged = setObject("setFooterOldPrice_oldPrice", oldPrice);
        boolean countryChanged = setObjectByEquals("setFooterOldPrice_userCountryCode", userCountryCode);
        if (oldPriceChanged || countryChanged) {
            this.delegate.setFooterOldPrice(oldPrice, userCountryCode);
        }
    }

    @Override
    public void setFooterPointsPrice(int priceInPoints) {
        // Points are compared as an int: 150 followed by 150 drops the second call, while 150
        // followed by 120 is forwarded.
        if (setInt("setFooterPointsPrice_priceInPoints", priceInPoints)) {
            delegate.setFooterPointsPrice(priceInPoints);
        }
    }

    @Override
    public void setFooterVatExcludedVisible(boolean isVatExcludedVisible) {
        if (setBoolean("setFooterVatExcludedVisible_isVatExcludedVisible", isVatExcludedVisible)) {
            delegate.setFooterVatExcludedVisible(isVatExcludedVisible);
        }
    }

    @Override
    public void setFooterCartCount(int count) {
        // The cart count follows the same int rule; a sequence 2, 3, 3 drops the last call.
        if (setInt("setFooterCartCount_count", count)) {
            delegate.setFooterCartCount(count);
        }
    }

    @Override
    public void setAddToCartState(PurchaseState state) {
        // The add-to-cart state is stored whole through setObject, so setting the same state twice
        // in a row sends only the first of the two calls.
        if (setObject("setAddToCartState_state", state)) {
            delegate.setAddToCartState(state);
        }
    }

    @Override
    public void setAddToCartVisible(boolean isVisible) {
        if (setBoolean("setAddToCartVisible_isVisible", isVisible)) {
            delegate.setAddToCartVisible(isVisible);
        }
    }

    @Override
    public void setInstantPaymentLoading(boolean isLoading) {
        if (setBoolean("setInstantPaymentLoading_isLoading", isLoading)) {
            delegate.setInstantPaymentLoading(isLoading);
        }
    }

    @Override
    public void setProductInfo(String productName, String imageUrl) {
        // The name and the image URL are both Strings and both go through setObjectByEquals; a new
        // image with the old name still forwards both values.
        boolean nameChanged = setObjectByEquals("setProductInfo_productName", productName);
        boolean imageChanged = setObjectByEquals("setProductInfo_imageUrl", imageUrl);
        if (nameChanged || imageChanged) {
            delegate.setProductInfo(productName, imageUrl);
        }
    }

    @Override
    public void setProductIsInWishlist(boolean isInWishlist) {
        if (setBoolean("setProductIsInWishlist_isInWishlist", isInWishlist)) {
            delegate.setProductIsInWishlist(isInWishlist);
        }
    }

    @Override
    public void setWishlistButtonLoading(boolean isLoading) {
        // Wishlist membership and the wishlist button's loading flag use separate keys, so ending
        // the loading state does not cause an unchanged membership value to be re-sent.
        if (setBoolean("setWishlistButtonLoading_isLoading", isLoading)) {
            delegate.setWishlistButtonLoading(isLoading);
        }
    }

    @Override
    public void setCartButtonVisibility(boolean isVisible) {
        if (setBoolean("setCartButtonVisibility_isVisible", isVisible)) {
            delegate.setCartButtonVisibility(isVisible);
        }
    }

    @Override
    public void setColors(Labeled selectedColor, List<?> colors) {
        // The selected colour and the colour list have separate keys; selecting another colour
        // from an unchanged list is still forwarded because the selected-colour key changed.
        boolean selectedChanged = setObject("setColors_selectedColor", selectedColor);
        boolean colorsChanged = setObject("setColors_colors", colors);
        if (selectedChanged || colorsChanged) {
            this.delegate.setColors(selectedColor, colors);
        }
    }

    @Override
    public void setColorPickerVisibility(boolean isVisible) {
        if (setBoolean("setColorPickerVisibility_isVisible", isVisible)) {
            delegate.setColorPickerVisibility(isVisible);
        }
    }

    @Override
    public void setSizes(List<SizeItem> sizes, List<SizeItem> availableSizes) {
        // Both size lists are kept through setObject; a change to either list re-sends both.
        boolean sizesChanged = setObject("setSizes_sizes", sizes);
        boolean availableChanged = setObject("setSizes_availableSizes", availableSizes);
        if (sizesChanged || availableChanged) {
            this.delegate.setSizes(sizes, availableSizes);
        }
    }

    @Override
    public void setChartSizes(String target, List<SizeItem> sizes) {
        // The target String and the size list are kept under two setChartSizes keys, independent
        // of the setSizes keys above.
        boolean targetChanged = setObjectByEquals("setChartSizes_target", target);
        boolean sizesChanged = setObject("setChartSizes_sizes", sizes);
        if (targetChanged || sizesChanged) {
            this.delegate.setChartSizes(target, sizes);
        }
    }

    @Override
    public void setSelectedSize(Optional<SizeItem> selectedSize) {
        // What gets stored and compared is the Optional wrapper passed in, not the SizeItem inside
        // it.
        if (setObject("setSelectedSize_selectedSize", selectedSize)) {
            delegate.setSelectedSize(selectedSize);
        }
    }

    @Override
    public void setSizePickerVisibility(boolean isVisible) {
        if (setBoolean("setSizePickerVisibility_isVisible", isVisible)) {
            delegate.setSizePickerVisibility(isVisible);
        }
    }

    @Override
    public void showDiscretePackaging(boolean is18Plus) {
        if (setBoolean("showDiscretePackaging_is18Plus", is18Plus)) {
            delegate.showDiscretePackaging(is18Plus);
        }
    }

    @Override
    public void showDeliveryReturnPayment(DeliveryReturnPaymentBlockView.ShippingInfo model, String userCountryCode,
                                          boolean showPointsPrice, boolean isReservation) {
        // Four arguments, four keys: a call that only flips isReservation from false to true still
        // re-sends the same model, country code and points flag.
        boolean modelChanged = setObject("showDeliveryReturnPayment_model", model);
        boolean countryChanged = setObjectByEquals("showDeliveryReturnPayment_userCountryCode", userCountryCode);
        boolean pointsChanged = setBoolean("showDeliveryReturnPayment_showPointsPrice", showPointsPrice);
        boolean reservationChanged = setBoolean("showDeliveryReturnPayment_isReservation", isReservation);
        if (modelChanged || countryChanged || pointsChanged || reservationChanged) {
            this.delegate.showDeliveryReturnPayment(model, userCountryCode, showPointsPrice, isReservation);
        }
    }

    @Override
    public void setDealEndDate(org.joda.time.DateTime date) {
        if (setObject("setDealEndDate_date", date)) {
            delegate.setDealEndDate(date);
        }
    }

    @Override
    public void setMerchantInfoVisibility(boolean isVisible) {
        if (setBoolean("setMerchantInfoVisibility_isVisible", isVisible)) {
            delegate.setMerchantInfoVisibility(isVisible);
        }
    }

    @Override
    public void showMerchantInfo(MerchantModel model) {
        // The merchant model shares no key with setMerchantInfoVisibility, so toggling visibility
        // and then passing the same model again drops the model call.
        if (setObject("showMerchantInfo_model", model)) {
            delegate.showMerchantInfo(model);
        }
    }

    @Override
    public void showBadges(List<BadgeUiModel> badges) {
        if (setObject("showBadges_badges", badges)) {
            delegate.showBadges(badges);
        }
    }

    @Override
    public void showShippingBlock(boolean hasFreeShipping, LocalPriceItem shippingPrice, String userCountryCode,
                                  int minDays, int maxDays) {
        // Five keys. Example: repeating a call with maxDays 7 instead of 5 changes only the
        // maxDays key, but all five values are forwarded.
        boolean freeShippingChanged = setBoolean("showShippingBlock_hasFreeShipping", hasFreeShipping);
        boolean priceChanged = setObject("showShippingBlock_shippingPrice", shippingPrice);
        boolean countryChanged = setObjectByEquals("showShippingBlock_userCountryCode", userCountryCode);
        boolean minDaysChanged = setInt("showShippingBlock_minDays", minDays);
        boolean maxDaysChanged = setInt("showShippingBlock_maxDays", maxDays);
        if (freeShippingChanged || priceChanged || countryChanged || minDaysChanged || maxDaysChanged) {
            this.delegate.showShippingBlock(hasFreeShipping, shippingPrice, userCountryCode, minDays, maxDays);
        }
    }

    @Override
    public void showDescription(boolean show, String description) {
        // Visibility and text are tracked apart: (true, d), then (false, d), then (true, d)
        // forwards all three calls because show changes each time.
        boolean showChanged = setBoolean("showDescription_show", show);
        boolean descriptionChanged = setObjectByEquals("showDescription_description", description);
        if (showChanged || descriptionChanged) {
            this.delegate.showDescription(show, description);
        }
    }

    @Override
    public void showDiscount(int discount, boolean isDiscountVisible) {
        // Example: showDiscount(20, true) followed by showDiscount(20, false) is forwarded on the
        // visibility change alone.
        boolean discountChanged = setInt("showDiscount_discount", discount);
        boolean visibleChanged = setBoolean("showDiscount_isDiscountVisible", isDiscountVisible);
        if (discountChanged || visibleChanged) {
            this.delegate.showDiscount(discount, isDiscountVisible);
        }
    }

    @Override
    public void setProductImages(List<String> images) {
        if (setObject("setProductImages_images", images)) {
            delegate.setProductImages(images);
        }
    }

    @Override
    public void setProductHeader(ProductHeaderView.ProductHeaderModel model) {
        if (setObject("setProductHeader_model", model)) {
            delegate.setProductHeader(model);
        }
    }

    @Override
    public void renderBottomLoader(boolean show) {
        if (setBoolean("renderBottomLoader_show", show)) {
            delegate.renderBottomLoader(show);
        }
    }

    @Override
    public void setTrustDialogAddToCartEnabled(boolean isEnabled) {
        if (setBoolean("setTrustDialogAddToCartEnabled_isEnabled", isEnabled)) {
            delegate.setTrustDialogAddToCartEnabled(isEnabled);
        }
    }

    @Override
    public void setHighRatingBlockVisible(boolean isVisible) {
        if (setBoolean("setHighRatingBlockVisible_isVisible", isVisible)) {
            delegate.setHighRatingBlockVisible(isVisible);
        }
    }

    @Override
    public void setAvailableOfflineBlockVisible(boolean isVisible) {
        if (setBoolean("setAvailableOfflineBlockVisible_isVisible", isVisible)) {
            delegate.setAvailableOfflineBlockVisible(isVisible);
        }
    }

    @Override
    public void setAddToCartErrorVisible(boolean visible) {
        if (setBoolean("setAddToCartErrorVisible_visible", visible)) {
            delegate.setAddToCartErrorVisible(visible);
        }
    }

    /**
     * Picker calls are never filtered, so a picker closed without a pick opens again with the same
     * list.
     */
    @Override
    public void showPickColorDialog(List<? extends Labeled> availableColors) {
        delegate.showPickColorDialog(availableColors);
    }

    @Override
    public void showPickSizeDialog(List<SizeItem> availableSizes) {
        delegate.showPickSizeDialog(availableSizes);
    }

    @Override
    public void dismissDialog() {
        // dismissDialog takes no argument, so there is nothing to compare, and every call is
        // forwarded.
        delegate.dismissDialog();
    }

    @Override
    public void setAddToCartSuccessSheetVisibility(boolean isVisible) {
        // The sheet flag is filtered: two true calls with no false between them send only the
        // first one.
        if (setBoolean("setAddToCartSuccessSheetVisibility_isVisible", isVisible)) {
            delegate.setAddToCartSuccessSheetVisibility(isVisible);
        }
    }

    @Override
    public void showShareDialog(ProductSummary payload) {
        // The share payload is filtered like state, so a second share with the same payload is not
        // forwarded until a different payload has been stored or clear() has run.
        if (setObject("showShareDialog_payload", payload)) {
            delegate.showShareDialog(payload);
        }
    }

    @Override
    public void setShoppingWithTrustDialogVisibility(boolean isVisible) {
        if (setBoolean("setShoppingWithTrustDialogVisibility_isVisible", isVisible)) {
            delegate.setShoppingWithTrustDialogVisibility(isVisible);
        }
    }

    @Override
    public void setProductMessage(String message, boolean useHtml) {
        // setProductMessage goes straight through, so the same message and flag reach the delegate
        // on every call.
        delegate.setProductMessage(message, useHtml);
    }

    @Override
    public void setSizeChartButtonVisibility(boolean show) {
        if (setBoolean("setSizeChartButtonVisibility_show", show)) {
            delegate.setSizeChartButtonVisibility(show);
        }
    }

    @Override
    public void setSizeChartDialogVisibility(boolean show) {
        if (setBoolean("setSizeChartDialogVisibility_show", show)) {
            delegate.setSizeChartDialogVisibility(show);
        }
    }

    @Override
    public void showSimilarProducts(boolean isVisible) {
        // Section visibility is keyed apart from renderSimilarProducts, so hiding and showing the
        // section does not make the next render with the same items get forwarded.
        if (setBoolean("showSimilarProducts_isVisible", isVisible)) {
            delegate.showSimilarProducts(isVisible);
        }
    }

    @Override
    public void showAlsoBought(boolean isVisible) {
        if (setBoolean("showAlsoBought_isVisible", isVisible)) {
            delegate.showAlsoBought(isVisible);
        }
    }

    @Override
    public void showLoading() {
        // The loading show and hide calls bypass the store and reach the delegate every time, in
        // the order they are made.
        delegate.showLoading();
    }

    @Override
    public void hideLoading() {
        delegate.hideLoading();
    }

    @Override
    public void setSelectProductQuantityVisibility(boolean isShown) {
        if (setBoolean("setSelectProductQuantityVisibility_isShown", isShown)) {
            delegate.setSelectProductQuantityVisibility(isShown);
        }
    }

    @Override
    public void setupSelectProductQuantityWidget(ProductModel productModel, CurrencyItem currencyItem) {
        // The product model and the currency are compared separately through setObject; either one
        // changing sets up the widget again with both.
        boolean productChanged = setObject("setupSelectProductQuantityWidget_productModel", productModel);
        boolean currencyChanged = setObject("setupSelectProductQuantityWidget_currencyItem", currencyItem);
        if (productChanged || currencyChanged) {
            this.delegate.setupSelectProductQuantityWidget(productModel, currencyItem);
        }
    }

    @Override
    public void setInstantPaymentBtnText(boolean isReservation) {
        if (setBoolean("setInstantPaymentBtnText_isReservation", isReservation)) {
            delegate.setInstantPaymentBtnText(isReservation);
        }
    }

    @Override
    public void showOfflineMoreInfoButton(boolean show) {
        if (setBoolean("showOfflineMoreInfoButton_show", show)) {
            delegate.showOfflineMoreInfoButton(show);
        }
    }

    /**
     * The view actions of ProductCommandHandler are one-off events, so they are never filtered.
     */
    @Override
    public void showMessage(String message, boolean isError) {
        delegate.showMessage(message, isError);
    }

    @Override
    public void showError(String message) {
        delegate.showError(message);
    }

    @Override
    public void openSellerInfo() {
        delegate.openSellerInfo();
    }

    @Override
    public void openGallery() {
        delegate.openGallery();
    }

    @Override
    public void openSpecs() {
        delegate.openSpecs();
    }

    @Override
    public BasePresenter<?> getPresenter() {
        // Queries are answered by the delegate directly with nothing cached here, so the result
        // always comes from the wrapped view.
        return delegate.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return delegate.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        // The delegate is torn down first, then clear() runs on the store shared by every filtered
        // method, so values sent to the destroyed view do not suppress the same values later.
        delegate.onDestroyView();
        clear();
    }
}
