package com.brineto;

public final class R {
  public static final class drawable {
    public static int account_outline=0x7f08007e;
    
    public static int actionbar_background=0x7f08007f;
    
    public static int alert_triangle=0x7f080080;
    
    public static int alert_triangle_red=0x7f080081;
    
    public static int animated_check=0x7f080082;
    
    public static int animated_error=0x7f080083;
    
    public static int appbar_studi_logo=0x7f080084;
    
    public static int archive=0x7f080085;
    
    public static int archive_off=0x7f080086;
    
    public static int arrow_back=0x7f080087;
    
    public static int arrow_down=0x7f080088;
    
    public static int arrow_red_circle_bottom=0x7f080089;
    
    public static int arrow_return=0x7f08008a;
    
    public static int attachment=0x7f08008b;
    
    public static int autism=0x7f08008c;
    
    public static int avd_anim=0x7f08008d;
    
    public static int background_audio_player=0x7f080091;
    
    public static int background_chip=0x7f080092;
    
    public static int background_filter_tag=0x7f080093;
    
    public static int background_focused=0x7f080094;
    
    public static int background_grey=0x7f080095;
    
    public static int background_listbox_disable=0x7f080096;
    
    public static int background_listbox_enable=0x7f080097;
    
    public static int background_primary_color=0x7f080098;
    
    public static int background_profile_image=0x7f080099;
    
    public static int background_progress_circle=0x7f08009a;
    
    public static int background_rounded_white=0x7f08009b;
    
    public static int background_unfocused=0x7f08009c;
    
    public static int background_white=0x7f08009d;
    
    public static int banner=0x7f08009e;
    
    public static int bg_color_grey_border=0x7f08009f;
    
    public static int bg_color_state_black=0x7f0800a0;
    
    public static int bg_color_state_blue=0x7f0800a1;
    
    public static int bg_color_state_green=0x7f0800a2;
    
    public static int bg_color_state_grey=0x7f0800a3;
    
    public static int bg_color_state_red=0x7f0800a4;
    
    public static int bg_color_state_white=0x7f0800a5;
    
    public static int bg_color_white_border=0x7f0800a6;
    
    public static int bg_cours_circle_check=0x7f0800a7;
    
    public static int bg_cours_circle_green=0x7f0800a8;
    
    public static int bg_cours_circle_orange=0x7f0800a9;
    
    public static int bg_cours_circle_red=0x7f0800aa;
    
    public static int bg_edittext=0x7f0800ab;
    
    public static int bg_progress_chart_done=0x7f0800c2;
    
    public static int bg_progress_chart_high=0x7f0800c3;
    
    public static int bg_progress_chart_orange=0x7f0800c4;
    
    public static int bg_progress_chart_red=0x7f0800c5;
    
    public static int bg_radar_chart=0x7f0800c6;
    
    public static int bg_spinner=0x7f0800c7;
    
    public static int bk_message_l=0x7f0800c8;
    
    public static int black_border_edit_text=0x7f0800c9;
    
    public static int blind=0x7f0800ca;
    
    public static int bold=0x7f0800cb;
    
    public static int border_top_dashboard=0x7f0800cc;
    
    public static int bottom_sheet_background=0x7f0800cd;
    
    public static int btn_fav_on=0x7f0800d2;
    
    public static int btn_forum_certified_off=0x7f0800d3;
    
    public static int btn_forum_certified_on=0x7f0800d4;
    
    public static int btn_forum_fav_off=0x7f0800d5;
    
    public static int btn_forum_fav_on=0x7f0800d6;
    
    public static int btn_forum_validated_off=0x7f0800d7;
    
    public static int btn_forum_validated_on=0x7f0800d8;
    
    public static int btn_vote_down_off=0x7f0800dd;
    
    public static int btn_vote_down_on=0x7f0800de;
    
    public static int btn_vote_up_off=0x7f0800df;
    
    public static int btn_vote_up_off_small=0x7f0800e0;
    
    public static int btn_vote_up_on=0x7f0800e1;
    
    public static int btn_vote_up_on_small=0x7f0800e2;
    
    public static int button_background=0x7f0800e3;
    
    public static int button_disabled_style=0x7f0800e4;
    
    public static int button_enabled_style=0x7f0800e5;
    
    public static int button_selectable_background=0x7f0800e6;
    
    public static int button_selector_state=0x7f0800e7;
    
