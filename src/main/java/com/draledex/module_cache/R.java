package com.draledex.module_cache;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2132083060;

        private string() {
        }
    }
}
