package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.TextTableFive;
import unnamed.TextTableSix;

/**
 * Stores and retrieves SDK preferences for the overlay.
 */
public class EOSPreferences
{
	private static final String OVERLAY_ENABLED_FOR_NEXT_LAUNCH_KEY = "EOSSDK.OverlayEnabledForNextLaunch";

	/**
	 * Gets the enabled/disabled status of the Epic Online Services overlay for the next time the application starts.<br>
	 *<br>
	 * If no value has been stored, the EOS overlay is reported as enabled.<br>
	 *<br>
	 * @return The enabled status of the EOS overlay for the next time the application launches.
	 */
	public static boolean GetEnabledForNextLaunch()
	{
		SharedPreferences preferences = GetSharedPreferences();
		// When no value has been stored, the getter returns true, so the overlay counts as
		// enabled.
		return preferences.getBoolean(TextTableFive.getString1(732), true);
	}

	private static SharedPreferences GetSharedPreferences()
	{
		Context appContext = EOSSDK.GetApplicationContext();
		// File name is the package name plus a fixed suffix. MODE_PRIVATE keeps it to this app.
		String sharedPrefFile = appContext.getPackageName() + TextTableSix.getString1(733);
		return appContext.getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE);
	}

	/**
	 * Sets the enabled/disabled status of the Epic Online Services overlay for the next time the application starts.<br>
	 *
	 * The preference will persist after the application closes/exits.<br>
	 *
	 * @param enabled True: Enable overlay on restart. False: Disable overlay on restart.
	 */
	public static void SetEnabledForNextLaunch(boolean enabled)
	{
		SharedPreferences.Editor sharedPreferences = GetSharedPreferences().edit();
		// This key must match the one read in GetEnabledForNextLaunch, or the getter keeps
		// returning the default.
		sharedPreferences.putBoolean(TextTableFive.getString1(732), enabled);
		// apply updates memory at once and writes to disk in the background, without reporting
		// write failure.
		sharedPreferences.apply();
	}
}
