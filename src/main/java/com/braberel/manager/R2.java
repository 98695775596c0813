/*
 * Holds only int constants, sorted into nested classes by kind, with no methods, no mutable state
 * and no order of calls. Each constant is public static final with a literal value, so Java treats
 * it as a constant variable: a class that reads one gets the number copied into it when that class
 * is compiled, and a changed value here reaches that class only after it is recompiled too. In the
 * shown code the number ranges of the nested classes do not overlap and rise in the alphabetical
 * order of the class names, from attr starting at 164 to styleable ending at 15171, not in the
 * order the classes are declared. Inside a class the declaration order often differs from the
 * numeric order, so any value has to be taken by name, never worked out from a neighbour.
 */
package com.braberel.manager;

/**
 * Final, with nothing but nested classes, so callers read values as R2.kind.name without an
 * instance. The nesting lets the same word serve two roles: R2.attr.layout is the int 809, while
 * R2.layout is a whole class of layout numbers.
 */
public final class R2 {
	/**
	 * Names join an owner prefix and an attribute with an underscore. The same attribute under two
	 * owners gets two numbers: indicatorColor is 12717 under AVLoadingIndicatorView but 12974
	 * under BaseProgressIndicator, so code must use the constant of the owner it reads. Values
	 * here come in three runs that do not overlap: decimal 12717 to 13491, hex 0x3956 (14678) to
	 * 0x3aa4 (15012), then decimal again from 15013.
	 */
	public static final class styleable {
		/**
		 * The AVLoadingIndicatorView group takes 12717 to 12722, the lowest numbers in styleable,
		 * in alphabetical order of attribute name.
		 */
		public static final int AVLoadingIndicatorView_indicatorColor = 12717;
		public static final int AVLoadingIndicatorView_indicatorName = 12718;
		public static final int AVLoadingIndicatorView_maxHeight = 12719;
		public static final int AVLoadingIndicatorView_maxWidth = 12720;
		public static final int AVLoadingIndicatorView_minHeight = 12721;
		public static final int AVLoadingIndicatorView_minWidth = 12722;
		/**
		 * Declared before the ActionBar_ group but numbered 12752, one above
		 * ActionBar_titleTextStyle at 12751. An owner name that extends another (ActionBar to
		 * ActionBarLayout) is numbered after the shorter one's whole group.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 12752;
		/**
		 * The ActionBar_ group runs from 12723 here to 12751 at titleTextStyle, one step per
		 * attribute in alphabetical order.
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
		/**
		 * 12753 falls between ActionBarLayout at 12752 and the ActionMode group starting at 12754,
		 * so single-entry owners still take their own slot in the owner order.
		 */
		public static final int ActionMenuItemView_android_minWidth = 12753;
		/**
		 * ActionMode runs 12754 to 12759. ActionMode_background (12754) and ActionBar_background
		 * (12723) are separate constants for the same attribute word.
		 */
		public static final int ActionMode_background = 12754;
		public static final int ActionMode_backgroundSplit = 12755;
		public static final int ActionMode_closeItemLayout = 12756;
		public static final int ActionMode_height = 12757;
		public static final int ActionMode_subtitleTextStyle = 12758;
		public static final int ActionMode_titleTextStyle = 12759;
		/**
		 * ActivityChooserView takes 12760 and 12761 and ActivityNavigator starts at 12762, so
		 * these owners sit back to back.
		 */
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 12760;
		public static final int ActivityChooserView_initialActivityCount = 12761;
		/**
		 * android_name is 12762, the lowest of its group, although "action" would sort before it.
		 * In the groups here, android_-prefixed attributes take the lowest numbers of their owner,
		 * ahead of the alphabetical run.
		 */
		public static final int ActivityNavigator_android_name = 12762;
		public static final int ActivityNavigator_action = 12763;
		public static final int ActivityNavigator_data = 12764;
		public static final int ActivityNavigator_dataPattern = 12765;
		public static final int ActivityNavigator_targetPackage = 12766;
		/**
		 * AlertDialog_android_layout is 12767, the group's first slot, before buttonIconDimen at
		 * 12768. The group ends at 12774.
		 */
		public static final int AlertDialog_android_layout = 12767;
		public static final int AlertDialog_buttonIconDimen = 12768;
		public static final int AlertDialog_buttonPanelSideLayout = 12769;
		public static final int AlertDialog_listItemLayout = 12770;
		public static final int AlertDialog_listLayout = 12771;
		public static final int AlertDialog_multiChoiceItemLayout = 12772;
		public static final int AlertDialog_showTitle = 12773;
		public static final int AlertDialog_singleChoiceItemLayout = 12774;
		/**
		 * Declared first but numbered 12776. The lowest of this group is android_dither at 12775,
		 * declared last, so the order here is visible, variablePadding, constantSize,
		 * enterFadeDuration, exitFadeDuration after dither, not the written order.
		 */
		public static final int AnimatedStateListDrawableCompat_android_visible = 12776;
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 12777;
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 12778;
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 12779;
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 12780;
		/**
		 * At 12775 this is the group's lowest value. The same dither, visible, variablePadding,
		 * constantSize, enterFade, exitFade order shows up again for StateListDrawable in the hex
		 * run.
		 */
		public static final int AnimatedStateListDrawableCompat_android_dither = 12775;
		/**
		 * The Item group takes 12781 (android_id) and 12782 (android_drawable), straight after the
		 * Compat group ends at 12780.
		 */
		public static final int AnimatedStateListDrawableItem_android_id = 12781;
		public static final int AnimatedStateListDrawableItem_android_drawable = 12782;
		/**
		 * Numbered drawable 12783, toId 12784, fromId 12785, reversible 12786. Even within
		 * android_ entries the numbers do not follow alphabetical order, since fromId would sort
		 * before toId.
		 */
		public static final int AnimatedStateListDrawableTransition_android_drawable = 12783;
		public static final int AnimatedStateListDrawableTransition_android_toId = 12784;
		public static final int AnimatedStateListDrawableTransition_android_fromId = 12785;
		public static final int AnimatedStateListDrawableTransition_android_reversible = 12786;
		/**
		 * Declared first, AppBarLayoutStates takes 12795 to 12798. That is after the AppBarLayout_
		 * entries (12787 to 12794) and before AppBarLayout_Layout_ (12799 to 12800), so the three
		 * owners are ordered AppBarLayout, AppBarLayoutStates, AppBarLayout_Layout.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 12795;
		public static final int AppBarLayoutStates_state_collapsible = 12796;
		public static final int AppBarLayoutStates_state_liftable = 12797;
		public static final int AppBarLayoutStates_state_lifted = 12798;
		/**
		 * AppBarLayout_Layout_layout_scrollFlags at 12799 comes right after
		 * AppBarLayoutStates_state_lifted at 12798.
		 */
		public static final int AppBarLayout_Layout_layout_scrollFlags = 12799;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 12800;
		/**
		 * The three android_ attributes take 12787 to 12789. elevation follows at 12790 and starts
		 * the alphabetical run that ends at statusBarForeground, 12794.
		 */
		public static final int AppBarLayout_android_background = 12787;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 12788;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 12789;
		/**
		 * AppBarLayout_elevation (12790), BottomAppBar_elevation (12982) and
		 * BottomNavigationView_elevation (12993) are three different numbers. A lookup has to use
		 * the owner's own constant.
		 */
		public static final int AppBarLayout_elevation = 12790;
		public static final int AppBarLayout_expanded = 12791;
		public static final int AppBarLayout_liftOnScroll = 12792;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 12793;
		public static final int AppBarLayout_statusBarForeground = 12794;
		/**
		 * AppCompatImageView runs 12801 to 12804, with android_src first, then srcCompat, tint and
		 * tintMode.
		 */
		public static final int AppCompatImageView_android_src = 12801;
		public static final int AppCompatImageView_srcCompat = 12802;
		public static final int AppCompatImageView_tint = 12803;
		public static final int AppCompatImageView_tintMode = 12804;
		/**
		 * AppCompatSeekBar takes 12805 to 12808, with android_thumb first and the tickMark
		 * attributes after.
		 */
		public static final int AppCompatSeekBar_android_thumb = 12805;
		public static final int AppCompatSeekBar_tickMark = 12806;
		public static final int AppCompatSeekBar_tickMarkTint = 12807;
		public static final int AppCompatSeekBar_tickMarkTintMode = 12808;
		/**
		 * Every attribute of AppCompatTextHelper is android_-prefixed, numbered 12809 to 12815 as
		 * textAppearance, drawableTop, drawableBottom, drawableLeft, drawableRight, drawableStart,
		 * drawableEnd. That order is not alphabetical.
		 */
		public static final int AppCompatTextHelper_android_textAppearance = 12809;
		public static final int AppCompatTextHelper_android_drawableTop = 12810;
		public static final int AppCompatTextHelper_android_drawableBottom = 12811;
		public static final int AppCompatTextHelper_android_drawableLeft = 12812;
		public static final int AppCompatTextHelper_android_drawableRight = 12813;
		public static final int AppCompatTextHelper_android_drawableStart = 12814;
		public static final int AppCompatTextHelper_android_drawableEnd = 12815;
		/**
		 * android_textAppearance is 12816, below autoSizeMaxTextSize at 12817. This owner runs to
		 * textLocale at 12836.
		 */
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
		/**
		 * AppCompatTextView_fontFamily (12831) differs from TextAppearance_fontFamily at 0x3a5f
		 * (14943) and TextAppearance_android_fontFamily at 0x3a5d (14941).
		 */
		public static final int AppCompatTextView_fontFamily = 12831;
		public static final int AppCompatTextView_fontVariationSettings = 12832;
		public static final int AppCompatTextView_lastBaselineToBottomHeight = 12833;
		public static final int AppCompatTextView_lineHeight = 12834;
		public static final int AppCompatTextView_textAllCaps = 12835;
		public static final int AppCompatTextView_textLocale = 12836;
		/**
		 * The two android_ window attributes take 12837 and 12838. actionBarDivider then starts
		 * the alphabetical run that ends at windowNoTitle, 12961.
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
		/**
		 * AppCompatTheme_actionButtonStyle at 12850 and attr.actionButtonStyle at 192 are separate
		 * constants in separate nested classes, despite the shared attribute word.
		 */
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
		/**
		 * colorAccent here is 12885, while attr.colorAccent is 420. Swapping one class's constant
		 * for the other's gives an unrelated number.
		 */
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
		/**
		 * The window* attributes take the last slots of AppCompatTheme, 12952 to 12961.
		 */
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
		 * AverageImageView takes 12962 to 12964, straight after AppCompatTheme_windowNoTitle at
		 * 12961.
		 */
		public static final int AverageImageView_average_number = 12962;
		public static final int AverageImageView_average_ratio = 12963;
		public static final int AverageImageView_average_space = 12964;
		/**
		 * Badge runs 12965 to 12971. Badge_backgroundColor (12965) and attr.backgroundColor (270)
		 * are not interchangeable.
		 */
		public static final int Badge_backgroundColor = 12965;
		public static final int Badge_badgeGravity = 12966;
		public static final int Badge_badgeTextColor = 12967;
		public static final int Badge_horizontalOffset = 12968;
		public static final int Badge_maxCharacterCount = 12969;
		public static final int Badge_number = 12970;
		public static final int Badge_verticalOffset = 12971;
		/**
		 * android_indeterminate is 12972, the first of this owner. indicatorColor two lines down
		 * is 12974, not the 12717 of AVLoadingIndicatorView.
		 */
		public static final int BaseProgressIndicator_android_indeterminate = 12972;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 12973;
		public static final int BaseProgressIndicator_indicatorColor = 12974;
		public static final int BaseProgressIndicator_minHideDelay = 12975;
		public static final int BaseProgressIndicator_showAnimationBehavior = 12976;
		public static final int BaseProgressIndicator_showDelay = 12977;
		public static final int BaseProgressIndicator_trackColor = 12978;
		public static final int BaseProgressIndicator_trackCornerRadius = 12979;
		public static final int BaseProgressIndicator_trackThickness = 12980;
		/**
		 * BottomAppBar runs 12981 to 12991, alphabetical from backgroundTint to
		 * paddingRightSystemWindowInsets.
		 */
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
		/**
		 * BottomNavigationView takes 12992 to 13003, ending at menu.
		 */
		public static final int BottomNavigationView_backgroundTint = 12992;
		public static final int BottomNavigationView_elevation = 12993;
		public static final int BottomNavigationView_itemBackground = 12994;
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 12995;
		public static final int BottomNavigationView_itemIconSize = 12996;
		public static final int BottomNavigationView_itemIconTint = 12997;
		public static final int BottomNavigationView_itemRippleColor = 12998;
		public static final int BottomNavigationView_itemTextAppearanceActive = 12999;
		public static final int BottomNavigationView_itemTextAppearanceInactive = 13000;
		public static final int BottomNavigationView_itemTextColor = 13001;
		public static final int BottomNavigationView_labelVisibilityMode = 13002;
		public static final int BottomNavigationView_menu = 13003;
		/**
		 * BottomSheetBehavior_Layout runs 13004 to 13016. Its one android_ attribute, elevation,
		 * takes the first slot before backgroundTint at 13005.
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
		/**
		 * The two ButtonBarContainerTheme constants are 13017 and 13018.
		 * ButtonBarLayout_allowStacking then takes 13019 on its own.
		 */
		public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 13017;
		public static final int ButtonBarContainerTheme_metaButtonBarStyle = 13018;
		public static final int ButtonBarLayout_allowStacking = 13019;
		/**
		 * CalendarLayout takes 13020 to 13023. Its attribute names are lower case with underscores
		 * and still run in alphabetical order.
		 */
		public static final int CalendarLayout_calendar_content_view_id = 13020;
		public static final int CalendarLayout_calendar_show_mode = 13021;
		public static final int CalendarLayout_default_status = 13022;
		public static final int CalendarLayout_gesture_mode = 13023;
		/**
		 * CalendarView runs from 13024 here to year_view_week_text_size at 13083. Among the
		 * calendar_ names, calendar_height 13024 comes before calendar_match_parent 13025 by plain
		 * alphabetical order.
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
		/**
		 * max_multi_select_size 13033, max_select_range 13034 and max_year 13035 run in
		 * alphabetical order, not grouped by meaning. A neighbour's number says nothing about
		 * which setting it holds.
		 */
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
        /**
         * This CalendarView group carries on numbering one per entry: scheme_lunar_text_color at
         * 13048 follows other_month_text_color at 13047 two lines above.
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
        /**
         * The year_view_ attributes take 13067 to 13083, with the bare year_view first because it
         * is the shortest name with that prefix.
         */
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
         * CardView_android_minHeight (13085) is declared before minWidth but numbered one above
         * it. minWidth at 13084 is the lowest CardView value.
         */
        public static final int CardView_android_minHeight = 13085;
        public static final int CardView_android_minWidth = 13084;
        /**
         * cardBackgroundColor at 13086 begins the non-android run, which ends with
         * contentPaddingTop at 13096.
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
         * The seven android_ Chip attributes take 13097 to 13103 in this order: textAppearance
         * 13097, textSize 13098, textColor 13099, ellipsize 13100, maxWidth 13101, text 13102,
         * checkable 13103. Declared alphabetically, they are numbered in another order, so
         * android_checkable, written first, holds the highest of the seven.
         */
        public static final int Chip_android_checkable = 13103;
        public static final int Chip_android_ellipsize = 13100;
        public static final int Chip_android_maxWidth = 13101;
        public static final int Chip_android_text = 13102;
        public static final int Chip_android_textAppearance = 13097;
        public static final int Chip_android_textColor = 13099;
        public static final int Chip_android_textSize = 13098;
        /**
         * checkedIcon at 13104 starts the alphabetical run that ends at Chip_textStartPadding,
         * 13138.
         */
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
         * ChipGroup takes 13139 to 13145, one above Chip_textStartPadding at 13138. This repeats
         * the rule that an extended owner name (Chip to ChipGroup) comes after the shorter one's
         * whole group.
         */
        public static final int ChipGroup_checkedChip = 13139;
        public static final int ChipGroup_chipSpacing = 13140;
        public static final int ChipGroup_chipSpacingHorizontal = 13141;
        public static final int ChipGroup_chipSpacingVertical = 13142;
        public static final int ChipGroup_selectionRequired = 13143;
        public static final int ChipGroup_singleLine = 13144;
        public static final int ChipGroup_singleSelection = 13145;

