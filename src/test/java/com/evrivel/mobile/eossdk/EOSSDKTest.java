/*
 * Tests the EOSSDK static calls on a running Program activity: Custom Tabs binding and prewarming,
 * LaunchURL's choice of result code, the sign-in round trip through EOSAuthHandlerActivity, the
 * keychain, device details and the overlay preference. The browser's redirect is played by pausing
 * the game, creating the auth handler with the result URI and resuming the game. Native sign-in
 * results are read from ShadowEOSSDK.Auth. Because EOSSDK keeps its state in statics, every test
 * starts and ends with that state reset.
 */
package com.evrivel.mobile.eossdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import java.lang.reflect.Field;
import java.security.Security;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import standins.AndroidKeyStoreProvider;
import standins.CustomTabsBrowser;
import standins.ShadowEOSLogger;
import standins.ShadowEOSSDK;
import zalbeno.Program;

@RunWith(RobolectricTestRunner.class)
public class EOSSDKTest {
    private static final String LOGIN = "https://login.example.com/start";
    private ActivityController<Program> game;

    /**
     * Running before and after each test keeps one test's login state, Custom Tabs objects or
     * cached package from leaking into the next.
     */
    @Before
    @After
    public void clearSdkState() throws Exception {
        AndroidKeyStoreProvider.install();
        ShadowEOSSDK.Auth.clear();
        ShadowEOSLogger.Lines.clear();
        EOSAuthHandlerActivity.ResetData();
        EOSSDK.mLoginState = LoginState.NONE;
        EOSSDK.mCustomTabsClient = null;
        EOSSDK.mCustomTabsSession = null;
        EOSSDK.mCustomTabsIntent = null;
        // The cached browser package is reset through reflection so each test chooses its browser
        // again.
        Field packageCache = EOSSDK.class.getDeclaredField("sPackageNameToUse");
        packageCache.setAccessible(true);
        packageCache.set(null, null);
    }

    private Program startGame() {
        // setup() creates, starts and resumes the game, which is when EOSSDK binds to a Custom
        // Tabs browser.
        game = Robolectric.buildActivity(Program.class).setup();
        return game.get();
    }

    private ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private Uri redirect(Program activity, String query) {
        // The scheme is read from the app's resources at run time, so redirects match whatever
        // scheme the manifest declares.
        int scheme = activity.getResources().getIdentifier("eos_login_protocol_scheme", "string", activity.getPackageName());
        return Uri.parse(activity.getString(scheme) + "://auth?" + query);
    }

    /** Registers an activity for https links in this profile. */
    private void addHttpsActivity(ComponentName activity) {
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        packages().addActivityIfNotPresent(activity);
        packages().addIntentFilterForActivity(activity, https);
    }

    /** Opens the auth handler as the browser's redirect does, then comes back to the game. */
    private void returnFromBrowser(Uri result) {
        // The game pauses first and resumes last, because the login result is checked when the
        // game resumes.
        game.pause();
        if (result != null) {
            Robolectric.buildActivity(EOSAuthHandlerActivity.class, new Intent(Intent.ACTION_VIEW, result)).create();
        }
        game.resume();
    }

    @Test
    public void initBindsTheCustomTabsBrowserAndLaunchesInACustomTab() {
        // The Custom Tabs browser must be installed before the game starts, or nothing is bound.
        CustomTabsBrowser.install(RuntimeEnvironment.getApplication());
        Program activity = startGame();

        assertTrue(CustomTabsBrowser.WarmedUp);
        assertEquals(1, CustomTabsBrowser.Sessions.size());
        assertEquals(LaunchUrlResult.SUCCESS.Value(), EOSSDK.PrewarmURL(LOGIN));
        assertEquals(Collections.singletonList(Uri.parse(LOGIN)), CustomTabsBrowser.MayLaunch);

        assertEquals(LaunchUrlResult.SUCCESS.Value(), EOSSDK.LaunchURL(LOGIN));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(LOGIN), tab.getData());
        assertEquals(CustomTabsBrowser.PACKAGE, tab.getPackage());
        // The launch intent carries the app's android-app URI in extra s755.
        assertEquals(Uri.parse("android-app://" + activity.getPackageName()), tab.getParcelableExtra("s755"));

