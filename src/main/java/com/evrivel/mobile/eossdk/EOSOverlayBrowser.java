/*
 * Shows one overlay web page in a WebView laid over the activity's root view, along with a
 * darkened background, a loading bar and an optional close button that it creates and later
 * removes. The constructor queues the first script, and EvaluateJS keeps queueing scripts until
 * the first onPageStarted. After that, scripts run in the order they arrived, and results go back
 * to EOSOverlay. LoadURL first clears the cookies and then sets new ones, both asynchronously, and
 * only then applies display settings, reports success and loads the page. EndWebview removes every
 * view and reports CLOSED or CRASHED. After that, calls that need the WebView log a warning and
 * fail.
 */
package com.evrivel.mobile.eossdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TextTableFive;
import unnamed.StringTable1;
import unnamed.TextTableSix;
import unnamed.StringTable4;
import unnamed.LabelStrings;

/**
 * Acts as the delegate for its own EOSOverlayWebViewClient, so page start, page finish and
 * render-process loss are reported back to this instance.
 */
public final class EOSOverlayBrowser implements EOSOverlayWebViewClientDelegate {
    private EOSOverlayWebView WebView;
    private EOSOverlayLoadingBar LoadingBar;
    private EOSOverlayClosedButton CloseButton;
    private EOSOverlayBackground WebViewBackground;

    /**
     * Set once, on the first onPageStarted, and never cleared. Until then EvaluateJS queues its
     * scripts instead of running them.
     */
    private boolean bReadyToEvaluateJavascript;
    /**
     * Scripts waiting for the page to start, kept in arrival order. onPageStarted drains the list
     * and then clears it.
     */
    private final ArrayList<EOSOverlayQueuedEvaluateJavascript> DeferredEvaluateJSSource = new ArrayList<>();
    /**
     * Starts with default settings. SetDisplaySettings replaces the value at once, before its view
     * changes run on the UI thread, so GetDisplaySettings sees the new value straight away.
     */
    private final AtomicReference<EOSOverlayWebviewDisplaySettings> DisplaySettings = new AtomicReference<>(new EOSOverlayWebviewDisplaySettings());
    public final EOSOverlayId OverlayId;
    /**
     * Copied from bIsVisible in LoadURL. It decides whether the loading bar is shown when the page
     * load starts.
     */
    private boolean ShouldHaveLoadingBar = false;

    @SuppressLint("SetJavaScriptEnabled")
    public EOSOverlayBrowser(final Activity InActivity, final EOSOverlayId InOverlayId, final String InJavascriptSource,
                             final @Nullable EOSOverlayWebviewDisplaySettings InitialDisplaySettings) {
        EOSLog.OverlayInternal.VeryVerbose(InOverlayId + " EOSOverlayBrowser() (Data), JavaScript: "
            + EOSLog.Redact(InJavascriptSource));
        OverlayId = InOverlayId;
        // Queued with request id 0 and no result wanted. Because it is first in the list, it runs
        // before any script passed to EvaluateJS before the page started.
        DeferredEvaluateJSSource.add(new EOSOverlayQueuedEvaluateJavascript(0, false, InJavascriptSource));

        // Every overlay view is added to this root group. The order of adding plus later
        // bringToFront calls set which view draws on top.
        ViewGroup ActivityViewGroup = (ViewGroup) InActivity.findViewById(android.R.id.content).getRootView();
        WebViewBackground = new EOSOverlayBackground(InActivity, ActivityViewGroup);

        // This is a static WebView setting, so it affects every WebView in the process, not just
        // this one.
        EOSOverlayWebView.setWebContentsDebuggingEnabled(false);

        WebView = new EOSOverlayWebView(InActivity, InOverlayId);

        // Page script reaches EOSOverlayJavascriptInterface under the name returned by the string
        // table.
        WebView.addJavascriptInterface(new EOSOverlayJavascriptInterface(InOverlayId), StringTable4.getString1(628));

        // Adds a space and the SDK agent token after the device's default user agent.
        WebView.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(InActivity)
                + String.format(" %s", EOSSDK.EOSUserAgent));
        WebView.getSettings().setJavaScriptEnabled(true);
        WebView.setWebChromeClient(new EOSOverlayWebChromeClient(InOverlayId));
        WebView.setWebViewClient(new EOSOverlayWebViewClient(InOverlayId, this));
        WebView.setBackgroundColor(Color.TRANSPARENT);
        WebView.getSettings().setDomStorageEnabled(true);

        // With no outline provider, the elevation set later from ZIndex changes stacking order
        // without casting a shadow.
        WebView.setOutlineProvider(null);