        /**
         * Both border_color (13146) and civ_border_color (13149) exist under this owner with
         * different numbers. Code has to use the exact one matching the attribute it reads.
         */
        public static final int CircleImageView_border_color = 13146;
        public static final int CircleImageView_border_overlay = 13147;
        public static final int CircleImageView_border_width = 13148;
        public static final int CircleImageView_civ_border_color = 13149;
        public static final int CircleImageView_civ_border_overlay = 13150;
        public static final int CircleImageView_civ_border_width = 13151;
        public static final int CircleImageView_civ_circle_background_color = 13152;
        public static final int CircleImageView_civ_fill_color = 13153;

        /**
         * CircleProgressBar runs 13154 to 13166, and every name carries the mlpb_ prefix as
         * written.
         */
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

        /**
         * CircleTextImageView runs 13167 to 13174. Its citv_ attributes are distinct from
         * CircleImageView's civ_ ones above.
         */
        public static final int CircleTextImageView_citv_border_color = 13167;
        public static final int CircleTextImageView_citv_border_overlay = 13168;
        public static final int CircleTextImageView_citv_border_width = 13169;
        public static final int CircleTextImageView_citv_fill_color = 13170;
        public static final int CircleTextImageView_citv_text_color = 13171;
        public static final int CircleTextImageView_citv_text_padding = 13172;
        public static final int CircleTextImageView_citv_text_size = 13173;
        public static final int CircleTextImageView_citv_text_text = 13174;

        /**
         * CircularProgressIndicator takes 13175 to 13177.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 13175;
        public static final int CircularProgressIndicator_indicatorInset = 13176;
        public static final int CircularProgressIndicator_indicatorSize = 13177;

        /**
         * ClassicsFooter runs 13178 to 13195. Its srlAccentColor at 13178 is a different number
         * from SmartRefreshLayout_srlAccentColor at 0x39ba, which is 14778.
         */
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

        /**
         * ClearEditText has one attribute, at 13196.
         */
        public static final int ClearEditText_iconClear = 13196;

        /**
         * ClockFaceView takes 13197 and 13198, and ClockHandView follows with 13199 to 13201.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 13197;
        public static final int ClockFaceView_clockNumberTextColor = 13198;

        public static final int ClockHandView_clockHandColor = 13199;
        public static final int ClockHandView_materialCircleRadius = 13200;
        public static final int ClockHandView_selectorSize = 13201;

        /**
         * CollapsingToolbarLayout runs 13202 to 13218. Its title at 13216 differs from
         * ActionBar_title (12750) and Toolbar_title (15035).
         */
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
         * CollapsingToolbarLayout_Layout takes 13219 and 13220, right after
         * CollapsingToolbarLayout_toolbarId at 13218.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 13219;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 13220;

        /**
         * Written first, alpha holds the group's top value, 13223. The android_ pair below is
         * numbered lower: android_color 13221, then android_alpha 13222.
         */
        public static final int ColorStateListItem_alpha = 13223;
        public static final int ColorStateListItem_android_alpha = 13222;
        public static final int ColorStateListItem_android_color = 13221;

        /**
         * CommonTabLayout runs 13224 to 13255. The tl_ attribute names recur under
         * SlidingTabLayout and TabLayoutStyle with other numbers: tl_indicator_color is 13235
         * here, 0x39a2 (14754) under SlidingTabLayout and 0x3a4b (14923) under TabLayoutStyle.
         */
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

        /**
         * CompoundButton takes 13256 to 13259, with android_button first.
         */
        public static final int CompoundButton_android_button = 13256;
        public static final int CompoundButton_buttonCompat = 13257;
        public static final int CompoundButton_buttonTint = 13258;
        public static final int CompoundButton_buttonTintMode = 13259;

        /**
         * The fourteen android_ entries take 13370 to 13383 in this order: orientation, padding,
         * paddingLeft, paddingTop, paddingRight, paddingBottom, visibility, maxWidth, maxHeight,
         * minWidth, minHeight, paddingStart, paddingEnd, elevation. Written alphabetically, they
         * start with elevation, which holds the highest of them, 13383.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 13383;
        public static final int ConstraintLayout_Layout_android_maxHeight = 13378;
        public static final int ConstraintLayout_Layout_android_maxWidth = 13377;
        public static final int ConstraintLayout_Layout_android_minHeight = 13380;
        public static final int ConstraintLayout_Layout_android_minWidth = 13379;
        public static final int ConstraintLayout_Layout_android_orientation = 13370;
        public static final int ConstraintLayout_Layout_android_padding = 13371;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 13375;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 13382;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 13372;
        public static final int ConstraintLayout_Layout_android_paddingRight = 13374;
        public static final int ConstraintLayout_Layout_android_paddingStart = 13381;
        public static final int ConstraintLayout_Layout_android_paddingTop = 13373;
        public static final int ConstraintLayout_Layout_android_visibility = 13376;
        /**
         * barrierAllowsGoneWidgets at 13384 begins the alphabetical run, one above
         * android_elevation at 13383, and the run ends with layout_optimizationLevel at 13460.
         */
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
        /**
         * ConstraintLayout_Layout_layout_constrainedHeight is 13410, while
         * attr.layout_constrainedHeight is 819. The two nested classes number the same attribute
         * word independently.
         */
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
         * The two placeholder entries take 13461 and 13462, after
         * ConstraintLayout_Layout_layout_optimizationLevel at 13460.
         */
        public static final int ConstraintLayout_placeholder_content = 13461;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 13462;

        /**
         * ConstraintSet numbering starts at android_orientation, 13463, written well below. Next
         * come android_id 13464, layout_width 13466, layout_height 13467, then the margins from
         * marginLeft 13468. Declared alphabetically, alpha here holds 13478.
         */
        public static final int ConstraintSet_android_alpha = 13478;
        public static final int ConstraintSet_android_elevation = 13491;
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
        /**
         * At 13463 this is the lowest ConstraintSet value, even though it is written sixteenth in
         * the group.
         */
        public static final int ConstraintSet_android_orientation = 13463;
        public static final int ConstraintSet_android_pivotX = 13476;
        public static final int ConstraintSet_android_pivotY = 13477;
        /**
         * rotation is 13485 and rotationX 13486. This last decimal entry is followed by the hex
         * run.
         */
        public static final int ConstraintSet_android_rotation = 13485;
        public static final int ConstraintSet_android_rotationX = 13486;
		/**
		 * The hex run starts here: 0x3956 is the int 14678. Hex and decimal literals give the same
		 * int type, so comparisons and switch labels go by value, not by how the number is
		 * spelled.
		 */
		public static final int ShapeAppearance_cornerFamily = 0x3956;
		public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x3957;
		public static final int ShapeAppearance_cornerFamilyBottomRight = 0x3958;
		public static final int ShapeAppearance_cornerFamilyTopLeft = 0x3959;
		public static final int ShapeAppearance_cornerFamilyTopRight = 0x395a;
		public static final int ShapeAppearance_cornerSize = 0x395b;
		public static final int ShapeAppearance_cornerSizeBottomLeft = 0x395c;
		public static final int ShapeAppearance_cornerSizeBottomRight = 0x395d;
		public static final int ShapeAppearance_cornerSizeTopLeft = 0x395e;
		public static final int ShapeAppearance_cornerSizeTopRight = 0x395f;

		/**
		 * ShapeableImageView starts at 0x3960 (14688), one above
		 * ShapeAppearance_cornerSizeTopRight at 0x395f (14687), and ends at 0x396a (14698).
		 */
		public static final int ShapeableImageView_contentPadding = 0x3960;
		public static final int ShapeableImageView_contentPaddingBottom = 0x3961;
		public static final int ShapeableImageView_contentPaddingEnd = 0x3962;
		public static final int ShapeableImageView_contentPaddingLeft = 0x3963;
		public static final int ShapeableImageView_contentPaddingRight = 0x3964;
		public static final int ShapeableImageView_contentPaddingStart = 0x3965;
		public static final int ShapeableImageView_contentPaddingTop = 0x3966;
		/**
		 * ShapeableImageView_shapeAppearance (0x3967, 14685 plus 0, i.e. 14695) is not the same
		 * constant as Chip_shapeAppearance (13134) or TextInputLayout_shapeAppearance (0x3a99).
		 */
		public static final int ShapeableImageView_shapeAppearance = 0x3967;
		public static final int ShapeableImageView_shapeAppearanceOverlay = 0x3968;
		public static final int ShapeableImageView_strokeColor = 0x3969;
		public static final int ShapeableImageView_strokeWidth = 0x396a;

		/**
		 * ShareView runs from 0x396b (14699) to 0x3975 (14709), one slot per attribute in
		 * alphabetical order.
		 */
		public static final int ShareView_msg_icon = 0x396b;
		public static final int ShareView_msg_tx = 0x396c;
		public static final int ShareView_need_mis_msg = 0x396d;
		public static final int ShareView_qq_icon = 0x396e;
		public static final int ShareView_qq_tx = 0x396f;
		public static final int ShareView_share_tx_color = 0x3970;
		public static final int ShareView_share_wx_circle = 0x3971;
		public static final int ShareView_weixin_icon = 0x3972;
		public static final int ShareView_weixin_tx = 0x3973;
		public static final int ShareView_wx_circle_icon = 0x3974;
		public static final int ShareView_wx_circle_tx = 0x3975;

		/**
		 * SimpleRatingBar takes 0x3976 (14710) to 0x3988 (14728). Its srb_ names are used as
		 * written.
		 */
		public static final int SimpleRatingBar_srb_backgroundColor = 0x3976;
		public static final int SimpleRatingBar_srb_borderColor = 0x3977;
		public static final int SimpleRatingBar_srb_drawBorderEnabled = 0x3978;
		public static final int SimpleRatingBar_srb_fillColor = 0x3979;
		public static final int SimpleRatingBar_srb_gravity = 0x397a;
		public static final int SimpleRatingBar_srb_isIndicator = 0x397b;
		public static final int SimpleRatingBar_srb_maxStarSize = 0x397c;
		public static final int SimpleRatingBar_srb_numberOfStars = 0x397d;
		public static final int SimpleRatingBar_srb_pressedBackgroundColor = 0x397e;
		public static final int SimpleRatingBar_srb_pressedBorderColor = 0x397f;
		public static final int SimpleRatingBar_srb_pressedFillColor = 0x3980;
		public static final int SimpleRatingBar_srb_pressedStarBackgroundColor = 0x3981;
		public static final int SimpleRatingBar_srb_rating = 0x3982;
		public static final int SimpleRatingBar_srb_starBackgroundColor = 0x3983;
		public static final int SimpleRatingBar_srb_starBorderWidth = 0x3984;
		public static final int SimpleRatingBar_srb_starCornerRadius = 0x3985;
		public static final int SimpleRatingBar_srb_starSize = 0x3986;
		public static final int SimpleRatingBar_srb_starsSeparation = 0x3987;
		public static final int SimpleRatingBar_srb_stepSize = 0x3988;

