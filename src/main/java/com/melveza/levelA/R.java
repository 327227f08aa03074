package com.melveza.levelA;

/** Aapt-generated class required by the application to reference all its resources. */
public final class R
{
	/** Style attribute arrays and the indices of their attributes.
	 */
	public static final class styleable
	{
		/** Attributes of the ads view widget.
		 *   @see #AdsAttrs_adSize
		 *   @see #AdsAttrs_adSizes
		 *   @see #AdsAttrs_adUnitId
		 */
		public static final int[] AdsAttrs =
		{
			0x7f010000, 0x7f010001, 0x7f010002
		};
		/** Index of the adSize attribute in {@link #AdsAttrs}. */
		public static final int AdsAttrs_adSize = 0;
		/** Index of the adSizes attribute in {@link #AdsAttrs}. */
		public static final int AdsAttrs_adSizes = 1;
		/** Index of the adUnitId attribute in {@link #AdsAttrs}. */
		public static final int AdsAttrs_adUnitId = 2;
		/** Attributes of the map view widget.
		 *   @see #MapAttrs_cameraBearing
		 *   @see #MapAttrs_cameraTargetLat
		 *   @see #MapAttrs_cameraTargetLng
		 *   @see #MapAttrs_cameraTilt
		 *   @see #MapAttrs_cameraZoom
		 *   @see #MapAttrs_mapType
		 *   @see #MapAttrs_uiCompass
		 *   @see #MapAttrs_uiRotateGestures
		 *   @see #MapAttrs_uiScrollGestures
		 *   @see #MapAttrs_uiTiltGestures
		 *   @see #MapAttrs_uiZoomControls
		 *   @see #MapAttrs_uiZoomGestures
		 *   @see #MapAttrs_useViewLifecycle
		 *   @see #MapAttrs_zOrderOnTop
		 */
		public static final int[] MapAttrs =
		{
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
			0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010
		};
		/** Index of the cameraBearing attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_cameraBearing = 1;
		/** Index of the cameraTargetLat attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_cameraTargetLat = 2;
		/** Index of the cameraTargetLng attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_cameraTargetLng = 3;
		/** Index of the cameraTilt attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_cameraTilt = 4;
		/** Index of the cameraZoom attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_cameraZoom = 5;
		/** Index of the mapType attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_mapType = 0;
		/** Index of the uiCompass attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_uiCompass = 6;
		/** Index of the uiRotateGestures attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_uiRotateGestures = 7;
		/** Index of the uiScrollGestures attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_uiScrollGestures = 8;
		/** Index of the uiTiltGestures attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_uiTiltGestures = 9;
		/** Index of the uiZoomControls attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_uiZoomControls = 10;
		/** Index of the uiZoomGestures attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_uiZoomGestures = 11;
		/** Index of the useViewLifecycle attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_useViewLifecycle = 12;
		/** Index of the zOrderOnTop attribute in {@link #MapAttrs}. */
		public static final int MapAttrs_zOrderOnTop = 13;
	}
	/** Constant definitions for the screen styles.
	 */
	public static final class style
	{
		public static final int AppTheme = 2131034118;

		public static final int ButtonBackground = 2131034116;

		public static final int FullScreenActivity = 2131034120;

		public static final int Holo_Transparent_NoActionBar_Fullscreen = 2131034112;

		public static final int NotificationText = 2131034113;

		public static final int NotificationTextSecondary = 2131034117;

		public static final int NotificationTextShadow = 2131034114;

		public static final int NotificationTitle = 2131034115;

		public static final int noAnimTheme = 2131034119;

	}
	/** Constant definitions for the application strings.
	 */
	public static final class string
	{
		public static final int action_settings = 2130968640;

		public static final int activation_help_line1 = 2130968665;

		public static final int activation_help_line2 = 2130968666;

		public static final int activation_help_line3 = 2130968667;

		public static final int activation_help_title = 2130968664;

		public static final int app_name = 2130968689;

		public static final int auth_client_needs_enabling_title = 2130968631;

		public static final int auth_client_needs_installation_title = 2130968632;

		public static final int auth_client_needs_update_title = 2130968633;

		public static final int auth_client_play_services_err_notification_msg = 2130968634;

		public static final int auth_client_requested_by_msg = 2130968635;

