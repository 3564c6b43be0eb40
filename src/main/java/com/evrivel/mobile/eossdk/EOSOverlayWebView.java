package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of one overlay browser.
 */
public class EOSOverlayWebView extends WebView {
    public final EOSOverlayId OverlayId;

    public EOSOverlayWebView(Context InContext, EOSOverlayId InOverlayId) {
        super(InContext);
        OverlayId = InOverlayId;
    }

    /**
     * Visibility and elevation are set by EOSOverlayBrowser; a visible overlay also takes the
     * focus, so the page gets key input.
     */
    public boolean SetDisplaySettings(EOSOverlayWebviewDisplaySettings NewDisplaySettings) {
        return !NewDisplaySettings.bIsVisible || requestFocus();
    }
}
