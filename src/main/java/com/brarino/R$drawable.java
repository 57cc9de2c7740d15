package com.brarino;

/**
 * Each constant is a resource id for one drawable, packed as 0xPPTTEEEE: PP is the package byte
 * (0x7f), TT the type byte (0x08 for every entry in this class) and EEEE the entry index within
 * that type. Every value here is generated from the resource files and must match the resource
 * table built alongside it. Changing a number by hand makes lookups return a different drawable or
 * fail, so the names and values should only change when the resources themselves change. Because
 * each field is a static final int compile-time constant, the Java compiler copies the number into
 * every class that reads it. A class compiled against an older copy of this table keeps the old
 * number until it is recompiled too.
 */
public final class R$drawable {

	/**
	 * Ids in this class rise by exactly one per entry in name order, from 0x7f080006 here to
	 * 0x7f080224 at the end. That is 0x224 - 0x006 + 1 = 0x21f = 543 constants. Adding, removing
	 * or renaming a drawable can therefore shift the id of every name that sorts after it. Code
	 * that stores these numbers across builds, for example in saved files or preferences, would
	 * then resolve to a different image. Store the name instead if a reference has to outlive a
	 * build.
	 */
	public static final int	abc_ab_share_pack_mtrl_alpha										= 0x7f080006;

	public static final int	abc_action_bar_item_background_material								= 0x7f080007;

	public static final int	abc_btn_borderless_material											= 0x7f080008;

	public static final int	abc_btn_check_material												= 0x7f080009;

	public static final int	abc_btn_check_to_on_mtrl_000										= 0x7f08000a;

	public static final int	abc_btn_check_to_on_mtrl_015										= 0x7f08000b;

	public static final int	abc_btn_colored_material											= 0x7f08000c;

	public static final int	abc_btn_default_mtrl_shape											= 0x7f08000d;

	public static final int	abc_btn_radio_material												= 0x7f08000e;

	public static final int	abc_btn_radio_to_on_mtrl_000										= 0x7f08000f;

	public static final int	abc_btn_radio_to_on_mtrl_015										= 0x7f080010;

	public static final int	abc_btn_switch_to_on_mtrl_00001										= 0x7f080011;

	public static final int	abc_btn_switch_to_on_mtrl_00012										= 0x7f080012;

	public static final int	abc_cab_background_internal_bg										= 0x7f080013;

	public static final int	abc_cab_background_top_material										= 0x7f080014;

	public static final int	abc_cab_background_top_mtrl_alpha									= 0x7f080015;

	public static final int	abc_control_background_material										= 0x7f080016;

	public static final int	abc_dialog_material_background											= 0x7f080017;

	public static final int	abc_edit_text_material												= 0x7f080018;

	public static final int	abc_ic_ab_back_material												= 0x7f080019;

	public static final int	abc_ic_arrow_drop_right_black_24dp									= 0x7f08001a;

	public static final int	abc_ic_clear_material												= 0x7f08001b;

	public static final int	abc_ic_commit_search_api_mtrl_alpha									= 0x7f08001c;

	public static final int	abc_ic_go_search_api_material										= 0x7f08001d;

	public static final int	abc_ic_menu_copy_mtrl_am_alpha										= 0x7f08001e;

	public static final int	abc_ic_menu_cut_mtrl_alpha											= 0x7f08001f;

	public static final int	abc_ic_menu_overflow_material										= 0x7f080020;

	public static final int	abc_ic_menu_paste_mtrl_am_alpha										= 0x7f080021;

	public static final int	abc_ic_menu_selectall_mtrl_alpha									= 0x7f080022;

	public static final int	abc_ic_menu_share_mtrl_alpha										= 0x7f080023;

	public static final int	abc_ic_search_api_material											= 0x7f080024;

	public static final int	abc_ic_star_black_16dp												= 0x7f080025;

	public static final int	abc_ic_star_black_36dp												= 0x7f080026;

	public static final int	abc_ic_star_black_48dp												= 0x7f080027;

	public static final int	abc_ic_star_half_black_16dp											= 0x7f080028;

	public static final int	abc_ic_star_half_black_36dp											= 0x7f080029;

	public static final int	abc_ic_star_half_black_48dp											= 0x7f08002a;

	public static final int	abc_ic_voice_search_api_material									= 0x7f08002b;

	public static final int	abc_item_background_holo_dark										= 0x7f08002c;

	public static final int	abc_item_background_holo_light										= 0x7f08002d;

	public static final int	abc_list_divider_material											= 0x7f08002e;

	public static final int	abc_list_divider_mtrl_alpha											= 0x7f08002f;

	public static final int	abc_list_focused_holo												= 0x7f080030;

	public static final int	abc_list_longpressed_holo											= 0x7f080031;

	public static final int	abc_list_pressed_holo_dark											= 0x7f080032;

	public static final int	abc_list_pressed_holo_light											= 0x7f080033;

