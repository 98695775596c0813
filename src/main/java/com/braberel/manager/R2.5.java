package com.braberel.manager;

/**
 * Holds integer identifiers grouped by kind in nested classes. Every field is a static final int
 * set to a literal, so Java inlines it as a compile-time constant into each class that reads it.
 * Changing a value here has no effect on such classes until they are recompiled.
 */
public final class R2 {
    /**
     * Holds the plural-form identifiers. Its one value, 10185, lies far below the string block,
     * which starts at 11195, so the two groups do not overlap.
     */
    public static final class plurals {
        /**
         * This must stay distinct from every value in the string class. Code that compares
         * identifiers as plain ints could not tell a shared number apart.
         */
        public static final int mtrl_badge_content_description = 10185;
    }

    /**
     * Holds the string identifiers. They run consecutively in name order from 11195 up to 11669,
     * one step per field with no gaps. For example, no_register_text is 11195 and the next field,
     * no_related_content_for_now, is 11196. A duplicate number would make two names denote the
     * same identifier. Inserting a name while keeping the run unbroken would shift every later
     * value by one.
     */
    public static final class string {
        /**
         * This is the lowest value in the string block. The entries above it are not in this
         * class, so values below 11195 are not assumed free.
         */
        public static final int no_register_text = 11195;

        public static final int no_related_content_for_now = 11196;

        public static final int no_report_data = 11197;

        public static final int no_result = 11198;

        public static final int no_roomid_msg = 11199;

        public static final int no_search_results_for_now = 11200;

        public static final int no_tel_info_msg = 11201;

        public static final int no_user_description = 11202;

        public static final int no_visitor_record_for_now = 11203;

        public static final int nomore_loading = 11204;

        public static final int normal_fix = 11205;

        public static final int not_located_to_specific_coordinates = 11206;

        public static final int notification_channel_name_new_version_download = 11207;

        public static final int notification_channel_name_to_upload = 11208;

        public static final int notifications_type_all = 11209;

        public static final int notifications_type_unread = 11210;

        public static final int offline_pickup_order_list_title = 11211;

        public static final int offline_pickup_search_hint = 11212;

        public static final int online_activation = 11213;

        public static final int openCameraPermission = 11214;

        public static final int openPermission = 11215;

        public static final int open_internet = 11216;

        public static final int open_ys_service = 11217;

        public static final int open_ys_service_fail = 11218;

        public static final int open_ys_service_success = 11219;

        public static final int opendetectLightspot = 11220;

        public static final int operation_remark_title = 11221;

        public static final int operation_status = 11222;

        public static final int operation_succeed = 11223;

        public static final int order_assess_title = 11224;

        public static final int order_assignment = 11225;

        public static final int order_complete_check_money_confirm_message = 11226;

        public static final int original_easy_photos = 11227;

        public static final int out_of_time = 11228;

        public static final int owner_assess = 11229;

        public static final int owner_info = 11230;

        public static final int owner_inquiry_no_cars_for_now = 11231;

        public static final int owner_phone_save_to_contacts_failure = 11232;

        public static final int owner_phone_save_to_contacts_success = 11233;

        public static final int owners_management = 11234;

        public static final int owners_realname_search_hint = 11235;

        public static final int owners_report = 11236;

        public static final int owners_report_detail_title = 11237;

        public static final int owners_report_phone_search_hint = 11238;

        public static final int owners_report_search_hint = 11239;

        public static final int owners_report_username_search_hint = 11240;

        public static final int owners_verification = 11241;

        public static final int owners_verification_detail_title = 11242;

        public static final int owners_verification_phone_search_hint = 11243;

        public static final int owners_verification_refuse_edit_hint = 11244;

        public static final int owners_verification_refuse_edit_input_num = 11245;

        public static final int owners_verification_refuse_title = 11246;

        public static final int owners_verification_save_and_pass = 11247;

        public static final int owners_verification_search_hint = 11248;

        public static final int owners_verification_username_search_hint = 11249;

        /**
         * The short generic names from here on (pass, photo, query, save, title, and so on) are
         * plain fields like the rest. They live in the same namespace, so each name may appear
         * only once in this class.
         */
        public static final int pass = 11250;

        public static final int pass_can_input = 11251;

        public static final int pass_input = 11252;