		/**
		 * Slider's android_ entries take 0x3989 to 0x398d (14729 to 14733): enabled 14729, value
		 * 14730, stepSize 14731, valueFrom 14732, valueTo 14733. So stepSize, written above value,
		 * holds the larger number.
		 */
		public static final int Slider_android_enabled = 0x3989;
		public static final int Slider_android_stepSize = 0x398b;
		public static final int Slider_android_value = 0x398a;
		public static final int Slider_android_valueFrom = 0x398c;
		public static final int Slider_android_valueTo = 0x398d;
		/**
		 * haloColor at 0x398e (14734) starts Slider's alphabetical run, which ends with
		 * trackHeight at 0x399e (14750).
		 */
		public static final int Slider_haloColor = 0x398e;
		public static final int Slider_haloRadius = 0x398f;
		public static final int Slider_labelBehavior = 0x3990;
		public static final int Slider_labelStyle = 0x3991;
		public static final int Slider_thumbColor = 0x3992;
		public static final int Slider_thumbElevation = 0x3993;
		public static final int Slider_thumbRadius = 0x3994;
		public static final int Slider_thumbStrokeColor = 0x3995;
		public static final int Slider_thumbStrokeWidth = 0x3996;
		public static final int Slider_tickColor = 0x3997;
		public static final int Slider_tickColorActive = 0x3998;
		public static final int Slider_tickColorInactive = 0x3999;
		public static final int Slider_tickVisible = 0x399a;
		/**
		 * Slider_trackColor at 0x399b (14747) differs from BaseProgressIndicator_trackColor at
		 * 12978.
		 */
		public static final int Slider_trackColor = 0x399b;
		public static final int Slider_trackColorActive = 0x399c;
		public static final int Slider_trackColorInactive = 0x399d;
		public static final int Slider_trackHeight = 0x399e;

		/**
		 * SlidingTabLayout runs from 0x399f (14751) to 0x39b7 (14775). Its tl_ constants are
		 * separate from the CommonTabLayout and TabLayoutStyle ones with matching suffixes.
		 */
		public static final int SlidingTabLayout_tl_divider_color = 0x399f;
		public static final int SlidingTabLayout_tl_divider_padding = 0x39a0;
		public static final int SlidingTabLayout_tl_divider_width = 0x39a1;
		public static final int SlidingTabLayout_tl_indicator_color = 0x39a2;
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 0x39a3;
		public static final int SlidingTabLayout_tl_indicator_gravity = 0x39a4;
		public static final int SlidingTabLayout_tl_indicator_height = 0x39a5;
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 0x39a6;
		public static final int SlidingTabLayout_tl_indicator_margin_left = 0x39a7;
		public static final int SlidingTabLayout_tl_indicator_margin_right = 0x39a8;
		public static final int SlidingTabLayout_tl_indicator_margin_top = 0x39a9;
		public static final int SlidingTabLayout_tl_indicator_style = 0x39aa;
		public static final int SlidingTabLayout_tl_indicator_width = 0x39ab;
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 0x39ac;
		public static final int SlidingTabLayout_tl_tab_padding = 0x39ad;
		public static final int SlidingTabLayout_tl_tab_space_equal = 0x39ae;
		public static final int SlidingTabLayout_tl_tab_width = 0x39af;
		public static final int SlidingTabLayout_tl_textAllCaps = 0x39b0;
		public static final int SlidingTabLayout_tl_textBold = 0x39b1;
		public static final int SlidingTabLayout_tl_textSelectColor = 0x39b2;
		public static final int SlidingTabLayout_tl_textUnselectColor = 0x39b3;
		public static final int SlidingTabLayout_tl_textsize = 0x39b4;
		public static final int SlidingTabLayout_tl_underline_color = 0x39b5;
		public static final int SlidingTabLayout_tl_underline_gravity = 0x39b6;
		public static final int SlidingTabLayout_tl_underline_height = 0x39b7;

		/**
		 * SmartRefreshLayout starts with its two android_ attributes at 0x39b8 (14776) and 0x39b9
		 * (14777). srlAccentColor follows at 0x39ba (14778), and the run ends with
		 * srlReboundDuration at 0x39dc (14812).
		 */
		public static final int SmartRefreshLayout_android_clipChildren = 0x39b8;
		public static final int SmartRefreshLayout_android_clipToPadding = 0x39b9;
		public static final int SmartRefreshLayout_srlAccentColor = 0x39ba;
		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 0x39bb;
		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x39bc;
		public static final int SmartRefreshLayout_srlDragRate = 0x39bd;
		public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 0x39be;
		public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x39bf;
		public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x39c0;
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x39c1;
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0x39c2;
		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x39c3;
		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x39c4;
		public static final int SmartRefreshLayout_srlEnableLoadMore = 0x39c5;
		public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x39c6;
		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x39c7;
		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x39c8;
		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x39c9;
		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x39ca;
		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x39cb;
		public static final int SmartRefreshLayout_srlEnableRefresh = 0x39cc;
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x39cd;
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x39ce;
		/**
		 * srlFixedFooterViewId (0x39cf) and srlFixedHeaderViewId (0x39d0) are one apart because
		 * Footer sorts before Header, not because they are paired.
		 */
		public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x39cf;
		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x39d0;
		public static final int SmartRefreshLayout_srlFooterHeight = 0x39d1;
		public static final int SmartRefreshLayout_srlFooterInsetStart = 0x39d2;
		public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x39d3;
		public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x39d4;
		public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x39d5;
		public static final int SmartRefreshLayout_srlHeaderHeight = 0x39d6;
		public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x39d7;
		public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x39d8;
		public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x39d9;
		public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x39da;
		public static final int SmartRefreshLayout_srlPrimaryColor = 0x39db;
		public static final int SmartRefreshLayout_srlReboundDuration = 0x39dc;

		/**
		 * SmartRefreshLayout_Layout takes 0x39dd (14813) and 0x39de (14814), straight after
		 * srlReboundDuration. attr.layout_srlBackgroundColor, at 883, is a different constant.
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x39dd;
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x39de;

		/**
		 * Snackbar takes 0x39df to 0x39e1 (14815 to 14817), and SnackbarLayout comes right after.
		 */
		public static final int Snackbar_snackbarButtonStyle = 0x39df;
		public static final int Snackbar_snackbarStyle = 0x39e0;
		public static final int Snackbar_snackbarTextViewStyle = 0x39e1;

		/**
		 * Written first, actionTextColorAlpha is 0x39e3 (14819). android_maxWidth, two lines down,
		 * is 0x39e2 (14818), the lowest SnackbarLayout value.
		 */
		public static final int SnackbarLayout_actionTextColorAlpha = 0x39e3;
		public static final int SnackbarLayout_android_maxWidth = 0x39e2;
		public static final int SnackbarLayout_animationMode = 0x39e4;
		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x39e5;
		public static final int SnackbarLayout_backgroundTint = 0x39e6;
		public static final int SnackbarLayout_backgroundTintMode = 0x39e7;
		public static final int SnackbarLayout_elevation = 0x39e8;
		public static final int SnackbarLayout_maxActionInlineWidth = 0x39e9;

		/**
		 * The android_ Spinner entries are numbered entries 0x39ea (14826), popupBackground
		 * 0x39eb, prompt 0x39ec, dropDownWidth 0x39ed (14829). The one written first is the last
		 * of them, and popupTheme follows at 0x39ee (14830).
		 */
		public static final int Spinner_android_dropDownWidth = 0x39ed;
		public static final int Spinner_android_entries = 0x39ea;
		public static final int Spinner_android_popupBackground = 0x39eb;
		public static final int Spinner_android_prompt = 0x39ec;
		public static final int Spinner_popupTheme = 0x39ee;

		/**
		 * State takes 0x39ef (14831) and 0x39f0 (14832).
		 */
		public static final int State_android_id = 0x39ef;
		public static final int State_constraints = 0x39f0;

		/**
		 * Written first, StateListDrawableItem_android_drawable is 0x39f7 (14839), one above the
		 * StateListDrawable entries (0x39f1 to 0x39f6, 14833 to 14838) that follow it.
		 */
		public static final int StateListDrawableItem_android_drawable = 0x39f7;
		public static final int StateListDrawable_android_constantSize = 0x39f4;
		/**
		 * dither is 0x39f1 (14833), the group's lowest, followed by visible, variablePadding,
		 * constantSize, enterFadeDuration and exitFadeDuration up to 0x39f6. That is the same
		 * relative order as AnimatedStateListDrawableCompat at 12775 to 12780.
		 */
		public static final int StateListDrawable_android_dither = 0x39f1;
		public static final int StateListDrawable_android_enterFadeDuration = 0x39f5;
		public static final int StateListDrawable_android_exitFadeDuration = 0x39f6;
		public static final int StateListDrawable_android_variablePadding = 0x39f3;
		public static final int StateListDrawable_android_visible = 0x39f2;
		/**
		 * StateSet_defaultState is 0x39f8 (14840), after the Item entry at 14839.
		 */
		public static final int StateSet_defaultState = 0x39f8;

		/**
		 * StatusBadge takes 0x39f9 (14841) and 0x39fa (14842). StatusBadge_bgColor is not
		 * attr.bgColor, which is 299.
		 */
		public static final int StatusBadge_bgColor = 0x39f9;
		public static final int StatusBadge_text = 0x39fa;

		/**
		 * The android_ list attributes span 0x39fb (14843, scrollbarStyle) to 0x3a10 (14864,
		 * requiresFadingEdge). They are numbered in their own order, not as written:
		 * cacheColorHint, written first, is 0x3a09 (14857).
		 */
		public static final int StickyListHeadersListView_android_cacheColorHint = 0x3a09;
		public static final int StickyListHeadersListView_android_choiceMode = 0x3a0c;
		public static final int StickyListHeadersListView_android_clipToPadding = 0x3a03;
		public static final int StickyListHeadersListView_android_divider = 0x3a0a;
		public static final int StickyListHeadersListView_android_dividerHeight = 0x3a0b;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 0x3a05;
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 0x3a02;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 0x3a0f;
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 0x3a0d;
		public static final int StickyListHeadersListView_android_listSelector = 0x3a04;
		public static final int StickyListHeadersListView_android_overScrollMode = 0x3a0e;
		public static final int StickyListHeadersListView_android_padding = 0x39fc;
		public static final int StickyListHeadersListView_android_paddingBottom = 0x3a00;
		public static final int StickyListHeadersListView_android_paddingLeft = 0x39fd;
		public static final int StickyListHeadersListView_android_paddingRight = 0x39ff;
		public static final int StickyListHeadersListView_android_paddingTop = 0x39fe;
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 0x3a10;
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0x39fb;
		public static final int StickyListHeadersListView_android_scrollbars = 0x3a01;
		public static final int StickyListHeadersListView_android_scrollingCache = 0x3a07;
		public static final int StickyListHeadersListView_android_stackFromBottom = 0x3a06;
		public static final int StickyListHeadersListView_android_transcriptMode = 0x3a08;
		/**
		 * hasStickyHeaders at 0x3a11 (14865) begins the non-android run, which ends with
		 * stickyListHeadersListViewStyle at 0x3a13 (14867).
		 */
		public static final int StickyListHeadersListView_hasStickyHeaders = 0x3a11;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 0x3a12;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 0x3a13;

		/**
		 * SwipeLayout runs 0x3a14 (14868) to 0x3a1a (14874), alphabetical from
		 * bottomEdgeSwipeOffset to topEdgeSwipeOffset.
		 */
		public static final int SwipeLayout_bottomEdgeSwipeOffset = 0x3a14;
		public static final int SwipeLayout_clickToClose = 0x3a15;
		public static final int SwipeLayout_drag_edge = 0x3a16;
		public static final int SwipeLayout_leftEdgeSwipeOffset = 0x3a17;
		public static final int SwipeLayout_rightEdgeSwipeOffset = 0x3a18;
		public static final int SwipeLayout_show_mode = 0x3a19;
		public static final int SwipeLayout_topEdgeSwipeOffset = 0x3a1a;

		/**
		 * SwipeMenuLayout takes 0x3a1b to 0x3a1d (14875 to 14877), and SwipeRefreshLayout's single
		 * entry follows at 0x3a1e (14878).
		 */
		public static final int SwipeMenuLayout_contentViewId = 0x3a1b;
		public static final int SwipeMenuLayout_leftViewId = 0x3a1c;
		public static final int SwipeMenuLayout_rightViewId = 0x3a1d;

		public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x3a1e;

		/**
		 * Written first, textOff is 0x3a20 (14880). textOn below it is 0x3a1f (14879), the lowest
		 * of the group, and android_thumb is 0x3a21 (14881).
		 */
		public static final int SwitchCompat_android_textOff = 0x3a20;
		public static final int SwitchCompat_android_textOn = 0x3a1f;
		public static final int SwitchCompat_android_thumb = 0x3a21;
		/**
		 * showText at 0x3a22 (14882) starts SwitchCompat's alphabetical run, which ends with
		 * trackTintMode at 0x3a2c (14892).
		 */
		public static final int SwitchCompat_showText = 0x3a22;
		public static final int SwitchCompat_splitTrack = 0x3a23;
		public static final int SwitchCompat_switchMinWidth = 0x3a24;
		public static final int SwitchCompat_switchPadding = 0x3a25;
		public static final int SwitchCompat_switchTextAppearance = 0x3a26;
		public static final int SwitchCompat_thumbTextPadding = 0x3a27;
		public static final int SwitchCompat_thumbTint = 0x3a28;
		public static final int SwitchCompat_thumbTintMode = 0x3a29;
		public static final int SwitchCompat_track = 0x3a2a;
		public static final int SwitchCompat_trackTint = 0x3a2b;
		public static final int SwitchCompat_trackTintMode = 0x3a2c;