	public static final int	abc_list_selector_background_transition_holo_dark					= 0x7f080034;

	public static final int	abc_list_selector_background_transition_holo_light					= 0x7f080035;

	public static final int	abc_list_selector_disabled_holo_dark								= 0x7f080036;

	public static final int	abc_list_selector_disabled_holo_light								= 0x7f080037;

	public static final int	abc_list_selector_holo_dark											= 0x7f080038;

	public static final int	abc_list_selector_holo_light										= 0x7f080039;

	public static final int	abc_menu_hardkey_panel_mtrl_mult									= 0x7f08003a;

	public static final int	abc_popup_background_mtrl_mult										= 0x7f08003b;

	public static final int	abc_ratingbar_indicator_material									= 0x7f08003c;

	public static final int	abc_ratingbar_material												= 0x7f08003d;

	public static final int	abc_ratingbar_small_material										= 0x7f08003e;

	public static final int	abc_scrubber_control_off_mtrl_alpha									= 0x7f08003f;

	public static final int	abc_scrubber_control_to_pressed_mtrl_000							= 0x7f080040;

	public static final int	abc_scrubber_control_to_pressed_mtrl_005							= 0x7f080041;

	public static final int	abc_scrubber_primary_mtrl_alpha										= 0x7f080042;

	public static final int	abc_scrubber_track_mtrl_alpha										= 0x7f080043;

	public static final int	abc_seekbar_thumb_material											= 0x7f080044;

	public static final int	abc_seekbar_tick_mark_material										= 0x7f080045;

	public static final int	abc_seekbar_track_material											= 0x7f080046;

	public static final int	abc_spinner_mtrl_am_alpha											= 0x7f080047;

	public static final int	abc_spinner_textfield_background_material							= 0x7f080048;

	public static final int	abc_switch_thumb_material											= 0x7f080049;

	public static final int	abc_switch_track_mtrl_alpha											= 0x7f08004a;

	public static final int	abc_tab_indicator_material											= 0x7f08004b;

	public static final int	abc_tab_indicator_mtrl_alpha										= 0x7f08004c;

	public static final int	abc_text_cursor_material											= 0x7f08004d;

	public static final int	abc_text_select_handle_left_mtrl_dark								= 0x7f08004e;

	public static final int	abc_text_select_handle_left_mtrl_light								= 0x7f08004f;

	public static final int	abc_text_select_handle_middle_mtrl_dark								= 0x7f080050;

	public static final int	abc_text_select_handle_middle_mtrl_light							= 0x7f080051;

	public static final int	abc_text_select_handle_right_mtrl_dark								= 0x7f080052;

	public static final int	abc_text_select_handle_right_mtrl_light								= 0x7f080053;

	public static final int	abc_textfield_activated_mtrl_alpha									= 0x7f080054;

	public static final int	abc_textfield_default_mtrl_alpha									= 0x7f080055;

	public static final int	abc_textfield_search_activated_mtrl_alpha							= 0x7f080056;

	public static final int	abc_textfield_search_default_mtrl_alpha								= 0x7f080057;

	public static final int	abc_textfield_search_material										= 0x7f080058;

	/**
	 * Numbering follows sorted name order alone, whatever the prefix. The abc_ names and the app's
	 * own names such as activity_booking_result_failed, which follows here, share one continuous
	 * run with no gap between groups.
	 */
	public static final int	abc_vector_test														= 0x7f080059;

	public static final int	activity_booking_result_failed										= 0x7f08005a;

	public static final int	activity_booking_result_success										= 0x7f08005b;

	public static final int	activity_profile_my_account											= 0x7f08005c;

	/**
	 * Worked example for this id: 0x7f08005d splits into package 0x7f, type 0x08 and entry 0x005d,
	 * which is entry 93 of this type.
	 */
	public static final int	add																	= 0x7f08005d;

	public static final int	announcement														= 0x7f08005e;

	public static final int	announcement_empty													= 0x7f08005f;

	public static final int	app_logo															= 0x7f080060;

	public static final int	attachment															= 0x7f080061;

	public static final int	avd_hide_password													= 0x7f080062;

	public static final int	avd_show_password													= 0x7f080063;

	public static final int	bluebox2x															= 0x7f080064;

	public static final int	bluecover															= 0x7f080065;

	public static final int	bluememo2x															= 0x7f080066;

	public static final int	book																= 0x7f080067;

	public static final int	book_cover															= 0x7f080068;

	public static final int	bookmark2x															= 0x7f080069;

	public static final int	bookmarked2x														= 0x7f08006a;

	public static final int	bookmarkgray2x														= 0x7f08006b;

	public static final int	books_stack_reading													= 0x7f08006c;

	public static final int	border_button														= 0x7f08006d;

	public static final int	brightness2x														= 0x7f08006e;

	public static final int	call																= 0x7f08006f;

	public static final int	camera																= 0x7f080070;

	public static final int	cancel																= 0x7f080071;

	public static final int	ccp_down_arrow														= 0x7f080072;

