package com.evrivel.mobile.eossdk;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cookie work for the overlay webview, done through the shared CookieManager. Each call reports
 * to its callback once, with true on success.
 */
final class EOSCookies {
    static void RemoveAllCookies(final ValueCallback<Boolean> Callback) {
        try {
            // The manager reports whether any cookie was removed; an empty store is no failure.
            CookieManager.getInstance().removeAllCookies(bRemovedAny -> Callback.onReceiveValue(true));
        } catch (Exception Error) {
            EOSLog.Overlay.Error("EOSCookies.RemoveAllCookies error " + Error);
            Callback.onReceiveValue(false);
        }
    }

    static void SetCookies(final String URLString, final List<String> Cookies, final ValueCallback<Boolean> Callback) {
        if (Cookies.isEmpty()) {
            Callback.onReceiveValue(true);
            return;
        }
        try {
            final CookieManager Manager = CookieManager.getInstance();
            final AtomicInteger Remaining = new AtomicInteger(Cookies.size());
            final AtomicBoolean bAllSet = new AtomicBoolean(true);
            for (String Cookie : Cookies) {
                Manager.setCookie(URLString, Cookie, bSet -> {
                    if (!bSet) bAllSet.set(false);
                    // Reported once, after the last cookie has been answered.
                    if (Remaining.decrementAndGet() == 0) {
                        Manager.flush();
                        Callback.onReceiveValue(bAllSet.get());
                    }
                });
            }
        } catch (Exception Error) {
            EOSLog.Overlay.Error("EOSCookies.SetCookies error " + Error);
            Callback.onReceiveValue(false);
        }
    }
}