		public static final int auth_client_using_bad_version_title = 2130968630;

		public static final int common_google_play_services_enable_button = 2130968616;

		public static final int common_google_play_services_enable_text = 2130968615;

		public static final int common_google_play_services_enable_title = 2130968614;

		public static final int common_google_play_services_install_button = 2130968613;

		public static final int common_google_play_services_install_text_phone = 2130968611;

		public static final int common_google_play_services_install_text_tablet = 2130968612;

		public static final int common_google_play_services_install_title = 2130968610;

		public static final int common_google_play_services_invalid_account_text = 2130968622;

		public static final int common_google_play_services_invalid_account_title = 2130968621;

		public static final int common_google_play_services_network_error_text = 2130968620;

		public static final int common_google_play_services_network_error_title = 2130968619;

		public static final int common_google_play_services_unknown_issue = 2130968623;

		public static final int common_google_play_services_unsupported_date_text = 2130968626;

		public static final int common_google_play_services_unsupported_text = 2130968625;

		public static final int common_google_play_services_unsupported_title = 2130968624;

		public static final int common_google_play_services_update_button = 2130968627;

		public static final int common_google_play_services_update_text = 2130968618;

		public static final int common_google_play_services_update_title = 2130968617;

		public static final int common_signin_button_text = 2130968628;

		public static final int common_signin_button_text_long = 2130968629;

		public static final int email_or_key_not_valid = 2130968680;

		public static final int email_or_password_not_valid = 2130968682;

		public static final int internet_connection_error_dialog_line1 = 2130968669;

		public static final int internet_connection_error_dialog_title = 2130968668;

		public static final int key_empty = 2130968676;

		public static final int key_not_valid = 2130968681;

		public static final int key_short = 2130968677;

		public static final int kilobytes_per_second = 2130968607;

		public static final int login_choose_country_line_china = 2130968686;

		public static final int login_choose_country_line_help_hint = 2130968688;

		public static final int login_choose_country_line_world = 2130968687;

		public static final int login_error_dialog_line1 = 2130968672;

		public static final int login_error_dialog_title = 2130968671;

		public static final int login_failed_dialog_dash_button = 2130968649;

		public static final int login_failed_dialog_text = 2130968646;

		public static final int login_failed_dialog_text_email = 2130968648;

		public static final int login_failed_dialog_try_button = 2130968650;

		public static final int login_failed_key_dialog_text = 2130968647;

		public static final int login_failed_reason_0 = 2130968654;

		public static final int login_failed_reason_10 = 2130968663;

		public static final int login_failed_reason_2 = 2130968655;

		public static final int login_failed_reason_3 = 2130968656;

		public static final int login_failed_reason_4 = 2130968657;

		public static final int login_failed_reason_5 = 2130968658;

		public static final int login_failed_reason_6 = 2130968659;

		public static final int login_failed_reason_7 = 2130968660;

		public static final int login_failed_reason_8 = 2130968661;

		public static final int login_failed_reason_9 = 2130968662;

		public static final int login_progress_dialog_text = 2130968670;

		public static final int login_type_email_text = 2130968642;

		public static final int login_type_key_help_button_text = 2130968644;

		public static final int login_type_key_hint_text = 2130968645;

		public static final int login_type_key_text = 2130968643;

		public static final int login_type_title = 2130968641;

		public static final int menu_settings = 2130968636;

		public static final int no_network = 2130968678;

		public static final int notification_download_complete = 2130968587;

		public static final int notification_download_failed = 2130968588;

		public static final int product_key_not_valid_text = 2130968684;

		public static final int server_error_text = 2130968685;

		public static final int some_error_occured_text = 2130968683;

		public static final int state_completed = 2130968594;

		public static final int state_connecting = 2130968592;

		public static final int state_downloading = 2130968593;

		public static final int state_failed = 2130968606;

		public static final int state_failed_cancelled = 2130968605;

		public static final int state_failed_fetching_url = 2130968603;

		public static final int state_failed_sdcard_full = 2130968604;

		public static final int state_failed_unlicensed = 2130968602;

		public static final int state_fetching_url = 2130968591;

		public static final int state_idle = 2130968590;

		public static final int state_paused_by_request = 2130968597;