	public static final int	ccp_selectable_bg													= 0x7f080073;

	public static final int	change_device														= 0x7f080074;

	public static final int	change_pass															= 0x7f080075;

	public static final int	close																= 0x7f080076;

	public static final int	closes																= 0x7f080077;

	public static final int	closes_black														= 0x7f080078;

	public static final int	colorchooser2x														= 0x7f080079;

	public static final int	common_full_open_on_phone											= 0x7f08007a;

	/**
	 * This block of common_google_signin_btn_ ids is contiguous only because the names share a
	 * prefix and sort together. Adding any name that sorts between two of them would break the
	 * run, so code should refer to each id by name rather than by offset from its neighbours.
	 */
	public static final int	common_google_signin_btn_icon_dark									= 0x7f08007b;

	public static final int	common_google_signin_btn_icon_dark_focused							= 0x7f08007c;

	public static final int	common_google_signin_btn_icon_dark_normal							= 0x7f08007d;

	public static final int	common_google_signin_btn_icon_dark_normal_background				= 0x7f08007e;

	public static final int	common_google_signin_btn_icon_disabled								= 0x7f08007f;

	public static final int	common_google_signin_btn_icon_light									= 0x7f080080;

	public static final int	common_google_signin_btn_icon_light_focused							= 0x7f080081;

	public static final int	common_google_signin_btn_icon_light_normal							= 0x7f080082;

	public static final int	common_google_signin_btn_icon_light_normal_background				= 0x7f080083;

	public static final int	common_google_signin_btn_text_dark									= 0x7f080084;

	public static final int	common_google_signin_btn_text_dark_focused							= 0x7f080085;

	public static final int	common_google_signin_btn_text_dark_normal							= 0x7f080086;

	public static final int	common_google_signin_btn_text_dark_normal_background				= 0x7f080087;

	public static final int	common_google_signin_btn_text_disabled								= 0x7f080088;

	public static final int	common_google_signin_btn_text_light									= 0x7f080089;

	public static final int	common_google_signin_btn_text_light_focused							= 0x7f08008a;

	public static final int	common_google_signin_btn_text_light_normal							= 0x7f08008b;

	public static final int	common_google_signin_btn_text_light_normal_background				= 0x7f08008c;

	public static final int	contact																= 0x7f08008d;

	public static final int	contribuation														= 0x7f08008e;

	public static final int	correct																= 0x7f08008f;

	public static final int	custom_bg_roundedred												= 0x7f080090;

	public static final int	custom_bg_roundedred_gray											= 0x7f080091;

	public static final int	custom_dialog_login_toolbar											= 0x7f080092;

	public static final int	custom_tab_one_fill													= 0x7f080093;

	public static final int	custom_tab_sec_blank												= 0x7f080094;

	public static final int	custombg_black_border												= 0x7f080095;

	public static final int	custombg_cornered_button_faint										= 0x7f080096;

	public static final int	custombg_corneredbutton												= 0x7f080097;

	public static final int	custombg_corneredbutton_green										= 0x7f080098;

	public static final int	custombg_red_border													= 0x7f080099;

	public static final int	decline2x															= 0x7f08009a;

	public static final int	default_scroll_handle_bottom										= 0x7f08009b;

	public static final int	default_scroll_handle_left											= 0x7f08009c;

	public static final int	default_scroll_handle_right											= 0x7f08009d;

	public static final int	default_scroll_handle_top											= 0x7f08009e;

	public static final int	delete																= 0x7f08009f;

	public static final int	delete_circle														= 0x7f0800a0;

	public static final int	design_bottom_navigation_item_background							= 0x7f0800a1;

	public static final int	design_fab_background												= 0x7f0800a2;

	public static final int	design_ic_visibility												= 0x7f0800a3;

	public static final int	design_ic_visibility_off											= 0x7f0800a4;

	public static final int	design_password_eye													= 0x7f0800a5;

	public static final int	design_snackbar_background											= 0x7f0800a6;

	public static final int	edit																= 0x7f0800a7;

	public static final int	edit_photo															= 0x7f0800a8;

	public static final int	email																= 0x7f0800a9;

	public static final int	email_id															= 0x7f0800aa;

	public static final int	fastscroll__default_bubble											= 0x7f0800ab;

	public static final int	fastscroll__default_handle											= 0x7f0800ac;

	/**
	 * The flag_ ids run contiguously from 0x7f0800ad here to 0x7f0801a1 at flag_zimbabwe. That is
	 * 0x1a1 - 0x0ad + 1 = 417 - 173 + 1 = 245 entries. The run exists only because every name
	 * begins with flag_. A new drawable whose name sorts inside that prefix lands in the middle
	 * and moves every later flag up by one.
	 */
	public static final int	flag_afghanistan													= 0x7f0800ad;

	public static final int	flag_aland															= 0x7f0800ae;

	public static final int	flag_albania														= 0x7f0800af;

