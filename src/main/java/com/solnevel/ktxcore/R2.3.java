package com.solnevel.ktxcore;

/**
 * Every field here is a static final int set from a literal, so the Java compiler copies the value
 * into each class that reads it. Changing a number has no effect on a caller until that caller is
 * recompiled as well, and a mixed build reads mismatched numbers without any error. The class is
 * final and holds only static members, so it is reached only through its names.
 */
public final class R2 {

    /**
     * Each constant is a constant expression. That lets it appear as a switch case label or an
     * annotation argument, which a non-final or computed field could not. All values fall in 5998
     * to 6347 and none repeats, so two cases in one switch never collide.
     */
    public static final class styleable {

        /**
         * Numbering is ascending within each prefix group, but declaration order does not always
         * follow value order. Some later-declared groups hold lower numbers. Code that scans by
         * value or assumes the next declared field is one higher will misread several groups
         * below.
         */
        public static final int FlowLayout_itemSpacing = 5998;
        public static final int FlowLayout_lineSpacing = 5999;

        /**
         * The FontFamilyFont group (6006 to 6015) is declared before FontFamily, yet its numbers
         * come after FontFamily's 6000 to 6005.
         */
        public static final int FontFamilyFont_android_font = 6006;
        public static final int FontFamilyFont_android_fontStyle = 6007;
        public static final int FontFamilyFont_android_fontVariationSettings = 6008;
        public static final int FontFamilyFont_android_fontWeight = 6009;
        public static final int FontFamilyFont_android_ttcIndex = 6010;
        /**
         * An android_-prefixed name and its unprefixed twin, such as fontStyle and
         * android_fontStyle, hold different numbers. The two must not be treated as
         * interchangeable.
         */
        public static final int FontFamilyFont_font = 6011;
        public static final int FontFamilyFont_fontStyle = 6012;
        public static final int FontFamilyFont_fontVariationSettings = 6013;
        public static final int FontFamilyFont_fontWeight = 6014;
        public static final int FontFamilyFont_ttcIndex = 6015;

        /**
         * FontFamily takes 6000 to 6005, directly after FlowLayout's 5999. It fills the gap left
         * before FontFamilyFont's 6006.
         */
        public static final int FontFamily_fontProviderAuthority = 6000;
        public static final int FontFamily_fontProviderCerts = 6001;
        public static final int FontFamily_fontProviderFetchStrategy = 6002;
        public static final int FontFamily_fontProviderFetchTimeout = 6003;
        public static final int FontFamily_fontProviderPackage = 6004;
        public static final int FontFamily_fontProviderQuery = 6005;

        public static final int ForegroundLinearLayout_android_foreground = 6016;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6017;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6018;

        /**
         * GradientColorItem (6031 to 6032) is declared before GradientColor, but its numbers
         * follow GradientColor's last value, 6030.
         */
        public static final int GradientColorItem_android_color = 6031;
        public static final int GradientColorItem_android_offset = 6032;

        /**
         * GradientColor spans 6019 to 6030, twelve consecutive values in declaration order.
         */
        public static final int GradientColor_android_centerColor = 6019;
        public static final int GradientColor_android_centerX = 6020;
        public static final int GradientColor_android_centerY = 6021;
        public static final int GradientColor_android_endColor = 6022;
        public static final int GradientColor_android_endX = 6023;
        public static final int GradientColor_android_endY = 6024;
        public static final int GradientColor_android_gradientRadius = 6025;
        public static final int GradientColor_android_startColor = 6026;
        public static final int GradientColor_android_startX = 6027;
        public static final int GradientColor_android_startY = 6028;
        public static final int GradientColor_android_tileMode = 6029;
        public static final int GradientColor_android_type = 6030;

        public static final int LinearConstraintLayout_android_orientation = 6033;

