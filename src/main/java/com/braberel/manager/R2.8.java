package com.braberel.manager;

/**
 * Every field here is a static final int with a constant initializer, so javac copies its value
 * into each class that reads it. Changing a number has no effect on callers until they are
 * recompiled.
 */
public final class R2 {
    /**
     * Each name maps to a distinct int. Two names sharing a value would make lookups by number
     * ambiguous, so a new entry needs a number not already used in this class.
     */
    public static final class attr {
        /**
         * This field sits out of numeric order. It fills the slot between fabCustomSize = 626 and
         * fadeDuration = 628. Fields are read by name, so their place in the file does not change
         * any value.
         */
        public static final int fabSize = 627;

        /**
         * From here to materialThemeOverlay the numbers climb by one per field, 819 to 954.
         * Inserting an entry in the middle means renumbering everything after it, or it will
         * collide with its neighbour.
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

        public static final int layout_srlBackgroundColor = 883;

        public static final int layout_srlSpinnerStyle = 884;

        public static final int layout_wrapBefore = 885;

        public static final int leftDownView = 886;

        public static final int leftEdgeSwipeOffset = 887;

        public static final int leftViewId = 888;

        public static final int liftOnScroll = 889;

        public static final int liftOnScrollTargetViewId = 890;

        /**
         * The layout_ entries are separate ints, so this one is unaffected by the ones above.
         */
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

        public static final int materialThemeOverlay = 954;

        /**
         * The numbers restart lower here at 453 and climb by one to 818 at
         * layout_collapseParallaxMultiplier. Together with the block above, the class covers 453
         * to 954 with no gaps. For example, 818 + 1 = 819 continues at layout_constrainedHeight.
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

        /**
         * The next number, 627, is held by fabSize at the top of the class. Do not reuse it here.
         */
        public static final int fabCustomSize = 626;

        public static final int fadeDuration = 628;

        public static final int failureImage = 629;

        public static final int failureImageScaleType = 630;

        public static final int fastScrollEnabled = 631;

        public static final int fastScrollHorizontalThumbDrawable = 632;

        public static final int fastScrollHorizontalTrackDrawable = 633;

        public static final int fastScrollVerticalThumbDrawable = 634;

        public static final int fastScrollVerticalTrackDrawable = 635;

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
         * Java allows a field named layout even though many other fields here start with that
         * word. Each name is its own identifier, and the prefix means nothing to the compiler.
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
         * This is the last number in the lower run. The next value, 819, is already taken by
         * layout_constrainedHeight.
         */
        public static final int layout_collapseParallaxMultiplier = 818;
    }
}