	public static final int	flag_algeria														= 0x7f0800b0;

	public static final int	flag_american_samoa													= 0x7f0800b1;

	public static final int	flag_andorra														= 0x7f0800b2;

	public static final int	flag_angola															= 0x7f0800b3;

	public static final int	flag_anguilla														= 0x7f0800b4;

	public static final int	flag_antarctica														= 0x7f0800b5;

	public static final int	flag_antigua_and_barbuda											= 0x7f0800b6;

	public static final int	flag_argentina														= 0x7f0800b7;

	public static final int	flag_armenia														= 0x7f0800b8;

	public static final int	flag_aruba															= 0x7f0800b9;

	public static final int	flag_australia														= 0x7f0800ba;

	public static final int	flag_austria														= 0x7f0800bb;

	public static final int	flag_azerbaijan														= 0x7f0800bc;

	public static final int	flag_bahamas														= 0x7f0800bd;

	public static final int	flag_bahrain														= 0x7f0800be;

	public static final int	flag_bangladesh														= 0x7f0800bf;

	public static final int	flag_barbados														= 0x7f0800c0;

	public static final int	flag_belarus														= 0x7f0800c1;

	public static final int	flag_belgium														= 0x7f0800c2;

	public static final int	flag_belize															= 0x7f0800c3;

	public static final int	flag_benin															= 0x7f0800c4;

	public static final int	flag_bermuda														= 0x7f0800c5;

	public static final int	flag_bhutan															= 0x7f0800c6;

	public static final int	flag_bolivia														= 0x7f0800c7;

	public static final int	flag_bosnia															= 0x7f0800c8;

	public static final int	flag_botswana														= 0x7f0800c9;

	public static final int	flag_brazil															= 0x7f0800ca;

	public static final int	flag_british_indian_ocean_territory									= 0x7f0800cb;

	public static final int	flag_british_virgin_islands											= 0x7f0800cc;

	public static final int	flag_brunei															= 0x7f0800cd;

	public static final int	flag_bulgaria														= 0x7f0800ce;

	public static final int	flag_burkina_faso													= 0x7f0800cf;

	public static final int	flag_burundi														= 0x7f0800d0;

	public static final int	flag_cambodia														= 0x7f0800d1;

	public static final int	flag_cameroon														= 0x7f0800d2;

	public static final int	flag_canada															= 0x7f0800d3;

	public static final int	flag_cape_verde														= 0x7f0800d4;

	public static final int	flag_cayman_islands													= 0x7f0800d5;

	public static final int	flag_central_african_republic										= 0x7f0800d6;

	public static final int	flag_chad															= 0x7f0800d7;

	public static final int	flag_chile															= 0x7f0800d8;

	public static final int	flag_china															= 0x7f0800d9;

	public static final int	flag_christmas_island												= 0x7f0800da;

	public static final int	flag_cocos															= 0x7f0800db;

	public static final int	flag_colombia														= 0x7f0800dc;

	public static final int	flag_comoros														= 0x7f0800dd;

	public static final int	flag_cook_islands													= 0x7f0800de;

	public static final int	flag_costa_rica														= 0x7f0800df;

	public static final int	flag_cote_divoire													= 0x7f0800e0;

	public static final int	flag_croatia														= 0x7f0800e1;

	public static final int	flag_cuba															= 0x7f0800e2;

	public static final int	flag_cyprus															= 0x7f0800e3;

	public static final int	flag_czech_republic													= 0x7f0800e4;

	public static final int	flag_democratic_republic_of_the_congo								= 0x7f0800e5;

	public static final int	flag_denmark														= 0x7f0800e6;

	public static final int	flag_djibouti														= 0x7f0800e7;

	public static final int	flag_dominica														= 0x7f0800e8;

	public static final int	flag_dominican_republic												= 0x7f0800e9;

	public static final int	flag_ecuador														= 0x7f0800ea;

	public static final int	flag_egypt															= 0x7f0800eb;

	public static final int	flag_el_salvador													= 0x7f0800ec;

	public static final int	flag_equatorial_guinea												= 0x7f0800ed;

	public static final int	flag_eritrea														= 0x7f0800ee;

	public static final int	flag_estonia														= 0x7f0800ef;

	public static final int	flag_ethiopia														= 0x7f0800f0;

	public static final int	flag_falkland_islands												= 0x7f0800f1;

	public static final int	flag_faroe_islands													= 0x7f0800f2;

	public static final int	flag_fiji															= 0x7f0800f3;

	public static final int	flag_finland														= 0x7f0800f4;

	public static final int	flag_france															= 0x7f0800f5;

	public static final int	flag_french_polynesia												= 0x7f0800f6;

	public static final int	flag_gabon															= 0x7f0800f7;

	public static final int	flag_gambia															= 0x7f0800f8;

	public static final int	flag_georgia														= 0x7f0800f9;

	public static final int	flag_germany														= 0x7f0800fa;

	public static final int	flag_ghana															= 0x7f0800fb;

