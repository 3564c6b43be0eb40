package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.view.ViewGroup;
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

    /**
     * Leaves the activity's view tree first, as the other overlay views do; a destroyed WebView
     * must not stay in it.
     */
    @Override
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }
}