        /**
         * The LinearLayoutCompat_Layout names (6043 to 6046) are declared first. Their numbers
         * still come after the plain LinearLayoutCompat names, which run 6034 to 6042.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6043;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6044;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6045;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6046;
        /**
         * The plain LinearLayoutCompat group starts at 6034, right after
         * LinearConstraintLayout_android_orientation at 6033.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 6034;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6035;
        public static final int LinearLayoutCompat_android_gravity = 6036;
        public static final int LinearLayoutCompat_android_orientation = 6037;
        public static final int LinearLayoutCompat_android_weightSum = 6038;
        public static final int LinearLayoutCompat_divider = 6039;
        public static final int LinearLayoutCompat_dividerPadding = 6040;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6041;
        public static final int LinearLayoutCompat_showDividers = 6042;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6047;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6048;

        public static final int LoadingImageView_circleCrop = 6049;
        public static final int LoadingImageView_imageAspectRatio = 6050;
        public static final int LoadingImageView_imageAspectRatioAdjust = 6051;

        public static final int LoadingView_indicatorColor = 6052;
        public static final int LoadingView_indicatorName = 6053;
        public static final int LoadingView_maxHeight = 6054;
        public static final int LoadingView_maxWidth = 6055;
        public static final int LoadingView_minHeight = 6056;
        public static final int LoadingView_minWidth = 6057;

        public static final int LottieAnimationView_lottie_autoPlay = 6058;
        public static final int LottieAnimationView_lottie_colorFilter = 6059;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 6060;
        public static final int LottieAnimationView_lottie_fileName = 6061;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 6062;
        public static final int LottieAnimationView_lottie_loop = 6063;
        public static final int LottieAnimationView_lottie_progress = 6064;
        public static final int LottieAnimationView_lottie_rawRes = 6065;
        public static final int LottieAnimationView_lottie_repeatCount = 6066;
        public static final int LottieAnimationView_lottie_repeatMode = 6067;
        public static final int LottieAnimationView_lottie_scale = 6068;
        public static final int LottieAnimationView_lottie_url = 6069;

        public static final int MapAttrs_ambientEnabled = 6070;
        public static final int MapAttrs_cameraBearing = 6071;
        public static final int MapAttrs_cameraMaxZoomPreference = 6072;
        public static final int MapAttrs_cameraMinZoomPreference = 6073;
        public static final int MapAttrs_cameraTargetLat = 6074;
        public static final int MapAttrs_cameraTargetLng = 6075;
        public static final int MapAttrs_cameraTilt = 6076;
        public static final int MapAttrs_cameraZoom = 6077;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 6078;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 6079;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 6080;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 6081;
        public static final int MapAttrs_liteMode = 6082;
        public static final int MapAttrs_mapType = 6083;
        public static final int MapAttrs_uiCompass = 6084;
        public static final int MapAttrs_uiMapToolbar = 6085;
        public static final int MapAttrs_uiRotateGestures = 6086;
        public static final int MapAttrs_uiScrollGestures = 6087;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 6088;
        public static final int MapAttrs_uiTiltGestures = 6089;
        public static final int MapAttrs_uiZoomControls = 6090;
        public static final int MapAttrs_uiZoomGestures = 6091;
        public static final int MapAttrs_useViewLifecycle = 6092;
        public static final int MapAttrs_zOrderOnTop = 6093;

        /**
         * MaterialAlertDialogTheme (6098 to 6102) is declared ahead of MaterialAlertDialog, whose
         * values 6094 to 6097 are lower.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6098;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6099;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6100;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6101;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6102;

        /**
         * MaterialAlertDialog fills 6094 to 6097, between MapAttrs ending at 6093 and
         * MaterialAlertDialogTheme starting at 6098.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6094;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 6095;
        public static final int MaterialAlertDialog_backgroundInsetStart = 6096;
        public static final int MaterialAlertDialog_backgroundInsetTop = 6097;

        /**
         * MaterialButtonToggleGroup (6123 to 6124) is declared before MaterialButton. It is
         * numbered after MaterialButton's last value, 6122.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 6123;
        public static final int MaterialButtonToggleGroup_singleSelection = 6124;

        /**
         * MaterialButton runs 6103 to 6122. Names such as rippleColor, strokeColor and strokeWidth
         * reappear under MaterialCardView with other numbers, 6129, 6133 and 6134. A value is
         * meaningful only together with its group prefix.
         */
        public static final int MaterialButton_android_checkable = 6103;
        public static final int MaterialButton_android_insetBottom = 6104;
        public static final int MaterialButton_android_insetLeft = 6105;
        public static final int MaterialButton_android_insetRight = 6106;
        public static final int MaterialButton_android_insetTop = 6107;
        public static final int MaterialButton_backgroundTint = 6108;
        public static final int MaterialButton_backgroundTintMode = 6109;
        public static final int MaterialButton_cornerRadius = 6110;
        /**
         * elevation exists in three groups here with three numbers: 6111, 6240 and 6346.
         */
        public static final int MaterialButton_elevation = 6111;
        public static final int MaterialButton_icon = 6112;
        public static final int MaterialButton_iconGravity = 6113;
        public static final int MaterialButton_iconPadding = 6114;
        public static final int MaterialButton_iconSize = 6115;
        public static final int MaterialButton_iconTint = 6116;
        public static final int MaterialButton_iconTintMode = 6117;
        public static final int MaterialButton_rippleColor = 6118;
        public static final int MaterialButton_shapeAppearance = 6119;
        public static final int MaterialButton_shapeAppearanceOverlay = 6120;
        public static final int MaterialButton_strokeColor = 6121;
        public static final int MaterialButton_strokeWidth = 6122;

