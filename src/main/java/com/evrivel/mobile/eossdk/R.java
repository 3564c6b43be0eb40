package com.evrivel.mobile.eossdk;

public final class R {

    public static final class xml {
        public static final int eossdk_backup_rules = 2131755008;
    }

    public static final class string {
        public static final int eos_login_protocol_scheme = 2131558438;
    }

    public static final class drawable {
        public static final int close_24px = 2131165271;
    }

    public static final class color {
        public static final int eos_customTabToolbarColor = 2131034163;
    }
}
