/*
 * Sends the browser callbacks for one overlay's WebView to the overlay log, tagging each entry
 * with that overlay's id. Window creation, JavaScript dialogs and file choosers are logged as
 * errors and reported as not handled. Web permission requests are denied. Page console output is
 * passed through at a matching log level. The id, fixed at construction, is the only state.
 */
package com.evrivel.mobile.eossdk;

import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.StringTable5;
import unnamed.TextTableTwo;
import unnamed.ErrorStrings;
import unnamed.HintStrings;

/**
 * Overlay WebChromeClient. Handles various details of browser behavior.<br>
 */
public final class EOSOverlayWebChromeClient extends WebChromeClient
{
	/**
	 * Prefixed to every log line so that entries from different overlays can be told apart.
	 */
	public final EOSOverlayId OverlayId;

	/**
	 * Constructor.<br>
	 * <br>
	 * @param InOverlayId The ID number of the overlay that this browser is being used for
	 */
	public EOSOverlayWebChromeClient(final EOSOverlayId InOverlayId)
	{
		OverlayId = InOverlayId;
	}

	// ---------------------------------------------------------------------------
	// Dialog: unexpected behaviors
	// ---------------------------------------------------------------------------

	@Override
	public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSWebChromeClient unexpected onCreateWindow");
		// Returning false tells WebView that no new window was created, so resultMsg is never
		// sent.
		return false;
	}

	@Override
	public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSWebChromeClient unexpected onJsAlert");
		// Returning false leaves the alert unhandled here, so WebView applies its default
		// behavior. The beforeunload, confirm and prompt callbacks below do the same.
		return false;
	}

	@Override
	public boolean onJsBeforeUnload(final WebView view, final String url, final String message, final JsResult result)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSWebChromeClient unexpected onJsBeforeUnload");
		return false;
	}

	@Override
	public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSWebChromeClient unexpected onJsConfirm");
		return false;
	}

	@Override
	public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSWebChromeClient unexpected onJsPrompt");
		return false;
	}

	@Override
	public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSWebChromeClient unexpected onShowFileChooser");
		// Returning false reports that no chooser was shown, so filePathCallback is not invoked by
		// this client.
		return false;
	}

	// ---------------------------------------------------------------------------
	// Permissions: not supported and denied
	// ---------------------------------------------------------------------------

	@Override
	public void onGeolocationPermissionsHidePrompt()
	{
		EOSLog.Overlay.Error(OverlayId + ErrorStrings.getString1(655));
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
	{
		EOSLog.Overlay.Error(OverlayId + ErrorStrings.getString1(656));
	}

	@Override
	public void onPermissionRequest(final PermissionRequest Request)
	{
		EOSLog.Overlay.Error(OverlayId + HintStrings.getString1(657));
		// deny() answers the request with nothing granted, so the page's request does not stay
		// pending.
		Request.deny();
	}

	@Override
	public void onPermissionRequestCanceled(final PermissionRequest Request)
	{
		EOSLog.Overlay.Error(OverlayId + StringTable5.getString1(658));
	}

	// ---------------------------------------------------------------------------
	// General Overrides
	// ---------------------------------------------------------------------------

	@Override
	public boolean onConsoleMessage(final ConsoleMessage consoleMessage)
	{
		// The console entry's line number and source id are appended so that the script location
		// can be found from the log.
		final String LogMsg = OverlayId + " EOSWebChromeClient, [console] " + EOSLog.Redact(consoleMessage.message()) + TextTableTwo.getString1(654) + consoleMessage.lineNumber() + ": " + consoleMessage.sourceId();
		// DEBUG goes to Verbose, TIP and LOG go to Log, WARNING goes to Warning, and ERROR goes to
		// Error. Any other level falls through the switch and is not logged.
		switch (consoleMessage.messageLevel())
		{
			case DEBUG:
				EOSLog.OverlayInternal.Verbose(LogMsg);
				break;
			case TIP:
			case LOG:
				EOSLog.OverlayInternal.Log(LogMsg);
				break;
			case WARNING:
				EOSLog.OverlayInternal.Warning(LogMsg);
				break;
			case ERROR:
				EOSLog.OverlayInternal.Error(LogMsg);
				break;
		}
		// Returning true marks the message as handled, so WebView skips its own default console
		// output.
		return true;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress)
	{
		// newProgress is a percentage from 0 to 100, hence the "%" suffix.
		EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSWebChromeClient onProgressChanged: " + newProgress + "%");
	}
}