		/**
		 * SwitchMaterial has one entry, 0x3a2d (14893).
		 */
		public static final int SwitchMaterial_useMaterialThemeColors = 0x3a2d;

		/**
		 * TabItem's three android_ entries are 0x3a2e to 0x3a30 (14894 to 14896).
		 */
		public static final int TabItem_android_icon = 0x3a2e;
		public static final int TabItem_android_layout = 0x3a2f;
		public static final int TabItem_android_text = 0x3a30;

		/**
		 * TabLayout runs 0x3a31 (14897) to 0x3a4a (14922), from tabBackground to
		 * tabUnboundedRipple.
		 */
		public static final int TabLayout_tabBackground = 0x3a31;
		public static final int TabLayout_tabContentStart = 0x3a32;
		public static final int TabLayout_tabGravity = 0x3a33;
		public static final int TabLayout_tabIconTint = 0x3a34;
		public static final int TabLayout_tabIconTintMode = 0x3a35;
		public static final int TabLayout_tabIndicator = 0x3a36;
		public static final int TabLayout_tabIndicatorAnimationDuration = 0x3a37;
		public static final int TabLayout_tabIndicatorAnimationMode = 0x3a38;
		public static final int TabLayout_tabIndicatorColor = 0x3a39;
		public static final int TabLayout_tabIndicatorFullWidth = 0x3a3a;
		public static final int TabLayout_tabIndicatorGravity = 0x3a3b;
		public static final int TabLayout_tabIndicatorHeight = 0x3a3c;
		public static final int TabLayout_tabInlineLabel = 0x3a3d;
		public static final int TabLayout_tabMaxWidth = 0x3a3e;
		public static final int TabLayout_tabMinWidth = 0x3a3f;
		public static final int TabLayout_tabMode = 0x3a40;
		public static final int TabLayout_tabPadding = 0x3a41;
		public static final int TabLayout_tabPaddingBottom = 0x3a42;
		public static final int TabLayout_tabPaddingEnd = 0x3a43;
		public static final int TabLayout_tabPaddingStart = 0x3a44;
		public static final int TabLayout_tabPaddingTop = 0x3a45;
		public static final int TabLayout_tabRippleColor = 0x3a46;
		public static final int TabLayout_tabSelectedTextColor = 0x3a47;
		public static final int TabLayout_tabTextAppearance = 0x3a48;
		public static final int TabLayout_tabTextColor = 0x3a49;
		public static final int TabLayout_tabUnboundedRipple = 0x3a4a;

		/**
		 * TabLayoutStyle takes 0x3a4b (14923) to 0x3a52 (14930). Each tl_ entry here is its own
		 * number, separate from SlidingTabLayout's and CommonTabLayout's.
		 */
		public static final int TabLayoutStyle_tl_indicator_color = 0x3a4b;
		public static final int TabLayoutStyle_tl_indicator_width_equal_title = 0x3a4c;
		public static final int TabLayoutStyle_tl_tab_space_equal = 0x3a4d;
		public static final int TabLayoutStyle_tl_textBold = 0x3a4e;
		public static final int TabLayoutStyle_tl_textSelectColor = 0x3a4f;
		public static final int TabLayoutStyle_tl_textUnselectColor = 0x3a50;
		public static final int TabLayoutStyle_tl_textsize = 0x3a51;
		public static final int TabLayoutStyle_tl_underline_color = 0x3a52;

		/**
		 * Written first, android_fontFamily is 0x3a5d (14941). The android_ entries are numbered
		 * textSize 14931, typeface 14932, textStyle 14933, textColor 14934, textColorHint 14935,
		 * textColorLink 14936, shadowColor 14937, shadowDx 14938, shadowDy 14939, shadowRadius
		 * 14940, fontFamily 14941, textFontWeight 14942.
		 */
		public static final int TextAppearance_android_fontFamily = 0x3a5d;
		public static final int TextAppearance_android_shadowColor = 0x3a59;
		public static final int TextAppearance_android_shadowDx = 0x3a5a;
		public static final int TextAppearance_android_shadowDy = 0x3a5b;
		public static final int TextAppearance_android_shadowRadius = 0x3a5c;
		public static final int TextAppearance_android_textColor = 0x3a56;
		public static final int TextAppearance_android_textColorHint = 0x3a57;
		public static final int TextAppearance_android_textColorLink = 0x3a58;
		public static final int TextAppearance_android_textFontWeight = 0x3a5e;
		public static final int TextAppearance_android_textSize = 0x3a53;
		public static final int TextAppearance_android_textStyle = 0x3a55;
		public static final int TextAppearance_android_typeface = 0x3a54;
		/**
		 * TextAppearance_fontFamily is 0x3a5f (14943), two above TextAppearance_android_fontFamily
		 * at 14941. These two similar names are different constants.
		 */
		public static final int TextAppearance_fontFamily = 0x3a5f;
		public static final int TextAppearance_fontVariationSettings = 0x3a60;
		public static final int TextAppearance_textAllCaps = 0x3a61;
		public static final int TextAppearance_textLocale = 0x3a62;

		/**
		 * TextInputEditText has one entry, 0x3a63 (14947), just before TextInputLayout.
		 */
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x3a63;

		/**
		 * android_enabled is 0x3a64 (14948). Then textColorHint at 0x3a65 (14949) comes before
		 * hint at 0x3a66 (14950), though hint is written first.
		 */
		public static final int TextInputLayout_android_enabled = 0x3a64;
		public static final int TextInputLayout_android_hint = 0x3a66;
		public static final int TextInputLayout_android_textColorHint = 0x3a65;
		/**
		 * boxBackgroundColor at 0x3a67 (14951) begins the alphabetical run, which reaches
		 * suffixTextColor at 0x3aa2 (15010).
		 */
		public static final int TextInputLayout_boxBackgroundColor = 0x3a67;
		public static final int TextInputLayout_boxBackgroundMode = 0x3a68;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 0x3a69;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x3a6a;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x3a6b;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x3a6c;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 0x3a6d;
		public static final int TextInputLayout_boxStrokeColor = 0x3a6e;
		public static final int TextInputLayout_boxStrokeErrorColor = 0x3a6f;
		public static final int TextInputLayout_boxStrokeWidth = 0x3a70;
		public static final int TextInputLayout_boxStrokeWidthFocused = 0x3a71;
		public static final int TextInputLayout_counterEnabled = 0x3a72;
		public static final int TextInputLayout_counterMaxLength = 0x3a73;
		public static final int TextInputLayout_counterOverflowTextAppearance = 0x3a74;
		public static final int TextInputLayout_counterOverflowTextColor = 0x3a75;
		public static final int TextInputLayout_counterTextAppearance = 0x3a76;
		public static final int TextInputLayout_counterTextColor = 0x3a77;
		public static final int TextInputLayout_endIconCheckable = 0x3a78;
		public static final int TextInputLayout_endIconContentDescription = 0x3a79;
		public static final int TextInputLayout_endIconDrawable = 0x3a7a;
		public static final int TextInputLayout_endIconMode = 0x3a7b;
		public static final int TextInputLayout_endIconTint = 0x3a7c;
		public static final int TextInputLayout_endIconTintMode = 0x3a7d;
		public static final int TextInputLayout_errorContentDescription = 0x3a7e;
		public static final int TextInputLayout_errorEnabled = 0x3a7f;
		public static final int TextInputLayout_errorIconDrawable = 0x3a80;
		public static final int TextInputLayout_errorIconTint = 0x3a81;
		public static final int TextInputLayout_errorIconTintMode = 0x3a82;
		public static final int TextInputLayout_errorTextAppearance = 0x3a83;
		public static final int TextInputLayout_errorTextColor = 0x3a84;
		public static final int TextInputLayout_expandedHintEnabled = 0x3a85;
		public static final int TextInputLayout_helperText = 0x3a86;
		public static final int TextInputLayout_helperTextEnabled = 0x3a87;
		public static final int TextInputLayout_helperTextTextAppearance = 0x3a88;
		public static final int TextInputLayout_helperTextTextColor = 0x3a89;
		public static final int TextInputLayout_hintAnimationEnabled = 0x3a8a;
		public static final int TextInputLayout_hintEnabled = 0x3a8b;
		public static final int TextInputLayout_hintTextAppearance = 0x3a8c;
		public static final int TextInputLayout_hintTextColor = 0x3a8d;
		public static final int TextInputLayout_passwordToggleContentDescription = 0x3a8e;
		public static final int TextInputLayout_passwordToggleDrawable = 0x3a8f;
		/**
		 * passwordToggleEnabled is 0x3a90 (14992). It belongs only to TextInputLayout and has no
		 * tie to the numbers of the password_ strings or layouts.
		 */
		public static final int TextInputLayout_passwordToggleEnabled = 0x3a90;
		public static final int TextInputLayout_passwordToggleTint = 0x3a91;
		public static final int TextInputLayout_passwordToggleTintMode = 0x3a92;
		public static final int TextInputLayout_placeholderText = 0x3a93;
		public static final int TextInputLayout_placeholderTextAppearance = 0x3a94;
		public static final int TextInputLayout_placeholderTextColor = 0x3a95;
		public static final int TextInputLayout_prefixText = 0x3a96;
		public static final int TextInputLayout_prefixTextAppearance = 0x3a97;
		public static final int TextInputLayout_prefixTextColor = 0x3a98;
		public static final int TextInputLayout_shapeAppearance = 0x3a99;
		public static final int TextInputLayout_shapeAppearanceOverlay = 0x3a9a;
		public static final int TextInputLayout_startIconCheckable = 0x3a9b;
		public static final int TextInputLayout_startIconContentDescription = 0x3a9c;
		public static final int TextInputLayout_startIconDrawable = 0x3a9d;
		public static final int TextInputLayout_startIconTint = 0x3a9e;
		public static final int TextInputLayout_startIconTintMode = 0x3a9f;
		public static final int TextInputLayout_suffixText = 0x3aa0;
		public static final int TextInputLayout_suffixTextAppearance = 0x3aa1;
		public static final int TextInputLayout_suffixTextColor = 0x3aa2;