        // Once the service disconnects, prewarming reports CUSTOM_TAB_EXCEPTION instead of
        // SUCCESS.
        EOSSDK.mConnection.onServiceDisconnected(new ComponentName(CustomTabsBrowser.PACKAGE, "service"));
        assertEquals(LaunchUrlResult.CUSTOM_TAB_EXCEPTION.Value(), EOSSDK.PrewarmURL(LOGIN));
    }

    @Test
    public void launchUrlRefusesWhatNoBrowserInThisProfileCanOpen() {
        Program activity = startGame();
        // A URL that is not https is refused before any resolving is done.
        assertEquals(LaunchUrlResult.INVALID_URL.Value(), EOSSDK.LaunchURL("http://login.example.com"));
        // With no https handler registered, the result is RESOLVE_ACTIVITY_EXCEPTION.
        assertEquals(LaunchUrlResult.RESOLVE_ACTIVITY_EXCEPTION.Value(), EOSSDK.LaunchURL(LOGIN));

        // A resolver that is only the system's forward-to-parent component counts as no browser in
        // this profile, so nothing is started.
        ComponentName forwarder = new ComponentName("android", "com.android.internal.app.ForwardIntentToParent");
        addHttpsActivity(forwarder);
        assertEquals(LaunchUrlResult.ACTIVITY_NOT_FOUND_EXCEPTION.Value(), EOSSDK.LaunchURL(LOGIN));
        assertNull(shadowOf(activity).getNextStartedActivity());

        packages().removeActivity(forwarder);
        addHttpsActivity(new ComponentName("plain.browser", "plain.browser.Main"));
        assertEquals(LaunchUrlResult.SUCCESS.Value(), EOSSDK.LaunchURL(LOGIN));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(LOGIN), started.getData());
        // Without a Custom Tabs session the launch falls back to a plain VIEW intent, which must
        // carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void browserRedirectCompletesTheLoginWhenTheGameResumes() {
        Program activity = startGame();
        Uri result = redirect(activity, "code=abc");
        List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, result), 0);
        // The redirect URI must resolve to the auth handler first, or the browser's return would
        // never reach EOSSDK.
        assertEquals(EOSAuthHandlerActivity.class.getName(), handlers.get(0).activityInfo.name);

        addHttpsActivity(new ComponentName("plain.browser", "plain.browser.Main"));
        EOSSDK.LaunchURL(LOGIN);
        returnFromBrowser(result);

        assertEquals(Collections.singletonList(result.toString()), ShadowEOSSDK.Auth);
        // Native receives the whole URI once, and the cached copy is empty afterwards, so it
        // cannot be delivered twice.
        assertEquals("", EOSSDK.GetCachedLoginData());
        assertEquals(LoginState.COMPLETED, EOSSDK.mLoginState);
    }

    @Test
    public void missingOrStaleResultsCancelAndEarlyResultsWaitForLaunchUrl() {
        Program activity = startGame();
        addHttpsActivity(new ComponentName("plain.browser", "plain.browser.Main"));
        EOSSDK.LaunchURL(LOGIN);
        // Coming back with no result cancels the attempt with auth?error=cancelled.
        returnFromBrowser(null);
        assertEquals(Collections.singletonList("auth?error=cancelled"), ShadowEOSSDK.Auth);

        ShadowEOSSDK.Auth.clear();
        EOSSDK.LaunchURL(LOGIN);
        // A result 61 s old counts as stale and cancels, exactly as a missing one does.
        EOSAuthHandlerActivity.LoginData = redirect(activity, "code=old").toString();
        EOSAuthHandlerActivity.LoginDataTimestamp = System.currentTimeMillis() - 61000;
        game.pause().resume();
        assertEquals(Collections.singletonList("auth?error=cancelled"), ShadowEOSSDK.Auth);
        assertEquals("", EOSSDK.Keychain_ReadValue("s744"));

        ShadowEOSSDK.Auth.clear();
        Uri early = redirect(activity, "code=early");
        returnFromBrowser(early);
        // A result that arrives while no launch is in progress is held, not reported.
        assertTrue(ShadowEOSSDK.Auth.isEmpty());
        // Earlier launches are cleared, so the check below sees only what this LaunchURL starts.
        shadowOf(activity).clearNextStartedActivities();
        assertEquals(LaunchUrlResult.SUCCESS.Value(), EOSSDK.LaunchURL(LOGIN));
        // The held result is delivered at once and no browser is opened, yet LaunchURL still
        // returns SUCCESS.
        assertEquals(Collections.singletonList(early.toString()), ShadowEOSSDK.Auth);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keychainKeepsValuesAndFailsSoftWithoutTheKeystore() {
        startGame();
        assertTrue(EOSSDK.Keychain_WriteValue("token", "secret"));
        assertEquals("secret", EOSSDK.Keychain_ReadValue("token"));

        // Removing the provider makes both keychain calls fail without throwing: the write returns
        // false and the read returns an empty string.
        Security.removeProvider("AndroidKeyStore");
        ShadowEOSLogger.Lines.clear();
        assertFalse(EOSSDK.Keychain_WriteValue("token", "other"));
        assertEquals("", EOSSDK.Keychain_ReadValue("token"));
        // Each failure logs exactly one EOS_INTERNAL error line, the write's s748 before the
        // read's s747.
        assertEquals(2, ShadowEOSLogger.Lines.size());
        assertTrue(ShadowEOSLogger.Lines.get(0).startsWith("EOS_INTERNAL ERROR s748"));
        assertTrue(ShadowEOSLogger.Lines.get(1).startsWith("EOS_INTERNAL ERROR s747"));
    }

    @Test
    public void deviceDetailsComeFromTheRunningDevice() {
        Program activity = startGame();
        assertEquals(Build.VERSION.RELEASE, EOSSDK.GetOSVersion());
        RuntimeEnvironment.setQualifiers("land");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, EOSSDK.getDeviceOrientation());

        // Without an install source, s742 is returned. Once one is set, the installer package is
        // used rather than the initiating one.
        assertEquals("s742", EOSSDK.GetSalesMarketIdentifier());
        packages().setInstallSourceInfo(activity.getPackageName(), "store.initiator", "store.installer");
        assertEquals("store.installer", EOSSDK.GetSalesMarketIdentifier());

        EOSSDK.setUserAgent("Game/1.0");
        assertEquals("Game/1.0", EOSSDK.EOSUserAgent);
    }

    @Test
    public void overlayPreferenceReadsTrueUntilSet() {
        startGame();
        // The preference reads true until it is set, and after SetEnabledForNextLaunch(false)
        // reads false.
        assertTrue(EOSPreferences.GetEnabledForNextLaunch());
        EOSPreferences.SetEnabledForNextLaunch(false);
        assertFalse(EOSPreferences.GetEnabledForNextLaunch());
    }
}
