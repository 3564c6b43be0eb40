/*
 * Registers a browser package in the shadow package manager and binds its Custom Tabs service
 * in-process. Only warmup, newSession and mayLaunchUrl succeed, and their calls are kept in static
 * fields that install() resets.
 */
package standins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.NativeStringTable;

/**
 * Stand-in for a browser that serves Custom Tabs: its service answers warmup, newSession and
 * mayLaunchUrl and keeps what it was asked; the rest of the protocol is declined. install() makes
 * it reachable in a Robolectric run the way a device would: a browser package whose activity
 * answers the intent that EOSSDK.getPackageNameToUse() builds, whose service answers its service
 * intent, and which binds through Robolectric's bindService shadow.
 */
public class CustomTabsBrowser extends CustomTabsService {
    public static final String PACKAGE = "standins.browser";

    public static boolean WarmedUp;
    public static final List<CustomTabsSessionToken> Sessions = new ArrayList<>();
    public static final List<Uri> MayLaunch = new ArrayList<>();

    public static void install(Application application) {
        WarmedUp = false;
        Sessions.clear();
        MayLaunch.clear();

        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        ComponentName activity = new ComponentName(PACKAGE, PACKAGE + ".BrowserActivity");
        packages.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(NativeStringTable.getString(756));
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(NativeStringTable.getString(757));
        view.addDataScheme(NativeStringTable.getString(143));
        packages.addIntentFilterForActivity(activity, view);

        ComponentName service = new ComponentName(PACKAGE, CustomTabsBrowser.class.getName());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(NativeStringTable.getString(758)));

        Intent connection = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(PACKAGE);
        CustomTabsBrowser browser = Robolectric.setupService(CustomTabsBrowser.class);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(connection, service, browser.onBind(connection));
    }

    @Override
    protected boolean warmup(long flags) {
        WarmedUp = true;
        return true;
    }

    @Override
    protected boolean newSession(CustomTabsSessionToken sessionToken) {
        return Sessions.add(sessionToken);
    }

    @Override
    protected boolean mayLaunchUrl(CustomTabsSessionToken sessionToken, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return Sessions.contains(sessionToken) && MayLaunch.add(url);
    }

    /**
     * Every remaining protocol call fails here with null, false or RESULT_FAILURE_DISALLOWED,
     * where a real browser may support them.
     */
    @Override
    protected Bundle extraCommand(String commandName, Bundle args) { return null; }

    @Override
    protected boolean updateVisuals(CustomTabsSessionToken sessionToken, Bundle bundle) { return false; }

    @Override
    protected boolean requestPostMessageChannel(CustomTabsSessionToken sessionToken, Uri postMessageOrigin) { return false; }

    @Override
    protected int postMessage(CustomTabsSessionToken sessionToken, String message, Bundle extras) { return RESULT_FAILURE_DISALLOWED; }

    @Override
    protected boolean validateRelationship(CustomTabsSessionToken sessionToken, int relation, Uri origin, Bundle extras) { return false; }

    @Override
    protected boolean receiveFile(CustomTabsSessionToken sessionToken, Uri uri, int purpose, Bundle extras) { return false; }
}