		/**
		 * ThemeEnforcement's two hex entries are 0x3aa3 (15011) and 0x3aa4 (15012). The next
		 * entry, written in decimal, is 15013, so the numbering goes on by one across the change
		 * of notation.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 0x3aa3;
		public static final int ThemeEnforcement_enforceMaterialTheme = 0x3aa4;

// Generated resource-id class. The nested styleable and style holder classes declare
// integer constants for attribute and style identifiers.

      public static final int ThemeEnforcement_enforceTextAppearance=15013;
      /**
       * Toolbar runs 15014 to 15043. Its contentInsetEnd (15019) is a different constant from
       * ActionBar_contentInsetEnd (12726).
       */
      public static final int Toolbar_android_gravity=15014;
      public static final int Toolbar_android_minHeight=15015;
      public static final int Toolbar_buttonGravity=15016;
      public static final int Toolbar_collapseContentDescription=15017;
      public static final int Toolbar_collapseIcon=15018;
      public static final int Toolbar_contentInsetEnd=15019;
      public static final int Toolbar_contentInsetEndWithActions=15020;
      public static final int Toolbar_contentInsetLeft=15021;
      public static final int Toolbar_contentInsetRight=15022;
      public static final int Toolbar_contentInsetStart=15023;
      public static final int Toolbar_contentInsetStartWithNavigation=15024;
      public static final int Toolbar_logo=15025;
      public static final int Toolbar_logoDescription=15026;
      public static final int Toolbar_maxButtonHeight=15027;
      public static final int Toolbar_menu=15028;
      public static final int Toolbar_navigationContentDescription=15029;
      public static final int Toolbar_navigationIcon=15030;
      public static final int Toolbar_popupTheme=15031;
      public static final int Toolbar_subtitle=15032;
      public static final int Toolbar_subtitleTextAppearance=15033;
      public static final int Toolbar_subtitleTextColor=15034;
      public static final int Toolbar_title=15035;
      public static final int Toolbar_titleMargin=15036;
      public static final int Toolbar_titleMarginBottom=15037;
      public static final int Toolbar_titleMarginEnd=15038;
      public static final int Toolbar_titleMarginStart=15039;
      public static final int Toolbar_titleMarginTop=15040;
      public static final int Toolbar_titleMargins=15041;
      public static final int Toolbar_titleTextAppearance=15042;
      public static final int Toolbar_titleTextColor=15043;
      /**
       * Written first, android_layout_margin is 15046. Tooltip is numbered textAppearance 15044,
       * padding 15045, layout_margin 15046, minWidth 15047, minHeight 15048, text 15049, and
       * backgroundTint last at 15050.
       */
      public static final int Tooltip_android_layout_margin=15046;
      public static final int Tooltip_android_minHeight=15048;
      public static final int Tooltip_android_minWidth=15047;
      public static final int Tooltip_android_padding=15045;
      public static final int Tooltip_android_text=15049;
      public static final int Tooltip_android_textAppearance=15044;
      public static final int Tooltip_backgroundTint=15050;
      /**
       * Written first, android_elevation holds Transform's top value, 15061. The numbers run
       * transformPivotX 15051, transformPivotY 15052, translationX 15053, translationY 15054,
       * scaleX 15055, scaleY 15056, rotation 15057, rotationX 15058, rotationY 15059, translationZ
       * 15060.
       */
      public static final int Transform_android_elevation=15061;
      public static final int Transform_android_rotation=15057;
      public static final int Transform_android_rotationX=15058;
      public static final int Transform_android_rotationY=15059;
      public static final int Transform_android_scaleX=15055;
      public static final int Transform_android_scaleY=15056;
      public static final int Transform_android_transformPivotX=15051;
      public static final int Transform_android_transformPivotY=15052;
      public static final int Transform_android_translationX=15053;
      public static final int Transform_android_translationY=15054;
      public static final int Transform_android_translationZ=15060;
      /**
       * Transition runs 15062 to 15072. These constants are separate from
       * AnimatedStateListDrawableTransition's at 12783 to 12786.
       */
      public static final int Transition_android_id=15062;
      public static final int Transition_autoTransition=15063;
      public static final int Transition_constraintSetEnd=15064;
      public static final int Transition_constraintSetStart=15065;
      public static final int Transition_duration=15066;
      public static final int Transition_layoutDuringTransition=15067;
      public static final int Transition_motionInterpolator=15068;
      public static final int Transition_pathMotionArc=15069;
      public static final int Transition_staggered=15070;
      public static final int Transition_transitionDisable=15071;
      public static final int Transition_transitionFlags=15072;
      /**
       * UniversalTitleContentView takes 15073 to 15075, and Variant follows with 15076 to 15080.
       */
      public static final int UniversalTitleContentView_contentText=15073;
      public static final int UniversalTitleContentView_hasArrow=15074;
      public static final int UniversalTitleContentView_titleText=15075;
      public static final int Variant_constraints=15076;
      public static final int Variant_region_heightLessThan=15077;
      public static final int Variant_region_heightMoreThan=15078;
      public static final int Variant_region_widthLessThan=15079;
      public static final int Variant_region_widthMoreThan=15080;
      /**
       * ViewBackgroundHelper is written before View_ but numbered 15086 to 15088, after View_'s
       * 15081 to 15085. The shorter owner name View is numbered first.
       */
      public static final int ViewBackgroundHelper_android_background=15086;
      public static final int ViewBackgroundHelper_backgroundTint=15087;
      public static final int ViewBackgroundHelper_backgroundTintMode=15088;
      /**
       * ViewPager2 has one entry, 15089, between ViewBackgroundHelper and ViewStubCompat.
       */
      public static final int ViewPager2_android_orientation=15089;
      /**
       * ViewStubCompat is numbered android_id 15090, android_layout 15091, android_inflatedId
       * 15092. inflatedId, written second, is the highest.
       */
      public static final int ViewStubCompat_android_id=15090;
      public static final int ViewStubCompat_android_inflatedId=15092;
      public static final int ViewStubCompat_android_layout=15091;
      /**
       * View_android_theme (15081) is the lowest of this owner and View_android_focusable is
       * 15082. View_theme at 15085 is a separate constant from View_android_theme.
       */
      public static final int View_android_focusable=15082;
      public static final int View_android_theme=15081;
      public static final int View_paddingEnd=15083;
      public static final int View_paddingStart=15084;
      public static final int View_theme=15085;
      /**
       * ViewfinderView runs 15093 to 15112, alphabetical from corner_color to result_point_color.
       */
      public static final int ViewfinderView_corner_color=15093;
      public static final int ViewfinderView_frame_color=15094;
      public static final int ViewfinderView_inner_corner_color=15095;
      public static final int ViewfinderView_inner_corner_length=15096;
      public static final int ViewfinderView_inner_corner_width=15097;
      public static final int ViewfinderView_inner_height=15098;
      public static final int ViewfinderView_inner_margintop=15099;
      public static final int ViewfinderView_inner_scan_bitmap=15100;
      public static final int ViewfinderView_inner_scan_corner_exist=15101;
      public static final int ViewfinderView_inner_scan_exist=15102;
      public static final int ViewfinderView_inner_scan_iscircle=15103;
      public static final int ViewfinderView_inner_scan_speed=15104;
      public static final int ViewfinderView_inner_width=15105;
      public static final int ViewfinderView_label_text=15106;
      public static final int ViewfinderView_label_text_color=15107;
      public static final int ViewfinderView_label_text_size=15108;
      public static final int ViewfinderView_laser_color=15109;
      public static final int ViewfinderView_mask_color=15110;
      public static final int ViewfinderView_result_color=15111;
      public static final int ViewfinderView_result_point_color=15112;
      /**
       * WheelMaskView's single entry is 15113, and WheelView follows with 15114 to 15120.
       */
      public static final int WheelMaskView_wheelMaskLineColor=15113;
      public static final int WheelView_wheelItemVerticalSpace=15114;
      public static final int WheelView_wheelRotationX=15115;
      public static final int WheelView_wheelShowCount=15116;
      public static final int WheelView_wheelTextColor=15117;
      public static final int WheelView_wheelTextSize=15118;
      public static final int WheelView_wheelTotalOffsetX=15119;
      public static final int WheelView_wheelVelocityUnits=15120;
      /**
       * XKeyboardView takes 15121 to 15123. It is the last owner with an upper-case first letter,
       * and the lower-case owners come after it.
       */
      public static final int XKeyboardView_deleteBackground=15121;
      public static final int XKeyboardView_deleteColor=15122;
      public static final int XKeyboardView_deleteDrawable=15123;
      /**
       * gridPasswordView runs 15124 to 15133. Its lower-case owner name puts it after every
       * upper-case owner, XKeyboardView included.
       */
      public static final int gridPasswordView_borderActiveColor=15124;
      public static final int gridPasswordView_borderColor=15125;
      public static final int gridPasswordView_gridColor=15126;
      public static final int gridPasswordView_lineWidth=15127;
      public static final int gridPasswordView_passwordLength=15128;
      public static final int gridPasswordView_passwordTransformation=15129;
      public static final int gridPasswordView_passwordType=15130;
      public static final int gridPasswordView_textColor=15131;
      public static final int gridPasswordView_textSize=15132;
      public static final int gridPasswordView_toUpper=15133;
      /**
       * These pickerview_ styleable constants (15134 to 15139) are unrelated to the pickerview_
       * strings (11299 to 11306) and colors (from 2578), which share the prefix.
       */
      public static final int pickerview_pickerview_dividerColor=15134;
      public static final int pickerview_pickerview_gravity=15135;
      public static final int pickerview_pickerview_lineSpacingMultiplier=15136;
      public static final int pickerview_pickerview_textColorCenter=15137;
      public static final int pickerview_pickerview_textColorOut=15138;
      public static final int pickerview_pickerview_textSize=15139;
      /**
       * stl_SmartTabLayout runs 15140 to 15164.
       */
      public static final int stl_SmartTabLayout_stl_customTabTextLayoutId=15140;
      public static final int stl_SmartTabLayout_stl_customTabTextViewId=15141;
      public static final int stl_SmartTabLayout_stl_defaultTabBackground=15142;
      public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps=15143;
      public static final int stl_SmartTabLayout_stl_defaultTabTextColor=15144;
      public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding=15145;
      public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth=15146;
      public static final int stl_SmartTabLayout_stl_defaultTabTextSize=15147;
      public static final int stl_SmartTabLayout_stl_distributeEvenly=15148;
      public static final int stl_SmartTabLayout_stl_dividerColor=15149;
      public static final int stl_SmartTabLayout_stl_dividerColors=15150;
      public static final int stl_SmartTabLayout_stl_dividerThickness=15151;
      public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter=15152;
      public static final int stl_SmartTabLayout_stl_indicatorColor=15153;
      public static final int stl_SmartTabLayout_stl_indicatorColors=15154;
      public static final int stl_SmartTabLayout_stl_indicatorCornerRadius=15155;
      public static final int stl_SmartTabLayout_stl_indicatorGravity=15156;
      public static final int stl_SmartTabLayout_stl_indicatorInFront=15157;
      public static final int stl_SmartTabLayout_stl_indicatorInterpolation=15158;
      public static final int stl_SmartTabLayout_stl_indicatorThickness=15159;
      public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding=15160;
      public static final int stl_SmartTabLayout_stl_overlineColor=15161;
      public static final int stl_SmartTabLayout_stl_overlineThickness=15162;
      public static final int stl_SmartTabLayout_stl_underlineColor=15163;
      public static final int stl_SmartTabLayout_stl_underlineThickness=15164;
      /**
       * waveSideBar takes 15165 to 15171. 15171 is the largest value anywhere in this class tree.
       * Its cp_ entries differ from attr's cp_ constants at 491 to 497.
       */
      public static final int waveSideBar_cp_backgroundColor=15165;
      public static final int waveSideBar_cp_chooseTextColor=15166;
      public static final int waveSideBar_cp_circleRadius=15167;
      public static final int waveSideBar_cp_hintTextSize=15168;
      public static final int waveSideBar_cp_radius=15169;
      public static final int waveSideBar_cp_textColor=15170;
      public static final int waveSideBar_cp_textSize=15171;
	}

	/**
	 * Style constants span 11670 to 11925 in the shown code. They sit directly above the string
	 * range, whose last value is 11669.
	 */
	public static final class style {

