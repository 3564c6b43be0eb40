/*
 * Each logger holds one category and passes every message to the native Log call at the level its
 * public method picks. When that call returns false, messages in the OVERLAY and EOS categories
 * are written to the Android log instead, prefixed with the category name. Messages in other
 * categories are dropped.
 */
package com.evrivel.mobile.eossdk;

import android.util.Log;

import unnamed.StringTable5;

public final class EOSLogger {
    private static final String LOG_TAG = "EOSSDK";
    final EOSLog.Category Category;
    private final boolean AllowOSLoggingFallback;

    public EOSLogger(EOSLog.Category category) {
        this.Category = category;
        // Only these two categories may fall back; OVERLAY_INTERNAL and EOS_INTERNAL messages are
        // lost if native logging declines them.
        this.AllowOSLoggingFallback = category == EOSLog.Category.OVERLAY || category == EOSLog.Category.EOS;
    }

    /**
     * The result becomes the prefix of fallback messages; a category without a case gets
     * "LogEosUnknown".
     */
    private static String GetLogCategoryString(EOSLog.Category category) {
        switch (category) {
            case EOS:
                return "LogEos";
            case OVERLAY:
                return "LogEosOverlay";
            case OVERLAY_INTERNAL:
                return "LogOverlayInternal";
            case EOS_INTERNAL:
                return "LogEosInternal";
            default:
                return "LogEosUnknown";
        }
    }

    private void Log(EOSLog.Level level, String message) {
        // The native call runs first, and the Android log is used only when it returns false. For
        // example, an OVERLAY logger calling Warning("x") with native false writes "LogEosOverlay:
        // x" through Log.w.
        if (!Log(this.Category, level, message) && this.AllowOSLoggingFallback) {
            String fullMessage = GetLogCategoryString(this.Category) + ": " + message;
            String tag = StringTable5.getString(597);
            // Android log priority is chosen by the level; anything unmatched logs as an error
            switch (level) {
                case WARNING:
                    Log.w(tag, fullMessage);
                    return;
                case DISPLAY:
                case LOG:
                    Log.i(tag, fullMessage);
                    return;
                case VERBOSE:
                    Log.d(tag, fullMessage);
                    return;
                case VERY_VERBOSE:
                    Log.v(tag, fullMessage);
                    return;
                default:
                    Log.e(tag, fullMessage);
                    return;
            }
        }
    }

    /**
     * A true result means the native side took the message, so no fallback is written.
     */
    public static native boolean Log(EOSLog.Category category, EOSLog.Level level, String str);

    public void Display(String message) {
        Log(EOSLog.Level.DISPLAY, message);
    }

    public void Error(String message) {
        Log(EOSLog.Level.ERROR, message);
    }

    /**
     * FATAL has no case in the fallback switch, so it falls to the default and logs through Log.e,
     * as ERROR does.
     */
    public void Fatal(String message) {
        Log(EOSLog.Level.FATAL, message);
    }

    public void Log(String message) {
        Log(EOSLog.Level.LOG, message);
    }

    public void Verbose(String message) {
        Log(EOSLog.Level.VERBOSE, message);
    }

    public void VeryVerbose(String message) {
        Log(EOSLog.Level.VERY_VERBOSE, message);
    }

    public void Warning(String message) {
        Log(EOSLog.Level.WARNING, message);
    }
}
