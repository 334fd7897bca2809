package com.bradaro.api;

/**
 * Resource IDs used by this module.
 */
public final class R {

    private R() {}

    /** String resource IDs. */
    public static final class string {
        private string() {}
        public static final int app_name                 = 2131886174;
        public static final int lu_die_loading_title     = 2131886529;
    }

    /** Layout resource IDs. */
    public static final class layout {
        private layout() {}
        public static final int lu_die_shortcut_splash   = 2131558925;
    }

    /** Style resource IDs. */
    public static final class style {
        private style() {}
        public static final int FozaMainTheme            = 2131951891;
    }

    /** Xml resource IDs. */
    public static final class xml {
        private xml() {}
        public static final int file_paths               = 2132082688;
        public static final int provider_paths           = 2132082693;
    }

    /** Color resource IDs. */
    public static final class color {
        private color() {}
        public static final int bg_foza_launch_mask      = 2131099706;
    }
}