      /**
       * Written first, AppTheme is 11686. AppBaseTheme (11683), AppConfigTheme (11684) and
       * AppRootTheme (11685), written below it, come before it numerically.
       */
      public static final int AppTheme=11686;
    	public static final int AppBaseTheme=11683;
    	public static final int AppRootTheme=11685;
    	public static final int AppConfigTheme=11684;
      /**
       * The _Large and _Small variants are 11671 and 11672. The bare AVLoadingIndicatorView style,
       * written further down, is 11670, the lowest style value.
       */
      public static final int AVLoadingIndicatorView_Large=11671;
      public static final int AVLoadingIndicatorView_Small=11672;
      public static final int ActivityTranslucent=11673;
      public static final int Activity_Translucent1=11674;
      public static final int AlertDialog_AppCompat=11675;
      public static final int AlertDialog_AppCompat_Light=11676;
      public static final int AndroidThemeColorAccentYellow=11677;
      public static final int Animation_AppCompat_Dialog=11678;
      public static final int Animation_AppCompat_DropDownUp=11679;
      public static final int Animation_AppCompat_Tooltip=11680;
      public static final int Animation_Design_BottomSheetDialog=11681;
      public static final int Animation_MaterialComponents_BottomSheetDialog=11682;
      /**
       * AppTheme2 is 11703, after AppTheme_blue (11702) and before AppThemeCandy (11704). The
       * numbers here therefore do not follow ASCII order of the Java names, where '2' would sort
       * before '_'.
       */
      public static final int AppTheme2=11703;
      /**
       * Written first, AutoCompleteTextViewBase_Compat is 11706, one above
       * AutoCompleteTextView_Compat at 11705.
       */
      public static final int AutoCompleteTextViewBase_Compat=11706;
      public static final int AutoCompleteTextView_Compat=11705;
      /**
       * From Base_AlertDialog_AppCompat at 11707 the Base_ styles are written in rising numeric
       * order.
       */
      public static final int Base_AlertDialog_AppCompat=11707;
      public static final int Base_AlertDialog_AppCompat_Light=11708;
      public static final int Base_Animation_AppCompat_Dialog=11709;
      public static final int Base_Animation_AppCompat_DropDownUp=11710;
      public static final int Base_Animation_AppCompat_Tooltip=11711;
      public static final int Base_CardView=11712;
      public static final int Base_DialogWindowTitle_AppCompat=11713;
      public static final int Base_DialogWindowTitleBackground_AppCompat=11714;
      public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=11715;
      public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=11716;
      public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=11717;
      public static final int Base_TextAppearance_AppCompat=11718;
      public static final int Base_TextAppearance_AppCompat_Body1=11719;
      public static final int Base_TextAppearance_AppCompat_Body2=11720;
      public static final int Base_TextAppearance_AppCompat_Button=11721;
      public static final int Base_TextAppearance_AppCompat_Caption=11722;
      public static final int Base_TextAppearance_AppCompat_Display1=11723;
      public static final int Base_TextAppearance_AppCompat_Display2=11724;
      public static final int Base_TextAppearance_AppCompat_Display3=11725;
      public static final int Base_TextAppearance_AppCompat_Display4=11726;
      public static final int Base_TextAppearance_AppCompat_Headline=11727;
      public static final int Base_TextAppearance_AppCompat_Inverse=11728;
      public static final int Base_TextAppearance_AppCompat_Large=11729;
      public static final int Base_TextAppearance_AppCompat_Large_Inverse=11730;
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=11731;
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=11732;
      public static final int Base_TextAppearance_AppCompat_Medium=11733;
      public static final int Base_TextAppearance_AppCompat_Medium_Inverse=11734;
      public static final int Base_TextAppearance_AppCompat_Menu=11735;
      public static final int Base_TextAppearance_AppCompat_SearchResult=11736;
      public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=11737;
      public static final int Base_TextAppearance_AppCompat_SearchResult_Title=11738;
      public static final int Base_TextAppearance_AppCompat_Small=11739;
      public static final int Base_TextAppearance_AppCompat_Small_Inverse=11740;
      public static final int Base_TextAppearance_AppCompat_Subhead=11741;
      public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=11742;
      public static final int Base_TextAppearance_AppCompat_Title=11743;
      public static final int Base_TextAppearance_AppCompat_Title_Inverse=11744;
      public static final int Base_TextAppearance_AppCompat_Tooltip=11745;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=11746;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=11747;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=11748;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=11749;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=11750;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=11751;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=11752;
      public static final int Base_TextAppearance_AppCompat_Widget_Button=11753;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=11754;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=11755;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=11756;
      public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=11757;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=11758;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=11759;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=11760;
      public static final int Base_TextAppearance_AppCompat_Widget_Switch=11761;
      public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=11762;
      public static final int Base_TextAppearance_MaterialComponents_Badge=11763;
      public static final int Base_TextAppearance_MaterialComponents_Button=11764;
      public static final int Base_TextAppearance_MaterialComponents_Headline6=11765;
      public static final int Base_TextAppearance_MaterialComponents_Subtitle2=11766;
      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=11767;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=11768;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=11769;
      public static final int Base_Theme_AppCompat=11770;
      public static final int Base_Theme_AppCompat_CompactMenu=11771;
      public static final int Base_Theme_AppCompat_Dialog=11772;
      public static final int Base_Theme_AppCompat_Dialog_Alert=11773;
      public static final int Base_Theme_AppCompat_Dialog_FixedSize=11774;
      public static final int Base_Theme_AppCompat_Dialog_MinWidth=11775;
      public static final int Base_Theme_AppCompat_DialogWhenLarge=11776;
      public static final int Base_Theme_AppCompat_Light=11777;
      public static final int Base_Theme_AppCompat_Light_DarkActionBar=11778;
      public static final int Base_Theme_AppCompat_Light_Dialog=11779;
      public static final int Base_Theme_AppCompat_Light_Dialog_Alert=11780;
      public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=11781;
      public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=11782;
      public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=11783;
      public static final int Base_Theme_MaterialComponents=11784;
      public static final int Base_Theme_MaterialComponents_Bridge=11785;
      public static final int Base_Theme_MaterialComponents_CompactMenu=11786;
      public static final int Base_Theme_MaterialComponents_Dialog=11787;
      public static final int Base_Theme_MaterialComponents_Dialog_Alert=11788;
      public static final int Base_Theme_MaterialComponents_Dialog_Bridge=11789;
      public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=11790;
      public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=11791;
      public static final int Base_Theme_MaterialComponents_DialogWhenLarge=11792;
      public static final int Base_Theme_MaterialComponents_Light=11793;
      public static final int Base_Theme_MaterialComponents_Light_Bridge=11794;
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=11795;
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=11796;
      public static final int Base_Theme_MaterialComponents_Light_Dialog=11797;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=11798;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=11799;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=11800;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=11801;
      public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=11802;
      public static final int Base_ThemeOverlay_AppCompat=11803;
      public static final int Base_ThemeOverlay_AppCompat_ActionBar=11804;
      public static final int Base_ThemeOverlay_AppCompat_Dark=11805;
      public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=11806;
      public static final int Base_ThemeOverlay_AppCompat_Dialog=11807;
      public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=11808;
      public static final int Base_ThemeOverlay_AppCompat_Light=11809;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog=11810;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=11811;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=11812;
      public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=11813;
      public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=11814;
      /**
       * The Base_V14_ entries take 11815 to 11826 and the Base_V21_ entries start at 11827. Their
       * names carry these digits, but the values themselves say nothing of what the digits mean.
       */
      public static final int Base_V14_Theme_MaterialComponents=11815;
      public static final int Base_V14_Theme_MaterialComponents_Bridge=11816;
      public static final int Base_V14_Theme_MaterialComponents_Dialog=11817;
      public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=11818;
      public static final int Base_V14_Theme_MaterialComponents_Light=11819;
      public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=11820;
      public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=11821;
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=11822;
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=11823;
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=11824;
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=11825;
      public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=11826;
      public static final int Base_V21_Theme_AppCompat=11827;
      public static final int Base_V21_Theme_AppCompat_Dialog=11828;
      public static final int Base_V21_Theme_AppCompat_Light=11829;
      public static final int Base_V21_Theme_AppCompat_Light_Dialog=11830;
      public static final int Base_V21_Theme_MaterialComponents=11831;
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=11835;
      /**
       * BaseDialogStyle is 11925, the highest style value shown.
       */
      public static final int BaseDialogStyle=11925;
      /**
       * The AppTheme_ variants written here are numbered below the Base_ block above them:
       * AppTheme_Base 11687, Candy_Base 11688, Candy_transparent 11689, DarkStatusBar 11690,
       * LightStatusBar 11691, NoActionBar 11692, NoTitle 11693, NoTitle_FullScreen 11694.
       */
      public static final int AppTheme_NoActionBar=11692;
      public static final int AppTheme_Base=11687;
      public static final int AppTheme_QMUI_AppBarOverlay=11696;
      public static final int AppTheme_QMUI_PopupOverlay=11698;
      /**
       * The style named AVLoadingIndicatorView (11670) shares its name with a styleable owner
       * prefix, but it is a style number. R2.style.AVLoadingIndicatorView and
       * R2.styleable.AVLoadingIndicatorView_indicatorColor (12717) are unrelated ints.
       */
      public static final int AVLoadingIndicatorView=11670;
      /**
       * AppThemeCandy (11704) and AppTheme_Candy_Base (11688) are separate constants despite the
       * similar names.
       */
      public static final int AppThemeCandy=11704;
      public static final int AppTheme_Candy_Base=11688;
      public static final int AppTheme_Candy_transparent=11689;
      public static final int AppTheme_DarkStatusBar=11690;
      public static final int AppTheme_LightStatusBar=11691;
      public static final int AppTheme_NoTitle=11693;
      public static final int AppTheme_NoTitle_FullScreen=11694;
      public static final int AppTheme_QMUI=11695;
      public static final int AppTheme_QMUI_NoActionBar=11697;
      public static final int AppTheme_TranslucentTheme=11699;
      public static final int AppTheme_Transparent=11700;
      public static final int AppTheme_Transparent_NoAnimation=11701;
      /**
       * AppTheme_blue at 11702 comes after AppTheme_Transparent_NoAnimation at 11701, so here a
       * lower-case letter ranks after upper-case ones.
       */
      public static final int AppTheme_blue=11702;
	}

	/**
	 * Holds a single constant, 10185, between the layout range ending at 10181 and the string
	 * range starting at 11195.
	 */
	public static final class plurals {
        /**
         * This plurals entry and integer.mtrl_badge_max_character_count (9068) live in different
         * nested classes and are different numbers.
         */
        public static final int mtrl_badge_content_description = 10185;
	}

	/**
	 * String constants ascend through 11195 to 11669 in the order they are written.
	 */
	public static final class string {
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

        /**
         * openCameraPermission 11214, openPermission 11215, open_internet 11216: in this class
         * upper-case letters rank before the underscore, unlike the style numbering around
         * AppTheme2.
         */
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
         * pass is 11250, one below pass_can_input (11251). A name that is a prefix of another
         * takes the lower number.
         */
        public static final int pass = 11250;

        public static final int pass_can_input = 11251;

        public static final int pass_input = 11252;

        public static final int passport = 11253;

        public static final int password_toggle_content_description = 11254;

        public static final int path_password_eye = 11255;

        public static final int path_password_eye_mask_strike_through = 11256;

        public static final int path_password_eye_mask_visible = 11257;

        public static final int path_password_strike_through = 11258;

        public static final int patrol_has_upload = 11259;

        public static final int patrol_remark = 11260;

        /**
         * The permission_name_ strings take 11261 to 11270, alphabetical from accounts to storage.
         */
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

        /**
         * pickerview_cancel to pickerview_year take 11299 to 11306, alphabetical, so day (11300)
         * comes before hours and month before year.
         */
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

        /**
         * ptz is 11337. The ptz_ strings follow from 11338 to 11348, since the bare name sorts
         * first.
         */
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

        /**
         * The pull_to_refresh_ labels take 11349 to 11355, with the from_bottom_ ones first
         * because "f" sorts before "p" and "r".
         */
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

        /**
         * The realplay_ strings span 11374 to 11399. realplay_password_error_message1, 3 and 4
         * take 11383 to 11385 in a row because the numbers follow the names as written.
         */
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

        /**
         * remoteplayback_SDCard_disable_use is 11410, before
         * remoteplayback_capture_fail_for_memory at 11411: the upper-case S ranks before the
         * lower-case c.
         */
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

        /**
         * The srl_ strings take 11493 to 11501. srl_footer_failed (11495) is a string and separate
         * from styleable ClassicsFooter_srlTextFailed (13188).
         */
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

        /**
         * text_day_ago 11538 through text_year_ago 11549 are alphabetical, with text_just and
         * text_today slotted in by name, not by time span.
         */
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

        /**
         * tv_QQ_share_way is 11567, before tv_email_share_way at 11568, again upper case before
         * lower case.
         */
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

        public static final int unkonw = 11596;

        public static final int unsupport_auto_focus = 11597;

        public static final int unsupportflash = 11598;

        /**
         * upload_File_failed (11599) comes before upload_failed_epatrol_task_gone (11600) because
         * F ranks before f.
         */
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
         * zxing_visitor_txt, at 11669, is the last string. The style range begins at 11670, so the
         * two classes meet without overlap.
         */
        public static final int zxing_visitor_txt = 11669;
	}

	/**
	 * Integer constants run 9057 to 9080 in the order written.
	 */
	public static final class integer {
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

        /**
         * hide_password_duration (9067) and show_password_duration (9079) are separate numbers,
         * twelve apart only because of the names in between.
         */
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

        public static final int photos_columns_easy_photos=9078;

        public static final int show_password_duration=9079;

        /**
         * status_bar_notification_info_maxnum is 9080, the highest integer value. The string
         * status_bar_notification_info_overflow (11504) is a different constant in another class.
         */
        public static final int status_bar_notification_info_maxnum=9080;

	}

	/**
	 * Layout constants ascend from 9988 to 10181 in the order written.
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
        public static final int password_circle=10036;
        public static final int password_divider=10037;
        public static final int password_ime_delbug_fixed_edit_text=10038;
        /**
         * password_textview is 10039 and password_textview2 is 10040. The shorter name takes the
         * lower number.
         */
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
         * The test_ layouts take 10123 to 10132, alphabetical from test_action_chip to
         * test_toolbar_surface.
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
        /**
         * xj_centent_item, at 10181, is the highest layout value. The single plurals constant at
         * 10185 is the next number shown.
         */
        public static final int xj_centent_item=10181;

	}

	/**
	 * The id_2 constants run from 4940 to 5187, written in rising order. Names starting with an
	 * upper-case letter (4940 to 4994) come before the lower-case ones starting at ab_line, 4995.
	 */
	public static final class id_2 {
        public static final int ALT=4940;
        public static final int BLOCK=4941;
        public static final int BOTH=4942;
        public static final int BOTTOM=4943;
        public static final int BOTTOM_END=4944;
        public static final int BOTTOM_START=4945;
        /**
         * BaseQuickAdapter_dragging_support is 4946, after BOTTOM_START at 4945, since upper-case
         * O ranks before lower-case a.
         */
        public static final int BaseQuickAdapter_dragging_support=4946;
        public static final int BaseQuickAdapter_swiping_support=4947;
        public static final int BaseQuickAdapter_viewholder_support=4948;
        public static final int CTRL=4949;

        /**
         * Click_zk (4950) comes after CTRL (4949) for the same reason: T before l.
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
         * The numbers follow the text of the suffix, not its value: _0 is 5012, _1 is 5013, _10 is
         * 5014 and so on to _19 at 5023, then _2 at 5024. An id for action n therefore cannot be
         * computed as 5012 plus n and must be taken by name.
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
        /**
         * _2 is 5024, eleven above _1, because _10 to _19 sort between them.
         */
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
        /**
         * _3 is 5035, right after _29 at 5034, and _30 and _31 follow at 5036 and 5037 before _4
         * at 5038.
         */
        public static final int accessibility_custom_action_3=5035;
        public static final int accessibility_custom_action_30=5036;
        public static final int accessibility_custom_action_31=5037;
        public static final int accessibility_custom_action_4=5038;
        public static final int accessibility_custom_action_5=5039;
        public static final int accessibility_custom_action_6=5040;
        public static final int accessibility_custom_action_7=5041;
        public static final int accessibility_custom_action_8=5042;
        public static final int accessibility_custom_action_9=5043;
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
         * action0 (5069) comes before action_FirstFragment_to_SecondFragment (5070), so a digit
         * ranks before the underscore here.
         */
        public static final int action0=5069;
        /**
         * action_FirstFragment_to_SecondFragment 5070 and action_SecondFragment_to_FirstFragment
         * 5071 come before action_addressbook 5072 because upper-case letters rank first.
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
        /**
         * album_button is 5187, the highest id_2 value shown.
         */
        public static final int album_button=5187;

	}

