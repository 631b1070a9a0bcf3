package com.solnevel.ktxcore;

/**
 * Every field below is a static final int with a literal initializer, which makes it a
 * compile-time constant. Java copies such values into each class that reads them, so a changed
 * number only reaches a caller once that caller is recompiled. Because they are constants, they
 * can also serve as switch case labels and annotation element values.
 */
public final class R2 {
  /**
   * This nested class is static, so fields are reached as R2.styleable.Name without any R2
   * instance. Being final, it cannot be subclassed to add or hide fields.
   */
  public static final class styleable {
    /**
     * Each constant name is a group prefix, then an underscore, then a member name. Values rise by
     * one within a group and do not repeat anywhere in the class. The Chip group runs from 5685 to
     * 5707, which is 23 entries.
     */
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
     * From this group through the last field, the values form one unbroken run from 5714 to 5997.
     * A new entry placed inside that range would collide with an existing value.
     */
    public static final int CircleImageView_civ_border_color = 5714;
    public static final int CircleImageView_civ_border_overlay = 5715;
    public static final int CircleImageView_civ_border_width = 5716;
    public static final int CircleImageView_civ_fill_color = 5717;

    /**
     * This prefix and CollapsingToolbarLayout_Layout further down end in the same member names but
     * carry different numbers (collapseMode is 5718 here and 5736 there). The two groups are not
     * interchangeable.
     */
    public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 5718;
    public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 5719;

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
     * An android_ part in a name is only part of the identifier. ColorStateListItem_alpha and
     * ColorStateListItem_android_alpha are separate constants with separate values, 5738 and 5739.
     */
    public static final int ColorStateListItem_alpha = 5738;
    public static final int ColorStateListItem_android_alpha = 5739;
    public static final int ColorStateListItem_android_color = 5740;

    public static final int CompoundButton_android_button = 5741;
    public static final int CompoundButton_buttonCompat = 5742;
    public static final int CompoundButton_buttonTint = 5743;
    public static final int CompoundButton_buttonTintMode = 5744;

    public static final int ConstrainedLinearLayout_com_accountkit_max_height = 5745;
    public static final int ConstrainedLinearLayout_com_accountkit_max_width = 5746;
    public static final int ConstrainedLinearLayout_com_accountkit_min_height = 5747;

    /**
     * This is the largest block with the Layout suffix. It spans 5748 to 5807, which is 60
     * consecutive values. Its order matches the alphabetical order of the names that follow the
     * prefix.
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
     * The placeholder group takes the two values between the ConstraintLayout_Layout block and the
     * ConstraintSet block, so all three stay contiguous.
     */
    public static final int ConstraintLayout_placeholder_content = 5808;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 5809;

    /**
     * ConstraintSet repeats many member names from ConstraintLayout_Layout but numbers them
     * separately, from 5810 to 5889, which is 80 values. Reading a ConstraintSet field where a
     * ConstraintLayout_Layout field is meant gives a different number with no compile error, since
     * both are plain ints.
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
     * The Layout and LayoutParams groups under CoordinatorLayout share member names but not
     * values. For example, layout_anchor is 5893 in one and 5900 in the other.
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
     * These two fields are declared after the Layout groups but hold lower values, 5890 and 5891.
     * Declaration order therefore does not follow numeric order, and no code should assume that it
     * does.
     */
    public static final int CoordinatorLayout_keylines = 5890;
    public static final int CoordinatorLayout_statusBarBackground = 5891;

    /**
     * This group covers 5904 through 5944, which is 41 values. Names with ccpDialog_ sort before
     * names with ccp_, and the numbers follow that sort order.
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

    public static final int CustomBottomSheetBehavior_anchorPoint = 5945;

    public static final int CustomTheme_showcaseViewStyle = 5946;

    public static final int DesignTheme_bottomSheetDialogTheme = 5947;
    public static final int DesignTheme_bottomSheetStyle = 5948;
    public static final int DesignTheme_textColorError = 5949;

    public static final int DiscreteScrollView_dsv_orientation = 5950;

    public static final int DrawerArrowToggle_arrowHeadLength = 5951;
    public static final int DrawerArrowToggle_arrowShaftLength = 5952;
    public static final int DrawerArrowToggle_barLength = 5953;
    public static final int DrawerArrowToggle_color = 5954;
    public static final int DrawerArrowToggle_drawableSize = 5955;
    public static final int DrawerArrowToggle_gapBetweenBars = 5956;
    public static final int DrawerArrowToggle_spinBars = 5957;
    public static final int DrawerArrowToggle_thickness = 5958;

    public static final int ExpandableLayout_android_orientation = 5959;
    public static final int ExpandableLayout_el_duration = 5960;
    public static final int ExpandableLayout_el_expanded = 5961;
    public static final int ExpandableLayout_el_parallax = 5962;

    /**
     * The member names elevation, hideMotionSpec and showMotionSpec also appear under
     * FloatingActionButton and, for the motion specs, under Chip. Each group has its own value.
     * For hideMotionSpec these are 5965 here, 5988 for FloatingActionButton and 5699 for Chip, so
     * the prefix is needed to pick the right one.
     */
    public static final int ExtendedFloatingActionButton_elevation = 5963;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 5964;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 5965;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 5966;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5967;
    /**
     * The Behavior_Layout entries continue this group's run, at 5968 and 5969, rather than
     * starting a separate range.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5968;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5969;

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
     * This field is declared first in its group but holds the highest value in the class, 5997.
     * The rest of the group runs from 5981 to 5996 beneath it.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5997;
    /**
     * FloatingActionButton_rippleColor (5992) and Chip_rippleColor (5702) name the same member
     * under different prefixes. Likewise, the shapeAppearance and ensureMinTouchTargetSize values
     * in this group differ from the Chip ones.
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
  }
}
