package com.draledex.school;

/** Resource IDs of the application, grouped by resource type. */
public final class R
{
    private R() {}

    /** Inner class known as 'color' resources type. */
    public static final class color
    {
        private color() {}
        public static int ic_launcher_background = 2131099818;
    }
    /** Inner class known as 'drawable' resources type. */
    public static final class drawable
    {
        private drawable() {}
        public static int ic_launcher_foreground = 2131231226;
        public static int ic_notif = 2131231255;
        public static int ic_notif_small = 2131231256;
        public static int launch_iphone = 2131231337;
        public static int launch_tablet = 2131231338;
        public static int logo_app_link_wall = 2131231401;
    }
    /** Inner class known as 'mipmap' resources type. */
    public static final class mipmap
    {
        private mipmap() {}
        public static int ic_launcher = 2131820544;
        public static int ic_launcher_foreground = 2131820545;
        public static int ic_launcher_round = 2131820546;
    }
    /** Inner class known as 'string' resources type. */
    public static final class string
    {
        private string() {}
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132083147;
        public static int gcm_defaultSenderId = 2132083459;
        public static int google_api_key = 2132083462;
        public static int google_app_id = 2132083463;
        public static int google_crash_reporting_api_key = 2132083464;
        public static int google_storage_bucket = 2132083465;
        public static int project_id = 2132084124;
        public static int studi_app_version = 2132084208;
    }
    /** Inner class known as 'xml' resources type. */
    public static final class xml
    {
        private xml() {}
        public static int app_tracker = 2132344832;
        public static int network_security_config = 2132344835;
    }
}
