package com.melveza.levelXa.app1Xmembers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    public static final class attr {
        /**
         * Ad size (format).
         */
        public static final int adSize = 0x7f010000;
        /**
         * List of alternative ad sizes.
         */
        public static final int adSizes = 0x7f010001;
        /**
         * Ad component id.
         */
        public static final int adUnitId = 0x7f010002;
        /**
         * Sets the bearing used to position the camera.
         */
        public static final int cameraBearing = 0x7f010004;
        /**
         * Sets the target latitude used to position the camera.
         */
        public static final int cameraTargetLat = 0x7f010005;
        /**
         * Sets the target longitude used to position the camera.
         */
        public static final int cameraTargetLng = 0x7f010006;
        /**
         * Sets the tilt angle, in degrees, used to position the camera.
         */
        public static final int cameraTilt = 0x7f010007;
        /**
         * Sets the zoom level used to position the camera.
         */
        public static final int cameraZoom = 0x7f010008;
        /**
         * Sets the type of map tiles to display. One of: normal, satellite,
         * terrain, hybrid or none.
         */
        public static final int mapType = 0x7f010003;
        /**
         * Enables/disables the compass. Compasses indicate the bearing of the
         * camera (relative to the direction north is pointing) by orienting
         * itself according to the bearing of the camera.
         *         
         */
        public static final int uiCompass = 0x7f010009;
        /**
         * Enables/disables all rotate gestures.
         *         
         */
        public static final int uiRotateGestures = 0x7f01000a;
        /**
         * Enables/disables all scroll gestures.
         *         
         */
        public static final int uiScrollGestures = 0x7f01000b;
        /**
         * Enables/disables all tilt gestures.
         *         
         */
        public static final int uiTiltGestures = 0x7f01000c;
        /**
         * Enables/disables zoom controls (plus and minus buttons in the bottom
         * right of the view).
         *         
         */
        public static final int uiZoomControls = 0x7f01000d;
        /**
         * Enables/disables all zoom gestures (pinch/stretch to zoom and double
         * tap to zoom in/double tap&amp;hold to zoom out).
         *         
         */
        public static final int uiZoomGestures = 0x7f01000e;
        /**
         * Enables (default) or disables use of the view's lifecycle for map
         * state.
         * By default, the lifecycle of the view will determine the state of the
         * map (e.g. When the view is destroyed, the stored state and tiles are
         * destroyed as well). Often this is useful, but it means that fragments
         * that use a map must recall any 'saved map state' within their own
         * onSaveInstance(..) method and recreate the map as you would with a
         * RelativeLayout. This can introduce unnecessary fragility and overhead
         * where a single scope that exists outside of the view (e.g. the
         * activity or in orientation cases, the tab fragment container) may be
         * a tidier solution.
         * Setting this to false allows map state to be saved and handled
         * separately from its associated view lifecycle.
         *         
         */
        public static final int useViewLifecycle = 0x7f01000f;
        /**
         * Sets zOrderOnTop property for the surface of the map.
         */
        public static final int zOrderOnTop = 0x7f010010;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f060009;
        public static final int common_signin_btn_dark_text_default = 0x7f060000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f060002;
        public static final int common_signin_btn_dark_text_focused = 0x7f060003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f060001;
        public static final int common_signin_btn_default_background = 0x7f060008;
        public static final int common_signin_btn_light_text_default = 0x7f060004;
        public static final int common_signin_btn_light_text_disabled = 0x7f060006;
        public static final int common_signin_btn_light_text_focused = 0x7f060007;
        public static final int common_signin_btn_light_text_pressed = 0x7f060005;
        public static final int common_signin_btn_text_dark = 0x7f06000a;
        public static final int common_signin_btn_text_light = 0x7f06000b;
    }

    public static final class drawable {
        public static final int audio_frame = 0x7f020000;
        public static final int common_signin_btn_icon_dark = 0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020004;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020005;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020006;
        public static final int common_signin_btn_icon_focus_light = 0x7f020007;
        public static final int common_signin_btn_icon_light = 0x7f020008;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020009;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000c;
        public static final int common_signin_btn_text_dark = 0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020010;
        public static final int common_signin_btn_text_disabled_light = 0x7f020011;
        public static final int common_signin_btn_text_focus_dark = 0x7f020012;
        public static final int common_signin_btn_text_focus_light = 0x7f020013;
        public static final int common_signin_btn_text_light = 0x7f020014;
        public static final int common_signin_btn_text_normal_dark = 0x7f020015;
        public static final int common_signin_btn_text_normal_light = 0x7f020016;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020017;
        public static final int common_signin_btn_text_pressed_light = 0x7f020018;
        public static final int ic_launcher = 0x7f020019;
        public static final int ic_plusone_medium_off_client = 0x7f02001a;
        public static final int ic_plusone_small_off_client = 0x7f02001b;
        public static final int ic_plusone_standard_off_client = 0x7f02001c;
        public static final int ic_plusone_tall_off_client = 0x7f02001d;
        public static final int icon = 0x7f02001e;
        public static final int notification_icon = 0x7f02001f;
        public static final int notify_panel_notification_icon_bg = 0x7f020020;
        public static final int side_menu_back_icon = 0x7f020021;
        public static final int side_menu_background = 0x7f020022;
        public static final int side_menu_change_video_icon = 0x7f020023;
        public static final int side_menu_close_button = 0x7f020024;
        public static final int side_menu_help_icon = 0x7f020025;
        public static final int side_menu_open_button = 0x7f020026;
        public static final int side_menu_sound_icon = 0x7f020027;
        public static final int side_menu_sound_mute_icon = 0x7f020028;
        public static final int side_menu_video_icon = 0x7f020029;
        public static final int skip_button = 0x7f02002a;
        public static final int top_move_button = 0x7f02002b;
        public static final int video_frame = 0x7f02002c;
        public static final int video_player_pause = 0x7f02002d;
        public static final int video_player_play = 0x7f02002e;
        public static final int video_player_video_rail_blue = 0x7f02002f;
        public static final int video_player_video_rail_red = 0x7f020030;
        public static final int video_player_video_track = 0x7f020031;
        public static final int wa_black_rounded_background = 0x7f020032;
        public static final int wa_seekbar_progress = 0x7f020033;
        public static final int wa_skip_button = 0x7f020034;
        public static final int wa_video_pause_iphone = 0x7f020035;
        public static final int wa_video_play_iphone = 0x7f020036;
        public static final int wa_video_track_iphone = 0x7f020037;
        public static final int wb_act_close = 0x7f020038;
        public static final int wb_activate = 0x7f020039;
        public static final int wb_log_in_help_bt = 0x7f02003a;
        public static final int wb_login_background = 0x7f02003b;
        public static final int wb_member_activation = 0x7f02003c;
        public static final int wc_back = 0x7f02003d;
        public static final int wc_ic_internet_error_button_background = 0x7f02003e;
        public static final int wc_ic_login_failed_button_background = 0x7f02003f;
        public static final int wc_ic_login_failed_close = 0x7f020040;
        public static final int wc_ic_login_failed_dialog_background = 0x7f020041;
        public static final int wc_ic_login_select_type_button = 0x7f020042;
        public static final int wc_log_in_edit_text_background = 0x7f020043;
        public static final int wc_log_in_help_bt = 0x7f020044;
        public static final int wc_member_activation_dialog_background = 0x7f020045;
        public static final int wc_member_activation_dialog_background_close = 0x7f020046;
        public static final int wd_login_background_empty = 0x7f020047;
        public static final int wd_login_select_language_china_flag = 0x7f020048;
        public static final int wd_login_select_language_world_flag = 0x7f020049;
        public static final int we_side_menu_change_song_icon = 0x7f02004a;
    }

    public static final class id {
        public static final int activation_help_line1 = 0x7f070019;
        public static final int activation_help_line2 = 0x7f07001a;
        public static final int activation_help_line3 = 0x7f07001b;
        public static final int activation_help_title = 0x7f070018;
        public static final int appDownloadIcon = 0x7f070032;
        public static final int appIcon = 0x7f070044;
        public static final int appName = 0x7f070033;
        public static final int approveCellular = 0x7f07003d;
        public static final int buttonRow = 0x7f070040;
        public static final int cancelButton = 0x7f07003c;
        public static final int country_chooser_dialog_background = 0x7f07001c;
        public static final int country_chooser_dialog_controls_block = 0x7f07001d;
        public static final int country_chooser_row_china = 0x7f07001e;
        public static final int country_chooser_row_china_img = 0x7f070020;
        public static final int country_chooser_row_china_text = 0x7f07001f;
        public static final int country_chooser_row_hint_text = 0x7f070024;
        public static final int country_chooser_row_world = 0x7f070021;
        public static final int country_chooser_row_world_img = 0x7f070023;
        public static final int country_chooser_row_world_text = 0x7f070022;
        public static final int description = 0x7f07004a;
        public static final int downloaderDashboard = 0x7f070035;
        public static final int hybrid = 0x7f070004;
        public static final int internet_connection_error_dialog_line1 = 0x7f070026;
        public static final int internet_connection_error_dialog_title = 0x7f070025;
        public static final int login_activate = 0x7f070015;
        public static final int login_activation_type_block = 0x7f070010;
        public static final int login_activation_type_email = 0x7f070011;
        public static final int login_activation_type_email_password_block = 0x7f070009;
        public static final int login_activation_type_key = 0x7f070012;
        public static final int login_activation_type_key_block = 0x7f07000d;
        public static final int login_back = 0x7f070014;
        public static final int login_background = 0x7f070006;
        public static final int login_controls_block = 0x7f070007;
        public static final int login_email_help_image = 0x7f07000c;
        public static final int login_email_user_name = 0x7f07000a;
        public static final int login_error_dialog_background = 0x7f07002e;
        public static final int login_error_dialog_close = 0x7f07002f;
        public static final int login_error_dialog_line1 = 0x7f070031;
        public static final int login_error_dialog_title = 0x7f070030;
        public static final int login_failed_dialog_buttons_block = 0x7f07002c;
        public static final int login_failed_dialog_close = 0x7f070029;
        public static final int login_failed_dialog_dash_button = 0x7f07002d;
        public static final int login_failed_dialog_email_text = 0x7f07002b;
        public static final int login_failed_dialog_text = 0x7f07002a;
        public static final int login_failed_dialog_try_button = 0x7f070027;
        public static final int login_help_dialog_background = 0x7f070016;
        public static final int login_help_dialog_close = 0x7f070017;
        public static final int login_key = 0x7f07000e;
        public static final int login_key_help_image = 0x7f07000f;
        public static final int login_login_failed_dialog_close_dialog_background = 0x7f070028;
        public static final int login_password = 0x7f07000b;
        public static final int login_type_help_image = 0x7f070013;
        public static final int login_type_title = 0x7f070008;
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int notificationLayout = 0x7f070043;
        public static final int pauseButton = 0x7f07003b;
        public static final int progressAsFraction = 0x7f070036;
        public static final int progressAsPercentage = 0x7f070037;
        public static final int progressAverageSpeed = 0x7f070039;
        public static final int progressBar = 0x7f070038;
        public static final int progressTimeRemaining = 0x7f07003a;
        public static final int progress_bar = 0x7f070049;
        public static final int progress_bar_frame = 0x7f070048;
        public static final int progress_text = 0x7f070045;
        public static final int resumeOverCellular = 0x7f070041;
        public static final int root_layout = 0x7f070005;
        public static final int satellite = 0x7f070002;
        public static final int statusText = 0x7f070034;
        public static final int terrain = 0x7f070003;
        public static final int textPausedParagraph1 = 0x7f07003e;
        public static final int textPausedParagraph2 = 0x7f07003f;
        public static final int time_remaining = 0x7f070047;
        public static final int title = 0x7f070046;
        public static final int wifiSettingsButton = 0x7f070042;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }

    public static final class layout {
        public static final int activity_login = 0x7f030000;
        public static final int custom_dialog_activation = 0x7f030001;
        public static final int custom_dialog_choose_country = 0x7f030002;
        public static final int custom_dialog_internet_error = 0x7f030003;
        public static final int custom_dialog_login_failed = 0x7f030004;
        public static final int custom_dialog_login_validation_error = 0x7f030005;
        public static final int download = 0x7f030006;
        public static final int status_bar_ongoing_event_progress_bar = 0x7f030007;
    }

    public static final class string {
        public static final int action_settings = 0x7f040040;
        public static final int activation_help_line1 = 0x7f040059;
        public static final int activation_help_line2 = 0x7f04005a;
        public static final int activation_help_line3 = 0x7f04005b;
        public static final int activation_help_title = 0x7f040058;
        public static final int app_name = 0x7f040071;
        public static final int auth_client_needs_enabling_title = 0x7f040037;
        public static final int auth_client_needs_installation_title = 0x7f040038;
        public static final int auth_client_needs_update_title = 0x7f040039;
        public static final int auth_client_play_services_err_notification_msg = 0x7f04003a;
        public static final int auth_client_requested_by_msg = 0x7f04003b;
        public static final int auth_client_using_bad_version_title = 0x7f040036;
        public static final int common_google_play_services_enable_button = 0x7f040028;
        public static final int common_google_play_services_enable_text = 0x7f040027;
        public static final int common_google_play_services_enable_title = 0x7f040026;
        public static final int common_google_play_services_install_button = 0x7f040025;
        public static final int common_google_play_services_install_text_phone = 0x7f040023;
        public static final int common_google_play_services_install_text_tablet = 0x7f040024;
        public static final int common_google_play_services_install_title = 0x7f040022;
        public static final int common_google_play_services_invalid_account_text = 0x7f04002e;
        public static final int common_google_play_services_invalid_account_title = 0x7f04002d;
        public static final int common_google_play_services_network_error_text = 0x7f04002c;
        public static final int common_google_play_services_network_error_title = 0x7f04002b;
        public static final int common_google_play_services_unknown_issue = 0x7f04002f;
        public static final int common_google_play_services_unsupported_date_text = 0x7f040032;
        public static final int common_google_play_services_unsupported_text = 0x7f040031;
        public static final int common_google_play_services_unsupported_title = 0x7f040030;
        public static final int common_google_play_services_update_button = 0x7f040033;
        public static final int common_google_play_services_update_text = 0x7f04002a;
        public static final int common_google_play_services_update_title = 0x7f040029;
        public static final int common_signin_button_text = 0x7f040034;
        public static final int common_signin_button_text_long = 0x7f040035;
        public static final int email_or_key_not_valid = 0x7f040068;
        public static final int email_or_password_not_valid = 0x7f04006a;
        public static final int internet_connection_error_dialog_line1 = 0x7f04005d;
        public static final int internet_connection_error_dialog_title = 0x7f04005c;
        public static final int key_empty = 0x7f040064;
        public static final int key_not_valid = 0x7f040069;
        public static final int key_short = 0x7f040065;
        public static final int kilobytes_per_second = 0x7f04001f;
        public static final int login_choose_country_line_china = 0x7f04006e;
        public static final int login_choose_country_line_help_hint = 0x7f040070;
        public static final int login_choose_country_line_world = 0x7f04006f;
        public static final int login_error_dialog_line1 = 0x7f040060;
        public static final int login_error_dialog_title = 0x7f04005f;
        public static final int login_failed_dialog_dash_button = 0x7f040049;
        public static final int login_failed_dialog_text = 0x7f040046;
        public static final int login_failed_dialog_text_email = 0x7f040048;
        public static final int login_failed_dialog_try_button = 0x7f04004a;
        public static final int login_failed_key_dialog_text = 0x7f040047;
        public static final int login_failed_reason_0 = 0x7f04004e;
        public static final int login_failed_reason_10 = 0x7f040057;
        public static final int login_failed_reason_2 = 0x7f04004f;
        public static final int login_failed_reason_3 = 0x7f040050;
        public static final int login_failed_reason_4 = 0x7f040051;
        public static final int login_failed_reason_5 = 0x7f040052;
        public static final int login_failed_reason_6 = 0x7f040053;
        public static final int login_failed_reason_7 = 0x7f040054;
        public static final int login_failed_reason_8 = 0x7f040055;
        public static final int login_failed_reason_9 = 0x7f040056;
        public static final int login_progress_dialog_text = 0x7f04005e;
        public static final int login_type_email_text = 0x7f040042;
        public static final int login_type_key_help_button_text = 0x7f040044;
        public static final int login_type_key_hint_text = 0x7f040045;
        public static final int login_type_key_text = 0x7f040043;
        public static final int login_type_title = 0x7f040041;
        public static final int menu_settings = 0x7f04003c;
        public static final int no_network = 0x7f040066;
        public static final int notification_download_complete = 0x7f04000b;
        public static final int notification_download_failed = 0x7f04000c;
        public static final int product_key_not_valid_text = 0x7f04006c;
        public static final int server_error_text = 0x7f04006d;
        public static final int some_error_occured_text = 0x7f04006b;
        public static final int state_completed = 0x7f040012;
        public static final int state_connecting = 0x7f040010;
        public static final int state_downloading = 0x7f040011;
        public static final int state_failed = 0x7f04001e;
        public static final int state_failed_cancelled = 0x7f04001d;
        public static final int state_failed_fetching_url = 0x7f04001b;
        public static final int state_failed_sdcard_full = 0x7f04001c;
        public static final int state_failed_unlicensed = 0x7f04001a;
        public static final int state_fetching_url = 0x7f04000f;
        public static final int state_idle = 0x7f04000e;
        public static final int state_paused_by_request = 0x7f040015;
        public static final int state_paused_network_setup_failure = 0x7f040014;
        public static final int state_paused_network_unavailable = 0x7f040013;
        public static final int state_paused_roaming = 0x7f040018;
        public static final int state_paused_sdcard_unavailable = 0x7f040019;
        public static final int state_paused_wifi_disabled = 0x7f040017;
        public static final int state_paused_wifi_unavailable = 0x7f040016;
        public static final int state_unknown = 0x7f04000d;
        public static final int switch_on_network = 0x7f040067;
        public static final int text_button_cancel = 0x7f040009;
        public static final int text_button_cancel_verify = 0x7f04000a;
        public static final int text_button_pause = 0x7f040007;
        public static final int text_button_resume = 0x7f040008;
        public static final int text_button_resume_cellular = 0x7f040002;
        public static final int text_button_wifi_settings = 0x7f040003;
        public static final int text_paused_cellular = 0x7f040000;
        public static final int text_paused_cellular_2 = 0x7f040001;
        public static final int text_validation_complete = 0x7f040005;
        public static final int text_validation_failed = 0x7f040006;
        public static final int text_verifying_download = 0x7f040004;
        public static final int time_remaining = 0x7f040020;
        public static final int time_remaining_notification = 0x7f040021;
        public static final int title_activity_intro = 0x7f04003f;
        public static final int title_activity_login = 0x7f04004d;
        public static final int title_activity_main = 0x7f04003d;
        public static final int title_item_detail = 0x7f04004c;
        public static final int title_item_list = 0x7f04004b;
        public static final int toast_on_exit = 0x7f04003e;
        public static final int username_empty = 0x7f040061;
        public static final int userpassword_empty = 0x7f040062;
        public static final int userpassword_short = 0x7f040063;
    }

    public static final class style {
        public static final int AppTheme = 0x7f050006;
        public static final int ButtonBackground = 0x7f050004;
        public static final int FullScreenActivity = 0x7f050008;
        public static final int Holo_Transparent_NoActionBar_Fullscreen = 0x7f050000;
        public static final int NotificationText = 0x7f050001;
        public static final int NotificationTextSecondary = 0x7f050005;
        public static final int NotificationTextShadow = 0x7f050002;
        public static final int NotificationTitle = 0x7f050003;
        public static final int noAnimTheme = 0x7f050007;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.ads.AdView}'s
         * <code>adSize</code>
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adSize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.ads.AdView}'s
         * <code>adSizes</code>
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.ads.AdView}'s
         * <code>adUnitId</code>
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>cameraBearing</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>cameraTargetLat</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>cameraTargetLng</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>cameraTilt</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>cameraZoom</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>mapType</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_mapType = 0;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>uiCompass</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>uiRotateGestures</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>uiScrollGestures</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>uiTiltGestures</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>uiZoomControls</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>uiZoomGestures</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>useViewLifecycle</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.gms.maps.GoogleMapOptions}'
         * <code>zOrderOnTop</code>
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