		public static final int state_paused_network_setup_failure = 2130968596;

		public static final int state_paused_network_unavailable = 2130968595;

		public static final int state_paused_roaming = 2130968600;

		public static final int state_paused_sdcard_unavailable = 2130968601;

		public static final int state_paused_wifi_disabled = 2130968599;

		public static final int state_paused_wifi_unavailable = 2130968598;

		public static final int state_unknown = 2130968589;

		public static final int switch_on_network = 2130968679;

		public static final int text_button_cancel = 2130968585;

		public static final int text_button_cancel_verify = 2130968586;

		public static final int text_button_pause = 2130968583;

		public static final int text_button_resume = 2130968584;

		public static final int text_button_resume_cellular = 2130968578;

		public static final int text_button_wifi_settings = 2130968579;

		public static final int text_paused_cellular = 2130968576;

		public static final int text_paused_cellular_2 = 2130968577;

		public static final int text_validation_complete = 2130968581;

		public static final int text_validation_failed = 2130968582;

		public static final int text_verifying_download = 2130968580;

		public static final int time_remaining = 2130968608;

		public static final int time_remaining_notification = 2130968609;

		public static final int title_activity_intro = 2130968639;

		public static final int title_activity_login = 2130968653;

		public static final int title_activity_main = 2130968637;

		public static final int title_item_detail = 2130968652;

		public static final int title_item_list = 2130968651;

		public static final int toast_on_exit = 2130968638;

		public static final int username_empty = 2130968673;

		public static final int userpassword_empty = 2130968674;

		public static final int userpassword_short = 2130968675;

	}
	/** Constant definitions for the display layouts.
	 */
	public static final class layout
	{
		public static final int activity_login = 2130903040;

		public static final int custom_dialog_activation = 2130903041;

		public static final int custom_dialog_choose_country = 2130903042;

		public static final int custom_dialog_internet_error = 2130903043;

		public static final int custom_dialog_login_failed = 2130903044;

		public static final int custom_dialog_login_validation_error = 2130903045;

		public static final int download = 2130903046;

		public static final int status_bar_ongoing_event_progress_bar = 2130903047;

	}
	/** Constant definitions for the application integers.
	 */
	public static final class integer
	{
		public static final int google_play_services_version = 2131230720;

	}
	/** Constant definitions for the Android id.
	 */
	public static final class id
	{
		public static final int activation_help_line1 = 2131165209;

		public static final int activation_help_line2 = 2131165210;

		public static final int activation_help_line3 = 2131165211;

		public static final int activation_help_title = 2131165208;

		public static final int appDownloadIcon = 2131165234;

		public static final int appIcon = 2131165252;

		public static final int appName = 2131165235;

		public static final int approveCellular = 2131165245;

		public static final int buttonRow = 2131165248;

		public static final int cancelButton = 2131165244;

		public static final int country_chooser_dialog_background = 2131165212;

		public static final int country_chooser_dialog_controls_block = 2131165213;

		public static final int country_chooser_row_china = 2131165214;

		public static final int country_chooser_row_china_img = 2131165216;

		public static final int country_chooser_row_china_text = 2131165215;

		public static final int country_chooser_row_hint_text = 2131165220;

		public static final int country_chooser_row_world = 2131165217;

		public static final int country_chooser_row_world_img = 2131165219;

		public static final int country_chooser_row_world_text = 2131165218;

		public static final int description = 2131165258;

		public static final int downloaderDashboard = 2131165237;

		public static final int hybrid = 2131165188;

		public static final int internet_connection_error_dialog_line1 = 2131165222;

		public static final int internet_connection_error_dialog_title = 2131165221;

		public static final int login_activate = 2131165205;

		public static final int login_activation_type_block = 2131165200;

		public static final int login_activation_type_email = 2131165201;

		public static final int login_activation_type_email_password_block = 2131165193;

		public static final int login_activation_type_key = 2131165202;

		public static final int login_activation_type_key_block = 2131165197;

		public static final int login_back = 2131165204;

		public static final int login_background = 2131165190;

		public static final int login_controls_block = 2131165191;

		public static final int login_email_help_image = 2131165196;

		public static final int login_email_user_name = 2131165194;

		public static final int login_error_dialog_background = 2131165230;

