package com.braberel.manager;

// Generated resource-id class. The nested styleable and style holder classes declare
// integer constants for attribute and style identifiers.
public final class R2 {

  /**
   * Holder for attribute identifiers. Each field is a static final int set to a literal, so it is
   * a compile-time constant. Other classes get the value copied into them when they compile, so
   * changing a number here only takes effect after those classes are recompiled too.
   */
  public static final class styleable {

      /**
       * Within this class the numbers run upward by one from here, but only the value is used,
       * never the position. Reordering or sorting the lines changes nothing, while editing a
       * number changes the identifier every user compiles against.
       */
      public static final int ThemeEnforcement_enforceTextAppearance=15013;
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
       * The Tooltip values are deliberately not in name order: padding is 15045 and textAppearance
       * is 15044, both below layout_margin. Keep each name paired with its own number rather than
       * renumbering to match the line order.
       */
      public static final int Tooltip_android_layout_margin=15046;
      public static final int Tooltip_android_minHeight=15048;
      public static final int Tooltip_android_minWidth=15047;
      public static final int Tooltip_android_padding=15045;
      public static final int Tooltip_android_text=15049;
      public static final int Tooltip_android_textAppearance=15044;
      public static final int Tooltip_backgroundTint=15050;
      /**
       * The Transform group is also numbered out of name order. For example, elevation is 15061,
       * the highest in the group, and transformPivotX is 15051, the lowest. Each name must keep
       * its exact value.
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
      public static final int UniversalTitleContentView_contentText=15073;
      public static final int UniversalTitleContentView_hasArrow=15074;
      public static final int UniversalTitleContentView_titleText=15075;
      public static final int Variant_constraints=15076;
      public static final int Variant_region_heightLessThan=15077;
      public static final int Variant_region_heightMoreThan=15078;
      public static final int Variant_region_widthLessThan=15079;
      public static final int Variant_region_widthMoreThan=15080;
      /**
       * The ViewBackgroundHelper values, 15086 to 15088, are higher than the View values declared
       * after them, 15081 to 15085. Declaration order and numeric order differ here as well.
       */
      public static final int ViewBackgroundHelper_android_background=15086;
      public static final int ViewBackgroundHelper_backgroundTint=15087;
      public static final int ViewBackgroundHelper_backgroundTintMode=15088;
      /**
       * ViewStubCompat places layout at 15091, between id at 15090 and inflatedId at 15092, even
       * though layout is declared last.
       */
      public static final int ViewPager2_android_orientation=15089;
      public static final int ViewStubCompat_android_id=15090;
      public static final int ViewStubCompat_android_inflatedId=15092;
      public static final int ViewStubCompat_android_layout=15091;
      /**
       * View_android_theme is 15081 and View_theme is 15085. They are separate constants with
       * separate values despite the similar names, so they cannot be swapped.
       */
      public static final int View_android_focusable=15082;
      public static final int View_android_theme=15081;
      public static final int View_paddingEnd=15083;
      public static final int View_paddingStart=15084;
      public static final int View_theme=15085;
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
      public static final int WheelMaskView_wheelMaskLineColor=15113;
      public static final int WheelView_wheelItemVerticalSpace=15114;
      public static final int WheelView_wheelRotationX=15115;
      public static final int WheelView_wheelShowCount=15116;
      public static final int WheelView_wheelTextColor=15117;
      public static final int WheelView_wheelTextSize=15118;
      public static final int WheelView_wheelTotalOffsetX=15119;
      public static final int WheelView_wheelVelocityUnits=15120;
      public static final int XKeyboardView_deleteBackground=15121;
      public static final int XKeyboardView_deleteColor=15122;
      public static final int XKeyboardView_deleteDrawable=15123;
      /**
       * The lowercase-prefixed groups from here on follow the same numbering run. The lowercase
       * first letter is part of the name and must stay as written for references to resolve.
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
       * The doubled pickerview prefix is part of each name as declared.
       */
      public static final int pickerview_pickerview_dividerColor=15134;
      public static final int pickerview_pickerview_gravity=15135;
      public static final int pickerview_pickerview_lineSpacingMultiplier=15136;
      public static final int pickerview_pickerview_textColorCenter=15137;
      public static final int pickerview_pickerview_textColorOut=15138;
      public static final int pickerview_pickerview_textSize=15139;
      /**
       * The repeated stl segment is part of each name as declared.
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
       * 15171 is the highest value in this class. A new entry with a fresh number should avoid
       * every value already used here, because two fields with the same value cannot both be case
       * labels in one switch.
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
   * Holder for style identifiers, built on the same compile-time constant rules as the attribute
   * holder above. Values here fall in a lower range, 11670 to 11925, than the attribute values, so
   * the two holders do not share numbers.
   */
  public static final class style {

      /**
       * The App* entries at the top are not in numeric order: AppTheme is 11686 and AppBaseTheme
       * is 11683. Declaration order carries no meaning, so each line must keep its own number.
       */
      public static final int AppTheme=11686;
    	/**
    	 * The differing indentation on these lines has no effect on the values.
    	 */
    	public static final int AppBaseTheme=11683;
    	public static final int AppRootTheme=11685;
    	public static final int AppConfigTheme=11684;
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
       * AppTheme2 is 11703, which is well above the AppTheme_ variants declared later at 11687 to
       * 11702. Names and numbers do not follow each other.
       */
      public static final int AppTheme2=11703;
      /**
       * AutoCompleteTextViewBase_Compat, 11706, is numbered above AutoCompleteTextView_Compat,
       * 11705, even though it is declared first.
       */
      public static final int AutoCompleteTextViewBase_Compat=11706;
      public static final int AutoCompleteTextView_Compat=11705;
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
      /**
       * The numbering jumps from 11831 to 11835 here, and then to 11925 on the next line. Values
       * do not have to be contiguous, and nothing here fills the gaps.
       */
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=11835;
      /**
       * BaseDialogStyle at 11925 is the highest style value. Every other style value is at or
       * below 11835.
       */
      public static final int BaseDialogStyle=11925;
      /**
       * The App* theme variants declared below fill 11670 and 11687 to 11704. Each value appears
       * once among all the style fields, and a new style constant needs a number not already taken
       * here.
       */
      public static final int AppTheme_NoActionBar=11692;
      public static final int AppTheme_Base=11687;
      public static final int AppTheme_QMUI_AppBarOverlay=11696;
      public static final int AppTheme_QMUI_PopupOverlay=11698;
      /**
       * AVLoadingIndicatorView, 11670, is the lowest style value, even though it is declared near
       * the end.
       */
      public static final int AVLoadingIndicatorView=11670;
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
      public static final int AppTheme_blue=11702;
  }



}
