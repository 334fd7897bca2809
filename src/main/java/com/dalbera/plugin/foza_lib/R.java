package com.dalbera.plugin.foza_lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int lu_die_loading_title = 0x7f1201c1;
        public static final int app_name = 0x7f12005e;

        private string() {
        }
    }

    public static final class color {
        public static final int bg_foza_launch_mask = 0x7f06003a;

        private color() {
        }
    }
    public static final class layout {
        public static final int lu_die_shortcut_splash = 0x7f0d020d;

        private layout() {
        }
    }

    public static final class style {
        public static final int FozaMainTheme = 0x7f130113;

        private style() {
        }
    }

    public static final class xml {
        // provider_paths相关标记
        public static final int provider_paths = 0x7f150005;
        public static final int file_paths = 0x7f150000;

        private xml() {
        }
    }
}