	public static final int	flag_gibraltar														= 0x7f0800fc;

	public static final int	flag_greece															= 0x7f0800fd;

	public static final int	flag_greenland														= 0x7f0800fe;

	public static final int	flag_grenada														= 0x7f0800ff;

	public static final int	flag_guadeloupe														= 0x7f080100;

	public static final int	flag_guam															= 0x7f080101;

	public static final int	flag_guatemala														= 0x7f080102;

	public static final int	flag_guernsey														= 0x7f080103;

	public static final int	flag_guinea															= 0x7f080104;

	public static final int	flag_guinea_bissau													= 0x7f080105;

	public static final int	flag_guyana															= 0x7f080106;

	public static final int	flag_guyane															= 0x7f080107;

	public static final int	flag_haiti															= 0x7f080108;

	public static final int	flag_honduras														= 0x7f080109;

	public static final int	flag_hong_kong														= 0x7f08010a;

	public static final int	flag_hungary														= 0x7f08010b;

	public static final int	flag_iceland														= 0x7f08010c;

	public static final int	flag_india															= 0x7f08010d;

	public static final int	flag_indonesia														= 0x7f08010e;

	public static final int	flag_iran															= 0x7f08010f;

	public static final int	flag_iraq															= 0x7f080110;

	public static final int	flag_iraq_new														= 0x7f080111;

	public static final int	flag_ireland														= 0x7f080112;

	public static final int	flag_isleof_man														= 0x7f080113;

	public static final int	flag_israel															= 0x7f080114;

	public static final int	flag_italy															= 0x7f080115;

	public static final int	flag_jamaica														= 0x7f080116;

	public static final int	flag_japan															= 0x7f080117;

	public static final int	flag_jersey															= 0x7f080118;

	public static final int	flag_jordan															= 0x7f080119;

	public static final int	flag_kazakhstan														= 0x7f08011a;

	public static final int	flag_kenya															= 0x7f08011b;

	public static final int	flag_kiribati														= 0x7f08011c;

	public static final int	flag_kosovo															= 0x7f08011d;

	public static final int	flag_kuwait															= 0x7f08011e;

	public static final int	flag_kyrgyzstan														= 0x7f08011f;

	public static final int	flag_laos															= 0x7f080120;

	public static final int	flag_latvia															= 0x7f080121;

	public static final int	flag_lebanon														= 0x7f080122;

	public static final int	flag_lesotho														= 0x7f080123;

	public static final int	flag_liberia														= 0x7f080124;

	public static final int	flag_libya															= 0x7f080125;

	public static final int	flag_liechtenstein													= 0x7f080126;

	public static final int	flag_lithuania														= 0x7f080127;

	public static final int	flag_luxembourg														= 0x7f080128;

	public static final int	flag_macao															= 0x7f080129;

	public static final int	flag_macedonia														= 0x7f08012a;

	public static final int	flag_madagascar														= 0x7f08012b;

	public static final int	flag_malawi															= 0x7f08012c;

	public static final int	flag_malaysia														= 0x7f08012d;

	public static final int	flag_maldives														= 0x7f08012e;

	public static final int	flag_mali															= 0x7f08012f;

	public static final int	flag_malta															= 0x7f080130;

	public static final int	flag_marshall_islands												= 0x7f080131;

	public static final int	flag_martinique														= 0x7f080132;

	public static final int	flag_mauritania														= 0x7f080133;

	public static final int	flag_mauritius														= 0x7f080134;

	public static final int	flag_mexico															= 0x7f080135;

	public static final int	flag_micronesia														= 0x7f080136;

	public static final int	flag_moldova														= 0x7f080137;

	public static final int	flag_monaco															= 0x7f080138;

	public static final int	flag_mongolia														= 0x7f080139;

	public static final int	flag_montserrat														= 0x7f08013a;

	public static final int	flag_morocco														= 0x7f08013b;

	public static final int	flag_mozambique														= 0x7f08013c;

	public static final int	flag_myanmar														= 0x7f08013d;

	public static final int	flag_namibia														= 0x7f08013e;

	public static final int	flag_nauru															= 0x7f08013f;

	public static final int	flag_nepal															= 0x7f080140;

	public static final int	flag_netherlands													= 0x7f080141;

	public static final int	flag_netherlands_antilles											= 0x7f080142;

	public static final int	flag_new_caledonia													= 0x7f080143;

	public static final int	flag_new_zealand													= 0x7f080144;

	public static final int	flag_nicaragua														= 0x7f080145;

	public static final int	flag_niger															= 0x7f080146;

	public static final int	flag_nigeria														= 0x7f080147;

	public static final int	flag_niue															= 0x7f080148;

	public static final int	flag_norfolk_island													= 0x7f080149;

	public static final int	flag_north_korea													= 0x7f08014a;

	public static final int	flag_northern_mariana_islands										= 0x7f08014b;

	public static final int	flag_norway															= 0x7f08014c;

