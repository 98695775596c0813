package com.braberel.manager;

/**
 * Every field below is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant and copies the number into each class that reads it. Changing a value here
 * does nothing for callers that have already been compiled until they are compiled again.
 */
public final class R2 {
    /**
     * This class holds 24 entries, numbered 9057 through 9080 with no gaps (9080 - 9057 + 1 = 24).
     * The entries are in alphabetical order and each one is one greater than the entry before it.
     * Adding a name in the middle means renumbering every entry after it, or the run is no longer
     * contiguous.
     */
    public static final class integer {
        /**
         * The blank lines split the entries into groups by their first letter. The numbering
         * carries straight across those breaks, so 9058 is followed by 9059 on the next group's
         * first line.
         */
        public static final int abc_config_activityDefaultDur=9057;
        public static final int abc_config_activityShortDur=9058;

        public static final int animation_default_duration=9059;
        public static final int app_bar_elevation_anim_duration=9060;

        public static final int bottom_sheet_slide_duration=9061;

        public static final int cancel_button_image_alpha=9062;

        public static final int config_navAnimTime=9063;

        public static final int config_tooltipAnimTime=9064;

        public static final int design_snackbar_text_max_lines=9065;
        public static final int design_tab_indicator_anim_duration_ms=9066;

        public static final int hide_password_duration=9067;

        public static final int mtrl_badge_max_character_count=9068;
        public static final int mtrl_btn_anim_delay_ms=9069;
        public static final int mtrl_btn_anim_duration_ms=9070;
        public static final int mtrl_calendar_header_orientation=9071;
        public static final int mtrl_calendar_selection_text_lines=9072;
        public static final int mtrl_calendar_year_selector_span=9073;
        public static final int mtrl_card_anim_delay_ms=9074;
        public static final int mtrl_card_anim_duration_ms=9075;
        public static final int mtrl_chip_anim_duration=9076;
        public static final int mtrl_tab_indicator_anim_duration_ms=9077;

        /**
         * The names here are mixed in form: some are plain lowercase words and some carry a
         * prefix. Both kinds share one numbering run, so a prefix says nothing about where a value
         * falls.
         */
        public static final int photos_columns_easy_photos=9078;

        public static final int show_password_duration=9079;