    public static int button_standard_face=0x7f0800e8;
    
    public static int campus_map=0x7f0800ea;
    
    public static int chart_line=0x7f0800eb;
    
    public static int check=0x7f0800ec;
    
    public static int check_circle_anim=0x7f0800ed;
    
    public static int check_mark=0x7f0800ee;
    
    public static int checked_circle=0x7f0800ef;
    
    public static int chevron_down=0x7f0800f0;
    
    public static int chevron_left_wrapper=0x7f0800f1;
    
    public static int chevron_right_wrapper=0x7f0800f2;
    
    public static int cible_icon=0x7f0800f3;
    
    public static int circle=0x7f0800f4;
    
    public static int circle_background_tab_messagerie_student=0x7f0800f5;
    
    public static int circle_background_tab_messagerie_studi=0x7f0800f6;
    
    public static int clock_outline=0x7f0800f7;
    
    public static int close_cross=0x7f0800f8;
    
    public static int convention_stage=0x7f08010e;
    
    public static int cross=0x7f08010f;
    
    public static int cross_mark=0x7f080110;
    
    public static int cross_remove=0x7f080111;
    
    public static int custom_toast_drawable=0x7f080112;
    
    public static int dashed_border=0x7f080113;
    
    public static int dialog_body=0x7f080119;
    
    public static int dotted_line=0x7f08011a;
    
    public static int download=0x7f08011b;
    
    public static int download_icon=0x7f08011c;
    
    public static int drawer_shadow=0x7f08011d;
    
    public static int dropdown_arrow=0x7f08011e;
    
    public static int dropdown_black_arrow=0x7f08011f;
    
    public static int ear_off=0x7f080120;
    
    public static int edit=0x7f080121;
    
    public static int edit_text=0x7f080122;
    
    public static int emoji_party=0x7f080123;
    
    public static int eye_off=0x7f080173;
    
    public static int eye_on=0x7f080174;
    
    public static int eye_outline=0x7f080175;
    
    public static int faq_assistance=0x7f080176;
    
    public static int file=0x7f080177;
    
    public static int filter=0x7f080178;
    
    public static int flag_fr_icon=0x7f080179;
    
    public static int flag_fr_image=0x7f08017a;
    
    public static int flag_gb_icon=0x7f08017b;
    
    public static int flag_gb_image=0x7f08017c;
    
    public static int formateur=0x7f08017d;
    
    public static int formateur_selected=0x7f08017e;
    
    public static int gradient_menu_background=0x7f080181;
    
    public static int gradient_placeholder=0x7f080182;
    
    public static int gradient_progress=0x7f080183;
    
    public static int hat_campus=0x7f080184;
    
    public static int hat_campus2=0x7f080185;
    
    public static int hat_campus2_white=0x7f080186;
    
    public static int hat_campus_selected=0x7f080187;
    
    public static int horizontal_divider=0x7f080188;
    
    public static int horizontal_separator=0x7f080189;
    
    public static int ic_access_time_black_24px=0x7f08018a;
    
    public static int ic_action_close=0x7f08018b;
    
    public static int ic_action_close_grey=0x7f08018c;
    
    public static int ic_action_search=0x7f08018d;
    
    public static int ic_action_search_grey=0x7f08018e;
    
    public static int ic_add_a_photo_black=0x7f08018f;
    
    public static int ic_add_a_photo_white=0x7f080190;
    
    public static int ic_add_black=0x7f080191;
    
    public static int ic_add_contact=0x7f080192;
    
    public static int ic_archive_type=0x7f080193;
    
    public static int ic_arrow_drop_down_24dp=0x7f080195;
    
    public static int ic_arrow_forward=0x7f080196;
    
    public static int ic_attach_file_white=0x7f080198;
    
    public static int ic_back_black=0x7f08019b;
    
    public static int ic_block=0x7f08019f;
    
    public static int ic_blog=0x7f0801a0;
    
    public static int ic_bookmark=0x7f0801a1;
    
    public static int ic_briefcase=0x7f0801a2;
    
    public static int ic_calendar=0x7f0801a3;
    
    public static int ic_calendar_check=0x7f0801a4;
    
    public static int ic_calendar_plus=0x7f0801a5;
    
    public static int ic_chevron=0x7f0801ad;
    
    public static int ic_chevron_right_black_24dp=0x7f0801ae;
    
    public static int ic_clear=0x7f0801af;
    