        public static final int passport = 11253;

        /**
         * The password_toggle and path_password names sit in alphabetical order among the app's
         * own names. Their values follow the same unbroken run as every other field.
         */
        public static final int password_toggle_content_description = 11254;

        public static final int path_password_eye = 11255;

        public static final int path_password_eye_mask_strike_through = 11256;

        public static final int path_password_eye_mask_visible = 11257;

        public static final int path_password_strike_through = 11258;

        public static final int patrol_has_upload = 11259;

        public static final int patrol_remark = 11260;

        public static final int permission_name_accounts = 11261;

        public static final int permission_name_calendar = 11262;

        public static final int permission_name_camera = 11263;

        public static final int permission_name_contacts = 11264;

        public static final int permission_name_location = 11265;

        public static final int permission_name_microphone = 11266;

        public static final int permission_name_phone = 11267;

        public static final int permission_name_sensors = 11268;

        public static final int permission_name_sms = 11269;

        public static final int permission_name_storage = 11270;

        public static final int permissions_again_easy_photos = 11271;

        public static final int permissions_always_denied_dialog_message = 11272;

        public static final int permissions_die_easy_photos = 11273;

        public static final int permissions_rationale_dialog_message = 11274;

        public static final int phone_visit = 11275;

        public static final int phonic_format_error = 11276;

        public static final int phonic_format_is_null = 11277;

        public static final int phonic_format_no11 = 11278;

        public static final int photo = 11279;

        public static final int photo_desc = 11280;

        public static final int picker_all_image = 11281;

        public static final int picker_cancel = 11282;

        public static final int picker_confirm_to_delete = 11283;

        public static final int picker_delete = 11284;

        public static final int picker_delete_max_count = 11285;

        public static final int picker_deleted_a_photo = 11286;

        public static final int picker_done = 11287;

        public static final int picker_done_with_count = 11288;

        public static final int picker_go_authorize_permissions = 11289;

        public static final int picker_image_count = 11290;

        public static final int picker_image_index = 11291;

        public static final int picker_images = 11292;

        public static final int picker_over_max_count_tips = 11293;

        public static final int picker_permission_request_dialog_title = 11294;

        public static final int picker_pick_images_need_storage_permission = 11295;

        public static final int picker_take_photo_need_camera_permission = 11296;

        public static final int picker_undo = 11297;

        public static final int picker_yes = 11298;

        public static final int pickerview_cancel = 11299;

        public static final int pickerview_day = 11300;

        public static final int pickerview_hours = 11301;

        public static final int pickerview_minutes = 11302;

        public static final int pickerview_month = 11303;

        public static final int pickerview_seconds = 11304;

        public static final int pickerview_submit = 11305;

        public static final int pickerview_year = 11306;

        public static final int pickup_location_title = 11307;

        public static final int pickup_order_invalid_alert_message = 11308;

        public static final int pickup_receiver_title = 11309;

        public static final int pickup_time_title = 11310;

        public static final int picture_selection_easy_photos = 11311;

        public static final int please_connect_network = 11312;

        public static final int please_expect = 11313;

        public static final int please_input_phone_txt = 11314;

        public static final int please_input_phonenumber_txt = 11315;

        public static final int please_place = 11316;

        public static final int please_update_to_latest_version = 11317;

        public static final int pls_input = 11318;

        public static final int pls_input_car_no = 11319;

        public static final int plz_add_period_achievement = 11320;

        public static final int plz_check_completed_task_with_network = 11321;

        public static final int plz_choose_user_address = 11322;

        public static final int plz_input_carport_number = 11323;

        public static final int plz_input_correct_id_card_no = 11324;

        public static final int plz_input_fix_tag_des = 11325;

        public static final int plz_input_no_on_card = 11326;

        public static final int plz_input_operation_remark = 11327;

        public static final int plz_input_plate_last_3_digits = 11328;

        public static final int plz_input_revisit_result = 11329;

        public static final int plz_input_search_content = 11330;

        public static final int plz_scan_id_card_front_side = 11331;

        public static final int plz_scan_right_inspection_qrcode = 11332;

        public static final int plz_upload_dealing_photos = 11333;

        public static final int press_to_talk_release_to_listen = 11334;

        public static final int preview_current_number_easy_photos = 11335;

