package com.evrivel.mobile.eossdk;

/**
 * Log categories and levels, one EOSLogger per category, and redaction of values that must not
 * reach the log.
 */
public final class EOSLog {
    public enum Category {
        EOS,
        EOS_INTERNAL,
        OVERLAY,
        OVERLAY_INTERNAL
    }

    public enum Level {
        FATAL,
        ERROR,
        WARNING,
        DISPLAY,
        LOG,
        VERBOSE,
        VERY_VERBOSE
    }

    public static final EOSLogger Eos = new EOSLogger(Category.EOS);
    public static final EOSLogger EosInternal = new EOSLogger(Category.EOS_INTERNAL);
    public static final EOSLogger Overlay = new EOSLogger(Category.OVERLAY);
    public static final EOSLogger OverlayInternal = new EOSLogger(Category.OVERLAY_INTERNAL);

    private static final String REDACTED = "<Redacted>";

    public static String Redact(String Value) {
        return REDACTED;
    }

    public static String RedactInt(int Value) {
        return REDACTED;
    }
}