    public static int ic_clock=0x7f0801b2;
    
    public static int ic_close=0x7f0801b4;
    
    public static int ic_contextual_menu_points=0x7f0801b6;
    
    public static int ic_date_range_black_24px=0x7f0801b7;
    
    public static int ic_default_type=0x7f0801b8;
    
    public static int ic_delete_attached_document=0x7f0801b9;
    
    public static int ic_documents=0x7f0801bc;
    
    public static int ic_edit=0x7f0801c0;
    
    public static int ic_emo_sad=0x7f0801c1;
    
    public static int ic_event_live=0x7f0801c2;
    
    public static int ic_expand_down=0x7f0801c3;
    
    public static int ic_expand_up=0x7f0801c4;
    
    public static int ic_feed=0x7f0801c6;
    
    public static int ic_file_attachment=0x7f0801c7;
    
    public static int ic_file_download=0x7f0801c9;
    
    public static int ic_flag=0x7f0801cb;
    
    public static int ic_formation=0x7f0801cc;
    
    public static int ic_forum_answers=0x7f0801cd;
    
    public static int ic_forum_black_24dp=0x7f0801ce;
    
    public static int ic_forum_certified=0x7f0801cf;
    
    public static int ic_forum_eye=0x7f0801d0;
    
    public static int ic_forum_fav=0x7f0801d1;
    
    public static int ic_forum_thumbs=0x7f0801d2;
    
    public static int ic_forum_validated=0x7f0801d3;
    
    public static int ic_forward_5=0x7f0801d4;
    
    public static int ic_fullscreen_on=0x7f0801d5;
    
    public static int ic_help_circle=0x7f0801d6;
    
    public static int ic_info=0x7f0801d7;
    
    public static int ic_info_outline=0x7f0801d8;
    
    public static int ic_info_red=0x7f0801d9;
    
    public static int ic_informations=0x7f0801da;
    
    public static int ic_list_white=0x7f0801fb;
    
    public static int ic_location=0x7f0801fc;
    
    public static int ic_lock_circle=0x7f0801fd;
    
    public static int ic_logo__studi_=0x7f0801fe;
    
    public static int ic_logo_academee_horizontal=0x7f0801ff;
    
    public static int ic_logo_studi=0x7f080200;
    
    public static int ic_menu_alert=0x7f080204;
    
    public static int ic_menu_attachment_black=0x7f080205;
    
    public static int ic_menu_compose=0x7f080206;
    
    public static int ic_menu_delete=0x7f080207;
    
    public static int ic_menu_download_manager=0x7f080208;
    
    public static int ic_menu_friendslist=0x7f080209;
    
    public static int ic_menu_send_black=0x7f08020a;
    
    public static int ic_menu_users=0x7f08020b;
    
    public static int ic_menu_users_black=0x7f08020c;
    
    public static int ic_mic=0x7f08020d;
    
    public static int ic_monthlyform_done=0x7f08020f;
    
    public static int ic_mytriangle=0x7f080214;
    
    public static int ic_new_wall_post=0x7f080215;
    
    public static int ic_notificaiton_live=0x7f080219;
    
    public static int ic_pause_circle_outline=0x7f08021b;
    
    public static int ic_pdf_type=0x7f08021c;
    
    public static int ic_pen=0x7f08021d;
    
    public static int ic_pen_edit=0x7f08021e;
    
    public static int ic_person_24=0x7f08021f;
    
    public static int ic_phone=0x7f080220;
    
    public static int ic_play=0x7f080221;
    
    public static int ic_play_circle_outline=0x7f080222;
    
    public static int ic_play_circle_outline_youtube=0x7f080223;
    
    public static int ic_power=0x7f080224;
    
    public static int ic_profile_user=0x7f080226;
    
    public static int ic_quizz_type=0x7f080227;
    
    public static int ic_rating_clock=0x7f080228;
    
    public static int ic_rating_done=0x7f080229;
    
    public static int ic_rating_request_icon=0x7f08022a;
    
    public static int ic_rating_satisfaction_rating=0x7f08022b;
    
    public static int ic_replay=0x7f08022c;
    
    public static int ic_replay_5=0x7f08022d;
    
    public static int ic_school_black=0x7f08022e;
    
    public static int ic_search=0x7f08022f;
    
    public static int ic_search_black_24dp=0x7f080231;
    
    public static int ic_send=0x7f080232;
    
    public static int ic_send_grey=0x7f080233;
    
