package com.draledex.module_features_base;

public final class R {
    private R() {
    }

    public static final class string {
        public static int dialog_message_attachment_format_not_allowed = 2132083240;
        public static int dialog_message_attachment_image_only = 2132083241;
        public static int dialog_title_attachment_format_not_allowed = 2132083278;
        public static int dialog_title_attachment_image_only = 2132083279;
        public static int message_attachment_file_already_added = 2132083807;
        public static int message_attachment_no_file_manager_found = 2132083808;
        public static int message_attachment_several_files_not_allowed = 2132083809;

        private string() {
        }
    }
}
