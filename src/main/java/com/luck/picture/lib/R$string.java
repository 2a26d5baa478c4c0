/*
 * Maps string resource names to fixed int identifiers, so other code can refer to a text by a
 * named compile-time constant instead of a bare number. Every member is a public static final int
 * set from a literal, and the class has no state, logic or required call order. The constants fall
 * into runs whose values rise by one in the alphabetical order of their names, and no two
 * constants share a value. Because they are constant expressions, each class that reads one gets
 * its own copy of the value when that class is compiled.
 */
package com.luck.picture.lib;

/**
 * Being final with a private constructor, it serves only as a namespace of constants: it cannot be
 * subclassed or created from outside.
 */
public final class R$string {
   /**
    * This starts the first run of 27 names with the abc_ prefix, numbered from 2131951619 here to
    * 2131951645 on the collapse description. Each later value is this one plus its position in the
    * run; for example, abc_capital_off is 2131951619 + 6 = 2131951625.
    */
   public static final int abc_action_bar_home_description = 2131951619;
   public static final int abc_action_bar_up_description = 2131951620;
   public static final int abc_action_menu_overflow_description = 2131951621;
   public static final int abc_action_mode_done = 2131951622;
   public static final int abc_activity_chooser_view_see_all = 2131951623;
   public static final int abc_activitychooserview_choose_application = 2131951624;
   public static final int abc_capital_off = 2131951625;
   public static final int abc_capital_on = 2131951626;
   public static final int abc_menu_alt_shortcut_label = 2131951627;
   public static final int abc_menu_ctrl_shortcut_label = 2131951628;
   public static final int abc_menu_delete_shortcut_label = 2131951629;
   public static final int abc_menu_enter_shortcut_label = 2131951630;
   public static final int abc_menu_function_shortcut_label = 2131951631;
   public static final int abc_menu_meta_shortcut_label = 2131951632;
   public static final int abc_menu_shift_shortcut_label = 2131951633;
   public static final int abc_menu_space_shortcut_label = 2131951634;
   public static final int abc_menu_sym_shortcut_label = 2131951635;
   public static final int abc_prepend_shortcut_label = 2131951636;
   public static final int abc_search_hint = 2131951637;
   public static final int abc_searchview_description_clear = 2131951638;
   public static final int abc_searchview_description_query = 2131951639;
   public static final int abc_searchview_description_search = 2131951640;
   public static final int abc_searchview_description_submit = 2131951641;
   public static final int abc_searchview_description_voice = 2131951642;
   public static final int abc_shareactionprovider_share_with = 2131951643;
   public static final int abc_shareactionprovider_share_with_application = 2131951644;
   public static final int abc_toolbar_collapse_description = 2131951645;
   /**
    * This starts the second run, 76 names with the ps_ prefix, numbered from 2131952129 here to
    * 2131952204 on ps_webp_tag, a span of 75. Code that compares or switches on these ids needs
    * them to be distinct. If two names had the same value, a switch using both as case labels
    * would fail to compile, and equality tests would treat the two texts as one.
    */
   public static final int ps_all_audio = 2131952129;
   public static final int ps_audio = 2131952130;
   public static final int ps_audio_empty = 2131952131;
   public static final int ps_audio_error = 2131952132;
   public static final int ps_camera = 2131952133;
   public static final int ps_camera_roll = 2131952134;
   public static final int ps_camera_roll_num = 2131952135;
   public static final int ps_cancel = 2131952136;
   public static final int ps_choose_limit_seconds = 2131952137;
   public static final int ps_choose_max_seconds = 2131952138;
   public static final int ps_choose_min_seconds = 2131952139;
   public static final int ps_completed = 2131952140;
   public static final int ps_confirm = 2131952141;
   public static final int ps_current_month = 2131952142;
   public static final int ps_current_week = 2131952143;
   public static final int ps_data_exception = 2131952144;
   public static final int ps_data_null = 2131952145;
   public static final int ps_default_original_image = 2131952146;
   public static final int ps_done = 2131952147;
   public static final int ps_done_front_num = 2131952148;
   public static final int ps_editor = 2131952149;
   public static final int ps_empty = 2131952150;
   public static final int ps_empty_audio_title = 2131952151;
   public static final int ps_empty_title = 2131952152;
   public static final int ps_error = 2131952153;
   public static final int ps_gif_tag = 2131952154;
   public static final int ps_go_setting = 2131952155;
   public static final int ps_jurisdiction = 2131952156;
   public static final int ps_know = 2131952157;
   public static final int ps_long_chart = 2131952158;
   public static final int ps_message_audio_max_num = 2131952159;
   public static final int ps_message_max_num = 2131952160;
   public static final int ps_message_video_max_num = 2131952161;
   public static final int ps_min_audio_num = 2131952162;
   public static final int ps_min_img_num = 2131952163;
   public static final int ps_min_video_num = 2131952164;
   public static final int ps_not_crop_data = 2131952165;
   public static final int ps_original_image = 2131952166;
   public static final int ps_pause_audio = 2131952167;
   public static final int ps_photograph = 2131952168;
   public static final int ps_play_audio = 2131952169;
   public static final int ps_please = 2131952170;
   public static final int ps_please_select = 2131952171;
   public static final int ps_preview = 2131952172;
   public static final int ps_preview_image_num = 2131952173;
   public static final int ps_preview_num = 2131952174;
   public static final int ps_prompt = 2131952175;
   public static final int ps_prompt_audio_content = 2131952176;
   public static final int ps_prompt_image_content = 2131952177;
   public static final int ps_prompt_video_content = 2131952178;
   public static final int ps_quit_audio = 2131952179;
   public static final int ps_record_video = 2131952180;
   public static final int ps_rule = 2131952181;
   public static final int ps_save_audio_error = 2131952182;
   public static final int ps_save_image_error = 2131952183;
   public static final int ps_save_success = 2131952184;
   public static final int ps_save_video_error = 2131952185;
   public static final int ps_select = 2131952186;
   public static final int ps_select_audio_max_second = 2131952187;
   public static final int ps_select_audio_min_second = 2131952188;
   public static final int ps_select_max_size = 2131952189;
   public static final int ps_select_min_size = 2131952190;
   public static final int ps_select_no_support = 2131952191;
   public static final int ps_select_video_max_second = 2131952192;
   public static final int ps_select_video_min_second = 2131952193;
   public static final int ps_send = 2131952194;
   public static final int ps_send_num = 2131952195;
   public static final int ps_stop_audio = 2131952196;
   public static final int ps_take_picture = 2131952197;
   public static final int ps_tape = 2131952198;
   public static final int ps_use_camera = 2131952199;
   public static final int ps_use_sound = 2131952200;
   public static final int ps_video_error = 2131952201;
   public static final int ps_video_toast = 2131952202;
   public static final int ps_warning = 2131952203;
   public static final int ps_webp_tag = 2131952204;
   /**
    * These two stand outside the runs above, with gaps of 37 before search_menu_title and 46
    * before status_bar_notification_info_overflow. They still keep values ascending in name order.
    */
   public static final int search_menu_title = 2131952241;
   public static final int status_bar_notification_info_overflow = 2131952287;

   /**
    * This private, empty constructor is the only one, so no instance of the class ever exists and
    * the constants are reached statically. Callers hold their own copies of the values, so editing
    * a number here has no effect on classes that are already compiled until they are rebuilt.
    */
   private R$string() {
   }
}