        public static final int previous = 11336;

        public static final int ptz = 11337;

        public static final int ptz_control_timeout_cruise_track_failed = 11338;

        public static final int ptz_control_timeout_sound_lacalization_failed = 11339;

        public static final int ptz_is_preseting = 11340;

        public static final int ptz_mirroring_failed = 11341;

        public static final int ptz_operation_failed = 11342;

        public static final int ptz_operation_too_frequently = 11343;

        public static final int ptz_preset_current_position_failed = 11344;

        public static final int ptz_preset_exceed_maxnum_failed = 11345;

        public static final int ptz_preset_invalid_position_failed = 11346;

        public static final int ptz_preset_sound_localization_failed = 11347;

        public static final int ptz_privacying_failed = 11348;

        public static final int pull_to_refresh_from_bottom_pull_label = 11349;

        public static final int pull_to_refresh_from_bottom_refreshing_label = 11350;

        public static final int pull_to_refresh_from_bottom_release_label = 11351;

        public static final int pull_to_refresh_pull_label = 11352;

        public static final int pull_to_refresh_pull_label_up = 11353;

        public static final int pull_to_refresh_refreshing_label = 11354;

        public static final int pull_to_refresh_release_label = 11355;

        public static final int puzzle_easy_photos = 11356;

        public static final int qmui_cancel = 11357;

        public static final int qmui_tool_fixellipsize = 11358;

        public static final int qr_format_error = 11359;

        public static final int qr_is_null = 11360;

        public static final int qrcode_is_validated = 11361;

        public static final int qrcode_serial_number_colon = 11362;

        public static final int qrcode_status_title = 11363;

        public static final int quality_balanced = 11364;

        public static final int quality_flunet = 11365;

        public static final int quality_hd = 11366;

        public static final int query = 11367;

        public static final int query_result = 11368;

        public static final int read_contacts_permission = 11369;

        public static final int read_phone_permission = 11370;

        public static final int realname_authentication = 11371;

        public static final int realname_phone_search_hint = 11372;

        public static final int realname_username_search_hint = 11373;

        public static final int realplay_encrypt_password_error_message = 11374;

        public static final int realplay_encrypt_password_error_title = 11375;

        public static final int realplay_fail_connect_device = 11376;

        public static final int realplay_fail_device_not_exist = 11377;

        public static final int realplay_full_talk_start_tip = 11378;

        public static final int realplay_loading = 11379;

        public static final int realplay_login_password_error = 11380;

        public static final int realplay_login_password_msg = 11381;

        public static final int realplay_no_permission = 11382;

        public static final int realplay_password_error_message1 = 11383;

        public static final int realplay_password_error_message3 = 11384;

        public static final int realplay_password_error_message4 = 11385;

        public static final int realplay_password_error_title = 11386;

        public static final int realplay_play_fail = 11387;

        public static final int realplay_play_fail_becauseof_network = 11388;

        public static final int realplay_play_no_video_source = 11389;

        public static final int realplay_play_talkback_fail = 11390;

        public static final int realplay_play_talkback_fail_ison = 11391;

        public static final int realplay_play_talkback_fail_privacy = 11392;

        public static final int realplay_play_talkback_network_exception = 11393;

        public static final int realplay_play_talkback_request_timeout = 11394;

        public static final int realplay_set_fail_network = 11395;

        public static final int realplay_set_fail_status = 11396;

        public static final int realplay_set_vediomode_fail = 11397;

        public static final int realplay_share_no_permission = 11398;

        public static final int realplay_share_time_over = 11399;

        public static final int recent_1_month = 11400;

        public static final int recent_3_day = 11401;

        public static final int recent_7_day = 11402;

        public static final int recognized_failed = 11403;

        public static final int record = 11404;

        public static final int refresh_done = 11405;

        public static final int refreshing = 11406;

        public static final int refunded = 11407;

        public static final int refuse = 11408;

        public static final int reload = 11409;

        public static final int remoteplayback_SDCard_disable_use = 11410;

        public static final int remoteplayback_capture_fail_for_memory = 11411;

        public static final int remoteplayback_over_link = 11412;

        public static final int remoteplayback_record_fail = 11413;

        public static final int remoteplayback_record_fail_for_memory = 11414;