	/**
	 * This name sorts under "of_", so it sits between flag_norway and flag_oman rather than beside
	 * other names starting with m. Any lookup that assumes the flag ids follow country order would
	 * pick the wrong image at and after this point.
	 */
	public static final int	flag_of_montenegro													= 0x7f08014d;

	public static final int	flag_oman															= 0x7f08014e;

	public static final int	flag_pakistan														= 0x7f08014f;

	public static final int	flag_palau															= 0x7f080150;

	public static final int	flag_palestine														= 0x7f080151;

	public static final int	flag_panama															= 0x7f080152;

	public static final int	flag_papua_new_guinea												= 0x7f080153;

	public static final int	flag_paraguay														= 0x7f080154;

	public static final int	flag_peru															= 0x7f080155;

	public static final int	flag_philippines													= 0x7f080156;

	public static final int	flag_pitcairn_islands												= 0x7f080157;

	public static final int	flag_poland															= 0x7f080158;

	public static final int	flag_portugal														= 0x7f080159;

	public static final int	flag_puerto_rico													= 0x7f08015a;

	public static final int	flag_qatar															= 0x7f08015b;

	public static final int	flag_republic_of_the_congo											= 0x7f08015c;

	public static final int	flag_romania														= 0x7f08015d;

	public static final int	flag_russian_federation												= 0x7f08015e;

	public static final int	flag_rwanda															= 0x7f08015f;

	public static final int	flag_saint_barthelemy												= 0x7f080160;

	public static final int	flag_saint_helena													= 0x7f080161;

	public static final int	flag_saint_kitts_and_nevis											= 0x7f080162;

	public static final int	flag_saint_lucia													= 0x7f080163;

	public static final int	flag_saint_martin													= 0x7f080164;

	public static final int	flag_saint_pierre													= 0x7f080165;

	public static final int	flag_saint_vicent_and_the_grenadines								= 0x7f080166;

	public static final int	flag_samoa															= 0x7f080167;

	public static final int	flag_san_marino														= 0x7f080168;

	public static final int	flag_sao_tome_and_principe											= 0x7f080169;

	public static final int	flag_saudi_arabia													= 0x7f08016a;

	public static final int	flag_senegal														= 0x7f08016b;

	public static final int	flag_serbia															= 0x7f08016c;

	/**
	 * Both flag_serbia and flag_serbia_and_montenegro exist as separate ids, one after the other.
	 * A lookup keyed by a prefix or by "starts with" on the name can match more than one entry
	 * here.
	 */
	public static final int	flag_serbia_and_montenegro											= 0x7f08016d;

	public static final int	flag_seychelles														= 0x7f08016e;

	public static final int	flag_sierra_leone													= 0x7f08016f;

	public static final int	flag_singapore														= 0x7f080170;

	public static final int	flag_sint_maarten													= 0x7f080171;

	public static final int	flag_slovakia														= 0x7f080172;

	public static final int	flag_slovenia														= 0x7f080173;

	public static final int	flag_soloman_islands												= 0x7f080174;

	public static final int	flag_somalia														= 0x7f080175;

	public static final int	flag_south_africa													= 0x7f080176;

	public static final int	flag_south_georgia													= 0x7f080177;

	public static final int	flag_south_korea													= 0x7f080178;

	/**
	 * This flag_ entry shares the prefix and the numbering of the current country flags. A list of
	 * flags built by walking the flag_ id range includes it along with every other flag_ name.
	 */
	public static final int	flag_soviet_union													= 0x7f080179;

	public static final int	flag_spain															= 0x7f08017a;

	public static final int	flag_sri_lanka														= 0x7f08017b;

	public static final int	flag_sudan															= 0x7f08017c;

	public static final int	flag_suriname														= 0x7f08017d;

	public static final int	flag_swaziland														= 0x7f08017e;

	public static final int	flag_sweden															= 0x7f08017f;

	public static final int	flag_switzerland													= 0x7f080180;

	public static final int	flag_syria															= 0x7f080181;

	public static final int	flag_taiwan															= 0x7f080182;

	public static final int	flag_tajikistan														= 0x7f080183;

	public static final int	flag_tanzania														= 0x7f080184;

	public static final int	flag_thailand														= 0x7f080185;

	public static final int	flag_tibet															= 0x7f080186;

	public static final int	flag_timor_leste													= 0x7f080187;

	public static final int	flag_togo															= 0x7f080188;

	public static final int	flag_tokelau														= 0x7f080189;

	public static final int	flag_tonga															= 0x7f08018a;

	/**
	 * This flag_ name is not a country, yet it lies inside the flag_ run between flag_tonga and
	 * flag_trinidad_and_tobago. Anything that counts or iterates the flag_ range as countries
	 * includes this entry too.
	 */
	public static final int	flag_transparent													= 0x7f08018b;

	public static final int	flag_trinidad_and_tobago											= 0x7f08018c;

	public static final int	flag_tunisia														= 0x7f08018d;