/*
 * Constant resource ID tables for the nested color, bool and attr classes.
 */
	public static final class attr {
        /**
         * QMUIButtonStyle is 164, the lowest number in the whole class tree.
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
        /**
         * action is 180, straight after QMUITopBarStyle at 179, because lower-case names follow
         * the upper-case ones.
         */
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
        /**
         * attr.alpha (224) is not ColorStateListItem_alpha (13223) or
         * ColorStateListItem_android_alpha (13222). Each nested class numbers its own entries.
         */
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
        /**
         * attr.bgColor is 299, while StatusBadge_bgColor in styleable is 0x39f9 (14841).
         */
        public static final int bgColor = 299;
        public static final int borderActiveColor = 300;
        public static final int borderColor = 301;
        public static final int borderWidth = 302;
        /**
         * border_color (303) and the civ_border_color further down (393) are separate attr
         * constants, matching the two separate styleable entries under CircleImageView.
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
        public static final int citv_border_color = 385;
        public static final int citv_border_overlay = 386;
        public static final int citv_border_width = 387;
        public static final int citv_fill_color = 388;
        public static final int citv_text_color = 389;
        public static final int citv_text_padding = 390;
        public static final int citv_text_size = 391;
        public static final int citv_text_text = 392;
        /**
         * The civ_ attrs take 393 to 397, right after the citv_ ones (385 to 392), since "citv"
         * sorts before "civ".
         */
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
         * contentDescription is 452. The next entry written, fabSize, is 627, and contentInsetEnd
         * resumes the sequence at 453 much further down.
         */
        public static final int contentDescription = 452;
        /**
         * Out of place in the written list: 627 fits between fabCustomSize (626) and fadeDuration
         * (628), which are written near each other far below.
         */
        public static final int fabSize = 627;

        /**
         * The layout_ constraint attrs take 819 to 885 here, yet layout_alignSelf through
         * layout_collapseParallaxMultiplier (813 to 818) are written at the end of the class.
         */
        public static final int layout_constrainedHeight = 819;

        public static final int layout_constrainedWidth = 820;

        public static final int layout_constraintBaseline_creator = 821;

        public static final int layout_constraintBaseline_toBaselineOf = 822;

        public static final int layout_constraintBottom_creator = 823;

        public static final int layout_constraintBottom_toBottomOf = 824;

        public static final int layout_constraintBottom_toTopOf = 825;

        public static final int layout_constraintCircle = 826;

        public static final int layout_constraintCircleAngle = 827;

        public static final int layout_constraintCircleRadius = 828;

        public static final int layout_constraintDimensionRatio = 829;

        public static final int layout_constraintEnd_toEndOf = 830;

        public static final int layout_constraintEnd_toStartOf = 831;

        public static final int layout_constraintGuide_begin = 832;

        public static final int layout_constraintGuide_end = 833;

        public static final int layout_constraintGuide_percent = 834;

        public static final int layout_constraintHeight_default = 835;

        public static final int layout_constraintHeight_max = 836;

        public static final int layout_constraintHeight_min = 837;

        public static final int layout_constraintHeight_percent = 838;

        public static final int layout_constraintHorizontal_bias = 839;

        public static final int layout_constraintHorizontal_chainStyle = 840;

        public static final int layout_constraintHorizontal_weight = 841;

        public static final int layout_constraintLeft_creator = 842;

        public static final int layout_constraintLeft_toLeftOf = 843;

        public static final int layout_constraintLeft_toRightOf = 844;

        public static final int layout_constraintRight_creator = 845;

        public static final int layout_constraintRight_toLeftOf = 846;

        public static final int layout_constraintRight_toRightOf = 847;

        public static final int layout_constraintStart_toEndOf = 848;

        public static final int layout_constraintStart_toStartOf = 849;

        public static final int layout_constraintTag = 850;

        public static final int layout_constraintTop_creator = 851;

        public static final int layout_constraintTop_toBottomOf = 852;

        public static final int layout_constraintTop_toTopOf = 853;

        public static final int layout_constraintVertical_bias = 854;

        public static final int layout_constraintVertical_chainStyle = 855;

        public static final int layout_constraintVertical_weight = 856;

        public static final int layout_constraintWidth_default = 857;

        public static final int layout_constraintWidth_max = 858;

        public static final int layout_constraintWidth_min = 859;

        public static final int layout_constraintWidth_percent = 860;

        public static final int layout_dodgeInsetEdges = 861;

        public static final int layout_editor_absoluteX = 862;

        public static final int layout_editor_absoluteY = 863;

        public static final int layout_flexBasisPercent = 864;

        public static final int layout_flexGrow = 865;

        public static final int layout_flexShrink = 866;

        public static final int layout_goneMarginBottom = 867;

        public static final int layout_goneMarginEnd = 868;

        public static final int layout_goneMarginLeft = 869;

        public static final int layout_goneMarginRight = 870;

        public static final int layout_goneMarginStart = 871;

        public static final int layout_goneMarginTop = 872;

        public static final int layout_insetEdge = 873;

        public static final int layout_keyline = 874;

        public static final int layout_maxHeight = 875;

        public static final int layout_maxWidth = 876;

        public static final int layout_minHeight = 877;

        public static final int layout_minWidth = 878;

        public static final int layout_optimizationLevel = 879;

        public static final int layout_order = 880;

        public static final int layout_scrollFlags = 881;

        public static final int layout_scrollInterpolator = 882;

        /**
         * attr.layout_srlBackgroundColor is 883. The styleable
         * SmartRefreshLayout_Layout_layout_srlBackgroundColor is 0x39dd (14813).
         */
        public static final int layout_srlBackgroundColor = 883;

        public static final int layout_srlSpinnerStyle = 884;

        public static final int layout_wrapBefore = 885;

        public static final int leftDownView = 886;

        public static final int leftEdgeSwipeOffset = 887;

        public static final int leftViewId = 888;

        public static final int liftOnScroll = 889;

        public static final int liftOnScrollTargetViewId = 890;

        public static final int limitBoundsTo = 891;

        public static final int lineHeight = 892;

        public static final int lineSpacing = 893;

        public static final int lineWidth = 894;

        public static final int line_color = 895;

        public static final int line_size = 896;

        public static final int linearProgressIndicatorStyle = 897;

        public static final int listChoiceBackgroundIndicator = 898;

        public static final int listChoiceIndicatorMultipleAnimated = 899;

        public static final int listChoiceIndicatorSingleAnimated = 900;

        public static final int listDividerAlertDialog = 901;

        public static final int listItemLayout = 902;

        public static final int listLayout = 903;

        public static final int listMenuViewStyle = 904;

        public static final int listPopupWindowStyle = 905;

        public static final int listPreferredItemHeight = 906;

        public static final int listPreferredItemHeightLarge = 907;

        public static final int listPreferredItemHeightSmall = 908;

        public static final int listPreferredItemPaddingEnd = 909;

        public static final int listPreferredItemPaddingLeft = 910;

        public static final int listPreferredItemPaddingRight = 911;

        public static final int listPreferredItemPaddingStart = 912;

        public static final int loadingRes = 913;

        public static final int logo = 914;

        public static final int logoDescription = 915;

        public static final int ltext = 916;

        public static final int lunar_text_size = 917;

        public static final int mask_color = 918;

        /**
         * The matProg_ attrs run 919 to 928, alphabetical from barColor to spinSpeed.
         */
        public static final int matProg_barColor = 919;

        public static final int matProg_barSpinCycleTime = 920;

        public static final int matProg_barWidth = 921;

        public static final int matProg_circleRadius = 922;

        public static final int matProg_fillRadius = 923;

        public static final int matProg_linearProgress = 924;

        public static final int matProg_progressIndeterminate = 925;

        public static final int matProg_rimColor = 926;

        public static final int matProg_rimWidth = 927;

        public static final int matProg_spinSpeed = 928;

        public static final int materialAlertDialogBodyTextStyle = 929;

        public static final int materialAlertDialogTheme = 930;

        public static final int materialAlertDialogTitleIconStyle = 931;

        public static final int materialAlertDialogTitlePanelStyle = 932;

        public static final int materialAlertDialogTitleTextStyle = 933;

        public static final int materialButtonOutlinedStyle = 934;

        public static final int materialButtonStyle = 935;

        public static final int materialButtonToggleGroupStyle = 936;

        public static final int materialCalendarDay = 937;

        public static final int materialCalendarFullscreenTheme = 938;

        public static final int materialCalendarHeaderCancelButton = 939;

        public static final int materialCalendarHeaderConfirmButton = 940;

        public static final int materialCalendarHeaderDivider = 941;

        public static final int materialCalendarHeaderLayout = 942;

        public static final int materialCalendarHeaderSelection = 943;

        public static final int materialCalendarHeaderTitle = 944;

        public static final int materialCalendarHeaderToggleButton = 945;

        public static final int materialCalendarMonth = 946;

        public static final int materialCalendarMonthNavigationButton = 947;

        public static final int materialCalendarStyle = 948;

        public static final int materialCalendarTheme = 949;

        public static final int materialCalendarYearNavigationButton = 950;

        public static final int materialCardViewStyle = 951;

        public static final int materialCircleRadius = 952;

        public static final int materialClockStyle = 953;

        /**
         * materialThemeOverlay is 954, the highest attr value. The entries written after it go
         * back to 453.
         */
        public static final int materialThemeOverlay = 954;

        /**
         * contentInsetEnd is 453, one above contentDescription (452) written near the top, so the
         * attr sequence picks up again here.
         */
        public static final int contentInsetEnd = 453;

        public static final int contentInsetEndWithActions = 454;

        public static final int contentInsetLeft = 455;

        public static final int contentInsetRight = 456;

        public static final int contentInsetStart = 457;

        public static final int contentInsetStartWithNavigation = 458;

        public static final int contentPadding = 459;

        public static final int contentPaddingBottom = 460;

        public static final int contentPaddingEnd = 461;

        public static final int contentPaddingLeft = 462;

        public static final int contentPaddingRight = 463;

        public static final int contentPaddingStart = 464;

        public static final int contentPaddingTop = 465;

        public static final int contentScrim = 466;

        public static final int contentText = 467;

        public static final int contentView = 468;

        public static final int contentViewId = 469;

        public static final int contrast = 470;

        public static final int controlBackground = 471;

        public static final int coordinatorLayoutStyle = 472;

        public static final int cornerFamily = 473;

        public static final int cornerFamilyBottomLeft = 474;

        public static final int cornerFamilyBottomRight = 475;

        public static final int cornerFamilyTopLeft = 476;

        public static final int cornerFamilyTopRight = 477;

        public static final int cornerRadius = 478;

        public static final int cornerSize = 479;

        public static final int cornerSizeBottomLeft = 480;

        public static final int cornerSizeBottomRight = 481;

        public static final int cornerSizeTopLeft = 482;

        public static final int cornerSizeTopRight = 483;

        public static final int corner_color = 484;

        public static final int counterEnabled = 485;

        public static final int counterMaxLength = 486;

        public static final int counterOverflowTextAppearance = 487;

        public static final int counterOverflowTextColor = 488;

        public static final int counterTextAppearance = 489;

        public static final int counterTextColor = 490;

        /**
         * The cp_ attrs take 491 to 497. They differ from styleable's waveSideBar_cp_ entries at
         * 15165 to 15171.
         */
        public static final int cp_backgroundColor = 491;

        public static final int cp_chooseTextColor = 492;

        public static final int cp_circleRadius = 493;

        public static final int cp_hintTextSize = 494;

        public static final int cp_radius = 495;

        public static final int cp_textColor = 496;

        public static final int cp_textSize = 497;

        public static final int crossfade = 498;

        public static final int currentState = 499;

        public static final int current_day_lunar_text_color = 500;

        public static final int current_day_text_color = 501;

        public static final int current_month_lunar_text_color = 502;

        public static final int current_month_text_color = 503;

        public static final int curveFit = 504;

        public static final int customBoolean = 505;

        public static final int customColorDrawableValue = 506;

        public static final int customColorValue = 507;

        public static final int customDimension = 508;

        public static final int customFloatValue = 509;

        public static final int customIntegerValue = 510;

        public static final int customNavigationLayout = 511;

        public static final int customPixelDimension = 512;

        public static final int customStringValue = 513;

        public static final int data = 514;

        public static final int dataPattern = 515;

        public static final int dayInvalidStyle = 516;

        public static final int daySelectedStyle = 517;

        public static final int dayStyle = 518;

        public static final int dayTodayStyle = 519;

        public static final int day_text_size = 520;

        public static final int defaultDuration = 521;

        public static final int defaultNavHost = 522;

        public static final int defaultQueryHint = 523;

        public static final int defaultState = 524;

        public static final int default_status = 525;

        public static final int deleteBackground = 526;

        public static final int deleteColor = 527;

        public static final int deleteDrawable = 528;

        public static final int deltaPolarAngle = 529;

        public static final int deltaPolarRadius = 530;

        public static final int deriveConstraintsFrom = 531;

        public static final int destination = 532;

        public static final int dialogCornerRadius = 533;

        public static final int dialogPreferredPadding = 534;

        public static final int dialogTheme = 535;

        public static final int displayOptions = 536;

        public static final int divider = 537;

        public static final int dividerDrawable = 538;

        public static final int dividerDrawableHorizontal = 539;

        public static final int dividerDrawableVertical = 540;

        public static final int dividerHorizontal = 541;

        public static final int dividerPadding = 542;

        public static final int dividerVertical = 543;

        public static final int dragDirection = 544;

        public static final int dragScale = 545;

        public static final int dragThreshold = 546;

        public static final int drag_edge = 547;

        public static final int drawPath = 548;

        public static final int drawableBottomCompat = 549;

        public static final int drawableEndCompat = 550;

        public static final int drawableLeftCompat = 551;

        public static final int drawableRightCompat = 552;

        public static final int drawableSize = 553;

        public static final int drawableStartCompat = 554;

        public static final int drawableTint = 555;

        public static final int drawableTintMode = 556;

        public static final int drawableTopCompat = 557;

        public static final int drawerArrowStyle = 558;

        public static final int drawerLayoutStyle = 559;

        public static final int dropDownListViewStyle = 560;

        public static final int dropdownListPreferredItemHeight = 561;

        public static final int duration = 562;

        public static final int editTextBackground = 563;

        public static final int editTextColor = 564;

        public static final int editTextStyle = 565;

        /**
         * attr.elevation is 566, a fourth number next to the three owner-specific elevation
         * constants in styleable.
         */
        public static final int elevation = 566;

        public static final int elevationOverlayColor = 567;

        public static final int elevationOverlayEnabled = 568;

        public static final int emptyMainBtnText = 569;

        public static final int emptyMessage = 570;

        public static final int emptyTitle = 571;

        public static final int endIconCheckable = 572;

        public static final int endIconContentDescription = 573;

        public static final int endIconDrawable = 574;

        public static final int endIconMode = 575;

        public static final int endIconTint = 576;

        public static final int endIconTintMode = 577;

        public static final int end_src = 578;

        public static final int enforceMaterialTheme = 579;

        public static final int enforceTextAppearance = 580;

        public static final int ensureMinTouchTargetSize = 581;

        public static final int enterAnim = 582;

        /**
         * The ep_ attrs run 583 to 600, alphabetical from ep_contract_color to ep_self_color.
         */
        public static final int ep_contract_color = 583;

        public static final int ep_contract_text = 584;

        public static final int ep_end_color = 585;

        public static final int ep_expand_color = 586;

        public static final int ep_expand_text = 587;

        public static final int ep_link_color = 588;

        public static final int ep_link_res = 589;

        public static final int ep_max_line = 590;

        public static final int ep_mention_color = 591;

        public static final int ep_need_always_showright = 592;

        public static final int ep_need_animation = 593;

        public static final int ep_need_contract = 594;

        public static final int ep_need_convert_url = 595;

        public static final int ep_need_expand = 596;

        public static final int ep_need_link = 597;

        public static final int ep_need_mention = 598;

        public static final int ep_need_self = 599;

        public static final int ep_self_color = 600;

        public static final int errorContentDescription = 601;

        public static final int errorEnabled = 602;

        public static final int errorIconDrawable = 603;

        public static final int errorIconTint = 604;

        public static final int errorIconTintMode = 605;

        public static final int errorTextAppearance = 606;

        public static final int errorTextColor = 607;

        public static final int exitAnim = 608;

        public static final int expandActivityOverflowButtonDrawable = 609;

        public static final int expanded = 610;

        public static final int expandedHintEnabled = 611;

        public static final int expandedTitleGravity = 612;

        public static final int expandedTitleMargin = 613;

        public static final int expandedTitleMarginBottom = 614;

        public static final int expandedTitleMarginEnd = 615;

        public static final int expandedTitleMarginStart = 616;

        public static final int expandedTitleMarginTop = 617;

        public static final int expandedTitleTextAppearance = 618;

        public static final int extendMotionSpec = 619;

        public static final int extendedFloatingActionButtonStyle = 620;

        public static final int fabAlignmentMode = 621;

        public static final int fabAnimationMode = 622;

        public static final int fabCradleMargin = 623;

        public static final int fabCradleRoundedCornerRadius = 624;

        public static final int fabCradleVerticalOffset = 625;

        public static final int fabCustomSize = 626;

        public static final int fadeDuration = 628;

        public static final int failureImage = 629;

        public static final int failureImageScaleType = 630;

        public static final int fastScrollEnabled = 631;

        public static final int fastScrollHorizontalThumbDrawable = 632;

        public static final int fastScrollHorizontalTrackDrawable = 633;

        public static final int fastScrollVerticalThumbDrawable = 634;

        public static final int fastScrollVerticalTrackDrawable = 635;

        /**
         * The fb_ attrs take 636 to 662, alphabetical from fb_borderColor to fb_useSystemFont.
         */
        public static final int fb_borderColor = 636;

        public static final int fb_borderWidth = 637;

        public static final int fb_defaultColor = 638;

        public static final int fb_disabledBorderColor = 639;

        public static final int fb_disabledColor = 640;

        public static final int fb_disabledTextColor = 641;

        public static final int fb_focusColor = 642;

        public static final int fb_fontIconResource = 643;

        public static final int fb_fontIconSize = 644;

        public static final int fb_ghost = 645;

        public static final int fb_iconColor = 646;

        public static final int fb_iconFont = 647;

        public static final int fb_iconPaddingBottom = 648;

        public static final int fb_iconPaddingLeft = 649;

        public static final int fb_iconPaddingRight = 650;

        public static final int fb_iconPaddingTop = 651;

        public static final int fb_iconPosition = 652;

        public static final int fb_iconResource = 653;

        public static final int fb_radius = 654;

        public static final int fb_text = 655;

        public static final int fb_textAllCaps = 656;

        public static final int fb_textColor = 657;

        public static final int fb_textFont = 658;

        public static final int fb_textGravity = 659;

        public static final int fb_textPosition = 660;

        public static final int fb_textSize = 661;

        public static final int fb_useSystemFont = 662;

        public static final int firstBaselineToTopHeight = 663;

        public static final int fixAspectRatio = 664;

        public static final int flexDirection = 665;

        public static final int flexWrap = 666;

        public static final int floatingActionButtonStyle = 667;

        /**
         * The flow_ attrs run 668 to 686. flow_padding (681) sits among them by name, though
         * ConstraintLayout_Layout's flow_ group in styleable has no padding entry at the matching
         * place.
         */
        public static final int flow_firstHorizontalBias = 668;

        public static final int flow_firstHorizontalStyle = 669;

        public static final int flow_firstVerticalBias = 670;

        public static final int flow_firstVerticalStyle = 671;

        public static final int flow_horizontalAlign = 672;

        public static final int flow_horizontalBias = 673;

        public static final int flow_horizontalGap = 674;

        public static final int flow_horizontalStyle = 675;

        public static final int flow_lastHorizontalBias = 676;

        public static final int flow_lastHorizontalStyle = 677;

        public static final int flow_lastVerticalBias = 678;

        public static final int flow_lastVerticalStyle = 679;

        public static final int flow_maxElementsWrap = 680;

        public static final int flow_padding = 681;

        public static final int flow_verticalAlign = 682;

        public static final int flow_verticalBias = 683;

        public static final int flow_verticalGap = 684;

        public static final int flow_verticalStyle = 685;

        public static final int flow_wrapMode = 686;

        public static final int font = 687;

        public static final int fontFamily = 688;

        public static final int fontProviderAuthority = 689;

        public static final int fontProviderCerts = 690;

        public static final int fontProviderFetchStrategy = 691;

        public static final int fontProviderFetchTimeout = 692;

        public static final int fontProviderPackage = 693;

        public static final int fontProviderQuery = 694;

        public static final int fontStyle = 695;

        public static final int fontVariationSettings = 696;

        public static final int fontWeight = 697;

        public static final int foregroundInsidePadding = 698;

        public static final int framePosition = 699;

        public static final int frame_color = 700;

        public static final int gapBetweenBars = 701;

        public static final int gestureInsetBottomIgnored = 702;

        public static final int gesture_mode = 703;

        public static final int goIcon = 704;

        public static final int graph = 705;

        public static final int gravity = 706;

        public static final int gridColor = 707;

        public static final int guidelines = 708;

        public static final int haloColor = 709;

        public static final int haloRadius = 710;

        public static final int handle_bar_color = 711;

        public static final int hasArrow = 712;

        public static final int hasEditPic = 713;

        public static final int hasStickyHeaders = 714;

        public static final int headerLayout = 715;

        public static final int height = 716;

        public static final int helperText = 717;

        public static final int helperTextEnabled = 718;

        public static final int helperTextTextAppearance = 719;

        public static final int helperTextTextColor = 720;

        public static final int hideAnimationBehavior = 721;

        public static final int hideMotionSpec = 722;

        public static final int hideOnContentScroll = 723;

        public static final int hideOnScroll = 724;

        public static final int hint = 725;

        public static final int hintAnimationEnabled = 726;

        public static final int hintEnabled = 727;

        public static final int hintTextAppearance = 728;

        public static final int hintTextColor = 729;

        public static final int homeAsUpIndicator = 730;

        public static final int homeLayout = 731;

        public static final int horizontalOffset = 732;

        public static final int hoveredFocusedTranslationZ = 733;

        public static final int icon = 734;

        public static final int iconClear = 735;

        public static final int iconEndPadding = 736;

        public static final int iconGravity = 737;

        public static final int iconPadding = 738;

        public static final int iconSize = 739;

        public static final int iconStartPadding = 740;

        public static final int iconTint = 741;

        public static final int iconTintMode = 742;

        public static final int iconifiedByDefault = 743;

        public static final int imageButtonStyle = 744;

        public static final int imageResource = 745;

        public static final int indeterminateAnimationType = 746;

        public static final int indeterminateProgressStyle = 747;

        /**
         * attr.indicatorColor is 748. It is different again from the 12717 and 12974 used by the
         * two styleable owners.
         */
        public static final int indicatorColor = 748;

        public static final int indicatorDirectionCircular = 749;

        public static final int indicatorDirectionLinear = 750;

        public static final int indicatorInset = 751;

        public static final int indicatorName = 752;

        public static final int indicatorSize = 753;

        public static final int initialActivityCount = 754;

        public static final int inner_corner_color = 755;

        public static final int inner_corner_length = 756;

        public static final int inner_corner_width = 757;

        public static final int inner_height = 758;

        public static final int inner_margintop = 759;

        public static final int inner_scan_bitmap = 760;

        public static final int inner_scan_corner_exist = 761;

        public static final int inner_scan_exist = 762;

        public static final int inner_scan_iscircle = 763;

        public static final int inner_scan_speed = 764;

        public static final int inner_width = 765;

        public static final int input_type = 766;

        public static final int insetForeground = 767;

        public static final int isDrawingListUnderStickyHeader = 768;

        public static final int isHasEditPic = 769;

        public static final int isLightTheme = 770;

        public static final int isMaterialTheme = 771;

        public static final int itemBackground = 772;

        public static final int itemFillColor = 773;

        public static final int itemHorizontalPadding = 774;

        public static final int itemHorizontalTranslationEnabled = 775;

        public static final int itemIconPadding = 776;

        public static final int itemIconSize = 777;

        public static final int itemIconTint = 778;

        public static final int itemMaxLines = 779;

        public static final int itemPadding = 780;

        public static final int itemRippleColor = 781;

        public static final int itemShapeAppearance = 782;

        public static final int itemShapeAppearanceOverlay = 783;

        public static final int itemShapeFillColor = 784;

        public static final int itemShapeInsetBottom = 785;

        public static final int itemShapeInsetEnd = 786;

        public static final int itemShapeInsetStart = 787;

        public static final int itemShapeInsetTop = 788;

        public static final int itemSpacing = 789;

        public static final int itemStrokeColor = 790;

        public static final int itemStrokeWidth = 791;

        public static final int itemTextAppearance = 792;

        public static final int itemTextAppearanceActive = 793;

        public static final int itemTextAppearanceInactive = 794;

        public static final int itemTextColor = 795;

        public static final int justifyContent = 796;

        public static final int keyPositionType = 797;

        public static final int keyboardIcon = 798;

        public static final int keylines = 799;

        public static final int labelBehavior = 800;

        public static final int labelStyle = 801;

        public static final int labelVisibilityMode = 802;

        public static final int label_text = 803;

        public static final int label_text_color = 804;

        public static final int label_text_size = 805;

        public static final int laser_color = 806;

        public static final int lastBaselineToBottomHeight = 807;

        public static final int launchSingleTop = 808;

        /**
         * attr.layout is 809. It is a single int, unrelated to the nested class called layout with
         * its own numbers 9988 to 10181.
         */
        public static final int layout = 809;

        public static final int layoutDescription = 810;

        public static final int layoutDuringTransition = 811;

        public static final int layoutManager = 812;

        public static final int layout_alignSelf = 813;

        public static final int layout_anchor = 814;

        public static final int layout_anchorGravity = 815;

        public static final int layout_behavior = 816;

        public static final int layout_collapseMode = 817;

        /**
         * layout_collapseParallaxMultiplier is 818, one below layout_constrainedHeight (819). The
         * sequence written near the middle of the class carries on from it.
         */
        public static final int layout_collapseParallaxMultiplier = 818;
	}

	/**
	 * The bool constants take 2088 to 2091, between attr's top value 954 and color's first value
	 * 2578.
	 */
	public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2088;
        public static final int abc_allow_stacked_button_bar = 2089;
        public static final int abc_config_actionMenuItemAllCaps = 2090;
        public static final int mtrl_btn_textappearance_all_caps = 2091;
	}

	/**
	 * Color constants run 2578 to 2765 in the order written.
	 */
	public static final class color {
        public static final int pickerview_topbar_title = 2578;
        public static final int pickerview_wheelview_textcolor_center = 2579;
        public static final int pickerview_wheelview_textcolor_divider = 2580;
        public static final int pickerview_wheelview_textcolor_out = 2581;
        public static final int pickup_sku = 2582;
        public static final int pickup_to_use = 2583;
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
         * red (2645) comes before red_ff1d32 (2646). A name that is a prefix of another gets the
         * lower number; the suffix is kept as written.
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
        /**
         * text_green is 2713 and text_green2 is 2714. text_hint, text_hint2 and text_hint_b0b1b9
         * follow the same prefix-first pattern at 2715 to 2717.
         */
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
         * transparent 2740, transparent2 2741, transparent_easy_photos 2742: the digit ranks
         * before the underscore here.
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
         * white_easy_photos, at 2765, is the highest color value, one above white at 2764.
         */
        public static final int white_easy_photos = 2765;
	}
}