        public static final int status_bar_notification_info_maxnum=9080;

    }
    /**
     * This class holds 194 entries, numbered 9988 through 10181 (10181 - 9988 + 1 = 194). The
     * values rise by one in name order, and the run crosses from four digits to five at
     * order_payment_activity, which is 10000. Code that formats or stores these numbers must allow
     * for both widths.
     */
    public static final class layout {
        public static final int notification_template_icon_group=9988;
        public static final int notification_template_lines_media=9989;
        public static final int notification_template_media=9990;
        public static final int notification_template_media_custom=9991;
        public static final int notification_template_part_chronometer=9992;
        public static final int notification_template_part_time=9993;
        public static final int open_location_dialog=9994;
        public static final int open_ysservice_dialog=9995;
        public static final int order_assess_activity=9996;
        public static final int order_finish_message=9997;
        public static final int order_flow_item_layout=9998;
        public static final int order_goods_item=9999;
        public static final int order_payment_activity=10000;
        public static final int owner_info_layout=10001;
        public static final int owner_label_activity=10002;
        public static final int owner_label_dialog=10003;
        public static final int owner_label_item=10004;
        public static final int owner_search_item=10005;
        public static final int owner_search_layout=10006;
        public static final int owners_management_activity=10007;
        public static final int owners_management_common_item=10008;
        public static final int owners_operation_base_activity=10009;
        public static final int owners_realname_activity=10010;
        public static final int owners_realname_detail_activity=10011;
        public static final int owners_realname_detail_auth_info_layout=10012;
        public static final int owners_realname_detail_owner_info_layout=10013;
        public static final int owners_realname_pop=10014;
        public static final int owners_report_correct_address_activity=10015;
        public static final int owners_report_detail_action_info_layout=10016;
        public static final int owners_report_detail_activity=10017;
        public static final int owners_report_detail_reporter_info_layout=10018;
        public static final int owners_report_detail_the_reported_info_layout=10019;
        public static final int owners_report_search_activity=10020;
        public static final int owners_search_fragment=10021;
        public static final int owners_verification_correct_applicant_info_activity=10022;
        public static final int owners_verification_detail_action_info_layout=10023;
        public static final int owners_verification_detail_activity=10024;
        public static final int owners_verification_detail_applicant_info_layout=10025;
        public static final int owners_verification_detail_no_owner_layout=10026;
        public static final int owners_verification_detail_owner_info_item=10027;
        public static final int owners_verification_detail_owner_info_layout=10028;
        public static final int owners_verification_search_activity=10029;
        public static final int panel_activity_search=10030;
        public static final int panel_fragment_list=10031;
        public static final int panel_fragment_list_new=10032;
        public static final int parameter_normal_textview=10033;
        public static final int parking_status_no_entry_item=10034;
        public static final int parking_status_normal_item=10035;
        /**
         * Names such as password_textview and password_textview2, or toast_layout and
         * toast_layout1, are separate entries with their own values: 10039 and 10040, then 10144
         * and 10145. A trailing digit does not group them, and each must be referenced on its own.
         */
        public static final int password_circle=10036;
        public static final int password_divider=10037;
        public static final int password_ime_delbug_fixed_edit_text=10038;
        public static final int password_textview=10039;
        public static final int password_textview2=10040;
        public static final int password_top=10041;
        public static final int patrol_carmera=10042;
        public static final int patrol_keypoint_report_item=10043;
        public static final int patrol_point_check_item=10044;
        public static final int patrol_point_list_done_item=10045;
        public static final int patrol_point_list_normal_item=10046;
        public static final int patrol_point_query_item=10047;
        public static final int patrol_route_item=10048;
        public static final int picker_fragment_image_pager=10049;
        public static final int picker_item_pager=10050;
        public static final int picker_toolbar=10051;
        public static final int pickerview_options=10052;
        public static final int pickerview_time=10053;
        public static final int pickup_detail_activity=10054;
        public static final int pickup_detail_content_layout=10055;
        public static final int pickup_main_activity=10056;
        public static final int pickup_main_fragment=10057;
        public static final int pickup_order_good_item=10058;
        public static final int pickup_order_list_item=10059;
        public static final int pickup_search_activity=10060;
        public static final int pickup_search_bar_layout=10061;
        public static final int pickup_search_fragment=10062;
        public static final int pop_approval_comments=10063;
        public static final int pop_item_ic_text_ask_doctor=10064;
        public static final int pop_item_text_center=10065;
        public static final int pop_jf_user=10066;
        public static final int popup_filter_view=10067;
        public static final int popup_newfilter_view=10068;
        public static final int positioning_dialog=10069;
        public static final int progress_wheel=10070;
        public static final int pull_to_refresh_header_vertical=10071;
        public static final int push_notification=10072;
        public static final int push_notification_large=10073;
        public static final int push_notification_middle=10074;
        public static final int qmui_bottom_sheet_dialog=10075;
        public static final int qmui_common_list_item=10076;
        public static final int qmui_empty_view=10077;
        public static final int qmui_group_list_section_layout=10078;
        public static final int quality_details_activity=10079;
        public static final int quality_details_fragment=10080;
        public static final int quality_fragment=10081;
        public static final int quality_inspection_result_activity=10082;
        public static final int quality_inspection_result_item=10083;
        public static final int quality_list_fragment=10084;
        public static final int quality_list_item=10085;
        public static final int realname_search_activity=10086;
        public static final int realplay_full_operate_layout=10087;
        public static final int realplay_loading_layout=10088;
        public static final int realplay_ptz_wnd=10089;
        public static final int realplay_quality_items=10090;
        public static final int realplay_talkback_wnd=10091;
        public static final int rectification_image_item=10092;
        public static final int repair_charges_activity=10093;
        public static final int repair_charges_fragment=10094;
        public static final int repair_charges_item=10095;
        public static final int repair_layout_item=10096;
        public static final int repair_layout_item2=10097;
        public static final int repair_time_select_activity=10098;
        public static final int report_management_item=10099;
        public static final int report_search_activity=10100;
        public static final int revenue_dialog=10101;
        public static final int scan_id_qrcode_activity=10102;
        public static final int scanner_main=10103;
        public static final int search_bar=10104;
        public static final int search_report_item=10105;
        public static final int select_dialog=10106;
        public static final int select_dialog_item_material=10107;
        public static final int select_dialog_multichoice_material=10108;
        public static final int select_dialog_singlechoice_material=10109;
        public static final int service_order_item=10110;
        public static final int shared_carport_item=10111;
        public static final int sort_button_layout=10112;
        public static final int sort_dialog_item=10113;
        public static final int spot_check_list_item=10114;
        public static final int srl_classics_footer=10115;
        public static final int support_simple_spinner_dropdown_item=10116;
        public static final int switch_address_activity=10117;
        public static final int switch_address_activity_search=10118;
        public static final int switch_address_fragment_address_list=10119;
        public static final int switch_address_fragment_group=10120;
        public static final int switch_address_recycler_item=10121;
        public static final int switch_address_recycler_item_header=10122;
        /**
         * The test_ entries share the same numbering run as every other layout entry. Removing
         * them would shift every later value unless the numbers after them are kept as they are.
         */
        public static final int test_action_chip=10123;
        public static final int test_chip_zero_corner_radius=10124;
        public static final int test_design_checkbox=10125;
        public static final int test_design_radiobutton=10126;
        public static final int test_layout=10127;
        public static final int test_reflow_chipgroup=10128;
        public static final int test_toolbar=10129;
        public static final int test_toolbar_custom_background=10130;
        public static final int test_toolbar_elevation=10131;
        public static final int test_toolbar_surface=10132;
        public static final int text_empty_view=10133;
        public static final int text_view_with_line_height_from_appearance=10134;
        public static final int text_view_with_line_height_from_layout=10135;
        public static final int text_view_with_line_height_from_style=10136;
        public static final int text_view_with_theme_line_height=10137;
        public static final int text_view_without_line_height=10138;
        public static final int time_change_item=10139;
        public static final int tips_dialog=10140;
        public static final int to_upload_epatrol_point_item=10141;
        public static final int toast_common=10142;
        public static final int toast_common_with_image=10143;
        public static final int toast_layout=10144;
        public static final int toast_layout1=10145;
        public static final int two_item_dialog=10146;
        public static final int tx_video_palyer_controller=10147;
        public static final int uama_share_layout=10148;
        public static final int universal_divider=10149;
        public static final int universal_qrcode_business_activity=10150;
        public static final int universal_refresh_recycler_with_filter_layout=10151;
        public static final int universal_title_content_view=10152;
        public static final int upload_photo=10153;
        public static final int uq_business_activity_item=10154;
        public static final int uq_business_deposit_item=10155;
        public static final int uq_business_item_borrowing_item=10156;
        public static final int uq_business_multiple_express_layout=10157;
        public static final int uq_business_single_express_layout=10158;
        public static final int uq_bussiness_itemout=10159;
        public static final int user_version_dialog=10160;
        public static final int view_dialog=10161;
        public static final int view_submit_bar=10162;
        public static final int view_wheel=10163;
        public static final int view_wheel_years_date=10164;
        public static final int visitor_inquiry_activity_detail=10165;
        public static final int visitor_inquiry_activity_parking_charge_payment=10166;
        public static final int visitor_inquiry_activity_parking_charge_success=10167;
        public static final int visitor_inquiry_activity_qrcode=10168;
        public static final int visitor_inquiry_detail_plate_number_item=10169;
        public static final int visitor_inquiry_dialog_fragment_free_parking_confirm=10170;
        public static final int wait_dialog=10171;
        public static final int weixin_photo_layout=10172;
        public static final int wheel_dialog_base=10173;
        public static final int wheel_dialog_title_bar=10174;
        public static final int widget_above_view=10175;
        public static final int widget_dialog_layout=10176;
        public static final int widget_empty_view=10177;
        public static final int work_order_flow_footer=10178;
        public static final int work_order_flow_header=10179;
        public static final int workbench_notice_item=10180;
        public static final int xj_centent_item=10181;

    }
    /**
     * This class holds 248 entries, numbered 4940 through 5187 (5187 - 4940 + 1 = 248). All of
     * them sit below both other classes' ranges. A value from here can never equal one from
     * integer or layout.
     */
    public static final class id_2 {
        /**
         * The ordering is by character code, not by a case-blind sort. All names that begin with
         * an uppercase letter, from ALT to Translate (4940 to 4994), come before the first
         * lowercase name, ab_line at 4995. A new name that begins with a capital belongs inside
         * that first block.
         */
        public static final int ALT=4940;
        public static final int BLOCK=4941;
        public static final int BOTH=4942;
        public static final int BOTTOM=4943;
        public static final int BOTTOM_END=4944;
        public static final int BOTTOM_START=4945;
        /**
         * The BaseQuickAdapter_ names mix capitals and underscores, yet they still sort by
         * character code among the uppercase entries. That is why they fall between BOTTOM_START
         * and CTRL.
         */
        public static final int BaseQuickAdapter_dragging_support=4946;
        public static final int BaseQuickAdapter_swiping_support=4947;
        public static final int BaseQuickAdapter_viewholder_support=4948;
        public static final int CTRL=4949;

