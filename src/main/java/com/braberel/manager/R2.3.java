package com.braberel.manager;

/**
 * Every field here is a static final int with a constant initializer, so Java inlines the value
 * into any class that reads it. Changing a number only takes effect in callers once they are
 * recompiled; until then, old callers keep using the old value.
 */
public final class R2 {

	/**
	 * The values in this nested class form one unbroken run from 0x3956 to 0x3aa4, with no gaps
	 * and no repeats. Each name therefore maps to exactly one number. Adding, removing or
	 * renumbering an entry without shifting the rest would break that one-to-one mapping.
	 */
	public static final class styleable {
		/**
		 * The ShapeAppearance entries take 0x3956 through 0x395f, ten values for ten names. The
		 * next group starts at 0x3960, right after them.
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
		 * The ShapeableImageView group runs from 0x3960 to 0x396a. It has its own shapeAppearance
		 * and shapeAppearanceOverlay entries, separate from the ShapeAppearance group above, so
		 * each keeps a distinct value.
		 */
		public static final int ShapeableImageView_contentPadding = 0x3960;
		public static final int ShapeableImageView_contentPaddingBottom = 0x3961;
		public static final int ShapeableImageView_contentPaddingEnd = 0x3962;
		public static final int ShapeableImageView_contentPaddingLeft = 0x3963;
		public static final int ShapeableImageView_contentPaddingRight = 0x3964;
		public static final int ShapeableImageView_contentPaddingStart = 0x3965;
		public static final int ShapeableImageView_contentPaddingTop = 0x3966;
		public static final int ShapeableImageView_shapeAppearance = 0x3967;
		public static final int ShapeableImageView_shapeAppearanceOverlay = 0x3968;
		public static final int ShapeableImageView_strokeColor = 0x3969;
		public static final int ShapeableImageView_strokeWidth = 0x396a;

		/**
		 * The ShareView entries take 0x396b to 0x3975. Names are listed alphabetically here and
		 * the values rise with them.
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
		 * The SimpleRatingBar group covers 0x3976 to 0x3988, nineteen consecutive values, one per
		 * srb_ name.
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
		 * In the Slider group, the source order and the value order differ: android_value is
		 * 0x398a and android_stepSize is 0x398b, even though stepSize is listed first. Code must
		 * go by the constant, not by its position in this list.
		 */
		public static final int Slider_android_enabled = 0x3989;
		public static final int Slider_android_stepSize = 0x398b;
		public static final int Slider_android_value = 0x398a;
		public static final int Slider_android_valueFrom = 0x398c;
		public static final int Slider_android_valueTo = 0x398d;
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
		public static final int Slider_trackColor = 0x399b;
		public static final int Slider_trackColorActive = 0x399c;
		public static final int Slider_trackColorInactive = 0x399d;
		public static final int Slider_trackHeight = 0x399e;

		/**
		 * The SlidingTabLayout group takes 0x399f to 0x39b7. TabLayoutStyle further down reuses
		 * some of the same tl_ suffixes but has its own values, so the two groups are not
		 * interchangeable.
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
		 * The SmartRefreshLayout group runs from 0x39b8 to 0x39dc.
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
		 * SmartRefreshLayout_Layout is a separate group from SmartRefreshLayout, even though the
		 * names share a prefix. It holds only these two values, 0x39dd and 0x39de.
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x39dd;
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x39de;

		public static final int Snackbar_snackbarButtonStyle = 0x39df;
		public static final int Snackbar_snackbarStyle = 0x39e0;
		public static final int Snackbar_snackbarTextViewStyle = 0x39e1;

		/**
		 * Here too the list order and the values differ. android_maxWidth is 0x39e2, the lowest in
		 * this group, but it is listed after actionTextColorAlpha at 0x39e3.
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
		 * android_dropDownWidth is listed first but holds 0x39ed. The other android_ entries take
		 * 0x39ea to 0x39ec, and popupTheme follows at 0x39ee.
		 */
		public static final int Spinner_android_dropDownWidth = 0x39ed;
		public static final int Spinner_android_entries = 0x39ea;
		public static final int Spinner_android_popupBackground = 0x39eb;
		public static final int Spinner_android_prompt = 0x39ec;
		public static final int Spinner_popupTheme = 0x39ee;

		public static final int State_android_id = 0x39ef;
		public static final int State_constraints = 0x39f0;

