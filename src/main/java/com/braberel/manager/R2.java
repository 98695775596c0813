package com.braberel.manager;

/**
 * Every field here is a static final int set to a literal, so it is a compile-time constant, and
 * Java copies its value into each class that reads it. Changing a value has no effect on callers
 * until they are recompiled as well. Values run contiguously from 12717 to 13047 with no repeats,
 * so each name maps to exactly one number.
 */
public final class R2 {
	/**
	 * Nested and final only as a namespace: it holds no state and nothing creates it, so callers
	 * write R2.styleable.NAME.
	 */
	public static final class styleable {
		/**
		 * Within each prefix, numbers climb one by one in the order the entries are listed, so a
		 * prefix's entries form one unbroken block. For example, the AVLoadingIndicatorView block
		 * runs from 12717 to 12722.
		 */
		public static final int AVLoadingIndicatorView_indicatorColor = 12717;
		public static final int AVLoadingIndicatorView_indicatorName = 12718;
		public static final int AVLoadingIndicatorView_maxHeight = 12719;
		public static final int AVLoadingIndicatorView_maxWidth = 12720;
		public static final int AVLoadingIndicatorView_minHeight = 12721;
		public static final int AVLoadingIndicatorView_minWidth = 12722;
		/**
		 * This value is out of step with its neighbours. It is 12752, one past the last ActionBar
		 * entry (12751), not below the ActionBar block it sits above. Listing order here follows
		 * the names, not the numbers, so don't infer a value from its position.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 12752;
		/**
		 * The ActionBar block runs from 12723 to 12751, and the ActionBarLayout entry above takes
		 * the next number. Inserting a field in the middle of a block would mean renumbering
		 * everything after it to keep the run unbroken.
		 */
		public static final int ActionBar_background = 12723;
		public static final int ActionBar_backgroundSplit = 12724;
		public static final int ActionBar_backgroundStacked = 12725;
		public static final int ActionBar_contentInsetEnd = 12726;
		public static final int ActionBar_contentInsetEndWithActions = 12727;
		public static final int ActionBar_contentInsetLeft = 12728;
		public static final int ActionBar_contentInsetRight = 12729;
		public static final int ActionBar_contentInsetStart = 12730;
		public static final int ActionBar_contentInsetStartWithNavigation = 12731;
		public static final int ActionBar_customNavigationLayout = 12732;
		public static final int ActionBar_displayOptions = 12733;
		public static final int ActionBar_divider = 12734;
		public static final int ActionBar_elevation = 12735;
		public static final int ActionBar_height = 12736;
		public static final int ActionBar_hideOnContentScroll = 12737;
		public static final int ActionBar_homeAsUpIndicator = 12738;
		public static final int ActionBar_homeLayout = 12739;
		public static final int ActionBar_icon = 12740;
		public static final int ActionBar_indeterminateProgressStyle = 12741;
		public static final int ActionBar_itemPadding = 12742;
		public static final int ActionBar_logo = 12743;
		public static final int ActionBar_navigationMode = 12744;
		public static final int ActionBar_popupTheme = 12745;
		public static final int ActionBar_progressBarPadding = 12746;
		public static final int ActionBar_progressBarStyle = 12747;
		public static final int ActionBar_subtitle = 12748;
		public static final int ActionBar_subtitleTextStyle = 12749;
		public static final int ActionBar_title = 12750;
		public static final int ActionBar_titleTextStyle = 12751;
		public static final int ActionMenuItemView_android_minWidth = 12753;
		public static final int ActionMode_background = 12754;
		public static final int ActionMode_backgroundSplit = 12755;
		public static final int ActionMode_closeItemLayout = 12756;
		public static final int ActionMode_height = 12757;
		public static final int ActionMode_subtitleTextStyle = 12758;
		public static final int ActionMode_titleTextStyle = 12759;
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 12760;
		public static final int ActivityChooserView_initialActivityCount = 12761;
		public static final int ActivityNavigator_android_name = 12762;
		public static final int ActivityNavigator_action = 12763;
		public static final int ActivityNavigator_data = 12764;
		public static final int ActivityNavigator_dataPattern = 12765;
		public static final int ActivityNavigator_targetPackage = 12766;
		public static final int AlertDialog_android_layout = 12767;
		public static final int AlertDialog_buttonIconDimen = 12768;
		public static final int AlertDialog_buttonPanelSideLayout = 12769;
		public static final int AlertDialog_listItemLayout = 12770;
		public static final int AlertDialog_listLayout = 12771;
		public static final int AlertDialog_multiChoiceItemLayout = 12772;
		public static final int AlertDialog_showTitle = 12773;
		public static final int AlertDialog_singleChoiceItemLayout = 12774;
		/**
		 * The numbers in this block do not follow the listing order. The last entry, dither, has
		 * the lowest value, 12775, and the others run from 12776 to 12780. Nothing relies on order
		 * in the listing, only on each name's value.
		 */
		public static final int AnimatedStateListDrawableCompat_android_visible = 12776;
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 12777;
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 12778;
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 12779;
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 12780;
		public static final int AnimatedStateListDrawableCompat_android_dither = 12775;
		/**
		 * Item (12781 to 12782) and Transition (12783 to 12786) follow straight after the Compat
		 * block ends at 12780, so these three prefixes share one unbroken run.
		 */
		public static final int AnimatedStateListDrawableItem_android_id = 12781;
		public static final int AnimatedStateListDrawableItem_android_drawable = 12782;
		public static final int AnimatedStateListDrawableTransition_android_drawable = 12783;
		public static final int AnimatedStateListDrawableTransition_android_toId = 12784;
		public static final int AnimatedStateListDrawableTransition_android_fromId = 12785;
		public static final int AnimatedStateListDrawableTransition_android_reversible = 12786;
		/**
		 * These state entries (12795 to 12798) and the Layout entries below (12799 to 12800) come
		 * after the AppBarLayout entries (12787 to 12794) in number, even though they are listed
		 * first.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 12795;
		public static final int AppBarLayoutStates_state_collapsible = 12796;
		public static final int AppBarLayoutStates_state_liftable = 12797;
		public static final int AppBarLayoutStates_state_lifted = 12798;
		public static final int AppBarLayout_Layout_layout_scrollFlags = 12799;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 12800;
		/**
		 * This block starts at 12787, one past the last AnimatedStateListDrawableTransition value
		 * (12786).
		 */
		public static final int AppBarLayout_android_background = 12787;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 12788;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 12789;
		public static final int AppBarLayout_elevation = 12790;
		public static final int AppBarLayout_expanded = 12791;
		public static final int AppBarLayout_liftOnScroll = 12792;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 12793;
		public static final int AppBarLayout_statusBarForeground = 12794;
		public static final int AppCompatImageView_android_src = 12801;
		public static final int AppCompatImageView_srcCompat = 12802;
		public static final int AppCompatImageView_tint = 12803;
		public static final int AppCompatImageView_tintMode = 12804;
		public static final int AppCompatSeekBar_android_thumb = 12805;
		public static final int AppCompatSeekBar_tickMark = 12806;
		public static final int AppCompatSeekBar_tickMarkTint = 12807;
		public static final int AppCompatSeekBar_tickMarkTintMode = 12808;
		public static final int AppCompatTextHelper_android_textAppearance = 12809;
		public static final int AppCompatTextHelper_android_drawableTop = 12810;
		public static final int AppCompatTextHelper_android_drawableBottom = 12811;
		public static final int AppCompatTextHelper_android_drawableLeft = 12812;
		public static final int AppCompatTextHelper_android_drawableRight = 12813;
		public static final int AppCompatTextHelper_android_drawableStart = 12814;
		public static final int AppCompatTextHelper_android_drawableEnd = 12815;
		public static final int AppCompatTextView_android_textAppearance = 12816;
		public static final int AppCompatTextView_autoSizeMaxTextSize = 12817;
		public static final int AppCompatTextView_autoSizeMinTextSize = 12818;
		public static final int AppCompatTextView_autoSizePresetSizes = 12819;
		public static final int AppCompatTextView_autoSizeStepGranularity = 12820;
		public static final int AppCompatTextView_autoSizeTextType = 12821;
		public static final int AppCompatTextView_drawableBottomCompat = 12822;
		public static final int AppCompatTextView_drawableEndCompat = 12823;
		public static final int AppCompatTextView_drawableLeftCompat = 12824;
		public static final int AppCompatTextView_drawableRightCompat = 12825;
		public static final int AppCompatTextView_drawableStartCompat = 12826;
		public static final int AppCompatTextView_drawableTint = 12827;
		public static final int AppCompatTextView_drawableTintMode = 12828;
		public static final int AppCompatTextView_drawableTopCompat = 12829;
		public static final int AppCompatTextView_firstBaselineToTopHeight = 12830;
		public static final int AppCompatTextView_fontFamily = 12831;
		public static final int AppCompatTextView_fontVariationSettings = 12832;
		public static final int AppCompatTextView_lastBaselineToBottomHeight = 12833;
		public static final int AppCompatTextView_lineHeight = 12834;
		public static final int AppCompatTextView_textAllCaps = 12835;
		public static final int AppCompatTextView_textLocale = 12836;
		/**
		 * The AppCompatTheme block is the largest here, running from 12837 to 12961, which is 125
		 * entries in one run. Removing or adding an entry in it shifts every later value unless
		 * the gap is kept.
		 */
		public static final int AppCompatTheme_android_windowIsFloating = 12837;
		public static final int AppCompatTheme_android_windowAnimationStyle = 12838;
		public static final int AppCompatTheme_actionBarDivider = 12839;
		public static final int AppCompatTheme_actionBarItemBackground = 12840;
		public static final int AppCompatTheme_actionBarPopupTheme = 12841;
		public static final int AppCompatTheme_actionBarSize = 12842;
		public static final int AppCompatTheme_actionBarSplitStyle = 12843;
		public static final int AppCompatTheme_actionBarStyle = 12844;
		public static final int AppCompatTheme_actionBarTabBarStyle = 12845;
		public static final int AppCompatTheme_actionBarTabStyle = 12846;
		public static final int AppCompatTheme_actionBarTabTextStyle = 12847;
		public static final int AppCompatTheme_actionBarTheme = 12848;
		public static final int AppCompatTheme_actionBarWidgetTheme = 12849;
		public static final int AppCompatTheme_actionButtonStyle = 12850;
		public static final int AppCompatTheme_actionDropDownStyle = 12851;
		public static final int AppCompatTheme_actionMenuTextAppearance = 12852;
		public static final int AppCompatTheme_actionMenuTextColor = 12853;
		public static final int AppCompatTheme_actionModeBackground = 12854;
		public static final int AppCompatTheme_actionModeCloseButtonStyle = 12855;
		public static final int AppCompatTheme_actionModeCloseDrawable = 12856;
		public static final int AppCompatTheme_actionModeCopyDrawable = 12857;
		public static final int AppCompatTheme_actionModeCutDrawable = 12858;
		public static final int AppCompatTheme_actionModeFindDrawable = 12859;
		public static final int AppCompatTheme_actionModePasteDrawable = 12860;
		public static final int AppCompatTheme_actionModePopupWindowStyle = 12861;
		public static final int AppCompatTheme_actionModeSelectAllDrawable = 12862;
		public static final int AppCompatTheme_actionModeShareDrawable = 12863;
		public static final int AppCompatTheme_actionModeSplitBackground = 12864;
		public static final int AppCompatTheme_actionModeStyle = 12865;
		public static final int AppCompatTheme_actionModeWebSearchDrawable = 12866;
		public static final int AppCompatTheme_actionOverflowButtonStyle = 12867;
		public static final int AppCompatTheme_actionOverflowMenuStyle = 12868;
		public static final int AppCompatTheme_activityChooserViewStyle = 12869;
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = 12870;
		public static final int AppCompatTheme_alertDialogCenterButtons = 12871;
		public static final int AppCompatTheme_alertDialogStyle = 12872;
		public static final int AppCompatTheme_alertDialogTheme = 12873;
		public static final int AppCompatTheme_autoCompleteTextViewStyle = 12874;
		public static final int AppCompatTheme_borderlessButtonStyle = 12875;
		public static final int AppCompatTheme_buttonBarButtonStyle = 12876;
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 12877;
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 12878;
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 12879;
		public static final int AppCompatTheme_buttonBarStyle = 12880;
		public static final int AppCompatTheme_buttonStyle = 12881;
		public static final int AppCompatTheme_buttonStyleSmall = 12882;
		public static final int AppCompatTheme_checkboxStyle = 12883;
		public static final int AppCompatTheme_checkedTextViewStyle = 12884;
		public static final int AppCompatTheme_colorAccent = 12885;
		public static final int AppCompatTheme_colorBackgroundFloating = 12886;
		public static final int AppCompatTheme_colorButtonNormal = 12887;
		public static final int AppCompatTheme_colorControlActivated = 12888;
		public static final int AppCompatTheme_colorControlHighlight = 12889;
		public static final int AppCompatTheme_colorControlNormal = 12890;
		public static final int AppCompatTheme_colorError = 12891;
		public static final int AppCompatTheme_colorPrimary = 12892;
		public static final int AppCompatTheme_colorPrimaryDark = 12893;
		public static final int AppCompatTheme_colorSwitchThumbNormal = 12894;
		public static final int AppCompatTheme_controlBackground = 12895;
		public static final int AppCompatTheme_dialogCornerRadius = 12896;
		public static final int AppCompatTheme_dialogPreferredPadding = 12897;
		public static final int AppCompatTheme_dialogTheme = 12898;
		public static final int AppCompatTheme_dividerHorizontal = 12899;
		public static final int AppCompatTheme_dividerVertical = 12900;
		public static final int AppCompatTheme_dropDownListViewStyle = 12901;
		public static final int AppCompatTheme_dropdownListPreferredItemHeight = 12902;
		public static final int AppCompatTheme_editTextBackground = 12903;
		public static final int AppCompatTheme_editTextColor = 12904;
		public static final int AppCompatTheme_editTextStyle = 12905;
		public static final int AppCompatTheme_homeAsUpIndicator = 12906;
		public static final int AppCompatTheme_imageButtonStyle = 12907;
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = 12908;
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 12909;
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 12910;
		public static final int AppCompatTheme_listDividerAlertDialog = 12911;
		public static final int AppCompatTheme_listMenuViewStyle = 12912;
		public static final int AppCompatTheme_listPopupWindowStyle = 12913;
		public static final int AppCompatTheme_listPreferredItemHeight = 12914;
		public static final int AppCompatTheme_listPreferredItemHeightLarge = 12915;
		public static final int AppCompatTheme_listPreferredItemHeightSmall = 12916;
		public static final int AppCompatTheme_listPreferredItemPaddingEnd = 12917;
		public static final int AppCompatTheme_listPreferredItemPaddingLeft = 12918;
		public static final int AppCompatTheme_listPreferredItemPaddingRight = 12919;
		public static final int AppCompatTheme_listPreferredItemPaddingStart = 12920;
		public static final int AppCompatTheme_panelBackground = 12921;
		public static final int AppCompatTheme_panelMenuListTheme = 12922;
		public static final int AppCompatTheme_panelMenuListWidth = 12923;
		public static final int AppCompatTheme_popupMenuStyle = 12924;
		public static final int AppCompatTheme_popupWindowStyle = 12925;
		public static final int AppCompatTheme_radioButtonStyle = 12926;
		public static final int AppCompatTheme_ratingBarStyle = 12927;
		public static final int AppCompatTheme_ratingBarStyleIndicator = 12928;
		public static final int AppCompatTheme_ratingBarStyleSmall = 12929;
		public static final int AppCompatTheme_searchViewStyle = 12930;
		public static final int AppCompatTheme_seekBarStyle = 12931;
		public static final int AppCompatTheme_selectableItemBackground = 12932;
		public static final int AppCompatTheme_selectableItemBackgroundBorderless = 12933;
		public static final int AppCompatTheme_spinnerDropDownItemStyle = 12934;
		public static final int AppCompatTheme_spinnerStyle = 12935;
		public static final int AppCompatTheme_switchStyle = 12936;
		public static final int AppCompatTheme_textAppearanceLargePopupMenu = 12937;
		public static final int AppCompatTheme_textAppearanceListItem = 12938;
		public static final int AppCompatTheme_textAppearanceListItemSecondary = 12939;
		public static final int AppCompatTheme_textAppearanceListItemSmall = 12940;
		public static final int AppCompatTheme_textAppearancePopupMenuHeader = 12941;
		public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 12942;
		public static final int AppCompatTheme_textAppearanceSearchResultTitle = 12943;
		public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 12944;
		public static final int AppCompatTheme_textColorAlertDialogListItem = 12945;
		public static final int AppCompatTheme_textColorSearchUrl = 12946;
		public static final int AppCompatTheme_toolbarNavigationButtonStyle = 12947;
		public static final int AppCompatTheme_toolbarStyle = 12948;
		public static final int AppCompatTheme_tooltipForegroundColor = 12949;
		public static final int AppCompatTheme_tooltipFrameBackground = 12950;
		public static final int AppCompatTheme_viewInflaterClass = 12951;
		public static final int AppCompatTheme_windowActionBar = 12952;
		public static final int AppCompatTheme_windowActionBarOverlay = 12953;
		public static final int AppCompatTheme_windowActionModeOverlay = 12954;
		public static final int AppCompatTheme_windowFixedHeightMajor = 12955;
		public static final int AppCompatTheme_windowFixedHeightMinor = 12956;
		public static final int AppCompatTheme_windowFixedWidthMajor = 12957;
		public static final int AppCompatTheme_windowFixedWidthMinor = 12958;
		public static final int AppCompatTheme_windowMinWidthMajor = 12959;
		public static final int AppCompatTheme_windowMinWidthMinor = 12960;
		public static final int AppCompatTheme_windowNoTitle = 12961;
		/**
		 * From here the prefixes are listed in rising numeric order again, each block starting one
		 * past the previous block's last value.
		 */
		public static final int AverageImageView_average_number = 12962;
		public static final int AverageImageView_average_ratio = 12963;
		public static final int AverageImageView_average_space = 12964;
		public static final int Badge_backgroundColor = 12965;
		public static final int Badge_badgeGravity = 12966;
		public static final int Badge_badgeTextColor = 12967;
		public static final int Badge_horizontalOffset = 12968;
		public static final int Badge_maxCharacterCount = 12969;
		public static final int Badge_number = 12970;
		public static final int Badge_verticalOffset = 12971;
		public static final int BaseProgressIndicator_android_indeterminate = 12972;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 12973;
		/**
		 * This name repeats the attribute name of AVLoadingIndicatorView_indicatorColor (12717),
		 * but the two constants hold different numbers. Always select by the full constant name,
		 * never by the suffix alone.
		 */
		public static final int BaseProgressIndicator_indicatorColor = 12974;
		public static final int BaseProgressIndicator_minHideDelay = 12975;
		public static final int BaseProgressIndicator_showAnimationBehavior = 12976;
		public static final int BaseProgressIndicator_showDelay = 12977;
		public static final int BaseProgressIndicator_trackColor = 12978;
		public static final int BaseProgressIndicator_trackCornerRadius = 12979;
		public static final int BaseProgressIndicator_trackThickness = 12980;
		public static final int BottomAppBar_backgroundTint = 12981;
		public static final int BottomAppBar_elevation = 12982;
		public static final int BottomAppBar_fabAlignmentMode = 12983;
		public static final int BottomAppBar_fabAnimationMode = 12984;
		public static final int BottomAppBar_fabCradleMargin = 12985;
		public static final int BottomAppBar_fabCradleRoundedCornerRadius = 12986;
		public static final int BottomAppBar_fabCradleVerticalOffset = 12987;
		public static final int BottomAppBar_hideOnScroll = 12988;
		public static final int BottomAppBar_paddingBottomSystemWindowInsets = 12989;
		public static final int BottomAppBar_paddingLeftSystemWindowInsets = 12990;
		public static final int BottomAppBar_paddingRightSystemWindowInsets = 12991;
		public static final int BottomNavigationView_backgroundTint = 12992;
		public static final int BottomNavigationView_elevation = 12993;
		public static final int BottomNavigationView_itemBackground = 12994;
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 12995;
		public static final int BottomNavigationView_itemIconSize = 12996;
		public static final int BottomNavigationView_itemIconTint = 12997;
		public static final int BottomNavigationView_itemRippleColor = 12998;
		public static final int BottomNavigationView_itemTextAppearanceActive = 12999;
		/**
		 * This is where the values cross into five digits (13000). Nothing in this class depends
		 * on a digit count.
		 */
		public static final int BottomNavigationView_itemTextAppearanceInactive = 13000;
		public static final int BottomNavigationView_itemTextColor = 13001;
		public static final int BottomNavigationView_labelVisibilityMode = 13002;
		public static final int BottomNavigationView_menu = 13003;
		/**
		 * The BottomSheetBehavior_Layout block runs from 13004 to 13016 without a break, and
		 * ButtonBarContainerTheme continues at 13017.
		 */
		public static final int BottomSheetBehavior_Layout_android_elevation = 13004;
		public static final int BottomSheetBehavior_Layout_backgroundTint = 13005;
		public static final int BottomSheetBehavior_Layout_behavior_draggable = 13006;
		public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 13007;
		public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 13008;
		public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 13009;
		public static final int BottomSheetBehavior_Layout_behavior_hideable = 13010;
		public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 13011;
		public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 13012;
		public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 13013;
		public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 13014;
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 13015;
		public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 13016;
		public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 13017;
		public static final int ButtonBarContainerTheme_metaButtonBarStyle = 13018;
		public static final int ButtonBarLayout_allowStacking = 13019;
		public static final int CalendarLayout_calendar_content_view_id = 13020;
		public static final int CalendarLayout_calendar_show_mode = 13021;
		public static final int CalendarLayout_default_status = 13022;
		public static final int CalendarLayout_gesture_mode = 13023;
		/**
		 * The CalendarView block runs from 13024 to 13047 and ends the class, so 13047 is the
		 * highest value defined here. New entries placed after it would keep the run unbroken.
		 */
		public static final int CalendarView_calendar_height = 13024;
		public static final int CalendarView_calendar_match_parent = 13025;
		public static final int CalendarView_calendar_padding = 13026;
		public static final int CalendarView_current_day_lunar_text_color = 13027;
		public static final int CalendarView_current_day_text_color = 13028;
		public static final int CalendarView_current_month_lunar_text_color = 13029;
		public static final int CalendarView_current_month_text_color = 13030;
		public static final int CalendarView_day_text_size = 13031;
		public static final int CalendarView_lunar_text_size = 13032;
		public static final int CalendarView_max_multi_select_size = 13033;
		public static final int CalendarView_max_select_range = 13034;
		public static final int CalendarView_max_year = 13035;
		public static final int CalendarView_max_year_day = 13036;
		public static final int CalendarView_max_year_month = 13037;
		public static final int CalendarView_min_select_range = 13038;
		public static final int CalendarView_min_year = 13039;
		public static final int CalendarView_min_year_day = 13040;
		public static final int CalendarView_min_year_month = 13041;
		public static final int CalendarView_month_view = 13042;
		public static final int CalendarView_month_view_auto_select_day = 13043;
		public static final int CalendarView_month_view_scrollable = 13044;
		public static final int CalendarView_month_view_show_mode = 13045;
		public static final int CalendarView_other_month_lunar_text_color = 13046;
		public static final int CalendarView_other_month_text_color = 13047;
	}
}