        /**
         * The android_checkable name also appears in MaterialButton (6103) and MenuItem (6210).
         * Each group holds its own number.
         */
        public static final int MaterialCardView_android_checkable = 6125;
        public static final int MaterialCardView_cardForegroundColor = 6126;
        public static final int MaterialCardView_checkedIcon = 6127;
        public static final int MaterialCardView_checkedIconTint = 6128;
        public static final int MaterialCardView_rippleColor = 6129;
        /**
         * shapeAppearance has separate numbers in MaterialButton (6119), MaterialCardView (6130)
         * and MaterialShape (6197).
         */
        public static final int MaterialCardView_shapeAppearance = 6130;
        public static final int MaterialCardView_shapeAppearanceOverlay = 6131;
        public static final int MaterialCardView_state_dragged = 6132;
        public static final int MaterialCardView_strokeColor = 6133;
        public static final int MaterialCardView_strokeWidth = 6134;

        /**
         * MaterialCheckBox and MaterialRadioButton each hold a useMaterialThemeColors name, as
         * 6135 and 6187. These are distinct values.
         */
        public static final int MaterialCheckBox_useMaterialThemeColors = 6135;

        /**
         * The MaterialComponentsTheme group is the largest block, 6136 to 6186, with 51
         * consecutive values. Inserting a name in its middle would shift every later number in
         * this class.
         */
        public static final int MaterialComponentsTheme_android_colorBackground = 6136;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6137;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 6138;
        public static final int MaterialComponentsTheme_chipGroupStyle = 6139;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6140;
        public static final int MaterialComponentsTheme_chipStyle = 6141;
        public static final int MaterialComponentsTheme_colorAccent = 6142;
        public static final int MaterialComponentsTheme_colorError = 6143;
        public static final int MaterialComponentsTheme_colorOnBackground = 6144;
        public static final int MaterialComponentsTheme_colorOnError = 6145;
        public static final int MaterialComponentsTheme_colorOnPrimary = 6146;
        public static final int MaterialComponentsTheme_colorOnSecondary = 6147;
        public static final int MaterialComponentsTheme_colorOnSurface = 6148;
        public static final int MaterialComponentsTheme_colorPrimary = 6149;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 6150;
        public static final int MaterialComponentsTheme_colorPrimaryVariant = 6151;
        public static final int MaterialComponentsTheme_colorSecondary = 6152;
        public static final int MaterialComponentsTheme_colorSecondaryVariant = 6153;
        public static final int MaterialComponentsTheme_colorSurface = 6154;
        public static final int MaterialComponentsTheme_editTextStyle = 6155;
        public static final int MaterialComponentsTheme_extendedFloatingActionButtonStyle = 6156;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6157;
        public static final int MaterialComponentsTheme_materialButtonOutlinedStyle = 6158;
        public static final int MaterialComponentsTheme_materialButtonStyle = 6159;
        public static final int MaterialComponentsTheme_materialButtonToggleGroupStyle = 6160;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 6161;
        public static final int MaterialComponentsTheme_materialDatePickerDialogTheme = 6162;
        public static final int MaterialComponentsTheme_materialDatePickerStyle = 6163;
        public static final int MaterialComponentsTheme_materialDateRangePickerDialogTheme = 6164;
        public static final int MaterialComponentsTheme_materialDateRangePickerStyle = 6165;
        public static final int MaterialComponentsTheme_navigationViewStyle = 6166;
        public static final int MaterialComponentsTheme_scrimBackground = 6167;
        public static final int MaterialComponentsTheme_shapeAppearanceLargeComponent = 6168;
        public static final int MaterialComponentsTheme_shapeAppearanceMediumComponent = 6169;
        public static final int MaterialComponentsTheme_shapeAppearanceSmallComponent = 6170;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6171;
        public static final int MaterialComponentsTheme_tabStyle = 6172;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6173;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6174;
        public static final int MaterialComponentsTheme_textAppearanceButton = 6175;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 6176;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6177;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6178;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6179;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6180;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6181;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6182;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 6183;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6184;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6185;
        public static final int MaterialComponentsTheme_textInputStyle = 6186;

