package com.evrivel.mobile.eossdk;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Calls from the overlay browsers to the native overlay, which is not part of these sources.
 */
public final class EOSOverlay {
    public enum BrowserStatus {
        BEGIN_LOAD,
        END_LOAD,
        LOAD_ERROR,
        CLOSED,
        CRASHED
    }

    public static native void OnBrowserStatusChange(long InstanceId, long BrowserId, BrowserStatus Status);

    public static native void OnEvaluateJavascriptResult(long InstanceId, long BrowserId, long RequestId, String Result);

    public static native void OnLoadURL(long InstanceId, long BrowserId, boolean bSuccess);

    static native void OnExecuteJavascriptFunction(long InstanceId, long BrowserId, long CallbackId, String JSONString);

    /**
     * Serves the JavaScript bridge of every overlay browser.
     */
    public static final class WidgetManager {
        // The bridge calls in on the web view's own thread, so the counter is atomic.
        private static final AtomicLong LastJavascriptCallbackId = new AtomicLong();

        public static long GetNextJavascriptCallbackId() {
            return LastJavascriptCallbackId.incrementAndGet();
        }

        public static void OnExecuteJavascriptFunction(EOSOverlayId OverlayId, long CallbackId, String JSONString) {
            EOSOverlay.OnExecuteJavascriptFunction(OverlayId.InstanceId, OverlayId.BrowserId, CallbackId, JSONString);
        }
    }
}