		public static final int login_error_dialog_close = 2131165231;

		public static final int login_error_dialog_line1 = 2131165233;

		public static final int login_error_dialog_title = 2131165232;

		public static final int login_failed_dialog_buttons_block = 2131165228;

		public static final int login_failed_dialog_close = 2131165225;

		public static final int login_failed_dialog_dash_button = 2131165229;

		public static final int login_failed_dialog_email_text = 2131165227;

		public static final int login_failed_dialog_text = 2131165226;

		public static final int login_failed_dialog_try_button = 2131165223;

		public static final int login_help_dialog_background = 2131165206;

		public static final int login_help_dialog_close = 2131165207;

		public static final int login_key = 2131165198;

		public static final int login_key_help_image = 2131165199;

		public static final int login_login_failed_dialog_close_dialog_background = 2131165224;

		public static final int login_password = 2131165195;

		public static final int login_type_help_image = 2131165203;

		public static final int login_type_title = 2131165192;

		public static final int none = 2131165184;

		public static final int normal = 2131165185;

		public static final int notificationLayout = 2131165251;

		public static final int pauseButton = 2131165243;

		public static final int progressAsFraction = 2131165238;

		public static final int progressAsPercentage = 2131165239;

		public static final int progressAverageSpeed = 2131165241;

		public static final int progressBar = 2131165240;

		public static final int progressTimeRemaining = 2131165242;

		public static final int progress_bar = 2131165257;

		public static final int progress_bar_frame = 2131165256;

		public static final int progress_text = 2131165253;

		public static final int resumeOverCellular = 2131165249;

		public static final int root_layout = 2131165189;

		public static final int satellite = 2131165186;

		public static final int statusText = 2131165236;

		public static final int terrain = 2131165187;

		public static final int textPausedParagraph1 = 2131165246;

		public static final int textPausedParagraph2 = 2131165247;

		public static final int time_remaining = 2131165255;

		public static final int title = 2131165254;

		public static final int wifiSettingsButton = 2131165250;

	}
	/** Constant definitions for the drawables.
	 */
	public static final class drawable
	{
		public static final int audio_frame = 2130837504;

		public static final int common_signin_btn_icon_dark = 2130837505;

		public static final int common_signin_btn_icon_disabled_dark = 2130837506;

		public static final int common_signin_btn_icon_disabled_focus_dark = 2130837507;

		public static final int common_signin_btn_icon_disabled_focus_light = 2130837508;

		public static final int common_signin_btn_icon_disabled_light = 2130837509;

		public static final int common_signin_btn_icon_focus_dark = 2130837510;

		public static final int common_signin_btn_icon_focus_light = 2130837511;

		public static final int common_signin_btn_icon_light = 2130837512;

		public static final int common_signin_btn_icon_normal_dark = 2130837513;

		public static final int common_signin_btn_icon_normal_light = 2130837514;

		public static final int common_signin_btn_icon_pressed_dark = 2130837515;

		public static final int common_signin_btn_icon_pressed_light = 2130837516;

		public static final int common_signin_btn_text_dark = 2130837517;

		public static final int common_signin_btn_text_disabled_dark = 2130837518;

		public static final int common_signin_btn_text_disabled_focus_dark = 2130837519;

		public static final int common_signin_btn_text_disabled_focus_light = 2130837520;

		public static final int common_signin_btn_text_disabled_light = 2130837521;

		public static final int common_signin_btn_text_focus_dark = 2130837522;

		public static final int common_signin_btn_text_focus_light = 2130837523;

		public static final int common_signin_btn_text_light = 2130837524;

		public static final int common_signin_btn_text_normal_dark = 2130837525;

		public static final int common_signin_btn_text_normal_light = 2130837526;

		public static final int common_signin_btn_text_pressed_dark = 2130837527;

		public static final int common_signin_btn_text_pressed_light = 2130837528;

		public static final int ic_launcher = 2130837529;

		public static final int ic_plusone_medium_off_client = 2130837530;

		public static final int ic_plusone_small_off_client = 2130837531;

		public static final int ic_plusone_standard_off_client = 2130837532;

		public static final int ic_plusone_tall_off_client = 2130837533;

		public static final int icon = 2130837534;

		public static final int notification_icon = 2130837535;

