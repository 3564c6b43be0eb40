package com.evrivel.mobile.eossdk;

/**
 * Identifies one overlay browser to native code. Printed as the prefix of its log lines.
 */
public final class EOSOverlayId {
    public final long InstanceId;
    public final long BrowserId;

    public EOSOverlayId(long InInstanceId, long InBrowserId) {
        InstanceId = InInstanceId;
        BrowserId = InBrowserId;
    }

    @Override
    public String toString() {
        return "[Overlay " + InstanceId + ":" + BrowserId + "]";
    }
}
