/*
 * Drives browser-based sign-in for a native SDK and reports device details to it. LaunchURL marks
 * a login as in progress. It then either replays a login result cached within the last minute or
 * opens the URL in a Custom Tab prepared by PrewarmURL, falling back to a plain browser intent.
 * When the host activity resumes, the lifecycle callback moves any result from
 * EOSAuthHandlerActivity into an encrypted preferences file and completes or cancels the pending
 * login through the native auth method. Static fields for the activity, Custom Tab client,
 * session, intent and login state tie these steps together, so mActivity must be set before most
 * calls.
 */
package com.evrivel.mobile.eossdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.MasterKeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.StringTable1;
import unnamed.StringTable3;
import unnamed.StringTable5;
import unnamed.TextTableThree;
import unnamed.TextTableOne;
import unnamed.TextTableFour;
import unnamed.TextTableFive;
import unnamed.TextTableSix;
import unnamed.MessageStrings;
import unnamed.ErrorStrings;
import unnamed.TitleStrings;
import unnamed.HintStrings;
import unnamed.LabelStrings;

public class EOSSDK {
	public static final String AuthKey = "AuthKey";
	public static final String AuthKeyTime = "AuthKeyTime";
	/**
	 * Name of the EncryptedSharedPreferences file that every keychain read and write opens.
	 */
	static final String KEYCHAIN_PREFS_FILENAME = "EOS_KeychainPreferences";

	// CustomTabs
	static CustomTabsClient mCustomTabsClient;
	/**
	 * Built by PrewarmURL and cleared on service disconnect; while it is null, LaunchURL falls
	 * back to a plain ACTION_VIEW intent.
	 */
	static CustomTabsIntent mCustomTabsIntent;
	/**
	 * Cache for getPackageNameToUse; it stays null when no package is found, so each later call
	 * queries again.
	 */
	private static String sPackageNameToUse;
	static CustomTabsSession mCustomTabsSession;
	static WebView loginWebView;

	/**
	 * CompleteLogin and CancelLogin only act while this is IN_PROGRESS, then move it to COMPLETED
	 * or CANCELED, so one login attempt reaches native code at most once.
	 */
	static LoginState mLoginState = LoginState.NONE;

	/**
	 * Most methods dereference mActivity without a null check, so it must be set before they run.
	 */
	static Activity mActivity;
	static Context mContext;

	public static String EOSUserAgent = MessageStrings.getString1(742);

	/**
	 * Implemented in native code; it receives a redirect URL, cached login data, or a cancellation
	 * string.
	 */
	public static native void auth(String url);