        // Hidden by default
        SetVisibility(WebView, false);
        ActivityViewGroup.addView(WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The inset listener is installed only here, so only the initial settings can turn on
        // safe-area handling. Later SetDisplaySettings calls cannot add or remove it.
        if (InitialDisplaySettings != null && InitialDisplaySettings.bUseSafeArea) {
            // Make so insets apply to web content
            ViewCompat.setOnApplyWindowInsetsListener(WebView, (v, windowInsets) -> {
                // System window insets become the WebView's margins, so the page does not draw
                // under the system bars.
                Insets insets = windowInsets.getSystemWindowInsets();
                ViewGroup.MarginLayoutParams ml =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                ml.topMargin = insets.top;
                ml.bottomMargin = insets.bottom;
                ml.leftMargin = insets.left;
                ml.rightMargin = insets.right;

                Configuration configuration = InActivity.getResources().getConfiguration();
                int orientation = configuration.orientation;
                
                // In portrait, the bottom margin is raised to at least the navigation bar height.
                // For example, a bottom inset of 0 with a 126 px bar gives a margin of 126.
                if (orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    int navigationHeight = GetNavigationBarHeight(InActivity, orientation);
                    ml.bottomMargin = Math.max(ml.bottomMargin, navigationHeight);
                }

                // Setting the params again is what makes the new margins take effect through a
                // relayout.
                v.setLayoutParams(ml);

                // The insets are returned unchanged, so they are not consumed here.
                return windowInsets;
            });
        }

        WebView.invalidate();

        // Created after the WebView and moved to the front, so it draws above the page while
        // loading.
        LoadingBar = new EOSOverlayLoadingBar(InActivity, ActivityViewGroup);
        LoadingBar.bringToFront();

        // If the close button fails to build, the error is logged and CloseButton stays null.
        // Every later use checks it for null.
        try {
            CloseButton = new EOSOverlayClosedButton(InActivity, ActivityViewGroup, this);
        } catch (Exception Error) {
            EOSLog.Overlay.Error(InOverlayId + " EOSOverlayBrowser close button error " + Error);
        }
    }

    // Returns the navigation bar height in pixels for the given orientation, or 0 if unavailable
    private int GetNavigationBarHeight(Context context, int orientation) {
        Resources resources = context.getResources();
        // Looks up a framework dimension by name, with the landscape variant used for any
        // orientation other than portrait. The resource type and package names come from string
        // tables.
        int idBotChrom = resources.getIdentifier(
            orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape",
                StringTable1.getString1(630), StringTable4.getString1(11));

        int navigationBarHeight = 0;

        // getIdentifier returns 0 when no such resource exists, so the method then returns 0
        // pixels.
        if (idBotChrom > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(idBotChrom);
        }

        return navigationBarHeight;
    }
    // Destroys the views of this browser and reports it as closed or crashed
    public boolean EndWebview(boolean bCrashed) {
        // Makes teardown run only once. A second call, say from the close button after a crash,
        // logs a warning and returns false without reporting a status again.
        if (WebView == null) {
            EOSLog.Overlay.Warning(OverlayId + TextTableSix.getString1(631));
            return false;
        }

        // Not null-checked, because the constructor always sets it and it is cleared only here,
        // alongside WebView.
        LoadingBar.destroy();
        LoadingBar = null;

        if (CloseButton != null) {
            CloseButton.destroy();
            CloseButton = null;
        }

        WebViewBackground.destroy();
        WebViewBackground = null;

        WebView.destroy();
        WebView = null;

        EOSLog.Overlay.Log(new StringBuilder(OverlayId + " EOSOverlayBrowser.EndWebview, bCrashed:").append(bCrashed).toString());
        // The renderer-loss path passes true and reports CRASHED. The close button passes false
        // and reports CLOSED.
        EOSOverlay.OnBrowserStatusChange(OverlayId.InstanceId, OverlayId.BrowserId,
                bCrashed ? EOSOverlay.BrowserStatus.CRASHED : EOSOverlay.BrowserStatus.CLOSED);

        return true;
    }

