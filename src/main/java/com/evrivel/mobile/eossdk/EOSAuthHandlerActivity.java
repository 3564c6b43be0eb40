package com.evrivel.mobile.eossdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

/**
 * Any launch closes itself at once; each new instance only stamps LoginDataTimestamp with the
 * current time in milliseconds.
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
        finishAndRemoveTask();
    }
}