        public static final int MaterialRadioButton_useMaterialThemeColors = 6187;

        public static final int MaterialSearchView_android_hint = 6188;
        public static final int MaterialSearchView_android_textColor = 6189;
        public static final int MaterialSearchView_android_textColorHint = 6190;
        public static final int MaterialSearchView_searchBackIcon = 6191;
        public static final int MaterialSearchView_searchBackground = 6192;
        public static final int MaterialSearchView_searchCloseIcon = 6193;
        public static final int MaterialSearchView_searchSuggestionBackground = 6194;
        public static final int MaterialSearchView_searchSuggestionIcon = 6195;
        public static final int MaterialSearchView_searchVoiceIcon = 6196;

        public static final int MaterialShape_shapeAppearance = 6197;
        public static final int MaterialShape_shapeAppearanceOverlay = 6198;

        public static final int MenuGroup_android_checkableBehavior = 6199;
        public static final int MenuGroup_android_enabled = 6200;
        public static final int MenuGroup_android_id = 6201;
        public static final int MenuGroup_android_menuCategory = 6202;
        public static final int MenuGroup_android_orderInCategory = 6203;
        public static final int MenuGroup_android_visible = 6204;

        public static final int MenuItem_actionLayout = 6205;
        public static final int MenuItem_actionProviderClass = 6206;
        public static final int MenuItem_actionViewClass = 6207;
        public static final int MenuItem_alphabeticModifiers = 6208;
        public static final int MenuItem_android_alphabeticShortcut = 6209;
        public static final int MenuItem_android_checkable = 6210;
        public static final int MenuItem_android_checked = 6211;
        public static final int MenuItem_android_enabled = 6212;
        public static final int MenuItem_android_icon = 6213;
        public static final int MenuItem_android_id = 6214;
        public static final int MenuItem_android_menuCategory = 6215;
        public static final int MenuItem_android_numericShortcut = 6216;
        public static final int MenuItem_android_onClick = 6217;
        public static final int MenuItem_android_orderInCategory = 6218;
        public static final int MenuItem_android_title = 6219;
        public static final int MenuItem_android_titleCondensed = 6220;
        public static final int MenuItem_android_visible = 6221;
        public static final int MenuItem_contentDescription = 6222;
        public static final int MenuItem_iconTint = 6223;
        public static final int MenuItem_iconTintMode = 6224;
        public static final int MenuItem_numericModifiers = 6225;
        public static final int MenuItem_showAsAction = 6226;
        public static final int MenuItem_tooltipText = 6227;