        /**
         * Click_zk follows CTRL with no blank line between the names, because the blank line here
         * splits nothing but the run of all-capital names. The values keep counting through it:
         * 4949, then 4950.
         */
        public static final int Click_zk=4950;
        public static final int Conformity=4951;
        public static final int CropOverlayView=4952;
        public static final int FUNCTION=4953;
        public static final int FirstFragment=4954;
        public static final int FixedBehind=4955;
        public static final int FixedFront=4956;
        public static final int ImageView_image=4957;
        public static final int LEFT=4958;
        public static final int LinearLayout=4959;
        public static final int META=4960;
        public static final int MatchLayout=4961;
        public static final int MeterReading=4962;
        public static final int Modify_bill=4963;
        public static final int NONE=4964;
        public static final int NORMAL=4965;
        public static final int NO_DEBUG=4966;
        public static final int Other_work_content=4967;
        public static final int Other_work_content_title=4968;
        public static final int Quality_finish_address=4969;
        public static final int Quality_finish_address_title=4970;
        public static final int Quality_inspection_result_layout=4971;
        public static final int Quality_inspector=4972;
        public static final int Quality_inspector_title=4973;
        public static final int Quality_time=4974;
        public static final int Quality_time_title=4975;
        public static final int RIGHT=4976;
        public static final int RecyclerImage=4977;
        public static final int RelativeLayout=4978;
        public static final int SELECT=4979;
        public static final int SHIFT=4980;
        public static final int SHOW_ALL=4981;
        public static final int SHOW_PATH=4982;
        public static final int SHOW_PROGRESS=4983;
        public static final int SYM=4984;
        public static final int Scale=4985;
        public static final int SecondFragment=4986;
        public static final int Spread_all=4987;
        public static final int Spread_all_over=4988;
        public static final int TOP=4989;
        public static final int TOP_END=4990;
        public static final int TOP_START=4991;
        public static final int TRIANGLE=4992;
        public static final int TextViewContent=4993;
        public static final int Translate=4994;
        public static final int ab_line=4995;
        public static final int ab_name_tv=4996;
        public static final int ab_nestedScrollView=4997;
        public static final int ab_owber_recentContacts_rv=4998;
        public static final int ab_recent_title=4999;
        public static final int ab_subtitle2_tv=5000;
        public static final int ab_subtitle_tv=5001;
        public static final int abnormal=5002;
        public static final int aboveView=5003;
        public static final int accelerate=5004;
        public static final int accept_btn=5005;
        public static final int accept_btn_instead=5006;
        public static final int accept_info_title=5007;
        public static final int accepter=5008;
        public static final int accepter_address=5009;
        public static final int accepter_contact=5010;
        public static final int accessibility_action_clickable_span=5011;
        /**
         * Numbered suffixes sort as text, so the values do not follow the number in the name. The
         * order runs _0, _1, _10 to _19, _2, _20 and so on. As a result,
         * accessibility_custom_action_2 is 5024 while accessibility_custom_action_10 is 5014. Code
         * that works out one of these values from the suffix number will get the wrong entry. It
         * must look up the named field instead.
         */
        public static final int accessibility_custom_action_0=5012;
        public static final int accessibility_custom_action_1=5013;
        public static final int accessibility_custom_action_10=5014;
        public static final int accessibility_custom_action_11=5015;
        public static final int accessibility_custom_action_12=5016;
        public static final int accessibility_custom_action_13=5017;
        public static final int accessibility_custom_action_14=5018;
        public static final int accessibility_custom_action_15=5019;
        public static final int accessibility_custom_action_16=5020;
        public static final int accessibility_custom_action_17=5021;
        public static final int accessibility_custom_action_18=5022;
        public static final int accessibility_custom_action_19=5023;
        public static final int accessibility_custom_action_2=5024;
        public static final int accessibility_custom_action_20=5025;
        public static final int accessibility_custom_action_21=5026;
        public static final int accessibility_custom_action_22=5027;
        public static final int accessibility_custom_action_23=5028;
        public static final int accessibility_custom_action_24=5029;
        public static final int accessibility_custom_action_25=5030;
        public static final int accessibility_custom_action_26=5031;
        public static final int accessibility_custom_action_27=5032;
        public static final int accessibility_custom_action_28=5033;
        public static final int accessibility_custom_action_29=5034;
        public static final int accessibility_custom_action_3=5035;
        public static final int accessibility_custom_action_30=5036;
        public static final int accessibility_custom_action_31=5037;
        public static final int accessibility_custom_action_4=5038;
        public static final int accessibility_custom_action_5=5039;
        public static final int accessibility_custom_action_6=5040;
        public static final int accessibility_custom_action_7=5041;
        public static final int accessibility_custom_action_8=5042;
        public static final int accessibility_custom_action_9=5043;
        /**
         * Capital letters inside a name still sort by character code against lowercase letters.
         * act_livingpayment_order_Layout (5044) therefore comes before
         * act_livingpayment_order_address (5045), even though "L" follows "a" in a case-blind
         * sort.
         */
        public static final int act_livingpayment_order_Layout=5044;
        public static final int act_livingpayment_order_address=5045;
        public static final int act_livingpayment_order_invoiceTv=5046;
        public static final int act_livingpayment_order_name=5047;
        public static final int act_livingpayment_order_owner=5048;
        public static final int act_livingpayment_order_ownerLv=5049;
        public static final int act_livingpayment_order_payBtn=5050;
        public static final int act_livingpayment_order_payway=5051;
        public static final int act_livingpayment_order_paywayLayout=5052;
        public static final int act_livingpayment_order_recycler=5053;
        public static final int act_livingpayment_order_ser=5054;
        public static final int act_livingpayment_order_shouldpay=5055;
        public static final int act_livingpayment_order_shouldpayLayout=5056;
        public static final int act_livingpayment_order_src=5057;
        public static final int act_livingpayment_order_status=5058;
        public static final int act_livingpayment_order_timeTv=5059;
        public static final int act_livingpayment_order_truepay=5060;
        public static final int act_livingpn_roomId_selectTv=5061;
        public static final int act_livingpn_roomId_select_layout=5062;
        public static final int act_payment_s1_add_owner=5063;
        public static final int act_payment_s1_next_btn=5064;
        public static final int act_payment_s1_owner_recycler=5065;
        public static final int act_pm_detail_address=5066;
        public static final int act_pm_detail_category=5067;
        public static final int act_pm_detail_recycler=5068;
        /**
         * action0 sorts ahead of action_FirstFragment_to_SecondFragment because the digit 0 has a
         * lower character code than the underscore. This places action0 at 5069, directly before
         * the underscore-joined action_ names.
         */
        public static final int action0=5069;
        /**
         * This entry and the one after it are separate values, 5070 and 5071, one for each
         * direction between the same two names. Swapping which field a caller uses turns the
         * direction around without any compile error, since both are plain ints.
         */
        public static final int action_FirstFragment_to_SecondFragment=5070;
        public static final int action_SecondFragment_to_FirstFragment=5071;
        public static final int action_addressbook=5072;
        public static final int action_application=5073;
        public static final int action_bar=5074;
        public static final int action_bar_activity_content=5075;
        public static final int action_bar_container=5076;
        public static final int action_bar_root=5077;
        public static final int action_bar_spinner=5078;
        public static final int action_bar_subtitle=5079;
        public static final int action_bar_title=5080;
        public static final int action_center=5081;
        public static final int action_container=5082;
        public static final int action_context_bar=5083;
        public static final int action_divider=5084;
        public static final int action_image=5085;
        public static final int action_info_layout=5086;
        public static final int action_menu_divider=5087;
        public static final int action_menu_presenter=5088;
        public static final int action_mine=5089;
        public static final int action_mode_bar=5090;
        public static final int action_mode_bar_stub=5091;
        public static final int action_mode_close_button=5092;
        public static final int action_status=5093;
        public static final int action_text=5094;
        public static final int action_title=5095;
        public static final int action_workbench=5096;
        public static final int actionbarLayoutId=5097;
        public static final int actionbar_bottom_line=5098;
        public static final int actions=5099;
        public static final int active_list_divider=5100;
        public static final int active_loc=5101;
        public static final int active_memo=5102;
        public static final int active_name=5103;
        public static final int active_place=5104;
        public static final int active_proposer=5105;
        public static final int active_sort_btn=5106;
        public static final int active_sort_list=5107;
        public static final int active_time=5108;
        public static final int activity_build_choose=5109;
        public static final int activity_chooser_view_content=5110;
        public static final int activity_decoration_apply_user=5111;
        public static final int activity_decoration_base_input=5112;
        public static final int activity_decoration_main=5113;
        public static final int activity_exp_main=5114;
        public static final int activity_list=5115;
        public static final int activity_livingpm_recycler=5116;
        public static final int activity_livingpm_swipe=5117;
        public static final int activity_main=5118;
        public static final int activity_maint_detail=5119;
        public static final int activity_maint_fedback=5120;
        public static final int activity_maint_record=5121;
        public static final int activity_maint_start=5122;
        public static final int activity_maint_upload=5123;
        public static final int activity_name=5124;
        public static final int activity_panel_detail=5125;
        public static final int activity_panel_fed_back=5126;
        public static final int activity_panel_main=5127;
        public static final int activity_panel_upload=5128;
        public static final int activity_payment_list=5129;
        public static final int activity_payment_s2_cx=5130;
        public static final int activity_payment_s2_nextTv=5131;
        public static final int activity_payment_s2_recycler=5132;
        public static final int activity_payment_s2_selectedTv=5133;
        public static final int activity_payment_s2_total_amountTv=5134;
        public static final int activity_payment_select_bill_sec_cx=5135;
        public static final int activity_payment_select_bill_sec_moneyTv=5136;
        public static final int activity_payment_select_bill_sec_ok=5137;
        public static final int activity_payment_select_bill_sec_recycler=5138;
        public static final int activity_payment_select_bill_sec_titleTv=5139;
        public static final int activity_tel_list=5140;
        public static final int activity_time=5141;
        public static final int activity_venue_booking_list=5142;
        public static final int activity_visitor_main=5143;
        public static final int ad_frame_easy_photos=5144;
        /**
         * add (5145) is followed by addButton and then add_account_layout1. An uppercase letter
         * sorts before the underscore, and both sort after the end of a shorter name, so a bare
         * word always comes ahead of its longer forms.
         */
        public static final int add=5145;
        public static final int addButton=5146;
        public static final int addNewReportButton=5147;
        public static final int addTextView=5148;
        public static final int add_account_layout1=5149;
        public static final int add_btn=5150;
        public static final int add_car_layout=5151;
        public static final int add_carnum_more_layout=5152;
        public static final int add_dial_layout=5153;
        public static final int add_ex_identity_edit=5154;
        public static final int add_ex_name_edit=5155;
        public static final int add_ex_org_img=5156;
        public static final int add_ex_org_layout=5157;
        public static final int add_ex_org_tv=5158;
        public static final int add_ex_phone_edit=5159;
        public static final int add_ex_platform_tv=5160;
        public static final int add_ex_submission_btn=5161;
        public static final int add_host=5162;
        public static final int add_level=5163;
        public static final int add_new_owner=5164;
        public static final int add_owners=5165;
        public static final int add_platform_img=5166;
        /**
         * address (5167) and the address-prefixed names that follow are each their own entry.
         * Sharing a prefix gives them nearby numbers but does not make them interchangeable.
         */
        public static final int address=5167;
        public static final int addressLayout=5168;
        public static final int addressSearch_empty_view=5169;
        public static final int addressSearch_rv=5170;
        public static final int address_book_container=5171;
        public static final int address_book_tab_layout=5172;
        public static final int address_btn=5173;
        public static final int address_img=5174;
        public static final int address_layout=5175;
        public static final int address_layout_btn=5176;
        public static final int address_text=5177;
        public static final int address_text_btn=5178;
        public static final int address_title=5179;
        public static final int address_view=5180;
        public static final int adv_webView=5181;
        public static final int after_sale=5182;
        public static final int after_sale_txt=5183;
        public static final int after_sale_view=5184;
        public static final int album=5185;
        public static final int album_btn=5186;
        public static final int album_button=5187;

    }
}
