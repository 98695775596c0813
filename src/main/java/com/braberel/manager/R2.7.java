package com.braberel.manager;

/*
 * Constant resource ID tables for the nested color, bool and attr classes.
 */
public final class R2 {
    /**
     * Each field here is a compile-time constant, so Java copies its value into every class that
     * reads it at compile time. If you change a number, you must recompile every class that refers
     * to it, or those classes keep the old value. Being constants also lets these fields serve as
     * switch case labels and annotation arguments.
     */
    public static final class attr {
        /**
         * This is the lowest value in the attr sequence. Each following field is exactly one
         * higher.
         */
        public static final int QMUIButtonStyle = 164;
        public static final int QMUICommonListItemViewStyle = 165;
        public static final int QMUIGroupListSectionViewStyle = 166;
        public static final int QMUILoadingStyle = 167;
        public static final int QMUIPullLayoutStyle = 168;
        public static final int QMUIPullLoadMoreStyle = 169;
        public static final int QMUIPullRefreshLayoutStyle = 170;
        public static final int QMUIQQFaceStyle = 171;
        public static final int QMUIRadiusImageViewStyle = 172;
        public static final int QMUISeekBarStyle = 173;
        public static final int QMUISliderStyle = 174;
        public static final int QMUISliderThumbStyle = 175;
        public static final int QMUITabSegmentStyle = 176;
        public static final int QMUITipNewStyle = 177;
        public static final int QMUITipPointStyle = 178;
        public static final int QMUITopBarStyle = 179;
        public static final int action = 180;
        public static final int actionBarDivider = 181;
        public static final int actionBarItemBackground = 182;
        public static final int actionBarPopupTheme = 183;
        public static final int actionBarSize = 184;
        public static final int actionBarSplitStyle = 185;
        public static final int actionBarStyle = 186;
        public static final int actionBarTabBarStyle = 187;
        public static final int actionBarTabStyle = 188;
        public static final int actionBarTabTextStyle = 189;
        public static final int actionBarTheme = 190;
        public static final int actionBarWidgetTheme = 191;
        public static final int actionButtonStyle = 192;
        public static final int actionDropDownStyle = 193;
        public static final int actionLayout = 194;
        public static final int actionMenuTextAppearance = 195;
        public static final int actionMenuTextColor = 196;
        public static final int actionModeBackground = 197;
        public static final int actionModeCloseButtonStyle = 198;
        public static final int actionModeCloseDrawable = 199;
        public static final int actionModeCopyDrawable = 200;
        public static final int actionModeCutDrawable = 201;
        public static final int actionModeFindDrawable = 202;
        public static final int actionModePasteDrawable = 203;
        public static final int actionModePopupWindowStyle = 204;
        public static final int actionModeSelectAllDrawable = 205;
        public static final int actionModeShareDrawable = 206;
        public static final int actionModeSplitBackground = 207;
        public static final int actionModeStyle = 208;
        public static final int actionModeWebSearchDrawable = 209;
        public static final int actionOverflowButtonStyle = 210;
        public static final int actionOverflowMenuStyle = 211;
        public static final int actionProviderClass = 212;
        public static final int actionTextColorAlpha = 213;
        public static final int actionViewClass = 214;
        public static final int activityChooserViewStyle = 215;
        public static final int actualImageScaleType = 216;
        public static final int alertDialogButtonGroupStyle = 217;
        public static final int alertDialogCenterButtons = 218;
        public static final int alertDialogStyle = 219;
        public static final int alertDialogTheme = 220;
        public static final int alignContent = 221;
        public static final int alignItems = 222;
        public static final int allowStacking = 223;
        public static final int alpha = 224;
        public static final int alphabeticModifiers = 225;
        public static final int altSrc = 226;
        public static final int animate_relativeTo = 227;
        public static final int animationMode = 228;
        public static final int animation_duration = 229;
        public static final int appBarLayoutStyle = 230;
        public static final int app_content_bg_color = 231;
        public static final int app_primary_color = 232;
        public static final int app_skin_alpha_test = 233;
        public static final int app_skin_btn_test_bg = 234;
        public static final int app_skin_btn_test_bg_single = 235;
        public static final int app_skin_btn_test_border = 236;
        public static final int app_skin_btn_test_border_single = 237;
        public static final int app_skin_common_background = 238;
        public static final int app_skin_common_background_1 = 239;
        public static final int app_skin_common_desc_text_color = 240;
        public static final int app_skin_common_img_tint_color = 241;
        public static final int app_skin_common_title_text_color = 242;
        public static final int app_skin_home_text_color = 243;
        public static final int app_skin_progress_bar_bg_color = 244;
        public static final int app_skin_progress_bar_progress_color = 245;
        public static final int app_skin_progress_bar_text_color = 246;
        public static final int app_skin_span_normal_bg_color = 247;
        public static final int app_skin_span_normal_text_color = 248;
        public static final int app_skin_span_pressed_bg_color = 249;
        public static final int app_skin_span_pressed_text_color = 250;
        public static final int applyMotionScene = 251;
        public static final int arcMode = 252;
        public static final int argType = 253;
        public static final int arrowHeadLength = 254;
        public static final int arrowShaftLength = 255;
        public static final int aspectRatioX = 256;
        public static final int aspectRatioY = 257;
        public static final int attributeName = 258;
        public static final int autoCompleteTextViewStyle = 259;
        public static final int autoSizeMaxTextSize = 260;
        public static final int autoSizeMinTextSize = 261;
        public static final int autoSizePresetSizes = 262;
        public static final int autoSizeStepGranularity = 263;
        public static final int autoSizeTextType = 264;
        public static final int autoTransition = 265;
        public static final int average_number = 266;
        public static final int average_ratio = 267;
        public static final int average_space = 268;
        public static final int background = 269;
        public static final int backgroundColor = 270;
        public static final int backgroundImage = 271;
        public static final int backgroundInsetBottom = 272;
        public static final int backgroundInsetEnd = 273;
        public static final int backgroundInsetStart = 274;
        public static final int backgroundInsetTop = 275;
        public static final int backgroundOverlayColorAlpha = 276;
        public static final int backgroundSplit = 277;
        public static final int backgroundStacked = 278;
        public static final int backgroundTint = 279;
        public static final int backgroundTintMode = 280;
        public static final int badgeGravity = 281;
        public static final int badgeStyle = 282;
        public static final int badgeTextColor = 283;
        public static final int barLength = 284;
        public static final int barrierAllowsGoneWidgets = 285;
        public static final int barrierDirection = 286;
        public static final int barrierMargin = 287;
        public static final int behavior_autoHide = 288;
        public static final int behavior_autoShrink = 289;
        public static final int behavior_draggable = 290;
        public static final int behavior_expandedOffset = 291;
        public static final int behavior_fitToContents = 292;
        public static final int behavior_halfExpandedRatio = 293;
        public static final int behavior_hideable = 294;
        public static final int behavior_overlapTop = 295;
        public static final int behavior_peekHeight = 296;
        public static final int behavior_saveFlags = 297;
        public static final int behavior_skipCollapsed = 298;
        public static final int bgColor = 299;
        public static final int borderActiveColor = 300;
        public static final int borderColor = 301;
        public static final int borderWidth = 302;
        /**
         * The names border_color, citv_border_color and civ_border_color differ only in their
         * prefix. Each holds its own value (303, 385 and 393), so a lookup by one never matches
         * another.
         */
        public static final int border_color = 303;
        public static final int border_overlay = 304;
        public static final int border_width = 305;
        public static final int borderlessButtonStyle = 306;
        public static final int bottomAppBarStyle = 307;
        public static final int bottomEdgeSwipeOffset = 308;
        public static final int bottomNavigationStyle = 309;
        public static final int bottomSheetDialogTheme = 310;
        public static final int bottomSheetStyle = 311;
        public static final int boxBackgroundColor = 312;
        public static final int boxBackgroundMode = 313;
        public static final int boxCollapsedPaddingTop = 314;
        public static final int boxCornerRadiusBottomEnd = 315;
        public static final int boxCornerRadiusBottomStart = 316;
        public static final int boxCornerRadiusTopEnd = 317;
        public static final int boxCornerRadiusTopStart = 318;
        public static final int boxStrokeColor = 319;
        public static final int boxStrokeErrorColor = 320;
        public static final int boxStrokeWidth = 321;
        public static final int boxStrokeWidthFocused = 322;
        public static final int brightness = 323;
        public static final int buttonBarButtonStyle = 324;
        public static final int buttonBarNegativeButtonStyle = 325;
        public static final int buttonBarNeutralButtonStyle = 326;
        public static final int buttonBarPositiveButtonStyle = 327;
        public static final int buttonBarStyle = 328;
        public static final int buttonCompat = 329;
        public static final int buttonGravity = 330;
        public static final int buttonIconDimen = 331;
        public static final int buttonPanelSideLayout = 332;
        public static final int buttonStyle = 333;
        public static final int buttonStyleSmall = 334;
        public static final int buttonTint = 335;
        public static final int buttonTintMode = 336;
        public static final int calendar_content_view_id = 337;
        public static final int calendar_height = 338;
        public static final int calendar_match_parent = 339;
        public static final int calendar_padding = 340;
        public static final int calendar_show_mode = 341;
        public static final int cardBackgroundColor = 342;
        public static final int cardCornerRadius = 343;
        public static final int cardElevation = 344;
        public static final int cardForegroundColor = 345;
        public static final int cardMaxElevation = 346;
        public static final int cardPreventCornerOverlap = 347;
        public static final int cardUseCompatPadding = 348;
        public static final int cardViewStyle = 349;
        public static final int centerView = 350;
        public static final int chainUseRtl = 351;
        public static final int checkboxStyle = 352;
        public static final int checkedButton = 353;
        public static final int checkedChip = 354;
        public static final int checkedIcon = 355;
        public static final int checkedIconEnabled = 356;
        public static final int checkedIconMargin = 357;
        public static final int checkedIconSize = 358;
        public static final int checkedIconTint = 359;
        public static final int checkedIconVisible = 360;
        public static final int checkedTextViewStyle = 361;
        public static final int chipBackgroundColor = 362;
        public static final int chipCornerRadius = 363;
        public static final int chipEndPadding = 364;
        public static final int chipGroupStyle = 365;
        public static final int chipIcon = 366;
        public static final int chipIconEnabled = 367;
        public static final int chipIconSize = 368;
        public static final int chipIconTint = 369;
        public static final int chipIconVisible = 370;
        public static final int chipMinHeight = 371;
        public static final int chipMinTouchTargetSize = 372;
        public static final int chipSpacing = 373;
        public static final int chipSpacingHorizontal = 374;
        public static final int chipSpacingVertical = 375;
        public static final int chipStandaloneStyle = 376;
        public static final int chipStartPadding = 377;
        public static final int chipStrokeColor = 378;
        public static final int chipStrokeWidth = 379;
        public static final int chipStyle = 380;
        public static final int chipSurfaceColor = 381;
        public static final int circleRadius = 382;
        public static final int circle_color = 383;
        public static final int circularProgressIndicatorStyle = 384;
        /**
         * The citv_ fields run 385 to 392 and the civ_ fields follow at 393 to 397. A new name
         * inserted between them would break the one-apart run unless every later value is shifted
         * as well.
         */
        public static final int citv_border_color = 385;
        public static final int citv_border_overlay = 386;
        public static final int citv_border_width = 387;
        public static final int citv_fill_color = 388;
        public static final int citv_text_color = 389;
        public static final int citv_text_padding = 390;
        public static final int citv_text_size = 391;
        public static final int citv_text_text = 392;
        public static final int civ_border_color = 393;
        public static final int civ_border_overlay = 394;
        public static final int civ_border_width = 395;
        public static final int civ_circle_background_color = 396;
        public static final int civ_fill_color = 397;
        public static final int clear_icon_src = 398;
        public static final int clickAction = 399;
        public static final int clickToClose = 400;
        public static final int clockFaceBackgroundColor = 401;
        public static final int clockHandColor = 402;
        public static final int clockIcon = 403;
        public static final int clockNumberTextColor = 404;
        public static final int closeIcon = 405;
        public static final int closeIconEnabled = 406;
        public static final int closeIconEndPadding = 407;
        public static final int closeIconSize = 408;
        public static final int closeIconStartPadding = 409;
        public static final int closeIconTint = 410;
        public static final int closeIconVisible = 411;
        public static final int closeItemLayout = 412;
        public static final int collapseContentDescription = 413;
        public static final int collapseIcon = 414;
        public static final int collapsedSize = 415;
        public static final int collapsedTitleGravity = 416;
        public static final int collapsedTitleTextAppearance = 417;
        public static final int collapsingToolbarLayoutStyle = 418;
        public static final int color = 419;
        public static final int colorAccent = 420;
        public static final int colorBackgroundFloating = 421;
        public static final int colorButtonNormal = 422;
        public static final int colorControlActivated = 423;
        public static final int colorControlHighlight = 424;
        public static final int colorControlNormal = 425;
        public static final int colorError = 426;
        public static final int colorOnBackground = 427;
        public static final int colorOnError = 428;
        public static final int colorOnPrimary = 429;
        public static final int colorOnPrimarySurface = 430;
        public static final int colorOnSecondary = 431;
        public static final int colorOnSurface = 432;
        public static final int colorPrimary = 433;
        public static final int colorPrimaryDark = 434;
        public static final int colorPrimarySurface = 435;
        public static final int colorPrimaryVariant = 436;
        public static final int colorSecondary = 437;
        public static final int colorSecondaryVariant = 438;
        public static final int colorSurface = 439;
        public static final int colorSwitchThumbNormal = 440;
        public static final int commitIcon = 441;
        public static final int comui_toolbar_backSrc = 442;
        public static final int comui_toolbar_background = 443;
        public static final int comui_toolbar_textColor = 444;
        public static final int constraintSet = 445;
        public static final int constraintSetEnd = 446;
        public static final int constraintSetStart = 447;
        public static final int constraint_referenced_ids = 448;
        public static final int constraint_referenced_tags = 449;
        public static final int constraints = 450;
        public static final int content = 451;
        /**
         * This is the highest attr value, 452. It stays well below the first bool value, 2088, so
         * the attr and bool ranges do not overlap.
         */
        public static final int contentDescription = 452;
    }
    /**
     * This class holds four consecutive values, 2088 to 2091. None of them falls inside the attr
     * range or the color range in this file.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2088;
        public static final int abc_allow_stacked_button_bar = 2089;
        public static final int abc_config_actionMenuItemAllCaps = 2090;
        public static final int mtrl_btn_textappearance_all_caps = 2091;
    }
    /**
     * The values in this class run one apart with no gaps, from 2578 to 2765. That is 188 fields,
     * and no two share a value.
     */
    public static final class color {
        public static final int pickerview_topbar_title = 2578;
        public static final int pickerview_wheelview_textcolor_center = 2579;
        public static final int pickerview_wheelview_textcolor_divider = 2580;
        public static final int pickerview_wheelview_textcolor_out = 2581;
        public static final int pickup_sku = 2582;
        public static final int pickup_to_use = 2583;
        /**
         * place_holder (2584) and placeholder (2585) are separate fields with different values,
         * even though their names differ by a single underscore.
         */
        public static final int place_holder = 2584;
        public static final int placeholder = 2585;
        public static final int pop_item_text_color_ask_doctor = 2586;
        public static final int possible_result_points = 2587;
        public static final int primary_dark_material_dark = 2588;
        public static final int primary_dark_material_light = 2589;
        public static final int primary_material_dark = 2590;
        public static final int primary_material_light = 2591;
        public static final int primary_text_default_material_dark = 2592;
        public static final int primary_text_default_material_light = 2593;
        public static final int primary_text_disabled_material_dark = 2594;
        public static final int primary_text_disabled_material_light = 2595;
        public static final int qmui_btn_blue_bg = 2596;
        public static final int qmui_btn_blue_border = 2597;
        public static final int qmui_btn_blue_text = 2598;
        public static final int qmui_config_color_10_pure_black = 2599;
        public static final int qmui_config_color_10_white = 2600;
        public static final int qmui_config_color_15_pure_black = 2601;
        public static final int qmui_config_color_15_white = 2602;
        public static final int qmui_config_color_25_pure_black = 2603;
        public static final int qmui_config_color_25_white = 2604;
        public static final int qmui_config_color_50_blue = 2605;
        public static final int qmui_config_color_50_pure_black = 2606;
        public static final int qmui_config_color_50_white = 2607;
        public static final int qmui_config_color_60_pure_black = 2608;
        public static final int qmui_config_color_75_pure_black = 2609;
        public static final int qmui_config_color_75_white = 2610;
        public static final int qmui_config_color_background = 2611;
        public static final int qmui_config_color_background_pressed = 2612;
        public static final int qmui_config_color_black = 2613;
        public static final int qmui_config_color_blue = 2614;
        public static final int qmui_config_color_gray_1 = 2615;
        public static final int qmui_config_color_gray_2 = 2616;
        public static final int qmui_config_color_gray_3 = 2617;
        public static final int qmui_config_color_gray_4 = 2618;
        public static final int qmui_config_color_gray_5 = 2619;
        public static final int qmui_config_color_gray_6 = 2620;
        public static final int qmui_config_color_gray_7 = 2621;
        public static final int qmui_config_color_gray_8 = 2622;
        public static final int qmui_config_color_gray_9 = 2623;
        public static final int qmui_config_color_link = 2624;
        public static final int qmui_config_color_pressed = 2625;
        public static final int qmui_config_color_pure_black = 2626;
        public static final int qmui_config_color_red = 2627;
        public static final int qmui_config_color_separator = 2628;
        public static final int qmui_config_color_separator_darken = 2629;
        public static final int qmui_config_color_transparent = 2630;
        public static final int qmui_config_color_white = 2631;
        public static final int qmui_drawable_color_list_pressed = 2632;
        public static final int qmui_drawable_color_list_separator = 2633;
        public static final int qmui_s_link_color = 2634;
        public static final int qmui_s_list_item_text_color = 2635;
        public static final int qmui_s_switch_text_color = 2636;
        public static final int qmui_s_transparent = 2637;
        public static final int qmui_topbar_text_color = 2638;
        public static final int radio_button_selector = 2639;
        public static final int radiobutton_themeable_attribute_color = 2640;
        public static final int radiusImageView_border_color = 2641;
        public static final int radiusImageView_selected_border_color = 2642;
        public static final int radiusImageView_selected_mask_color = 2643;
        public static final int record_txt_color = 2644;
        /**
         * red (2645) and red_ff1d32 (2646) are distinct constants. A name suffix does not make two
         * fields share a value.
         */
        public static final int red = 2645;
        public static final int red_ff1d32 = 2646;
        public static final int result_image_border = 2647;
        public static final int result_minor_text = 2648;
        public static final int result_point_color = 2649;
        public static final int result_points = 2650;
        public static final int result_text = 2651;
        public static final int result_view = 2652;
        public static final int ripple_material_dark = 2653;
        public static final int ripple_material_light = 2654;
        public static final int s_app_color_blue_2 = 2655;
        public static final int s_app_color_blue_3 = 2656;
        public static final int s_app_color_blue_to_red = 2657;
        public static final int s_app_color_gray = 2658;
        public static final int s_app_color_gray_dark = 2659;
        public static final int s_btn_blue = 2660;
        public static final int s_btn_gray = 2661;
        public static final int s_topbar_btn_color = 2662;
        public static final int sao_txt_color = 2663;
        public static final int sbc_header_text = 2664;
        public static final int sbc_header_view = 2665;
        public static final int sbc_layout_view = 2666;
        public static final int sbc_list_item = 2667;
        public static final int sbc_page_number_text = 2668;
        public static final int sbc_snippet_text = 2669;
        public static final int scan_options_text_color = 2670;
        public static final int search_back_color = 2671;
        public static final int search_bg = 2672;
        public static final int search_hint = 2673;
        public static final int search_text = 2674;
        public static final int secondary_divider = 2675;
        public static final int secondary_text_default_material_dark = 2676;
        public static final int secondary_text_default_material_light = 2677;
        public static final int secondary_text_disabled_material_dark = 2678;
        public static final int secondary_text_disabled_material_light = 2679;
        public static final int select_change_clarity_color = 2680;
        public static final int selector_decoration_text_color = 2681;
        public static final int send_order_item_task_num = 2682;
        public static final int send_order_item_text = 2683;
        public static final int service_order_bg = 2684;
        public static final int share_text = 2685;
        public static final int sort_selected = 2686;
        public static final int sr_color_primary = 2687;
        public static final int status_green = 2688;
        public static final int status_green2 = 2689;
        public static final int status_text = 2690;
        public static final int status_view = 2691;
        public static final int switch_address_divider = 2692;
        public static final int switch_thumb_disabled_material_dark = 2693;
        public static final int switch_thumb_disabled_material_light = 2694;
        public static final int switch_thumb_material_dark = 2695;
        public static final int switch_thumb_material_light = 2696;
        public static final int switch_thumb_normal_material_dark = 2697;
        public static final int switch_thumb_normal_material_light = 2698;
        public static final int tab_and_button_color_for_epatrol = 2699;
        public static final int tab_blue = 2700;
        public static final int tab_blue_1e85fc = 2701;
        public static final int tab_panel_bg = 2702;
        public static final int tab_panel_divider = 2703;
        public static final int tab_unselect_gray = 2704;
        public static final int tag_color_blue = 2705;
        public static final int tag_color_green = 2706;
        public static final int tag_color_orange = 2707;
        public static final int test_mtrl_calendar_day = 2708;
        public static final int test_mtrl_calendar_day_selected = 2709;
        public static final int text_blue = 2710;
        public static final int text_color_g = 2711;
        public static final int text_gray = 2712;
        public static final int text_green = 2713;
        public static final int text_green2 = 2714;
        public static final int text_hint = 2715;
        public static final int text_hint2 = 2716;
        public static final int text_hint_b0b1b9 = 2717;
        public static final int text_line = 2718;
        public static final int text_list_color = 2719;
        public static final int text_normal = 2720;
        public static final int text_normal2 = 2721;
        public static final int text_primary_fill_btn = 2722;
        public static final int text_red = 2723;
        public static final int text_secondary = 2724;
        public static final int text_sticker_black_easy_photos = 2725;
        public static final int text_sticker_blue_easy_photos = 2726;
        public static final int text_sticker_cyan_easy_photos = 2727;
        public static final int text_sticker_editor_fragment_bar_easy_photos = 2728;
        public static final int text_sticker_editor_fragment_bg_easy_photos = 2729;
        public static final int text_sticker_gray_easy_photos = 2730;
        public static final int text_sticker_green_easy_photos = 2731;
        public static final int text_sticker_orange_easy_photos = 2732;
        public static final int text_sticker_purple_easy_photos = 2733;
        public static final int text_sticker_red_easy_photos = 2734;
        public static final int text_sticker_white_easy_photos = 2735;
        public static final int text_sticker_yellow_easy_photos = 2736;
        public static final int title_text_color = 2737;
        public static final int tooltip_background_dark = 2738;
        public static final int tooltip_background_light = 2739;
        /**
         * transparent, transparent2 and transparent_easy_photos take three consecutive values,
         * 2740 to 2742. Code that compares against one of them does not match the others.
         */
        public static final int transparent = 2740;
        public static final int transparent2 = 2741;
        public static final int transparent_easy_photos = 2742;
        public static final int tx_black = 2743;
        public static final int txt_select = 2744;
        public static final int txt_unselect = 2745;
        public static final int viewfinder_frame = 2746;
        public static final int viewfinder_laser = 2747;
        public static final int viewfinder_mask = 2748;
        public static final int visit_list_today_back = 2749;
        public static final int visit_result_title_back = 2750;
        public static final int visitor_divider_line = 2751;
        public static final int visitor_new_green = 2752;
        public static final int wheel_black = 2753;
        public static final int wheel_default_background = 2754;
        public static final int wheel_text_color_1 = 2755;
        public static final int wheel_text_color_2 = 2756;
        public static final int wheel_text_color_3 = 2757;
        public static final int wheel_text_color_4 = 2758;
        public static final int wheel_title_bar_background_color = 2759;
        public static final int wheel_title_bar_cancel_color = 2760;
        public static final int wheel_title_bar_ok_color = 2761;
        public static final int wheel_title_bar_title_color = 2762;
        public static final int wheel_white = 2763;
        public static final int white = 2764;
        /**
         * This is the highest color value, 2765, and it ends the run that began at 2578.
         */
        public static final int white_easy_photos = 2765;
    }
}