    /**
     * Returns true whether the script was queued or started, and false only once the WebView is
     * gone. The result is delivered later, and only when bWantsResult is set.
     */
    public boolean EvaluateJS(long RequestId, boolean bWantsResult, final String Source) {
        EOSLog.OverlayInternal.VeryVerbose(
            OverlayId + " EOSOverlayBrowser.EvaluateJS, RequestId: " + RequestId
            + ", bWantsResult: " + bWantsResult
            + ", bReadyToEvaluateJavascript: " + bReadyToEvaluateJavascript
            + ", Javascript: " + EOSLog.Redact(Source));

        if (WebView == null) {
            EOSLog.Overlay.Warning(OverlayId + " EOSOverlayBrowser.EvaluateJS, No Browser, RequestId: " + RequestId + ", bWantsResult: " + bWantsResult);
            return false;
        }
        if (!bReadyToEvaluateJavascript) {
            DeferredEvaluateJSSource.add(new EOSOverlayQueuedEvaluateJavascript(RequestId, bWantsResult, Source));
            return true;
        }

        // The callback runs after the script finishes. EvalOutput is the JSON-encoded result of
        // the script's last expression.
        WebView.evaluateJavascript(Source, EvalOutput -> {
            EOSLog.OverlayInternal.VeryVerbose(
                OverlayId + " EOSOverlayBrowser.EvaluateJS (Completed), RequestId: " + RequestId +
                        ", bWantsResult: " + bWantsResult +
                        ", EvalOutput: " + EOSLog.Redact(EvalOutput));
            if (bWantsResult)
                EOSOverlay.OnEvaluateJavascriptResult(OverlayId.InstanceId, OverlayId.BrowserId, RequestId, EvalOutput);
        });

        return true;
    }

    public EOSOverlayWebviewDisplaySettings GetDisplaySettings() {
        return DisplaySettings.get();
    }

    /**
     * Resolves a page-side bridge promise by calling resolveBridgePromise with one object holding
     * callbackId, isSuccess and arguments.
     */
    public boolean InvokeJavascriptCallback(String ArgumentsString, long CallbackId, boolean bIsSuccess) {
        EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSOverlayBrowser.InvokeJavascriptCallback, CallbackId: " + CallbackId
            + ", IsSuccess: " + bIsSuccess
            + ", ArgumentsString: " + EOSLog.Redact(ArgumentsString));

        if (WebView == null) {
            EOSLog.Overlay.Warning(OverlayId + " EOSOverlayBrowser.InvokeJavascriptCallback (No WebView), CallbackId: " + CallbackId);
            return false;
        }
        JSONObject JSONObj = new JSONObject();