	public static final int	flag_turkey															= 0x7f08018e;

	public static final int	flag_turkmenistan													= 0x7f08018f;

	public static final int	flag_turks_and_caicos_islands										= 0x7f080190;

	public static final int	flag_tuvalu															= 0x7f080191;

	public static final int	flag_uae															= 0x7f080192;

	public static final int	flag_uganda															= 0x7f080193;

	public static final int	flag_ukraine														= 0x7f080194;

	public static final int	flag_united_kingdom													= 0x7f080195;

	public static final int	flag_united_states_of_america										= 0x7f080196;

	public static final int	flag_uruguay														= 0x7f080197;

	public static final int	flag_us_virgin_islands												= 0x7f080198;

	public static final int	flag_uzbekistan														= 0x7f080199;

	public static final int	flag_vanuatu														= 0x7f08019a;

	public static final int	flag_vatican_city													= 0x7f08019b;

	public static final int	flag_venezuela														= 0x7f08019c;

	public static final int	flag_vietnam														= 0x7f08019d;

	public static final int	flag_wallis_and_futuna												= 0x7f08019e;

	public static final int	flag_yemen															= 0x7f08019f;

	public static final int	flag_zambia															= 0x7f0801a0;

	/**
	 * This is the last id of the flag_ run. The next entry, font2x, follows at 0x7f0801a2 because
	 * the ids stay consecutive across prefixes.
	 */
	public static final int	flag_zimbabwe														= 0x7f0801a1;

	public static final int	font2x																= 0x7f0801a2;

	public static final int	forgot_pass															= 0x7f0801a3;

	public static final int	free																= 0x7f0801a4;

	public static final int	free_tag															= 0x7f0801a5;

	public static final int	gallery																= 0x7f0801a6;

	/**
	 * The googleg_ entries sort after gallery and are numbered in sequence with the app's own
	 * drawables. Their ids shift like any other when names are added ahead of them.
	 */
	public static final int	googleg_disabled_color_18											= 0x7f0801a7;

	public static final int	googleg_standard_color_18											= 0x7f0801a8;

	public static final int	gradient_failuar													= 0x7f0801a9;

	public static final int	gradient_succcess													= 0x7f0801aa;

	public static final int	graycover															= 0x7f0801ab;

	public static final int	greenbox2x															= 0x7f0801ac;

	public static final int	greencover															= 0x7f0801ad;

	public static final int	greenmemo2x															= 0x7f0801ae;

	public static final int	grid																= 0x7f0801af;

	public static final int	handshake															= 0x7f0801b0;

	public static final int	home																= 0x7f0801b1;

	public static final int	home2x																= 0x7f0801b2;

	/**
	 * The trailing digit in home_book_back0 and home_book_back1 is part of the name. The two ids
	 * differ by one here only because the names sort next to each other, so code choosing between
	 * them should use the names, not id arithmetic.
	 */
	public static final int	home_book_back0														= 0x7f0801b3;

	public static final int	home_book_back1														= 0x7f0801b4;

	public static final int	home_box															= 0x7f0801b5;

	public static final int	homeground															= 0x7f0801b6;

	public static final int	ic_action_search													= 0x7f0801b7;

	public static final int	ic_backspace_black_24dp												= 0x7f0801b8;

	public static final int	ic_clear_black_24dp													= 0x7f0801b9;

	public static final int	ic_cross_red														= 0x7f0801ba;

	public static final int	ic_edit																= 0x7f0801bb;

	public static final int	ic_launcher															= 0x7f0801bc;

	public static final int	ic_mtrl_chip_checked_black											= 0x7f0801bd;

	public static final int	ic_mtrl_chip_checked_circle											= 0x7f0801be;

	public static final int	ic_mtrl_chip_close_circle											= 0x7f0801bf;

	public static final int	ic_photo_camera														= 0x7f0801c0;

	public static final int	incline2x															= 0x7f0801c1;

	public static final int	indicator_corner_bg													= 0x7f0801c2;

	public static final int	info																= 0x7f0801c3;

	public static final int	item_background														= 0x7f0801c4;

	public static final int	left_arrow															= 0x7f0801c5;

	public static final int	left_arrow_black													= 0x7f0801c6;

	public static final int	library																= 0x7f0801c7;

	public static final int	list																= 0x7f0801c8;

	public static final int	list2x																= 0x7f0801c9;

	public static final int	login																= 0x7f0801ca;

	public static final int	logout																= 0x7f0801cb;

	public static final int	markerblue															= 0x7f0801cc;

	public static final int	markergreen															= 0x7f0801cd;

	public static final int	markerred															= 0x7f0801ce;

	public static final int	markeryellow														= 0x7f0801cf;

	public static final int	memo2x																= 0x7f0801d0;

	public static final int	menu																= 0x7f0801d1;

	public static final int	menu_collection														= 0x7f0801d2;

	public static final int	menu_search															= 0x7f0801d3;

	public static final int	mobile																= 0x7f0801d4;

