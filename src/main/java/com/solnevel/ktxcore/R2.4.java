package com.solnevel.ktxcore;

/**
 * Holds int constants grouped by nested class, one field per name. Each is a public static final
 * int set from a literal, which makes it a compile-time constant. Java copies such values into
 * every class that reads them when that class is compiled, so changing a number here does not
 * reach callers until they are recompiled too. Since these are constants, they can be used where
 * Java requires one, such as case labels and annotation arguments. A non-final field or a value
 * computed at run time would stop compiling there.
 */
public final class R2 {

  /**
   * Its 61 entries run from 6689 to 6749 with no gaps and no repeats, rising by one per line in
   * the order they are declared. The last value is always the first plus the count less one: 6689
   * + 61 - 1 = 6749. Any code that tells entries apart by value depends on that uniqueness, so a
   * new entry needs a number not already used here or in the style class below.
   */
  public static final class styleable {
    public static final int Toolbar_menu = 6689;
    public static final int Toolbar_navigationContentDescription = 6690;
    public static final int Toolbar_navigationIcon = 6691;
    public static final int Toolbar_popupTheme = 6692;
    public static final int Toolbar_subtitle = 6693;
    public static final int Toolbar_subtitleTextAppearance = 6694;
    public static final int Toolbar_subtitleTextColor = 6695;
    /**
     * Toolbar_title and the Toolbar_titleMargin family differ only by suffix, and their values sit
     * next to each other, 6696 through 6702. Choosing the wrong one still compiles and simply
     * returns a neighbouring number, so check the exact name when you use it.
     */
    public static final int Toolbar_title = 6696;
    /**
     * The value is 6689 plus this entry's offset of 8 in the class, giving 6697.
     * Toolbar_titleMargins, five lines down, is a separate constant with its own value, 6702, even
     * though its name differs by only one letter.
     */
    public static final int Toolbar_titleMargin = 6697;
    public static final int Toolbar_titleMarginBottom = 6698;
    public static final int Toolbar_titleMarginEnd = 6699;
    public static final int Toolbar_titleMarginStart = 6700;
    public static final int Toolbar_titleMarginTop = 6701;
    public static final int Toolbar_titleMargins = 6702;
    public static final int Toolbar_titleTextAppearance = 6703;
    public static final int Toolbar_titleTextColor = 6704;
    /**
     * The Tooltip_ entries fill 6705 through 6723. Those whose names contain _android_ and those
     * without it are separate constants with separate values; one name never stands in for the
     * other.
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
    public static final int View_android_focusable = 6724;
    public static final int View_android_theme = 6725;
    public static final int View_paddingEnd = 6726;
    public static final int View_paddingStart = 6727;
    public static final int View_theme = 6728;
    public static final int ViewBackgroundHelper_android_background = 6729;
    public static final int ViewBackgroundHelper_backgroundTint = 6730;
    public static final int ViewBackgroundHelper_backgroundTintMode = 6731;
    public static final int ViewStubCompat_android_id = 6732;
    public static final int ViewStubCompat_android_inflatedId = 6733;
    public static final int ViewStubCompat_android_layout = 6734;
    /**
     * The lowercase-prefixed entries here and below continue the same run without a break, 6735
     * through 6749. Case is significant in Java field names, so these names have to be written
     * exactly as shown.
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
     * The double underscores belong to the field names. Removing or merging them gives a different
     * identifier, and that name is not declared in this class.
     */
    public static final int fastscroll__fastScroller_fastscroll__bubbleColor = 6747;
    public static final int fastscroll__fastScroller_fastscroll__bubbleTextAppearance = 6748;
    public static final int fastscroll__fastScroller_fastscroll__handleColor = 6749;
  };

  /**
   * Its 248 entries run from 4642 to 4889, rising by one per line in declaration order: 4889 -
   * 4642 + 1 = 248. This range does not overlap 6689 to 6749 in the styleable class. Among the
   * constants in this file, a value alone therefore tells you which nested class it came from.
   */
  public static final class style {
    public static final int AVLoadingIndicatorView = 4642;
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
    public static final int AppLoginTheme_Bicycle = 4668;
    /**
     * AppTheme, AppThemeNoActionBar, AppTheme_NoActionBar and AppThemenNoActionBar are four
     * separate constants, with values 4669, 4671, 4673 and 4675. Their names are close enough that
     * a one-character slip picks a different value and still compiles.
     */
    public static final int AppTheme = 4669;
    public static final int AppThemeDev = 4670;
    public static final int AppThemeNoActionBar = 4671;
    public static final int AppTheme_AppBarOverlay = 4672;
    public static final int AppTheme_NoActionBar = 4673;
    public static final int AppTheme_PopupOverlay = 4674;
    /**
     * This name is used exactly as it is spelled. A caller that writes it any other way refers to
     * a different field, or to one that does not exist.
     */
    public static final int AppThemenNoActionBar = 4675;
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
    /**
     * Base_AppTheme sits at offset 51 from the first entry, so its value is 4642 + 51 = 4693.
     * Adding or removing a line above it would shift this number only if the values were
     * renumbered. The literals do not recompute themselves.
     */
    public static final int Base_AppTheme = 4693;
    public static final int Base_CardView = 4694;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 4695;
    public static final int Base_DialogWindowTitle_AppCompat = 4696;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4697;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4698;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4699;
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
    public static final int Base_TextAppearance_MaterialComponents_Button = 4745;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4746;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4747;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4748;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4749;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4750;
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
    /**
     * This name is taken exactly as it stands; its neighbours ending in _Bridge are different
     * fields. Callers must spell it the same way to get 4786.
     */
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
     * Each Base_V entry is its own constant, separate from the unversioned Base_ entry with the
     * matching rest of the name. For example, Base_V21_Theme_AppCompat is 4818, while
     * Base_Theme_AppCompat is 4762.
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
    /**
     * Base_Widget_AppCompat_DrawerArrowToggle and its _Common variant are separate values, 4861
     * and 4862. A name that is a prefix of another does not share or inherit the longer name's
     * value.
     */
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
    /**
     * This is the highest value in the class, 4889. A new entry that continues the sequence would
     * take 4890. Check that number against the styleable range and against any other constants
     * read alongside these, so that no two names end up with the same value.
     */
    public static final int Base_Widget_AppCompat_SeekBar = 4889;
  };
}