		public static final int notify_panel_notification_icon_bg = 2130837536;

		public static final int side_menu_back_icon = 2130837537;

		public static final int side_menu_background = 2130837538;

		public static final int side_menu_change_video_icon = 2130837539;

		public static final int side_menu_close_button = 2130837540;

		public static final int side_menu_help_icon = 2130837541;

		public static final int side_menu_open_button = 2130837542;

		public static final int side_menu_sound_icon = 2130837543;

		public static final int side_menu_sound_mute_icon = 2130837544;

		public static final int side_menu_video_icon = 2130837545;

		public static final int skip_button = 2130837546;

		public static final int top_move_button = 2130837547;

		public static final int video_frame = 2130837548;

		public static final int video_player_pause = 2130837549;

		public static final int video_player_play = 2130837550;

		public static final int video_player_video_rail_blue = 2130837551;

		public static final int video_player_video_rail_red = 2130837552;

		public static final int video_player_video_track = 2130837553;

		public static final int wa_black_rounded_background = 2130837554;

		public static final int wa_seekbar_progress = 2130837555;

		public static final int wa_skip_button = 2130837556;

		public static final int wa_video_pause_iphone = 2130837557;

		public static final int wa_video_play_iphone = 2130837558;

		public static final int wa_video_track_iphone = 2130837559;

		public static final int wb_act_close = 2130837560;

		public static final int wb_activate = 2130837561;

		public static final int wb_log_in_help_bt = 2130837562;

		public static final int wb_login_background = 2130837563;

		public static final int wb_member_activation = 2130837564;

		public static final int wc_back = 2130837565;

		public static final int wc_ic_internet_error_button_background = 2130837566;

		public static final int wc_ic_login_failed_button_background = 2130837567;

		public static final int wc_ic_login_failed_close = 2130837568;

		public static final int wc_ic_login_failed_dialog_background = 2130837569;

		public static final int wc_ic_login_select_type_button = 2130837570;

		public static final int wc_log_in_edit_text_background = 2130837571;

		public static final int wc_log_in_help_bt = 2130837572;

		public static final int wc_member_activation_dialog_background = 2130837573;

		public static final int wc_member_activation_dialog_background_close = 2130837574;

		public static final int wd_login_background_empty = 2130837575;

		public static final int wd_login_select_language_china_flag = 2130837576;

		public static final int wd_login_select_language_world_flag = 2130837577;

		public static final int we_side_menu_change_song_icon = 2130837578;

	}
	/** Constant definitions for the colors.
	 */
	public static final class color
	{
		public static final int common_action_bar_splitter = 2131099657;

		public static final int common_signin_btn_dark_text_default = 2131099648;

		public static final int common_signin_btn_dark_text_disabled = 2131099650;

		public static final int common_signin_btn_dark_text_focused = 2131099651;

		public static final int common_signin_btn_dark_text_pressed = 2131099649;

		public static final int common_signin_btn_default_background = 2131099656;

		public static final int common_signin_btn_light_text_default = 2131099652;

		public static final int common_signin_btn_light_text_disabled = 2131099654;

		public static final int common_signin_btn_light_text_focused = 2131099655;

		public static final int common_signin_btn_light_text_pressed = 2131099653;

		public static final int common_signin_btn_text_dark = 2131099658;

		public static final int common_signin_btn_text_light = 2131099659;

	}
	/** Constant definitions for the custom attributes.
	 */
	public static final class attr
	{
		public static final int adSize = 2130771968;

		public static final int adSizes = 2130771969;

		public static final int adUnitId = 2130771970;

		public static final int cameraBearing = 2130771972;

		public static final int cameraTargetLat = 2130771973;

		public static final int cameraTargetLng = 2130771974;

		public static final int cameraTilt = 2130771975;

		public static final int cameraZoom = 2130771976;

		public static final int mapType = 2130771971;

		public static final int uiCompass = 2130771977;

		public static final int uiRotateGestures = 2130771978;

		public static final int uiScrollGestures = 2130771979;

		public static final int uiTiltGestures = 2130771980;

		public static final int uiZoomControls = 2130771981;

		public static final int uiZoomGestures = 2130771982;

		public static final int useViewLifecycle = 2130771983;

		public static final int zOrderOnTop = 2130771984;
	}
}