	public static final int	mobile_verification													= 0x7f0801d5;

	public static final int	mtrl_snackbar_background											= 0x7f0801d6;

	public static final int	mtrl_tabs_default_indicator											= 0x7f0801d7;

	public static final int	my_account															= 0x7f0801d8;

	public static final int	navigation_empty_icon												= 0x7f0801d9;

	public static final int	next2x																= 0x7f0801da;

	public static final int	notification_action_background										= 0x7f0801db;

	public static final int	notification_background												= 0x7f0801dc;

	public static final int	notification_bg														= 0x7f0801dd;

	public static final int	notification_bg_low													= 0x7f0801de;

	public static final int	notification_bg_low_normal											= 0x7f0801df;

	public static final int	notification_bg_low_pressed											= 0x7f0801e0;

	public static final int	notification_bg_normal												= 0x7f0801e1;

	public static final int	notification_bg_normal_pressed										= 0x7f0801e2;

	public static final int	notification_icon_background										= 0x7f0801e3;

	public static final int	notification_template_icon_bg										= 0x7f0801e4;

	public static final int	notification_template_icon_low_bg									= 0x7f0801e5;

	public static final int	notification_tile_bg												= 0x7f0801e6;

	public static final int	notify_panel_notification_icon_bg									= 0x7f0801e7;

	public static final int	open_pdf															= 0x7f0801e8;

	public static final int	option_gray															= 0x7f0801e9;

	public static final int	order_id															= 0x7f0801ea;

	public static final int	password															= 0x7f0801eb;

	public static final int	pause2x																= 0x7f0801ec;

	public static final int	play2x																= 0x7f0801ed;

	public static final int	prev2x																= 0x7f0801ee;

	public static final int	profile_in															= 0x7f0801ef;

	public static final int	profile_out															= 0x7f0801f0;

	public static final int	questionbackgraound													= 0x7f0801f1;

	public static final int	quiz_menu															= 0x7f0801f2;

	public static final int	rate_us																= 0x7f0801f3;

	public static final int	read																= 0x7f0801f4;

	public static final int	realoading															= 0x7f0801f5;

	public static final int	redbox2x															= 0x7f0801f6;

	public static final int	redcover															= 0x7f0801f7;

	public static final int	redmemo2x															= 0x7f0801f8;

	public static final int	review																= 0x7f0801f9;

	public static final int	review_white														= 0x7f0801fa;

	public static final int	right_arrow															= 0x7f0801fb;

	public static final int	rotation2x															= 0x7f0801fc;

	public static final int	rotationlocked2x													= 0x7f0801fd;

	public static final int	sad																	= 0x7f0801fe;

	public static final int	save2x																= 0x7f0801ff;

	public static final int	search																= 0x7f080200;

	public static final int	search2x															= 0x7f080201;

	public static final int	search_white														= 0x7f080202;

	public static final int	searchblack															= 0x7f080203;

	public static final int	searchinbox															= 0x7f080204;

	public static final int	setting																= 0x7f080205;

	public static final int	setting_gradient													= 0x7f080206;

	public static final int	share																= 0x7f080207;

	public static final int	share_article														= 0x7f080208;

	public static final int	share_white															= 0x7f080209;

	public static final int	sign_out_in															= 0x7f08020a;

	public static final int	signout_out															= 0x7f08020b;

	public static final int	sort																= 0x7f08020c;

	public static final int	still_read															= 0x7f08020d;

	public static final int	stop2x																= 0x7f08020e;

	public static final int	subscription_history												= 0x7f08020f;

	public static final int	tab1_reading_book													= 0x7f080210;

	public static final int	tab2_liabrary														= 0x7f080211;

	public static final int	tab3_book_store														= 0x7f080212;

	public static final int	tab4_settings														= 0x7f080213;

	public static final int	tab_quiz															= 0x7f080214;

	public static final int	themeblack															= 0x7f080215;

	public static final int	themebrown															= 0x7f080216;

	public static final int	themewhite															= 0x7f080217;

	public static final int	toolbar_layout_left_arrow											= 0x7f080218;

	public static final int	tooltip_frame_dark													= 0x7f080219;

	public static final int	tooltip_frame_light													= 0x7f08021a;

	public static final int	topground															= 0x7f08021b;

	public static final int	trash2x																= 0x7f08021c;

	public static final int	trophy																= 0x7f08021d;

	public static final int	undo2x																= 0x7f08021e;

	public static final int	user																= 0x7f08021f;

	public static final int	user_white															= 0x7f080220;

	public static final int	wrong																= 0x7f080221;

	public static final int	yellowbox2x															= 0x7f080222;

	public static final int	yellowcover															= 0x7f080223;

	/**
	 * This is the highest id in the class, 0x7f080224, entry 0x224 = 548 of this type. Any array
	 * sized by entry index would need 549 slots to cover it.
	 */
	public static final int	yellowmemo2x														= 0x7f080224;
}