        public static final int remove_the_reported = 11415;

        public static final int reply_title = 11416;

        public static final int report_detail = 11417;

        public static final int report_type = 11418;

        public static final int request_loading = 11419;

        public static final int request_permissions_dialog_title = 11420;

        public static final int resend_order = 11421;

        public static final int reserve_time_period_title = 11422;

        public static final int reset = 11423;

        public static final int responsible = 11424;

        public static final int return_msg = 11425;

        public static final int return_to_prepage = 11426;

        public static final int return_txt = 11427;

        public static final int room_id_cannot_be_empty = 11428;

        /**
         * The day abbreviations sat, sun, thu, tue and wed are not kept in week order. Each
         * follows the alphabetical order of the whole class, so their values say nothing about the
         * order of days.
         */
        public static final int sat = 11429;

        public static final int save = 11430;

        public static final int save_contact_need_contacts_permission_message = 11431;

        public static final int save_full_picture = 11432;

        public static final int save_msg = 11433;

        public static final int saving_msg = 11434;

        public static final int scan_disable_msg = 11435;

        public static final int scan_failed_not_qrcode_of_this_order = 11436;

        public static final int scan_long_name = 11437;

        public static final int scan_need_camera_permission_message = 11438;

        public static final int scan_option_express = 11439;

        public static final int scan_option_manual = 11440;

        public static final int scan_option_qrcode = 11441;

        public static final int scan_short_name = 11442;

        public static final int scan_succeed_qrcode_written_off = 11443;

        public static final int scan_text = 11444;

        public static final int scan_text_failed = 11445;

        public static final int scan_to_write_off = 11446;

        public static final int search = 11447;

        public static final int search_dialog_msg = 11448;

        public static final int search_history = 11449;

        public static final int search_input_hint = 11450;

        public static final int search_menu_title = 11451;

        public static final int search_msg = 11452;

        public static final int search_result = 11453;

        public static final int second_fragment_label = 11454;

        public static final int secure_validate = 11455;

        public static final int secure_validate_success = 11456;

        public static final int secure_validatee_fail = 11457;

        public static final int select_host = 11458;

        public static final int select_puzzle_photos = 11459;

        public static final int select_yuan = 11460;

        public static final int selector_action_done_easy_photos = 11461;

        public static final int selector_easy_photos = 11462;

        public static final int selector_folder_all_easy_photos = 11463;

        public static final int selector_folder_all_video_photo_easy_photos = 11464;

        public static final int selector_folder_video_easy_photos = 11465;

        public static final int selector_image_size_error_easy_photos = 11466;

        public static final int selector_image_type_error_easy_photos = 11467;

        public static final int selector_permission_error_easy_photos = 11468;

        public static final int selector_preview_easy_photos = 11469;

        public static final int selector_reach_max_hint_easy_photos = 11470;

        public static final int selector_reach_max_image_hint_easy_photos = 11471;

        public static final int selector_reach_max_video_hint_easy_photos = 11472;

        public static final int send_call_str = 11473;

        public static final int send_order_to_other = 11474;

        public static final int service_order = 11475;

        public static final int service_order_detail = 11476;

        public static final int setting_video_level = 11477;

        public static final int sign_commit = 11478;

        public static final int sign_commit_login = 11479;

        public static final int sign_in = 11480;

        public static final int sign_null_pwd = 11481;

        public static final int sign_null_uname = 11482;

        public static final int sign_pwd = 11483;

        public static final int sign_uname = 11484;

        public static final int signature_title = 11485;

        public static final int sms_verify_code_received = 11486;

        public static final int social_contract = 11487;

        public static final int social_expend = 11488;

        public static final int social_text_target = 11489;

        public static final int sort = 11490;

        public static final int source_detection_off = 11491;

        public static final int splash_login_hint = 11492;

        public static final int srl_component_falsify = 11493;

        public static final int srl_content_empty = 11494;

        public static final int srl_footer_failed = 11495;

        public static final int srl_footer_finish = 11496;

        public static final int srl_footer_loading = 11497;

        public static final int srl_footer_nothing = 11498;

        public static final int srl_footer_pulling = 11499;

        public static final int srl_footer_refreshing = 11500;

        public static final int srl_footer_release = 11501;

        public static final int start_deal = 11502;

