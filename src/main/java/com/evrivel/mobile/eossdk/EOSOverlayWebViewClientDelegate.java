package com.evrivel.mobile.eossdk;

/**
 * Page events that EOSOverlayWebViewClient hands to the browser that owns the web view.
 */
interface EOSOverlayWebViewClientDelegate {
    void onPageStarted();

    void onPageFinished();

    void onRenderProcessGone();
}
