/*
 * Declares int constants in two nested classes: b_2 holds names starting with
 * common_google_play_services_, common_open_ and common_signin_, and a_3 holds
 * common_google_signin_btn_, common_full_ and googleg_ names. Nothing here computes anything;
 * other code reads the fields by name.
 */
package com.google.android.gms.a;

/**
 * The outer class has no fields or methods of its own and only groups the two nested classes.
 */
public final class a_2 {
    
    public static final class b_2 {

        /**
         * Each field is a static final int set from a literal, so it is a compile-time constant
         * that Java copies into any code reading it; such code keeps the old value until it is
         * recompiled.
         */
        public static final int common_google_play_services_enable_button = 2131689799;
        public static final int common_google_play_services_enable_text = 2131689800;
        public static final int common_google_play_services_enable_title = 2131689801;
        public static final int common_google_play_services_install_button = 2131689802;
        public static final int common_google_play_services_install_text = 2131689803;
        public static final int common_google_play_services_install_title = 2131689804;
        public static final int common_google_play_services_notification_channel_name = 2131689805;
        public static final int common_google_play_services_notification_ticker = 2131689806;
        public static final int common_google_play_services_unsupported_text = 2131689808;
        public static final int common_google_play_services_update_button = 2131689809;
        public static final int common_google_play_services_update_text = 2131689810;
        public static final int common_google_play_services_update_title = 2131689811;
        public static final int common_google_play_services_updating_text = 2131689812;
        public static final int common_google_play_services_wear_update_text = 2131689813;

        /**
         * These three names lack the common_google_play_services_ prefix but belong to the same
         * group.
         */
        public static final int common_open_on_phone = 2131689814;
        public static final int common_signin_button_text = 2131689815;
        public static final int common_signin_button_text_long = 2131689816;

    }

    public static final class a_3 {
        public static final int common_google_signin_btn_icon_dark = 2131165375;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165376;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165377;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165378;
        public static final int common_google_signin_btn_icon_disabled = 2131165379;
        public static final int common_google_signin_btn_icon_light = 2131165380;
        public static final int common_google_signin_btn_icon_light_focused = 2131165381;
        public static final int common_google_signin_btn_icon_light_normal = 2131165382;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165383;
        public static final int common_google_signin_btn_text_dark = 2131165384;
        public static final int common_google_signin_btn_text_dark_focused = 2131165385;
        public static final int common_google_signin_btn_text_dark_normal = 2131165386;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165387;
        public static final int common_google_signin_btn_text_disabled = 2131165388;
        public static final int common_google_signin_btn_text_light = 2131165389;
        public static final int common_google_signin_btn_text_light_focused = 2131165390;
        public static final int common_google_signin_btn_text_light_normal = 2131165391;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165392;
        /**
         * Declaration order has no effect on lookups; this field holds a lower value than the
         * fields listed above it.
         */
        public static final int common_full_open_on_phone = 2131165374;
        public static final int googleg_disabled_color_18 = 2131165414;
        public static final int googleg_standard_color_18 = 2131165415;

    }

}