		/**
		 * StateListDrawableItem at 0x39f7 sits between the StateListDrawable entries (0x39f1 to
		 * 0x39f6) and StateSet (0x39f8). Within StateListDrawable, the values do not follow the
		 * alphabetical order of the names.
		 */
		public static final int StateListDrawableItem_android_drawable = 0x39f7;
		public static final int StateListDrawable_android_constantSize = 0x39f4;
		public static final int StateListDrawable_android_dither = 0x39f1;
		public static final int StateListDrawable_android_enterFadeDuration = 0x39f5;
		public static final int StateListDrawable_android_exitFadeDuration = 0x39f6;
		public static final int StateListDrawable_android_variablePadding = 0x39f3;
		public static final int StateListDrawable_android_visible = 0x39f2;
		public static final int StateSet_defaultState = 0x39f8;

		public static final int StatusBadge_bgColor = 0x39f9;
		public static final int StatusBadge_text = 0x39fa;

		/**
		 * The StickyListHeadersListView group spans 0x39fb to 0x3a13, but the android_ entries are
		 * numbered out of their listed order. For example, scrollbarStyle is 0x39fb and
		 * cacheColorHint is 0x3a09. The three non-android entries take the last three values.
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
		public static final int StickyListHeadersListView_hasStickyHeaders = 0x3a11;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 0x3a12;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 0x3a13;

		public static final int SwipeLayout_bottomEdgeSwipeOffset = 0x3a14;
		public static final int SwipeLayout_clickToClose = 0x3a15;
		public static final int SwipeLayout_drag_edge = 0x3a16;
		public static final int SwipeLayout_leftEdgeSwipeOffset = 0x3a17;
		public static final int SwipeLayout_rightEdgeSwipeOffset = 0x3a18;
		public static final int SwipeLayout_show_mode = 0x3a19;
		public static final int SwipeLayout_topEdgeSwipeOffset = 0x3a1a;

		public static final int SwipeMenuLayout_contentViewId = 0x3a1b;
		public static final int SwipeMenuLayout_leftViewId = 0x3a1c;
		public static final int SwipeMenuLayout_rightViewId = 0x3a1d;

		/**
		 * This group has a single entry, 0x3a1e.
		 */
		public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x3a1e;

		/**
		 * textOn is 0x3a1f and textOff is 0x3a20, the reverse of the order they are listed in. The
		 * remaining SwitchCompat entries rise in step with their names up to 0x3a2c.
		 */
		public static final int SwitchCompat_android_textOff = 0x3a20;
		public static final int SwitchCompat_android_textOn = 0x3a1f;
		public static final int SwitchCompat_android_thumb = 0x3a21;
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

		public static final int SwitchMaterial_useMaterialThemeColors = 0x3a2d;

		public static final int TabItem_android_icon = 0x3a2e;
		public static final int TabItem_android_layout = 0x3a2f;
		public static final int TabItem_android_text = 0x3a30;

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
		 * TabLayoutStyle repeats eight of the tl_ suffixes from SlidingTabLayout, but with values
		 * 0x3a4b to 0x3a52. A value from one group must not be used to look up an attribute in the
		 * other.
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
		 * The TextAppearance android_ entries take 0x3a53 to 0x3a5e in an order unrelated to their
		 * names; textSize is the lowest and textFontWeight the highest. The non-android entries
		 * follow alphabetically, from 0x3a5f to 0x3a62.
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
		public static final int TextAppearance_fontFamily = 0x3a5f;
		public static final int TextAppearance_fontVariationSettings = 0x3a60;
		public static final int TextAppearance_textAllCaps = 0x3a61;
		public static final int TextAppearance_textLocale = 0x3a62;

		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x3a63;

		/**
		 * android_hint is 0x3a66 and android_textColorHint is 0x3a65, the reverse of their listed
		 * order. After these three android_ entries, the group rises alphabetically from 0x3a67 to
		 * 0x3aa2.
		 */
		public static final int TextInputLayout_android_enabled = 0x3a64;
		public static final int TextInputLayout_android_hint = 0x3a66;
		public static final int TextInputLayout_android_textColorHint = 0x3a65;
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
		 * These two entries, 0x3aa3 and 0x3aa4, are the highest values in the class and close the
		 * run.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 0x3aa3;
		public static final int ThemeEnforcement_enforceMaterialTheme = 0x3aa4;

	}

}
