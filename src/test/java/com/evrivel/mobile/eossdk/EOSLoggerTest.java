/*
 * Checks how the EOSLog loggers route each line. Every line is expected in ShadowEOSLogger.Lines
 * as category, level and message. Lines of the public categories are also expected in the Android
 * log under tag s597, prefixed with a category label, and lines of the internal categories only in
 * ShadowEOSLogger.Lines. The @Before clears the recorded lines, so each test sees only its own.
 */
package com.evrivel.mobile.eossdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standins.ShadowEOSLogger;

@RunWith(RobolectricTestRunner.class)
public class EOSLoggerTest {
    @Before
    public void clearLines() {
        ShadowEOSLogger.Lines.clear();
    }

    private static List<String> androidLog() {
        List<String> lines = new ArrayList<>();
        // Each entry becomes the Android priority number, a space and the message, so one string
        // comparison checks both the level and the text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("s597")) {
            lines.add(item.type + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void declinedLinesFallBackToTheAndroidLogAtTheirLevel() {
        EOSLogger overlay = EOSLog.Overlay;
        overlay.Fatal("f");
        overlay.Error("e");
        overlay.Warning("w");
        overlay.Display("d");
        overlay.Log("l");
        overlay.Verbose("v");
        overlay.VeryVerbose("vv");
        EOSLog.Eos.Log("eos");

        // Seven levels fold onto five Android priorities: FATAL and ERROR both become ERROR,
        // DISPLAY and LOG both become INFO, VERBOSE becomes DEBUG and VERY_VERBOSE becomes
        // VERBOSE.
        assertEquals(Arrays.asList(Log.ERROR + " LogEosOverlay: f", Log.ERROR + " LogEosOverlay: e",
                Log.WARN + " LogEosOverlay: w", Log.INFO + " LogEosOverlay: d", Log.INFO + " LogEosOverlay: l",
                Log.DEBUG + " LogEosOverlay: v", Log.VERBOSE + " LogEosOverlay: vv", Log.INFO + " LogEos: eos"),
                androidLog());
        // The first recorded native line keeps the category name, the level name and the bare
        // message.
        assertEquals("OVERLAY FATAL f", ShadowEOSLogger.Lines.get(0));
    }

    @Test
    public void internalCategoriesReachOnlyNativeLogging() {
        EOSLog.EosInternal.Error("hidden");
        EOSLog.OverlayInternal.Warning("hidden too");

        assertEquals(Arrays.asList("EOS_INTERNAL ERROR hidden", "OVERLAY_INTERNAL WARNING hidden too"),
                ShadowEOSLogger.Lines);
        // Internal lines must not reach the Android log at any level, so the whole tag stays
        // empty.
        assertTrue(androidLog().isEmpty());
    }
}