        public static final int MenuView_android_headerBackground = 6228;
        public static final int MenuView_android_horizontalDivider = 6229;
        public static final int MenuView_android_itemBackground = 6230;
        public static final int MenuView_android_itemIconDisabledAlpha = 6231;
        public static final int MenuView_android_itemTextAppearance = 6232;
        public static final int MenuView_android_verticalDivider = 6233;
        public static final int MenuView_android_windowAnimationStyle = 6234;
        public static final int MenuView_preserveIconSpacing = 6235;
        public static final int MenuView_subMenuArrow = 6236;

        public static final int NavigationView_android_background = 6237;
        public static final int NavigationView_android_fitsSystemWindows = 6238;
        public static final int NavigationView_android_maxWidth = 6239;
        public static final int NavigationView_elevation = 6240;
        public static final int NavigationView_headerLayout = 6241;
        public static final int NavigationView_itemBackground = 6242;
        public static final int NavigationView_itemHorizontalPadding = 6243;
        public static final int NavigationView_itemIconPadding = 6244;
        public static final int NavigationView_itemIconSize = 6245;
        public static final int NavigationView_itemIconTint = 6246;
        public static final int NavigationView_itemTextAppearance = 6247;
        public static final int NavigationView_itemTextColor = 6248;
        public static final int NavigationView_menu = 6249;

        public static final int PathView_fill = 6250;
        public static final int PathView_fillColor = 6251;
        public static final int PathView_naturalColors = 6252;
        public static final int PathView_pathColor = 6253;
        public static final int PathView_pathWidth = 6254;
        public static final int PathView_svg = 6255;

        public static final int PopupWindow_android_popupAnimationStyle = 6256;
        public static final int PopupWindow_android_popupBackground = 6257;
        public static final int PopupWindow_overlapAnchor = 6258;

        public static final int PopupWindowBackgroundState_state_above_anchor = 6259;

        public static final int RecycleListView_paddingBottomNoButtons = 6260;
        public static final int RecycleListView_paddingTopNoTitle = 6261;

        public static final int RecyclerView_android_descendantFocusability = 6262;
        public static final int RecyclerView_android_orientation = 6263;
        public static final int RecyclerView_fastScrollEnabled = 6264;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6265;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6266;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6267;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6268;
        public static final int RecyclerView_layoutManager = 6269;
        public static final int RecyclerView_reverseLayout = 6270;
        public static final int RecyclerView_spanCount = 6271;
        public static final int RecyclerView_stackFromEnd = 6272;

        public static final int ScrimInsetsFrameLayout_insetForeground = 6273;

        /**
         * The Layout and Params variants below carry the same attribute name, behavior_overlapTop,
         * yet hold 6274 and 6275. Choosing the wrong variant silently reads a neighbouring value.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6274;

        /**
         * This value is one above the Layout variant directly above.
         */
        public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 6275;

        public static final int SearchView_android_focusable = 6276;
        public static final int SearchView_android_imeOptions = 6277;
        public static final int SearchView_android_inputType = 6278;
        /**
         * maxWidth appears under NavigationView (6239), SearchView (6279) and SnackbarLayout
         * (6343). Each is a separate value.
         */
        public static final int SearchView_android_maxWidth = 6279;
        public static final int SearchView_closeIcon = 6280;
        public static final int SearchView_commitIcon = 6281;
        public static final int SearchView_defaultQueryHint = 6282;
        public static final int SearchView_goIcon = 6283;
        public static final int SearchView_iconifiedByDefault = 6284;
        public static final int SearchView_layout = 6285;
        public static final int SearchView_queryBackground = 6286;
        public static final int SearchView_queryHint = 6287;
        public static final int SearchView_searchHintIcon = 6288;
        public static final int SearchView_searchIcon = 6289;
        public static final int SearchView_submitBackground = 6290;
        public static final int SearchView_suggestionRowLayout = 6291;
        public static final int SearchView_voiceIcon = 6292;