    public static int ic_smartphone=0x7f080234;
    
    public static int ic_state_connected=0x7f080235;
    
    public static int ic_state_disconnected=0x7f080236;
    
    public static int ic_studi_logo=0x7f080237;
    
    public static int ic_tool=0x7f08023a;
    
    public static int ic_tracking=0x7f08023b;
    
    public static int ic_trash=0x7f08023c;
    
    public static int ic_trophy=0x7f08023d;
    
    public static int ic_user_default=0x7f08023e;
    
    public static int ic_users=0x7f08023f;
    
    public static int ic_video=0x7f080240;
    
    public static int ic_video_type=0x7f080241;
    
    public static int ic_web_type=0x7f080242;
    
    public static int ic_white_edit=0x7f080243;
    
    public static int icon_micro=0x7f080245;
    
    public static int img_arrow_down=0x7f080246;
    
    public static int img_default_theme=0x7f080247;
    
    public static int img_no_image=0x7f080248;
    
    public static int img_preview_image=0x7f080249;
    
    public static int info_icon=0x7f08024b;
    
    public static int invisible_divider_10dp=0x7f08024c;
    
    public static int invisible_divider_3dp=0x7f08024d;
    
    public static int ipi_000_level_1=0x7f08024e;
    
    public static int ipi_000_level_2=0x7f08024f;
    
    public static int ipi_000_level_3=0x7f080250;
    
    public static int ipi_000_level_4=0x7f080251;
    
    public static int ipi_001_level_1=0x7f080252;
    
    public static int ipi_001_level_2=0x7f080253;
    
    public static int ipi_001_level_3=0x7f080254;
    
    public static int ipi_001_level_4=0x7f080255;
    
    public static int ipi_100_level_1=0x7f080256;
    
    public static int ipi_100_level_2=0x7f080257;
    
    public static int ipi_100_level_3=0x7f080258;
    
    public static int ipi_100_level_4=0x7f080259;
    
    public static int ipi_101_level_1=0x7f08025a;
    
    public static int ipi_101_level_2=0x7f08025b;
    
    public static int ipi_101_level_3=0x7f08025c;
    
    public static int ipi_101_level_4=0x7f08025d;
    
    public static int italic=0x7f08025e;
    
    public static int launch_iphone=0x7f080269;
    
    public static int launch_tablet=0x7f08026a;
    
    public static int left_arrow_button=0x7f08029d;
    
    public static int lift_on_touch=0x7f08029e;
    
    public static int lock=0x7f08029f;
    
    public static int lock_outline=0x7f0802a0;
    
    public static int login_btn_fb=0x7f0802a1;
    
    public static int login_btn_gmail=0x7f0802a2;
    
    public static int login_btn_twitter=0x7f0802a3;
    
    public static int login_icon_pass=0x7f0802a4;
    
    public static int login_icon_user=0x7f0802a5;
    
    public static int login_image=0x7f0802a6;
    
    public static int login_logo=0x7f0802a7;
    
    public static int login_page_header=0x7f0802a8;
    
    public static int logo_app_link_wall=0x7f0802a9;
    
    public static int logo_app_no_border=0x7f0802aa;
    
    public static int logo_comnicia=0x7f0802ab;
    
    public static int logo_header=0x7f0802ad;
    
    public static int menu_clock=0x7f0802c3;
    
    public static int menu_icon_alert=0x7f0802c4;
    
    public static int menu_icon_assistance=0x7f0802c5;
    
    public static int menu_icon_calendar=0x7f0802c6;
    
    public static int menu_icon_chatbot=0x7f0802c7;
    
    public static int menu_icon_download=0x7f0802c8;
    
    public static int menu_icon_email=0x7f0802c9;
    
    public static int menu_icon_forum=0x7f0802ca;
    
    public static int menu_icon_home=0x7f0802cb;
    
    public static int menu_icon_live=0x7f0802cc;
    
    public static int menu_icon_mediastore=0x7f0802cd;
    
    public static int menu_icon_notification=0x7f0802ce;
    
    public static int menu_icon_notification_white=0x7f0802cf;
    
    public static int menu_icon_power=0x7f0802d0;
    
    public static int menu_icon_suggestion=0x7f0802d1;
    
    public static int menu_icon_wall=0x7f0802d2;
    
    public static int menu_profile_notif=0x7f0802d3;
    
    public static int menu_profile_tracking=0x7f0802d4;
    
