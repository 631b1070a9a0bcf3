package com.solnevel.ktxcore;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. javac copies such values into every class that reads them instead of loading them from
 * here at run time. Changing a number here reaches another class only after that class is
 * recompiled too; a stale class keeps the old number and raises no error. Being constants, the
 * fields can also serve as switch case labels and as annotation element values.
 */
public final class R2 {

    /**
     * Values run one apart from 1666 to 1986, which is 321 fields (1986 - 1666 + 1). No two fields
     * in this class share a value, and this range does not overlap the one in id. So a single
     * switch can take labels from both classes without a duplicate case label error.
     */
    public static final class drawable {
        /**
         * Values rise in the char-code order of the field names, not in case-insensitive order.
         * This name comes first because '_' (0x5F) sorts before every lowercase letter (0x61 and
         * up). Keeping that order when adding a field means renumbering every later field, and
         * then recompiling every class that reads one of them.
         */
        public static final int _ic_driver_comparrir = 1666;
        public static final int abc_ab_share_pack_mtrl_alpha = 1667;
        public static final int abc_action_bar_item_background_material = 1668;
        public static final int abc_btn_borderless_material = 1669;
        public static final int abc_btn_check_material = 1670;
        public static final int abc_btn_check_material_anim = 1671;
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
        public static final int arrow_back = 1764;
        public static final int atras_color = 1765;
        public static final int avd_hide_password = 1766;
        public static final int avd_hide_password_1 = 1767;
        public static final int avd_hide_password_2 = 1768;
        public static final int avd_hide_password_3 = 1769;
        /**
         * A name that is a prefix of another sorts first. avd_show_password gets 1770, and
         * avd_show_password_1 through _3 follow as 1771 to 1773.
         */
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
        public static final int camion_activo = 1791;
        public static final int camion_desactivado = 1792;
        public static final int camioneta_activo = 1793;
        public static final int camioneta_desactivado = 1794;
        public static final int ccp_down_arrow = 1795;
        public static final int ccp_selectable_bg = 1796;
        public static final int center = 1797;
        public static final int checkbox_seleccionado = 1798;
        public static final int checkbox_vacio = 1799;
        public static final int circle_conection = 1800;
        public static final int cling_bleached = 1801;
        public static final int close = 1802;
        public static final int color_cursor_white = 1803;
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
        public static final int design_bottom_navigation_item_background = 1867;
        public static final int design_edit_buscador_destino = 1868;
        public static final int design_fab_background = 1869;
        public static final int design_ic_visibility = 1870;
        public static final int design_ic_visibility_off = 1871;
        public static final int design_password_eye = 1872;
        public static final int design_snackbar_background = 1873;
        /**
         * dinero (1874), dineronar (1875) and diners (1876) are three separate constants. A
         * one-letter slip between them still compiles and yields a neighbouring number.
         */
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
        public static final int facebad = 1884;
        public static final int facebad2 = 1885;
        public static final int facehappy = 1886;
        public static final int facehappy2 = 1887;
        public static final int fastscroll__default_bubble = 1888;
        public static final int fastscroll__default_handle = 1889;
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

    /**
     * Values run one apart from 3420 to 3551, which is 132 fields (3551 - 3420 + 1). Like
     * drawable, these are plain ints, so the compiler cannot tell an id constant from a drawable
     * constant. Passing drawable.close (1802) where an id is expected compiles without complaint,
     * and only the number 1802 reaches the callee.
     */
    public static final class id {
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
         * This field follows tvYahoo because '_' (0x5F) sorts after every uppercase letter (0x41
         * to 0x5A). txt_barrio further down follows txtVerMapa for the same reason.
         */
        public static final int tv_moneda_propina = 3434;
        public static final int tv_nombre_empresa = 3435;
        public static final int txtActualizar = 3436;
        public static final int txtAlias = 3437;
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
         * txtNombre (3480) and txt_nombre (3519) are different constants with different values.
         * The same holds for txtDireccion (3465) and txt_direccion (3516), and for txtTitulo
         * (3504) and txt_titulo (3527). Using one in place of its look-alike compiles and refers
         * to a different entry.
         */
        public static final int txtNombre = 3480;
        public static final int txtNombreDestinatario = 3481;
        /**
         * txtNombre and txtNombres also differ, at 3480 and 3482. txtApellido (3438) and
         * txtApellidos (3439) likewise differ by one trailing letter and by one in value.
         */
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
         * From here on, names start with a lowercase letter after 't'. Because they differ in
         * style from the camel-case txt fields, they do not sit next to those fields in the
         * numbering.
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
        /**
         * wrap (3550) and wrap_content (3551) are separate constants. The shorter name takes the
         * lower value because it is a prefix of the longer one.
         */
        public static final int wrap_content = 3551;
    }

}
