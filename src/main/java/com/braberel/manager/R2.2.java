package com.braberel.manager;

/**
 * Holds int constants keyed by name. Each field is static final with a constant initializer, so it
 * is a compile-time constant. That lets callers use these values in annotation arguments and
 * switch case labels, where a non-final field would not compile. It also means javac copies each
 * value into every class that reads it. After changing a value here, recompile every user, or
 * stale numbers stay in already-built classes.
 */
public final class R2 {

    /**
     * Each name is the group name, an underscore, then the entry name, for example CardView then
     * cardElevation. Callers refer to entries by these exact names, so renaming a field breaks
     * every reference to it.
     */
    public static final class styleable {
        /**
         * Within the CalendarView run shown here, values rise by exactly one per line, from 13048
         * up to 13083. Code that treats a group's entries as a consecutive block depends on that.
         * Inserting or removing a line would shift the values of every later entry.
         */
        public static final int CalendarView_scheme_lunar_text_color = 13048;
        public static final int CalendarView_scheme_month_text_color = 13049;
        public static final int CalendarView_scheme_text = 13050;
        public static final int CalendarView_scheme_text_color = 13051;
        public static final int CalendarView_scheme_theme_color = 13052;
        public static final int CalendarView_select_mode = 13053;
        public static final int CalendarView_selected_lunar_text_color = 13054;
        public static final int CalendarView_selected_text_color = 13055;
        public static final int CalendarView_selected_theme_color = 13056;
        public static final int CalendarView_week_background = 13057;
        public static final int CalendarView_week_bar_height = 13058;
        public static final int CalendarView_week_bar_view = 13059;
        public static final int CalendarView_week_line_background = 13060;
        public static final int CalendarView_week_line_margin = 13061;
        public static final int CalendarView_week_start_with = 13062;
        public static final int CalendarView_week_text_color = 13063;
        public static final int CalendarView_week_text_size = 13064;
        public static final int CalendarView_week_view = 13065;
        public static final int CalendarView_week_view_scrollable = 13066;
        public static final int CalendarView_year_view = 13067;
        public static final int CalendarView_year_view_background = 13068;
        public static final int CalendarView_year_view_current_day_text_color = 13069;
        public static final int CalendarView_year_view_day_text_color = 13070;
        public static final int CalendarView_year_view_day_text_size = 13071;
        public static final int CalendarView_year_view_month_height = 13072;
        public static final int CalendarView_year_view_month_margin_bottom = 13073;
        public static final int CalendarView_year_view_month_margin_top = 13074;
        public static final int CalendarView_year_view_month_text_color = 13075;
        public static final int CalendarView_year_view_month_text_size = 13076;
        public static final int CalendarView_year_view_padding = 13077;
        public static final int CalendarView_year_view_scheme_color = 13078;
        public static final int CalendarView_year_view_scrollable = 13079;
        public static final int CalendarView_year_view_select_text_color = 13080;
        public static final int CalendarView_year_view_week_height = 13081;
        public static final int CalendarView_year_view_week_text_color = 13082;
        public static final int CalendarView_year_view_week_text_size = 13083;

        /**
         * The lines are sorted by name, not by value. Within a group, entries named android_ take
         * the lowest values, and those values follow their own order. Here minWidth is 13084 and
         * minHeight is 13085, while the lines list minHeight first. Do not read an entry's value
         * from its position in the listing.
         */
        public static final int CardView_android_minHeight = 13085;
        public static final int CardView_android_minWidth = 13084;
        /**
         * The first non-android entry continues right after the android entries, at 13086. It does
         * not restart at any fixed offset.
         */
        public static final int CardView_cardBackgroundColor = 13086;
        public static final int CardView_cardCornerRadius = 13087;
        public static final int CardView_cardElevation = 13088;
        public static final int CardView_cardMaxElevation = 13089;
        public static final int CardView_cardPreventCornerOverlap = 13090;
        public static final int CardView_cardUseCompatPadding = 13091;
        public static final int CardView_contentPadding = 13092;
        public static final int CardView_contentPaddingBottom = 13093;
        public static final int CardView_contentPaddingLeft = 13094;
        public static final int CardView_contentPaddingRight = 13095;
        public static final int CardView_contentPaddingTop = 13096;