        try {
            JSONObj.put("callbackId", CallbackId);
            JSONObj.put("isSuccess", bIsSuccess);

            StringBuilder JSStringBuilder = new StringBuilder();

            JSStringBuilder.append("window.__eos_detail__.resolveBridgePromise( ")
                    .append(JSONObj);

            // Drop the closing brace of the JSON object so the arguments can be appended to it
            JSStringBuilder.deleteCharAt(JSStringBuilder.length() - 1);
            // ArgumentsString is inserted raw, so it must already be valid JSON or a JavaScript
            // expression. For example, id 7, success true and [1] give resolveBridgePromise(
            // {"callbackId":7,"isSuccess":true,"arguments":[1]}).
            JSStringBuilder.append(",\"arguments\":").append(ArgumentsString);
            JSStringBuilder.append("}").append(")");

            // Uses request id -1 with no result wanted. Like any script, it is queued if the page
            // has not started.
            return EvaluateJS(-1, false, JSStringBuilder.toString());
        } catch (JSONException Exception) {
            EOSLog.Overlay.Error(OverlayId + " EOSOverlayBrowser.InvokeJavascriptCallback, JSONObject error: "
                    + EOSLog.Redact(Exception.toString()));
            Exception.printStackTrace();
            return false;
        }
    }

    public void LoadURL(final String URLString,
                           final String[] Cookies,
                           final EOSOverlayWebviewDisplaySettings InitialDisplaySettings) {
        EOSLog.Overlay.Log(OverlayId + LabelStrings.getString1(639));
        EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSOverlayBrowser.LoadURL (Data), URL: "
            + EOSLog.Redact(URLString) + ", Cookies: " + EOSLog.Redact(Arrays.toString(Cookies)));

        // Clearing cookies is done asynchronously; make sure they're cleared before continuing
        EOSCookies.RemoveAllCookies((removeSuccess) -> {
            if (!removeSuccess) {
                EOSLog.Overlay.Error(OverlayId + " EOSOverlayBrowser.LoadURL, RemoveAllCookies failed");
                EOSOverlay.OnLoadURL(OverlayId.InstanceId, OverlayId.BrowserId, false);
                return;
            }

            // Arrays.asList needs a non-null array, so callers must pass an empty array when there
            // are no cookies.
            EOSCookies.SetCookies(URLString, Arrays.asList(Cookies), (setSuccess) -> {
                if (!setSuccess) {
                    EOSLog.Overlay.Error(OverlayId + " EOSOverlayBrowser.LoadURL, SetCookies failed");
                    EOSOverlay.OnLoadURL(OverlayId.InstanceId, OverlayId.BrowserId, false);
                    return;
                }
                // The browser may have been ended while the cookie calls were pending.
                if (WebView == null) {
                    EOSLog.Overlay.Error(OverlayId + " EOSOverlayBrowser.LoadURL, WebView no longer exists");
                    EOSOverlay.OnLoadURL(OverlayId.InstanceId, OverlayId.BrowserId, false);
                    return;
                }

                // Stores the settings at once, so the GetDisplaySettings calls below read these
                // flags even before the view changes have run.
                SetDisplaySettings(InitialDisplaySettings);
                ShouldHaveLoadingBar = InitialDisplaySettings.bIsVisible;

                EOSLog.OverlayInternal.Log(OverlayId + TextTableFive.getString1(640));
                // Success is reported before loadUrl, which only starts the load. Load progress
                // arrives later through the delegate callbacks.
                EOSOverlay.OnLoadURL(OverlayId.InstanceId, OverlayId.BrowserId, true);

                WebView.loadUrl(URLString);

                // Each overlay piece is shown only when its flag is set. Nothing is hidden here if
                // a flag is clear.
                if (LoadingBar != null) {
                    if (ShouldHaveLoadingBar) LoadingBar.showLoadingBar();
                }

                if (CloseButton != null) {
                    if (GetDisplaySettings().bHasCloseButton) CloseButton.showCloseButton();
                }

                if (WebViewBackground != null) {
                    if (GetDisplaySettings().bHasDarkenedBackground) WebViewBackground.showBackground();
                }
            });
        });
    }

    /**
     * Can be called from any thread. The value is stored at once, and the view changes are posted
     * to the UI thread. The FutureTask's Boolean result is never read.
     */
    public void SetDisplaySettings(final EOSOverlayWebviewDisplaySettings NewDisplaySettings) {
        EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSOverlayBrowser.SetDisplaySettings: " + NewDisplaySettings);

        DisplaySettings.set(NewDisplaySettings);

        // WebView is checked inside the task because EndWebview may run between posting the task
        // and running it.
        FutureTask<Boolean> futureTask = new FutureTask<>(() -> {
            if (WebView == null) {
                EOSLog.Overlay.Warning(OverlayId + " EOSOverlayBrowser.SetDisplaySettings (No WebView)");
                return false;
            }
            else {
                SetVisibility(WebView, NewDisplaySettings.bIsVisible);
                if (NewDisplaySettings.bIsVisible) {
                    // The WebView is raised first and then the close button, so the button ends up
                    // above the page.
                    WebView.bringToFront();
                    if (CloseButton != null) CloseButton.bringToFront();
                }

                // Elevation follows ZIndex. The close button sits 0.1 higher, for example 5.1 for
                // a ZIndex of 5, so it stays above its own WebView.
                ViewCompat.setElevation(WebView, NewDisplaySettings.ZIndex);

                if (CloseButton != null) ViewCompat.setElevation(CloseButton, NewDisplaySettings.ZIndex + .1f);

                return WebView.SetDisplaySettings(NewDisplaySettings);
            }
        });

        EOSSDK.GetActivity().runOnUiThread(futureTask);
    }

    /**
     * Hiding also turns off clicks, focus and enabled state, so a hidden view cannot take input.
     * INVISIBLE still keeps its place in the layout.
     */
    public void SetVisibility(@NonNull final View View, final boolean bNewVisibility) {
        EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSOverlayBrowser.SetVisibility:" + bNewVisibility);

        if (bNewVisibility) {
            View.setVisibility(View.VISIBLE);
            View.setClickable(true);
            View.setFocusable(true);
            View.setEnabled(true);
            View.setFocusableInTouchMode(true);
        } else {
            View.setVisibility(View.INVISIBLE);
            View.setClickable(false);
            View.setFocusable(false);
            View.setEnabled(false);
            View.setFocusableInTouchMode(false);
        }
    }

    /* EOSOverlayWebViewClientDelegate interface */

    @Override
    public void onPageFinished() {
        // Hides the loading bar at the end of every page load, not just the first.
        if (LoadingBar != null) LoadingBar.hideLoadingBar();
    }

    @Override
    public void onPageStarted() {
        // Only the first page start drains the queue. The flag is set before the loop, so the
        // EvaluateJS calls inside it run at once and do not add to the list while it is being
        // iterated.
        if (!bReadyToEvaluateJavascript) {
            bReadyToEvaluateJavascript = true;
            for (final EOSOverlayQueuedEvaluateJavascript DeferredSource : DeferredEvaluateJSSource)
                EvaluateJS(DeferredSource.RequestId, DeferredSource.bWantsResult, DeferredSource.Source);
            DeferredEvaluateJSSource.clear();
        }
    }

    /**
     * A lost render process ends the browser as crashed. If it was already ended, EndWebview only
     * logs and returns false.
     */
    @Override
    public void onRenderProcessGone() {
        // Make sure browser is cleaned up if it crashes
        EndWebview(true);
    }
}