    public static int message=0x7f0802d5;
    
    public static int message_open=0x7f0802d6;
    
    public static int mic=0x7f0802d7;
    
    public static int monthlyform_edittext_focused_shape=0x7f0802d8;
    
    public static int monthlyform_edittext_normal_shape=0x7f0802d9;
    
    public static int monthlyform_edittext_selector=0x7f0802da;
    
    public static int monthlyform_tab_dot_background=0x7f0802db;
    
    public static int monthlyform_tab_dot_indicator=0x7f0802dc;
    
    public static int montlyform_icon_data_protection=0x7f0802dd;
    
    public static int more_vertical=0x7f0802de;
    
    public static int official=0x7f080313;
    
    public static int ordered_list=0x7f080314;
    
    public static int paperclip=0x7f080315;
    
    public static int pause=0x7f080316;
    
    public static int pen=0x7f080317;
    
    public static int plain_line=0x7f080318;
    
    public static int play=0x7f080319;
    
    public static int pop_rounded_background=0x7f08031a;
    
    public static int profile_pic_placeholder=0x7f08031b;
    
    public static int progress_available_space=0x7f08031c;
    
    public static int progress_record_audio_volume=0x7f08031d;
    
    public static int question_mark=0x7f08031e;
    
    public static int rating_edittext_focused=0x7f080321;
    
    public static int rating_edittext_normal=0x7f080322;
    
    public static int rating_edittext_selector_happy_face=0x7f080323;
    
    public static int rating_edittext_selector_sorry_face=0x7f080324;
    
    public static int rating_tab_dot_background=0x7f080325;
    
    public static int rating_tab_dot_indicator=0x7f080326;
    
    public static int record_button=0x7f080327;
    
    public static int recyclerview_ripple=0x7f080328;
    
    public static int right_arrow_button=0x7f080329;
    
    public static int round_border=0x7f08032a;
    
    public static int rounded30_background=0x7f08032b;
    
    public static int rounded_background=0x7f08032c;
    
    public static int rounded_background_4_radius_dp=0x7f08032d;
    
    public static int rounded_background_notif=0x7f08032e;
    
    public static int rounded_background_red=0x7f08032f;
    
    public static int rounded_background_unreadmessage=0x7f080330;
    
    public static int rounded_background_white=0x7f080331;
    
    public static int rounded_solid_background=0x7f080332;
    
    public static int search=0x7f080333;
    
    public static int search_button_background=0x7f080334;
    
    public static int search_field_background=0x7f080335;
    
    public static int search_field_background_v2=0x7f080336;
    
    public static int seek_bar=0x7f080337;
    
    public static int selected_filter_background=0x7f080338;
    
    public static int selector_button_oval=0x7f080339;
    
    public static int selector_button_oval_dark_blue=0x7f08033a;
    
    public static int selector_menu_background=0x7f08033b;
    
    public static int selector_toggle_doing=0x7f08033c;
    
    public static int selector_toggle_done=0x7f08033d;
    
    public static int selector_toggle_todo=0x7f08033e;
    
    public static int settings=0x7f08033f;
    
    public static int shape_drawable=0x7f080340;
    
    public static int show_password_selector=0x7f080341;
    
    public static int sort_down=0x7f080342;
    
    public static int sort_up=0x7f080343;
    
    public static int splash_image=0x7f080344;
    
    public static int splash_logo=0x7f080345;
    
    public static int splash_logo_inset=0x7f080346;
    
    public static int star=0x7f080347;
    
    public static int star_empty=0x7f080348;
    
    public static int star_full=0x7f080349;
    
    public static int star_not_selected=0x7f08034a;
    
    public static int stat_sys_download=0x7f08034b;
    
    public static int stat_sys_download_anim0=0x7f08034c;
    
    public static int stat_sys_download_anim1=0x7f08034d;
    
    public static int stat_sys_download_anim2=0x7f08034e;
    
    public static int stat_sys_download_anim3=0x7f08034f;
    
    public static int stat_sys_download_anim4=0x7f080350;
    
    public static int stat_sys_download_anim5=0x7f080351;
    
    public static int status_to_be_treated=0x7f080352;
    
    public static int status_treated=0x7f080353;
    
    public static int status_treating=0x7f080354;
    
    public static int step_todo_circle=0x7f080355;
    
    public static int step_todo_circle_border=0x7f080356;
    
