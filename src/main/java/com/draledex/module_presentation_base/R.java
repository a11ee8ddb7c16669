package com.draledex.module_presentation_base;

public final class R {
    private R() {}

    public static final class attr {
        public static int arrowDrawable = 2130968671;
        public static int arrowHeight = 2130968673;
        public static int arrowWidth = 2130968676;
        public static int backgroundColor = 2130968694;
        public static int cancelable = 2130968807;
        public static int civ_border_color = 2130968876;
        public static int civ_border_overlay = 2130968877;
        public static int civ_border_width = 2130968878;
        public static int civ_fill_color = 2130968879;
        public static int cornerRadius = 2130969009;
        public static int dismissOnClick = 2130969069;
        public static int margin = 2130969534;
        public static int textAppearance = 2130970059;

        private attr() {}
    }

    public static final class color {
        public static int black = 2131099691;
        public static int grey2 = 2131099808;
        public static int lightgray = 2131099917;
        public static int primaryColor = 2131100598;
        public static int soft_grey = 2131100634;
        public static int verylightgray = 2131100704;
        public static int white = 2131100719;

        private color() {}
    }

    public static final class dimen {
        public static int ic_pageview_component_tab_margin_top = 2131165391;
        public static int loading_dialog_layout_constraintHeight_percent = 2131165694;
        public static int loading_dialog_layout_constraintWidth_percent = 2131165695;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_attach_empty = 2131231127;
        public static int ic_attach_microphone = 2131231129;
        public static int ic_attach_round_outline = 2131231130;
        public static int ic_background_audio_reader = 2131231132;
        public static int ic_delete_attached_upload = 2131231162;
        public static int ic_file_attachments = 2131231176;
        public static int ic_file_download = 2131231177;
        public static int ic_finish = 2131231178;
        public static int ic_next = 2131231254;
        public static int ic_pause = 2131231258;
        public static int ic_play = 2131231265;
        public static int ic_previous = 2131231269;

        private drawable() {}
    }

    public static final class id {
        public static int attached_default_document_icon = 2131427510;
        public static int attached_document_icon = 2131427511;
        public static int attached_document_layout = 2131427512;
        public static int attached_document_progressBar = 2131427513;
        public static int audio_duration = 2131427519;
        public static int audio_timing = 2131427521;
        public static int circle_loading_view = 2131427737;
        public static int controls_audio_file = 2131427887;
        public static int default_progress = 2131427926;
        public static int dialog_loading_layout = 2131427956;
        public static int iv_attached_image = 2131428402;
        public static int iv_delete_attached_document = 2131428416;
        public static int logo_triangle = 2131428588;
        public static int progress_overlay = 2131428937;
        public static int tv_attached_audio_comment_layout = 2131429427;
        public static int tv_attached_document_name = 2131429428;
        public static int tv_attached_document_type = 2131429429;

        private id() {}
    }

    public static final class layout {
        public static int attached_audio_document = 2131623984;
        public static int attached_document = 2131623985;
        public static int attached_document_no_preview = 2131623986;
        public static int attached_image_document = 2131623987;
        public static int dialog_loading = 2131624080;
        public static int loading_view = 2131624267;

        private layout() {}
    }

    public static final class string {
        public static int no_app_handler = 2132083900;
        public static int open_with = 2132083941;

        private string() {}
    }

    public static final class styleable {
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_fill_color = 3;
        public static int Tooltip_android_fontFamily = 13;
        public static int Tooltip_android_gravity = 5;
        public static int Tooltip_android_layout_margin = 7;
        public static int Tooltip_android_lineSpacingExtra = 11;
        public static int Tooltip_android_lineSpacingMultiplier = 12;
        public static int Tooltip_android_minHeight = 9;
        public static int Tooltip_android_minWidth = 8;
        public static int Tooltip_android_padding = 6;
        public static int Tooltip_android_text = 10;
        public static int Tooltip_android_textAppearance = 0;
        public static int Tooltip_android_textColor = 4;
        public static int Tooltip_android_textSize = 1;
        public static int Tooltip_android_textStyle = 3;
        public static int Tooltip_android_typeface = 2;
        public static int Tooltip_arrowDrawable = 14;
        public static int Tooltip_arrowHeight = 15;
        public static int Tooltip_arrowWidth = 16;
        public static int Tooltip_backgroundColor = 17;
        public static int Tooltip_backgroundTint = 18;
        public static int Tooltip_cancelable = 19;
        public static int Tooltip_cornerRadius = 20;
        public static int Tooltip_dismissOnClick = 21;
        public static int Tooltip_margin = 22;
        public static int Tooltip_showMarker = 23;
        public static int Tooltip_textAppearance = 24;
        public static int[] CircleImageView = {2130968876, 2130968877, 2130968878, 2130968879};
        public static int[] Tooltip = {16842804, 16842901, 16842902, 16842903, 16842904, 16842927, 16842965, 16842998, 16843071, 16843072, 16843087, 16843287, 16843288, 16843692, 2130968671, 2130968673, 2130968676, 2130968694, 2130968702, 2130968807, 2130969009, 2130969069, 2130969534, 2130969924, 2130970059};

        private styleable() {}
    }
}
