/*
 * Maps resource names to fixed int values, with one static nested class for each kind: styleable,
 * style, drawable, id, anim, array and attr. Nothing is computed at run time. Every field is a
 * public static final int set from a literal, so it is a compile-time constant that other code
 * reads by name, as in R2.id.txtNombre, and it may appear where Java demands a constant, such as
 * an annotation value or a switch label. There are no methods, no mutable state and no call order
 * to respect.
 */
package com.solnevel.ktxcore;

/**
 * Acts only as a namespace. It declares no fields or methods of its own, just static nested
 * classes, so no instance is ever needed to reach a value. A reference such as R2.style.AppTheme
 * resolves statically against the nested class. Because each value is a literal constant, javac
 * copies the number into every class that reads it instead of loading it from R2 at run time. A
 * changed value here therefore reaches other classes only when they are recompiled as well; a
 * stale class keeps the old number.
 */
public final class R2 {
    /**
     * Holds the styleable kind, written in decimal, from 5352 at ActionBar_background up to 6749
     * at the last fastscroll__ field. Source order does not match numeric order in several places.
     * ChipGroup_checkedChip (5708) sits between Chip fields valued 5684 and 5685, and
     * CoordinatorLayout_keylines (5890) comes after CoordinatorLayout_Layout fields valued 5892
     * and up. Never infer a value from a field's position or from a neighbour plus one; read the
     * literal. Equal suffixes under different prefixes are separate constants with different
     * numbers.
     */
    public static final class styleable {
        /**
         * The ActionBar fields run from 5352 to 5380 with no value skipped, which gives 29 entries
         * in name order. Adding a field here with the next number would collide with
         * ActionBarLayout_android_layout_gravity at 5381. Any switch that used both as case labels
         * would then fail to compile, because Java rejects duplicate constant labels. Choose a
         * value that no field of this class already holds.
         */
        public static final int ActionBar_background = 5352;
        public static final int ActionBar_backgroundSplit = 5353;
        public static final int ActionBar_backgroundStacked = 5354;
        public static final int ActionBar_contentInsetEnd = 5355;
        public static final int ActionBar_contentInsetEndWithActions = 5356;
        public static final int ActionBar_contentInsetLeft = 5357;
        public static final int ActionBar_contentInsetRight = 5358;
        public static final int ActionBar_contentInsetStart = 5359;
        public static final int ActionBar_contentInsetStartWithNavigation = 5360;
        public static final int ActionBar_customNavigationLayout = 5361;
        public static final int ActionBar_displayOptions = 5362;
        public static final int ActionBar_divider = 5363;
        /**
         * ActionBar_elevation (5364) is one of several elevation fields with unrelated values.
         * AppBarLayout_elevation is 5448, BottomAppBar_elevation 5624,
         * BottomNavigationView_elevation 5632, ExtendedFloatingActionButton_elevation 5963,
         * FloatingActionButton_elevation 5984, MaterialButton_elevation 6111,
         * NavigationView_elevation 6240 and SnackbarLayout_elevation 6346. Code comparing against
         * one of them matches only that exact field.
         */
        public static final int ActionBar_elevation = 5364;
        public static final int ActionBar_height = 5365;
        public static final int ActionBar_hideOnContentScroll = 5366;
        public static final int ActionBar_homeAsUpIndicator = 5367;
        public static final int ActionBar_homeLayout = 5368;
        public static final int ActionBar_icon = 5369;
        public static final int ActionBar_indeterminateProgressStyle = 5370;
        public static final int ActionBar_itemPadding = 5371;
        public static final int ActionBar_logo = 5372;
        public static final int ActionBar_navigationMode = 5373;
        public static final int ActionBar_popupTheme = 5374;
        public static final int ActionBar_progressBarPadding = 5375;
        public static final int ActionBar_progressBarStyle = 5376;
        public static final int ActionBar_subtitle = 5377;
        public static final int ActionBar_subtitleTextStyle = 5378;
        /**
         * ActionBar_title (5379) differs from CollapsingToolbarLayout_title (5733), Toolbar_title
         * (6696) and the attr-class title (0x3b4, that is 946 plus 2, which is 948). These four
         * fields share the word title but hold four unrelated numbers. A reference must name the
         * exact nested class and prefix it means, or it silently resolves to another constant.
         */
        public static final int ActionBar_title = 5379;
        public static final int ActionBar_titleTextStyle = 5380;
        /**
         * The count does not restart when the prefix changes.
         * ActionBarLayout_android_layout_gravity takes 5381, one past ActionBar_titleTextStyle at
         * 5380, and ActionMenuItemView_android_minWidth takes 5382. The android_ segment inside
         * these names is part of the identifier. A reference that drops it, such as
         * ActionBarLayout_layout_gravity, names no field and fails to compile.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5381;
        public static final int ActionMenuItemView_android_minWidth = 5382;
        /**
         * ActionMode takes 5383 to 5388. ActionMode_background (5383) and ActionMode_height (5386)
         * are not aliases of ActionBar_background (5352) or ActionBar_height (5365). Each is its
         * own constant, so swapping one prefix for the other changes which number code sees, and
         * nothing warns about it at compile time.
         */
        public static final int ActionMode_background = 5383;
        public static final int ActionMode_backgroundSplit = 5384;
        public static final int ActionMode_closeItemLayout = 5385;
        public static final int ActionMode_height = 5386;
        public static final int ActionMode_subtitleTextStyle = 5387;
        public static final int ActionMode_titleTextStyle = 5388;
        /**
         * ActivityChooserView holds 5389 and 5390, and AlertDialog then fills 5391 to 5398.
         * AlertDialog_android_layout (5391) and SearchView_layout (6285) both end in layout yet
         * differ by 894. AlertDialog_showTitle (5397) and the attr-class showTitle (0x310, that is
         * 768 plus 16, which is 784) also share a suffix without sharing a value.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5389;
        public static final int ActivityChooserView_initialActivityCount = 5390;
        public static final int AlertDialog_android_layout = 5391;
        public static final int AlertDialog_buttonIconDimen = 5392;
        public static final int AlertDialog_buttonPanelSideLayout = 5393;
        public static final int AlertDialog_listItemLayout = 5394;
        public static final int AlertDialog_listLayout = 5395;
        public static final int AlertDialog_multiChoiceItemLayout = 5396;
        public static final int AlertDialog_showTitle = 5397;
        public static final int AlertDialog_singleChoiceItemLayout = 5398;
        /**
         * AndroidTagView spans 5399 to 5432, 34 entries with no gap. The container_ fields take
         * 5399 to 5406, horizontal_interval takes 5407, the tag_ fields take 5408 to 5431 and
         * vertical_interval ends at 5432. The 24 tag_ fields here match by name the 24 attr-class
         * tag_ fields (0x374 to 0x38b, 884 to 907), but no code links the two groups. Changing one
         * group leaves the other as it is.
         */
        public static final int AndroidTagView_container_background_color = 5399;
        public static final int AndroidTagView_container_border_color = 5400;
        public static final int AndroidTagView_container_border_radius = 5401;
        public static final int AndroidTagView_container_border_width = 5402;
        public static final int AndroidTagView_container_drag_sensitivity = 5403;
        public static final int AndroidTagView_container_enable_drag = 5404;
        public static final int AndroidTagView_container_gravity = 5405;
        public static final int AndroidTagView_container_max_lines = 5406;
        public static final int AndroidTagView_horizontal_interval = 5407;
        public static final int AndroidTagView_tag_background = 5408;
        public static final int AndroidTagView_tag_background_color = 5409;
        public static final int AndroidTagView_tag_bd_distance = 5410;
        public static final int AndroidTagView_tag_border_color = 5411;
        public static final int AndroidTagView_tag_border_width = 5412;
        public static final int AndroidTagView_tag_clickable = 5413;
        public static final int AndroidTagView_tag_corner_radius = 5414;
        public static final int AndroidTagView_tag_cross_area_padding = 5415;
        public static final int AndroidTagView_tag_cross_color = 5416;
        public static final int AndroidTagView_tag_cross_line_width = 5417;
        public static final int AndroidTagView_tag_cross_width = 5418;
        public static final int AndroidTagView_tag_enable_cross = 5419;
        public static final int AndroidTagView_tag_horizontal_padding = 5420;
        public static final int AndroidTagView_tag_max_length = 5421;
        public static final int AndroidTagView_tag_ripple_alpha = 5422;
        public static final int AndroidTagView_tag_ripple_color = 5423;
        public static final int AndroidTagView_tag_ripple_duration = 5424;
        public static final int AndroidTagView_tag_selectable = 5425;
        /**
         * This name, ending in letters_rlt, must be written exactly as it stands wherever it is
         * referenced. The attr class holds a field of the same spelling, tag_support_letters_rlt,
         * with 0x386, which is 768 plus 128 plus 6, or 902, a number unrelated to 5426 here.
         */
        public static final int AndroidTagView_tag_support_letters_rlt = 5426;
        public static final int AndroidTagView_tag_text_color = 5427;
        public static final int AndroidTagView_tag_text_direction = 5428;
        public static final int AndroidTagView_tag_text_size = 5429;
        public static final int AndroidTagView_tag_theme = 5430;
        public static final int AndroidTagView_tag_vertical_padding = 5431;
        public static final int AndroidTagView_vertical_interval = 5432;
        /**
         * Three prefixes share the AnimatedStateListDrawable stem and together cover 5433 to 5444.
         * Compat takes 5433 to 5438, Item takes 5439 and 5440, and Transition takes 5441 to 5444.
         * AnimatedStateListDrawableItem_android_drawable (5439) and
         * AnimatedStateListDrawableTransition_android_drawable (5441) end the same way but are two
         * fields with values two apart.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5433;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5434;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5435;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5436;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5437;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5438;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5439;
        public static final int AnimatedStateListDrawableItem_android_id = 5440;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5441;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5442;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5443;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5444;
        /**
         * AppBarLayout takes 5445 to 5451, AppBarLayoutStates takes 5452 to 5455, and the scroll
         * fields finish at 5459. AppBarLayout_elevation (5448) is not the same constant as
         * AppBarLayout_android_background (5445) or any other prefix's elevation, so each use must
         * pick the field that matches the code reading it.
         */
        public static final int AppBarLayout_android_background = 5445;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5446;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5447;
        public static final int AppBarLayout_elevation = 5448;
        public static final int AppBarLayout_expanded = 5449;
        public static final int AppBarLayout_liftOnScroll = 5450;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5451;
        /**
         * AppBarLayoutStates_state_collapsed is 5452 here, while the attr-class state_collapsed is
         * 0x334, that is 768 plus 48 plus 4, or 820. Both names end in state_collapsed, but the
         * two fields are independent literals, and comparing a value from one class against the
         * other never matches.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5452;
        public static final int AppBarLayoutStates_state_collapsible = 5453;
        public static final int AppBarLayoutStates_state_liftable = 5454;
        public static final int AppBarLayoutStates_state_lifted = 5455;
        /**
         * AppBarLayout_Layout_layout_scrollFlags (5456) and
         * AppBarLayout_LayoutParams_layout_scrollFlags (5458) differ only by the Layout versus
         * LayoutParams segment. Their values are two apart and interleave with the matching
         * scrollInterpolator fields at 5457 and 5459. A typo between the two segments still
         * compiles, so check the exact name when referencing either.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5456;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5457;
        public static final int AppBarLayout_LayoutParams_layout_scrollFlags = 5458;
        public static final int AppBarLayout_LayoutParams_layout_scrollInterpolator = 5459;
        /**
         * AppCompatImageView takes 5460 to 5463 and AppCompatSeekBar takes 5464 to 5467, eight
         * consecutive values. AppCompatImageView_tint (5462) and the attr-class tint (0x3b2, which
         * is 946) share a suffix only. AppCompatSeekBar_tickMark (5465) and attr tickMark (0x3af,
         * which is 943) are likewise separate.
         */
        public static final int AppCompatImageView_android_src = 5460;
        public static final int AppCompatImageView_srcCompat = 5461;
        public static final int AppCompatImageView_tint = 5462;
        public static final int AppCompatImageView_tintMode = 5463;
        public static final int AppCompatSeekBar_android_thumb = 5464;
        public static final int AppCompatSeekBar_tickMark = 5465;
        public static final int AppCompatSeekBar_tickMarkTint = 5466;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5467;
        /**
         * AppCompatTextHelper runs from 5468 to 5474, and
         * AppCompatTextHelper_android_textAppearance (5474) is directly followed by
         * AppCompatTextView_android_textAppearance (5475). The two names differ only in Helper
         * versus View, and the values differ by one. Mixing them compiles but refers to a
         * different constant.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5468;
        public static final int AppCompatTextHelper_android_drawableEnd = 5469;
        public static final int AppCompatTextHelper_android_drawableLeft = 5470;
        public static final int AppCompatTextHelper_android_drawableRight = 5471;
        public static final int AppCompatTextHelper_android_drawableStart = 5472;
        public static final int AppCompatTextHelper_android_drawableTop = 5473;
        public static final int AppCompatTextHelper_android_textAppearance = 5474;
        public static final int AppCompatTextView_android_textAppearance = 5475;
        /**
         * The five autoSize fields take 5476 to 5480 in name order: MaxTextSize, MinTextSize,
         * PresetSizes, StepGranularity and TextType. As everywhere in this class, the order is
         * alphabetical by name, so Max comes before Min even though no numeric relation between
         * the concepts is implied by the values.
         */
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5476;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5477;
        public static final int AppCompatTextView_autoSizePresetSizes = 5478;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5479;
        public static final int AppCompatTextView_autoSizeTextType = 5480;
        /**
         * The drawable*Compat fields take 5481 to 5488, with drawableTint (5486) and
         * drawableTintMode (5487) placed between drawableStartCompat (5485) and drawableTopCompat
         * (5488) by name. Code that walks these fields by value would therefore meet the tint
         * fields before the top drawable.
         */
        public static final int AppCompatTextView_drawableBottomCompat = 5481;
        public static final int AppCompatTextView_drawableEndCompat = 5482;
        public static final int AppCompatTextView_drawableLeftCompat = 5483;
        public static final int AppCompatTextView_drawableRightCompat = 5484;
        public static final int AppCompatTextView_drawableStartCompat = 5485;
        public static final int AppCompatTextView_drawableTint = 5486;
        public static final int AppCompatTextView_drawableTintMode = 5487;
        public static final int AppCompatTextView_drawableTopCompat = 5488;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5489;
        public static final int AppCompatTextView_fontFamily = 5490;
        public static final int AppCompatTextView_fontVariationSettings = 5491;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5492;
        public static final int AppCompatTextView_lineHeight = 5493;
        public static final int AppCompatTextView_textAllCaps = 5494;
        public static final int AppCompatTextView_textLocale = 5495;
        /**
         * AppCompatTheme is the longest run in this class, from 5496 to 5620 with no gap. That is
         * 125 consecutive entries, which matches the 125 fields listed. Each carries its own
         * number, so the theme fields can serve as distinct switch labels.
         */
        public static final int AppCompatTheme_actionBarDivider = 5496;
        public static final int AppCompatTheme_actionBarItemBackground = 5497;
        public static final int AppCompatTheme_actionBarPopupTheme = 5498;
        public static final int AppCompatTheme_actionBarSize = 5499;
        public static final int AppCompatTheme_actionBarSplitStyle = 5500;
        public static final int AppCompatTheme_actionBarStyle = 5501;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5502;
        public static final int AppCompatTheme_actionBarTabStyle = 5503;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5504;
        public static final int AppCompatTheme_actionBarTheme = 5505;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5506;
        public static final int AppCompatTheme_actionButtonStyle = 5507;
        public static final int AppCompatTheme_actionDropDownStyle = 5508;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5509;
        public static final int AppCompatTheme_actionMenuTextColor = 5510;
        public static final int AppCompatTheme_actionModeBackground = 5511;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5512;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5513;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5514;
        public static final int AppCompatTheme_actionModeCutDrawable = 5515;
        public static final int AppCompatTheme_actionModeFindDrawable = 5516;
        public static final int AppCompatTheme_actionModePasteDrawable = 5517;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5518;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5519;
        public static final int AppCompatTheme_actionModeShareDrawable = 5520;
        public static final int AppCompatTheme_actionModeSplitBackground = 5521;
        public static final int AppCompatTheme_actionModeStyle = 5522;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5523;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5524;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5525;
        public static final int AppCompatTheme_activityChooserViewStyle = 5526;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5527;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5528;
        public static final int AppCompatTheme_alertDialogStyle = 5529;
        public static final int AppCompatTheme_alertDialogTheme = 5530;
        /**
         * AppCompatTheme_android_windowAnimationStyle (5531) and
         * AppCompatTheme_android_windowIsFloating (5532) fall between alertDialogTheme (5530) and
         * autoCompleteTextViewStyle (5533). That is because the android_ segment sorts as part of
         * the name. A search for window fields by prefix alone misses these two.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5531;
        public static final int AppCompatTheme_android_windowIsFloating = 5532;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5533;
        public static final int AppCompatTheme_borderlessButtonStyle = 5534;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5535;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5536;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5537;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5538;
        public static final int AppCompatTheme_buttonBarStyle = 5539;
        public static final int AppCompatTheme_buttonStyle = 5540;
        public static final int AppCompatTheme_buttonStyleSmall = 5541;
        public static final int AppCompatTheme_checkboxStyle = 5542;
        public static final int AppCompatTheme_checkedTextViewStyle = 5543;
        /**
         * The AppCompatTheme color fields take 5544 to 5553, so AppCompatTheme_colorPrimary is
         * 5551. MaterialComponentsTheme_colorPrimary is 6149 and differs by 598. A value read
         * through one theme prefix is not comparable with the other's.
         */
        public static final int AppCompatTheme_colorAccent = 5544;
        public static final int AppCompatTheme_colorBackgroundFloating = 5545;
        public static final int AppCompatTheme_colorButtonNormal = 5546;
        public static final int AppCompatTheme_colorControlActivated = 5547;
        public static final int AppCompatTheme_colorControlHighlight = 5548;
        public static final int AppCompatTheme_colorControlNormal = 5549;
        public static final int AppCompatTheme_colorError = 5550;
        public static final int AppCompatTheme_colorPrimary = 5551;
        public static final int AppCompatTheme_colorPrimaryDark = 5552;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5553;
        public static final int AppCompatTheme_controlBackground = 5554;
        public static final int AppCompatTheme_dialogCornerRadius = 5555;
        public static final int AppCompatTheme_dialogPreferredPadding = 5556;
        public static final int AppCompatTheme_dialogTheme = 5557;
        public static final int AppCompatTheme_dividerHorizontal = 5558;
        public static final int AppCompatTheme_dividerVertical = 5559;
        public static final int AppCompatTheme_dropDownListViewStyle = 5560;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5561;
        public static final int AppCompatTheme_editTextBackground = 5562;
        public static final int AppCompatTheme_editTextColor = 5563;
        public static final int AppCompatTheme_editTextStyle = 5564;
        public static final int AppCompatTheme_homeAsUpIndicator = 5565;
        public static final int AppCompatTheme_imageButtonStyle = 5566;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5567;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5568;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5569;
        public static final int AppCompatTheme_listDividerAlertDialog = 5570;
        public static final int AppCompatTheme_listMenuViewStyle = 5571;
        public static final int AppCompatTheme_listPopupWindowStyle = 5572;
        public static final int AppCompatTheme_listPreferredItemHeight = 5573;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5574;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5575;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5576;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5577;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5578;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5579;
        public static final int AppCompatTheme_panelBackground = 5580;
        public static final int AppCompatTheme_panelMenuListTheme = 5581;
        public static final int AppCompatTheme_panelMenuListWidth = 5582;
        public static final int AppCompatTheme_popupMenuStyle = 5583;
        public static final int AppCompatTheme_popupWindowStyle = 5584;
        public static final int AppCompatTheme_radioButtonStyle = 5585;
        public static final int AppCompatTheme_ratingBarStyle = 5586;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5587;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5588;
        public static final int AppCompatTheme_searchViewStyle = 5589;
        public static final int AppCompatTheme_seekBarStyle = 5590;
        /**
         * AppCompatTheme_selectableItemBackground (5591) and the attr-class
         * selectableItemBackground (0x303, 768 plus 3, or 771) share a name tail but not a value.
         * The Borderless variant follows each at 5592 and 772.
         */
        public static final int AppCompatTheme_selectableItemBackground = 5591;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5592;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5593;
        public static final int AppCompatTheme_spinnerStyle = 5594;
        public static final int AppCompatTheme_switchStyle = 5595;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5596;
        public static final int AppCompatTheme_textAppearanceListItem = 5597;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5598;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5599;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5600;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5601;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5602;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5603;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5604;
        public static final int AppCompatTheme_textColorSearchUrl = 5605;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5606;
        public static final int AppCompatTheme_toolbarStyle = 5607;
        public static final int AppCompatTheme_tooltipForegroundColor = 5608;
        public static final int AppCompatTheme_tooltipFrameBackground = 5609;
        public static final int AppCompatTheme_viewInflaterClass = 5610;
        /**
         * AppCompatTheme window fields take 5611 to 5620, ten entries. The attr class holds eleven
         * window names from 0x3d9 to 0x3e3, which is 985 to 995, and among them
         * windowBackgroundForced (0x3dc, 988) has no AppCompatTheme counterpart here. The two
         * lists are not one-to-one.
         */
        public static final int AppCompatTheme_windowActionBar = 5611;
        public static final int AppCompatTheme_windowActionBarOverlay = 5612;
        public static final int AppCompatTheme_windowActionModeOverlay = 5613;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5614;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5615;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5616;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5617;
        public static final int AppCompatTheme_windowMinWidthMajor = 5618;
        public static final int AppCompatTheme_windowMinWidthMinor = 5619;
        public static final int AppCompatTheme_windowNoTitle = 5620;
        /**
         * AspectFrameLayout holds two fields, 5621 and 5622. The aspect_height and aspect_width
         * suffixes sort height before width, so height has the lower number. Nothing in the values
         * encodes which dimension a field describes.
         */
        public static final int AspectFrameLayout_com_accountkit_aspect_height = 5621;
        public static final int AspectFrameLayout_com_accountkit_aspect_width = 5622;
        /**
         * BottomAppBar takes 5623 to 5630. BottomAppBar_backgroundTint (5623) and
         * BottomNavigationView_backgroundTint (5631) are eight apart.
         * BottomSheetBehavior_Layout_backgroundTint (5643) and MaterialButton_backgroundTint
         * (6108) are further separate fields with the same tail.
         */
        public static final int BottomAppBar_backgroundTint = 5623;
        public static final int BottomAppBar_elevation = 5624;
        public static final int BottomAppBar_fabAlignmentMode = 5625;
        public static final int BottomAppBar_fabAnimationMode = 5626;
        public static final int BottomAppBar_fabCradleMargin = 5627;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5628;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5629;
        public static final int BottomAppBar_hideOnScroll = 5630;
        /**
         * BottomNavigationView spans 5631 to 5642, twelve entries ending with
         * BottomNavigationView_menu (5642). Other menu fields are NavigationView_menu (6249),
         * Toolbar_menu (6689) and the attr-class menu (0x2a5, 512 plus 160 plus 5, or 677), and
         * each is its own constant.
         */
        public static final int BottomNavigationView_backgroundTint = 5631;
        public static final int BottomNavigationView_elevation = 5632;
        public static final int BottomNavigationView_itemBackground = 5633;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5634;
        public static final int BottomNavigationView_itemIconSize = 5635;
        public static final int BottomNavigationView_itemIconTint = 5636;
        public static final int BottomNavigationView_itemRippleColor = 5637;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5638;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5639;
        public static final int BottomNavigationView_itemTextColor = 5640;
        public static final int BottomNavigationView_labelVisibilityMode = 5641;
        public static final int BottomNavigationView_menu = 5642;
        /**
         * BottomSheetBehavior_Layout takes 5643 to 5651. The behavior_ segment is part of six of
         * these names, for example behavior_peekHeight (5647), while the shapeAppearance pair
         * (5650 and 5651) has no such segment.
         */
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5643;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5644;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5645;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5646;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5647;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5648;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5649;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5650;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5651;
        /**
         * ButtonBarContainerTheme takes 5652 and 5653 and ButtonBarLayout_allowStacking takes
         * 5654. The attr-class metaButtonBarButtonStyle and metaButtonBarStyle are 0x2a8 and
         * 0x2a9, that is 680 and 681, unrelated to 5652 and 5653.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 5652;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 5653;
        public static final int ButtonBarLayout_allowStacking = 5654;
        /**
         * CardView spans 5655 to 5667, thirteen entries. The contentPadding family takes 5663 to
         * 5667 in the order plain, Bottom, Left, Right, Top. That order is alphabetical, not side
         * order.
         */
        public static final int CardView_android_minHeight = 5655;
        public static final int CardView_android_minWidth = 5656;
        public static final int CardView_cardBackgroundColor = 5657;
        public static final int CardView_cardCornerRadius = 5658;
        public static final int CardView_cardElevation = 5659;
        public static final int CardView_cardMaxElevation = 5660;
        public static final int CardView_cardPreventCornerOverlap = 5661;
        public static final int CardView_cardUseCompatPadding = 5662;
        public static final int CardView_contentPadding = 5663;
        public static final int CardView_contentPaddingBottom = 5664;
        public static final int CardView_contentPaddingLeft = 5665;
        public static final int CardView_contentPaddingRight = 5666;
        public static final int CardView_contentPaddingTop = 5667;
        /**
         * The first Chip run covers 5668 to 5684 and stops at Chip_chipIconVisible. The next Chip
         * value, 5685, appears only after the six ChipGroup fields below. Anyone adding a Chip
         * field must check both Chip runs, not just the nearest lines, to avoid reusing a number.
         */
        public static final int Chip_android_checkable = 5668;
        public static final int Chip_android_ellipsize = 5669;
        public static final int Chip_android_maxWidth = 5670;
        public static final int Chip_android_text = 5671;
        public static final int Chip_android_textAppearance = 5672;
        public static final int Chip_android_textColor = 5673;
        public static final int Chip_checkedIcon = 5674;
        public static final int Chip_checkedIconEnabled = 5675;
        public static final int Chip_checkedIconVisible = 5676;
        public static final int Chip_chipBackgroundColor = 5677;
        public static final int Chip_chipCornerRadius = 5678;
        public static final int Chip_chipEndPadding = 5679;
        public static final int Chip_chipIcon = 5680;
        public static final int Chip_chipIconEnabled = 5681;
        public static final int Chip_chipIconSize = 5682;
        public static final int Chip_chipIconTint = 5683;
        public static final int Chip_chipIconVisible = 5684;
        /**
         * ChipGroup takes 5708 to 5713, which is numerically after Chip_textStartPadding (5707),
         * even though the six lines sit between two Chip runs. ChipGroup_singleSelection (5713)
         * and MaterialButtonToggleGroup_singleSelection (6124) are separate fields sharing a tail.
         */
        public static final int ChipGroup_checkedChip = 5708;
        public static final int ChipGroup_chipSpacing = 5709;
        public static final int ChipGroup_chipSpacingHorizontal = 5710;
        public static final int ChipGroup_chipSpacingVertical = 5711;
        public static final int ChipGroup_singleLine = 5712;
        public static final int ChipGroup_singleSelection = 5713;
        // Moved from R2.2.java.
        public static final int Chip_chipMinHeight = 5685;
        public static final int Chip_chipMinTouchTargetSize = 5686;
        public static final int Chip_chipStartPadding = 5687;
        public static final int Chip_chipStrokeColor = 5688;
        public static final int Chip_chipStrokeWidth = 5689;
        public static final int Chip_chipSurfaceColor = 5690;
        public static final int Chip_closeIcon = 5691;
        public static final int Chip_closeIconEnabled = 5692;
        public static final int Chip_closeIconEndPadding = 5693;
        public static final int Chip_closeIconSize = 5694;
        public static final int Chip_closeIconStartPadding = 5695;
        public static final int Chip_closeIconTint = 5696;
        public static final int Chip_closeIconVisible = 5697;
        public static final int Chip_ensureMinTouchTargetSize = 5698;
        public static final int Chip_hideMotionSpec = 5699;
        public static final int Chip_iconEndPadding = 5700;
        public static final int Chip_iconStartPadding = 5701;
        public static final int Chip_rippleColor = 5702;
        public static final int Chip_shapeAppearance = 5703;
        public static final int Chip_shapeAppearanceOverlay = 5704;
        public static final int Chip_showMotionSpec = 5705;
        public static final int Chip_textEndPadding = 5706;
        public static final int Chip_textStartPadding = 5707;
        /**
         * CircleImageView takes 5714 to 5717, continuing from ChipGroup_singleSelection at 5713.
         * The civ_ segment is part of each name and must be kept when referencing these fields.
         */
        public static final int CircleImageView_civ_border_color = 5714;
        public static final int CircleImageView_civ_border_overlay = 5715;
        public static final int CircleImageView_civ_border_width = 5716;
        public static final int CircleImageView_civ_fill_color = 5717;
        /**
         * CollapsingAppBarLayout_LayoutParams takes 5718 and 5719, while
         * CollapsingToolbarLayout_Layout holds the same two suffixes at 5736 and 5737. The names
         * differ in two segments and the values by 18. They are distinct constants, and one cannot
         * stand in for the other.
         */
        public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 5718;
        public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 5719;
        /**
         * CollapsingToolbarLayout spans 5720 to 5735, sixteen entries from collapsedTitleGravity
         * to toolbarId. CollapsingToolbarLayout_toolbarId (5735) and the attr-class toolbarId
         * (0x3bf, 768 plus 176 plus 15, or 959) are unrelated literals.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5720;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5721;
        public static final int CollapsingToolbarLayout_contentScrim = 5722;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5723;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5724;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5725;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5726;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5727;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5728;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5729;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5730;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5731;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5732;
        public static final int CollapsingToolbarLayout_title = 5733;
        public static final int CollapsingToolbarLayout_titleEnabled = 5734;
        public static final int CollapsingToolbarLayout_toolbarId = 5735;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5736;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5737;
        /**
         * ColorStateListItem_alpha (5738) and ColorStateListItem_android_alpha (5739) are two
         * fields, one with and one without the android_ segment. They differ by one, and code
         * meant for one of them does not match the other.
         */
        public static final int ColorStateListItem_alpha = 5738;
        public static final int ColorStateListItem_android_alpha = 5739;
        public static final int ColorStateListItem_android_color = 5740;
        /**
         * CompoundButton takes 5741 to 5744. CompoundButton_buttonTint (5743) and
         * CompoundButton_buttonTintMode (5744) follow buttonCompat (5742), again by name order.
         */
        public static final int CompoundButton_android_button = 5741;
        public static final int CompoundButton_buttonCompat = 5742;
        public static final int CompoundButton_buttonTint = 5743;
        public static final int CompoundButton_buttonTintMode = 5744;
        /**
         * ConstrainedLinearLayout has three fields, 5745 to 5747: max_height, max_width and
         * min_height. The com_ segment inside these names is part of the identifier, so it stays
         * in any reference.
         */
        public static final int ConstrainedLinearLayout_com_accountkit_max_height = 5745;
        public static final int ConstrainedLinearLayout_com_accountkit_max_width = 5746;
        public static final int ConstrainedLinearLayout_com_accountkit_min_height = 5747;
        /**
         * ConstraintLayout_Layout spans 5748 to 5807, sixty entries with no gap. The android_
         * fields come first at 5748 to 5752, then the unprefixed and layout_ fields in name order.
         * A new field placed here needs a value outside that whole range.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5748;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5749;
        public static final int ConstraintLayout_Layout_android_minHeight = 5750;
        public static final int ConstraintLayout_Layout_android_minWidth = 5751;
        public static final int ConstraintLayout_Layout_android_orientation = 5752;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5753;
        public static final int ConstraintLayout_Layout_barrierDirection = 5754;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5755;
        public static final int ConstraintLayout_Layout_constraintSet = 5756;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5757;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5758;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5759;
        /**
         * The four _creator fields (Baseline 5760, Bottom 5762, Left 5781, Right 5784) plus Top at
         * 5789 sit inside the name-ordered run. That is why values next to each other, such as
         * 5760 and 5761, belong to different constraint sides.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5760;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5761;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5762;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5763;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5764;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5765;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5766;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5767;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5768;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5769;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5770;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5771;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5772;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5773;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5774;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5775;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5776;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5777;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5778;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5779;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5780;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5781;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5782;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5783;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5784;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5785;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5786;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5787;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5788;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5789;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5790;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5791;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5792;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5793;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5794;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5795;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5796;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5797;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5798;
        /**
         * The editor_absoluteX and editor_absoluteY fields take 5799 and 5800 here. The
         * ConstraintSet fields of the same tail take 5882 and 5883, 83 higher, a difference that
         * holds for many matching pairs across these two prefixes.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5799;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5800;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5801;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5802;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5803;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5804;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5805;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5806;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5807;
        /**
         * ConstraintLayout_placeholder takes 5808 and 5809. It is a different prefix from
         * ConstraintLayout_Layout even though both begin with ConstraintLayout, so a search for
         * the shorter prefix returns 62 fields, not 60.
         */
        public static final int ConstraintLayout_placeholder_content = 5808;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5809;
        /**
         * ConstraintSet spans 5810 to 5889, eighty entries with no gap. Its android_ fields take
         * 5810 to 5836, 27 of them, followed by the barrier, chain and layout_ fields.
         */
        public static final int ConstraintSet_android_alpha = 5810;
        public static final int ConstraintSet_android_elevation = 5811;
        public static final int ConstraintSet_android_id = 5812;
        public static final int ConstraintSet_android_layout_height = 5813;
        public static final int ConstraintSet_android_layout_marginBottom = 5814;
        public static final int ConstraintSet_android_layout_marginEnd = 5815;
        public static final int ConstraintSet_android_layout_marginLeft = 5816;
        public static final int ConstraintSet_android_layout_marginRight = 5817;
        public static final int ConstraintSet_android_layout_marginStart = 5818;
        public static final int ConstraintSet_android_layout_marginTop = 5819;
        public static final int ConstraintSet_android_layout_width = 5820;
        public static final int ConstraintSet_android_maxHeight = 5821;
        public static final int ConstraintSet_android_maxWidth = 5822;
        public static final int ConstraintSet_android_minHeight = 5823;
        public static final int ConstraintSet_android_minWidth = 5824;
        public static final int ConstraintSet_android_orientation = 5825;
        public static final int ConstraintSet_android_rotation = 5826;
        public static final int ConstraintSet_android_rotationX = 5827;
        public static final int ConstraintSet_android_rotationY = 5828;
        public static final int ConstraintSet_android_scaleX = 5829;
        public static final int ConstraintSet_android_scaleY = 5830;
        public static final int ConstraintSet_android_transformPivotX = 5831;
        public static final int ConstraintSet_android_transformPivotY = 5832;
        public static final int ConstraintSet_android_translationX = 5833;
        public static final int ConstraintSet_android_translationY = 5834;
        public static final int ConstraintSet_android_translationZ = 5835;
        public static final int ConstraintSet_android_visibility = 5836;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5837;
        public static final int ConstraintSet_barrierDirection = 5838;
        public static final int ConstraintSet_chainUseRtl = 5839;
        public static final int ConstraintSet_constraint_referenced_ids = 5840;
        public static final int ConstraintSet_layout_constrainedHeight = 5841;
        public static final int ConstraintSet_layout_constrainedWidth = 5842;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5843;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5844;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5845;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5846;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5847;
        /**
         * ConstraintSet_layout_constraintCircle is 5848 and
         * ConstraintLayout_Layout_layout_constraintCircle is 5765, so 5848 minus 5765 gives 83. No
         * code maps one to the other; the gap comes only from the literals. Adding a field to
         * either group can break the pattern, so don't compute one value from the other.
         */
        public static final int ConstraintSet_layout_constraintCircle = 5848;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5849;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5850;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5851;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5852;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5853;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5854;
        public static final int ConstraintSet_layout_constraintGuide_end = 5855;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5856;
        public static final int ConstraintSet_layout_constraintHeight_default = 5857;
        public static final int ConstraintSet_layout_constraintHeight_max = 5858;
        public static final int ConstraintSet_layout_constraintHeight_min = 5859;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5860;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5861;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5862;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5863;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5864;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5865;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5866;
        public static final int ConstraintSet_layout_constraintRight_creator = 5867;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5868;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5869;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5870;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5871;
        public static final int ConstraintSet_layout_constraintTop_creator = 5872;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5873;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5874;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5875;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5876;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5877;
        public static final int ConstraintSet_layout_constraintWidth_default = 5878;
        public static final int ConstraintSet_layout_constraintWidth_max = 5879;
        public static final int ConstraintSet_layout_constraintWidth_min = 5880;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5881;
        public static final int ConstraintSet_layout_editor_absoluteX = 5882;
        public static final int ConstraintSet_layout_editor_absoluteY = 5883;
        public static final int ConstraintSet_layout_goneMarginBottom = 5884;
        public static final int ConstraintSet_layout_goneMarginEnd = 5885;
        public static final int ConstraintSet_layout_goneMarginLeft = 5886;
        public static final int ConstraintSet_layout_goneMarginRight = 5887;
        public static final int ConstraintSet_layout_goneMarginStart = 5888;
        public static final int ConstraintSet_layout_goneMarginTop = 5889;
        /**
         * CoordinatorLayout_Layout takes 5892 to 5898 and CoordinatorLayout_LayoutParams takes
         * 5899 to 5903. CoordinatorLayout_keylines (5890) and
         * CoordinatorLayout_statusBarBackground (5891) come after them in source but are lower in
         * value. The lowest CoordinatorLayout value is therefore two lines below this one.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5892;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5893;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5894;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5895;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5896;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5897;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5898;
        public static final int CoordinatorLayout_LayoutParams_android_layout_gravity = 5899;
        public static final int CoordinatorLayout_LayoutParams_layout_anchor = 5900;
        public static final int CoordinatorLayout_LayoutParams_layout_anchorGravity = 5901;
        public static final int CoordinatorLayout_LayoutParams_layout_behavior = 5902;
        public static final int CoordinatorLayout_LayoutParams_layout_keyline = 5903;
        /**
         * CoordinatorLayout_keylines (5890) directly follows ConstraintSet_layout_goneMarginTop
         * (5889) by value. Its source position below the Layout and LayoutParams entries does not
         * change that.
         */
        public static final int CoordinatorLayout_keylines = 5890;
        public static final int CoordinatorLayout_statusBarBackground = 5891;
        /**
         * CountryCodePicker spans 5904 to 5944, 41 entries. The ccpDialog_ group takes 5904 to
         * 5918 and the ccp_ group 5919 to 5944, because the longer ccpDialog_ names sort first
         * here.
         */
        public static final int CountryCodePicker_ccpDialog_allowSearch = 5904;
        public static final int CountryCodePicker_ccpDialog_backgroundColor = 5905;
        public static final int CountryCodePicker_ccpDialog_fastScroller_bubbleColor = 5906;
        public static final int CountryCodePicker_ccpDialog_fastScroller_bubbleTextAppearance = 5907;
        public static final int CountryCodePicker_ccpDialog_fastScroller_handleColor = 5908;
        public static final int CountryCodePicker_ccpDialog_initialScrollToSelection = 5909;
        public static final int CountryCodePicker_ccpDialog_keyboardAutoPopup = 5910;
        public static final int CountryCodePicker_ccpDialog_searchEditTextTint = 5911;
        public static final int CountryCodePicker_ccpDialog_showCloseIcon = 5912;
        public static final int CountryCodePicker_ccpDialog_showFastScroller = 5913;
        public static final int CountryCodePicker_ccpDialog_showFlag = 5914;
        public static final int CountryCodePicker_ccpDialog_showNameCode = 5915;
        public static final int CountryCodePicker_ccpDialog_showPhoneCode = 5916;
        public static final int CountryCodePicker_ccpDialog_showTitle = 5917;
        public static final int CountryCodePicker_ccpDialog_textColor = 5918;
        /**
         * The ccp_ group of CountryCodePicker holds 26 fields, 5919 to 5944.
         * CountryCodePicker_ccp_showFlag (5939) and CountryCodePicker_ccpDialog_showFlag (5914)
         * differ only by the Dialog segment and by 25.
         */
        public static final int CountryCodePicker_ccp_areaCodeDetectedCountry = 5919;
        public static final int CountryCodePicker_ccp_arrowSize = 5920;
        public static final int CountryCodePicker_ccp_autoDetectCountry = 5921;
        public static final int CountryCodePicker_ccp_autoDetectLanguage = 5922;
        public static final int CountryCodePicker_ccp_autoFormatNumber = 5923;
        public static final int CountryCodePicker_ccp_clickable = 5924;
        public static final int CountryCodePicker_ccp_contentColor = 5925;
        public static final int CountryCodePicker_ccp_countryAutoDetectionPref = 5926;
        public static final int CountryCodePicker_ccp_countryPreference = 5927;
        public static final int CountryCodePicker_ccp_customMasterCountries = 5928;
        public static final int CountryCodePicker_ccp_defaultLanguage = 5929;
        public static final int CountryCodePicker_ccp_defaultNameCode = 5930;
        public static final int CountryCodePicker_ccp_defaultPhoneCode = 5931;
        public static final int CountryCodePicker_ccp_excludedCountries = 5932;
        public static final int CountryCodePicker_ccp_flagBorderColor = 5933;
        public static final int CountryCodePicker_ccp_hintExampleNumber = 5934;
        public static final int CountryCodePicker_ccp_hintExampleNumberType = 5935;
        public static final int CountryCodePicker_ccp_rememberLastSelection = 5936;
        public static final int CountryCodePicker_ccp_selectionMemoryTag = 5937;
        public static final int CountryCodePicker_ccp_showArrow = 5938;
        public static final int CountryCodePicker_ccp_showFlag = 5939;
        public static final int CountryCodePicker_ccp_showFullName = 5940;
        public static final int CountryCodePicker_ccp_showNameCode = 5941;
        public static final int CountryCodePicker_ccp_showPhoneCode = 5942;
        public static final int CountryCodePicker_ccp_textGravity = 5943;
        public static final int CountryCodePicker_ccp_textSize = 5944;
        /**
         * CustomBottomSheetBehavior_anchorPoint (5945), CustomTheme_showcaseViewStyle (5946) and
         * the three DesignTheme fields (5947 to 5949) each have one or few fields.
         * DesignTheme_textColorError (5949) and the attr-class textColorError (0x3a4, 932) are
         * unrelated literals.
         */
        public static final int CustomBottomSheetBehavior_anchorPoint = 5945;
        public static final int CustomTheme_showcaseViewStyle = 5946;
        public static final int DesignTheme_bottomSheetDialogTheme = 5947;
        public static final int DesignTheme_bottomSheetStyle = 5948;
        public static final int DesignTheme_textColorError = 5949;
        /**
         * DiscreteScrollView_dsv_orientation takes 5950 and DrawerArrowToggle takes 5951 to 5958.
         * Orientation also appears as ConstraintLayout_Layout_android_orientation (5752),
         * ConstraintSet_android_orientation (5825), ExpandableLayout_android_orientation (5959),
         * LinearConstraintLayout_android_orientation (6033),
         * LinearLayoutCompat_android_orientation (6037) and RecyclerView_android_orientation
         * (6263), all different numbers.
         */
        public static final int DiscreteScrollView_dsv_orientation = 5950;
        public static final int DrawerArrowToggle_arrowHeadLength = 5951;
        public static final int DrawerArrowToggle_arrowShaftLength = 5952;
        public static final int DrawerArrowToggle_barLength = 5953;
        public static final int DrawerArrowToggle_color = 5954;
        public static final int DrawerArrowToggle_drawableSize = 5955;
        public static final int DrawerArrowToggle_gapBetweenBars = 5956;
        public static final int DrawerArrowToggle_spinBars = 5957;
        public static final int DrawerArrowToggle_thickness = 5958;
        /**
         * ExpandableLayout takes 5959 to 5962. The el_ segment marks three of its four fields, and
         * android_orientation, the fourth, sorts first at 5959.
         */
        public static final int ExpandableLayout_android_orientation = 5959;
        public static final int ExpandableLayout_el_duration = 5960;
        public static final int ExpandableLayout_el_expanded = 5961;
        public static final int ExpandableLayout_el_parallax = 5962;
        /**
         * ExtendedFloatingActionButton takes 5963 to 5967, and its Behavior_Layout fields take
         * 5968 and 5969. ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide (5968) and
         * FloatingActionButton_Behavior_Layout_behavior_autoHide (5997) are separate fields 29
         * apart.
         */
        public static final int ExtendedFloatingActionButton_elevation = 5963;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5964;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5965;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5966;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5967;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5968;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5969;
        /**
         * FABToolbarLayout spans 5970 to 5980, eleven entries. FABToolbarLayout_showDuration
         * (5979) and the attr-class showDuration (0x30d, 768 plus 13, or 781) share a tail but no
         * value.
         */
        public static final int FABToolbarLayout_containerId = 5970;
        public static final int FABToolbarLayout_fabDrawableAnimationEnabled = 5971;
        public static final int FABToolbarLayout_fabId = 5972;
        public static final int FABToolbarLayout_fabToolbarId = 5973;
        public static final int FABToolbarLayout_fadeInFraction = 5974;
        public static final int FABToolbarLayout_fadeInPivotX = 5975;
        public static final int FABToolbarLayout_fadeInPivotY = 5976;
        public static final int FABToolbarLayout_hideDuration = 5977;
        public static final int FABToolbarLayout_horizontalMargin = 5978;
        public static final int FABToolbarLayout_showDuration = 5979;
        public static final int FABToolbarLayout_verticalMargin = 5980;
        /**
         * This field, at 5997, is listed before the FloatingActionButton run of 5981 to 5996 even
         * though it is the highest of the group. The plain FloatingActionButton fields therefore
         * end at 5996 on the useCompatPadding line.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5997;
        /**
         * FloatingActionButton spans 5981 to 5996, sixteen entries.
         * FloatingActionButton_rippleColor (5992), Chip_rippleColor (5702),
         * MaterialButton_rippleColor (6118), MaterialCardView_rippleColor (6129) and the
         * attr-class rippleColor (0x2e8, 744) are five separate constants.
         */
        public static final int FloatingActionButton_backgroundTint = 5981;
        public static final int FloatingActionButton_backgroundTintMode = 5982;
        public static final int FloatingActionButton_borderWidth = 5983;
        public static final int FloatingActionButton_elevation = 5984;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5985;
        public static final int FloatingActionButton_fabCustomSize = 5986;
        public static final int FloatingActionButton_fabSize = 5987;
        public static final int FloatingActionButton_hideMotionSpec = 5988;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5989;
        public static final int FloatingActionButton_maxImageSize = 5990;
        public static final int FloatingActionButton_pressedTranslationZ = 5991;
        public static final int FloatingActionButton_rippleColor = 5992;
        public static final int FloatingActionButton_shapeAppearance = 5993;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5994;
        public static final int FloatingActionButton_showMotionSpec = 5995;
        public static final int FloatingActionButton_useCompatPadding = 5996;
        // Moved from R2.3.java.
        public static final int FlowLayout_itemSpacing = 5998;
        public static final int FlowLayout_lineSpacing = 5999;
        /**
         * FontFamilyFont spans 6006 to 6015 but is listed before FontFamily (6000 to 6005).
         * FontFamilyFont_android_fontStyle (6007) and FontFamilyFont_fontStyle (6012) differ only
         * by android_, and so do the font, fontVariationSettings, fontWeight and ttcIndex pairs.
         * Each of these five pairs is five apart.
         */
        public static final int FontFamilyFont_android_font = 6006;
        public static final int FontFamilyFont_android_fontStyle = 6007;
        public static final int FontFamilyFont_android_fontVariationSettings = 6008;
        public static final int FontFamilyFont_android_fontWeight = 6009;
        public static final int FontFamilyFont_android_ttcIndex = 6010;
        public static final int FontFamilyFont_font = 6011;
        public static final int FontFamilyFont_fontStyle = 6012;
        public static final int FontFamilyFont_fontVariationSettings = 6013;
        public static final int FontFamilyFont_fontWeight = 6014;
        public static final int FontFamilyFont_ttcIndex = 6015;
        /**
         * FontFamily takes 6000 to 6005, six fields whose names all begin fontProvider. This run
         * is numerically between FlowLayout_lineSpacing (5999) and FontFamilyFont_android_font
         * (6006).
         */
        public static final int FontFamily_fontProviderAuthority = 6000;
        public static final int FontFamily_fontProviderCerts = 6001;
        public static final int FontFamily_fontProviderFetchStrategy = 6002;
        public static final int FontFamily_fontProviderFetchTimeout = 6003;
        public static final int FontFamily_fontProviderPackage = 6004;
        public static final int FontFamily_fontProviderQuery = 6005;
        /**
         * ForegroundLinearLayout takes 6016 to 6018. GradientColor then continues at 6019, but its
         * item fields at 6031 and 6032 are listed first below.
         */
        public static final int ForegroundLinearLayout_android_foreground = 6016;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6017;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6018;
        /**
         * GradientColorItem takes 6031 and 6032 and is listed before GradientColor (6019 to 6030).
         * GradientColorItem_android_color (6031) differs from ColorStateListItem_android_color
         * (5740), so the two item kinds do not share numbers.
         */
        public static final int GradientColorItem_android_color = 6031;
        public static final int GradientColorItem_android_offset = 6032;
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
         * LinearLayoutCompat_Layout takes 6043 to 6046 but is listed before LinearLayoutCompat
         * (6034 to 6042). LinearConstraintLayout_android_orientation (6033) sits just below both
         * ranges.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6043;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6044;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6045;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6046;
        public static final int LinearLayoutCompat_android_baselineAligned = 6034;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6035;
        public static final int LinearLayoutCompat_android_gravity = 6036;
        public static final int LinearLayoutCompat_android_orientation = 6037;
        public static final int LinearLayoutCompat_android_weightSum = 6038;
        public static final int LinearLayoutCompat_divider = 6039;
        public static final int LinearLayoutCompat_dividerPadding = 6040;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6041;
        public static final int LinearLayoutCompat_showDividers = 6042;
        /**
         * ListPopupWindow takes 6047 and 6048, LoadingImageView takes 6049 to 6051 and LoadingView
         * takes 6052 to 6057. LoadingView_maxHeight (6054) and the attr-class maxHeight (0x2a1,
         * 673) are unrelated literals.
         */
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
        /**
         * The twelve lottie_ fields take 6058 to 6069 in name order, from autoPlay to url. Their
         * values sit between LoadingView_minWidth (6057) and MapAttrs_ambientEnabled (6070).
         */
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
        /**
         * MapAttrs spans 6070 to 6093, 24 entries. The ui fields take 6084 to 6091, while the
         * attr-class ui fields take 0x3c9 to 0x3d0, that is 969 to 976. The two groups hold eight
         * names each, with unrelated numbers.
         */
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
         * MaterialAlertDialogTheme takes 6098 to 6102 and is listed before MaterialAlertDialog
         * (6094 to 6097). The lowest value of the two groups therefore appears at
         * backgroundInsetBottom, five lines further down.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6098;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6099;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6100;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6101;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6102;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6094;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 6095;
        public static final int MaterialAlertDialog_backgroundInsetStart = 6096;
        public static final int MaterialAlertDialog_backgroundInsetTop = 6097;
        /**
         * MaterialButtonToggleGroup takes 6123 and 6124 and is listed before MaterialButton (6103
         * to 6122). MaterialButtonToggleGroup_checkedButton (6123) and ChipGroup_checkedChip
         * (5708) are distinct constants.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 6123;
        public static final int MaterialButtonToggleGroup_singleSelection = 6124;
        public static final int MaterialButton_android_checkable = 6103;
        public static final int MaterialButton_android_insetBottom = 6104;
        public static final int MaterialButton_android_insetLeft = 6105;
        public static final int MaterialButton_android_insetRight = 6106;
        public static final int MaterialButton_android_insetTop = 6107;
        public static final int MaterialButton_backgroundTint = 6108;
        public static final int MaterialButton_backgroundTintMode = 6109;
        public static final int MaterialButton_cornerRadius = 6110;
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
         * MaterialCardView takes 6125 to 6134. MaterialCardView_state_dragged (6132) and the
         * attr-class state_dragged (0x336, 768 plus 48 plus 6, or 822) share a tail only. The
         * strokeColor and strokeWidth fields here (6133, 6134) differ from MaterialButton's (6121,
         * 6122).
         */
        public static final int MaterialCardView_android_checkable = 6125;
        public static final int MaterialCardView_cardForegroundColor = 6126;
        public static final int MaterialCardView_checkedIcon = 6127;
        public static final int MaterialCardView_checkedIconTint = 6128;
        public static final int MaterialCardView_rippleColor = 6129;
        public static final int MaterialCardView_shapeAppearance = 6130;
        public static final int MaterialCardView_shapeAppearanceOverlay = 6131;
        public static final int MaterialCardView_state_dragged = 6132;
        public static final int MaterialCardView_strokeColor = 6133;
        public static final int MaterialCardView_strokeWidth = 6134;
        /**
         * MaterialCheckBox_useMaterialThemeColors (6135) and
         * MaterialRadioButton_useMaterialThemeColors (6187) have the same tail 52 apart. The
         * attr-class useMaterialThemeColors is 0x3d2, which is 978, a third number.
         */
        public static final int MaterialCheckBox_useMaterialThemeColors = 6135;
        /**
         * MaterialComponentsTheme spans 6136 to 6186, 51 entries with no gap. The textAppearance
         * fields here (6173 to 6185) and the attr-class textAppearance fields (0x38e to 0x3a2, 910
         * to 930) are separate groups.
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
        /**
         * MaterialSearchView takes 6188 to 6196, continuing from MaterialRadioButton at 6187.
         * MaterialSearchView_searchBackIcon (6191) and the attr-class searchBackIcon (0x2f7, 759)
         * are unrelated.
         */
        public static final int MaterialSearchView_android_hint = 6188;
        public static final int MaterialSearchView_android_textColor = 6189;
        public static final int MaterialSearchView_android_textColorHint = 6190;
        public static final int MaterialSearchView_searchBackIcon = 6191;
        public static final int MaterialSearchView_searchBackground = 6192;
        public static final int MaterialSearchView_searchCloseIcon = 6193;
        public static final int MaterialSearchView_searchSuggestionBackground = 6194;
        public static final int MaterialSearchView_searchSuggestionIcon = 6195;
        public static final int MaterialSearchView_searchVoiceIcon = 6196;
        /**
         * MaterialShape takes 6197 and 6198, the same two suffixes also held by Chip,
         * FloatingActionButton, MaterialButton, MaterialCardView and BottomSheetBehavior_Layout,
         * each pair with its own values.
         */
        public static final int MaterialShape_shapeAppearance = 6197;
        public static final int MaterialShape_shapeAppearanceOverlay = 6198;
        /**
         * MenuGroup takes 6199 to 6204. MenuGroup_android_id (6201) differs from
         * MenuItem_android_id (6214), AnimatedStateListDrawableItem_android_id (5440),
         * ConstraintSet_android_id (5812) and ViewStubCompat_android_id (6732).
         */
        public static final int MenuGroup_android_checkableBehavior = 6199;
        public static final int MenuGroup_android_enabled = 6200;
        public static final int MenuGroup_android_id = 6201;
        public static final int MenuGroup_android_menuCategory = 6202;
        public static final int MenuGroup_android_orderInCategory = 6203;
        public static final int MenuGroup_android_visible = 6204;
        /**
         * MenuItem spans 6205 to 6227, 23 entries. The android_ fields take 6209 to 6221 in the
         * middle, placed between alphabeticModifiers (6208) and contentDescription (6222) by name
         * order.
         */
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
        /**
         * MenuView takes 6228 to 6236. The android_ fields come first at 6228 to 6234, followed by
         * preserveIconSpacing (6235) and subMenuArrow (6236).
         */
        public static final int MenuView_android_headerBackground = 6228;
        public static final int MenuView_android_horizontalDivider = 6229;
        public static final int MenuView_android_itemBackground = 6230;
        public static final int MenuView_android_itemIconDisabledAlpha = 6231;
        public static final int MenuView_android_itemTextAppearance = 6232;
        public static final int MenuView_android_verticalDivider = 6233;
        public static final int MenuView_android_windowAnimationStyle = 6234;
        public static final int MenuView_preserveIconSpacing = 6235;
        public static final int MenuView_subMenuArrow = 6236;
        /**
         * NavigationView spans 6237 to 6249, thirteen entries ending at NavigationView_menu.
         * NavigationView_itemBackground (6242) and BottomNavigationView_itemBackground (5633) are
         * separate fields 609 apart.
         */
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
        /**
         * PathView takes 6250 to 6255. PathView_naturalColors (6252), PathView_pathColor (6253),
         * PathView_pathWidth (6254) and PathView_svg (6255) match by tail the attr-class fields at
         * 0x2af, 0x2cc, 0x2cd and 0x355, that is 687, 716, 717 and 853.
         */
        public static final int PathView_fill = 6250;
        public static final int PathView_fillColor = 6251;
        public static final int PathView_naturalColors = 6252;
        public static final int PathView_pathColor = 6253;
        public static final int PathView_pathWidth = 6254;
        public static final int PathView_svg = 6255;
        /**
         * PopupWindow takes 6256 to 6258 and PopupWindowBackgroundState takes 6259.
         * PopupWindow_overlapAnchor (6258) and the attr-class overlapAnchor (0x2bb, 699) are
         * unrelated.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 6256;
        public static final int PopupWindow_android_popupBackground = 6257;
        public static final int PopupWindow_overlapAnchor = 6258;
        public static final int PopupWindowBackgroundState_state_above_anchor = 6259;
        /**
         * RecycleListView (6260, 6261) and RecyclerView (6262 onward) differ in spelling by the
         * letter r. An edit that autocompletes to the wrong one still compiles.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6260;
        public static final int RecycleListView_paddingTopNoTitle = 6261;
        /**
         * RecyclerView spans 6262 to 6272. RecyclerView_spanCount (6271) and
         * RecyclerView_stackFromEnd (6272) correspond by tail to the attr-class spanCount (0x326,
         * 806) and stackFromEnd (0x32d, 813) without sharing values.
         */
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
        /**
         * ScrimInsetsFrameLayout_insetForeground takes 6273.
         * ScrollingViewBehavior_Layout_behavior_overlapTop (6274) and
         * ScrollingViewBehavior_Params_behavior_overlapTop (6275) differ only by Layout versus
         * Params.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 6273;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6274;
        public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 6275;
        /**
         * SearchView spans 6276 to 6292, seventeen entries. SearchView_closeIcon (6280) and
         * Chip_closeIcon (5691) are separate, as are SearchView_voiceIcon (6292) and the
         * attr-class voiceIcon (0x3d7, 983).
         */
        public static final int SearchView_android_focusable = 6276;
        public static final int SearchView_android_imeOptions = 6277;
        public static final int SearchView_android_inputType = 6278;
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
        /**
         * SegmentedGroup takes 6293 to 6296. The attr-class sc_ fields with the same four tails
         * take 0x2ef to 0x2f2, that is 751 to 754, so the two groups share names but not values.
         */
        public static final int SegmentedGroup_sc_border_width = 6293;
        public static final int SegmentedGroup_sc_checked_text_color = 6294;
        public static final int SegmentedGroup_sc_corner_radius = 6295;
        public static final int SegmentedGroup_sc_tint_color = 6296;
        /**
         * ShaderImageView spans 6297 to 6309, thirteen si fields. The attr class has the same
         * thirteen si names at 0x313 to 0x31f, that is 787 to 799.
         */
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
        /**
         * ShapeAppearance takes 6310 to 6319. The cornerFamily group (6310 to 6314) precedes the
         * cornerSize group (6315 to 6319), each in the order plain, BottomLeft, BottomRight,
         * TopLeft, TopRight.
         */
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
        /**
         * ShowcaseView spans 6320 to 6329, ten sv_ fields. The attr-class sv_ fields with the same
         * ten tails take 0x34b to 0x354, that is 843 to 852.
         */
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
        /**
         * SignInButton takes 6330 to 6332. SignInButton_scopeUris (6332) and the attr-class
         * scopeUris (0x2f3, 755) are unrelated literals.
         */
        public static final int SignInButton_buttonSize = 6330;
        public static final int SignInButton_colorScheme = 6331;
        public static final int SignInButton_scopeUris = 6332;
        /**
         * SlidingUpPanelLayout takes 6333 to 6339. SlidingUpPanelLayout_panelHeight (6337) and the
         * attr-class panelHeight (0x2c3, 707) share a tail only. The name paralaxOffset must be
         * spelled as written here and in the attr class (0x2c6, 710).
         */
        public static final int SlidingUpPanelLayout_dragView = 6333;
        public static final int SlidingUpPanelLayout_fadeColor = 6334;
        public static final int SlidingUpPanelLayout_flingVelocity = 6335;
        public static final int SlidingUpPanelLayout_overlay = 6336;
        public static final int SlidingUpPanelLayout_panelHeight = 6337;
        public static final int SlidingUpPanelLayout_paralaxOffset = 6338;
        public static final int SlidingUpPanelLayout_shadowHeight = 6339;
        /**
         * SnackbarLayout begins at 6342, not at 6340, so values jump by three from
         * SlidingUpPanelLayout_shadowHeight (6339). Source neighbours do not imply adjacent
         * values; reading the literal is the only reliable way to know a field's number.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 6342;
        public static final int SnackbarLayout_android_maxWidth = 6343;
        public static final int SnackbarLayout_animationMode = 6344;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6345;
        public static final int SnackbarLayout_elevation = 6346;
        public static final int SnackbarLayout_maxActionInlineWidth = 6347;
        // Moved from R2.4.java.
        public static final int Toolbar_menu = 6689;
        public static final int Toolbar_navigationContentDescription = 6690;
        public static final int Toolbar_navigationIcon = 6691;
        public static final int Toolbar_popupTheme = 6692;
        public static final int Toolbar_subtitle = 6693;
        public static final int Toolbar_subtitleTextAppearance = 6694;
        public static final int Toolbar_subtitleTextColor = 6695;
        public static final int Toolbar_title = 6696;
        public static final int Toolbar_titleMargin = 6697;
        public static final int Toolbar_titleMarginBottom = 6698;
        public static final int Toolbar_titleMarginEnd = 6699;
        public static final int Toolbar_titleMarginStart = 6700;
        public static final int Toolbar_titleMarginTop = 6701;
        public static final int Toolbar_titleMargins = 6702;
        public static final int Toolbar_titleTextAppearance = 6703;
        public static final int Toolbar_titleTextColor = 6704;
        /**
         * Tooltip spans 6705 to 6723, nineteen entries. Its android_ fields come first at 6705 to
         * 6714, followed by arrowDrawable (6715) through textAppearance (6723).
         * Tooltip_cornerRadius (6720) differs from MaterialButton_cornerRadius (6110).
         */
        public static final int Tooltip_android_fontFamily = 6705;
        public static final int Tooltip_android_gravity = 6706;
        public static final int Tooltip_android_lineSpacingExtra = 6707;
        public static final int Tooltip_android_lineSpacingMultiplier = 6708;
        public static final int Tooltip_android_padding = 6709;
        public static final int Tooltip_android_text = 6710;
        public static final int Tooltip_android_textColor = 6711;
        public static final int Tooltip_android_textSize = 6712;
        public static final int Tooltip_android_textStyle = 6713;
        public static final int Tooltip_android_typeface = 6714;
        public static final int Tooltip_arrowDrawable = 6715;
        public static final int Tooltip_arrowHeight = 6716;
        public static final int Tooltip_arrowWidth = 6717;
        public static final int Tooltip_backgroundColor = 6718;
        public static final int Tooltip_cancelable = 6719;
        public static final int Tooltip_cornerRadius = 6720;
        public static final int Tooltip_dismissOnClick = 6721;
        public static final int Tooltip_margin = 6722;
        public static final int Tooltip_textAppearance = 6723;
        /**
         * View takes 6724 to 6728. View_android_theme (6725) and View_theme (6728) differ only by
         * android_ and by three. View_paddingEnd (6726) and View_paddingStart (6727) have attr
         * counterparts at 0x2be and 0x2bf, which are 702 and 703.
         */
        public static final int View_android_focusable = 6724;
        public static final int View_android_theme = 6725;
        public static final int View_paddingEnd = 6726;
        public static final int View_paddingStart = 6727;
        public static final int View_theme = 6728;
        /**
         * ViewBackgroundHelper takes 6729 to 6731 and ViewStubCompat takes 6732 to 6734.
         * ViewStubCompat_android_layout (6734) and AlertDialog_android_layout (5391) are separate
         * constants.
         */
        public static final int ViewBackgroundHelper_android_background = 6729;
        public static final int ViewBackgroundHelper_backgroundTint = 6730;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6731;
        public static final int ViewStubCompat_android_id = 6732;
        public static final int ViewStubCompat_android_inflatedId = 6733;
        public static final int ViewStubCompat_android_layout = 6734;
        /**
         * The fields beginning with the lowercase com_ prefix take 6735 to 6746 and appear after
         * every capitalised prefix in this class. Their names embed the same word twice, so a
         * reference must repeat it exactly as written.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 6735;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 6736;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 6737;
        public static final int com_facebook_like_view_com_facebook_object_id = 6738;
        public static final int com_facebook_like_view_com_facebook_object_type = 6739;
        public static final int com_facebook_like_view_com_facebook_style = 6740;
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 6741;
        public static final int com_facebook_login_view_com_facebook_login_text = 6742;
        public static final int com_facebook_login_view_com_facebook_logout_text = 6743;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 6744;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 6745;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 6746;
        /**
         * The three fastscroll__ fields take 6747 to 6749 and close the class; 6749 is the highest
         * styleable value shown. The double underscores are part of the identifiers.
         * drawable.fastscroll__default_bubble (1888) is a different field in a different class.
         */
        public static final int fastscroll__fastScroller_fastscroll__bubbleColor = 6747;
        public static final int fastscroll__fastScroller_fastscroll__bubbleTextAppearance = 6748;
        public static final int fastscroll__fastScroller_fastscroll__handleColor = 6749;
    }
    // Moved from R2.4.java.
    public static final class style {
        /**
         * The style class runs from 4642 here to 4889 at Base_Widget_AppCompat_SeekBar with no
         * gap, which gives 248 consecutive values for 248 fields. The range sits below every
         * styleable value and above every id value shown, so a style constant never equals any
         * constant in those two classes.
         */
        public static final int AVLoadingIndicatorView = 4642;
        /**
         * The fifteen fields from 4643 to 4657 share one prefix. The Base_ forms of several of
         * them take 4676 to 4687. A name and its Base_ form are distinct constants, for instance
         * 4646 and 4677.
         */
        public static final int AccountKit_ActionBar = 4643;
        public static final int AccountKit_AgreementText = 4644;
        public static final int AccountKit_BorderButton = 4645;
        public static final int AccountKit_Button = 4646;
        public static final int AccountKit_Container = 4647;
        public static final int AccountKit_FragmentContainer = 4648;
        public static final int AccountKit_IconContainer = 4649;
        public static final int AccountKit_InputText = 4650;
        public static final int AccountKit_ProgressBar = 4651;
        public static final int AccountKit_Spinner = 4652;
        public static final int AccountKit_SpinnerItem = 4653;
        public static final int AccountKit_Text = 4654;
        public static final int AccountKit_TitleText = 4655;
        public static final int AccountKit_Toolbar = 4656;
        public static final int AccountKit_Toolbar_Title = 4657;
        /**
         * ActionBarStyle (4658) and ActionBarTitleTextStyle (4659) carry no underscores, so they
         * sort among the A names rather than with the Base_ styles. Their numbers follow the
         * AccountKit_Toolbar_Title value of 4657.
         */
        public static final int ActionBarStyle = 4658;
        public static final int ActionBarTitleTextStyle = 4659;
        public static final int AlertDialog_AppCompat = 4660;
        public static final int AlertDialog_AppCompat_Light = 4661;
        public static final int Animation_AppCompat_Dialog = 4662;
        public static final int Animation_AppCompat_DropDownUp = 4663;
        public static final int Animation_AppCompat_Tooltip = 4664;
        public static final int Animation_Design_BottomSheetDialog = 4665;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4666;
        public static final int AppIntroButtonStyleCompat = 4667;
        /**
         * AppTheme (4669), AppThemeDev (4670), AppThemeNoActionBar (4671), AppTheme_NoActionBar
         * (4673) and AppThemenNoActionBar (4675) are five distinct fields with close spellings. A
         * reference that swaps one for another still compiles but points to a different number, so
         * copy the exact name.
         */
        public static final int AppLoginTheme_Bicycle = 4668;
        public static final int AppTheme = 4669;
        public static final int AppThemeDev = 4670;
        public static final int AppThemeNoActionBar = 4671;
        public static final int AppTheme_AppBarOverlay = 4672;
        public static final int AppTheme_NoActionBar = 4673;
        public static final int AppTheme_PopupOverlay = 4674;
        public static final int AppThemenNoActionBar = 4675;
        /**
         * Base_ names start at 4676 and continue to the end of the class. That means 214 of the
         * 248 style fields, 4676 through 4889, carry the Base_ prefix.
         */
        public static final int Base_AccountKit_AgreementText = 4676;
        public static final int Base_AccountKit_Button = 4677;
        public static final int Base_AccountKit_Container = 4678;
        public static final int Base_AccountKit_FragmentContainer = 4679;
        public static final int Base_AccountKit_IconContainer = 4680;
        public static final int Base_AccountKit_InputText = 4681;
        public static final int Base_AccountKit_ProgressBar = 4682;
        public static final int Base_AccountKit_Spinner = 4683;
        public static final int Base_AccountKit_SpinnerItem = 4684;
        public static final int Base_AccountKit_Text = 4685;
        public static final int Base_AccountKit_TitleText = 4686;
        public static final int Base_AccountKit_Toolbar_Title = 4687;
        public static final int Base_AlertDialog_AppCompat = 4688;
        public static final int Base_AlertDialog_AppCompat_Light = 4689;
        public static final int Base_Animation_AppCompat_Dialog = 4690;
        public static final int Base_Animation_AppCompat_DropDownUp = 4691;
        public static final int Base_Animation_AppCompat_Tooltip = 4692;
        public static final int Base_AppTheme = 4693;
        public static final int Base_CardView = 4694;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4695;
        public static final int Base_DialogWindowTitle_AppCompat = 4696;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4697;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4698;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4699;
        /**
         * Base_TextAppearance_AppCompat spans 4700 to 4744, 45 entries.
         * Base_TextAppearance_AppCompat (4700) is itself a field, distinct from every longer name
         * that begins with it.
         */
        public static final int Base_TextAppearance_AppCompat = 4700;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4701;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4702;
        public static final int Base_TextAppearance_AppCompat_Button = 4703;
        public static final int Base_TextAppearance_AppCompat_Caption = 4704;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4705;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4706;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4707;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4708;
        public static final int Base_TextAppearance_AppCompat_Headline = 4709;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4710;
        public static final int Base_TextAppearance_AppCompat_Large = 4711;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4712;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4713;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4714;
        public static final int Base_TextAppearance_AppCompat_Medium = 4715;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4716;
        public static final int Base_TextAppearance_AppCompat_Menu = 4717;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4718;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4719;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4720;
        public static final int Base_TextAppearance_AppCompat_Small = 4721;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4722;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4723;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4724;
        public static final int Base_TextAppearance_AppCompat_Title = 4725;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4726;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4727;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4728;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4729;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4730;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4731;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4732;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4733;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4734;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4735;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4736;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4737;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4738;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4739;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4740;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4741;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4742;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4743;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4744;
        /**
         * The three Base_TextAppearance_MaterialComponents fields take 4745 to 4747, between the
         * AppCompat text appearances ending at 4744 and the Widget text appearances starting at
         * 4748.
         */
        public static final int Base_TextAppearance_MaterialComponents_Button = 4745;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4746;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4747;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4748;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4749;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4750;
        /**
         * Base_ThemeOverlay spans 4751 to 4760, seven AppCompat fields followed by three
         * MaterialComponents fields, in name order.
         */
        public static final int Base_ThemeOverlay_AppCompat = 4751;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4752;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4753;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4754;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4755;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4756;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4757;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4758;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4759;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4760;
        /**
         * Base_Theme spans 4761 to 4799. Base_Theme_MaterialComponents_Dialog_MinWidth_Brige
         * (4786) is spelled differently from the Bridge names around it. A reference must use
         * Brige exactly, or it names no field.
         */
        public static final int Base_Theme_AccountKit = 4761;
        public static final int Base_Theme_AppCompat = 4762;
        public static final int Base_Theme_AppCompat_CompactMenu = 4763;
        public static final int Base_Theme_AppCompat_Dialog = 4764;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4765;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4766;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4767;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4768;
        public static final int Base_Theme_AppCompat_Light = 4769;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4770;
        public static final int Base_Theme_AppCompat_Light_Dialog = 4771;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4772;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4773;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4774;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4775;
        public static final int Base_Theme_MaterialComponents = 4776;
        public static final int Base_Theme_MaterialComponents_Bridge = 4777;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4778;
        public static final int Base_Theme_MaterialComponents_Dialog = 4779;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4780;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4781;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4782;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4783;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize_Bridge = 4784;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4785;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth_Brige = 4786;
        public static final int Base_Theme_MaterialComponents_Light = 4787;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4788;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4789;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4790;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4791;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4792;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4793;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 4794;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4795;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4796;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 4797;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4798;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 4799;
        /**
         * The Base_V fields run from 4800 to 4838. Digits in these names do not follow numeric
         * order: the V7 fields take 4831 to 4838, after the V28 fields end at 4830, because the
         * names are ordered as text. Don't assume a higher digit in a name means a higher value.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 4800;
        public static final int Base_V11_Theme_AppCompat_Dialog = 4801;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4802;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4803;
        public static final int Base_V12_Widget_AppCompat_EditText = 4804;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4805;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4806;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4807;
        public static final int Base_V14_Theme_MaterialComponents = 4808;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 4809;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 4810;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4811;
        public static final int Base_V14_Theme_MaterialComponents_Light = 4812;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4813;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4814;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4815;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4816;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4817;
        public static final int Base_V21_Theme_AppCompat = 4818;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4819;
        public static final int Base_V21_Theme_AppCompat_Light = 4820;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4821;
        public static final int Base_V22_Theme_AppCompat = 4822;
        public static final int Base_V22_Theme_AppCompat_Light = 4823;
        public static final int Base_V23_Theme_AppCompat = 4824;
        public static final int Base_V23_Theme_AppCompat_Light = 4825;
        public static final int Base_V26_Theme_AppCompat = 4826;
        public static final int Base_V26_Theme_AppCompat_Light = 4827;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4828;
        public static final int Base_V28_Theme_AppCompat = 4829;
        public static final int Base_V28_Theme_AppCompat_Light = 4830;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4831;
        public static final int Base_V7_Theme_AppCompat = 4832;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4833;
        public static final int Base_V7_Theme_AppCompat_Light = 4834;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4835;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4836;
        public static final int Base_V7_Widget_AppCompat_EditText = 4837;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4838;
        /**
         * Base_Widget_AppCompat spans 4839 to 4889, 51 entries, and closes the style class.
         * Base_Widget_AppCompat_ActionBar (4839) and Base_Widget_AppCompat_Light_ActionBar (4866)
         * are separate fields 27 apart.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 4839;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4840;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4841;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4842;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4843;
        public static final int Base_Widget_AppCompat_ActionButton = 4844;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4845;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4846;
        public static final int Base_Widget_AppCompat_ActionMode = 4847;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4848;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4849;
        public static final int Base_Widget_AppCompat_Button = 4850;
        public static final int Base_Widget_AppCompat_ButtonBar = 4851;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4852;
        public static final int Base_Widget_AppCompat_Button_Borderless = 4853;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4854;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4855;
        public static final int Base_Widget_AppCompat_Button_Colored = 4856;
        public static final int Base_Widget_AppCompat_Button_Small = 4857;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4858;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4859;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4860;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4861;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4862;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4863;
        public static final int Base_Widget_AppCompat_EditText = 4864;
        public static final int Base_Widget_AppCompat_ImageButton = 4865;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4866;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4867;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4868;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4869;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4870;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4871;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 4872;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4873;
        public static final int Base_Widget_AppCompat_ListMenuView = 4874;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 4875;
        public static final int Base_Widget_AppCompat_ListView = 4876;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 4877;
        public static final int Base_Widget_AppCompat_ListView_Menu = 4878;
        public static final int Base_Widget_AppCompat_PopupMenu = 4879;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4880;
        public static final int Base_Widget_AppCompat_PopupWindow = 4881;
        public static final int Base_Widget_AppCompat_ProgressBar = 4882;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4883;
        public static final int Base_Widget_AppCompat_RatingBar = 4884;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4885;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 4886;
        public static final int Base_Widget_AppCompat_SearchView = 4887;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4888;
        public static final int Base_Widget_AppCompat_SeekBar = 4889;
    }
    // Moved from R2.5.java.
    public static final class drawable {
        /**
         * The drawable class runs from 1666 here to 1986 at flag_india with no gap, which gives
         * 321 fields. This field's name begins with an underscore and must be referenced that way.
         * Because the drawable range lies below the id, style and styleable ranges, a drawable
         * constant never equals one of theirs.
         */
        public static final int _ic_driver_comparrir = 1666;
        /**
         * The abc_ drawable fields span 1667 to 1763, 97 entries. The anim class also has abc_
         * names, such as abc_fade_in at 0x1; those are different fields, so R2.drawable and
         * R2.anim must be named explicitly.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1667;
        public static final int abc_action_bar_item_background_material = 1668;
        public static final int abc_btn_borderless_material = 1669;
        public static final int abc_btn_check_material = 1670;
        public static final int abc_btn_check_material_anim = 1671;
        /**
         * The numeric suffixes such as _000 and _015 are part of each name, not values.
         * abc_btn_check_to_on_mtrl_000 is 1672 and abc_btn_check_to_on_mtrl_015 is 1673.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1672;
        public static final int abc_btn_check_to_on_mtrl_015 = 1673;
        public static final int abc_btn_colored_material = 1674;
        public static final int abc_btn_default_mtrl_shape = 1675;
        public static final int abc_btn_radio_material = 1676;
        public static final int abc_btn_radio_material_anim = 1677;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1678;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1679;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 1680;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 1681;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1682;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1683;
        public static final int abc_cab_background_internal_bg = 1684;
        public static final int abc_cab_background_top_material = 1685;
        public static final int abc_cab_background_top_mtrl_alpha = 1686;
        public static final int abc_control_background_material = 1687;
        public static final int abc_dialog_material_background = 1688;
        public static final int abc_dialog_material_background_dark = 1689;
        public static final int abc_dialog_material_background_light = 1690;
        public static final int abc_edit_text_material = 1691;
        public static final int abc_ic_ab_back_material = 1692;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 1693;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1694;
        public static final int abc_ic_clear_material = 1695;
        public static final int abc_ic_clear_mtrl_alpha = 1696;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1697;
        public static final int abc_ic_go_search_api_material = 1698;
        public static final int abc_ic_go_search_api_mtrl_alpha = 1699;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1700;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1701;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 1702;
        public static final int abc_ic_menu_overflow_material = 1703;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1704;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1705;
        public static final int abc_ic_menu_share_mtrl_alpha = 1706;
        public static final int abc_ic_search_api_material = 1707;
        public static final int abc_ic_search_api_mtrl_alpha = 1708;
        public static final int abc_ic_star_black_16dp = 1709;
        public static final int abc_ic_star_black_36dp = 1710;
        public static final int abc_ic_star_black_48dp = 1711;
        public static final int abc_ic_star_half_black_16dp = 1712;
        public static final int abc_ic_star_half_black_36dp = 1713;
        public static final int abc_ic_star_half_black_48dp = 1714;
        public static final int abc_ic_voice_search_api_material = 1715;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 1716;
        public static final int abc_item_background_holo_dark = 1717;
        public static final int abc_item_background_holo_light = 1718;
        public static final int abc_list_divider_material = 1719;
        public static final int abc_list_divider_mtrl_alpha = 1720;
        public static final int abc_list_focused_holo = 1721;
        public static final int abc_list_longpressed_holo = 1722;
        public static final int abc_list_pressed_holo_dark = 1723;
        public static final int abc_list_pressed_holo_light = 1724;
        public static final int abc_list_selector_background_transition_holo_dark = 1725;
        public static final int abc_list_selector_background_transition_holo_light = 1726;
        public static final int abc_list_selector_disabled_holo_dark = 1727;
        public static final int abc_list_selector_disabled_holo_light = 1728;
        public static final int abc_list_selector_holo_dark = 1729;
        public static final int abc_list_selector_holo_light = 1730;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1731;
        public static final int abc_popup_background_mtrl_mult = 1732;
        public static final int abc_ratingbar_full_material = 1733;
        public static final int abc_ratingbar_indicator_material = 1734;
        public static final int abc_ratingbar_material = 1735;
        public static final int abc_ratingbar_small_material = 1736;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1737;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1738;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1739;
        public static final int abc_scrubber_primary_mtrl_alpha = 1740;
        public static final int abc_scrubber_track_mtrl_alpha = 1741;
        public static final int abc_seekbar_thumb_material = 1742;
        public static final int abc_seekbar_tick_mark_material = 1743;
        public static final int abc_seekbar_track_material = 1744;
        public static final int abc_spinner_mtrl_am_alpha = 1745;
        public static final int abc_spinner_textfield_background_material = 1746;
        public static final int abc_switch_thumb_material = 1747;
        public static final int abc_switch_track_mtrl_alpha = 1748;
        public static final int abc_tab_indicator_material = 1749;
        public static final int abc_tab_indicator_mtrl_alpha = 1750;
        public static final int abc_text_cursor_material = 1751;
        public static final int abc_text_select_handle_left_mtrl_dark = 1752;
        public static final int abc_text_select_handle_left_mtrl_light = 1753;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1754;
        public static final int abc_text_select_handle_middle_mtrl_light = 1755;
        public static final int abc_text_select_handle_right_mtrl_dark = 1756;
        public static final int abc_text_select_handle_right_mtrl_light = 1757;
        public static final int abc_textfield_activated_mtrl_alpha = 1758;
        public static final int abc_textfield_default_mtrl_alpha = 1759;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1760;
        public static final int abc_textfield_search_default_mtrl_alpha = 1761;
        public static final int abc_textfield_search_material = 1762;
        public static final int abc_vector_test = 1763;
        /**
         * Past the abc_ run, the names are ordered alphabetically from arrow_back (1764) onward.
         * There is no grouping by prefix other than what the alphabet produces.
         */
        public static final int arrow_back = 1764;
        public static final int atras_color = 1765;
        /**
         * avd_hide_password (1766) is followed by avd_hide_password_1 to _3 (1767 to 1769), and
         * the show_password set repeats this at 1770 to 1773. Each numbered suffix is its own
         * field.
         */
        public static final int avd_hide_password = 1766;
        public static final int avd_hide_password_1 = 1767;
        public static final int avd_hide_password_2 = 1768;
        public static final int avd_hide_password_3 = 1769;
        public static final int avd_show_password = 1770;
        public static final int avd_show_password_1 = 1771;
        public static final int avd_show_password_2 = 1772;
        public static final int avd_show_password_3 = 1773;
        public static final int ayuda = 1774;
        public static final int bonuspack_bubble = 1775;
        public static final int borde_botton_gray = 1776;
        public static final int border_cont_destino = 1777;
        public static final int btn_checkbox_checked_mtrl = 1778;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1779;
        public static final int btn_checkbox_unchecked_mtrl = 1780;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1781;
        public static final int btn_ingresar = 1782;
        public static final int btn_moreinfo = 1783;
        public static final int btn_radio_off_mtrl = 1784;
        public static final int btn_radio_off_to_on_mtrl_animation = 1785;
        public static final int btn_radio_on_mtrl = 1786;
        public static final int btn_radio_on_to_off_mtrl_animation = 1787;
        public static final int button = 1788;
        public static final int button_normal = 1789;
        public static final int button_text_color = 1790;
        /**
         * camion_activo (1791) and camion_desactivado (1792) are followed by camioneta_activo
         * (1793) and camioneta_desactivado (1794). The shorter name sorts first, so each pair's
         * active form has the lower number.
         */
        public static final int camion_activo = 1791;
        public static final int camion_desactivado = 1792;
        public static final int camioneta_activo = 1793;
        public static final int camioneta_desactivado = 1794;
        /**
         * ccp_down_arrow (1795) and ccp_selectable_bg (1796) take two values. The styleable
         * CountryCodePicker_ccp_ fields (5919 to 5944) are in another class and another range.
         */
        public static final int ccp_down_arrow = 1795;
        public static final int ccp_selectable_bg = 1796;
        public static final int center = 1797;
        public static final int checkbox_seleccionado = 1798;
        public static final int checkbox_vacio = 1799;
        public static final int circle_conection = 1800;
        public static final int cling_bleached = 1801;
        public static final int close = 1802;
        public static final int color_cursor_white = 1803;
        /**
         * The lowercase com_ drawable names take 1804 to 1843 in two groups, twelve then 28.
         * common_ names follow at 1844 to 1862; the longer prefix sorts after com_.
         */
        public static final int com_accountkit_check_sms = 1804;
        public static final int com_accountkit_code_fb = 1805;
        public static final int com_accountkit_device = 1806;
        public static final int com_accountkit_email = 1807;
        public static final int com_accountkit_error = 1808;
        public static final int com_accountkit_get_call = 1809;
        public static final int com_accountkit_input_cursor = 1810;
        public static final int com_accountkit_pencil = 1811;
        public static final int com_accountkit_progress_complete = 1812;
        public static final int com_accountkit_progress_complete_vector = 1813;
        public static final int com_accountkit_progress_ring = 1814;
        public static final int com_accountkit_spinner_triangle = 1815;
        public static final int com_facebook_auth_dialog_background = 1816;
        public static final int com_facebook_auth_dialog_cancel_background = 1817;
        public static final int com_facebook_auth_dialog_header_background = 1818;
        public static final int com_facebook_button_background = 1819;
        public static final int com_facebook_button_icon = 1820;
        public static final int com_facebook_button_icon_blue = 1821;
        public static final int com_facebook_button_icon_white = 1822;
        public static final int com_facebook_button_like_background = 1823;
        public static final int com_facebook_button_like_icon_selected = 1824;
        public static final int com_facebook_button_login_background = 1825;
        public static final int com_facebook_button_login_logo = 1826;
        public static final int com_facebook_button_login_silver_background = 1827;
        public static final int com_facebook_button_send_background = 1828;
        public static final int com_facebook_button_send_icon_blue = 1829;
        public static final int com_facebook_button_send_icon_white = 1830;
        public static final int com_facebook_close = 1831;
        public static final int com_facebook_favicon_blue = 1832;
        public static final int com_facebook_profile_picture_blank_portrait = 1833;
        public static final int com_facebook_profile_picture_blank_square = 1834;
        public static final int com_facebook_send_button_icon = 1835;
        public static final int com_facebook_tooltip_black_background = 1836;
        public static final int com_facebook_tooltip_black_bottomnub = 1837;
        public static final int com_facebook_tooltip_black_topnub = 1838;
        public static final int com_facebook_tooltip_black_xout = 1839;
        public static final int com_facebook_tooltip_blue_background = 1840;
        public static final int com_facebook_tooltip_blue_bottomnub = 1841;
        public static final int com_facebook_tooltip_blue_topnub = 1842;
        public static final int com_facebook_tooltip_blue_xout = 1843;
        public static final int common_full_open_on_phone = 1844;
        public static final int common_google_signin_btn_icon_dark = 1845;
        public static final int common_google_signin_btn_icon_dark_focused = 1846;
        public static final int common_google_signin_btn_icon_dark_normal = 1847;
        public static final int common_google_signin_btn_icon_dark_normal_background = 1848;
        public static final int common_google_signin_btn_icon_disabled = 1849;
        public static final int common_google_signin_btn_icon_light = 1850;
        public static final int common_google_signin_btn_icon_light_focused = 1851;
        public static final int common_google_signin_btn_icon_light_normal = 1852;
        public static final int common_google_signin_btn_icon_light_normal_background = 1853;
        public static final int common_google_signin_btn_text_dark = 1854;
        public static final int common_google_signin_btn_text_dark_focused = 1855;
        public static final int common_google_signin_btn_text_dark_normal = 1856;
        public static final int common_google_signin_btn_text_dark_normal_background = 1857;
        public static final int common_google_signin_btn_text_disabled = 1858;
        public static final int common_google_signin_btn_text_light = 1859;
        public static final int common_google_signin_btn_text_light_focused = 1860;
        public static final int common_google_signin_btn_text_light_normal = 1861;
        public static final int common_google_signin_btn_text_light_normal_background = 1862;
        public static final int costogris = 1863;
        public static final int danger = 1864;
        public static final int dark = 1865;
        public static final int defectoempresa = 1866;
        /**
         * The design_ drawables take 1867 to 1873, with design_edit_buscador_destino (1868) placed
         * between the bottom navigation and fab backgrounds by name order.
         */
        public static final int design_bottom_navigation_item_background = 1867;
        public static final int design_edit_buscador_destino = 1868;
        public static final int design_fab_background = 1869;
        public static final int design_ic_visibility = 1870;
        public static final int design_ic_visibility_off = 1871;
        public static final int design_password_eye = 1872;
        public static final int design_snackbar_background = 1873;
        public static final int dinero = 1874;
        public static final int dineronar = 1875;
        public static final int diners = 1876;
        public static final int direction_arrow = 1877;
        public static final int discover = 1878;
        public static final int distancia_destino = 1879;
        public static final int distancia_ic = 1880;
        public static final int drawable_edit_text = 1881;
        public static final int edit_text_radius = 1882;
        public static final int eliminar_tarjeta = 1883;
        /**
         * facebad (1884), facebad2 (1885), facehappy (1886) and facehappy2 (1887) are four
         * separate fields. The 2 is part of each name.
         */
        public static final int facebad = 1884;
        public static final int facebad2 = 1885;
        public static final int facehappy = 1886;
        public static final int facehappy2 = 1887;
        /**
         * fastscroll__default_bubble (1888) and fastscroll__default_handle (1889) sit just before
         * the flag_ run. The styleable fastscroll__ fields at 6747 to 6749 are unrelated.
         */
        public static final int fastscroll__default_bubble = 1888;
        public static final int fastscroll__default_handle = 1889;
        /**
         * The flag_ drawables span 1890 to 1986, 97 entries in alphabetical order, from
         * flag_afghanistan to flag_india, which closes the class. A new flag_ name placed
         * alphabetically between two existing ones would need a value outside this block, since
         * every value from 1890 to 1986 is taken.
         */
        public static final int flag_afghanistan = 1890;
        public static final int flag_aland = 1891;
        public static final int flag_albania = 1892;
        public static final int flag_algeria = 1893;
        public static final int flag_american_samoa = 1894;
        public static final int flag_andorra = 1895;
        public static final int flag_angola = 1896;
        public static final int flag_anguilla = 1897;
        public static final int flag_antarctica = 1898;
        public static final int flag_antigua_and_barbuda = 1899;
        public static final int flag_argentina = 1900;
        public static final int flag_armenia = 1901;
        public static final int flag_aruba = 1902;
        public static final int flag_australia = 1903;
        public static final int flag_austria = 1904;
        public static final int flag_azerbaijan = 1905;
        public static final int flag_bahamas = 1906;
        public static final int flag_bahrain = 1907;
        public static final int flag_bangladesh = 1908;
        public static final int flag_barbados = 1909;
        public static final int flag_belarus = 1910;
        public static final int flag_belgium = 1911;
        public static final int flag_belize = 1912;
        public static final int flag_benin = 1913;
        public static final int flag_bermuda = 1914;
        public static final int flag_bhutan = 1915;
        public static final int flag_bolivia = 1916;
        public static final int flag_bosnia = 1917;
        public static final int flag_botswana = 1918;
        public static final int flag_brazil = 1919;
        public static final int flag_british_indian_ocean_territory = 1920;
        public static final int flag_british_virgin_islands = 1921;
        public static final int flag_brunei = 1922;
        public static final int flag_bulgaria = 1923;
        public static final int flag_burkina_faso = 1924;
        public static final int flag_burundi = 1925;
        public static final int flag_cambodia = 1926;
        public static final int flag_cameroon = 1927;
        public static final int flag_canada = 1928;
        public static final int flag_cape_verde = 1929;
        public static final int flag_cayman_islands = 1930;
        public static final int flag_central_african_republic = 1931;
        public static final int flag_chad = 1932;
        public static final int flag_chile = 1933;
        public static final int flag_china = 1934;
        public static final int flag_christmas_island = 1935;
        public static final int flag_cocos = 1936;
        public static final int flag_colombia = 1937;
        public static final int flag_comoros = 1938;
        public static final int flag_cook_islands = 1939;
        public static final int flag_costa_rica = 1940;
        public static final int flag_cote_divoire = 1941;
        public static final int flag_croatia = 1942;
        public static final int flag_cuba = 1943;
        public static final int flag_cyprus = 1944;
        public static final int flag_czech_republic = 1945;
        public static final int flag_democratic_republic_of_the_congo = 1946;
        public static final int flag_denmark = 1947;
        public static final int flag_djibouti = 1948;
        public static final int flag_dominica = 1949;
        public static final int flag_dominican_republic = 1950;
        public static final int flag_ecuador = 1951;
        public static final int flag_egypt = 1952;
        public static final int flag_el_salvador = 1953;
        public static final int flag_equatorial_guinea = 1954;
        public static final int flag_eritrea = 1955;
        public static final int flag_estonia = 1956;
        public static final int flag_ethiopia = 1957;
        public static final int flag_falkland_islands = 1958;
        public static final int flag_faroe_islands = 1959;
        public static final int flag_fiji = 1960;
        public static final int flag_finland = 1961;
        public static final int flag_france = 1962;
        public static final int flag_french_polynesia = 1963;
        public static final int flag_gabon = 1964;
        public static final int flag_gambia = 1965;
        public static final int flag_georgia = 1966;
        public static final int flag_germany = 1967;
        public static final int flag_ghana = 1968;
        public static final int flag_gibraltar = 1969;
        public static final int flag_greece = 1970;
        public static final int flag_greenland = 1971;
        public static final int flag_grenada = 1972;
        public static final int flag_guadeloupe = 1973;
        public static final int flag_guam = 1974;
        public static final int flag_guatemala = 1975;
        public static final int flag_guernsey = 1976;
        public static final int flag_guinea = 1977;
        public static final int flag_guinea_bissau = 1978;
        public static final int flag_guyana = 1979;
        public static final int flag_guyane = 1980;
        public static final int flag_haiti = 1981;
        public static final int flag_honduras = 1982;
        public static final int flag_hong_kong = 1983;
        public static final int flag_hungary = 1984;
        public static final int flag_iceland = 1985;
        public static final int flag_india = 1986;
    }
    // Moved from R2.5.java.
    public static final class id {
        /**
         * The id class runs from 3420 here to 3584 at webBannerServicio with no gap: 132 values up
         * to wrap_content at 3551 and 33 after it, 165 in all. Every id value shown is distinct,
         * so any set of them can serve as case labels in one switch without a duplicate-label
         * compile error.
         */
        public static final int tvTituloCodigo = 3420;
        public static final int tvTituloLugar = 3421;
        public static final int tvTituloLugarMapa = 3422;
        public static final int tvTituloReferidos = 3423;
        public static final int tvVa = 3424;
        public static final int tvValor = 3425;
        public static final int tvValorCarrera = 3426;
        public static final int tvValorDis = 3427;
        public static final int tvValorTiempo = 3428;
        public static final int tvValoracion = 3429;
        public static final int tvVerGooglePlay = 3430;
        public static final int tvVersion = 3431;
        public static final int tvVersionBuild = 3432;
        public static final int tvYahoo = 3433;
        /**
         * tv_moneda_propina (3434) and tv_nombre_empresa (3435) use underscores after tv, while
         * the tv fields above use camel case. They sort after all camel-case tv names because the
         * underscore follows uppercase letters in character order.
         */
        public static final int tv_moneda_propina = 3434;
        public static final int tv_nombre_empresa = 3435;
        /**
         * Camel-case txt names span 3436 to 3508, 73 entries, and the txt_ names follow at 3509 to
         * 3529. txtActualizar begins the run one past tv_nombre_empresa (3435).
         */
        public static final int txtActualizar = 3436;
        public static final int txtAlias = 3437;
        /**
         * txtApellido (3438) and txtApellidos (3439) differ by one letter and by one in value. The
         * same happens with txtNombre (3480) and txtNombres (3482), so a missing s still compiles
         * but selects another field.
         */
        public static final int txtApellido = 3438;
        public static final int txtApellidos = 3439;
        public static final int txtBarrio = 3440;
        public static final int txtCVVTarjeta = 3441;
        public static final int txtCallePrincipal = 3442;
        public static final int txtCalleSecundaria = 3443;
        public static final int txtCantidad = 3444;
        public static final int txtCedula = 3445;
        public static final int txtCelular = 3446;
        public static final int txtCelularDestinatario = 3447;
        public static final int txtClave = 3448;
        public static final int txtCodigo = 3449;
        public static final int txtCodigoReferido = 3450;
        public static final int txtCodigoVaucher = 3451;
        public static final int txtComentario = 3452;
        public static final int txtContadorCaracteres = 3453;
        public static final int txtContadorCaracteresEncomienda = 3454;
        public static final int txtCorreo = 3455;
        public static final int txtCorreoImcompleto = 3456;
        public static final int txtCorreoIngresoCompleto = 3457;
        public static final int txtCosto = 3458;
        public static final int txtCostoPagado = 3459;
        public static final int txtDescConsult = 3460;
        public static final int txtDescripcion = 3461;
        public static final int txtDesde = 3462;
        public static final int txtDetalle = 3463;
        public static final int txtDetalleCompra = 3464;
        public static final int txtDireccion = 3465;
        public static final int txtDuracion = 3466;
        public static final int txtEncomienda = 3467;
        public static final int txtFechaTarjeta = 3468;
        public static final int txtHasta = 3469;
        public static final int txtIdVehiculo = 3470;
        public static final int txtIdentificacion = 3471;
        public static final int txtInfo = 3472;
        public static final int txtInputAlias = 3473;
        public static final int txtLugarCompra = 3474;
        public static final int txtMensaje = 3475;
        public static final int txtMensajeComponente = 3476;
        public static final int txtMessage = 3477;
        public static final int txtMotivo = 3478;
        public static final int txtNameCategory = 3479;
        /**
         * txtNombre (3480), txtNombres (3482) and txt_nombre (3519) are three separate ids. Choose
         * by exact spelling, because all three resolve and none is an alias of another.
         */
        public static final int txtNombre = 3480;
        public static final int txtNombreDestinatario = 3481;
        public static final int txtNombres = 3482;
        public static final int txtNotificacion = 3483;
        public static final int txtNumero = 3484;
        public static final int txtNumeroPasajeros = 3485;
        public static final int txtNumeroTarjeta = 3486;
        public static final int txtOption = 3487;
        public static final int txtPasajero = 3488;
        public static final int txtPin = 3489;
        public static final int txtPlacaRegistro = 3490;
        public static final int txtPropietario = 3491;
        public static final int txtPropina = 3492;
        public static final int txtRazonVoucher = 3493;
        public static final int txtReferencia = 3494;
        public static final int txtRespuestaTexto = 3495;
        public static final int txtRol = 3496;
        public static final int txtSaldo = 3497;
        public static final int txtSerial = 3498;
        public static final int txtSubCategory = 3499;
        public static final int txtTaxista = 3500;
        public static final int txtTelefono = 3501;
        public static final int txtTiemEspera = 3502;
        public static final int txtTitle = 3503;
        public static final int txtTitulo = 3504;
        public static final int txtTituloDetalle = 3505;
        public static final int txtUsuario = 3506;
        public static final int txtVelocidad = 3507;
        public static final int txtVerMapa = 3508;
        /**
         * txt_barrio (3509) and txtBarrio (3440) differ only by underscore and capital letter, yet
         * they are 69 apart. The same applies to txt_descripcion (3514) versus txtDescripcion
         * (3461) and txt_direccion (3516) versus txtDireccion (3465).
         */
        public static final int txt_barrio = 3509;
        public static final int txt_conductor = 3510;
        public static final int txt_contrasena = 3511;
        public static final int txt_costo = 3512;
        public static final int txt_cvv = 3513;
        public static final int txt_descripcion = 3514;
        public static final int txt_detalle = 3515;
        public static final int txt_direccion = 3516;
        public static final int txt_distancia = 3517;
        public static final int txt_lugar = 3518;
        public static final int txt_nombre = 3519;
        public static final int txt_num_tarjeta = 3520;
        public static final int txt_posicion = 3521;
        public static final int txt_saldo = 3522;
        public static final int txt_terminos = 3523;
        public static final int txt_tiempo = 3524;
        public static final int txt_tipo_llamada = 3525;
        public static final int txt_tipo_whatsapp = 3526;
        public static final int txt_titulo = 3527;
        public static final int txt_usuario = 3528;
        public static final int txt_verificarContrasena = 3529;
        /**
         * From unchecked (3530) on, the names are plain lowercase words, and wrap_content closes
         * this block at 3551. These names match no prefix pattern, so they sort purely by their
         * letters.
         */
        public static final int unchecked = 3530;
        public static final int uniform = 3531;
        public static final int unknown = 3532;
        public static final int unlabeled = 3533;
        public static final int up = 3534;
        public static final int useLogo = 3535;
        public static final int vertical = 3536;
        public static final int vertical_recycler_view = 3537;
        public static final int viewCompra = 3538;
        public static final int viewEncomienda = 3539;
        public static final int viewPagerAgenda = 3540;
        public static final int viewPagerLugares = 3541;
        public static final int view_offset_helper = 3542;
        public static final int view_pager = 3543;
        public static final int view_pin = 3544;
        public static final int visible = 3545;
        public static final int webBarnner = 3546;
        public static final int webView = 3547;
        public static final int wide = 3548;
        public static final int withText = 3549;
        public static final int wrap = 3550;
        public static final int wrap_content = 3551;
        // Ids that the annotations use and the generated fragments lacked.
        public static final int activity_taximetro = 3552;
        public static final int btnAceptar = 3553;
        public static final int btnAtras = 3554;
        public static final int btnAumentarPago = 3555;
        public static final int btnAumentarPasajeros = 3556;
        public static final int btnContactenos = 3557;
        public static final int btnHabCorreo = 3558;
        public static final int btnIniciarTaximetro = 3559;
        public static final int btnOmitir = 3560;
        public static final int btnReducirPago = 3561;
        public static final int btnReducirPasajeros = 3562;
        public static final int btnRegistrarCosto = 3563;
        public static final int cardBanner = 3564;
        public static final int chInicio = 3565;
        public static final int fab = 3566;
        public static final int icBack = 3567;
        public static final int imgPerfil = 3568;
        public static final int lblMoneda = 3569;
        public static final int progressTime = 3570;
        public static final int rbValoracion = 3571;
        public static final int spCiudades = 3572;
        public static final int tagcontainer = 3573;
        /**
         * tilCedulaPasaporte (3574) and txtCedula (3445) both carry Cedula but are distinct ids.
         * tvIdentificacion (3581) and txtIdentificacion (3471) likewise differ, by 110.
         */
        public static final int tilCedulaPasaporte = 3574;
        public static final int tvCalificacion = 3575;
        public static final int tvDistReco = 3576;
        public static final int tvEtiqDistancia = 3577;
        public static final int tvEtiqTiempo = 3578;
        public static final int tvHoraFin = 3579;
        public static final int tvHoraInicio = 3580;
        public static final int tvIdentificacion = 3581;
        public static final int tvTarifaArra = 3582;
        public static final int tvTaximetro = 3583;
        /**
         * webBannerServicio (3584) is the highest id shown. It is separate from webBarnner (3546),
         * whose spelling must be kept as written when referenced.
         */
        public static final int webBannerServicio = 3584;
    }
    // Moved from R2.6.java.
    public static final class anim {
        /**
         * The anim class uses hexadecimal literals from 0x1 to 0x2d, that is 1 to 45, with no gap,
         * which gives 45 fields. Hex only changes how the number is written: 0xa is 10 and 0x10 is
         * 16. Anim values are the lowest of all the classes shown.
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
        /**
         * anim_slide_in_left to anim_slide_out_right take 0xd to 0x10, that is 13 to 16. left_in
         * (0x27, 39) and right_in (0x2b, 43) are other fields with similar names.
         */
        public static final int anim_slide_in_left = 0xd;
        public static final int anim_slide_in_right = 0xe;
        public static final int anim_slide_out_left = 0xf;
        public static final int anim_slide_out_right = 0x10;
        /**
         * The twelve btn_ animation fields take 0x11 to 0x1c, that is 17 to 28. The drawable class
         * has btn_ fields too, such as btn_radio_on_mtrl at 1786, in a different range.
         */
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
        /**
         * left_in (0x27, 39) and right_in (0x2b, 43) are four apart because the mtrl_ fields at
         * 0x28 to 0x2a, that is 40 to 42, sort between them.
         */
        public static final int left_in = 0x27;
        public static final int mtrl_bottom_sheet_slide_in = 0x28;
        public static final int mtrl_bottom_sheet_slide_out = 0x29;
        public static final int mtrl_card_lowers_interpolator = 0x2a;
        public static final int right_in = 0x2b;
        public static final int tooltip_enter = 0x2c;
        public static final int tooltip_exit = 0x2d;
    }
    // Moved from R2.6.java.
    public static final class array {
        /**
         * The array class holds two fields, 0x2e and 0x2f, which are 46 and 47. They continue
         * directly after the last anim value, tooltip_exit at 0x2d (45), so no array value equals
         * any anim value.
         */
        public static final int com_accountkit_phone_country_codes = 0x2e;
        public static final int opciones_historial = 0x2f;
    }
    // Moved from R2.6.java.
    public static final class attr {
        /**
         * The attr class runs from 0x298 to 0x3e6, that is 664 to 998, with no gap, which gives
         * 335 fields. For example 0x298 is 2 times 256 plus 9 times 16 plus 8, which is 664. Attr
         * values lie between the array and drawable ranges, so they never equal a drawable, id,
         * style or styleable value shown here.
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
        /**
         * myPositionButtonAnimation (0x2ae, 686) through navigationViewStyle (0x2b8, 696) form
         * eleven consecutive attr fields. Only navigationViewStyle has a styleable counterpart
         * name, MaterialComponentsTheme_navigationViewStyle at 6166.
         */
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
        /**
         * The pp fields take 0x2d1 to 0x2d9, that is 721 to 729, nine consecutive values whose
         * names share only the pp prefix.
         */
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
        /**
         * The routing fields take 0x2e9 to 0x2ee, that is 745 to 750. They are followed directly
         * by the sc_ fields at 0x2ef to 0x2f2 (751 to 754), matching SegmentedGroup's styleable
         * names.
         */
        public static final int routingButtonActivatedHint = 0x2e9;
        public static final int routingButtonHint = 0x2ea;
        public static final int routingButtonPressedHint = 0x2eb;
        public static final int routingSlot = 0x2ec;
        public static final int routingSlotMarker = 0x2ed;
        public static final int routingSlotPressed = 0x2ee;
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
        /**
         * The thirteen si fields take 0x313 to 0x31f, that is 787 to 799. The matching styleable
         * fields take 6297 to 6309, and each attr and styleable pair differs by the same 5510 only
         * because both groups are consecutive runs of equal length.
         */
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
        /**
         * The state_ fields take 0x333 to 0x338, that is 819 to 824. state_above_anchor (819)
         * matches PopupWindowBackgroundState_state_above_anchor (6259) by name only.
         */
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
         * The six status_ fields take 0x33c to 0x341, that is 828 to 833. The underscore after
         * status makes them sort after statusBar (0x339, 825) and statusBarScrim (0x33b, 827).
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
        /**
         * The ten sv_ fields take 0x34b to 0x354, that is 843 to 852. Their styleable counterparts
         * under ShowcaseView take 6320 to 6329.
         */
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
        /**
         * The tab fields take 0x35a to 0x373, that is 858 to 883, 26 entries in name order, so
         * tabIndicator (0x35f, 863) precedes tabIndicatorAnimationDuration (0x360, 864).
         */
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
        /**
         * The 24 tag_ fields take 0x374 to 0x38b, that is 884 to 907. Each has a styleable twin
         * under AndroidTagView, for example tag_background here at 884 and
         * AndroidTagView_tag_background at 5408.
         */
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
        /**
         * textAppearanceBody1 (0x38e, 910) through textAppearanceSubtitle2 (0x3a2, 930) mix
         * Headline, ListItem, PopupMenu and SearchResult names in one alphabetical run.
         * textAppearance itself is 0x38d, which is 909.
         */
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
        /**
         * tint (0x3b2, 946) and tintMode (0x3b3, 947) are followed by title at 0x3b4 (948).
         * tickMark, tickMarkTint and tickMarkTintMode sit just before at 943 to 945.
         */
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
        /**
         * The eight ui fields take 0x3c9 to 0x3d0, that is 969 to 976. Their MapAttrs styleable
         * counterparts take 6084 to 6091.
         */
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
        /**
         * zOrderOnTop is 0x3e4 (996), and zoomMinus (0x3e5, 997) and zoomPlus (0x3e6, 998) close
         * the attr class. 998 is the highest attr value shown and is still below the first
         * drawable value, 1666.
         */
        public static final int zOrderOnTop = 0x3e4;
        public static final int zoomMinus = 0x3e5;
        public static final int zoomPlus = 0x3e6;
    }
}