    public static int student_icon_selector=0x7f080357;
    
    public static int studi_icon_selector=0x7f080358;
    
    public static int tab_chart_default=0x7f080359;
    
    public static int tab_chart_selected=0x7f08035a;
    
    public static int tab_chart_selector=0x7f08035b;
    
    public static int text_field_background=0x7f08035d;
    
    public static int text_field_background_error=0x7f08035e;
    
    public static int text_field_background_light=0x7f08035f;
    
    public static int text_field_disabled_background=0x7f080360;
    
    public static int text_field_error_background=0x7f080361;
    
    public static int text_field_error_background_light=0x7f080362;
    
    public static int textfield_background=0x7f080363;
    
    public static int tool=0x7f080364;
    
    public static int transparent_divider=0x7f080367;
    
    public static int underline=0x7f080368;
    
    public static int unordered_list=0x7f080369;
    
    public static int unselected_filter_background=0x7f08036a;
    
    public static int upload_cloud=0x7f08036b;
    
    public static int user_placeholder=0x7f08036c;
    
    public static int validate_icon=0x7f08036d;
    
    public static int vignette_elephorm=0x7f08036e;
    
    public static int volume=0x7f08036f;
    
    public static int waiting=0x7f080370;
    
    public static int wall_bottom_separator=0x7f080371;
    
    public static int wheelchair=0x7f080372;
    
    public static int white_check=0x7f080373;
    
    public static int x_circle=0x7f080374;
    
    public static int yellow_gradient=0x7f080375;
    
    private drawable() {}
  }
  
  public static final class font {
    public static int camptonblack=0x7f090000;
    
    public static int camptonbold=0x7f090001;
    
    public static int camptonbolditalic=0x7f090002;
    
    public static int camptonbook=0x7f090003;
    
    public static int camptonbookitalic=0x7f090004;
    
    public static int camptonextralight=0x7f090005;
    
    public static int camptonlight=0x7f090006;
    
    public static int camptonmedium=0x7f090007;
    
    public static int camptonmediumitalic=0x7f090008;
    
    public static int camptonsemibold=0x7f090009;
    
    public static int camptonsemibolditalic=0x7f09000a;
    
    public static int camptonthin=0x7f09000b;
    
    private font() {}
  }
  
  public static final class id {
    public static int DateDebut=0x7f0b0005;
    
    public static int DateFin=0x7f0b0006;
    
    public static int LL_cellule_adapter_formation_parcours_cellule=0x7f0b000b;
    
    public static int LinearLayout=0x7f0b000c;
    
    public static int aboutFragment=0x7f0b0017;
    
    public static int about_edit=0x7f0b0018;
    
    public static int about_title=0x7f0b0019;
    
    public static int accept_button=0x7f0b001b;
    
    public static int action=0x7f0b003d;
    
    public static int action_aboutFragment_to_fullScreenDialogFragment=0x7f0b0043;
    
    public static int action_add_to_calendar=0x7f0b0044;
    
    public static int action_attachments=0x7f0b0045;
    
    public static int action_conversationDetailsFragment_new_message=0x7f0b004f;
    
    public static int action_conversationDetailsFragment_show_attachment=0x7f0b0050;
    
    public static int action_conversation_click=0x7f0b0051;
    
    public static int action_description=0x7f0b0052;
    
    public static int action_elephormCategoryFragment_to_elephormSubCategoryFragment=0x7f0b0054;
    
    public static int action_elephormSubCategoryFragment_to_elephormTrainingsFragment=0x7f0b0055;
    
    public static int action_elephormTrainingsFragment_to_elephormCourseViewerFragment=0x7f0b0056;
    
    public static int action_filter=0x7f0b0057;
    
    public static int action_fullScreenDialogFragment_self=0x7f0b005b;
    
    public static int action_fullScreenDialogFragment_to_aboutFragment=0x7f0b005c;
    
    public static int action_fullScreenDialogFragment_to_inboxTabFragment=0x7f0b005d;
    
    public static int action_fullScreenDialogFragment_to_personalDataFragment=0x7f0b005e;
    
    public static int action_icon=0x7f0b005f;
    
    public static int action_inboxTabFragment_open_fullScreenDialog=0x7f0b0061;
    
    public static int action_landingFragment_to_loginPageFragment=0x7f0b0062;
    
    public static int action_loginPageFragment_to_forgottenPasswordFragment=0x7f0b0063;
  }
}