        /**
         * Chip shows the same ordering. Its seven android_ entries take 13097 through 13103 in an
         * order unrelated to their names: textAppearance is 13097 and checkable is 13103. The
         * remaining entries then run from 13104 to 13138 in name order.
         */
        public static final int Chip_android_checkable = 13103;
        public static final int Chip_android_ellipsize = 13100;
        public static final int Chip_android_maxWidth = 13101;
        public static final int Chip_android_text = 13102;
        public static final int Chip_android_textAppearance = 13097;
        public static final int Chip_android_textColor = 13099;
        public static final int Chip_android_textSize = 13098;
        public static final int Chip_checkedIcon = 13104;
        public static final int Chip_checkedIconEnabled = 13105;
        public static final int Chip_checkedIconTint = 13106;
        public static final int Chip_checkedIconVisible = 13107;
        public static final int Chip_chipBackgroundColor = 13108;
        public static final int Chip_chipCornerRadius = 13109;
        public static final int Chip_chipEndPadding = 13110;
        public static final int Chip_chipIcon = 13111;
        public static final int Chip_chipIconEnabled = 13112;
        public static final int Chip_chipIconSize = 13113;
        public static final int Chip_chipIconTint = 13114;
        public static final int Chip_chipIconVisible = 13115;
        public static final int Chip_chipMinHeight = 13116;
        public static final int Chip_chipMinTouchTargetSize = 13117;
        public static final int Chip_chipStartPadding = 13118;
        public static final int Chip_chipStrokeColor = 13119;
        public static final int Chip_chipStrokeWidth = 13120;
        public static final int Chip_chipSurfaceColor = 13121;
        public static final int Chip_closeIcon = 13122;
        public static final int Chip_closeIconEnabled = 13123;
        public static final int Chip_closeIconEndPadding = 13124;
        public static final int Chip_closeIconSize = 13125;
        public static final int Chip_closeIconStartPadding = 13126;
        public static final int Chip_closeIconTint = 13127;
        public static final int Chip_closeIconVisible = 13128;
        public static final int Chip_ensureMinTouchTargetSize = 13129;
        public static final int Chip_hideMotionSpec = 13130;
        public static final int Chip_iconEndPadding = 13131;
        public static final int Chip_iconStartPadding = 13132;
        public static final int Chip_rippleColor = 13133;
        public static final int Chip_shapeAppearance = 13134;
        public static final int Chip_shapeAppearanceOverlay = 13135;
        public static final int Chip_showMotionSpec = 13136;
        public static final int Chip_textEndPadding = 13137;
        public static final int Chip_textStartPadding = 13138;

        /**
         * Each group begins at the value right after the previous group's last one. ChipGroup
         * starts at 13139 because Chip ends at 13138. Adding an entry to one group therefore moves
         * the values of every later group, which is another reason callers must be recompiled.
         */
        public static final int ChipGroup_checkedChip = 13139;
        public static final int ChipGroup_chipSpacing = 13140;
        public static final int ChipGroup_chipSpacingHorizontal = 13141;
        public static final int ChipGroup_chipSpacingVertical = 13142;
        public static final int ChipGroup_selectionRequired = 13143;
        public static final int ChipGroup_singleLine = 13144;
        public static final int ChipGroup_singleSelection = 13145;

        public static final int CircleImageView_border_color = 13146;
        public static final int CircleImageView_border_overlay = 13147;
        public static final int CircleImageView_border_width = 13148;
        public static final int CircleImageView_civ_border_color = 13149;
        public static final int CircleImageView_civ_border_overlay = 13150;
        public static final int CircleImageView_civ_border_width = 13151;
        public static final int CircleImageView_civ_circle_background_color = 13152;
        public static final int CircleImageView_civ_fill_color = 13153;

        public static final int CircleProgressBar_mlpb_arrow_height = 13154;
        public static final int CircleProgressBar_mlpb_arrow_width = 13155;
        public static final int CircleProgressBar_mlpb_background_color = 13156;
        public static final int CircleProgressBar_mlpb_enable_circle_background = 13157;
        public static final int CircleProgressBar_mlpb_inner_radius = 13158;
        public static final int CircleProgressBar_mlpb_max = 13159;
        public static final int CircleProgressBar_mlpb_progress = 13160;
        public static final int CircleProgressBar_mlpb_progress_color = 13161;
        public static final int CircleProgressBar_mlpb_progress_stoke_width = 13162;
        public static final int CircleProgressBar_mlpb_progress_text_color = 13163;
        public static final int CircleProgressBar_mlpb_progress_text_size = 13164;
        public static final int CircleProgressBar_mlpb_progress_text_visibility = 13165;
        public static final int CircleProgressBar_mlpb_show_arrow = 13166;

        public static final int CircleTextImageView_citv_border_color = 13167;
        public static final int CircleTextImageView_citv_border_overlay = 13168;
        public static final int CircleTextImageView_citv_border_width = 13169;
        public static final int CircleTextImageView_citv_fill_color = 13170;
        public static final int CircleTextImageView_citv_text_color = 13171;
        public static final int CircleTextImageView_citv_text_padding = 13172;
        public static final int CircleTextImageView_citv_text_size = 13173;
        public static final int CircleTextImageView_citv_text_text = 13174;

