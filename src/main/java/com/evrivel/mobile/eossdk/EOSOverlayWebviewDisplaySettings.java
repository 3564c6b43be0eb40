package com.evrivel.mobile.eossdk;

/**
 * How an overlay browser is shown. Filled by native code; all off by default.
 */
public final class EOSOverlayWebviewDisplaySettings {
    public boolean bIsVisible;
    public boolean bHasCloseButton;
    public boolean bHasDarkenedBackground;
    public boolean bUseSafeArea;
    public int ZIndex;

    @Override
    public String toString() {
        return "bIsVisible: " + bIsVisible + ", bHasCloseButton: " + bHasCloseButton
                + ", bHasDarkenedBackground: " + bHasDarkenedBackground + ", bUseSafeArea: " + bUseSafeArea
                + ", ZIndex: " + ZIndex;
    }
}