	static final CustomTabsServiceConnection mConnection = new CustomTabsServiceConnection() {
		@Override
		public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            mCustomTabsClient = client;
			// warmup asks the browser process to preload; a false result is only logged.
			if (!mCustomTabsClient.warmup(0)) {
				EOSLog.Eos.Warning("Custom Tab Client warmup failed");
			}
			EOSLog.EosInternal.Log("Custom Tab Client warmup successful");
			// Session with no callback; PrewarmURL builds the tab intent on top of it.
			mCustomTabsSession = mCustomTabsClient.newSession(null);
			if (mCustomTabsSession == null) {
				EOSLog.Eos.Error("Custom Tab Session failed");
				return;
			}
			EOSLog.EosInternal.Log("Custom Tab Session successful");
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			EOSLog.EosInternal.Log(TextTableFour.getString1(734));

			// Clearing all three makes PrewarmURL report CUSTOM_TAB_EXCEPTION and makes LaunchURL
			// use the plain browser intent until the service connects again.
			mCustomTabsClient = null;
			mCustomTabsSession = null;
			mCustomTabsIntent = null;
		}
	};

	private static class LocalWebViewClient extends WebViewClient {
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();

			// A URL containing the redirect marker anywhere in it is treated as the sign-in
			// result.
			if (url.contains("epic/auth?code=")) {
				// Hand the auth redirect to native code and tear down the web view
				loginWebView.setVisibility(View.INVISIBLE);
				auth(url);
				loginWebView.removeAllViews();
				loginWebView.destroy();
			}
			// Returning false lets the WebView load the URL itself.
			return false;
		}
	}

	/**
	 * Only onActivityResumed acts, because returning from the browser to the app is when a login
	 * result is collected.
	 */
	static final Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
	}
	public void onActivityDestroyed(@NonNull Activity activity) {
	}
	public void onActivityPaused(@NonNull Activity activity) {
	}
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
	}
	public void onActivityStarted(@NonNull Activity activity) {}
	public void onActivityStopped(@NonNull Activity activity) {}
	public void onActivityResumed(@NonNull Activity activity) {
		// Data captured by EOSAuthHandlerActivity is persisted first, so the check below sees it
		// alongside anything cached earlier.
		if (!EOSAuthHandlerActivity.LoginData.isEmpty())
		{
			CacheLoginData();
		}

		// Missing or expired data means the user came back without finishing; CancelLogin does
		// nothing unless a login is in progress.
		if (!HasCachedLoginData())
		{
			CancelLogin();
			return;
		}

		switch(mLoginState)
		{
			case IN_PROGRESS:
			{
				CompleteLogin(GetCachedLoginData());
				// Clearing right after use keeps the same result from being replayed on a later
				// resume or launch.
				ResetCachedLoginData();
				break;
			}
			// With no login pending, cached data is left for a LaunchURL call within its
			// one-minute window.
			case NONE:
			{
				break;
			}
			default:
			{
				EOSLog.EosInternal.Error("Unhandled case: unknown login state");
				break;
			}
		}
	}
	};

	public static void init(Activity launchIntentActivity)
	{
		mActivity = launchIntentActivity;
		mContext = launchIntentActivity.getApplicationContext();
		launchIntentActivity.getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
		initCustomTabClient();
	}

	/**
	 * Binds mConnection to the Custom Tabs browser; the connection callback warms it up and makes
	 * the session.
	 */
	static void initCustomTabClient()
	{
		String packageName = getPackageNameToUse();
		if (packageName == null)
		{
			EOSLog.Eos.Warning("No browser supporting Custom Tabs found");
			return;
		}
		if (!CustomTabsClient.bindCustomTabsService(mContext, packageName, mConnection))
		{
			EOSLog.Eos.Error("Custom Tab Service bind failed");
		}
	}

	/**
	 * Copies the handler activity's login data and timestamp into encrypted storage, then clears
	 * the handler's copy so it is not cached twice.
	 */
	static void CacheLoginData()
	{
		Keychain_WriteValue(LabelStrings.lookupString1(743), EOSAuthHandlerActivity.LoginData);
		Keychain_WriteValue(TitleStrings.getString1(744), String.valueOf(EOSAuthHandlerActivity.LoginDataTimestamp));
		EOSAuthHandlerActivity.ResetData();
	}

	/**
	 * Overwrites both entries with empty strings rather than removing them; HasCachedLoginData
	 * treats an empty timestamp as no data.
	 */
	static void ResetCachedLoginData()
	{
		Keychain_WriteValue(ErrorStrings.getString1(743), "");
		Keychain_WriteValue(TextTableFour.getString1(744), "");
	}

	static String GetCachedLoginData()
	{
		return Keychain_ReadValue(LabelStrings.lookupString1(743));
	}

	/**
	 * Valid only within 60000 ms of the stored timestamp. For example, stored 1,000,000 and now
	 * 1,070,000 gives 70,000, which is over the limit, so the cache is wiped and false returned.
	 * With now at 1,030,000 the difference is 30,000 and it returns true.
	 */
	static boolean HasCachedLoginData()
	{
		String lastLoginTimestampString = Keychain_ReadValue(MessageStrings.lookupString1(744));
		if ((lastLoginTimestampString == null) || lastLoginTimestampString.isEmpty())
		{
			return false;
		}

		long milliseconds = new Date().getTime() - Long.parseLong(lastLoginTimestampString);
		if (milliseconds > 60000) // 60*1000ms = 1 minute
		{
			ResetCachedLoginData();
			return false;
		}

		return true;
	}

	static void CancelLogin()
	{
		if (mLoginState == LoginState.IN_PROGRESS)
		{
			mLoginState = LoginState.CANCELED;
			auth("auth?error=cancelled");
		}
	}

	static void CompleteLogin(String LoginData)
	{
		if (mLoginState == LoginState.IN_PROGRESS)
		{
			mLoginState = LoginState.COMPLETED;
			auth(LoginData);
		}
	}

	/**
	 * The master key is created in the Android keystore on first use. An empty string is returned
	 * both for a missing key and for any failure, so callers can't tell them apart.
	 */
	public static String Keychain_ReadValue(String keyValue)
	{
		try {
			String MasterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
			SharedPreferences sharedPrefs = EncryptedSharedPreferences.create(KEYCHAIN_PREFS_FILENAME, MasterKey, EOSSDK.GetActivity(), PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM);
			return sharedPrefs.getString(keyValue, "");
		}
		catch (Exception exException)
		{
			EOSLog.EosInternal.Error(StringTable3.getString1(747) + exException.getMessage());
			return "";
		}
	}

	/**
	 * Writes synchronously with commit and returns its result, or false if opening the store or
	 * writing throws.
	 */
	public static boolean Keychain_WriteValue(String keyValue, String returnNameValue)
	{
		try {
			String MasterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
			SharedPreferences sharedPrefs = EncryptedSharedPreferences.create(KEYCHAIN_PREFS_FILENAME, MasterKey, EOSSDK.GetActivity(), PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM);

			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			sharedPrefsEditor.putString(keyValue, returnNameValue);
			return sharedPrefsEditor.commit();
		}
		catch (Exception exException)
		{
			EOSLog.EosInternal.Error(HintStrings.getString1(748) + exException.getMessage());
		}
		return false;
	}

	public static Activity GetActivity()
	{
		return mActivity;
	}

	public static Context GetApplicationContext()
	{
		return mContext;
	}

	/**
	 * Returns a Configuration orientation constant such as ORIENTATION_PORTRAIT or
	 * ORIENTATION_LANDSCAPE.
	 */
	public static int getDeviceOrientation() {
		return mActivity.getResources().getConfiguration().orientation;
	}

	public static String GetOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static String GetSalesMarketIdentifier() {
		return GetInstallerSourceName();
	}

	/**
	 * Hints the URL to the browser and builds the Custom Tab intent that LaunchURL later uses on
	 * the current session.
	 */
	public static long PrewarmURL(String LaunchURL)
	{
		long Result;
		if (mCustomTabsSession == null)
		{
			EOSLog.Eos.Error(StringTable5.getString(753));
			Result = LaunchUrlResult.CUSTOM_TAB_EXCEPTION.Value();
		}
		else
		{
			// mayLaunchUrl is only a hint, so its result is logged and SUCCESS is still returned.
			boolean bWarmContentUrl = mCustomTabsSession.mayLaunchUrl(Uri.parse(LaunchURL), null, null);
			if (bWarmContentUrl)
			{
				EOSLog.Eos.Log("Prewarming URL successful");
			}
			else
			{
				EOSLog.Eos.Log("Failed to prewarm URL");
			}
			String packageName = mActivity.getPackageName();
			CustomTabColorSchemeParams ColorSchemeParams = new CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor("#272727")).build();
			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(mCustomTabsSession).setDefaultColorSchemeParams(ColorSchemeParams).setShowTitle(true);
			mCustomTabsIntent = builder.build();
			mCustomTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			// Identifies the calling app with an android-app URI built from its package name,
			// stored under a key from the string table.
			mCustomTabsIntent.intent.putExtra(TextTableOne.getString1(755), Uri.parse("android-app://" + packageName));

			Result = LaunchUrlResult.SUCCESS.Value();
		}
		return Result;
	}
	/**
	 * Only https URLs are accepted. The state becomes IN_PROGRESS before anything else so that
	 * CompleteLogin, CancelLogin and the resume callback act on this attempt. A launch that fails
	 * sets it back to NONE, so no later resume cancels an attempt that never opened.
	 */
	public static long LaunchURL(String LaunchURL)
	{
		long Result;
		if (LaunchURL.startsWith("https://"))
		{
			mLoginState = LoginState.IN_PROGRESS;

			try
			{
				isOculus();

				// A result cached in the last minute completes the login at once, without opening
				// a browser.
				if (HasCachedLoginData())
				{
					CompleteLogin(GetCachedLoginData());
					ResetCachedLoginData();
				}
				else if (mCustomTabsIntent != null)
				{
					mCustomTabsIntent.launchUrl(mActivity, Uri.parse(LaunchURL));
				}
				else
				{
					Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LaunchURL));
					// NO_HISTORY keeps the page out of the back stack, and NEW_TASK with
					// MULTIPLE_TASK opens it in a separate task.
					webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					webIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

					ComponentName resolvedActivity = webIntent.resolveActivity(mActivity.getPackageManager());
					if (resolvedActivity != null)
					{
						// A match ending in ForwardIntentToParent means the intent would be
						// forwarded to another user profile rather than to a browser in this one,
						// so the launch is refused.
						if (resolvedActivity.getClassName().endsWith("ForwardIntentToParent"))
						{
							// Android gives each user a block of 100000 UIDs, so the quotient is
							// the user id; for example, UID 1010123 gives user 10.
							int appUserId = android.os.Process.myUid() / 100000;
							EOSLog.Eos.Error(TitleStrings.lookupString1(749) + appUserId);
							mLoginState = LoginState.NONE;
							return LaunchUrlResult.ACTIVITY_NOT_FOUND_EXCEPTION.Value();
						}

						mActivity.startActivity(webIntent);
					}
					else
					{
						EOSLog.Eos.Error("No browser found for intent");
						mLoginState = LoginState.NONE;
						return LaunchUrlResult.RESOLVE_ACTIVITY_EXCEPTION.Value();
					}
				}
				// SUCCESS means the intent was handed off or the cached result replayed, not that
				// sign-in finished.
				Result = LaunchUrlResult.SUCCESS.Value();
			}
			catch (ActivityNotFoundException anfException)
			{
				// No activity could handle the intent
				EOSLog.Eos.Error(ErrorStrings.getString1(752) + anfException.getMessage());
				Result = LaunchUrlResult.ACTIVITY_NOT_FOUND_EXCEPTION.Value();
				mLoginState = LoginState.NONE;
			}
			catch (Exception exception)
			{
				EOSLog.Eos.Error(TextTableSix.getString1(751) + exception.getMessage());
				Result = LaunchUrlResult.GENERIC_EXCEPTION.Value();
				mLoginState = LoginState.NONE;
			}
		}
		else
		{
			EOSLog.Eos.Error(TextTableFive.getString1(750));
			Result = LaunchUrlResult.INVALID_URL.Value();
		}
		return Result;
	}

	/**
	 * Uses the ResolveInfoFlags overload on API 33 and later, and the int overload before that.
	 */
	static List<ResolveInfo> getResolveInfoList(Intent aIntent, int flags)
	{
		PackageManager pm = mActivity.getPackageManager();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			//noinspection NewApi
			return pm.queryIntentActivities(aIntent, PackageManager.ResolveInfoFlags.of(flags));
		}
		else
		{
			return getResolveInfoListDeprecated(aIntent, flags);
		}
	}

	@SuppressWarnings("deprecation")
	static List<ResolveInfo> getResolveInfoListDeprecated(Intent aIntent, int flags) {
		return mActivity.getPackageManager().queryIntentActivities(aIntent, flags);
	}

	static boolean resolveService(Intent aIntent)
	{
		PackageManager pm = mActivity.getPackageManager();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			//noinspection NewApi
			return pm.resolveService(aIntent, PackageManager.ResolveInfoFlags.of(0)) != null;
		}
		else
		{
			return resolverServiceDeprecated(aIntent);
		}
	}

	@SuppressWarnings("deprecation")
	static boolean resolverServiceDeprecated(Intent aIntent) {
		return mActivity.getPackageManager().resolveService(aIntent, 0) != null;
	}

	public static void setUserAgent(String aUserAgent)
	{
		EOSUserAgent = aUserAgent;
	}

	/**
	 * Picks the first package whose activity matches the table-built intent and that also exposes
	 * a service for a second table action, then caches it.
	 */
	static String getPackageNameToUse()
	{
		if (sPackageNameToUse != null) {
			return sPackageNameToUse;
		}

		Intent serviceIntent = new Intent().setAction(TextTableSix.getString1(756)).addCategory(StringTable1.getString1(757)).setData(Uri.fromParts(LabelStrings.lookupString1(143), "", null));

		List<ResolveInfo> resolveInfos = getResolveInfoList(serviceIntent, PackageManager.MATCH_DEFAULT_ONLY);
		// MATCH_DEFAULT_ONLY drops activities without the default category, so an empty result is
		// retried with no flags.
		if (resolveInfos.isEmpty())
		{
			// if we failed to get any services with MATCH_DEFAULT_ONLY, try again without it
			resolveInfos = getResolveInfoList(serviceIntent, 0);
		}

		List<String> packagesSupportingCustomTabs = new ArrayList<>();

		for (ResolveInfo info : resolveInfos)
		{
			Intent serviceIntent2 = new Intent();
			serviceIntent2.setAction(TitleStrings.lookupString1(758));
			serviceIntent2.setPackage(info.activityInfo.packageName);

			if (resolveService(serviceIntent2)) {
				packagesSupportingCustomTabs.add(info.activityInfo.packageName);
			}
		}

		if (packagesSupportingCustomTabs.isEmpty())
		{
			sPackageNameToUse = null;
		}
		else
		{
			sPackageNameToUse = packagesSupportingCustomTabs.get(0);
		}
		return sPackageNameToUse;
	}

	/**
	 * getInstallerPackageName is deprecated from API 30, so newer devices read the install source
	 * info instead.
	 */
	private static String GetInstallerInternalName()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			return GetInstallerPackageNameApi30();
		}
		else
		{
			return GetInstallerPackageNameApiBefore30();
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.R)
	private static String GetInstallerPackageNameApi30()
	{
		try
		{
			// Any failure falls through to null, and GetInstallerSourceName then substitutes its
			// default.
			return mContext.getPackageManager().getInstallSourceInfo(mActivity.getPackageName()).getInstallingPackageName();
		}
		catch (PackageManager.NameNotFoundException nnfexception)
		{
			EOSLog.EosInternal.Error(TextTableThree.getString1(746) + nnfexception.getMessage());
		}
		catch (Exception exception)
		{
			EOSLog.EosInternal.Error(TextTableSix.getString1(745) + exception.getMessage());
		}

		return null;
	}

	private static String GetInstallerPackageNameApiBefore30()
	{
		return mContext.getPackageManager().getInstallerPackageName(mActivity.getPackageName());
	}

	private static String GetInstallerSourceName()
	{
		String aInstallerInternalName = GetInstallerInternalName();
		String aSalesMarketId = TextTableThree.getString1(742);
		if (aInstallerInternalName != null)
		{
			aSalesMarketId =  aInstallerInternalName;
		}

		return aSalesMarketId;
	}

	private static boolean isOculus()
	{
		return true;
	}
}