        public static final int CircularProgressIndicator_indicatorDirectionCircular = 13175;
        public static final int CircularProgressIndicator_indicatorInset = 13176;
        public static final int CircularProgressIndicator_indicatorSize = 13177;

        public static final int ClassicsFooter_srlAccentColor = 13178;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 13179;
        public static final int ClassicsFooter_srlDrawableArrow = 13180;
        public static final int ClassicsFooter_srlDrawableArrowSize = 13181;
        public static final int ClassicsFooter_srlDrawableMarginRight = 13182;
        public static final int ClassicsFooter_srlDrawableProgress = 13183;
        public static final int ClassicsFooter_srlDrawableProgressSize = 13184;
        public static final int ClassicsFooter_srlDrawableSize = 13185;
        public static final int ClassicsFooter_srlFinishDuration = 13186;
        public static final int ClassicsFooter_srlPrimaryColor = 13187;
        public static final int ClassicsFooter_srlTextFailed = 13188;
        public static final int ClassicsFooter_srlTextFinish = 13189;
        public static final int ClassicsFooter_srlTextLoading = 13190;
        public static final int ClassicsFooter_srlTextNothing = 13191;
        public static final int ClassicsFooter_srlTextPulling = 13192;
        public static final int ClassicsFooter_srlTextRefreshing = 13193;
        public static final int ClassicsFooter_srlTextRelease = 13194;
        public static final int ClassicsFooter_srlTextSizeTitle = 13195;

        public static final int ClearEditText_iconClear = 13196;

        public static final int ClockFaceView_clockFaceBackgroundColor = 13197;
        public static final int ClockFaceView_clockNumberTextColor = 13198;

        public static final int ClockHandView_clockHandColor = 13199;
        public static final int ClockHandView_materialCircleRadius = 13200;
        public static final int ClockHandView_selectorSize = 13201;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 13202;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 13203;
        public static final int CollapsingToolbarLayout_contentScrim = 13204;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 13205;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 13206;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 13207;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 13208;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 13209;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 13210;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 13211;
        public static final int CollapsingToolbarLayout_maxLines = 13212;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 13213;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 13214;
        public static final int CollapsingToolbarLayout_statusBarScrim = 13215;
        public static final int CollapsingToolbarLayout_title = 13216;
        public static final int CollapsingToolbarLayout_titleEnabled = 13217;
        public static final int CollapsingToolbarLayout_toolbarId = 13218;

        /**
         * This run's names start with CollapsingToolbarLayout_Layout, but it is a separate group
         * from CollapsingToolbarLayout above. It has its own consecutive values, 13219 and 13220.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 13219;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 13220;

        /**
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are separate entries with
         * separate values, 13223 and 13222. Reading one does not read the other.
         */
        public static final int ColorStateListItem_alpha = 13223;
        public static final int ColorStateListItem_android_alpha = 13222;
        public static final int ColorStateListItem_android_color = 13221;

        public static final int CommonTabLayout_tl_divider_color = 13224;
        public static final int CommonTabLayout_tl_divider_padding = 13225;
        public static final int CommonTabLayout_tl_divider_width = 13226;
        public static final int CommonTabLayout_tl_iconGravity = 13227;
        public static final int CommonTabLayout_tl_iconHeight = 13228;
        public static final int CommonTabLayout_tl_iconMargin = 13229;
        public static final int CommonTabLayout_tl_iconVisible = 13230;
        public static final int CommonTabLayout_tl_iconWidth = 13231;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 13232;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 13233;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 13234;
        public static final int CommonTabLayout_tl_indicator_color = 13235;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 13236;
        public static final int CommonTabLayout_tl_indicator_gravity = 13237;
        public static final int CommonTabLayout_tl_indicator_height = 13238;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 13239;
        public static final int CommonTabLayout_tl_indicator_margin_left = 13240;
        public static final int CommonTabLayout_tl_indicator_margin_right = 13241;
        public static final int CommonTabLayout_tl_indicator_margin_top = 13242;
        public static final int CommonTabLayout_tl_indicator_style = 13243;
        public static final int CommonTabLayout_tl_indicator_width = 13244;
        public static final int CommonTabLayout_tl_tab_padding = 13245;
        public static final int CommonTabLayout_tl_tab_space_equal = 13246;
        public static final int CommonTabLayout_tl_tab_width = 13247;
        public static final int CommonTabLayout_tl_textAllCaps = 13248;
        public static final int CommonTabLayout_tl_textBold = 13249;
        public static final int CommonTabLayout_tl_textSelectColor = 13250;
        public static final int CommonTabLayout_tl_textUnselectColor = 13251;
        public static final int CommonTabLayout_tl_textsize = 13252;
        public static final int CommonTabLayout_tl_underline_color = 13253;
        public static final int CommonTabLayout_tl_underline_gravity = 13254;
        public static final int CommonTabLayout_tl_underline_height = 13255;

