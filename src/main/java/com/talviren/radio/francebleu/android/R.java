package com.talviren.radio.francebleu.android;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int enter_from_left = 2130772013;

        public static int enter_from_right = 2130772014;

        public static int exit_to_left = 2130772015;

        public static int exit_to_right = 2130772016;

        public static int fade_in = 2130772017;

        public static int fade_out = 2130772018;

        public static int idle = 2130772032;
    }

    public static final class attr {
        public static int appWidgetInnerRadius = 2130968652;

        public static int appWidgetPadding = 2130968653;

        public static int appWidgetRadius = 2130968654;

        public static int dynamic = 2130969116;

        public static int mode = 2130969581;

        public static int pciv_background = 2130969705;

        public static int pciv_padding = 2130969706;

        public static int pciv_progressBackground = 2130969707;

        public static int pciv_progressColor = 2130969708;

        public static int pciv_src = 2130969709;

        public static int pfab_backgroundColor = 2130969716;

        public static int pfab_progressBackgroundColor = 2130969726;

        public static int pfab_progressColor = 2130969727;

        public static int summary = 2130969983;

        public static int title = 2130970124;

        private attr() {}
    }

    public static final class bool {
        private bool() {}

        public static int daily_grid_mode = 2131034115;

        public static int use_light_status = 2131034123;
    }

    public static final class color {
        public static int alarm_background_color = 2131099677;

        public static int alarm_background_dark_color = 2131099678;

        public static int alarm_button_expand_text_color = 2131099680;

        public static int alarm_imageview_station_background_color = 2131099686;

        public static int alarm_ripple_background_color = 2131099688;

        public static int alarm_separator_background_color = 2131099689;

        public static int alarm_textview_background_color = 2131099690;

        public static int alarm_textview_selector_background_color = 2131099691;

        public static int alarm_textview_selector_enable_background_color = 2131099692;

        public static int alarm_textview_subtitle_text_color = 2131099693;

        public static int alarm_textview_text_color = 2131099694;

        public static int alarm_white = 2131099703;

        public static int bg_standby_button = 2131099715;

        public static int blue_filtering_visual = 2131099717;

        public static int button_primary_color = 2131099734;

        public static int button_white_color = 2131099736;

        public static int grey_100 = 2131100013;

        public static int grey_200 = 2131100014;

        public static int grey_300 = 2131100015;

        public static int grey_400 = 2131100016;

        public static int grey_500 = 2131100017;

        public static int grey_600 = 2131100018;

        public static int grey_700 = 2131100019;

        public static int grey_800 = 2131100020;

        public static int grey_900 = 2131100021;

        public static int grey_900_to_white = 2131100022;

        public static int main_ripple = 2131100464;

        public static int primary = 2131100708;

        public static int primary_ici = 2131100712;

        public static int primary_to_white = 2131100720;

        public static int red_400 = 2131100860;

        public static int red_900 = 2131100862;

        public static int rfengage_background_txt = 2131100864;

        public static int rfengage_black_txt = 2131100865;

        public static int rfengage_brand = 2131100866;

        public static int rfengage_brand_alpha_35 = 2131100867;

        public static int rfengage_button_txt = 2131100868;

        public static int rfengage_grey0 = 2131100869;

        public static int rfengage_grey1 = 2131100870;

        public static int rfengage_grey2 = 2131100871;

        public static int rfengage_grey3 = 2131100872;

        public static int rfengage_grey4 = 2131100873;

        public static int rfengage_grey5 = 2131100874;

        public static int rfengage_grey6 = 2131100875;

        public static int rfengage_main = 2131100876;

        public static int rfengage_page_background = 2131100877;

        public static int rfengage_red_600 = 2131100881;

        public static int rfengage_text_background = 2131100882;

        public static int rfengage_text_color = 2131100883;

        public static int rfengage_white_background = 2131100884;

        public static int rfengage_white_txt = 2131100885;

        public static int sudoku_controls_button_background_color = 2131100896;

        public static int sudoku_controls_button_icon_color = 2131100897;

        public static int text_standby_button = 2131100906;

        public static int transparent = 2131101002;

        public static int white = 2131101005;

        public static int white_to_white = 2131101006;

        private color() {}
    }

    public static final class dimen {
        public static int bottom_navigation_view_height = 2131165272;

        public static int design_fab_size_mini = 2131165362;

        public static int design_fab_size_normal = 2131165363;

        public static int france_bleu_logo_size = 2131165487;

        public static int horizontal_events_width_margin = 2131165699;

        public static int padding_4dp = 2131166359;

        public static int radius_100 = 2131166368;

        public static int size_0dp = 2131166384;

        public static int size_120dp = 2131166386;

        public static int size_12dp = 2131166387;

        public static int size_16dp = 2131166388;

        public static int size_1dp = 2131166389;

        public static int size_200dp = 2131166390;

        public static int size_20dp = 2131166391;

        public static int size_24dp = 2131166392;

        public static int size_28dp = 2131166393;

        public static int size_2dp = 2131166394;

        public static int size_32dp = 2131166395;

        public static int size_40dp = 2131166397;

        public static int size_48dp = 2131166398;

        public static int size_4dp = 2131166399;

        public static int size_56dp = 2131166400;

        public static int size_64dp = 2131166401;

        public static int size_6dp = 2131166402;

        public static int size_80dp = 2131166404;

        public static int size_88dp = 2131166405;

        public static int size_8dp = 2131166406;

        public static int standby_container_timer_padding = 2131166415;

        public static int standby_content_view_height = 2131166416;

        public static int standby_content_view_width = 2131166417;

        public static int standby_logo_countdown_mode_margin_top = 2131166418;

        public static int standby_logo_edit_mode_margin_top = 2131166419;

        public static int standby_logo_margin_bottom = 2131166420;

        public static int standby_subtitle_margin_bottom = 2131166421;

        public static int sudoku_grid_corner_size = 2131166422;

        public static int sudoku_grid_line_size = 2131166423;

        public static int sudoku_grid_single_text_size = 2131166424;

        public static int text_size_expanded_player_first_line = 2131166425;

        public static int text_size_expanded_player_progress_time = 2131166426;

        public static int text_size_expanded_player_second_line = 2131166427;

        public static int text_size_expanded_player_third_line = 2131166428;

        public static int text_size_expanded_player_toolbar_aod_date = 2131166429;

        public static int text_size_expanded_player_toolbar_live_label = 2131166430;

        public static int text_size_expanded_player_toolbar_title = 2131166431;

        public static int text_size_sticky_player_subtitle = 2131166432;

        public static int text_size_sticky_player_title = 2131166433;

        public static int view_player_collapsed_height = 2131166452;

        private dimen() {}
    }

    public static final class drawable {
        public static int app_widget_background = 2131230911;

        public static int app_widget_inner_view_background = 2131230912;

        public static int appwidget_background = 2131230913;

        public static int appwidget_preview = 2131230914;

        public static int avd_ici = 2131230923;

        public static int background_appwidget_button = 2131230943;

        public static int bg_button_error = 2131230949;

        public static int bottom_navigation_selector = 2131230990;

        public static int dialog_background = 2131231113;

        public static int ftv_player_ic_pause = 2131231298;

        public static int ftv_player_ic_play = 2131231303;

        public static int home_ici_logo_color = 2131231394;

        public static int home_ici_logo_white = 2131231395;

        public static int ic_alarm_done = 2131231412;

        public static int ic_alarm_off = 2131231414;

        public static int ic_alarm_on = 2131231416;

        public static int ic_arrow_white = 2131231434;

        public static int ic_bleu_logo_rounded = 2131231438;

        public static int ic_delete = 2131231460;

        public static int ic_done = 2131231463;

        public static int ic_icn_favorite_24 = 2131231504;

        public static int ic_launcher_adaptive_foreground = 2131231508;

        public static int ic_launcher_background = 2131231509;

        public static int ic_launcher_foreground = 2131231510;

        public static int ic_notification = 2131231666;

        public static int ic_rfplayer_album_art_default = 2131231681;

        public static int live_pt = 2131231726;

        public static int menu_direct = 2131231753;

        public static int menu_home = 2131231756;

        public static int menu_news = 2131231759;

        public static int menu_replay = 2131231762;

        public static int splash_logo = 2131231981;

        public static int splash_logo_old = 2131231982;

        public static int splash_old = 2131231983;

        private drawable() {}
    }

    public static final class id {
        public static int action_direct = 2131361859;

        public static int action_home = 2131361861;

        public static int action_news = 2131361868;

        public static int action_replay = 2131361869;

        public static int dailymotion_player = 2131362292;

        public static int edition = 2131362374;

        public static int listview_background_shape = 2131362745;

        public static int main_bottom_navigation = 2131362759;

        public static int main_bottom_navigation_separator = 2131362760;

        public static int main_container = 2131362762;

        public static int main_container_constraint_layout = 2131362763;

        public static int main_layout = 2131362767;

        public static int player = 2131362987;

        public static int player_appbar = 2131362988;

        public static int player_container = 2131362989;

        public static int player_live = 2131362990;

        public static int player_title = 2131362991;

        public static int player_toolbar = 2131362992;

        public static int player_video_button = 2131362993;

        public static int player_view = 2131362994;

        public static int presentation = 2131363002;

        public static int view = 2131363484;

        public static int web_view = 2131363573;

        private id() {}
    }

    public static final class integer {
        public static int direct_column_span = 2131427343;

        public static int expandable_webview_min_chars_expandable = 2131427346;

        private integer() {}
    }

    public static final class layout {
        public static int activity_daily_motion_full_screen = 2131558433;

        public static int activity_daily_motion_pip = 2131558434;

        public static int activity_france_tv = 2131558437;

        public static int activity_main = 2131558438;

        public static int activity_video = 2131558445;

        public static int activity_web_view = 2131558446;

        private layout() {}
    }

    public static final class menu {
        public static int main_navigation_items = 2131689472;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        public static int ic_launcher_round = 2131755009;

        private mipmap() {}
    }

    public static final class raw {
        public static int madvertise_config_fr = 2131886091;

        public static int third_party_license_metadata = 2131886096;

        public static int third_party_licenses = 2131886097;

        private raw() {}
    }

    public static final class string {
        public static int accessibility_and = 2131951645;

        public static int accessibility_between = 2131951646;

        public static int accessibility_details_fastest_itinerary = 2131951647;

        public static int accessibility_details_invert_addresses = 2131951648;

        public static int accessibility_details_refresh = 2131951649;

        public static int accessibility_details_secondary_secondary_itinerary = 2131951650;

        public static int accessibility_details_third_secondary_itinerary = 2131951651;

        public static int accessibility_details_toll = 2131951652;

        public static int accessibility_details_traffic_button = 2131951653;

        public static int accessibility_details_warning_perturbed = 2131951654;

        public static int accessibility_edit_traffic_info_destination = 2131951655;

        public static int accessibility_edit_traffic_info_disabled = 2131951656;

        public static int accessibility_edit_traffic_info_enabled = 2131951657;

        public static int accessibility_edit_traffic_info_no_address = 2131951658;

        public static int accessibility_edit_traffic_info_origin = 2131951659;

        public static int accessibility_edit_traffic_info_toll_exclude = 2131951660;

        public static int accessibility_edit_traffic_info_toll_include = 2131951661;

        public static int accessibility_has = 2131951662;

        public static int accessibility_home_parameter = 2131951663;

        public static int accessibility_home_traffic_button = 2131951664;

        public static int accessibility_home_traffic_close = 2131951665;

        public static int accessibility_home_traffic_perturbed = 2131951666;

        public static int accessibility_player_loading = 2131951667;

        public static int accessibility_player_pause = 2131951668;

        public static int accessibility_player_play = 2131951669;

        public static int accessibility_player_stop = 2131951670;

        public static int accessibility_settings_department_choice = 2131951671;

        public static int accessibility_settings_option_selected = 2131951672;

        public static int accessibility_weather_friday = 2131951673;

        public static int accessibility_weather_monday = 2131951674;

        public static int accessibility_weather_saturday = 2131951675;

        public static int accessibility_weather_sunday = 2131951676;

        public static int accessibility_weather_thursday = 2131951677;

        public static int accessibility_weather_tuesday = 2131951678;

        public static int accessibility_weather_wednesday = 2131951679;

        public static int add_item_favourite = 2131951688;

        public static int address_loading_alert = 2131951689;

        public static int address_location_action = 2131951690;

        public static int address_location_disabled = 2131951691;

        public static int address_location_permission = 2131951692;

        public static int address_location_technical_error = 2131951693;

        public static int address_more_result_alert = 2131951694;

        public static int address_no_result_alert = 2131951695;

        public static int address_one_result_alert = 2131951696;

        public static int address_search_check = 2131951697;

        public static int address_search_empty = 2131951698;

        public static int address_search_hint = 2131951699;

        public static int address_search_limited = 2131951700;

        public static int address_search_no_suggestion = 2131951701;

        public static int address_search_result = 2131951702;

        public static int alarm_live_title = 2131951718;

        public static int alarm_musique_title = 2131951719;

        public static int antenna_list = 2131951755;

        public static int antenna_search_hint = 2131951756;

        public static int antenna_title = 2131951757;

        public static int app_link_home = 2131951758;

        public static int app_link_host = 2131951759;

        public static int app_link_scheme = 2131951760;

        public static int app_name = 2131951761;

        public static int appwidget_description = 2131951763;

        public static int appwidget_view_more = 2131951764;

        public static int article_authors_see_less = 2131951766;

        public static int article_authors_see_more = 2131951767;

        public static int article_event_description = 2131951768;

        public static int article_next_article = 2131951769;

        public static int article_video_description = 2131951770;

        public static int author_end_separator = 2131951784;

        public static int author_prefix = 2131951785;

        public static int author_separator = 2131951786;

        public static int back_default = 2131951790;

        public static int boarding_content_description_selected = 2131951794;

        public static int boarding_direct_access = 2131951795;

        public static int boarding_discover_button = 2131951796;

        public static int boarding_list_department = 2131951797;

        public static int boarding_no_result = 2131951798;

        public static int boarding_search_check = 2131951799;

        public static int boarding_search_department = 2131951800;

        public static int boarding_search_empty = 2131951801;

        public static int boarding_search_hint = 2131951802;

        public static int boarding_search_loading_alert = 2131951803;

        public static int boarding_search_more_result_alert = 2131951804;

        public static int boarding_search_no_result_alert = 2131951805;

        public static int boarding_search_one_result_alert = 2131951806;

        public static int boarding_select_department = 2131951807;

        public static int boarding_station_department = 2131951808;

        public static int boarding_station_description = 2131951809;

        public static int boarding_station_list = 2131951810;

        public static int boarding_station_radio_selection = 2131951811;

        public static int boarding_welcome = 2131951812;

        public static int bottom_nav_direct_title = 2131951813;

        public static int bottom_nav_home_title = 2131951814;

        public static int bottom_nav_news_title = 2131951815;

        public static int bottom_nav_news_title_full = 2131951816;

        public static int bottom_nav_replay_title = 2131951817;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951904;

        public static int concept_add_favourite = 2131951970;

        public static int concept_all_episodes = 2131951971;

        public static int concept_empty_list_description = 2131951972;

        public static int concept_empty_list_title = 2131951973;

        public static int concept_last_episode = 2131951974;

        public static int concept_remove_favourite = 2131951975;

        public static int concept_search_check = 2131951976;

        public static int concept_search_empty = 2131951977;

        public static int concept_search_hint = 2131951978;

        public static int concept_search_more_result_alert = 2131951979;

        public static int concept_search_no_result_alert = 2131951980;

        public static int concept_search_one_result_alert = 2131951981;

        public static int credits_editor_ftv = 2131951984;

        public static int credits_editor_rf = 2131951985;

        public static int credits_editors = 2131951986;

        public static int credits_general_conditions_use = 2131951987;

        public static int credits_general_conditions_use_url = 2131951988;

        public static int credits_legal_notice = 2131951989;

        public static int credits_legal_notice_url = 2131951990;

        public static int credits_legal_privacy_url = 2131951991;

        public static int credits_licenses = 2131951992;

        public static int credits_licenses_close = 2131951993;

        public static int credits_photos_content = 2131951994;

        public static int credits_privacy = 2131951995;

        public static int credits_title = 2131951996;

        public static int credits_version = 2131951997;

        public static int deep_link_scheme = 2131951999;

        public static int default_image_description = 2131952003;

        public static int default_web_client_id = 2131952005;

        public static int diffusion_duration = 2131952178;

        public static int diffusion_latest_items_header_label = 2131952179;

        public static int diffusion_lire = 2131952180;

        public static int diffusion_pause = 2131952181;

        public static int diffusion_see_all_episodes = 2131952182;

        public static int diffusion_stop = 2131952183;

        public static int dimension_ratio_16_9 = 2131952184;

        public static int dimension_ratio_4_3 = 2131952185;

        public static int direct_concept_react = 2131952186;

        public static int direct_ftv_external_link_message = 2131952187;

        public static int direct_ftv_external_link_negative = 2131952188;

        public static int direct_ftv_external_link_positive = 2131952189;

        public static int direct_ftv_external_link_title = 2131952190;

        public static int direct_live_radio_unavailable = 2131952191;

        public static int direct_live_webradio_unavailable = 2131952192;

        public static int direct_phone_unavailable = 2131952193;

        public static int direct_program_grid = 2131952194;

        public static int direct_radio_default = 2131952195;

        public static int direct_react_by_mail = 2131952196;

        public static int direct_react_by_mail_description = 2131952197;

        public static int direct_react_by_messenger = 2131952198;

        public static int direct_react_by_messenger_description = 2131952199;

        public static int direct_react_by_phone = 2131952200;

        public static int direct_react_by_phone_description = 2131952201;

        public static int direct_react_by_whatsapp = 2131952202;

        public static int direct_react_by_whatsapp_description = 2131952203;

        public static int direct_show_antennas = 2131952204;

        public static int direct_show_stations = 2131952205;

        public static int direct_title = 2131952206;

        public static int direct_tv_default = 2131952207;

        public static int direct_video = 2131952208;

        public static int direct_webradio_default = 2131952209;

        public static int direct_webradio_see_songs = 2131952210;

        public static int emissions = 2131952222;

        public static int episodes_title = 2131952224;

        public static int error_action_retry = 2131952233;

        public static int error_action_return_home = 2131952234;

        public static int error_intent = 2131952236;

        public static int error_network_message = 2131952239;

        public static int error_network_title = 2131952240;

        public static int error_not_found_message = 2131952241;

        public static int error_not_found_title = 2131952242;

        public static int error_server_message = 2131952243;

        public static int error_server_title = 2131952244;

        public static int error_sticky_network = 2131952245;

        public static int error_sticky_network_action_dismiss = 2131952246;

        public static int error_unavailable_message = 2131952247;

        public static int error_unavailable_title = 2131952248;

        public static int error_widget_title = 2131952249;

        public static int event_date_one_date = 2131952250;

        public static int event_date_two_date = 2131952251;

        public static int events_title = 2131952254;

        public static int external_dial_chooser_title = 2131952313;

        public static int external_link_chooser_title = 2131952314;

        public static int facebook_app_id = 2131952317;

        public static int facebook_client_token = 2131952318;

        public static int favorites_add_emission_to_favorites = 2131952323;

        public static int favorites_add_shows = 2131952324;

        public static int favorites_added_message = 2131952325;

        public static int favorites_added_title = 2131952326;

        public static int favorites_delete_emission_to_favorites = 2131952327;

        public static int favorites_diffusion_text_button_video = 2131952328;

        public static int favorites_empty_title = 2131952329;

        public static int favorites_limit_reached_message = 2131952330;

        public static int favorites_limit_reached_title = 2131952331;

        public static int favorites_new_episodes = 2131952332;

        public static int favorites_removed_message = 2131952333;

        public static int favorites_removed_title = 2131952334;

        public static int favorites_show_episodes = 2131952335;

        public static int favorites_title = 2131952336;

        public static int firebase_database_url = 2131952339;

        public static int folder_tabs_actuality = 2131952341;

        public static int folder_tabs_results = 2131952342;

        public static int ftvreplay_all_publics = 2131952453;

        public static int ftvreplay_casting = 2131952454;

        public static int ftvreplay_characters = 2131952455;

        public static int ftvreplay_creator = 2131952456;

        public static int ftvreplay_director = 2131952457;

        public static int ftvreplay_language = 2131952458;

        public static int ftvreplay_presenter = 2131952459;

        public static int ftvreplay_producer = 2131952460;

        public static int ftvreplay_production_company = 2131952461;

        public static int ftvreplay_reviewers = 2131952462;

        public static int ftvreplay_same_program_title = 2131952463;

        public static int ftvreplay_scenarists = 2131952464;

        public static int ftvreplays_title = 2131952465;

        public static int games_articles_title = 2131952466;

        public static int games_page_description = 2131952467;

        public static int games_page_title = 2131952468;

        public static int gcm_defaultSenderId = 2131952469;

        public static int google_api_key = 2131952474;

        public static int google_app_id = 2131952475;

        public static int google_crash_reporting_api_key = 2131952476;

        public static int google_storage_bucket = 2131952477;

        public static int home_direct = 2131952481;

        public static int home_direct_default_live_title = 2131952482;

        public static int home_direct_see_more = 2131952483;

        public static int home_direct_tag_direct = 2131952484;

        public static int home_disable_traffic_cancel = 2131952485;

        public static int home_disable_traffic_confirmation = 2131952486;

        public static int home_disable_traffic_message = 2131952487;

        public static int home_disable_traffic_title = 2131952488;

        public static int home_live_alert_see_more = 2131952489;

        public static int home_live_all_news = 2131952490;

        public static int home_live_engage_question_of_the_day = 2131952491;

        public static int home_live_engage_respond = 2131952492;

        public static int home_live_events_see_more = 2131952493;

        public static int home_live_events_title = 2131952494;

        public static int home_live_ftv_replay_content_description = 2131952495;

        public static int home_live_ftv_replay_see_more = 2131952496;

        public static int home_live_ftv_replay_title = 2131952497;

        public static int home_live_info_pull_to_refresh = 2131952498;

        public static int home_live_local_localized_title = 2131952499;

        public static int home_live_now_title = 2131952500;

        public static int home_live_radio_unavailable = 2131952501;

        public static int home_live_rubrics = 2131952502;

        public static int home_live_see_more = 2131952503;

        public static int home_live_to_listen = 2131952504;

        public static int home_live_to_listen_see_more = 2131952505;

        public static int home_live_webradio_tag_default = 2131952506;

        public static int home_live_webradio_title_default = 2131952507;

        public static int home_live_webradio_unavailable = 2131952508;

        public static int home_not_available_engage_interaction = 2131952509;

        public static int home_traffic_configure = 2131952510;

        public static int horoscope_astral_title = 2131952511;

        public static int last_news_replay_header = 2131952537;

        public static int madvertise_app_id_debug = 2131952613;

        public static int madvertise_app_id_release = 2131952614;

        public static int menu_share = 2131952643;

        public static int municipality_location_action = 2131952732;

        public static int municipality_more_result_alert = 2131952733;

        public static int municipality_no_result_alert = 2131952734;

        public static int municipality_one_result_alert = 2131952735;

        public static int municipality_search_check = 2131952736;

        public static int municipality_search_empty = 2131952737;

        public static int municipality_search_hint = 2131952738;

        public static int municipality_search_limited = 2131952739;

        public static int municipality_search_result = 2131952740;

        public static int news_button_add = 2131952743;

        public static int news_button_add_description = 2131952744;

        public static int news_button_modify = 2131952745;

        public static int news_button_modify_description = 2131952746;

        public static int news_departments_title = 2131952747;

        public static int news_filter_add = 2131952748;

        public static int news_filter_all = 2131952749;

        public static int news_filter_update = 2131952750;

        public static int news_rubrics_title = 2131952751;

        public static int news_secondary_search_hint = 2131952752;

        public static int news_secondary_search_title = 2131952753;

        public static int news_secondary_title = 2131952754;

        public static int news_selection_limit_reached_button = 2131952755;

        public static int news_selection_limit_reached_message = 2131952756;

        public static int news_selection_limit_reached_title = 2131952757;

        public static int news_selection_primary_change_message = 2131952758;

        public static int news_selection_primary_change_negative = 2131952759;

        public static int news_selection_primary_change_positive = 2131952760;

        public static int news_selection_primary_change_title = 2131952761;

        public static int news_title = 2131952762;

        public static int news_title_full = 2131952763;

        public static int news_toast_description = 2131952764;

        public static int news_toast_label = 2131952765;

        public static int news_toast_title = 2131952766;

        public static int on_air_call = 2131952783;

        public static int on_air_see = 2131952784;

        public static int parameter_locales = 2131952786;

        public static int permission_overlays_button_negative = 2131952792;

        public static int permission_overlays_button_positive = 2131952793;

        public static int permission_overlays_launch_message = 2131952794;

        public static int permission_overlays_title = 2131952795;

        public static int player_access_direct = 2131952796;

        public static int player_dismiss = 2131952797;

        public static int player_pause_aod_description_format = 2131952804;

        public static int player_play_aod_description_format = 2131952805;

        public static int player_play_live_description_default = 2131952806;

        public static int player_play_live_description_format = 2131952807;

        public static int player_stop_live_description_format = 2131952809;

        public static int podcasts_empty_message = 2131952811;

        public static int podcasts_empty_title = 2131952812;

        public static int podcasts_subtitle = 2131952813;

        public static int podcasts_title = 2131952814;

        public static int program_grid_date_format = 2131952824;

        public static int program_grid_title = 2131952826;

        public static int program_grid_today = 2131952827;

        public static int program_grid_yesterday = 2131952828;

        public static int program_see_less_chronicle = 2131952829;

        public static int program_see_more_chronicle = 2131952830;

        public static int project_id = 2131952831;

        public static int remove_item_favourite = 2131952867;

        public static int replay_concept_search = 2131952868;

        public static int replay_episodes = 2131952869;

        public static int replay_episodes_add_button = 2131952870;

        public static int replay_episodes_empty = 2131952871;

        public static int replay_latest_news = 2131952872;

        public static int replay_podcasts = 2131952873;

        public static int replay_podcasts_title = 2131952874;

        public static int replay_section_highlight = 2131952875;

        public static int replay_section_recent = 2131952876;

        public static int replay_section_recommendation = 2131952877;

        public static int replay_see_more = 2131952878;

        public static int replay_title = 2131952879;

        public static int replay_video = 2131952880;

        public static int see_more = 2131952932;

        public static int settings_about_title = 2131952939;

        public static int settings_accessibility_summary = 2131952940;

        public static int settings_accessibility_title = 2131952941;

        public static int settings_alarm_summary = 2131952942;

        public static int settings_alarm_title = 2131952943;

        public static int settings_contacts_title = 2131952944;

        public static int settings_credits_title = 2131952945;

        public static int settings_darkmode_auto = 2131952946;

        public static int settings_darkmode_dark = 2131952947;

        public static int settings_darkmode_light = 2131952948;

        public static int settings_debug_title = 2131952949;

        public static int settings_department_change_message = 2131952950;

        public static int settings_department_change_negative = 2131952951;

        public static int settings_department_change_positive = 2131952952;

        public static int settings_department_secondary_add = 2131952953;

        public static int settings_department_secondary_new = 2131952954;

        public static int settings_department_title = 2131952955;

        public static int settings_display_auto_description = 2131952956;

        public static int settings_display_mode_auto = 2131952957;

        public static int settings_display_mode_dark = 2131952958;

        public static int settings_display_mode_light = 2131952959;

        public static int settings_display_title = 2131952960;

        public static int settings_general_title = 2131952961;

        public static int settings_improve_body_format = 2131952962;

        public static int settings_improve_mail = 2131952963;

        public static int settings_improve_subject = 2131952964;

        public static int settings_improve_summary = 2131952965;

        public static int settings_improve_title = 2131952966;

        public static int settings_mediator_body = 2131952967;

        public static int settings_mediator_mail = 2131952968;

        public static int settings_mediator_subject = 2131952969;

        public static int settings_mediator_summary = 2131952970;

        public static int settings_mediator_title = 2131952971;

        public static int settings_notification_title = 2131952972;

        public static int settings_options_title = 2131952973;

        public static int settings_radio_title = 2131952974;

        public static int settings_review_summary = 2131952975;

        public static int settings_review_title = 2131952976;

        public static int settings_rgpd_summary = 2131952977;

        public static int settings_rgpd_title = 2131952978;

        public static int settings_settings = 2131952979;

        public static int settings_standby = 2131952980;

        public static int settings_standby_summary = 2131952981;

        public static int settings_standby_title = 2131952982;

        public static int settings_title = 2131952983;

        public static int settings_traffic_info_enable_title = 2131952984;

        public static int settings_traffic_info_heading_summary = 2131952985;

        public static int settings_traffic_info_heading_title = 2131952986;

        public static int settings_traffic_info_summary_disabled = 2131952987;

        public static int settings_traffic_info_summary_enabled = 2131952988;

        public static int settings_traffic_info_title = 2131952989;

        public static int settings_traffic_info_toll_title = 2131952990;

        public static int show_all = 2131952991;

        public static int show_empty_list = 2131952992;

        public static int source_bleu = 2131952996;

        public static int source_ftv = 2131952997;

        public static int source_prefix = 2131952998;

        public static int source_text_bleu = 2131952999;

        public static int source_text_ftv = 2131953000;

        public static int standby_cancel = 2131953001;

        public static int standby_hour_separator = 2131953002;

        public static int standby_hours = 2131953003;

        public static int standby_minutes = 2131953004;

        public static int standby_start = 2131953005;

        public static int standby_subtitle_countdown_mode = 2131953006;

        public static int standby_subtitle_edit_mode = 2131953007;

        public static int standby_title = 2131953008;

        public static int stations_list = 2131953013;

        public static int stations_search_hint = 2131953014;

        public static int stations_title = 2131953015;

        public static int sudoku_close = 2131953017;

        public static int sudoku_control_1 = 2131953018;

        public static int sudoku_control_2 = 2131953019;

        public static int sudoku_control_3 = 2131953020;

        public static int sudoku_control_4 = 2131953021;

        public static int sudoku_control_5 = 2131953022;

        public static int sudoku_control_6 = 2131953023;

        public static int sudoku_control_7 = 2131953024;

        public static int sudoku_control_8 = 2131953025;

        public static int sudoku_control_9 = 2131953026;

        public static int sudoku_control_clear = 2131953027;

        public static int sudoku_control_error_off = 2131953028;

        public static int sudoku_control_error_on = 2131953029;

        public static int sudoku_control_invert = 2131953030;

        public static int sudoku_description_check_error_disabled = 2131953031;

        public static int sudoku_description_check_error_enabled = 2131953032;

        public static int sudoku_description_cleared = 2131953033;

        public static int sudoku_description_empty = 2131953034;

        public static int sudoku_description_error = 2131953035;

        public static int sudoku_description_inverted = 2131953036;

        public static int sudoku_description_locked = 2131953037;

        public static int sudoku_description_multiple_errors = 2131953038;

        public static int sudoku_description_multiple_numbers = 2131953039;

        public static int sudoku_description_number_added = 2131953040;

        public static int sudoku_description_number_defined = 2131953041;

        public static int sudoku_description_number_deleted = 2131953042;

        public static int sudoku_description_one_error = 2131953043;

        public static int sudoku_description_one_number = 2131953044;

        public static int sudoku_description_position = 2131953045;

        public static int sudoku_description_selected = 2131953046;

        public static int sudoku_description_selection_missing = 2131953047;

        public static int sudoku_description_separator = 2131953048;

        public static int sudoku_difficulty_easy_label = 2131953049;

        public static int sudoku_difficulty_expert_label = 2131953050;

        public static int sudoku_difficulty_hard_label = 2131953051;

        public static int sudoku_difficulty_normal_label = 2131953052;

        public static int sudoku_loading_error = 2131953053;

        public static int sudoku_new_game_label = 2131953054;

        public static int sudoku_page_description = 2131953055;

        public static int sudoku_page_title = 2131953056;

        public static int sudoku_resolve = 2131953057;

        public static int sudoku_resume_game_label = 2131953058;

        public static int sudoku_winner_easy = 2131953059;

        public static int sudoku_winner_expert = 2131953060;

        public static int sudoku_winner_hard = 2131953061;

        public static int sudoku_winner_normal = 2131953062;

        public static int sudoku_winner_title_default = 2131953063;

        public static int sudoku_winner_title_expert = 2131953064;

        public static int title_same_theme_article = 2131953071;

        public static int traffic_articles_title = 2131953075;

        public static int traffic_distance_with_toll = 2131953076;

        public static int traffic_disturbing_duration_distance = 2131953077;

        public static int traffic_fastest_itinerary = 2131953078;

        public static int traffic_incident_call = 2131953079;

        public static int traffic_incident_description = 2131953080;

        public static int traffic_incident_title = 2131953081;

        public static int traffic_info_choose_title = 2131953082;

        public static int traffic_info_choose_validate = 2131953083;

        public static int traffic_reload = 2131953084;

        public static int traffic_title = 2131953085;

        public static int video = 2131953089;

        public static int weather_change_city = 2131953091;

        public static int weather_default = 2131953092;

        public static int weather_forecast_daily = 2131953093;

        public static int weather_forecast_hourly = 2131953094;

        public static int weather_hour = 2131953095;

        public static int weather_humidity = 2131953096;

        public static int weather_humidity_percent = 2131953097;

        public static int weather_more_actualities = 2131953098;

        public static int weather_short_friday = 2131953099;

        public static int weather_short_monday = 2131953100;

        public static int weather_short_saturday = 2131953101;

        public static int weather_short_sunday = 2131953102;

        public static int weather_short_thursday = 2131953103;

        public static int weather_short_tuesday = 2131953104;

        public static int weather_short_wednesday = 2131953105;

        public static int weather_temperature = 2131953106;

        public static int weather_title = 2131953107;

        public static int weather_tomorrow = 2131953108;

        public static int weather_uv = 2131953109;

        public static int weather_wind = 2131953110;

        public static int weather_wind_unity = 2131953111;

        public static int web_radio_external_listen = 2131953112;

        public static int web_radio_next = 2131953113;

        public static int web_radio_previous = 2131953114;

        public static int when_date_hours = 2131953115;

        public static int when_date_minutes = 2131953116;

        public static int when_date_yesterday = 2131953117;

        public static int wonderpush_client_id = 2131953118;

        public static int wonderpush_client_id_debug = 2131953119;

        public static int wonderpush_client_secret = 2131953120;

        public static int wonderpush_client_secret_debug = 2131953121;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017177;

        public static int AppTheme_AppBarOverlay = 2132017178;

        public static int AppTheme_NoActionBar = 2132017179;

        public static int AppTheme_NoActionBar_Accessibility = 2132017180;

        public static int AppTheme_NoActionBar_Alarms = 2132017181;

        public static int AppTheme_NoActionBar_FullScreen = 2132017182;

        public static int AppTheme_NoActionBar_Main = 2132017183;

        public static int AppTheme_NoActionBar_Standby = 2132017185;

        public static int AppTheme_NoActionBar_Sudoku = 2132017186;

        public static int AppTheme_NoActionBar_Translucent = 2132017187;

        public static int AppTheme_NoActionBar_Viewer = 2132017188;

        public static int AppTheme_PopupOverlay = 2132017189;

        public static int AppTheme_Web = 2132017190;

        public static int Base_Bold = 2132017476;

        public static int Base_Medium = 2132017477;

        public static int Base_Regular = 2132017478;

        public static int ButtonStandbyCancel = 2132017480;

        public static int ButtonStandbyStart = 2132017481;

        public static int Component_ActionBar = 2132017489;

        public static int Component_ActionBar_TextAppearance = 2132017490;

        public static int Component_AppBar = 2132017491;

        public static int Component_Toolbar = 2132017492;

        public static int L_Regular = 2132017687;

        public static int LiveVideoDescription = 2132017688;

        public static int LiveVideoOnAir = 2132017689;

        public static int M_Regular = 2132017692;

        public static int M_Semi_Bold = 2132017693;

        public static int M_Semi_Bold_Poppins = 2132017694;

        public static int PlayerCollapsed_Appearance_Dark = 2132017746;

        public static int PlayerExpanded_Appareance_Dark = 2132017756;

        public static int PlayerStyle = 2132017798;

        public static int PlayerStyle_Dark = 2132017799;

        public static int PoppinsBold = 2132017802;

        public static int PoppinsSemiBold = 2132017803;

        public static int RfEngageButton = 2132017842;

        public static int RfEngageInfo = 2132017843;

        public static int RfEngageQuestion = 2132017844;

        public static int RfEngageSubtitle = 2132017845;

        public static int RfEngageTitle = 2132017848;

        public static int RobotoBold = 2132017849;

        public static int RobotoMedium = 2132017850;

        public static int RobotoRegular = 2132017851;

        public static int S_Medium = 2132017872;

        public static int SplashTheme = 2132017939;

        public static int SudokuControl = 2132017940;

        public static int TextStandbyCountdownHours = 2132018098;

        public static int TextStandbyCountdownMinutes = 2132018099;

        public static int TextStandbyCountdownSeconds = 2132018100;

        public static int TextStandbyDoubleDot = 2132018101;

        public static int TextStandbyHours = 2132018102;

        public static int TextStandbyMinutes = 2132018103;

        public static int TextStandbySubtitle = 2132018104;

        public static int TextStandbyTitle = 2132018105;

        public static int Theme_Francebleu_AppWidgetContainer = 2132018139;

        public static int Theme_Francebleu_AppWidgetContainerParent = 2132018140;

        public static int Widget_Francebleu_AppWidget_Container = 2132018425;

        public static int WidgetArticleDate = 2132018720;

        public static int WidgetArticleLocalization = 2132018721;

        public static int WidgetArticleTitle = 2132018722;

        public static int WidgetErrorButton = 2132018723;

        public static int WidgetErrorMessage = 2132018724;

        public static int WidgetErrorTitle = 2132018725;

        public static int XL_Bold = 2132018726;

        public static int XS_Bold = 2132018727;

        public static int XS_Medium = 2132018728;

        private style() {}
    }

    public static final class styleable {
        public static int AppWidgetAttrs_appWidgetInnerRadius;

        public static int AppWidgetAttrs_appWidgetPadding = 1;

        public static int AppWidgetAttrs_appWidgetRadius = 2;

        public static int DepartmentSearchComponent_android_hint;

        public static int PreferencesComponent_dynamic;

        public static int PreferencesComponent_summary = 1;

        public static int PreferencesComponent_title = 2;

        public static int ProgressCircleImageView_pciv_background;

        public static int ProgressCircleImageView_pciv_padding = 1;

        public static int ProgressCircleImageView_pciv_progressBackground = 2;

        public static int ProgressCircleImageView_pciv_progressColor = 3;

        public static int ProgressCircleImageView_pciv_src = 4;

        public static int ProgressFloatingActionButton_pfab_backgroundColor;

        public static int ProgressFloatingActionButton_pfab_backgroundColorDuringLoading = 1;

        public static int ProgressFloatingActionButton_pfab_backgroundColorWithProgress = 2;

        public static int ProgressFloatingActionButton_pfab_backgroundColorWithoutProgress = 3;

        public static int ProgressFloatingActionButton_pfab_fabSize = 4;

        public static int ProgressFloatingActionButton_pfab_imageTintColorWithProgress = 5;

        public static int ProgressFloatingActionButton_pfab_imageTintColorWithoutProgress = 6;

        public static int ProgressFloatingActionButton_pfab_imageType = 7;

        public static int ProgressFloatingActionButton_pfab_loadingColor = 8;

        public static int ProgressFloatingActionButton_pfab_progress = 9;

        public static int ProgressFloatingActionButton_pfab_progressBackgroundColor = 10;

        public static int ProgressFloatingActionButton_pfab_progressColor = 11;

        public static int ProgressFloatingActionButton_pfab_progressEnabled = 12;

        public static int ProgressFloatingActionButton_pfab_progressMax = 13;

        public static int ProgressFloatingActionButton_pfab_progressReversed = 14;

        public static int SearchComponent_android_hint;

        public static int SearchComponent_mode = 1;

        public static int[] AppWidgetAttrs = {2130968652, 2130968653, 2130968654};

        public static int[] DepartmentSearchComponent = {16843088};

        public static int[] PreferencesComponent = {2130969116, 2130969983, 2130970124};

        public static int[] ProgressCircleImageView = {2130969705, 2130969706, 2130969707, 2130969708, 2130969709};

        public static int[] ProgressFloatingActionButton = {2130969716, 2130969717, 2130969718, 2130969719, 2130969720,
                2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
                2130969729, 2130969730};

        public static int[] SearchComponent = {16843088, 2130969581};

        private styleable() {}
    }

    public static final class xml {
        public static int articles_app_widget = 2132148225;

        public static int remote_config_defaults = 2132148230;

        private xml() {}
    }
}