        public static final int SegmentedGroup_sc_border_width = 6293;
        public static final int SegmentedGroup_sc_checked_text_color = 6294;
        public static final int SegmentedGroup_sc_corner_radius = 6295;
        public static final int SegmentedGroup_sc_tint_color = 6296;

        public static final int ShaderImageView_siArrowPosition = 6297;
        public static final int ShaderImageView_siBorderAlpha = 6298;
        public static final int ShaderImageView_siBorderColor = 6299;
        public static final int ShaderImageView_siBorderType = 6300;
        public static final int ShaderImageView_siBorderWidth = 6301;
        public static final int ShaderImageView_siForeground = 6302;
        public static final int ShaderImageView_siRadius = 6303;
        public static final int ShaderImageView_siShape = 6304;
        public static final int ShaderImageView_siSquare = 6305;
        public static final int ShaderImageView_siStrokeCap = 6306;
        public static final int ShaderImageView_siStrokeJoin = 6307;
        public static final int ShaderImageView_siStrokeMiter = 6308;
        public static final int ShaderImageView_siTriangleHeight = 6309;

        public static final int ShapeAppearance_cornerFamily = 6310;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 6311;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 6312;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 6313;
        public static final int ShapeAppearance_cornerFamilyTopRight = 6314;
        public static final int ShapeAppearance_cornerSize = 6315;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 6316;
        public static final int ShapeAppearance_cornerSizeBottomRight = 6317;
        public static final int ShapeAppearance_cornerSizeTopLeft = 6318;
        public static final int ShapeAppearance_cornerSizeTopRight = 6319;

        public static final int ShowcaseView_sv_backgroundColor = 6320;
        public static final int ShowcaseView_sv_buttonBackgroundColor = 6321;
        public static final int ShowcaseView_sv_buttonForegroundColor = 6322;
        public static final int ShowcaseView_sv_buttonText = 6323;
        public static final int ShowcaseView_sv_detailTextAppearance = 6324;
        public static final int ShowcaseView_sv_detailTextColor = 6325;
        public static final int ShowcaseView_sv_showcaseColor = 6326;
        public static final int ShowcaseView_sv_tintButtonColor = 6327;
        public static final int ShowcaseView_sv_titleTextAppearance = 6328;
        public static final int ShowcaseView_sv_titleTextColor = 6329;

        public static final int SignInButton_buttonSize = 6330;
        public static final int SignInButton_colorScheme = 6331;
        public static final int SignInButton_scopeUris = 6332;

        /**
         * SlidingUpPanelLayout ends at 6339. Its attribute names keep their spelling as shown,
         * including paralaxOffset.
         */
        public static final int SlidingUpPanelLayout_dragView = 6333;
        public static final int SlidingUpPanelLayout_fadeColor = 6334;
        public static final int SlidingUpPanelLayout_flingVelocity = 6335;
        public static final int SlidingUpPanelLayout_overlay = 6336;
        public static final int SlidingUpPanelLayout_panelHeight = 6337;
        public static final int SlidingUpPanelLayout_paralaxOffset = 6338;
        public static final int SlidingUpPanelLayout_shadowHeight = 6339;

        /**
         * Numbering jumps here from 6339 to 6342. No name in this class holds 6340 or 6341, so
         * code that expects one unbroken range from 5998 to 6347 would hit two values with no
         * name.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 6342;
        public static final int SnackbarLayout_android_maxWidth = 6343;
        public static final int SnackbarLayout_animationMode = 6344;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6345;
        public static final int SnackbarLayout_elevation = 6346;
        /**
         * 6347 is the highest value in this class, and no constant reaches beyond it.
         */
        public static final int SnackbarLayout_maxActionInlineWidth = 6347;

    }

}
