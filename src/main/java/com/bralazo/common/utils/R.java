package com.bralazo.common.utils;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
        public static final int abc_action_bar_item_background_material = 2131230771;
        public static final int abc_btn_borderless_material = 2131230772;
        public static final int abc_btn_check_material = 2131230773;
        public static final int abc_btn_check_material_anim = 2131230774;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
        public static final int abc_btn_colored_material = 2131230777;
        public static final int abc_btn_default_mtrl_shape = 2131230778;
        public static final int abc_btn_radio_material = 2131230779;
        public static final int abc_btn_radio_material_anim = 2131230780;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
        public static final int abc_cab_background_internal_bg = 2131230785;
        public static final int abc_cab_background_top_material = 2131230786;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
        public static final int abc_control_background_material = 2131230788;
        public static final int abc_dialog_material_background = 2131230789;
        public static final int abc_edit_text_material = 2131230790;
        public static final int abc_ic_ab_back_material = 2131230791;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
        public static final int abc_ic_clear_material = 2131230793;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
        public static final int abc_ic_go_search_api_material = 2131230795;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
        public static final int abc_ic_menu_overflow_material = 2131230798;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
        public static final int abc_ic_search_api_material = 2131230802;
        public static final int abc_ic_voice_search_api_material = 2131230803;
        public static final int abc_item_background_holo_dark = 2131230804;
        public static final int abc_item_background_holo_light = 2131230805;
        public static final int abc_list_divider_material = 2131230806;
        public static final int abc_list_divider_mtrl_alpha = 2131230807;
        public static final int abc_list_focused_holo = 2131230808;
        public static final int abc_list_longpressed_holo = 2131230809;
        public static final int abc_list_pressed_holo_dark = 2131230810;
        public static final int abc_list_pressed_holo_light = 2131230811;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
        public static final int abc_list_selector_background_transition_holo_light = 2131230813;
        public static final int abc_list_selector_disabled_holo_dark = 2131230814;
        public static final int abc_list_selector_disabled_holo_light = 2131230815;
        public static final int abc_list_selector_holo_dark = 2131230816;
        public static final int abc_list_selector_holo_light = 2131230817;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
        public static final int abc_popup_background_mtrl_mult = 2131230819;
        public static final int abc_ratingbar_indicator_material = 2131230820;
        public static final int abc_ratingbar_material = 2131230821;
        public static final int abc_ratingbar_small_material = 2131230822;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
        public static final int abc_seekbar_thumb_material = 2131230828;
        public static final int abc_seekbar_tick_mark_material = 2131230829;
        public static final int abc_seekbar_track_material = 2131230830;
        public static final int abc_spinner_mtrl_am_alpha = 2131230831;
        public static final int abc_spinner_textfield_background_material = 2131230832;
        public static final int abc_star_black_48dp = 2131230833;
        public static final int abc_star_half_black_48dp = 2131230834;
        public static final int abc_switch_thumb_material = 2131230835;
        public static final int abc_switch_track_mtrl_alpha = 2131230836;
        public static final int abc_tab_indicator_material = 2131230837;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
        public static final int abc_text_cursor_material = 2131230839;
        public static final int abc_text_select_handle_left_mtrl = 2131230840;
        public static final int abc_text_select_handle_middle_mtrl = 2131230841;
        public static final int abc_text_select_handle_right_mtrl = 2131230842;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
        public static final int abc_textfield_default_mtrl_alpha = 2131230844;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
        public static final int abc_textfield_search_material = 2131230847;
        public static final int abc_vector_test = 2131230848;
        public static final int avd_hide_password = 2131230980;
        public static final int avd_show_password = 2131230981;
        public static final int book_defaul_img;
        public static final int btn_checkbox_checked_mtrl = 2131231058;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231059;
        public static final int btn_checkbox_unchecked_mtrl = 2131231060;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231061;
        public static final int btn_radio_off_mtrl = 2131231062;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131231063;
        public static final int btn_radio_on_mtrl = 2131231064;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131231065;
        public static final int design_fab_background = 2131231112;
        public static final int design_ic_visibility = 2131231113;
        public static final int design_ic_visibility_off = 2131231114;
        public static final int design_password_eye = 2131231115;
        public static final int design_snackbar_background = 2131231116;
        public static final int ic_arrow_back_black_24 = 2131231162;
        public static final int ic_clear_black_24 = 2131231164;
        public static final int ic_clock_black_24dp = 2131231165;
        public static final int ic_keyboard_black_24dp = 2131231167;
        public static final int ic_m3_chip_check = 2131231168;
        public static final int ic_m3_chip_checked_circle = 2131231169;
        public static final int ic_m3_chip_close = 2131231170;
        public static final int ic_mtrl_checked_circle = 2131231171;
        public static final int ic_mtrl_chip_checked_black = 2131231172;
        public static final int ic_mtrl_chip_checked_circle = 2131231173;
        public static final int ic_mtrl_chip_close_circle = 2131231174;
        public static final int ic_search_black_24 = 2131231175;
        public static final int m3_appbar_background = 2131231187;
        public static final int m3_avd_hide_password = 2131231188;
        public static final int m3_avd_show_password = 2131231189;
        public static final int m3_password_eye = 2131231190;
        public static final int m3_popupmenu_background_overlay = 2131231191;
        public static final int m3_radiobutton_ripple = 2131231192;
        public static final int m3_selection_control_ripple = 2131231193;
        public static final int m3_tabs_background = 2131231194;
        public static final int m3_tabs_line_indicator = 2131231195;
        public static final int m3_tabs_rounded_line_indicator = 2131231196;
        public static final int m3_tabs_transparent_background = 2131231197;
        public static final int material_cursor_drawable = 2131231200;
        public static final int material_ic_calendar_black_24dp = 2131231201;
        public static final int material_ic_clear_black_24dp = 2131231202;
        public static final int material_ic_edit_black_24dp = 2131231203;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231204;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231205;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231206;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231207;
        public static final int material_ic_menu_arrow_down_black_24dp = 2131231208;
        public static final int material_ic_menu_arrow_up_black_24dp = 2131231209;
        public static final int mtrl_bottomsheet_drag_handle = 2131231219;
        public static final int mtrl_checkbox_button = 2131231220;
        public static final int mtrl_checkbox_button_checked_unchecked = 2131231221;
        public static final int mtrl_checkbox_button_icon = 2131231222;
        public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231223;
        public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231224;
        public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231225;
        public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231226;
        public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231227;
        public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231228;
        public static final int mtrl_checkbox_button_unchecked_checked = 2131231229;
        public static final int mtrl_dialog_background = 2131231230;
        public static final int mtrl_dropdown_arrow = 2131231231;
        public static final int mtrl_ic_arrow_drop_down = 2131231232;
        public static final int mtrl_ic_arrow_drop_up = 2131231233;
        public static final int mtrl_ic_cancel = 2131231234;
        public static final int mtrl_ic_check_mark = 2131231235;
        public static final int mtrl_ic_checkbox_checked = 2131231236;
        public static final int mtrl_ic_checkbox_unchecked = 2131231237;
        public static final int mtrl_ic_error = 2131231238;
        public static final int mtrl_ic_indeterminate = 2131231239;
        public static final int mtrl_navigation_bar_item_background = 2131231240;
        public static final int mtrl_popupmenu_background = 2131231241;
        public static final int mtrl_popupmenu_background_overlay = 2131231242;
        public static final int mtrl_switch_thumb = 2131231243;
        public static final int mtrl_switch_thumb_checked = 2131231244;
        public static final int mtrl_switch_thumb_checked_pressed = 2131231245;
        public static final int mtrl_switch_thumb_checked_unchecked = 2131231246;
        public static final int mtrl_switch_thumb_pressed = 2131231247;
        public static final int mtrl_switch_thumb_pressed_checked = 2131231248;
        public static final int mtrl_switch_thumb_pressed_unchecked = 2131231249;
        public static final int mtrl_switch_thumb_unchecked = 2131231250;
        public static final int mtrl_switch_thumb_unchecked_checked = 2131231251;
        public static final int mtrl_switch_thumb_unchecked_pressed = 2131231252;
        public static final int mtrl_switch_track = 2131231253;
        public static final int mtrl_switch_track_decoration = 2131231254;
        public static final int mtrl_tabs_default_indicator = 2131231255;
        public static final int navigation_empty_icon = 2131231257;
        public static final int notification_action_background = 2131231258;
        public static final int notification_bg = 2131231259;
        public static final int notification_bg_low = 2131231260;
        public static final int notification_bg_low_normal = 2131231261;
        public static final int notification_bg_low_pressed = 2131231262;
        public static final int notification_bg_normal = 2131231263;
        public static final int notification_bg_normal_pressed = 2131231264;
        public static final int notification_icon_background = 2131231265;
        public static final int notification_template_icon_bg = 2131231266;
        public static final int notification_template_icon_low_bg = 2131231267;
        public static final int notification_tile_bg = 2131231268;
        public static final int notify_panel_notification_icon_bg = 2131231269;
        public static final int test_level_drawable = 2131231362;
        public static final int tooltip_frame_dark = 2131231364;
        public static final int tooltip_frame_light = 2131231365;

        // Assigned at class initialization, so it is not a compile-time constant.
        static {
            book_defaul_img = 2131231054;
        }

        private drawable() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_config_actionMenuItemAllCaps = 2131034113;
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;

        private bool() {
        }
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = 2130837504;
        public static final int design_fab_hide_motion_spec = 2130837505;
        public static final int design_fab_show_motion_spec = 2130837506;
        public static final int fragment_close_enter = 2130837507;
        public static final int fragment_close_exit = 2130837508;
        public static final int fragment_fade_enter = 2130837509;
        public static final int fragment_fade_exit = 2130837510;
        public static final int fragment_open_enter = 2130837511;
        public static final int fragment_open_exit = 2130837512;
        public static final int m3_appbar_state_list_animator = 2130837513;
        public static final int m3_btn_elevated_btn_state_list_anim = 2130837514;
        public static final int m3_btn_state_list_anim = 2130837515;
        public static final int m3_card_elevated_state_list_anim = 2130837516;
        public static final int m3_card_state_list_anim = 2130837517;
        public static final int m3_chip_state_list_anim = 2130837518;
        public static final int m3_elevated_chip_state_list_anim = 2130837519;
        public static final int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;
        public static final int m3_extended_fab_change_size_expand_motion_spec = 2130837521;
        public static final int m3_extended_fab_hide_motion_spec = 2130837522;
        public static final int m3_extended_fab_show_motion_spec = 2130837523;
        public static final int m3_extended_fab_state_list_animator = 2130837524;
        public static final int mtrl_btn_state_list_anim = 2130837525;
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
        public static final int mtrl_card_state_list_anim = 2130837527;
        public static final int mtrl_chip_state_list_anim = 2130837528;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
        public static final int mtrl_extended_fab_hide_motion_spec = 2130837531;
        public static final int mtrl_extended_fab_show_motion_spec = 2130837532;
        public static final int mtrl_extended_fab_state_list_animator = 2130837533;
        public static final int mtrl_fab_hide_motion_spec = 2130837534;
        public static final int mtrl_fab_show_motion_spec = 2130837535;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837537;

        private animator() {
        }
    }

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int bottom_in = 2130771982;
        public static final int bottom_out = 2130771983;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
        public static final int design_bottom_sheet_slide_in = 2130771996;
        public static final int design_bottom_sheet_slide_out = 2130771997;
        public static final int design_snackbar_in = 2130771998;
        public static final int design_snackbar_out = 2130771999;
        public static final int fragment_fast_out_extra_slow_in = 2130772001;
        public static final int linear_indeterminate_line1_head_interpolator = 2130772002;
        public static final int linear_indeterminate_line1_tail_interpolator = 2130772003;
        public static final int linear_indeterminate_line2_head_interpolator = 2130772004;
        public static final int linear_indeterminate_line2_tail_interpolator = 2130772005;
        public static final int m3_bottom_sheet_slide_in = 2130772006;
        public static final int m3_bottom_sheet_slide_out = 2130772007;
        public static final int m3_motion_fade_enter = 2130772008;
        public static final int m3_motion_fade_exit = 2130772009;
        public static final int m3_side_sheet_slide_in = 2130772010;
        public static final int m3_side_sheet_slide_out = 2130772011;
        public static final int mtrl_bottom_sheet_slide_in = 2130772012;
        public static final int mtrl_bottom_sheet_slide_out = 2130772013;
        public static final int mtrl_card_lowers_interpolator = 2130772014;
        public static final int top_in = 2130772045;
        public static final int top_out = 2130772046;

        private anim() {
        }
    }
}