        public static final int start_voice_talk = 11503;

        /**
         * The name status_bar_notification_info_overflow is still only an int here. Any limit or
         * formatting it suggests is not shown in this code.
         */
        public static final int status_bar_notification_info_overflow = 11504;

        public static final int store_place = 11505;

        public static final int submit = 11506;

        public static final int submit_secure_validate = 11507;

        public static final int suggestion_feedback_input_hint = 11508;

        public static final int sun = 11509;

        public static final int sure_to_out = 11510;

        public static final int switch_address_group_search_hint = 11511;

        public static final int switch_address_subsidiary_search_hint = 11512;

        public static final int switch_address_title = 11513;

        public static final int sync_header = 11514;

        public static final int sync_title = 11515;

        public static final int tag_can_not_change = 11516;

        public static final int takePicture = 11517;

        public static final int talk = 11518;

        public static final int talking = 11519;

        public static final int task_fee_zero = 11520;

        public static final int task_filter_default_time = 11521;

        public static final int task_patient_follow_btn = 11522;

        public static final int task_purpose_lab = 11523;

        public static final int task_report_msg = 11524;

        public static final int task_request_time = 11525;

        public static final int task_save = 11526;

        public static final int task_sign = 11527;

        public static final int task_status_has_apply = 11528;

        public static final int task_status_lab = 11529;

        public static final int task_template = 11530;

        public static final int task_type_unknown = 11531;

        public static final int task_voice_input = 11532;

        public static final int task_write_suggest = 11533;

        public static final int task_write_template = 11534;

        public static final int tel_input_hint = 11535;

        public static final int template_easy_photos = 11536;

        public static final int temporarily_no = 11537;

        public static final int text_day_ago = 11538;

        public static final int text_hour_ago = 11539;

        public static final int text_just = 11540;

        public static final int text_minute_ago = 11541;

        public static final int text_month_ago = 11542;

        public static final int text_seconds_ago = 11543;

        public static final int text_sticker_date_easy_photos = 11544;

        public static final int text_sticker_easy_photos = 11545;

        public static final int text_sticker_hint_easy_photos = 11546;

        public static final int text_sticker_hint_name_easy_photos = 11547;

        public static final int text_today = 11548;

        public static final int text_year_ago = 11549;

        public static final int the_reported = 11550;

        public static final int this_type_of_qrcode_is_not_supported = 11551;

        public static final int thu = 11552;

        public static final int title = 11553;

        public static final int title_activity_order_pending = 11554;

        public static final int title_all_apps = 11555;

        public static final int title_notification = 11556;

        public static final int to_upload_button_upload_all = 11557;

        public static final int to_upload_title = 11558;

        public static final int to_verify = 11559;

        public static final int toast_autofocus_failure = 11560;

        public static final int today = 11561;

        public static final int token_expired = 11562;

        public static final int too_far_away = 11563;

        public static final int tue = 11564;

        public static final int turn_light_off = 11565;

        public static final int turn_light_on = 11566;

        public static final int tv_QQ_share_way = 11567;

        public static final int tv_email_share_way = 11568;

        public static final int tv_http_share_way = 11569;

        public static final int tv_httpupload_title = 11570;

        public static final int tv_wexin_share_way = 11571;

        public static final int txt_clock = 11572;

        public static final int txt_clock_title = 11573;

        public static final int txt_location_cant_check = 11574;

        public static final int txt_location_fail = 11575;

        public static final int txt_location_no_permission = 11576;

        public static final int txt_location_refresh = 11577;

        public static final int txt_location_result_type_can_clock = 11578;

        public static final int txt_location_result_type_can_not_clock = 11579;

        public static final int txt_not_open_gps = 11580;

        public static final int txt_statistics = 11581;

        public static final int txt_statistics_title = 11582;

        public static final int type_family = 11583;

        public static final int type_guest = 11584;

        public static final int type_owner = 11585;

        public static final int type_partner = 11586;

        public static final int type_tenant = 11587;

        public static final int type_unverified_identity = 11588;

        public static final int uama_share_plz_grant_permissions_in_setting = 11589;

        public static final int uama_share_qq_not_installed_tip = 11590;

        public static final int uama_share_wechat_not_installed_tip = 11591;

