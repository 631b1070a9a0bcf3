package com.solnevel.ktxcore;

/**
 * Holds only int constants in nested classes, so callers refer to them as R2.styleable.NAME. Every
 * field is static final and set to a literal, which makes it a compile-time constant. Java copies
 * such a value into each class that uses it, so changing a number here has no effect on
 * already-compiled callers until they are recompiled too.
 */
public final class R2 {
    /**
     * Each constant name joins a group prefix and an attribute name with an underscore, as in
     * ActionBar_background. Read the prefix as a plain label and do not split names on
     * underscores, because some group prefixes contain underscores themselves
     * (AppBarLayout_Layout, BottomSheetBehavior_Layout). Every value shown is a distinct int, so a
     * changed or added value must not reuse a number already here, or two names would become
     * indistinguishable.
     */
    public static final class styleable {
        /**
         * The ActionBar group runs without gaps from 5352 to 5380, which is 29 names. Its last
         * name, ActionBar_title, is 5380, or 27 above ActionBar_titleTextStyle's predecessor at
         * 5353. Nothing here defines a value as an offset into an array, so do not compute one
         * name's value from another's.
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
        public static final int ActionBar_title = 5379;
        public static final int ActionBar_titleTextStyle = 5380;
        /**
         * Numbering carries straight on from the previous group (5380 to 5381), and a group can be
         * a single name. A group boundary therefore shows only in the prefix, never in the
         * numbers.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5381;
        public static final int ActionMenuItemView_android_minWidth = 5382;
        public static final int ActionMode_background = 5383;
        public static final int ActionMode_backgroundSplit = 5384;
        public static final int ActionMode_closeItemLayout = 5385;
        public static final int ActionMode_height = 5386;
        public static final int ActionMode_subtitleTextStyle = 5387;
        public static final int ActionMode_titleTextStyle = 5388;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5389;
        public static final int ActivityChooserView_initialActivityCount = 5390;
        /**
         * AlertDialog_android_layout and the other names with an android_ segment are ordinary
         * constants like the rest. Keep the segment exactly as written when looking a name up.
         */
        public static final int AlertDialog_android_layout = 5391;
        public static final int AlertDialog_buttonIconDimen = 5392;
        public static final int AlertDialog_buttonPanelSideLayout = 5393;
        public static final int AlertDialog_listItemLayout = 5394;
        public static final int AlertDialog_listLayout = 5395;
        public static final int AlertDialog_multiChoiceItemLayout = 5396;
        public static final int AlertDialog_showTitle = 5397;
        public static final int AlertDialog_singleChoiceItemLayout = 5398;
        /**
         * The AndroidTagView group spans 5399 to 5432, which is 34 consecutive values. It is the
         * largest block before AppCompatTheme.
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
        public static final int AndroidTagView_tag_support_letters_rlt = 5426;
        public static final int AndroidTagView_tag_text_color = 5427;
        public static final int AndroidTagView_tag_text_direction = 5428;
        public static final int AndroidTagView_tag_text_size = 5429;
        public static final int AndroidTagView_tag_theme = 5430;
        public static final int AndroidTagView_tag_vertical_padding = 5431;
        public static final int AndroidTagView_vertical_interval = 5432;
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
        public static final int AppBarLayout_android_background = 5445;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5446;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5447;
        /**
         * An attribute name that appears under several prefixes still gets a separate value for
         * each. For example, elevation is 5364 under ActionBar, 5448 here, 5624 under BottomAppBar
         * and 5632 under BottomNavigationView. Always look up the full prefixed name, because
         * passing one group's constant where another's is expected silently picks a different
         * number.
         */
        public static final int AppBarLayout_elevation = 5448;
        public static final int AppBarLayout_expanded = 5449;
        public static final int AppBarLayout_liftOnScroll = 5450;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5451;
        /**
         * AppBarLayoutStates is a separate prefix from AppBarLayout, and its four values (5452 to
         * 5455) sit between AppBarLayout's own names and the AppBarLayout_Layout names.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5452;
        public static final int AppBarLayoutStates_state_collapsible = 5453;
        public static final int AppBarLayoutStates_state_liftable = 5454;
        public static final int AppBarLayoutStates_state_lifted = 5455;
        /**
         * Two near-identical prefixes, AppBarLayout_Layout and AppBarLayout_LayoutParams, each
         * carry layout_scrollFlags and layout_scrollInterpolator with different values: 5456 and
         * 5457 here, 5458 and 5459 below. They are not aliases, so swapping one for the other
         * changes the number used.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5456;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5457;
        public static final int AppBarLayout_LayoutParams_layout_scrollFlags = 5458;
        public static final int AppBarLayout_LayoutParams_layout_scrollInterpolator = 5459;
        public static final int AppCompatImageView_android_src = 5460;
        public static final int AppCompatImageView_srcCompat = 5461;
        public static final int AppCompatImageView_tint = 5462;
        public static final int AppCompatImageView_tintMode = 5463;
        public static final int AppCompatSeekBar_android_thumb = 5464;
        public static final int AppCompatSeekBar_tickMark = 5465;
        public static final int AppCompatSeekBar_tickMarkTint = 5466;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5467;
        public static final int AppCompatTextHelper_android_drawableBottom = 5468;
        public static final int AppCompatTextHelper_android_drawableEnd = 5469;
        public static final int AppCompatTextHelper_android_drawableLeft = 5470;
        public static final int AppCompatTextHelper_android_drawableRight = 5471;
        public static final int AppCompatTextHelper_android_drawableStart = 5472;
        public static final int AppCompatTextHelper_android_drawableTop = 5473;
        public static final int AppCompatTextHelper_android_textAppearance = 5474;
        public static final int AppCompatTextView_android_textAppearance = 5475;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5476;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5477;
        public static final int AppCompatTextView_autoSizePresetSizes = 5478;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5479;
        public static final int AppCompatTextView_autoSizeTextType = 5480;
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
         * The AppCompatTheme group covers 5496 to 5620, which is 125 consecutive values and by far
         * the largest group shown. Its homeAsUpIndicator (5565) is a different constant from
         * ActionBar_homeAsUpIndicator (5367).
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
        /**
         * This value is unrelated to ActionBar_homeAsUpIndicator even though the attribute part of
         * the name is the same.
         */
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
        public static final int AspectFrameLayout_com_accountkit_aspect_height = 5621;
        public static final int AspectFrameLayout_com_accountkit_aspect_width = 5622;
        public static final int BottomAppBar_backgroundTint = 5623;
        public static final int BottomAppBar_elevation = 5624;
        public static final int BottomAppBar_fabAlignmentMode = 5625;
        public static final int BottomAppBar_fabAnimationMode = 5626;
        public static final int BottomAppBar_fabCradleMargin = 5627;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5628;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5629;
        public static final int BottomAppBar_hideOnScroll = 5630;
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
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5643;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5644;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5645;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5646;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5647;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5648;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5649;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5650;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5651;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 5652;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 5653;
        public static final int ButtonBarLayout_allowStacking = 5654;
        /**
         * CardView names the two android_ size limits first and its own attributes after them. The
         * group runs from 5655 to 5667 with no gaps.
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
         * Chip values are consecutive from 5668 up to Chip_chipIconVisible at 5684.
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
         * Numbering jumps here from 5684 to 5708, so 23 values (5685 to 5707) appear under no name
         * in this class. Sequences are contiguous inside each group shown, but not guaranteed
         * between groups, so code must not assume that the next group starts one past the previous
         * group's end.
         */
        public static final int ChipGroup_checkedChip = 5708;
        public static final int ChipGroup_chipSpacing = 5709;
        public static final int ChipGroup_chipSpacingHorizontal = 5710;
        public static final int ChipGroup_chipSpacingVertical = 5711;
        /**
         * ChipGroup_singleLine and ChipGroup_singleSelection are separate constants (5712 and
         * 5713) even though both names start with single.
         */
        public static final int ChipGroup_singleLine = 5712;
        /**
         * ChipGroup_singleSelection, at 5713, is the highest value in this class. The lowest is
         * ActionBar_background at 5352.
         */
        public static final int ChipGroup_singleSelection = 5713;
    }
}
