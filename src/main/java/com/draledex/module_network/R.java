package com.draledex.module_network;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131099715;
        public static int colorPrimary = 2131099716;
        public static int colorPrimaryDark = 2131099717;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231225;
        public static int ic_launcher_foreground = 2131231226;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131820544;
        public static int ic_launcher_round = 2131820546;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2132083060;

        private string() {
        }
    }
}