        public static final int universal_alert_dialog_title = 11592;

        public static final int universal_need_camera_permission_message = 11593;

        public static final int universal_need_location_permission_message = 11594;

        public static final int universal_need_storage_permission_message = 11595;

        /**
         * The name unkonw is used exactly as spelled. References must match this spelling because
         * the field name is the only link to it.
         */
        public static final int unkonw = 11596;

        public static final int unsupport_auto_focus = 11597;

        public static final int unsupportflash = 11598;

        public static final int upload_File_failed = 11599;

        public static final int upload_failed_epatrol_task_gone = 11600;

        public static final int upload_failed_epatrol_task_over = 11601;

        public static final int upload_later = 11602;

        public static final int upload_success = 11603;

        public static final int use_car_number_of_people = 11604;

        public static final int use_car_time = 11605;

        public static final int valid_code_get_again = 11606;

        public static final int venue_booking = 11607;

        public static final int verify_code = 11608;

        public static final int verify_code_get = 11609;

        public static final int video_easy_photos = 11610;

        public static final int visa = 11611;

        public static final int visit_goal = 11612;

        public static final int visit_none = 11613;

        public static final int visit_owner_can_not_do_this_tips = 11614;

        public static final int visit_reason_toast = 11615;

        public static final int visitor_address = 11616;

        public static final int visitor_check_in = 11617;

        public static final int visitor_checkin = 11618;

        public static final int visitor_detailes = 11619;

        public static final int visitor_goal = 11620;

        public static final int visitor_host_txt = 11621;

        public static final int visitor_id = 11622;

        public static final int visitor_id_num_toast = 11623;

        public static final int visitor_info = 11624;

        public static final int visitor_inquiry_change_to_person_visit = 11625;

        public static final int visitor_inquiry_change_to_person_visit_hint = 11626;

        public static final int visitor_inquiry_detail_title = 11627;

        public static final int visitor_inquiry_dial_owner = 11628;

        public static final int visitor_inquiry_dial_visitor = 11629;

        public static final int visitor_inquiry_free_parking = 11630;

        public static final int visitor_inquiry_free_parking_confirm_dialog_title = 11631;

        public static final int visitor_inquiry_free_parking_confirm_edit_hint = 11632;

        public static final int visitor_inquiry_free_parking_dialog_title = 11633;

        public static final int visitor_inquiry_free_parking_edit_hint = 11634;

        public static final int visitor_inquiry_order_sn_colon = 11635;

        public static final int visitor_inquiry_owner = 11636;

        public static final int visitor_inquiry_paid_money_colon = 11637;

        public static final int visitor_inquiry_parking_time_colon = 11638;

        public static final int visitor_inquiry_payment_type_colon = 11639;

        public static final int visitor_inquiry_remark_colon = 11640;

        public static final int visitor_inquiry_should_pay_money_colon = 11641;

        public static final int visitor_inquiry_temporary_parking_charge = 11642;

        public static final int visitor_inquiry_temporary_parking_order = 11643;

        public static final int visitor_inquiry_visitor = 11644;

        public static final int visitor_mobile = 11645;

        public static final int visitor_name_toast = 11646;

        public static final int visitor_txt = 11647;

        public static final int visitor_vehicle = 11648;

        public static final int vistor_go_out = 11649;

        public static final int wait = 11650;

        public static final int waiting = 11651;

        public static final int watting_for_upload = 11652;

        public static final int wed = 11653;

        public static final int wei_ting_query = 11654;

        public static final int work_order_flow = 11655;

        public static final int work_order_number = 11656;

        public static final int work_order_number_title = 11657;

        public static final int write_off = 11658;

        public static final int write_off_order = 11659;

        public static final int write_off_success = 11660;

        public static final int wrong_qrcode = 11661;

        public static final int zxing = 11662;

        public static final int zxing_input = 11663;

        public static final int zxing_input_desc = 11664;

        public static final int zxing_input_hint = 11665;

        public static final int zxing_input_txt = 11666;

        public static final int zxing_more = 11667;

        public static final int zxing_txt = 11668;

        /**
         * This is the highest value in the string block, 11669. The block from 11195 to 11669
         * therefore holds 475 consecutive identifiers.
         */
        public static final int zxing_visitor_txt = 11669;
    }
}
