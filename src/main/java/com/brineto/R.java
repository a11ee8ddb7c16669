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
    public static int action_loginPageFragment_to_privacyTermsFragment=0x7f0b004b;
    public static int action_new_photo=0x7f0b0059;
    public static int action_open_center_notifications=0x7f0b005a;
    public static int action_open_drawer=0x7f0b0060;
    public static int action_personalDataFragment_to_fullScreenDialogFragment=0x7f0b0064;
    public static int action_profileMenuFragment_to_aboutFragment=0x7f0b0065;
    public static int action_profileMenuFragment_to_additionalDataFragment=0x7f0b0066;
    public static int action_profileMenuFragment_to_assiduityFragment=0x7f0b0067;
    public static int action_profileMenuFragment_to_downloadFilesScreenFragment=0x7f0b0068;
    public static int action_profileMenuFragment_to_formationsFragment=0x7f0b0069;
    public static int action_profileMenuFragment_to_notificationsFragment=0x7f0b006a;
    public static int action_profileMenuFragment_to_personalDataFragment=0x7f0b006b;
    public static int action_report_connection=0x7f0b006c;
    public static int action_send=0x7f0b006d;
    public static int action_text=0x7f0b006e;
    public static int addAttachedDocument=0x7f0b0072;
    public static int add_button=0x7f0b0073;
    public static int add_event_calendar=0x7f0b0074;
    public static int add_live_to_favorite=0x7f0b0075;
    public static int added_contact_chipgroup=0x7f0b0076;
    public static int alert_message=0x7f0b007a;
    public static int alert_message_text=0x7f0b007b;
    public static int alert_message_title=0x7f0b007c;
    public static int amplitude=0x7f0b0081;
    public static int app_version_label=0x7f0b0087;
    public static int apprentice_assiduity_content=0x7f0b0088;
    public static int apprentice_assiduity_widget_cardview=0x7f0b0089;
    public static int apprentice_authorized_days=0x7f0b008a;
    public static int apprentice_authorized_days_title=0x7f0b008b;
    public static int apprentice_daily_hour_limit=0x7f0b008c;
    public static int apprentice_daily_hour_limit_title=0x7f0b008d;
    public static int apprentice_details=0x7f0b008e;
    public static int apprentice_done_hour_title=0x7f0b008f;
    public static int apprentice_done_hour_value=0x7f0b0090;
    public static int apprentice_financer_rules_details=0x7f0b0091;
    public static int apprentice_info_textview=0x7f0b0092;
    public static int apprentice_late_hour_title=0x7f0b0093;
    public static int apprentice_late_hour_value=0x7f0b0094;
    public static int apprentice_remaining_hour_details=0x7f0b0095;
    public static int apprentice_remaining_hour_title=0x7f0b0096;
    public static int apprentice_remaining_hour_value=0x7f0b0097;
    public static int apprentice_weekly_hour_limit=0x7f0b0098;
    public static int apprentice_weekly_hour_limit_title=0x7f0b0099;
    public static int arcView=0x7f0b009b;
    public static int archive_button=0x7f0b009c;
    public static int arrow=0x7f0b009d;
    public static int arrow2=0x7f0b009e;
    public static int assiduity_cardview=0x7f0b00a0;
    public static int assiduity_content=0x7f0b00a1;
    public static int assiduity_title=0x7f0b00a2;
    public static int assiduity_title_apprentice=0x7f0b00a3;
    public static int assiduity_widget_cardview=0x7f0b00a4;
    public static int attached_document_icon=0x7f0b00b7;
    public static int attached_number_doc=0x7f0b00a6;
    public static int attached_number_doc_text=0x7f0b00a7;
    public static int attachment_layout=0x7f0b00a8;
    public static int audience_radiogroup=0x7f0b00a9;
    public static int audio_player=0x7f0b00aa;
    public static int audio_timing=0x7f0b00c1;
    public static int author=0x7f0b00ab;
    public static int author_post=0x7f0b00ac;
    public static int authorized_days=0x7f0b00ad;
    public static int authorized_days_title=0x7f0b00ae;
    public static int availability_matiere=0x7f0b00b3;
    public static int available_parcours_tv=0x7f0b00b4;
    public static int avatarPix=0x7f0b00b5;
    public static int back=0x7f0b00bb;
    public static int back_btn=0x7f0b00bc;
    public static int background_splash=0x7f0b00bd;
    public static int bar_layout=0x7f0b00be;
    public static int bc_barChart=0x7f0b00c3;
    public static int bg=0x7f0b00c8;
    public static int bg_live=0x7f0b00c9;
    public static int big_body=0x7f0b00ca;
    public static int bio=0x7f0b00cb;
    public static int block_layout=0x7f0b00cc;
    public static int body=0x7f0b00ce;
    public static int body_container=0x7f0b00cf;
    public static int bold_button=0x7f0b00d0;
    public static int border=0x7f0b00d1;
    public static int bottom_button=0x7f0b00d3;
    public static int bottom_divider=0x7f0b00d4;
    public static int bottom_field=0x7f0b00d5;
    public static int bottom_field_input=0x7f0b00d6;
    public static int box_filter_all=0x7f0b00db;
    public static int box_filter_mine=0x7f0b00dc;
    public static int box_filter_shool=0x7f0b00dd;
    public static int bt_consult_course=0x7f0b00de;
    public static int bt_event_url=0x7f0b00df;
    public static int bt_filter=0x7f0b00e0;
    public static int bt_new_conversation=0x7f0b00e1;
    public static int bt_new_post=0x7f0b00e2;
    public static int bt_not_participate=0x7f0b00e3;
    public static int bt_participate=0x7f0b00e4;
    public static int bt_perhaps_participate=0x7f0b00e5;
    public static int bt_start_course=0x7f0b00e6;
    public static int btn_center_notification_delete_all=0x7f0b00e7;
    public static int btn_center_notification_mark_all_readed=0x7f0b00e8;
    public static int btn_edit_apropos=0x7f0b00e9;
    public static int btn_edit_user_banner=0x7f0b00ea;
    public static int btn_edit_user_photo=0x7f0b00eb;
    public static int btn_eval_all=0x7f0b00ec;
    public static int btn_eval_corrected=0x7f0b00ed;
    public static int btn_eval_filter_date=0x7f0b00ee;
    public static int btn_eval_filter_matiere=0x7f0b00ef;
    public static int btn_eval_on_going=0x7f0b00f0;
    public static int btn_eval_to_do=0x7f0b00f1;
    public static int btn_eval_waiting=0x7f0b00f2;
    public static int btn_filter_all=0x7f0b00f3;
    public static int btn_filter_date=0x7f0b00f4;
    public static int btn_filter_fav=0x7f0b00f5;
    public static int btn_filter_favorite=0x7f0b00f6;
    public static int btn_filter_feed=0x7f0b00f7;
    public static int btn_filter_futur=0x7f0b00f8;
    public static int btn_filter_matiere=0x7f0b00f9;
    public static int btn_filter_module=0x7f0b00fa;
    public static int btn_filter_my_messages=0x7f0b00fb;
    public static int btn_filter_none=0x7f0b00fc;
    public static int btn_filter_not_handled=0x7f0b00fd;
    public static int btn_filter_official=0x7f0b00fe;
    public static int btn_filter_pinned=0x7f0b00ff;
    public static int btn_filter_recent=0x7f0b0100;
    public static int btn_filter_replay=0x7f0b0101;
    public static int btn_filter_size=0x7f0b0102;
    public static int btn_filter_to_come=0x7f0b0103;
    public static int btn_filter_today=0x7f0b0104;
    public static int btn_info_rank_hall_of_fame=0x7f0b0105;
    public static int btn_join_live=0x7f0b0106;
    public static int btn_password=0x7f0b0107;
    public static int btn_show_login=0x7f0b0108;
    public static int btn_show_register_prospect=0x7f0b0109;
    public static int btn_skip_steps=0x7f0b010a;
    public static int bullets_button=0x7f0b010b;
    public static int butback=0x7f0b010c;
    public static int buttonComment=0x7f0b010d;
    public static int buttonCommentSmall=0x7f0b010e;
    public static int buttonLike=0x7f0b010f;
    public static int buttonLikeComment_post=0x7f0b0110;
    public static int buttonLikesmall=0x7f0b0111;
    public static int button_layout=0x7f0b0113;
    public static int button_popup_profile_contact=0x7f0b0114;
    public static int button_popup_profile_see_details=0x7f0b0115;
    public static int button_show_password=0x7f0b0116;
    public static int buttonback=0x7f0b0117;
    public static int buttonsend=0x7f0b0118;
    public static int cancel=0x7f0b011b;
    public static int cancel_audio=0x7f0b011c;
    public static int cancel_filtering=0x7f0b011e;
    public static int caption=0x7f0b011f;
    public static int card=0x7f0b0120;
    public static int card_contact_details=0x7f0b0121;
    public static int card_container_courses=0x7f0b0122;
    public static int card_container_filter=0x7f0b0123;
    public static int card_container_progress=0x7f0b0124;
    public static int card_container_radar=0x7f0b0125;
    public static int card_event_campus=0x7f0b0126;
    public static int card_handicap=0x7f0b0127;
    public static int card_identity=0x7f0b0128;
    public static int card_info=0x7f0b0129;
    public static int card_maj_infos=0x7f0b012a;
    public static int card_platform_info=0x7f0b012b;
    public static int card_timezone=0x7f0b012c;
    public static int card_visibility_cellule_adapter_empty_list=0x7f0b012d;
    public static int category_list_cardView=0x7f0b012f;
    public static int category_progress=0x7f0b0130;
    public static int cellule_adapter_forum_comment_author_name=0x7f0b0131;
    public static int cellule_adapter_forum_comment_body=0x7f0b0132;
    public static int cellule_adapter_forum_comment_date=0x7f0b0133;
    public static int cellule_adapter_forum_comment_score=0x7f0b0134;
    public static int cellule_adapter_forum_comment_upVote=0x7f0b0135;
    public static int cellule_home_pager_blog_title=0x7f0b0136;
    public static int center=0x7f0b0137;
    public static int centerShim=0x7f0b013a;
    public static int chapter_list=0x7f0b0140;
    public static int chart_fragment=0x7f0b0141;
    public static int checkBox=0x7f0b0142;
    public static int checkBox_rgpd=0x7f0b0143;
    public static int checkBox_workgroup=0x7f0b0145;
    public static int check_confirm=0x7f0b0146;
    public static int check_consent_handicap_proof=0x7f0b0147;
    public static int chevron=0x7f0b014a;
    public static int chevronImageView=0x7f0b014b;
    public static int children_container=0x7f0b014c;
    public static int circleProgress=0x7f0b0153;
    public static int clear_searchview=0x7f0b0155;
    public static int clickable_general_forum_button=0x7f0b0157;
    public static int clickable_view=0x7f0b0158;
    public static int close_btn_dialog=0x7f0b015c;
    public static int close_button=0x7f0b015d;
    public static int closedStatusTextView=0x7f0b015e;
    public static int colapse_expand_textview=0x7f0b0160;
    public static int collapsing_layout=0x7f0b0162;
    public static int commentaire=0x7f0b0163;
    public static int compose_view=0x7f0b0164;
    public static int confirm=0x7f0b0167;
    public static int confirm_description=0x7f0b0169;
    public static int connection_status=0x7f0b016a;
    public static int constraintLayout=0x7f0b016c;
    public static int constraintLayout2=0x7f0b016d;
    public static int constraintLayout3=0x7f0b016e;
    public static int constraintLayout4=0x7f0b016f;
    public static int constraintLayout5=0x7f0b0170;
    public static int contact_details_infos=0x7f0b0171;
    public static int contact_name_text=0x7f0b0172;
    public static int contacts_layout=0x7f0b0173;
    public static int container=0x7f0b0174;
    public static int containerMessage=0x7f0b0175;
    public static int containerNewConversation=0x7f0b0176;
    public static int containerTest=0x7f0b0177;
    public static int containerTitleMatiere=0x7f0b0178;
    public static int container_activity=0x7f0b0179;
    public static int container_activity_profile=0x7f0b017a;
    public static int container_attached_files=0x7f0b017b;
    public static int container_attachment=0x7f0b017c;
    public static int container_attachment_handicap_proof=0x7f0b017d;
    public static int container_attendance=0x7f0b017e;
    public static int container_audio_attachment=0x7f0b017f;
    public static int container_blog_pager=0x7f0b0180;
    public static int container_cards=0x7f0b0181;
    public static int container_completion=0x7f0b0182;
    public static int container_confirmation_password=0x7f0b0183;
    public static int container_contact_list=0x7f0b0184;
    public static int container_content_message=0x7f0b0185;
    public static int container_conversation_list=0x7f0b0186;
    public static int container_current_password=0x7f0b0187;
    public static int container_description=0x7f0b0188;
    public static int container_detail=0x7f0b0189;
    public static int container_edit=0x7f0b018a;
    public static int container_evaluation_list=0x7f0b018b;
    public static int container_event=0x7f0b018c;
    public static int container_filter=0x7f0b018d;
    public static int container_fragment=0x7f0b018e;
    public static int container_fragment_downloaded=0x7f0b018f;
    public static int container_fragment_downloading=0x7f0b0190;
    public static int container_hall_of_fame=0x7f0b0191;
    public static int container_hours_done=0x7f0b0192;
    public static int container_icon=0x7f0b0193;
    public static int container_infos_formation_fragment=0x7f0b0194;
    public static int container_label=0x7f0b0195;
    public static int container_linkedin=0x7f0b0196;
    public static int container_loading=0x7f0b0197;
    public static int container_lock=0x7f0b0198;
    public static int container_mctivity_module=0x7f0b019a;
    public static int container_message_list=0x7f0b019b;
    public static int container_message_type=0x7f0b019c;
    public static int container_nb_participants=0x7f0b019d;
    public static int container_new_password=0x7f0b019e;
    public static int container_note=0x7f0b019f;
    public static int container_notif_date_icon=0x7f0b01a0;
    public static int container_object_message=0x7f0b01a1;
    public static int container_participate_btns=0x7f0b01a2;
    public static int container_prepost=0x7f0b01a3;
    public static int container_rank=0x7f0b01a4;
    public static int container_rating=0x7f0b01a5;
    public static int container_recipient=0x7f0b01a6;
    public static int container_score=0x7f0b01a7;
    public static int container_scrollview=0x7f0b01a8;
    public static int container_search_bar=0x7f0b01a9;
    public static int container_search_place=0x7f0b01aa;
    public static int container_segmented_group=0x7f0b01ab;
    public static int container_sender=0x7f0b01ac;
    public static int container_tag_type=0x7f0b01ad;
    public static int container_tv_subscribe=0x7f0b01ae;
    public static int container_tv_subscription=0x7f0b01af;
    public static int container_visibility_forum_new_post=0x7f0b01b0;
    public static int container_warning_about_network=0x7f0b01b1;
    public static int container_workgroup_chart_fragment=0x7f0b01b2;
    public static int container_workgroup_members_fragment=0x7f0b01b3;
    public static int container_workgroup_wall_fragment=0x7f0b01b4;
    public static int content=0x7f0b01b5;
    public static int content_chooser=0x7f0b01b7;
    public static int content_layout=0x7f0b01b8;
    public static int contraint_layout_financer=0x7f0b01bb;
    public static int controls_audio_file=0x7f0b022f;
    public static int conversationDetailsFragment=0x7f0b01bc;
    public static int conversation_layout=0x7f0b01bd;
    public static int correspondant_name_text=0x7f0b01bf;
    public static int correspondants_text=0x7f0b01c0;
    public static int counter=0x7f0b01c2;
    public static int currentProgressTextView=0x7f0b01c4;
    public static int current_password_title=0x7f0b01c6;
    public static int current_password_validation_layout=0x7f0b01c7;
    public static int cv_forum_newpost_drawer_fragment=0x7f0b01cb;
    public static int cv_previous_selection_step=0x7f0b01cc;
    public static int cv_selection_assistance=0x7f0b01cd;
    public static int daily_hour_limit=0x7f0b01ce;
    public static int daily_hour_limit_title=0x7f0b01cf;
    public static int data_processing=0x7f0b01d1;
    public static int data_protection_button=0x7f0b01d2;
    public static int date_live=0x7f0b01d3;
    public static int delete_post=0x7f0b01d9;
    public static int deleted=0x7f0b01da;
    public static int description=0x7f0b01dd;
    public static int description_information=0x7f0b01de;
    public static int detail=0x7f0b01e4;
    public static int dialog_container=0x7f0b01e6;
    public static int dialog_content_resource=0x7f0b01e7;
    public static int discard_button=0x7f0b01ee;
    public static int displayPolicy=0x7f0b01f0;
    public static int divider=0x7f0b01f1;
    public static int divider1=0x7f0b01f2;
    public static int divider2=0x7f0b01f3;
    public static int divider3=0x7f0b01f4;
    public static int divider4=0x7f0b01f5;
    public static int divider_cgu=0x7f0b01f6;
    public static int divider_selfcare=0x7f0b01f7;
    public static int download=0x7f0b01f8;
    public static int dq_bt_cancel=0x7f0b01f9;
    public static int dq_bt_pause=0x7f0b01fa;
    public static int dq_bt_resume=0x7f0b01fb;
    public static int dq_empty_view=0x7f0b01fc;
    public static int dq_lv=0x7f0b01fd;
    public static int dq_tv_selection=0x7f0b01fe;
    public static int drawer_content=0x7f0b0207;
    public static int drawer_layout=0x7f0b0208;
    public static int dummy_button=0x7f0b020c;
    public static int ed_message_search=0x7f0b0211;
    public static int ed_profile_info_more_info_edition=0x7f0b0212;
    public static int ed_profile_info_pseudo_edition=0x7f0b0213;
    public static int edit_current_password=0x7f0b0214;
    public static int edit_layout=0x7f0b0215;
    public static int edit_new_password=0x7f0b0216;
    public static int edit_new_password_confirmation=0x7f0b0217;
    public static int edittext=0x7f0b0219;
    public static int elephorm_category_name=0x7f0b021d;
    public static int elephorm_category_recycler_view=0x7f0b021e;
    public static int elephorm_description=0x7f0b021f;
    public static int elephorm_item_grid_title=0x7f0b0220;
    public static int elephorm_main_layout=0x7f0b0221;
    public static int elephorm_progressBar=0x7f0b0222;
    public static int elephorm_sub_category_recycler_view=0x7f0b0223;
    public static int elephorm_title=0x7f0b0224;
    public static int elephorm_training_progress_bar=0x7f0b0225;
    public static int elephorm_trainings_recycler_view=0x7f0b0226;
    public static int elephorm_view_container=0x7f0b0227;
    public static int elephorm_view_progressBar=0x7f0b0228;
    public static int elephorm_view_recyclerview=0x7f0b0229;
    public static int elephorm_webview=0x7f0b022a;
    public static int email_error_icon=0x7f0b022b;
    public static int email_error_message=0x7f0b022c;
    public static int email_input_error=0x7f0b022d;
    public static int empty_contact_view=0x7f0b022e;
    public static int empty_view=0x7f0b0230;
    public static int end_barrier=0x7f0b0233;
    public static int environment_dropdown=0x7f0b0236;
    public static int error_link=0x7f0b0237;
    public static int error_link_layout=0x7f0b0238;
    public static int error_message_current_password=0x7f0b0239;
    public static int error_message_current_password_layout=0x7f0b023a;
    public static int error_message_new_password=0x7f0b023b;
    public static int error_message_new_password_confirmation=0x7f0b023c;
    public static int error_message_new_password_confirmation_layout=0x7f0b023d;
    public static int error_message_new_password_layout=0x7f0b023e;
    public static int error_view=0x7f0b023f;
    public static int et_activity_forum_new_question_content=0x7f0b0240;
    public static int et_activity_new_post_wall_content=0x7f0b0241;
    public static int et_forum_new_question_title=0x7f0b0242;
    public static int et_new_conversation_content=0x7f0b0243;
    public static int et_new_conversation_object=0x7f0b0244;
    public static int et_new_conversation_receiver=0x7f0b0245;
    public static int et_reply_comment_content=0x7f0b0246;
    public static int evaluation_detailed_fragment_arrow1=0x7f0b0247;
    public static int evaluation_detailed_fragment_arrow2=0x7f0b0248;
    public static int evaluation_detailed_fragment_date=0x7f0b0249;
    public static int evaluation_detailed_fragment_date_correction=0x7f0b024a;
    public static int evaluation_detailed_fragment_ic1=0x7f0b024b;
    public static int evaluation_detailed_fragment_ic2=0x7f0b024c;
    public static int evaluation_detailed_fragment_ic3=0x7f0b024d;
    public static int evaluation_detailed_fragment_ic4=0x7f0b024e;
    public static int evaluation_detailed_fragment_ic8=0x7f0b024f;
    public static int evaluation_detailed_fragment_ic_middle=0x7f0b0250;
    public static int evaluation_detailed_fragment_ref=0x7f0b0251;
    public static int evaluation_detailed_fragment_sended_date=0x7f0b0252;
    public static int evaluation_detailed_fragment_suivi=0x7f0b0253;
    public static int evaluation_detailed_fragment_title=0x7f0b0254;
    public static int evaluation_detailed_frament=0x7f0b0255;
    public static int event_map=0x7f0b0257;
    public static int event_search_bar=0x7f0b0258;
    public static int exam_certificate_card=0x7f0b0259;
    public static int exam_certificate_textview=0x7f0b025a;
    public static int expandable_category_list=0x7f0b025d;
    public static int expected_progress_textView=0x7f0b025f;
    public static int fab=0x7f0b0260;
    public static int fab_drawer=0x7f0b0261;
    public static int faq_layout=0x7f0b0263;
    public static int faq_separator=0x7f0b0264;
    public static int fbButton=0x7f0b0265;
    public static int file_name=0x7f0b0266;
    public static int filter_layout=0x7f0b026b;
    public static int filter_live=0x7f0b026c;
    public static int filter_my_fav=0x7f0b026d;
    public static int filter_my_messages=0x7f0b026e;
    public static int filter_new=0x7f0b026f;
    public static int filter_now=0x7f0b0270;
    public static int filter_pop=0x7f0b0271;
    public static int filter_radio_group=0x7f0b0272;
    public static int filter_title=0x7f0b0273;
    public static int filter_view_visibility=0x7f0b0275;
    public static int financerDetailsTextView=0x7f0b0276;
    public static int financerTitleTextView=0x7f0b0277;
    public static int financer_rules_details=0x7f0b0278;
    public static int fl_add_contact=0x7f0b027f;
    public static int fl_separator=0x7f0b0280;
    public static int fl_tv_new_post=0x7f0b0281;
    public static int floatingButton=0x7f0b0284;
    public static int footer_layout=0x7f0b0286;
    public static int footer_selfcare=0x7f0b0287;
    public static int forgot_password_button=0x7f0b0289;
    public static int forgotten_password_button=0x7f0b028a;
    public static int forgotten_password_button_back=0x7f0b028b;
    public static int forgotten_password_error_icon=0x7f0b028c;
    public static int forgotten_password_error_message=0x7f0b028d;
    public static int forgotten_password_input=0x7f0b028e;
    public static int forgotten_password_input_error=0x7f0b028f;
    public static int forgotten_password_title=0x7f0b0290;
    public static int formationDetailsTextView=0x7f0b0291;
    public static int formationTitleTextView=0x7f0b0292;
    public static int formation_container=0x7f0b0293;
    public static int forum_filter_by_accepted_all=0x7f0b0294;
    public static int forum_filter_by_accepted_group=0x7f0b0295;
    public static int forum_filter_by_accepted_no=0x7f0b0296;
    public static int forum_filter_by_accepted_yes=0x7f0b0297;
    public static int forum_filter_by_category_spinner=0x7f0b0298;
    public static int forum_filter_by_certified_all=0x7f0b0299;
    public static int forum_filter_by_certified_group=0x7f0b029a;
    public static int forum_filter_by_certified_no=0x7f0b029b;
    public static int forum_filter_by_certified_yes=0x7f0b029c;
    public static int forum_filter_by_matiere=0x7f0b029d;
    public static int forum_filter_by_module=0x7f0b029e;
    public static int forum_filter_by_parcours=0x7f0b029f;
    public static int forum_filter_by_tag=0x7f0b02a0;
    public static int forum_filter_container_filter_tabs=0x7f0b02a1;
    public static int forum_search_item=0x7f0b02a2;
    public static int fragment_container=0x7f0b02a3;
    public static int frameLayout=0x7f0b02a5;
    public static int frameLayout_bottom=0x7f0b02a6;
    public static int frameLayout_no_network=0x7f0b02a7;
    public static int frame_container=0x7f0b02a8;
    public static int frame_separator=0x7f0b02a9;
    public static int framelayout_separator=0x7f0b02aa;
    public static int fullscreen_content_controls=0x7f0b02ac;
    public static int general_forum_cardView=0x7f0b02ae;
    public static int general_forum_clickable_view=0x7f0b02af;
    public static int general_middle_separator=0x7f0b02b0;
    public static int get_more_help=0x7f0b02b1;
    public static int ggButton=0x7f0b02b2;
    public static int global_exam_progressbar=0x7f0b02b6;
    public static int go_backward=0x7f0b02b7;
    public static int go_forward=0x7f0b02b8;
    public static int guideline=0x7f0b02bf;
    public static int handicap_icon=0x7f0b02c0;
    public static int header=0x7f0b02c1;
    public static int header_answer_button=0x7f0b02c2;
    public static int header_background_icon=0x7f0b02c3;
    public static int header_expand_icon=0x7f0b02c4;
    public static int header_for_drawer=0x7f0b02c5;
    public static int header_icon=0x7f0b02c6;
    public static int header_linear=0x7f0b02c7;
    public static int header_selfcare=0x7f0b02c8;
    public static int header_title=0x7f0b02c9;
    public static int header_top_layout=0x7f0b02ca;
    public static int help_button=0x7f0b02cb;
    public static int hint=0x7f0b02ce;
    public static int home_fragment=0x7f0b02d1;
    public static int horizontal_scroll_view_container_attachments=0x7f0b02d5;
    public static int horizontal_sv_wall_new_post_attached_documents=0x7f0b02d6;
    public static int hv_new_conversation_attached_documents_container=0x7f0b02d7;
    public static int ic_ac1=0x7f0b02d9;
    public static int ic_ac2=0x7f0b02da;
    public static int ic_ac4=0x7f0b02db;
    public static int ic_difficulty=0x7f0b02dc;
    public static int ic_duration=0x7f0b02dd;
    public static int ic_satisfaction=0x7f0b02de;
    public static int ic_score=0x7f0b02df;
    public static int ic_type_assistance=0x7f0b02e0;
    public static int icon=0x7f0b02e1;
    public static int icon_current_password=0x7f0b02e2;
    public static int icon_error_link=0x7f0b02e3;
    public static int icon_new_password=0x7f0b02e5;
    public static int icon_new_password_confirmation=0x7f0b02e6;
    public static int icon_profile_menu=0x7f0b02e8;
    public static int icon_upload_cloud=0x7f0b02e9;
    public static int icon_view=0x7f0b02ea;
    public static int icons=0x7f0b02eb;
    public static int id_toolbar_container=0x7f0b02ec;
    public static int identity_infos=0x7f0b02ed;
    public static int im_fragment_message_item_photo_left=0x7f0b02f1;
    public static int im_fragment_message_item_photo_right=0x7f0b02f2;
    public static int imageView=0x7f0b02f4;
    public static int imageView2=0x7f0b02f5;
    public static int imageView3=0x7f0b02f6;
    public static int image_file=0x7f0b02f7;
    public static int image_layout=0x7f0b02f8;
    public static int image_time=0x7f0b02f9;
    public static int image_training=0x7f0b02fa;
    public static int image_trophy=0x7f0b02fb;
    public static int imageview=0x7f0b02fc;
    public static int img_faq=0x7f0b02fd;
    public static int img_phone_answer=0x7f0b02fe;
    public static int impersonateEmail=0x7f0b0300;
    public static int impersonate_field=0x7f0b0301;
    public static int impersonate_field_input=0x7f0b0302;
    public static int include=0x7f0b0303;
    public static int include_bottom=0x7f0b0304;
    public static int info_block=0x7f0b0307;
    public static int info_logo=0x7f0b0308;
    public static int info_main_text=0x7f0b0309;
    public static int info_sub_text=0x7f0b030a;
    public static int information_icons_layout=0x7f0b030b;
    public static int infos_formation_fragment=0x7f0b030c;
    public static int infos_user=0x7f0b030d;
    public static int ir_ok_button=0x7f0b0311;
    public static int ir_switch=0x7f0b0312;
    public static int ir_text_for_switch_tv=0x7f0b0313;
    public static int ir_webview=0x7f0b0314;
    public static int italic_button=0x7f0b0316;
    public static int item_live_description=0x7f0b0317;
    public static int iv_actions_menu=0x7f0b0319;
    public static int iv_add_audio=0x7f0b031a;
    public static int iv_add_contact=0x7f0b031b;
    public static int iv_add_file=0x7f0b031c;
    public static int iv_add_photo=0x7f0b031d;
    public static int iv_add_text=0x7f0b031e;
    public static int iv_added_contact_chipgroup=0x7f0b031f;
    public static int iv_answers=0x7f0b0320;
    public static int iv_bar_header_section=0x7f0b0321;
    public static int iv_cell_adapter_question_answer_certified=0x7f0b0322;
    public static int iv_cell_adapter_question_answer_downvote=0x7f0b0323;
    public static int iv_cell_adapter_question_answer_favorite=0x7f0b0324;
    public static int iv_cell_adapter_question_answer_upvote=0x7f0b0325;
    public static int iv_cell_adapter_question_answer_validated=0x7f0b0326;
    public static int iv_cellule_adapter_evaluation_score=0x7f0b0327;
    public static int iv_cellule_adapter_evaluation_status=0x7f0b0328;
    public static int iv_circle_color=0x7f0b0329;
    public static int iv_close_contact_list=0x7f0b032a;
    public static int iv_color_progress=0x7f0b032b;
    public static int iv_connected_users=0x7f0b032c;
    public static int iv_container_pager=0x7f0b032d;
    public static int iv_delete_document=0x7f0b032e;
    public static int iv_description=0x7f0b032f;
    public static int iv_favorited=0x7f0b0330;
    public static int iv_forum_cetified=0x7f0b0331;
    public static int iv_forum_fav=0x7f0b0332;
    public static int iv_forum_filter_show_auto_complete_tv=0x7f0b0333;
    public static int iv_forum_validated=0x7f0b0334;
    public static int iv_full_screen=0x7f0b0335;
    public static int iv_ic_file_type=0x7f0b0336;
    public static int iv_ic_type_document=0x7f0b0337;
    public static int iv_item_conversation_color=0x7f0b0338;
    public static int iv_microphone=0x7f0b0339;
    public static int iv_module=0x7f0b033a;
    public static int iv_nb_fav=0x7f0b033b;
    public static int iv_nb_view=0x7f0b033c;
    public static int iv_notif=0x7f0b033d;
    public static int iv_notification_center_photo_user=0x7f0b033e;
    public static int iv_parallax=0x7f0b033f;
    public static int iv_photo_profil=0x7f0b0340;
    public static int iv_popup_profile_info_photo=0x7f0b0341;
    public static int iv_profil_info_about_me=0x7f0b0342;
    public static int iv_profile_avatar_layout=0x7f0b0343;
    public static int iv_profile_info_photo=0x7f0b0344;
    public static int iv_profile_info_photo_bk_edit_visibility=0x7f0b0345;
    public static int iv_profile_info_photo_edit_visibility=0x7f0b0346;
    public static int iv_remove_all_filters=0x7f0b0347;
    public static int iv_resource_delete=0x7f0b0348;
    public static int iv_send=0x7f0b0349;
    public static int iv_test_animation=0x7f0b034a;
    public static int iv_test_animation2=0x7f0b034b;
    public static int iv_thumbs=0x7f0b034c;
    public static int iv_type_doc=0x7f0b034d;
    public static int iv_viewed=0x7f0b034e;
    public static int iv_warning_about_network=0x7f0b034f;
    public static int iv_workgroup_nb_users=0x7f0b0350;
    public static int iv_workgroup_promoList=0x7f0b0351;
    public static int join_file=0x7f0b0352;
    public static int join_vocal=0x7f0b0353;
    public static int label=0x7f0b0356;
    public static int label_note=0x7f0b0357;
    public static int landContainer=0x7f0b0359;
    public static int landTabLayout=0x7f0b035a;
    public static int last_message_date=0x7f0b035b;
    public static int last_open_1=0x7f0b035c;
    public static int last_open_1_container=0x7f0b035d;
    public static int last_open_2=0x7f0b035e;
    public static int last_open_2_container=0x7f0b035f;
    public static int last_open_3=0x7f0b0360;
    public static int last_open_3_container=0x7f0b0361;
    public static int last_open_4=0x7f0b0362;
    public static int last_open_4_container=0x7f0b0363;
    public static int last_open_5=0x7f0b0364;
    public static int last_open_5_container=0x7f0b0365;
    public static int launch_button=0x7f0b0366;
    public static int layout=0x7f0b0367;
    public static int layout_date_picker=0x7f0b0368;
    public static int layout_edit_current_password=0x7f0b0369;
    public static int layout_edit_new_password=0x7f0b036a;
    public static int layout_edit_new_password_confirmation=0x7f0b036b;
    public static int layout_helper=0x7f0b036c;
    public static int layout_participate=0x7f0b036d;
    public static int layout_post_link_logo=0x7f0b036e;
    public static int layout_time=0x7f0b036f;
    public static int layout_unavailable_image=0x7f0b0370;
    public static int layout_unavailable_mask=0x7f0b0371;
    public static int left_drawable=0x7f0b0374;
    public static int level1_gif_button=0x7f0b0376;
    public static int level1_textView=0x7f0b0377;
    public static int level2_gif_button=0x7f0b0378;
    public static int level2_textView=0x7f0b0379;
    public static int level3_gif_button=0x7f0b037a;
    public static int level3_textView=0x7f0b037b;
    public static int level4_gif_button=0x7f0b037c;
    public static int level4_textView=0x7f0b037d;
    public static int link_acces_to_rules=0x7f0b0382;
    public static int link_faq=0x7f0b0383;
    public static int linkedin_edit=0x7f0b0384;
    public static int linkedin_title=0x7f0b0385;
    public static int list_box_handicap=0x7f0b0387;
    public static int list_box_temporary_timezone=0x7f0b0388;
    public static int list_box_timezone_state=0x7f0b0389;
    public static int list_workgroups=0x7f0b038b;
    public static int live_filter_by_matiere=0x7f0b038c;
    public static int live_filter_by_parcours=0x7f0b038d;
    public static int live_list=0x7f0b038e;
    public static int live_list_type=0x7f0b038f;
    public static int live_search_item=0x7f0b0390;
    public static int ll=0x7f0b0391;
    public static int ll_cellule_adapter_forum_comments_container=0x7f0b0392;
    public static int ll_cellule_adapter_question_answer_separator=0x7f0b0393;
    public static int ll_cellule_adapter_wall_post__content_container=0x7f0b0394;
    public static int ll_contact_list=0x7f0b0395;
    public static int ll_container=0x7f0b0396;
    public static int ll_container_attached_documents_post=0x7f0b0397;
    public static int ll_container_attached_documents_question_answer_forum=0x7f0b0398;
    public static int ll_container_attached_not_image_documents_comments_post=0x7f0b0399;
    public static int ll_container_login=0x7f0b039a;
    public static int ll_event_actions=0x7f0b039b;
    public static int ll_event_type=0x7f0b039c;
    public static int ll_forum_comment_upVote=0x7f0b039d;
    public static int ll_forum_new_question_container=0x7f0b039e;
    public static int ll_messagerie_new_message_container_attachments=0x7f0b039f;
    public static int ll_new_conversation_attached_documents_container=0x7f0b03a0;
    public static int ll_profil_info_formation=0x7f0b03a1;
    public static int ll_profile_edition_activity_field_name=0x7f0b03a2;
    public static int ll_profile_location=0x7f0b03a3;
    public static int ll_toggle_button=0x7f0b03a4;
    public static int ll_wall_new_post_attached_documents=0x7f0b03a5;
    public static int logInWithMail=0x7f0b03a6;
    public static int login_button_mail=0x7f0b03a7;
    public static int login_view_middle_center=0x7f0b03a8;
    public static int logo=0x7f0b03a9;
    public static int logo_background=0x7f0b03aa;
    public static int logo_block=0x7f0b03ab;
    public static int main=0x7f0b03ac;
    public static int main_clickable_view=0x7f0b03ad;
    public static int main_layout=0x7f0b03ae;
    public static int manage_button_layout=0x7f0b03af;
    public static int manage_layout=0x7f0b03b0;
    public static int mandatoryDurationTextView=0x7f0b03b1;
    public static int mandatory_current_password=0x7f0b03b2;
    public static int mandatory_new_password=0x7f0b03b3;
    public static int mandatorytextview_new_password_confirmation=0x7f0b03b4;
    public static int map_campus=0x7f0b03b5;
    public static int mapage=0x7f0b03b6;
    public static int matiere_progression=0x7f0b03cd;
    public static int member_count_textview=0x7f0b03cf;
    public static int member_text=0x7f0b03d0;
    public static int message=0x7f0b03d1;
    public static int message_button=0x7f0b03d2;
    public static int message_count=0x7f0b03d3;
    public static int message_list_user_list=0x7f0b03d4;
    public static int message_time_text=0x7f0b03d5;
    public static int messages_layout=0x7f0b03d6;
    public static int meta_duration=0x7f0b03d7;
    public static int mf_comment_coaching_title_tv=0x7f0b03d8;
    public static int mf_comment_editText=0x7f0b03d9;
    public static int mf_comment_reasons_title_tv=0x7f0b03da;
    public static int mf_comment_size_limit_tv=0x7f0b03db;
    public static int mf_comment_title_tv=0x7f0b03dc;
    public static int mf_comment_warning_message_tv=0x7f0b03dd;
    public static int mf_contact_by_Coach_no_radioButton=0x7f0b03de;
    public static int mf_contact_by_Coach_yes_radioButton=0x7f0b03df;
    public static int mf_contact_by_coach_radioGroup=0x7f0b03e0;
    public static int mf_contact_reasons_checkbox_layout=0x7f0b03e1;
    public static int mf_contact_reasons_layout=0x7f0b03e2;
    public static int mf_details=0x7f0b03e3;
    public static int mf_done_button=0x7f0b03e4;
    public static int mf_faq_textview=0x7f0b03e5;
    public static int mf_helper=0x7f0b03e6;
    public static int mf_into_ratingBar=0x7f0b03e7;
    public static int mf_ratingBar=0x7f0b03e8;
    public static int mf_rating_level=0x7f0b03e9;
    public static int mf_start=0x7f0b03ea;
    public static int mf_subtitle_textView=0x7f0b03eb;
    public static int mf_title_textView=0x7f0b03ec;
    public static int middle_separator=0x7f0b03ee;
    public static int month_picker=0x7f0b03f5;
    public static int monthlyform_pageview_component_navigator=0x7f0b03f7;
    public static int monthlyform_pageview_component_next_button=0x7f0b03f8;
    public static int monthlyform_pageview_component_previous_button=0x7f0b03f9;
    public static int monthlyform_pageview_component_send_button=0x7f0b03fa;
    public static int monthlyform_pageview_component_tabLayout=0x7f0b03fb;
    public static int monthlyform_pageview_component_viewpager2=0x7f0b03fc;
    public static int motDePasseOublie=0x7f0b03fd;
    public static int myCom=0x7f0b0417;
    public static int myNavHostFragment=0x7f0b0418;
    public static int nav_avatarPix=0x7f0b0419;
    public static int nav_userName=0x7f0b041c;
    public static int nav_user_firstname=0x7f0b041d;
    public static int nav_user_lastname=0x7f0b041e;
    public static int nav_user_promo=0x7f0b041f;
    public static int nav_view=0x7f0b0420;
    public static int nb_fav_layout=0x7f0b0428;
    public static int nb_fav_star_img=0x7f0b0429;
    public static int nb_participants=0x7f0b042a;
    public static int nb_questions_forum=0x7f0b042b;
    public static int new_password_confirmation_validation_layout=0x7f0b042f;
    public static int new_password_title=0x7f0b0430;
    public static int new_password_title_confirmation=0x7f0b0431;
    public static int new_password_validation_layout=0x7f0b0433;
    public static int new_reply_container=0x7f0b0434;
    public static int newpostbutton=0x7f0b0435;
    public static int next_button=0x7f0b0436;
    public static int next_live_1=0x7f0b0437;
    public static int next_live_2=0x7f0b0438;
    public static int next_live_3=0x7f0b0439;
    public static int next_live_4=0x7f0b043a;
    public static int next_live_5=0x7f0b043b;
    public static int no=0x7f0b043c;
    public static int no_answer_found=0x7f0b043f;
    public static int no_button=0x7f0b0441;
    public static int no_cours_open=0x7f0b0442;
    public static int no_item_textview=0x7f0b0443;
    public static int no_next_live_open=0x7f0b0444;
    public static int non_apprentice_details=0x7f0b0445;
    public static int none_conversation=0x7f0b0447;
    public static int notif_center_header_container_action_btn=0x7f0b044a;
    public static int notification_center_fragment_recyclerview=0x7f0b044c;
    public static int notifications_container=0x7f0b044f;
    public static int numberOfComments=0x7f0b0450;
    public static int numbers_button=0x7f0b0451;
    public static int ok_button=0x7f0b0453;
    public static int ok_workgroups=0x7f0b0454;
    public static int open_document=0x7f0b0457;
    public static int open_to_collaboration_tv=0x7f0b0458;
    public static int opening_hours_days=0x7f0b0459;
    public static int owner_event_pic=0x7f0b045d;
    public static int owner_live_name=0x7f0b045e;
    public static int owner_live_pic=0x7f0b045f;
    public static int pager=0x7f0b0461;
    public static int pb_matiere_progress=0x7f0b046a;
    public static int periodsTextView=0x7f0b046d;
    public static int phone_number_sra=0x7f0b046e;
    public static int photo_profil_cell_adapter_wall_comment_post=0x7f0b046f;
    public static int picker_month=0x7f0b0470;
    public static int picker_year=0x7f0b0471;
    public static int pickers=0x7f0b0472;
    public static int piechart=0x7f0b0473;
    public static int places_spinner=0x7f0b0475;
    public static int planning_event_container=0x7f0b0476;
    public static int playPause=0x7f0b0477;
    public static int playerFragment=0x7f0b0478;
    public static int policyCheckbox=0x7f0b0479;
    public static int policyLayout=0x7f0b047a;
    public static int policy_button=0x7f0b047b;
    public static int previous_button=0x7f0b047e;
    public static int primary_button=0x7f0b047f;
    public static int primary_items_layout=0x7f0b0480;
    public static int privacy_negative_button=0x7f0b0481;
    public static int privacy_positive_button=0x7f0b0482;
    public static int privacy_terms_content=0x7f0b0483;
    public static int privacy_terms_icon=0x7f0b0484;
    public static int privacy_terms_title=0x7f0b0485;
    public static int privacy_terms_webview=0x7f0b0486;
    public static int professional_experiences_container=0x7f0b0487;
    public static int profile_image_view=0x7f0b0488;
    public static int profile_photo=0x7f0b0489;
    public static int profile_picture=0x7f0b048a;
    public static int profile_user_card=0x7f0b048b;
    public static int progressBar=0x7f0b048c;
    public static int progressTitleTextView=0x7f0b048d;
    public static int progress_bar=0x7f0b048e;
    public static int progress_bar_pager=0x7f0b048f;
    public static int progression=0x7f0b0492;
    public static int promo_audience=0x7f0b0493;
    public static int promo_name=0x7f0b0494;
    public static int put_in_favorit=0x7f0b0495;
    public static int question_list_view=0x7f0b0496;
    public static int radarChart=0x7f0b0497;
    public static int radio_name=0x7f0b0499;
    public static int radio_object=0x7f0b049a;
    public static int rate_text=0x7f0b049b;
    public static int rating=0x7f0b049c;
    public static int rating_bottom_dialog_bottom_negative_button=0x7f0b049d;
    public static int rating_bottom_dialog_bottom_positive_button=0x7f0b049e;
    public static int rating_bottom_dialog_bottom_rl=0x7f0b049f;
    public static int rating_bottom_dialog_bottom_text_no_rating_tv=0x7f0b04a0;
    public static int rating_bottom_dialog_image=0x7f0b04a1;
    public static int rating_bottom_dialog_middle_no_rating_rl=0x7f0b04a2;
    public static int rating_bottom_dialog_middle_rl=0x7f0b04a3;
    public static int rating_bottom_dialog_sub_title=0x7f0b04a4;
    public static int rating_bottom_dialog_text_bottom=0x7f0b04a5;
    public static int rating_bottom_dialog_text_middle=0x7f0b04a6;
    public static int rating_bottom_dialog_text_top=0x7f0b04a7;
    public static int rating_bottom_dialog_title=0x7f0b04a8;
    public static int rating_bottom_dialog_top_rl=0x7f0b04a9;
    public static int rating_bottom_dialog_top_text_no_rating_tv=0x7f0b04aa;
    public static int rating_comment_editText=0x7f0b04ab;
    public static int rating_comment_imageview=0x7f0b04ac;
    public static int rating_comment_layout=0x7f0b04ad;
    public static int rating_comment_subtitle=0x7f0b04ae;
    public static int rating_comment_text_title=0x7f0b04af;
    public static int rating_comment_title=0x7f0b04b0;
    public static int rating_duration_help_tv=0x7f0b04b1;
    public static int rating_duration_hours_tv=0x7f0b04b2;
    public static int rating_duration_minutes_tv=0x7f0b04b3;
    public static int rating_duration_slider=0x7f0b04b4;
    public static int rating_duration_slider_help_tv=0x7f0b04b5;
    public static int rating_duration_timePicker=0x7f0b04b6;
    public static int rating_duration_title_textview=0x7f0b04b7;
    public static int rating_gif_layout=0x7f0b04b8;
    public static int rating_pageview_component_done_button=0x7f0b04b9;
    public static int rating_pageview_component_navigator=0x7f0b04ba;
    public static int rating_pageview_component_next_button=0x7f0b04bb;
    public static int rating_pageview_component_previous_button=0x7f0b04bc;
    public static int rating_pageview_component_tabLayout=0x7f0b04bd;
    public static int rating_pageview_component_viewpager2=0x7f0b04be;
    public static int rc_date_derniere_synchro_label=0x7f0b04c0;
    public static int rc_date_derniere_synchro_value=0x7f0b04c1;
    public static int rc_synchro_temps_connexion_button=0x7f0b04c2;
    public static int rc_temps_connexion_details=0x7f0b04c3;
    public static int rc_temps_connexion_label=0x7f0b04c4;
    public static int rc_temps_connexion_value=0x7f0b04c5;
    public static int rc_temps_non_synchro_label=0x7f0b04c6;
    public static int rc_temps_non_synchro_value=0x7f0b04c7;
    public static int reader_training=0x7f0b04c8;
    public static int recipient_label=0x7f0b04c9;
    public static int recyclerViewMenu=0x7f0b04cb;
    public static int recycler_attached_documents_comment_post_bot=0x7f0b04cc;
    public static int recycler_attached_documents_comment_post_top=0x7f0b04cd;
    public static int recycler_attached_documents_post_bot=0x7f0b04ce;
    public static int recycler_attached_documents_post_top=0x7f0b04cf;
    public static int recycler_attached_files=0x7f0b04d0;
    public static int recycler_chapters=0x7f0b04d1;
    public static int recycler_elephorm=0x7f0b04d2;
    public static int recycler_evaluation=0x7f0b04d3;
    public static int recycler_msg=0x7f0b04d4;
    public static int recycler_participants=0x7f0b04d5;
    public static int recycler_view=0x7f0b04d6;
    public static int recycler_view_activity_forum_detail_comments_and_answer=0x7f0b04d7;
    public static int recycler_view_comments_wall=0x7f0b04d8;
    public static int recycler_view_connected_user=0x7f0b04d9;
    public static int recycler_view_conversations=0x7f0b04da;
    public static int recycler_view_forum_global=0x7f0b04db;
    public static int recycler_view_message=0x7f0b04dc;
    public static int recycler_view_modules=0x7f0b04dd;
    public static int recycler_view_parcours=0x7f0b04de;
    public static int recycler_view_prepost_tag_selection=0x7f0b04df;
    public static int recyclerview=0x7f0b04e0;
    public static int register_button=0x7f0b04e1;
    public static int relative_change_currently_on_timezone=0x7f0b04e2;
    public static int relative_handicap_proof=0x7f0b04e3;
    public static int relative_set_handicap=0x7f0b04e4;
    public static int relative_upload_cloud_handicap_proof=0x7f0b04e5;
    public static int remainingTimeLayout=0x7f0b04e6;
    public static int remainingTimeTextView=0x7f0b04e7;
    public static int remaining_days=0x7f0b04e8;
    public static int remaining_days_title=0x7f0b04e9;
    public static int remaining_title_time_textview=0x7f0b04ea;
    public static int remove_favorit=0x7f0b04eb;
    public static int remove_icon=0x7f0b04ed;
    public static int remove_myself_checkBox=0x7f0b04ee;
    public static int report_layout=0x7f0b04ef;
    public static int report_or_block_layout=0x7f0b04f0;
    public static int response_msg=0x7f0b04f1;
    public static int right_drawable=0x7f0b04f5;
    public static int right_view_container=0x7f0b04f8;
    public static int rl_app_bar=0x7f0b04f9;
    public static int rl_background=0x7f0b04fa;
    public static int rl_cellule_adapter_post_detailed_container=0x7f0b04fb;
    public static int rl_container_actions=0x7f0b04fc;
    public static int rl_container_recording=0x7f0b04fd;
    public static int rl_description=0x7f0b04fe;
    public static int rl_difficulty=0x7f0b04ff;
    public static int rl_favorited=0x7f0b0500;
    public static int rl_forum_post_list_fragment_filter_view_visibility=0x7f0b0501;
    public static int rl_login_container_edit=0x7f0b0502;
    public static int rl_mask_shadow=0x7f0b0503;
    public static int rl_message=0x7f0b0504;
    public static int rl_post_infos=0x7f0b0505;
    public static int rl_profile_loading_mask=0x7f0b0506;
    public static int rl_progressBar=0x7f0b0507;
    public static int rl_ressource=0x7f0b0508;
    public static int rl_segmented_group=0x7f0b0509;
    public static int rl_splash_container_movement=0x7f0b050a;
    public static int rl_toggle_progress=0x7f0b050b;
    public static int rl_video_activity=0x7f0b050c;
    public static int rl_video_view=0x7f0b050d;
    public static int role_text=0x7f0b050e;
    public static int root=0x7f0b050f;
    public static int rv_downloaded_documents_list_fragment=0x7f0b0512;
    public static int rv_evaluation_list_fragment=0x7f0b0513;
    public static int rv_fragment_wall=0x7f0b0514;
    public static int rv_planning_fragment=0x7f0b0515;
    public static int rv_workgroup_members=0x7f0b0516;
    public static int save_handicap=0x7f0b0518;
    public static int save_temporary_timezone=0x7f0b051b;
    public static int school_certificate_card=0x7f0b051e;
    public static int school_certificate_textview=0x7f0b051f;
    public static int score=0x7f0b0520;
    public static int scroll_container_filter=0x7f0b0526;
    public static int scroll_view=0x7f0b0527;
    public static int scrollview=0x7f0b0529;
    public static int search_button=0x7f0b052c;
    public static int search_field=0x7f0b052f;
    public static int search_place_button=0x7f0b0532;
    public static int secondary_items_layout=0x7f0b0536;
    public static int section_parcours_info=0x7f0b0537;
    public static int section_parcours_title=0x7f0b0538;
    public static int section_title=0x7f0b0539;
    public static int see_in_directory_tv=0x7f0b053a;
    public static int see_in_ranking_tv=0x7f0b053b;
    public static int seekBar=0x7f0b053c;
    public static int segmented_group=0x7f0b053d;
    public static int segmented_group_formateur=0x7f0b053e;
    public static int select_environment=0x7f0b0540;
    public static int selectable_env_container=0x7f0b0541;
    public static int selected_conversation=0x7f0b0543;
    public static int selected_image_view=0x7f0b0544;
    public static int selfcare_container=0x7f0b0546;
    public static int sendInfos=0x7f0b0547;
    public static int sendMyCom=0x7f0b0548;
    public static int send_audio=0x7f0b0549;
    public static int send_button=0x7f0b054a;
    public static int send_to_workgroup_layout=0x7f0b054b;
    public static int sender_label=0x7f0b054c;
    public static int sender_username=0x7f0b054d;
    public static int sending_view=0x7f0b054e;
    public static int sep_1=0x7f0b054f;
    public static int sep_2=0x7f0b0550;
    public static int separator=0x7f0b0551;
    public static int separator_line=0x7f0b0552;
    public static int separator_more_help=0x7f0b0553;
    public static int separator_no_answer=0x7f0b0554;
    public static int separator_player=0x7f0b0555;
    public static int separator_spinner=0x7f0b0556;
    public static int sg_day=0x7f0b0557;
    public static int sg_month=0x7f0b0558;
    public static int sg_week=0x7f0b0559;
    public static int sign_in_button=0x7f0b0560;
    public static int sinceDate=0x7f0b0562;
    public static int sinceDate_post=0x7f0b0563;
    public static int situation_container=0x7f0b0564;
    public static int slider_available_space=0x7f0b0568;
    public static int sort_button=0x7f0b056d;
    public static int space=0x7f0b056f;
    public static int space2=0x7f0b0570;
    public static int spinner_categories=0x7f0b0573;
    public static int spinner_category_prepost_forum=0x7f0b0574;
    public static int spinner_parcours=0x7f0b0575;
    public static int star_layout=0x7f0b0581;
    public static int start_barrier=0x7f0b0586;
    public static int start_recording=0x7f0b0587;
    public static int status_assiduity=0x7f0b058a;
    public static int status_dropdown=0x7f0b058b;
    public static int status_open=0x7f0b058c;
    public static int step_view=0x7f0b058d;
    public static int studi_logo=0x7f0b0590;
    public static int subject_divider=0x7f0b0591;
    public static int subject_layout=0x7f0b0592;
    public static int subject_text=0x7f0b0593;
    public static int subscriptionWithMail=0x7f0b0596;
    public static int subtext=0x7f0b0597;
    public static int subtitle_view=0x7f0b0598;
    public static int swipe_contact_container=0x7f0b059a;
    public static int swipe_container=0x7f0b059b;
    public static int swipe_container_wall=0x7f0b059c;
    public static int swipe_refresh_forum=0x7f0b059d;
    public static int switch_change_currently_on_timezone=0x7f0b059e;
    public static int switch_change_handicap=0x7f0b059f;
    public static int switch_classement=0x7f0b05a0;
    public static int switch_classement_layout=0x7f0b05a1;
    public static int switch_collab=0x7f0b05a2;
    public static int switch_collab_layout=0x7f0b05a3;
    public static int switch_learner_directory=0x7f0b05a4;
    public static int switch_learner_directory_layout=0x7f0b05a5;
    public static int switch_workgroup_my_promo=0x7f0b05a6;
    public static int tabDots=0x7f0b05a7;
    public static int tabLayout=0x7f0b05a8;
    public static int tag_link_handicap_proof=0x7f0b05ae;
    public static int tag_text=0x7f0b05b4;
    public static int takePhoto=0x7f0b05b9;
    public static int target_view=0x7f0b05ba;
    public static int tb_doing=0x7f0b05bb;
    public static int tb_done=0x7f0b05bc;
    public static int tb_todo=0x7f0b05bd;
    public static int team_member_header=0x7f0b05be;
    public static int team_name=0x7f0b05bf;
    public static int team_recycler_view=0x7f0b05c0;
    public static int team_visio_button=0x7f0b05c1;
    public static int textView=0x7f0b05ce;
    public static int textView2=0x7f0b05cf;
    public static int textView3=0x7f0b05d0;
    public static int textView5=0x7f0b05d1;
    public static int textView_3=0x7f0b05d2;
    public static int text_address=0x7f0b05d3;
    public static int text_birth_date=0x7f0b05d4;
    public static int text_birth_place=0x7f0b05d5;
    public static int text_cellphone=0x7f0b05d6;
    public static int text_checkbox=0x7f0b05d7;
    public static int text_data=0x7f0b05d8;
    public static int text_email=0x7f0b05d9;
    public static int text_file=0x7f0b05da;
    public static int text_identity_name=0x7f0b05db;
    public static int text_info_data=0x7f0b05dc;
    public static int text_info_handicap=0x7f0b05dd;
    public static int text_info_timezone=0x7f0b05de;
    public static int text_nationality=0x7f0b05e2;
    public static int text_send_to_workgroup=0x7f0b05e3;
    public static int text_state=0x7f0b05e4;
    public static int text_temporary_timezone=0x7f0b05e5;
    public static int text_timezone=0x7f0b05e6;
    public static int text_title_address=0x7f0b05e7;
    public static int text_title_birth_date=0x7f0b05e8;
    public static int text_title_birth_place=0x7f0b05e9;
    public static int text_title_cellphone=0x7f0b05ea;
    public static int text_title_email=0x7f0b05eb;
    public static int text_title_handicap=0x7f0b05ec;
    public static int text_title_handicap_proof=0x7f0b05ed;
    public static int text_title_nationality=0x7f0b05ee;
    public static int text_title_state=0x7f0b05ef;
    public static int text_title_timezone=0x7f0b05f0;
    public static int text_title_timezone_state=0x7f0b05f1;
    public static int text_view=0x7f0b05f2;
    public static int til_userFirstname=0x7f0b05f9;
    public static int til_userLastname=0x7f0b05fa;
    public static int til_userMail=0x7f0b05fb;
    public static int til_userPass=0x7f0b05fc;
    public static int til_userPhone=0x7f0b05fd;
    public static int time_live=0x7f0b05ff;
    public static int timer=0x7f0b0600;
    public static int tips_matiere=0x7f0b0601;
    public static int tips_module=0x7f0b0602;
    public static int title=0x7f0b0603;
    public static int titlePosition=0x7f0b0605;
    public static int titleTextView=0x7f0b0606;
    public static int titleTotalConnexion=0x7f0b0607;
    public static int title_additional_data=0x7f0b0608;
    public static int title_apropos=0x7f0b0609;
    public static int title_assiduity=0x7f0b060a;
    public static int title_blog=0x7f0b060b;
    public static int title_cardView=0x7f0b060c;
    public static int title_card_contact_details=0x7f0b060d;
    public static int title_categories=0x7f0b060e;
    public static int title_category=0x7f0b060f;
    public static int title_change_currently_on_timezone=0x7f0b0610;
    public static int title_change_handicap=0x7f0b0611;
    public static int title_confirm=0x7f0b0612;
    public static int title_contact=0x7f0b0613;
    public static int title_container=0x7f0b0614;
    public static int title_event=0x7f0b0615;
    public static int title_expected_progress_textView=0x7f0b0616;
    public static int title_experiences=0x7f0b0617;
    public static int title_files=0x7f0b0618;
    public static int title_formations=0x7f0b0619;
    public static int title_hall_of_fame=0x7f0b061a;
    public static int title_identity=0x7f0b061b;
    public static int title_information=0x7f0b061c;
    public static int title_last_open=0x7f0b061d;
    public static int title_live=0x7f0b061e;
    public static int title_matiere_progress=0x7f0b061f;
    public static int title_menu=0x7f0b0620;
    public static int title_next_live=0x7f0b0621;
    public static int title_notifications=0x7f0b0622;
    public static int title_participate=0x7f0b0623;
    public static int title_period=0x7f0b0624;
    public static int title_personnal_data=0x7f0b0625;
    public static int title_promotion=0x7f0b0626;
    public static int title_radar_chart=0x7f0b0627;
    public static int title_seats=0x7f0b0628;
    public static int title_situations=0x7f0b0629;
    public static int title_team=0x7f0b062a;
    public static int title_team_select=0x7f0b062b;
    public static int title_text_view=0x7f0b062d;
    public static int title_training_textview=0x7f0b062e;
    public static int toast_container=0x7f0b062f;
    public static int toggle_handled=0x7f0b0631;
    public static int toolbar=0x7f0b0632;
    public static int toolbar_layout=0x7f0b0633;
    public static int top_divider=0x7f0b0636;
    public static int top_field=0x7f0b0637;
    public static int top_layout=0x7f0b0638;
    public static int training_certificate_card=0x7f0b063a;
    public static int training_certificate_textview=0x7f0b063b;
    public static int tvName=0x7f0b0644;
    public static int tvState=0x7f0b0645;
    public static int tv_Content=0x7f0b0646;
    public static int tv_activity_forum_tag=0x7f0b0647;
    public static int tv_activity_forum_tag_in_progress=0x7f0b0648;
    public static int tv_attached_audio_comment_layout=0x7f0b0833;
    public static int tv_attached_documents__question_answer_forum=0x7f0b064a;
    public static int tv_attached_files=0x7f0b064b;
    public static int tv_attendance=0x7f0b064c;
    public static int tv_available_date_parcours=0x7f0b064d;
    public static int tv_available_matiere=0x7f0b064e;
    public static int tv_begin_date=0x7f0b064f;
    public static int tv_cell_adapter_forum_category=0x7f0b0650;
    public static int tv_cell_adapter_forum_question_author=0x7f0b0651;
    public static int tv_cell_adapter_forum_question_content=0x7f0b0652;
    public static int tv_cell_adapter_forum_question_counter_answer=0x7f0b0653;
    public static int tv_cell_adapter_forum_question_date=0x7f0b0654;
    public static int tv_cell_adapter_forum_question_score=0x7f0b0655;
    public static int tv_cell_adapter_forum_question_title=0x7f0b0656;
    public static int tv_cell_adapter_forum_question_view_counter=0x7f0b0657;
    public static int tv_cell_adapter_question_answer_add_comment_action=0x7f0b0658;
    public static int tv_cell_adapter_question_answer_author_name=0x7f0b0659;
    public static int tv_cell_adapter_question_answer_commentBody=0x7f0b065a;
    public static int tv_cell_adapter_question_answer_date=0x7f0b065b;
    public static int tv_cell_adapter_question_answer_rating=0x7f0b065c;
    public static int tv_cell_adapter_question_answer_title=0x7f0b065d;
    public static int tv_cell_completion_contact=0x7f0b065e;
    public static int tv_cellule_adapter_downloaded_doc_name=0x7f0b065f;
    public static int tv_cellule_adapter_downloaded_doc_size=0x7f0b0660;
    public static int tv_cellule_adapter_evaluation_date_access=0x7f0b0661;
    public static int tv_cellule_adapter_evaluation_title=0x7f0b0662;
    public static int tv_cellule_adapter_question_answer_separator=0x7f0b0663;
    public static int tv_chrono=0x7f0b0664;
    public static int tv_completion_percent=0x7f0b0665;
    public static int tv_currentTime=0x7f0b0666;
    public static int tv_current_filter=0x7f0b0667;
    public static int tv_currently_loading=0x7f0b0668;
    public static int tv_date=0x7f0b0669;
    public static int tv_desc=0x7f0b066a;
    public static int tv_difficulty=0x7f0b066b;
    public static int tv_dl_manager_available_space=0x7f0b066c;
    public static int tv_duration=0x7f0b066d;
    public static int tv_edit_profile=0x7f0b066e;
    public static int tv_end_date=0x7f0b066f;
    public static int tv_evaluation_detailed_fragment_note=0x7f0b0670;
    public static int tv_evaluation_detailed_title=0x7f0b0671;
    public static int tv_event_date_begin=0x7f0b0672;
    public static int tv_event_date_end=0x7f0b0673;
    public static int tv_event_description=0x7f0b0674;
    public static int tv_event_owner=0x7f0b0675;
    public static int tv_event_title=0x7f0b0676;
    public static int tv_faq=0x7f0b0677;
    public static int tv_forum_answer_action=0x7f0b0678;
    public static int tv_forum_filter_tags=0x7f0b0679;
    public static int tv_item_conversation_author=0x7f0b067a;
    public static int tv_item_conversation_date=0x7f0b067b;
    public static int tv_item_conversation_subject=0x7f0b067c;
    public static int tv_label_trier_par=0x7f0b067d;
    public static int tv_matiere_name=0x7f0b067e;
    public static int tv_matiere_progress_value=0x7f0b067f;
    public static int tv_member_type=0x7f0b0680;
    public static int tv_message_list=0x7f0b0681;
    public static int tv_module_date=0x7f0b0682;
    public static int tv_module_name=0x7f0b0683;
    public static int tv_name=0x7f0b0684;
    public static int tv_nb_fav=0x7f0b0685;
    public static int tv_nb_notif=0x7f0b0686;
    public static int tv_no_answer_found=0x7f0b0687;
    public static int tv_notif_new_post=0x7f0b0688;
    public static int tv_notification_center_date=0x7f0b0689;
    public static int tv_notification_center_icon=0x7f0b068a;
    public static int tv_number_modules=0x7f0b068b;
    public static int tv_number_themes=0x7f0b068c;
    public static int tv_popup_profile_info_firstname=0x7f0b068d;
    public static int tv_popup_profile_info_parcours=0x7f0b068e;
    public static int tv_profil_formation_parcours=0x7f0b068f;
    public static int tv_profil_formation_promo=0x7f0b0690;
    public static int tv_profile_age=0x7f0b0691;
    public static int tv_profile_info_city=0x7f0b0692;
    public static int tv_profile_info_country=0x7f0b0693;
    public static int tv_profile_info_phone=0x7f0b0694;
    public static int tv_profile_info_pseudo=0x7f0b0695;
    public static int tv_progress=0x7f0b0696;
    public static int tv_progression_selection=0x7f0b0697;
    public static int tv_pseudo_profil=0x7f0b0698;
    public static int tv_recomended=0x7f0b0699;
    public static int tv_resource_download_status=0x7f0b069a;
    public static int tv_resource_title=0x7f0b069b;
    public static int tv_resource_type=0x7f0b069c;
    public static int tv_ressources_header=0x7f0b069d;
    public static int tv_satisfaction=0x7f0b069e;
    public static int tv_score=0x7f0b069f;
    public static int tv_seats=0x7f0b06a0;
    public static int tv_selection_assistance=0x7f0b06a1;
    public static int tv_subscribe_label=0x7f0b06a2;
    public static int tv_subscription=0x7f0b06a3;
    public static int tv_tag_name=0x7f0b06a4;
    public static int tv_tags_forum=0x7f0b06a5;
    public static int tv_theme_objectifs=0x7f0b06a6;
    public static int tv_theme_title=0x7f0b06a7;
    public static int tv_title=0x7f0b06a8;
    public static int tv_title_description_contact_pb_technique=0x7f0b06a9;
    public static int tv_title_header_section_workgroup_member=0x7f0b06aa;
    public static int tv_title_matiere=0x7f0b06ab;
    public static int tv_total_duration_modules=0x7f0b06ac;
    public static int tv_userName=0x7f0b06ad;
    public static int tv_users_list=0x7f0b06ae;
    public static int tv_video_view=0x7f0b06af;
    public static int tv_viewed=0x7f0b06b0;
    public static int tv_wall_post_content=0x7f0b06b1;
    public static int tv_wall_post_link=0x7f0b06b2;
    public static int tv_warning_about_network=0x7f0b06b3;
    public static int tv_webview_fragment_loading=0x7f0b06b4;
    public static int tv_workgroup_nb_users=0x7f0b06b5;
    public static int tv_workgroup_promoList=0x7f0b06b6;
    public static int twitterButton=0x7f0b06b7;
    public static int type_live=0x7f0b06b8;
    public static int type_title=0x7f0b06b9;
    public static int underline_linkedin=0x7f0b06bb;
    public static int underlined_button=0x7f0b06bc;
    public static int undo_button=0x7f0b06bd;
    public static int url_linkedin=0x7f0b06c1;
    public static int userFirstname=0x7f0b06c3;
    public static int userLastname=0x7f0b06c4;
    public static int userMail=0x7f0b06c5;
    public static int userPass=0x7f0b06c6;
    public static int userPhone=0x7f0b06c7;
    public static int userProfileBanner=0x7f0b06c8;
    public static int userProfileCard=0x7f0b06c9;
    public static int user_formation=0x7f0b06ca;
    public static int user_name=0x7f0b06cb;
    public static int value_progress_bar=0x7f0b06cc;
    public static int video_view=0x7f0b06cf;
    public static int view=0x7f0b06d0;
    public static int viewKonfetti=0x7f0b06d1;
    public static int view_pager_2=0x7f0b06d3;
    public static int view_pdf=0x7f0b06d4;
    public static int viewpager=0x7f0b06d9;
    public static int webView=0x7f0b06dc;
    public static int webViewSection=0x7f0b06dd;
    public static int web_content_reader_include=0x7f0b06de;
    public static int weekly_hour_limit=0x7f0b06df;
    public static int weekly_hour_limit_title=0x7f0b06e0;
    public static int whyToSubscribe=0x7f0b06e2;
    public static int workgroup_search_member=0x7f0b06e6;
    public static int wv_global_exam=0x7f0b06eb;
    public static int wv_web_reader_fragment=0x7f0b06ec;
    public static int year_picker=0x7f0b06ef;
    public static int yes=0x7f0b06f0;
    public static int yes_button=0x7f0b06f1;
    public static int base_view=0x7f0b00d2;
    public static int delete_button=0x7f0b01ed;
    public static int download_button=0x7f0b0218;
    public static int filter_button=0x7f0b02be;
    public static int flag_badge=0x7f0b02d4;
    public static int icon_tag=0x7f0b03bc;
    public static int info_layout=0x7f0b03c5;
    public static int language_selection_button=0x7f0b03ef;
    public static int left=0x7f0b03f1;
    public static int left_one=0x7f0b03f3;
    public static int link=0x7f0b0401;
    public static int loading_layout=0x7f0b0404;
    public static int notification_indicator=0x7f0b052a;
    public static int right=0x7f0b057b;
    public static int right_one=0x7f0b057e;
    public static int search_background=0x7f0b05aa;
    public static int spinner_container=0x7f0b05f5;
    public static int spinner_custom=0x7f0b05f6;
    public static int title_tag=0x7f0b0704;
  }

   public static final class string {
        public static int page_rating_navigator_send = 2132083970;
        public static int page_rating_satisfaction_level1 = 2132083971;
        public static int page_rating_satisfaction_level2 = 2132083972;
        public static int page_rating_satisfaction_level3 = 2132083973;
        public static int page_rating_satisfaction_level4 = 2132083974;
        public static int page_rating_satisfaction_title = 2132083975;
        public static int par_categorie = 2132083976;
        public static int par_matiere = 2132083977;
        public static int par_tags = 2132083978;
        public static int parcours_button_title = 2132083979;
        public static int parcours_message = 2132083980;
        public static int parcours_title = 2132083981;
        public static int participants = 2132083982;
        public static int past_event = 2132083984;
        public static int pause = 2132083989;
        public static int pedagogie_title = 2132083990;
        public static int percentage = 2132083991;
        public static int personnal_data_update_info_message = 2132083992;
        public static int personnal_data_yours_datas_not_update = 2132083993;
        public static int peu_importe = 2132083994;
        public static int peut_etre = 2132083995;
        public static int pinned = 2132083996;
        public static int planning_module_available_date_infos = 2132083997;
        public static int planning_module_unavailable = 2132083998;
        public static int playstore_url_app = 2132084000;
        public static int please_wait = 2132084001;
        public static int populaire = 2132084002;
        public static int poser_votre_question = 2132084003;
        public static int pourquoi_creer_un_compte = 2132084004;
        public static int pourquoi_créer_un_compte = 2132084005;
        public static int premier_pas_ = 2132084006;
        public static int premier_pas_sub_menu = 2132084007;
        public static int premiers_pas = 2132084008;
        public static int prenom = 2132084009;
        public static int profile_about_bio_incorrect_linkedin_url = 2132084010;
        public static int profile_about_bio_linkedin_placeholder = 2132084011;
        public static int profile_about_bio_linkedin_placeholder_your_profile = 2132084012;
        public static int profile_about_bio_me = 2132084013;
        public static int profile_about_bio_me_placeholder = 2132084014;
        public static int profile_about_bio_modify_profile_title = 2132084015;
        public static int profile_about_confirmation_new_password_placeholder = 2132084016;
        public static int profile_about_confirmation_new_password_title = 2132084017;
        public static int profile_about_current_password_placeholder = 2132084018;
        public static int profile_about_current_password_title = 2132084019;
        public static int profile_about_linkedin_not_specified = 2132084020;
        public static int profile_about_menu_title = 2132084021;
        public static int profile_about_modify_password = 2132084022;
        public static int profile_about_new_password_placeholder = 2132084023;
        public static int profile_about_new_password_title = 2132084024;
        public static int profile_about_open_to_collaboration = 2132084025;
        public static int profile_about_see_in_directory = 2132084026;
        public static int profile_about_see_in_ranking = 2132084027;
        public static int profile_about_see_your_linkedin_profile = 2132084028;
        public static int profile_about_your_linkedin = 2132084029;
        public static int profile_additional_data_activity_area = 2132084030;
        public static int profile_additional_data_additional_data = 2132084031;
        public static int profile_additional_data_begin_date = 2132084032;
        public static int profile_additional_data_company = 2132084033;
        public static int profile_additional_data_current_situation = 2132084034;
        public static int profile_additional_data_end_date = 2132084035;
        public static int profile_additional_data_highest_degree_title = 2132084036;
        public static int profile_additional_data_job_title = 2132084037;
        public static int profile_additional_data_level_studies = 2132084038;
        public static int profile_additional_data_menu_title = 2132084039;
        public static int profile_additional_data_professional_experience = 2132084040;
        public static int profile_additional_data_professional_situation = 2132084041;
        public static int profile_additional_data_select_begin_date = 2132084042;
        public static int profile_additional_data_select_end_date = 2132084043;
        public static int profile_additional_data_situation = 2132084044;
        public static int profile_additional_data_tenure = 2132084045;
        public static int profile_additional_data_title_last_training_course_completed = 2132084046;
        public static int profile_additional_data_year_of_graduation = 2132084047;
        public static int profile_additional_data_your_situation = 2132084048;
        public static int profile_additional_data_yours_experiences = 2132084049;
        public static int profile_assiduity_infos_platform = 2132084050;
        public static int profile_assiduity_last_connection = 2132084051;
        public static int profile_assiduity_menu_title = 2132084052;
        public static int profile_assiduity_total_connection_time = 2132084053;
        public static int profile_assiduity_warning_time_displayed = 2132084054;
        public static int profile_common_personnal_data_text = 2132084055;
        public static int profile_common_update_yours_datas = 2132084056;
        public static int profile_download_download_file_success = 2132084057;
        public static int profile_download_file_choose_language = 2132084058;
        public static int profile_download_file_english_version = 2132084059;
        public static int profile_download_file_exam_certificate = 2132084060;
        public static int profile_download_file_files_title = 2132084061;
        public static int profile_download_file_french_version = 2132084062;
        public static int profile_download_file_menu_title = 2132084063;
        public static int profile_download_file_none_file_available = 2132084064;
        public static int profile_download_file_school_certificate = 2132084065;
        public static int profile_download_file_training_certificate = 2132084066;
        public static int profile_download_open_file = 2132084067;
        public static int profile_formations_class = 2132084068;
        public static int profile_formations_formation_title = 2132084069;
        public static int profile_formations_inscription_date = 2132084070;
        public static int profile_formations_menu_title = 2132084071;
        public static int profile_notifications_answer_on_forum = 2132084072;
        public static int profile_notifications_beginning_of_live = 2132084073;
        public static int profile_notifications_comment_on_forum = 2132084074;
        public static int profile_notifications_copy_submitted_currently_being_processed = 2132084075;
        public static int profile_notifications_copy_submitted_for_correction = 2132084076;
        public static int profile_notifications_corrected_evaluation = 2132084077;
        public static int profile_notifications_evaluations = 2132084078;
        public static int profile_notifications_forum_title = 2132084079;
        public static int profile_notifications_like_on_comment = 2132084080;
        public static int profile_notifications_like_on_post = 2132084081;
        public static int profile_notifications_lives_titles = 2132084082;
        public static int profile_notifications_menu_title = 2132084083;
        public static int profile_notifications_message_received = 2132084084;
        public static int profile_notifications_message_title = 2132084085;
        public static int profile_notifications_new_comment_on_post = 2132084086;
        public static int profile_notifications_new_post = 2132084087;
        public static int profile_notifications_new_post_on_forum = 2132084088;
        public static int profile_notifications_oral_reserved = 2132084089;
        public static int profile_notifications_orals_title = 2132084090;
        public static int profile_notifications_rejected_copy = 2132084091;
        public static int profile_notifications_rejected_evaluation = 2132084092;
        public static int profile_notifications_title = 2132084093;
        public static int profile_notifications_wall_title = 2132084094;
        public static int profile_personnal_data_address = 2132084095;
        public static int profile_personnal_data_birth_date = 2132084096;
        public static int profile_personnal_data_confidentiality_clause = 2132084097;
        public static int profile_personnal_data_contact_details = 2132084098;
        public static int profile_personnal_data_country = 2132084099;
        public static int profile_personnal_data_currently_on_different_time_zone = 2132084100;
        public static int profile_personnal_data_declaration_of_accuracy = 2132084101;
        public static int profile_personnal_data_disability = 2132084102;
        public static int profile_personnal_data_disability_status = 2132084103;
        public static int profile_personnal_data_email = 2132084104;
        public static int profile_personnal_data_exam_arrangements_consent = 2132084105;
        public static int profile_personnal_data_identity = 2132084106;
        public static int profile_personnal_data_justification = 2132084107;
        public static int profile_personnal_data_menu_title = 2132084108;
        public static int profile_personnal_data_nationality = 2132084109;
        public static int profile_personnal_data_personal_information = 2132084110;
        public static int profile_personnal_data_phone = 2132084111;
        public static int profile_personnal_data_place_of_birth = 2132084112;
        public static int profile_personnal_data_place_of_residence = 2132084113;
        public static int profile_personnal_data_select_value = 2132084114;
        public static int profile_personnal_data_temporary_time_zone = 2132084115;
        public static int profile_personnal_data_time_zone = 2132084116;
        public static int profile_personnal_data_timezone_info_description = 2132084117;
        public static int profile_personnal_data_upload_files = 2132084118;
        public static int profile_welcome_popup = 2132084119;
        public static int progress_dialog_message_connection_in_progress = 2132084120;
        public static int progress_dialog_message_retrieving_parcours = 2132084121;
        public static int progress_dialog_message_retrieving_profile = 2132084122;
        public static int progress_dialog_message_sending = 2132084123;
        public static int promo = 2132084125;
        public static int publiez_quelque_chose_ajoutez_des_tags = 2132084126;
        public static int question_payment = 2132084127;
        public static int question_payment_desc = 2132084128;
        public static int raisons_pourquoi_créer_compte = 2132084129;
        public static int rating_content = 2132084132;
        public static int rating_difficulty = 2132084133;
        public static int rating_form = 2132084134;
        public static int rc_date_derniere_synchro_label = 2132084135;
        public static int rc_sent = 2132084136;
        public static int rc_sent_error = 2132084137;
        public static int rc_sync_label = 2132084138;
        public static int rc_synchro_temps_connexion_button_label = 2132084139;
        public static int rc_temps_connexion_details_label = 2132084140;
        public static int rc_temps_connexion_label = 2132084141;
        public static int rc_temps_non_synchro_label = 2132084142;
        public static int recents = 2132084143;
        public static int recherche_termine = 2132084144;
        public static int rechercher = 2132084145;
        public static int rechercher_un_contact = 2132084146;
        public static int rechercher_un_terme = 2132084147;
        public static int replay = 2132084148;
        public static int replay_not_available = 2132084149;
        public static int repondez_au_sujet = 2132084150;
        public static int reponses_acceptees = 2132084151;
        public static int reponses_certifiees = 2132084152;
        public static int report_connection = 2132084153;
        public static int report_connection_deviceapidate_accept_text_button = 2132084154;
        public static int report_connection_deviceapidate_discard_text_button = 2132084155;
        public static int report_connection_deviceapidate_warning_message = 2132084156;
        public static int reprendre = 2132084157;
        public static int reset_log_failed_message = 2132084158;
        public static int reset_log_success_message = 2132084159;
        public static int restart = 2132084160;
        public static int restart_or_continue_reading_title = 2132084161;
        public static int resume = 2132084162;
        public static int saisir_un_titre = 2132084163;
        public static int saisir_votre_message = 2132084164;
        public static int sanitized_appName = 2132084165;
        public static int scholarvox_vignette = 2132084166;
        public static int search_button = 2132084167;
        public static int search_live = 2132084168;
        public static int search_message = 2132084170;
        public static int search_title = 2132084171;
        public static int see_event = 2132084175;
        public static int see_post = 2132084176;
        public static int see_subject = 2132084177;
        public static int segmented_button_day = 2132084178;
        public static int segmented_button_month = 2132084179;
        public static int segmented_button_week = 2132084180;
        public static int select_category = 2132084181;
        public static int select_theme = 2132084182;
        public static int selection = 2132084184;
        public static int selfcare_title = 2132084185;
        public static int send = 2132084186;
        public static int send_audio = 2132084187;
        public static int send_email_with = 2132084188;
        public static int sending = 2132084189;
        public static int sending_in_progress = 2132084190;
        public static int separator_chevron = 2132084191;
        public static int service_elephorm_description = 2132084192;
        public static int service_p_dagogique = 2132084193;
        public static int service_via_web = 2132084194;
        public static int short_placeholder = 2132084195;
        public static int shortest_placeholder = 2132084196;
        public static int soyez_le_premier_ajouter_un_commentaire = 2132084199;
        public static int sra_alternance_button_title = 2132084200;
        public static int sra_alternance_message = 2132084201;
        public static int sra_alternance_title = 2132084202;
        public static int sra_title = 2132084203;
        public static int stage_title = 2132084204;
        public static int start_recording = 2132084205;
        public static int stop_recording = 2132084207;
        public static int studi_app_version = 2132084208;
        public static int subscribe_with_mail = 2132084209;
        public static int subscription_close = 2132084210;
        public static int subscription_close_explain = 2132084211;
        public static int suggestion_button_title = 2132084212;
        public static int suggestion_title = 2132084213;
        public static int suivi_copie = 2132084214;
        public static int supprimer_tout = 2132084215;
        public static int taille = 2132084218;
        public static int take_photo = 2132084219;
        public static int technique_title = 2132084220;
        public static int telephone = 2132084221;
        public static int termine = 2132084223;
        public static int textview_upload_message_canceled_task = 2132084224;
        public static int textview_upload_message_failed_task = 2132084225;
        public static int they_are_participating = 2132084226;
        public static int time_spent_resource = 2132084227;
        public static int time_spent_resource_desc = 2132084228;
        public static int title_activity_edit_profile = 2132084229;
        public static int title_activity_jw = 2132084230;
        public static int title_activity_new_post = 2132084231;
        public static int title_activity_new_question = 2132084232;
        public static int title_activity_planning_event_detail = 2132084233;
        public static int title_activity_reader_video = 2132084234;
        public static int title_activity_respond_to_question = 2132084235;
        public static int title_no_network = 2132084236;
        public static int to_date = 2132084237;
        public static int to_date_at_hour = 2132084238;
        public static int to_do = 2132084239;
        public static int toast_chart_fragment_error_message_resource_not_found = 2132084240;
        public static int toast_message_conversation_send_message_success = 2132084241;
        public static int toast_message_forum_new_post_error_content_empty = 2132084242;
        public static int toast_message_forum_new_post_error_no_category_selected = 2132084243;
        public static int toast_message_forum_new_post_error_tag = 2132084244;
        public static int toast_message_forum_new_post_error_title_empty = 2132084245;
        public static int toast_message_profile_error_take_picture = 2132084246;
        public static int toast_rating_spinner = 2132084247;
        public static int today = 2132084248;
        public static int tout = 2132084251;
        public static int trait = 2132084252;
        public static int tv_contact_description_pedago = 2132084253;
        public static int update_available = 2132084254;
        public static int url_confidientiality_conditions = 2132084255;
        public static int user_display_name = 2132084256;
        public static int validation_event_campus_desc = 2132084257;
        public static int validation_event_title = 2132084258;
        public static int valider = 2132084259;
        public static int voir_le_replay = 2132084260;
        public static int votre_commentaire = 2132084261;
        public static int vous_nous_manquez = 2132084262;
        public static int vu = 2132084263;
        public static int waiting = 2132084264;
        public static int wall = 2132084265;
        public static int yes = 2132084266;


        public static int ENDPOINT_UPLOADER_MANAGER = 2132082690;
        public static int URL_CGU = 2132082872;
        public static int URL_FAQ = 2132083000;
        public static int URL_INTERNAL_RULES = 2132083001;
        public static int URL_RGPD = 2132083002;
        public static int a_venir = 2132083003;
        public static int abrev_hours = 2132083031;
        public static int abrev_minutes = 2132083032;
        public static int absence = 2132083033;
        public static int accept_confidentialite = 2132083034;
        public static int accept_confidentiality_rules = 2132083035;
        public static int access_to_related_course = 2132083036;
        public static int accord_pluriel_fichier_attache = 2132083037;
        public static int accord_singulier_fichier_attache = 2132083038;
        public static int all = 2132083039;
        public static int all_event = 2132083040;
        public static int all_school_filter_live = 2132083041;
        public static int alternance_button_title = 2132083042;
        public static int alternance_message = 2132083043;
        public static int alternance_title = 2132083044;
        public static int app_name = 2132083060;
        public static int assiduity_apprentice_remaining_hours_details = 2132083047;
        public static int assiduity_convention_period_label = 2132083048;
        public static int assiduity_financer_label = 2132083049;
        public static int assiduity_formation_default_value = 2132083050;
        public static int assiduity_formation_terminated_status = 2132083051;
        public static int assiduity_hours_done_title = 2132083052;
        public static int assiduity_hours_done_value = 2132083053;
        public static int assiduity_late_time_title = 2132083054;
        public static int assiduity_late_time_value = 2132083055;
        public static int assiduity_progression_duration_label = 2132083056;
        public static int assiduity_title_convention = 2132083057;
        public static int assiduity_title_expected_progression_label = 2132083058;
        public static int assiduity_title_remaining_days = 2132083059;
        public static int assistance_app_version_label = 2132083061;
        public static int attendance = 2132083062;
        public static int aucun_sujet_n_a_ete_trouve = 2132083063;
        public static int auto_answer_audio_formateur = 2132083064;
        public static int available_online = 2132083065;
        public static int bug_button_title = 2132083068;
        public static int bug_title = 2132083069;
        public static int button_cancel = 2132083070;
        public static int button_ok = 2132083071;
        public static int button_quit = 2132083072;
        public static int button_retry = 2132083073;
        public static int button_send_anyway = 2132083074;
        public static int certify_before_send = 2132083075;
        public static int chargement_en_cours = 2132083079;
        public static int check_internet_connexion = 2132083080;
        public static int close = 2132083083;
        public static int common_changes_will_taken = 2132083086;
        public static int common_data_processing_notice = 2132083087;
        public static int common_date_format = 2132083088;
        public static int common_loading_file = 2132083105;
        public static int common_month = 2132083106;
        public static int common_output_format = 2132083108;
        public static int common_refer_here = 2132083109;
        public static int common_registered_changes = 2132083110;
        public static int common_remove_success = 2132083111;
        public static int common_see_less_label = 2132083112;
        public static int common_see_more_label = 2132083113;
        public static int common_select_value = 2132083114;
        public static int common_send_text = 2132083115;
        public static int common_sra_contact = 2132083118;
        public static int common_storage_allow = 2132083119;
        public static int common_title_formation_label = 2132083120;
        public static int common_toastutils_basic_error = 2132083121;
        public static int common_understand_validate = 2132083122;
        public static int common_warning_title = 2132083123;
        public static int convention_button_title = 2132083124;
        public static int convention_message = 2132083125;
        public static int convention_title = 2132083126;
        public static int course_opener_dialog_choice_OPEN_DOWNLOAD_MANAGER = 2132083127;
        public static int course_opener_dialog_choice_PAUSE_DOWNLOAD = 2132083128;
        public static int course_opener_dialog_choice_PLAY_STREAM_MEDIA = 2132083129;
        public static int course_opener_dialog_choice_RESUME_DOWNLOAD = 2132083130;
        public static int course_opener_dialog_choice_START_DOWNLOAD = 2132083131;
        public static int course_opener_jwplayer_dialog_choice_OPEN_DOWNLOAD_MANAGER = 2132083132;
        public static int course_opener_jwplayer_dialog_choice_PAUSE_DOWNLOAD = 2132083133;
        public static int course_opener_jwplayer_dialog_choice_PLAY_LOCAL_MEDIA = 2132083134;
        public static int course_opener_jwplayer_dialog_choice_PLAY_STREAM_MEDIA = 2132083135;
        public static int course_opener_jwplayer_dialog_choice_RESUME_DOWNLOAD = 2132083136;
        public static int course_opener_jwplayer_dialog_choice_START_DOWNLOAD_AUDIO = 2132083137;
        public static int course_opener_jwplayer_dialog_choice_START_DOWNLOAD_HD = 2132083138;
        public static int course_opener_jwplayer_dialog_choice_START_DOWNLOAD_SD = 2132083139;
        public static int course_opener_jwplayer_error_download_failed = 2132083140;
        public static int course_opener_jwplayer_error_video_not_found = 2132083141;
        public static int course_opener_jwplayer_message_download_canceled = 2132083142;
        public static int desc_contact_formation_prise_en_charge = 2132083145;
        public static int description_contact_pb_technique = 2132083146;
        public static int device_orientation = 2132083148;
        public static int device_size = 2132083149;
        public static int dialog_button_close = 2132083150;
        public static int dialog_choicer_profile_choose_picture = 2132083151;
        public static int dialog_choicer_profile_take_picture = 2132083152;
        public static int dialog_message_comments_error_no_message_body = 2132083153;
        public static int dialog_message_forum_post_error_no_message_body = 2132083154;
        public static int dialog_message_forum_upload_message_failed = 2132083155;
        public static int dialog_message_login_failed_ACCOUNT_DISABLED = 2132083156;
        public static int dialog_message_login_failed_ACCOUNT_LOCKED = 2132083157;
        public static int dialog_message_login_failed_ACCOUNT_NOT_ACTIVE = 2132083158;
        public static int dialog_message_login_failed_ACCOUNT_NOT_FOUND = 2132083159;
        public static int dialog_message_login_failed_ACCOUNT_TRIAL_OVER = 2132083160;
        public static int dialog_message_login_failed_CONNECTION_ERROR = 2132083161;
        public static int dialog_message_login_failed_UNAUTHORIZED = 2132083162;
        public static int dialog_message_login_failed_UNKNOWN_ERROR = 2132083163;
        public static int dialog_message_login_failed_WRONG_SCHOOL = 2132083164;
        public static int dialog_message_no_network = 2132083165;
        public static int dialog_message_profil_upload_message_failed = 2132083166;
        public static int dialog_message_subscription_failed = 2132083167;
        public static int dialog_message_subscription_success = 2132083168;
        public static int dialog_message_upload_document_failed_max_size = 2132083169;
        public static int dialog_message_upload_document_failed_min_size = 2132083170;
        public static int dialog_message_upload_message_failed_tasks = 2132083171;
        public static int dialog_message_wall_comment_upload_message_failed = 2132083172;
        public static int dialog_message_wall_post_comment_failed = 2132083173;
        public static int dialog_message_wall_post_not_found = 2132083174;
        public static int dialog_request_rating_button_no = 2132083175;
        public static int dialog_request_rating_button_ok = 2132083176;
        public static int dialog_request_rating_message_no_rating_part_1 = 2132083177;
        public static int dialog_request_rating_message_no_rating_part_2 = 2132083178;
        public static int dialog_request_rating_message_rating_part_1 = 2132083179;
        public static int dialog_request_rating_message_rating_part_2 = 2132083180;
        public static int dialog_request_rating_message_rating_part_3 = 2132083181;
        public static int dialog_request_rating_sub_title = 2132083182;
        public static int dialog_request_rating_title = 2132083183;
        public static int dialog_sending_message = 2132083184;
        public static int dialog_title_comments_error_no_message_body = 2132083185;
        public static int dialog_title_forum_post_error_no_message_body = 2132083186;
        public static int dialog_title_forum_upload_message_failed = 2132083187;
        public static int dialog_title_no_network = 2132083188;
        public static int dialog_title_profil_upload_message_failed = 2132083189;
        public static int dialog_title_subscription_failed = 2132083190;
        public static int dialog_title_subscription_success = 2132083191;
        public static int dialog_title_upload_message_failed_tasks = 2132083192;
        public static int dialog_title_wall_comment_upload_message_failed = 2132083193;
        public static int dialog_title_wall_post_comment_failed = 2132083194;
        public static int dialogue_block_message_content = 2132083195;
        public static int dialogue_block_message_user = 2132083196;
        public static int dialogue_pd_message = 2132083197;
        public static int dialogue_report_message_content = 2132083198;
        public static int dialogue_report_message_user = 2132083199;
        public static int difficulty_easy = 2132083200;
        public static int difficulty_hard = 2132083201;
        public static int difficulty_medium = 2132083202;
        public static int doing = 2132083203;
        public static int done = 2132083204;
        public static int doorbel_id = 2132083205;
        public static int doorbel_key = 2132083206;
        public static int doorbell_dialog_field_email_hint = 2132083207;
        public static int doorbell_dialog_field_message_hint = 2132083208;
        public static int doorbell_dialog_title = 2132083209;
        public static int download_on_going = 2132083210;
        public static int downloaded = 2132083211;
        public static int education_desc = 2132083213;
        public static int education_service = 2132083214;
        public static int elephorm = 2132083215;
        public static int erase_old_audio = 2132083216;
        public static int error_getting_live = 2132083217;
        public static int error_try_later = 2132083219;
        public static int essayez_plus_tard = 2132083220;
        public static int evaluation = 2132083221;
        public static int event = 2132083222;
        public static int event_closed = 2132083223;
        public static int fa_question_contacter_le_support_technique = 2132083225;
        public static int facture_button_title = 2132083228;
        public static int facture_title = 2132083229;
        public static int field_invalid_format = 2132083231;
        public static int formateur = 2132083232;
        public static int forum_locked_for_annale = 2132083233;
        public static int forum_pedagogie_button = 2132083234;
        public static int forum_pedagogie_title = 2132083235;
        public static int forum_pedagogique_pedagogie_title = 2132083236;
        public static int from_date = 2132083237;
        public static int from_date_at_hour = 2132083238;
        public static int full_url_blog_comnicia = 2132083239;
        public static int funding = 2132083242;
        public static int global_exam = 2132083243;
        public static int hint_editText_wall_comment = 2132083245;
        public static int hunandle_post_forum_formateur_failure = 2132083246;
        public static int ils_participent_levenement = 2132083248;
        public static int in_pause = 2132083249;
        public static int include_all_live = 2132083251;
        public static int include_live_school = 2132083252;
        public static int info_rank = 2132083254;
        public static int invite = 2132083255;
        public static int invited = 2132083256;
        public static int join = 2132083258;
        public static int library = 2132083260;
        public static int like = 2132083261;
        public static int live_closed = 2132083262;
        public static int lives = 2132083263;
        public static int loading_rating_message_1 = 2132083264;
        public static int login_cgu = 2132083265;
        public static int login_cgu_policy_accept_sentence = 2132083266;
        public static int login_cgu_policy_and_ours_words = 2132083267;
        public static int login_email_hint = 2132083268;
        public static int login_error = 2132083269;
        public static int login_help = 2132083270;
        public static int login_invalid_mail = 2132083271;
        public static int login_not_found_user = 2132083272;
        public static int login_oups = 2132083273;
        public static int login_policy = 2132083274;
        public static int login_question_forgotten_password = 2132083275;
        public static int login_title = 2132083276;
        public static int login_try_later_error = 2132083277;
        public static int login_verify_your_email_box = 2132083280;
        public static int login_we_send_link = 2132083281;
        public static int main_menu_assistance = 2132083297;
        public static int main_menu_chatbot = 2132083298;
        public static int main_menu_courses = 2132083299;
        public static int main_menu_disconnect = 2132083300;
        public static int main_menu_downloads = 2132083301;
        public static int main_menu_favorites = 2132083302;
        public static int main_menu_forum = 2132083303;
        public static int main_menu_forum_former = 2132083304;
        public static int main_menu_home = 2132083305;
        public static int main_menu_live = 2132083306;
        public static int main_menu_messenger = 2132083307;
        public static int main_menu_newsletter = 2132083308;
        public static int main_menu_planning = 2132083309;
        public static int main_menu_profile = 2132083310;
        public static int main_menu_suggestion = 2132083311;
        public static int main_menu_teams = 2132083312;
        public static int mediastore_elephorm_accessibility_description = 2132083333;
        public static int mediastore_generic_error = 2132083334;
        public static int mediastore_module_available_date_infos = 2132083335;
        public static int members_count = 2132083336;
        public static int message_rating_error_no_connectivity = 2132083337;
        public static int message_rating_error_unknown = 2132083338;
        public static int mo = 2132083339;
        public static int module_detail_activity_title = 2132083340;
        public static int monthlyform_content = 2132083341;
        public static int mot_de_passe_invalid_format = 2132083342;
        public static int my_formation_filter_live = 2132083379;
        public static int my_school_filter_live = 2132083380;
        public static int navigation_drawer_close = 2132083381;
        public static int navigation_drawer_open = 2132083382;
        public static int nbr_comment_wal = 2132083384;
        public static int no = 2132083385;
        public static int no_answer_description = 2132083386;
        public static int no_campus_event = 2132083387;
        public static int no_description = 2132083388;
        public static int non_telecharge_consultable_en_ligne = 2132083389;
        public static int none_minute = 2132083390;
        public static int not_available = 2132083391;
        public static int not_handled = 2132083392;
        public static int not_like_anymore = 2132083393;
        public static int not_specified = 2132083395;
        public static int not_specified_full_text = 2132083396;
        public static int obligatoire = 2132083397;
        public static int offical = 2132083399;
        public static int ok = 2132083400;
        public static int online_library = 2132083402;
        public static int open = 2132083403;
        public static int organized_by = 2132083404;
        public static int orthodidacte = 2132083405;
        public static int page_rating_comments_edittext_hint = 2132083406;
        public static int page_rating_comments_edittext_title = 2132083407;
        public static int page_rating_comments_sub_title_happy_face = 2132083408;
        public static int page_rating_comments_sub_title_sorry_face = 2132083409;
        public static int page_rating_comments_title_happy_face = 2132083410;
        public static int page_rating_comments_title_sorry_face = 2132083411;
        public static int page_rating_difficulty_level1 = 2132083412;
        public static int page_rating_difficulty_level2 = 2132083413;
        public static int page_rating_difficulty_level3 = 2132083414;
        public static int page_rating_difficulty_level4 = 2132083415;
        public static int page_rating_difficulty_title = 2132083416;
        public static int page_rating_duration_invalid_value_unit_hour = 2132083417;
        public static int page_rating_duration_invalid_value_unit_minutes = 2132083418;
        public static int page_rating_duration_message_error_invalid_value = 2132083419;
        public static int page_rating_duration_message_error_no_field_selected = 2132083420;
        public static int page_rating_duration_title = 2132083421;

        private string() {
        }

    }

    public static final class style {
        public static int AccueilTitle = 2132148224;
        public static int ActionBarOverflowButton = 2132148225;
        public static int ActionBarPopupThemeOverlay = 2132148226;
        public static int ActionBarThemeOverlay = 2132148227;
        public static int ActionBarTitle = 2132148228;
        public static int AlertDialogMaterialTheme = 2132148234;
        public static int AlertDialogTheme = 2132148235;
        public static int Alert_Button_Negative = 2132148229;
        public static int Alert_Button_Neutral = 2132148230;
        public static int Alert_Button_Positive = 2132148231;
        public static int AppTheme = 2132148245;
        public static int AppTheme_App = 2132148246;
        public static int AppTheme_AppBarOverlay = 2132148248;
        public static int AppTheme_App_Starting = 2132148247;
        public static int AppTheme_NoActionBar = 2132148249;
        public static int AppTheme_NoActionBar_FullScreen = 2132148250;
        public static int AssiduityWidgetContent = 2132148251;
        public static int AssiduityWidgetSubTitle = 2132148252;
        public static int AssiduityWidgetWarningInfos = 2132148253;
        public static int BackButton = 2132148254;
        public static int BasicButton = 2132148538;
        public static int BottomSheetDialogStyle = 2132148539;
        public static int ButtonStyle = 2132148540;
        public static int CircleImageView = 2132148544;
        public static int CustomActionBar = 2132148545;
        public static int CustomAlertDialog = 2132148546;
        public static int CustomProgressBarHorizontal = 2132148547;
        public static int CustomTabText = 2132148548;
        public static int CustomWidget_TimeDurationPicker = 2132148549;
        public static int DialogConditionsPrivacy = 2132148550;
        public static int DialogFullScreenTheme = 2132148551;
        public static int DialogTheme = 2132148552;
        public static int Divider = 2132148554;
        public static int EditTextInformations = 2132148555;
        public static int ErrorMessage = 2132148556;
        public static int HeaderBar = 2132148591;
        public static int InternalRulesButton = 2132148592;
        public static int InternalRulesDialogAnimation = 2132148593;
        public static int LabelConnection = 2132148721;
        public static int LoginErrorMessage = 2132148722;
        public static int MonthlyformDialogAnimation = 2132148743;
        public static int MyAlertDialog = 2132148744;
        public static int MyAlertDialogMaterial = 2132148745;
        public static int MyTextAppearanceLarge = 2132148746;
        public static int MyTextAppearanceMedium = 2132148747;
        public static int MyTextAppearanceSmall = 2132148748;
        public static int NewDialogTheme = 2132148749;
        public static int RatingBar = 2132148765;
        public static int RatingDialogAnimation = 2132148766;
        public static int RoundedImageView = 2132148767;
        public static int TextAppearance_TimeDurationPicker_customButton = 2132149004;
        public static int TextAppearance_TimeDurationPicker_customDisplay = 2132149005;
        public static int TextAppearance_TimeDurationPicker_customUnit = 2132149006;
        public static int TextButtonStyle = 2132149010;
        public static int TextViewInputProfile = 2132149011;
        public static int TextViewProfile = 2132149012;
        public static int TextViewStyle = 2132149013;
        public static int ThemeOverlay_Studilmsandroid_FullscreenContainer = 2132149259;
        public static int Theme_Transparent = 2132149144;
        public static int Title1 = 2132149260;
        public static int Title2 = 2132149261;
        public static int TitleTextStyle = 2132149262;
        public static int ToolbarTitle = 2132149263;
        public static int Tooltip = 2132149264;
        public static int Widget_App_TextInputLayout = 2132149267;
        public static int Widget_Theme_Studilmsandroid_ButtonBar_Fullscreen = 2132149732;
        public static int Widget_TimeDurationPicker_NumPadButton = 2132149738;
        public static int appThemeButton = 2132149739;
        public static int bottomSheetBackground = 2132149740;
        public static int camptonTheme = 2132149741;
        public static int disable_button = 2132149742;
        public static int editTextProfile = 2132149743;
        public static int fragment_dialog = 2132149744;
        public static int roundedImageViewRounded = 2132149745;
        public static int splashScreenTheme = 2132149746;
        public static int wrapContentDialog = 2132149747;

        private style() {
        }

    }

    public static final class styleable {
        public static int[] FullscreenAttrs = {2130969232, 2130969233};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] STButtonTextCardItem =
                {2130969293, 2130969294, 2130969295, 2130969298};
        public static int STButtonTextCardItem_headerBackgroundColor = 0;
        public static int STButtonTextCardItem_headerIconColor = 1;
        public static int STButtonTextCardItem_headerIconId = 2;
        public static int STButtonTextCardItem_headerTitleText = 3;
        public static int[] STButtonTextCardView =
                {2130968797, 2130968908, 2130968982, 2130970177};
        public static int STButtonTextCardView_buttonText = 0;
        public static int STButtonTextCardView_color = 1;
        public static int STButtonTextCardView_contenText = 2;
        public static int STButtonTextCardView_titleText = 3;
        public static int[] STConversationItem =
                {2130969088, 2130969368, 2130969369, 2130969597, 2130970192};
        public static int STConversationItem_drawableId = 0;
        public static int STConversationItem_isRead = 1;
        public static int STConversationItem_isSelected = 2;
        public static int STConversationItem_membersText = 3;
        public static int STConversationItem_topicText = 4;
        public static int[] STLabelSelectField =
                {2130968693, 2130968848, 2130969313, 2130970104};
        public static int STLabelSelectField_backgroundChipColor = 0;
        public static int STLabelSelectField_chipColor = 1;
        public static int STLabelSelectField_hint = 2;
        public static int STLabelSelectField_textChipColor = 3;
        public static int[] STListBoxItem =
                {2130969316};
        public static int STListBoxItem_hintText = 0;
        public static int[] STPrimaryButton =
                {2130968787, 2130969530, 2130970057, 2130970105};
        public static int STPrimaryButton_buttonFormat = 0;
        public static int STPrimaryButton_mainColor = 1;
        public static int STPrimaryButton_text = 2;
        public static int STPrimaryButton_textColor = 3;
        public static int[] STRateView =
                {2130969977};
        public static int STRateView_starNumber = 0;
        public static int[] STStepLinkView =
                {2130969501, 2130969943, 2130969986, 2130969997};
        public static int STStepLinkView_lifetime = 0;
        public static int STStepLinkView_sides_gaps = 1;
        public static int STStepLinkView_start_animation_on_creation = 2;
        public static int STStepLinkView_states_colors = 3;

        private styleable() {
        }

    }

    public static final class xml {
        public static int app_tracker = 2132344832;
        public static int file_paths = 2132344833;
        public static int preferences_screen = 2132344836;

        private xml() {
        }

    }
  public static final class layout {
    public static int activity_auth=0x7f0e001c;
    public static int activity_bb_collab=0x7f0e001d;
    public static int activity_container=0x7f0e001e;
    public static int activity_container_forum=0x7f0e001f;
    public static int activity_download_queue=0x7f0e0020;
    public static int activity_elephorm=0x7f0e0021;
    public static int activity_form_container=0x7f0e0022;
    public static int activity_global_exam=0x7f0e0023;
    public static int activity_maintenance=0x7f0e0024;
    public static int activity_monthly_form=0x7f0e0025;
    public static int activity_reader_slides=0x7f0e0026;
    public static int activity_reader_video=0x7f0e0027;
    public static int activity_rich_profile=0x7f0e0028;
    public static int activity_service_elephorm=0x7f0e0029;
    public static int activity_workgroup_chooser=0x7f0e002a;
    public static int advanced_search_field_layout=0x7f0e002b;
    public static int appbar=0x7f0e002c;
    public static int assiduity_item=0x7f0e002d;
    public static int assiduity_item_details=0x7f0e002e;
    public static int assiduity_widget=0x7f0e002f;
    public static int audio_player_layout=0x7f0e0034;
    public static int audio_recorder_activity=0x7f0e0035;
    public static int badge_notifications=0x7f0e0036;
    public static int badge_report_connection=0x7f0e0037;
    public static int bottom_bar_l=0x7f0e0038;
    public static int bottom_sheet_action_item=0x7f0e0039;
    public static int bottom_sheet_action_selectable_item=0x7f0e003a;
    public static int bottom_sheet_layout=0x7f0e003b;
    public static int button_floating_primary_layout=0x7f0e003c;
    public static int button_primary_layout=0x7f0e003d;
    public static int button_text_card_item_layout=0x7f0e003e;
    public static int calendar_picker_layout=0x7f0e003f;
    public static int card_item_list_layout=0x7f0e0040;
    public static int cellule_adapter_attached_image_comment=0x7f0e0041;
    public static int cellule_adapter_attached_image_comment_wide=0x7f0e0042;
    public static int cellule_adapter_attached_image_wall=0x7f0e0043;
    public static int cellule_adapter_attached_image_wall_wide=0x7f0e0044;
    public static int cellule_adapter_detailed_fragment_header=0x7f0e0045;
    public static int cellule_adapter_donloaded_documents_separator=0x7f0e0046;
    public static int cellule_adapter_downloaded_documents_manager=0x7f0e0047;
    public static int cellule_adapter_evaluation=0x7f0e0048;
    public static int cellule_adapter_evaluation_detailed_quizz=0x7f0e0049;
    public static int cellule_adapter_evaluation_section_separator=0x7f0e004a;
    public static int cellule_adapter_forum_comment=0x7f0e004b;
    public static int cellule_adapter_forum_post=0x7f0e004c;
    public static int cellule_adapter_forum_post_large=0x7f0e004d;
    public static int cellule_adapter_forum_post_small=0x7f0e004e;
    public static int cellule_adapter_forum_question_answer=0x7f0e004f;
    public static int cellule_adapter_header_members_workgroup=0x7f0e0050;
    public static int cellule_adapter_mediastore_header_parcours_constraint=0x7f0e0051;
    public static int cellule_adapter_mediastore_matiere_large_constraint=0x7f0e0052;
    public static int cellule_adapter_mediastore_module_detail_header=0x7f0e0053;
    public static int cellule_adapter_mediastore_module_large_constraint=0x7f0e0054;
    public static int cellule_adapter_mediastore_resource_cp=0x7f0e0055;
    public static int cellule_adapter_mediastore_resources_header=0x7f0e0056;
    public static int cellule_adapter_mediastore_ressource_course=0x7f0e0057;
    public static int cellule_adapter_mediastore_theme_closed=0x7f0e0058;
    public static int cellule_adapter_mediastore_theme_detail=0x7f0e0059;
    public static int cellule_adapter_messagerie_completion_contact=0x7f0e005a;
    public static int cellule_adapter_messagerie_conversation=0x7f0e005b;
    public static int cellule_adapter_messagerie_message=0x7f0e005c;
    public static int cellule_adapter_planning=0x7f0e005d;
    public static int cellule_adapter_popup_users_connected=0x7f0e005e;
    public static int cellule_adapter_profile_promotion=0x7f0e005f;
    public static int cellule_adapter_reader_forum_post=0x7f0e0060;
    public static int cellule_adapter_simple_textview=0x7f0e0061;
    public static int cellule_adapter_tag=0x7f0e0062;
    public static int cellule_adapter_wall_post_detailed=0x7f0e0063;
    public static int cellule_adapter_wall_post_listview=0x7f0e0064;
    public static int cellule_chart_pager_blog=0x7f0e0065;
    public static int chart_fragment=0x7f0e0066;
    public static int chart_fragment_large=0x7f0e0067;
    public static int chart_fragment_layout=0x7f0e0068;
    public static int collapsable_card_layout=0x7f0e0069;
    public static int connection_fragment=0x7f0e006a;
    public static int connection_fragment_subscribe_with_mail=0x7f0e006b;
    public static int connection_fragment_subscribe_with_mail_small=0x7f0e006c;
    public static int contact_item_layout=0x7f0e006d;
    public static int conversation_item_layout=0x7f0e006e;
    public static int custom_dialog_layout=0x7f0e0070;
    public static int custom_toast_layout=0x7f0e0071;
    public static int dashboard_matiere_progress=0x7f0e0072;
    public static int date_picker_dialog=0x7f0e0073;
    public static int detailed_profile=0x7f0e0083;
    public static int dialog_ask=0x7f0e0084;
    public static int dialog_confirm_inscription=0x7f0e0085;
    public static int dialog_event_campus_information=0x7f0e0086;
    public static int dialog_resource_selection=0x7f0e0087;
    public static int dialogg=0x7f0e0088;
    public static int download_queue_fragment=0x7f0e0089;
    public static int downloaded_documents_list_fragment=0x7f0e008a;
    public static int drop_down_item=0x7f0e008b;
    public static int edition_profile_activity=0x7f0e008c;
    public static int elephorm_category_item=0x7f0e008d;
    public static int elephorm_training_item=0x7f0e008e;
    public static int evaluation_detailed_fragment=0x7f0e008f;
    public static int evaluation_fragment_large=0x7f0e0091;
    public static int evaluation_fragment_small=0x7f0e0092;
    public static int evaluation_list_fragment=0x7f0e0093;
    public static int filter_item=0x7f0e0094;
    public static int filter_layout=0x7f0e0095;
    public static int forum__reader_new_post_final_form=0x7f0e0096;
    public static int forum_filter_activity=0x7f0e0097;
    public static int forum_fragment_drawer=0x7f0e0098;
    public static int forum_new_post_activity=0x7f0e0099;
    public static int forum_new_post_final_form=0x7f0e009a;
    public static int forum_post_detail_activity=0x7f0e009b;
    public static int forum_post_detail_activity_drawer=0x7f0e009c;
    public static int forum_post_list_fragment=0x7f0e009d;
    public static int forum_reply_comment=0x7f0e009e;
    public static int fragment_about=0x7f0e009f;
    public static int fragment_additional_data=0x7f0e00a0;
    public static int fragment_assiduity=0x7f0e00a1;
    public static int fragment_assistance=0x7f0e00a2;
    public static int fragment_attachment_viewer_bottom_sheet=0x7f0e00a3;
    public static int fragment_auth_navigation=0x7f0e00a4;
    public static int fragment_bio=0x7f0e00a5;
    public static int fragment_blank=0x7f0e00a6;
    public static int fragment_chatbot_viewer=0x7f0e00a7;
    public static int fragment_container_assistance_pager=0x7f0e00a8;
    public static int fragment_container_pager_wall_only=0x7f0e00a9;
    public static int fragment_conversation_details=0x7f0e00aa;
    public static int fragment_conversation_list=0x7f0e00ab;
    public static int fragment_detail_elephorm=0x7f0e00ac;
    public static int fragment_download_files=0x7f0e00ad;
    public static int fragment_download_manager=0x7f0e00ae;
    public static int fragment_elephorm_category=0x7f0e00af;
    public static int fragment_elephorm_course_viewer=0x7f0e00b0;
    public static int fragment_elephorm_navigation=0x7f0e00b1;
    public static int fragment_elephorm_sub_category=0x7f0e00b2;
    public static int fragment_elephorm_trainings=0x7f0e00b3;
    public static int fragment_event_campus=0x7f0e00b4;
    public static int fragment_event_campus_participants=0x7f0e00b5;
    public static int fragment_forgotten_password=0x7f0e00b6;
    public static int fragment_formations=0x7f0e00b7;
    public static int fragment_full_screen_container=0x7f0e00b8;
    public static int fragment_fullscreen=0x7f0e00b9;
    public static int fragment_global_exam=0x7f0e00ba;
    public static int fragment_home_container=0x7f0e00bb;
    public static int fragment_home_container_land=0x7f0e00bc;
    public static int fragment_inbox_tab=0x7f0e00bd;
    public static int fragment_infos=0x7f0e00be;
    public static int fragment_landing=0x7f0e00bf;
    public static int fragment_live_view=0x7f0e00c0;
    public static int fragment_lives_type=0x7f0e00c1;
    public static int fragment_login=0x7f0e00c2;
    public static int fragment_login_screen_common=0x7f0e00c3;
    public static int fragment_messagerie_navigation=0x7f0e00c4;
    public static int fragment_monthly_form_intro=0x7f0e00c5;
    public static int fragment_monthly_form_page=0x7f0e00c6;
    public static int fragment_my_formation=0x7f0e00c7;
    public static int fragment_my_formation_test=0x7f0e00c8;
    public static int fragment_new_conversation=0x7f0e00c9;
    public static int fragment_new_conversation_members=0x7f0e00ca;
    public static int fragment_new_post_list=0x7f0e00cb;
    public static int fragment_notifications=0x7f0e00cc;
    public static int fragment_password=0x7f0e00cd;
    public static int fragment_personal_data=0x7f0e00ce;
    public static int fragment_profile_menu=0x7f0e00cf;
    public static int fragment_reader_slides=0x7f0e00d0;
    public static int fragment_reader_slides_large=0x7f0e00d1;
    public static int fragment_reader_slides_small=0x7f0e00d2;
    public static int fragment_rich_profile_navigation=0x7f0e00d3;
    public static int fragment_self_care=0x7f0e00d4;
    public static int fragment_team_post_list=0x7f0e00d5;
    public static int fragment_welcome_profile=0x7f0e00d6;
    public static int generic_dialog_layout=0x7f0e00d7;
    public static int header_conversation_details=0x7f0e00d8;
    public static int internal_rules_layout=0x7f0e00d9;
    public static int item_assistance=0x7f0e00da;
    public static int item_category=0x7f0e00db;
    public static int item_category_elephorm_text=0x7f0e00dc;
    public static int item_checkbox_workgroup_chooser=0x7f0e00dd;
    public static int item_dialog_resource_selection=0x7f0e00de;
    public static int item_download_queue=0x7f0e00df;
    public static int item_elephorm_container=0x7f0e00e0;
    public static int item_elephorm_grid=0x7f0e00e1;
    public static int item_eval_type=0x7f0e00e2;
    public static int item_event_campus=0x7f0e00e3;
    public static int item_files_event_campus_detail=0x7f0e00e4;
    public static int item_live_type=0x7f0e00e5;
    public static int item_live_view=0x7f0e00e6;
    public static int item_profile_menu=0x7f0e00e7;
    public static int item_simple_expandable_group=0x7f0e00e8;
    public static int item_team=0x7f0e00e9;
    public static int item_team_member=0x7f0e00ea;
    public static int item_users_event_campus_detail=0x7f0e00eb;
    public static int item_wall_filter=0x7f0e00ec;
    public static int label_edit_text_layout=0x7f0e00ed;
    public static int layout_grid_team_select=0x7f0e00ee;
    public static int layout_parcours_category_list=0x7f0e00ef;
    public static int layout_post_link=0x7f0e00f1;
    public static int list_box_view_layout=0x7f0e00f2;
    public static int localize_file_spinner_layout=0x7f0e00f3;
    public static int lone_text_spinner=0x7f0e00f4;
    public static int main_activity=0x7f0e00f9;
    public static int main_menu_item_layout=0x7f0e00fa;
    public static int mediastore_module_detail_activity=0x7f0e0109;
    public static int mediastore_modules_list_fragment=0x7f0e010a;
    public static int message_item_layout=0x7f0e010b;
    public static int messagerie_conversation_list_fragment=0x7f0e010c;
    public static int messagerie_fragment_large=0x7f0e010d;
    public static int messagerie_fragment_small=0x7f0e010e;
    public static int messagerie_messages_list_activity=0x7f0e010f;
    public static int messagerie_messages_list_fragment=0x7f0e0110;
    public static int messagerie_new_conversation_activity=0x7f0e0111;
    public static int messagerie_new_conversation_fragment=0x7f0e0112;
    public static int month_year_picker_dialog=0x7f0e0113;
    public static int monthlyform_comments=0x7f0e0114;
    public static int monthlyform_conclusion=0x7f0e0115;
    public static int monthlyform_intro=0x7f0e0116;
    public static int monthlyform_pageview_component=0x7f0e0117;
    public static int monthlyform_question_coach=0x7f0e0118;
    public static int monthlyform_question_rating=0x7f0e0119;
    public static int nav_drawer_content=0x7f0e0138;
    public static int notification_center_fragment=0x7f0e013b;
    public static int notification_center_item=0x7f0e013c;
    public static int pager_imageview_container=0x7f0e0141;
    public static int password_success_dialog=0x7f0e0142;
    public static int planning_event_campus_detail_activity=0x7f0e0143;
    public static int planning_event_detail_activity=0x7f0e0144;
    public static int planning_fragment_new=0x7f0e0145;
    public static int popup_signalr_list_connected_user=0x7f0e0146;
    public static int popup_users_infos=0x7f0e0147;
    public static int privacy_terms=0x7f0e0148;
    public static int privacy_terms_fragment=0x7f0e0149;
    public static int profile_image_layout=0x7f0e014a;
    public static int progress_toggle_layout=0x7f0e014c;
    public static int rate_message_view=0x7f0e014d;
    public static int rate_view=0x7f0e014e;
    public static int rating_bottom_dialog_request=0x7f0e014f;
    public static int rating_comment_pageview=0x7f0e0150;
    public static int rating_duration_pageview=0x7f0e0151;
    public static int rating_duration_with_slider_pageview=0x7f0e0152;
    public static int rating_emoticone_pageview=0x7f0e0153;
    public static int rating_pageview_component=0x7f0e0154;
    public static int reader_chapters_fragment=0x7f0e0155;
    public static int reader_slides_fragment=0x7f0e0156;
    public static int report_connection_layout=0x7f0e0157;
    public static int rich_text_field_layout=0x7f0e0158;
    public static int scan_activity=0x7f0e0159;
    public static int search_field_layout=0x7f0e015a;
    public static int search_field_layout_v2=0x7f0e015b;
    public static int simple_lone_text_view=0x7f0e015f;
    public static int spinner_dropdown_item=0x7f0e0160;
    public static int spinner_item=0x7f0e0161;
    public static int step_link_view_second_try=0x7f0e0163;
    public static int step_view=0x7f0e0164;
    public static int tag_item_layout=0x7f0e0166;
    public static int tag_link_label_layout=0x7f0e0167;
    public static int tag_text_field_layout=0x7f0e0168;
    public static int tag_type_layout=0x7f0e0169;
    public static int team_posts_list=0x7f0e016a;
    public static int team_recycler_list_member=0x7f0e016b;
    public static int text_card_layout=0x7f0e0177;
    public static int text_field_layout=0x7f0e0178;
    public static int tv_wall_post_content=0x7f0e017e;
    public static int video_splash_activit=0x7f0e017f;
    public static int video_splash_activity=0x7f0e0180;
    public static int video_splash_activity_large=0x7f0e0181;
    public static int view_pager_activity=0x7f0e0182;
    public static int wall_comments_activity=0x7f0e0183;
    public static int wall_comments_fragment=0x7f0e0184;
    public static int wall_new_post_activity=0x7f0e0185;
    public static int warning_about_network=0x7f0e0186;
    public static int web_content_reader_activity=0x7f0e0187;
    public static int web_reader_fragment=0x7f0e0188;
    public static int webview_activity=0x7f0e0189;
    public static int webview_activity_limited_width=0x7f0e018a;
    public static int webview_fragment=0x7f0e018b;
    public static int workgroup_header_info=0x7f0e018c;
    public static int workgroup_posts_list=0x7f0e018d;
    public static int workgroup_recycler_list_member=0x7f0e018e;
    public static int yellow_recycler_header_layout=0x7f0e018f;
    public static int selectable_environment_layout=0x7f0e0162;
  }
  public static final class color {
    public static int black=0x7f06002b;
    public static int black_light=0x7f060022;
    public static int blue=0x7f060023;
    public static int chart_dark_blue=0x7f060031;
    public static int darkGreen=0x7f06003e;
    public static int dark_grey=0x7f060054;
    public static int dialogNegativeButtonText=0x7f060069;
    public static int dialogPositiveButtonText=0x7f06006a;
    public static int difficulty_easy=0x7f06006b;
    public static int difficulty_hard=0x7f06006c;
    public static int difficulty_medium=0x7f06006d;
    public static int download_state_downloaded=0x7f060072;
    public static int download_state_downloading=0x7f060073;
    public static int download_state_error=0x7f060074;
    public static int download_state_not_downloaded=0x7f060075;
    public static int download_state_update_available=0x7f060076;
    public static int formularTextHintColor=0x7f06009b;
    public static int forum_fav_background=0x7f06007b;
    public static int forum_validated_background=0x7f06007c;
    public static int green_circle_progress=0x7f06007d;
    public static int grey=0x7f06009f;
    public static int grey2=0x7f0600a0;
    public static int grey_circle_progress=0x7f06007e;
    public static int grey_dark=0x7f06007f;
    public static int grey_light=0x7f060080;
    public static int infos_background_profile=0x7f060083;
    public static int light_grey=0x7f060084;
    public static int live_background_green=0x7f060085;
    public static int login_back_button_text_color=0x7f060086;
    public static int login_button_color=0x7f060087;
    public static int login_button_text_color=0x7f060088;
    public static int login_title_text_color=0x7f060089;
    public static int lt_orange=0x7f06008a;
    public static int lt_pink=0x7f06008b;
    public static int lt_purple=0x7f06008c;
    public static int lt_yellow=0x7f06008d;
    public static int medium_background=0x7f060183;
    public static int officialColor=0x7f0601b9;
    public static int orange_circle_progress=0x7f0601ba;
    public static int primaryColor=0x7f0603b6;
    public static int primary_blue=0x7f0601bb;
    public static int progres_done=0x7f0601c4;
    public static int progress_orange=0x7f0601c5;
    public static int progressionGreen=0x7f0601c6;
    public static int red=0x7f0601ca;
    public static int red_text=0x7f0601cb;
    public static int secondaryColor=0x7f0601ce;
    public static int secondary_yellow=0x7f0601d3;
    public static int status_grey=0x7f0601d4;
    public static int status_purple=0x7f0601d5;
    public static int studi_blue=0x7f0601d6;
    public static int studi_blue_dark=0x7f0601d7;
    public static int studi_green=0x7f0601d8;
    public static int studi_green_light=0x7f0601d9;
    public static int studi_red_dark=0x7f0601da;
    public static int studi_red_light=0x7f0601db;
    public static int studi_yellow=0x7f0601dc;
    public static int studi_yellow_dark=0x7f0601dd;
    public static int text_default=0x7f0601e7;
    public static int text_grey=0x7f0601e8;
    public static int transparent=0x7f0601eb;
    public static int transparent_lighter_shadow=0x7f0601ec;
    public static int unhandled_post_forum_formateur=0x7f0601ee;
    public static int username_color_profile=0x7f0601ef;
    public static int viewpager_color_comment_background_happy_face=0x7f0601f2;
    public static int viewpager_color_comment_background_sorry_face=0x7f0601f3;
    public static int viewpager_color_level0=0x7f0601f4;
    public static int viewpager_color_level1=0x7f0601f5;
    public static int viewpager_color_level2=0x7f0601f6;
    public static int viewpager_color_level3=0x7f0601f7;
    public static int viewpager_color_level4=0x7f0601f8;
    public static int warning_infos_text=0x7f0601f9;
    public static int white=0x7f06042f;
  }
  public static final class dimen {
    public static int action_button_width=0x7f070052;
    public static int fragment_dialog_height=0x7f070096;
    public static int fragment_dialog_width=0x7f070097;
    public static int ic_clear_margin=0x7f07009f;
    public static int ic_rating_comments_edit_text_size=0x7f0700a0;
    public static int ic_rating_comments_edit_title_size=0x7f0700a1;
    public static int ic_rating_comments_subtitle_text_size=0x7f0700a2;
    public static int ic_rating_comments_title_text_size=0x7f0700a3;
    public static int ic_rating_default_level_text_size=0x7f0700a4;
    public static int ic_rating_duration_title_text_size=0x7f0700a5;
    public static int ic_rating_emojy_default_height=0x7f0700a6;
    public static int ic_rating_emojy_default_width=0x7f0700a7;
    public static int ic_rating_emojy_selected_height=0x7f0700a8;
    public static int ic_rating_emojy_selected_width=0x7f0700a9;
    public static int ic_rating_gif_default_height=0x7f0700aa;
    public static int ic_rating_gif_default_width=0x7f0700ab;
    public static int ic_rating_gif_selected_height=0x7f0700ac;
    public static int ic_rating_gif_selected_width=0x7f0700ad;
    public static int ic_rating_selected_level_text_size=0x7f0700ae;
    public static int ic_rating_title_text_size=0x7f0700af;
    public static int popup_height=0x7f07024e;
    public static int popup_width=0x7f07024f;
    public static int video_view_height=0x7f07026e;
    public static int video_view_width=0x7f07026f;
  }
  public static final class anim {
    public static int fade_in=0x7f01001c;
    public static int slide_down=0x7f010021;
    public static int slide_in_left=0x7f010022;
    public static int slide_in_right=0x7f010023;
    public static int slide_up=0x7f010024;
  }
  public static final class menu {
    public static int filter_forum=0x7f0f0000;
    public static int main=0x7f0f0001;
    public static int menu_contextual_actions_ressources=0x7f0f0002;
    public static int menu_edit_profile=0x7f0f0003;
    public static int menu_forum=0x7f0f0004;
    public static int menu_reader=0x7f0f0005;
    public static int new_comment=0x7f0f0006;
    public static int planning_event=0x7f0f0007;
  }
  public static final class raw {
    public static int like_sound=0x7f140001;
  }
  public static final class array {
    public static int array_forum_category=0x7f030000;
    public static int restart_or_continue_choices=0x7f030001;
  }
  public static final class bool {
    public static int has_access_to_profile_document=0x7f0a0005;
    public static int has_learner_directory=0x7f0a0006;
    public static int has_ranking=0x7f0a0007;
    public static int isTablet=0x7f0a0008;
    public static int is_blog_available=0x7f0a0009;
    public static int is_decouverte_enable=0x7f0a000a;
    public static int is_studi_school=0x7f0a000b;
    public static int is_tablet_view_for_notification=0x7f0a000c;
  }
  public static final class plurals {
    public static int days=0x7f100000;
    public static int document=0x7f100001;
    public static int downloadable_document=0x7f100002;
    public static int downloaded=0x7f100003;
    public static int go_available=0x7f100004;
    public static int go_occupied=0x7f100005;
    public static int hour_short=0x7f100006;
    public static int minute_short=0x7f100007;
    public static int minute_short_one_digit=0x7f100008;
    public static int mo_available=0x7f100009;
    public static int mo_occupied=0x7f10000a;
    public static int nbr_answer=0x7f10000c;
    public static int notif_one_new_post=0x7f10000d;
    public static int participants=0x7f10000e;
    public static int plural_module=0x7f10000f;
    public static int plural_theme=0x7f100010;
    public static int student_in_group=0x7f100011;
  }
}
