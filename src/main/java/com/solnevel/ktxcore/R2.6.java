package com.solnevel.ktxcore;

/**
 * Holds only integer constants, grouped into nested classes named after Android resource types.
 * Every field is static final with a literal initializer, so each one is a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels. It also means javac copies
 * the value into every class that reads it, so a changed value reaches callers only after they are
 * recompiled too.
 */
public final class R2 {

    /**
     * Animation identifiers, listed in ASCII order of their names. The values rise by one in that
     * same order, from 0x1 to 0x2d, with no gaps.
     */
    public static final class anim {
        /**
         * Numbering starts at 1, not 0, so no constant in this file equals the default value of an
         * int field that was never assigned.
         */
        public static final int abc_fade_in = 0x1;
        public static final int abc_fade_out = 0x2;
        public static final int abc_grow_fade_in_from_bottom = 0x3;
        public static final int abc_popup_enter = 0x4;
        public static final int abc_popup_exit = 0x5;
        public static final int abc_shrink_fade_out_from_bottom = 0x6;
        public static final int abc_slide_in_bottom = 0x7;
        public static final int abc_slide_in_top = 0x8;
        public static final int abc_slide_out_bottom = 0x9;
        public static final int abc_slide_out_top = 0xa;
        public static final int abc_tooltip_enter = 0xb;
        public static final int abc_tooltip_exit = 0xc;
        public static final int anim_slide_in_left = 0xd;
        public static final int anim_slide_in_right = 0xe;
        public static final int anim_slide_out_left = 0xf;
        public static final int anim_slide_out_right = 0x10;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x11;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x12;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x13;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x14;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x15;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x16;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x17;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x18;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x19;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x1a;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x1b;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x1c;
        public static final int clic_anim = 0x1d;
        public static final int clic_anim_menu = 0x1e;
        public static final int com_accountkit_progress_complete_check_anim = 0x1f;
        public static final int com_accountkit_progress_complete_circle_anim = 0x20;
        public static final int design_bottom_sheet_slide_in = 0x21;
        public static final int design_bottom_sheet_slide_out = 0x22;
        public static final int design_fab_in = 0x23;
        public static final int design_fab_out = 0x24;
        public static final int design_snackbar_in = 0x25;
        public static final int design_snackbar_out = 0x26;
        public static final int left_in = 0x27;
        public static final int mtrl_bottom_sheet_slide_in = 0x28;
        public static final int mtrl_bottom_sheet_slide_out = 0x29;
        public static final int mtrl_card_lowers_interpolator = 0x2a;
        public static final int right_in = 0x2b;
        public static final int tooltip_enter = 0x2c;
        public static final int tooltip_exit = 0x2d;
    }

    /**
     * Array identifiers, numbered on from the last anim value: 0x2d is followed by 0x2e. No value
     * is shared between anim and array, so a switch mixing constants from both classes compiles
     * without duplicate case labels.
     */
    public static final class array {
        public static final int com_accountkit_phone_country_codes = 0x2e;
        public static final int opciones_historial = 0x2f;
    }

