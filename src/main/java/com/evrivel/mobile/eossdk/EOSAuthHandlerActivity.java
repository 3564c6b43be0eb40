package com.evrivel.mobile.eossdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.Date;

/**
 * Opened by the browser's sign-in redirect. Each new instance stamps LoginDataTimestamp with the
 * current time in milliseconds; on create it keeps the redirect URI of the intent that opened it in
 * LoginData (empty when the intent has none) and closes itself at once.
 */
public class EOSAuthHandlerActivity extends Activity {
    public static String LoginData = "";
    public static long LoginDataTimestamp = 0;

    public EOSAuthHandlerActivity() {
        LoginDataTimestamp = new Date().getTime();
    }

    public static void ResetData() {
        LoginData = "";
        LoginDataTimestamp = 0L;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri redirect = getIntent().getData();
        LoginData = redirect != null ? redirect.toString() : "";
        finishAndRemoveTask();
    }
}