        public static final int CompoundButton_android_button = 13256;
        public static final int CompoundButton_buttonCompat = 13257;
        public static final int CompoundButton_buttonTint = 13258;
        public static final int CompoundButton_buttonTintMode = 13259;

        /**
         * Unlike the earlier groups, this group does not start one past CompoundButton's last
         * value, 13259. Its lowest value shown is 13370, on android_orientation. So consecutive
         * numbering across groups holds only where the values show it.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 13383;
        public static final int ConstraintLayout_Layout_android_maxHeight = 13378;
        public static final int ConstraintLayout_Layout_android_maxWidth = 13377;
        public static final int ConstraintLayout_Layout_android_minHeight = 13380;
        public static final int ConstraintLayout_Layout_android_minWidth = 13379;
        /**
         * The android_ entries here take 13370 through 13383 in their own order. orientation is
         * 13370, padding is 13371, and elevation is 13383. The named entries then continue from
         * 13384 in name order.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 13370;
        public static final int ConstraintLayout_Layout_android_padding = 13371;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 13375;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 13382;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 13372;
        public static final int ConstraintLayout_Layout_android_paddingRight = 13374;
        public static final int ConstraintLayout_Layout_android_paddingStart = 13381;
        public static final int ConstraintLayout_Layout_android_paddingTop = 13373;
        public static final int ConstraintLayout_Layout_android_visibility = 13376;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 13384;
        public static final int ConstraintLayout_Layout_barrierDirection = 13385;
        public static final int ConstraintLayout_Layout_barrierMargin = 13386;
        public static final int ConstraintLayout_Layout_chainUseRtl = 13387;
        public static final int ConstraintLayout_Layout_constraintSet = 13388;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 13389;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 13390;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 13391;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 13392;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 13393;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 13394;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 13395;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 13396;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 13397;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 13398;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 13399;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 13400;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 13401;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 13402;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 13403;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 13404;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 13405;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 13406;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 13407;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 13408;
        public static final int ConstraintLayout_Layout_layoutDescription = 13409;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 13410;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 13411;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 13412;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 13413;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 13414;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 13415;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 13416;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 13417;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 13418;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 13419;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 13420;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 13421;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 13422;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 13423;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 13424;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 13425;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 13426;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 13427;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 13428;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 13429;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 13430;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 13431;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 13432;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 13433;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 13434;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 13435;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 13436;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 13437;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 13438;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 13439;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 13440;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 13441;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 13442;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 13443;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 13444;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 13445;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 13446;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 13447;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 13448;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 13449;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 13450;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 13451;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 13452;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 13453;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 13454;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 13455;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 13456;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 13457;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 13458;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 13459;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 13460;

        /**
         * ConstraintLayout_placeholder is a separate group from ConstraintLayout_Layout, and its
         * values continue at 13461 and 13462.
         */
        public static final int ConstraintLayout_placeholder_content = 13461;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 13462;

        /**
         * In ConstraintSet, the android_ values are not consecutive in the lines shown. For
         * example, 13465 and 13479 through 13484 do not appear. Do not assume every value in the
         * range has a field in this listing. Look up an entry by its name.
         */
        public static final int ConstraintSet_android_alpha = 13478;
        public static final int ConstraintSet_android_elevation = 13491;
        /**
         * android_id has 13464, one above android_orientation's 13463, even though the listing
         * puts it several lines later.
         */
        public static final int ConstraintSet_android_id = 13464;
        public static final int ConstraintSet_android_layout_height = 13467;
        public static final int ConstraintSet_android_layout_marginBottom = 13471;
        public static final int ConstraintSet_android_layout_marginEnd = 13489;
        public static final int ConstraintSet_android_layout_marginLeft = 13468;
        public static final int ConstraintSet_android_layout_marginRight = 13470;
        public static final int ConstraintSet_android_layout_marginStart = 13488;
        public static final int ConstraintSet_android_layout_marginTop = 13469;
        public static final int ConstraintSet_android_layout_width = 13466;
        public static final int ConstraintSet_android_maxHeight = 13473;
        public static final int ConstraintSet_android_maxWidth = 13472;
        public static final int ConstraintSet_android_minHeight = 13475;
        public static final int ConstraintSet_android_minWidth = 13474;
        public static final int ConstraintSet_android_orientation = 13463;
        public static final int ConstraintSet_android_pivotX = 13476;
        public static final int ConstraintSet_android_pivotY = 13477;
        /**
         * The rotation entries take 13485 and 13486, which are higher than alpha's 13478. So
         * alphabetical closeness between names says nothing about how close their values are.
         */
        public static final int ConstraintSet_android_rotation = 13485;
        public static final int ConstraintSet_android_rotationX = 13486;
    }
}
