package com.evrivel.mobile.eossdk;

import android.webkit.JavascriptInterface;

import unnamed.StringTable4;

/* Class registered as a JavaScript interface of the overlay webview.
 * Its methods are called from JavaScript.
 */
public final class EOSOverlayJavascriptInterface {
    public final EOSOverlayId OverlayId;

    public EOSOverlayJavascriptInterface(EOSOverlayId InOverlayId) {
        OverlayId = InOverlayId;
    }

    @JavascriptInterface
    public String GetNavHeight() {
        // Returns a constant from StringTable4, not a value measured on the device.
        return StringTable4.getString1(646);
    }

    //Called from JavaScript to retrieve the callback id that will be associated with a JavaScript -> Native method call.
    @JavascriptInterface
    public long GetNextJavascriptCallbackId() {
        // JavascriptInterface methods run on the WebView's bridge thread, not the UI thread.
        long CallbackId = EOSOverlay.WidgetManager.GetNextJavascriptCallbackId();
        EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSJSBridge.GetNextJavascriptCallbackId: "
                + ", JavascriptCallbackId: " + CallbackId);
        return CallbackId;
    }

    //Called from JavaScript to execute a JavaScript -> Native method with JSON arguments.
    @JavascriptInterface
    public void OnExecuteJavascriptFunction(long CallbackId, String JSONString) {
        EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSOverlayJavascriptInterface.OnExecuteJavascriptFunction: , CallbackId: " + CallbackId + ", JSONString: " + EOSLog.Redact(JSONString));
        // The JSON is passed on unparsed, together with the id from GetNextJavascriptCallbackId.
        EOSOverlay.WidgetManager.OnExecuteJavascriptFunction(OverlayId, CallbackId, JSONString);
    }
}