    /**
     * Attribute identifiers, sorted in plain ASCII order of their names. Uppercase sorts before
     * underscore, and underscore before lowercase, so navNextTurnFrame precedes nav_background and
     * statusBarScrim precedes status_done. Each value is exactly one more than the one above it,
     * so a name inserted at its sorted place has no free value between its neighbours. The range
     * 0x298 to 0x3e6 does not overlap the anim or array values.
     */
    public static final class attr {
        /**
         * First attribute, and the lowest value in this class: 0x298 is 664. The last, zoomPlus at
         * 0x3e6, is 998, so the class holds 998 - 664 + 1 = 335 constants, one per line.
         */
        public static final int materialButtonToggleGroupStyle = 0x298;
        public static final int materialCardViewStyle = 0x299;
        public static final int materialDatePickerDialogTheme = 0x29a;
        public static final int materialDatePickerStyle = 0x29b;
        public static final int materialDateRangePickerDialogTheme = 0x29c;
        public static final int materialDateRangePickerStyle = 0x29d;
        public static final int materialThemeOverlay = 0x29e;
        public static final int maxActionInlineWidth = 0x29f;
        public static final int maxButtonHeight = 0x2a0;
        /**
         * The names minHeight, minWidth, maxHeight, maxWidth, paddingStart, paddingEnd, theme,
         * title and others below also exist as fields of android.R.attr. The simple names do not
         * clash in Java because the classes differ, but code that refers to both must qualify at
         * least one of them.
         */
        public static final int maxHeight = 0x2a1;
        public static final int maxImageSize = 0x2a2;
        public static final int maxWidth = 0x2a3;
        public static final int measureWithLargestChild = 0x2a4;
        public static final int menu = 0x2a5;
        public static final int menuBackground = 0x2a6;
        public static final int menuBackgroundOpen = 0x2a7;
        public static final int metaButtonBarButtonStyle = 0x2a8;
        public static final int metaButtonBarStyle = 0x2a9;
        public static final int minHeight = 0x2aa;
        public static final int minTouchTargetSize = 0x2ab;
        public static final int minWidth = 0x2ac;
        public static final int multiChoiceItemLayout = 0x2ad;
        public static final int myPositionButtonAnimation = 0x2ae;
        public static final int naturalColors = 0x2af;
        public static final int navButtonsTheme = 0x2b0;
        public static final int navNextNextTurnFrame = 0x2b1;
        public static final int navNextTurnFrame = 0x2b2;
        public static final int nav_background = 0x2b3;
        public static final int navigationContentDescription = 0x2b4;
        public static final int navigationIcon = 0x2b5;
        public static final int navigationMode = 0x2b6;
        public static final int navigationTheme = 0x2b7;
        public static final int navigationViewStyle = 0x2b8;
        public static final int newsMarker = 0x2b9;
        public static final int numericModifiers = 0x2ba;
        public static final int overlapAnchor = 0x2bb;
        public static final int overlay = 0x2bc;
        public static final int paddingBottomNoButtons = 0x2bd;
        /**
         * paddingEnd sits before paddingStart only because of name order. Values carry no
         * start/end pairing, so code must not derive one from the other by adding or subtracting.
         */
        public static final int paddingEnd = 0x2be;
        public static final int paddingStart = 0x2bf;
        public static final int paddingTopNoTitle = 0x2c0;
        public static final int panel = 0x2c1;
        public static final int panelBackground = 0x2c2;
        public static final int panelHeight = 0x2c3;
        public static final int panelMenuListTheme = 0x2c4;
        public static final int panelMenuListWidth = 0x2c5;
        public static final int paralaxOffset = 0x2c6;
        public static final int passwordToggleContentDescription = 0x2c7;
        public static final int passwordToggleDrawable = 0x2c8;
        public static final int passwordToggleEnabled = 0x2c9;
        public static final int passwordToggleTint = 0x2ca;
        public static final int passwordToggleTintMode = 0x2cb;
        public static final int pathColor = 0x2cc;
        public static final int pathWidth = 0x2cd;
        public static final int popupMenuStyle = 0x2ce;
        public static final int popupTheme = 0x2cf;
        public static final int popupWindowStyle = 0x2d0;
        public static final int ppArrowDrawable = 0x2d1;
        public static final int ppBackground = 0x2d2;
        public static final int ppButtonsBackground = 0x2d3;
        public static final int ppNegative = 0x2d4;
        public static final int ppPositive = 0x2d5;
        public static final int ppPreviewHeadClosed = 0x2d6;
        public static final int ppPreviewHeadOpen = 0x2d7;
        public static final int ppRatingBackground = 0x2d8;
        public static final int ppRatingText = 0x2d9;
        public static final int preserveIconSpacing = 0x2da;
        public static final int pressedTranslationZ = 0x2db;
        public static final int progressBarPadding = 0x2dc;
        public static final int progressBarStyle = 0x2dd;
        public static final int queryBackground = 0x2de;
        public static final int queryHint = 0x2df;
        public static final int radioButtonStyle = 0x2e0;
        public static final int ratingBarStyle = 0x2e1;
        public static final int ratingBarStyleIndicator = 0x2e2;
        public static final int ratingBarStyleSmall = 0x2e3;
        public static final int redButtonBackground = 0x2e4;
        public static final int redButtonTextColor = 0x2e5;
        public static final int redButtonTextColorDisabled = 0x2e6;
        public static final int reverseLayout = 0x2e7;
        public static final int rippleColor = 0x2e8;
        public static final int routingButtonActivatedHint = 0x2e9;
        public static final int routingButtonHint = 0x2ea;
        public static final int routingButtonPressedHint = 0x2eb;
        public static final int routingSlot = 0x2ec;
        public static final int routingSlotMarker = 0x2ed;
        public static final int routingSlotPressed = 0x2ee;
        /**
         * Prefixed groups such as sc_, si, sv_ and tag_ each stay together only because they share
         * a prefix in the sort. Their values are consecutive by that accident of naming, not by
         * any grouping rule, so a range check like "between sc_border_width and sc_tint_color"
         * would silently take in any name later sorted between them.
         */
        public static final int sc_border_width = 0x2ef;
        public static final int sc_checked_text_color = 0x2f0;
        public static final int sc_corner_radius = 0x2f1;
        public static final int sc_tint_color = 0x2f2;
        public static final int scopeUris = 0x2f3;
        public static final int scrimAnimationDuration = 0x2f4;
        public static final int scrimBackground = 0x2f5;
        public static final int scrimVisibleHeightTrigger = 0x2f6;
        public static final int searchBackIcon = 0x2f7;
        public static final int searchBackground = 0x2f8;
        public static final int searchCloseIcon = 0x2f9;
        public static final int searchHintIcon = 0x2fa;
        public static final int searchIcon = 0x2fb;
        public static final int searchLayoutBackground = 0x2fc;
        public static final int searchSuggestionBackground = 0x2fd;
        public static final int searchSuggestionIcon = 0x2fe;
        public static final int searchViewStyle = 0x2ff;
        public static final int searchVoiceIcon = 0x300;
        public static final int secondary = 0x301;
        public static final int seekBarStyle = 0x302;
        public static final int selectableItemBackground = 0x303;
        public static final int selectableItemBackgroundBorderless = 0x304;
        public static final int shadowHeight = 0x305;
        public static final int shapeAppearance = 0x306;
        public static final int shapeAppearanceLargeComponent = 0x307;
        public static final int shapeAppearanceMediumComponent = 0x308;
        public static final int shapeAppearanceOverlay = 0x309;
        public static final int shapeAppearanceSmallComponent = 0x30a;
        public static final int showAsAction = 0x30b;
        public static final int showDividers = 0x30c;
        public static final int showDuration = 0x30d;
        public static final int showMotionSpec = 0x30e;
        public static final int showText = 0x30f;
        public static final int showTitle = 0x310;
        public static final int showcaseViewStyle = 0x311;
        public static final int shrinkMotionSpec = 0x312;
        public static final int siArrowPosition = 0x313;
        public static final int siBorderAlpha = 0x314;
        public static final int siBorderColor = 0x315;
        public static final int siBorderType = 0x316;
        public static final int siBorderWidth = 0x317;
        public static final int siForeground = 0x318;
        public static final int siRadius = 0x319;
        public static final int siShape = 0x31a;
        public static final int siSquare = 0x31b;
        public static final int siStrokeCap = 0x31c;
        public static final int siStrokeJoin = 0x31d;
        public static final int siStrokeMiter = 0x31e;
        public static final int siTriangleHeight = 0x31f;
        public static final int sidePanel = 0x320;
        public static final int singleChoiceItemLayout = 0x321;
        public static final int singleLine = 0x322;
        public static final int singleSelection = 0x323;
        public static final int snackbarButtonStyle = 0x324;
        public static final int snackbarStyle = 0x325;
        public static final int spanCount = 0x326;
        public static final int spinBars = 0x327;
        public static final int spinnerDropDownItemStyle = 0x328;
        public static final int spinnerStyle = 0x329;
        public static final int splitTrack = 0x32a;
        public static final int srcCompat = 0x32b;
        public static final int srl_direction = 0x32c;
        public static final int stackFromEnd = 0x32d;
        public static final int startButtonBackground = 0x32e;
        public static final int startIconContentDescription = 0x32f;
        public static final int startIconDrawable = 0x330;
        public static final int startIconTint = 0x331;
        public static final int startIconTintMode = 0x332;
        public static final int state_above_anchor = 0x333;
        public static final int state_collapsed = 0x334;
        public static final int state_collapsible = 0x335;
        public static final int state_dragged = 0x336;
        public static final int state_liftable = 0x337;
        public static final int state_lifted = 0x338;
        public static final int statusBar = 0x339;
        public static final int statusBarBackground = 0x33a;
        public static final int statusBarScrim = 0x33b;
        /**
         * The status_ entries follow the statusBar entries because underscore sorts after
         * uppercase B. The two groups are adjacent in value (0x33b then 0x33c) without being
         * related.
         */
        public static final int status_done = 0x33c;
        public static final int status_downloadable = 0x33d;
        public static final int status_failed = 0x33e;
        public static final int status_folder = 0x33f;
        public static final int status_folder_done = 0x340;
        public static final int status_updatable = 0x341;
        public static final int strokeColor = 0x342;
        public static final int strokeWidth = 0x343;
        public static final int subMenuArrow = 0x344;
        public static final int submitBackground = 0x345;
        public static final int subtitle = 0x346;
        public static final int subtitleTextAppearance = 0x347;
        public static final int subtitleTextColor = 0x348;
        public static final int subtitleTextStyle = 0x349;
        public static final int suggestionRowLayout = 0x34a;
        public static final int sv_backgroundColor = 0x34b;
        public static final int sv_buttonBackgroundColor = 0x34c;
        public static final int sv_buttonForegroundColor = 0x34d;
        public static final int sv_buttonText = 0x34e;
        public static final int sv_detailTextAppearance = 0x34f;
        public static final int sv_detailTextColor = 0x350;
        public static final int sv_showcaseColor = 0x351;
        public static final int sv_tintButtonColor = 0x352;
        public static final int sv_titleTextAppearance = 0x353;
        public static final int sv_titleTextColor = 0x354;
        public static final int svg = 0x355;
        public static final int switchMinWidth = 0x356;
        public static final int switchPadding = 0x357;
        public static final int switchStyle = 0x358;
        public static final int switchTextAppearance = 0x359;
        public static final int tabBackground = 0x35a;
        public static final int tabContentStart = 0x35b;
        public static final int tabGravity = 0x35c;
        public static final int tabIconTint = 0x35d;
        public static final int tabIconTintMode = 0x35e;
        public static final int tabIndicator = 0x35f;
        public static final int tabIndicatorAnimationDuration = 0x360;
        public static final int tabIndicatorColor = 0x361;
        public static final int tabIndicatorFullWidth = 0x362;
        public static final int tabIndicatorGravity = 0x363;
        public static final int tabIndicatorHeight = 0x364;
        public static final int tabInlineLabel = 0x365;
        public static final int tabMaxWidth = 0x366;
        public static final int tabMinWidth = 0x367;
        public static final int tabMode = 0x368;
        public static final int tabPadding = 0x369;
        public static final int tabPaddingBottom = 0x36a;
        public static final int tabPaddingEnd = 0x36b;
        public static final int tabPaddingStart = 0x36c;
        public static final int tabPaddingTop = 0x36d;
        public static final int tabRippleColor = 0x36e;
        public static final int tabSelectedTextColor = 0x36f;
        public static final int tabStyle = 0x370;
        public static final int tabTextAppearance = 0x371;
        public static final int tabTextColor = 0x372;
        public static final int tabUnboundedRipple = 0x373;
        public static final int tag_background = 0x374;
        public static final int tag_background_color = 0x375;
        public static final int tag_bd_distance = 0x376;
        public static final int tag_border_color = 0x377;
        public static final int tag_border_width = 0x378;
        public static final int tag_clickable = 0x379;
        public static final int tag_corner_radius = 0x37a;
        public static final int tag_cross_area_padding = 0x37b;
        public static final int tag_cross_color = 0x37c;
        public static final int tag_cross_line_width = 0x37d;
        public static final int tag_cross_width = 0x37e;
        public static final int tag_enable_cross = 0x37f;
        public static final int tag_horizontal_padding = 0x380;
        public static final int tag_max_length = 0x381;
        public static final int tag_ripple_alpha = 0x382;
        public static final int tag_ripple_color = 0x383;
        public static final int tag_ripple_duration = 0x384;
        public static final int tag_selectable = 0x385;
        public static final int tag_support_letters_rlt = 0x386;
        public static final int tag_text_color = 0x387;
        public static final int tag_text_direction = 0x388;
        public static final int tag_text_size = 0x389;
        public static final int tag_theme = 0x38a;
        public static final int tag_vertical_padding = 0x38b;
        public static final int textAllCaps = 0x38c;
        public static final int textAppearance = 0x38d;
        public static final int textAppearanceBody1 = 0x38e;
        public static final int textAppearanceBody2 = 0x38f;
        public static final int textAppearanceButton = 0x390;
        public static final int textAppearanceCaption = 0x391;
        public static final int textAppearanceHeadline1 = 0x392;
        public static final int textAppearanceHeadline2 = 0x393;
        public static final int textAppearanceHeadline3 = 0x394;
        public static final int textAppearanceHeadline4 = 0x395;
        public static final int textAppearanceHeadline5 = 0x396;
        public static final int textAppearanceHeadline6 = 0x397;
        public static final int textAppearanceLargePopupMenu = 0x398;
        public static final int textAppearanceListItem = 0x399;
        public static final int textAppearanceListItemSecondary = 0x39a;
        public static final int textAppearanceListItemSmall = 0x39b;
        public static final int textAppearanceOverline = 0x39c;
        public static final int textAppearancePopupMenuHeader = 0x39d;
        public static final int textAppearanceSearchResultSubtitle = 0x39e;
        public static final int textAppearanceSearchResultTitle = 0x39f;
        public static final int textAppearanceSmallPopupMenu = 0x3a0;
        public static final int textAppearanceSubtitle1 = 0x3a1;
        public static final int textAppearanceSubtitle2 = 0x3a2;
        public static final int textColorAlertDialogListItem = 0x3a3;
        public static final int textColorError = 0x3a4;
        public static final int textColorSearchUrl = 0x3a5;
        public static final int textEndPadding = 0x3a6;
        public static final int textInputStyle = 0x3a7;
        public static final int textLocale = 0x3a8;
        public static final int textStartPadding = 0x3a9;
        public static final int theme = 0x3aa;
        public static final int thickness = 0x3ab;
        public static final int thumbTextPadding = 0x3ac;
        public static final int thumbTint = 0x3ad;
        public static final int thumbTintMode = 0x3ae;
        public static final int tickMark = 0x3af;
        public static final int tickMarkTint = 0x3b0;
        public static final int tickMarkTintMode = 0x3b1;
        public static final int tint = 0x3b2;
        public static final int tintMode = 0x3b3;
        public static final int title = 0x3b4;
        public static final int titleEnabled = 0x3b5;
        public static final int titleMargin = 0x3b6;
        public static final int titleMarginBottom = 0x3b7;
        public static final int titleMarginEnd = 0x3b8;
        public static final int titleMarginStart = 0x3b9;
        public static final int titleMarginTop = 0x3ba;
        public static final int titleMargins = 0x3bb;
        public static final int titleTextAppearance = 0x3bc;
        public static final int titleTextColor = 0x3bd;
        public static final int titleTextStyle = 0x3be;
        public static final int toolbarId = 0x3bf;
        public static final int toolbarNavigationButtonStyle = 0x3c0;
        public static final int toolbarStyle = 0x3c1;
        public static final int tooltipForegroundColor = 0x3c2;
        public static final int tooltipFrameBackground = 0x3c3;
        public static final int tooltipText = 0x3c4;
        public static final int track = 0x3c5;
        public static final int trackTint = 0x3c6;
        public static final int trackTintMode = 0x3c7;
        public static final int ttcIndex = 0x3c8;
        public static final int uiCompass = 0x3c9;
        public static final int uiMapToolbar = 0x3ca;
        public static final int uiRotateGestures = 0x3cb;
        public static final int uiScrollGestures = 0x3cc;
        public static final int uiScrollGesturesDuringRotateOrZoom = 0x3cd;
        public static final int uiTiltGestures = 0x3ce;
        public static final int uiZoomControls = 0x3cf;
        public static final int uiZoomGestures = 0x3d0;
        public static final int useCompatPadding = 0x3d1;
        public static final int useMaterialThemeColors = 0x3d2;
        public static final int useViewLifecycle = 0x3d3;
        public static final int verticalMargin = 0x3d4;
        public static final int vertical_interval = 0x3d5;
        public static final int viewInflaterClass = 0x3d6;
        public static final int voiceIcon = 0x3d7;
        public static final int wheelPendingAnimation = 0x3d8;
        public static final int windowActionBar = 0x3d9;
        public static final int windowActionBarOverlay = 0x3da;
        public static final int windowActionModeOverlay = 0x3db;
        public static final int windowBackgroundForced = 0x3dc;
        public static final int windowFixedHeightMajor = 0x3dd;
        public static final int windowFixedHeightMinor = 0x3de;
        public static final int windowFixedWidthMajor = 0x3df;
        public static final int windowFixedWidthMinor = 0x3e0;
        public static final int windowMinWidthMajor = 0x3e1;
        public static final int windowMinWidthMinor = 0x3e2;
        public static final int windowNoTitle = 0x3e3;
        public static final int zOrderOnTop = 0x3e4;
        public static final int zoomMinus = 0x3e5;
        /**
         * Last attribute and the highest value in this file. A new constant placed after it would
         * take 0x3e7 and keep the ascending order intact.
         */
        public static final int zoomPlus = 0x3e6;
    }

}
