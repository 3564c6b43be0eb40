/*
 * Drives one EOSOverlayBrowser on a running Program activity through its public calls and through
 * its web view's clients. The tests then check three things: the views added to the activity's
 * root, what the Robolectric web view recorded, and the native calls listed in
 * ShadowEOSOverlay.Calls. The @Before builds the browser for overlay 1:2 and finds its views by
 * type among the children added after the game's own, so each test starts from hidden views and
 * empty call and log lists. Expected call strings read as the method name, InstanceId:BrowserId,
 * then the arguments.
 */
package com.evrivel.mobile.eossdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import standins.AndroidKeyStoreProvider;
import standins.ShadowEOSLogger;
import standins.ShadowEOSOverlay;
import zalbeno.Program;

@RunWith(RobolectricTestRunner.class)
public class EOSOverlayBrowserTest {
    private static final String PAGE = "https://overlay.example.com/page";
    private ViewGroup root;
    private int gameViews;
    private EOSOverlayBrowser browser;
    private EOSOverlayWebView web;
    private EOSOverlayLoadingBar bar;
    private EOSOverlayClosedButton button;
    private EOSOverlayBackground background;

    @Before
    public void openOverlayOnTheRunningGame() {
        // The provider is installed before the activity starts, ahead of anything that touches the
        // keystore during setup.
        AndroidKeyStoreProvider.install();
        Program activity = Robolectric.buildActivity(Program.class).setup().get();
        // Clearing after the activity is built drops whatever the game's own startup recorded, so
        // assertions count only overlay calls.
        ShadowEOSOverlay.Calls.clear();
        ShadowEOSLogger.Lines.clear();
        // Overlay views are looked up on the root view rather than on the content view, and the
        // game's child count is taken as the baseline.
        root = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        gameViews = root.getChildCount();
        browser = new EOSOverlayBrowser(activity, new EOSOverlayId(1, 2), "init()", null);
        // Work the constructor posts to the main looper runs here; without the idle, the scan
        // below could find fewer views.
        shadowOf(Looper.getMainLooper()).idle();
        // Matching by type rather than by index keeps the lookup independent of the order in which
        // the browser adds its views.
        for (int i = gameViews; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            if (view instanceof EOSOverlayWebView) web = (EOSOverlayWebView) view;
            if (view instanceof EOSOverlayLoadingBar) bar = (EOSOverlayLoadingBar) view;
            if (view instanceof EOSOverlayClosedButton) button = (EOSOverlayClosedButton) view;
            if (view instanceof EOSOverlayBackground) background = (EOSOverlayBackground) view;
        }
    }

    private static EOSOverlayWebviewDisplaySettings settings(boolean visible, int zIndex) {
        EOSOverlayWebviewDisplaySettings settings = new EOSOverlayWebviewDisplaySettings();
        settings.bIsVisible = visible;
        // Close button and darkened background are always on, so a visible setting should show all
        // three extra views.
        settings.bHasCloseButton = true;
        settings.bHasDarkenedBackground = true;
        settings.ZIndex = zIndex;
        return settings;
    }

    /**
     * The shadow exposes the last loaded URL, the last evaluated script with its callback, the
     * clients and the registered bridge.
     */
    private ShadowWebView engine() {
        return shadowOf((WebView) web);
    }

    /**
     * Only the main-frame flag varies, which is what separates a page failure from a failed
     * subresource in the error test.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(PAGE); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Shows a view and lets the next frames lay it out. */
    private void show(Runnable show) {
        show.run();
        // One hundred milliseconds of looper time lets layout give the view its size before
        // positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private boolean touch(int action, float x, float y) {
        return touch(action, x, y, 0);
    }

    /** Touches (x, y) in a window that starts windowTop px below the screen's top. */
    private boolean touch(int action, float x, float y, float windowTop) {
        // The raw y is windowTop lower than the local y: the event is built at y + windowTop and
        // then shifted back by windowTop. With windowTop 80 and y 300, raw y is 380 and getY() is
        // 300.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y + windowTop, 0);
        event.offsetLocation(0, -windowTop);
        return root.dispatchTouchEvent(event);
    }

    @Test
    public void constructionAddsHiddenViewsWithTheBridge() {
        // Four views are added: web view, loading bar, close button and background.
        assertEquals(gameViews + 4, root.getChildCount());
        // The web view starts INVISIBLE and not clickable, while the other three start GONE.
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertFalse(web.isClickable());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.GONE, background.getVisibility());
        // The bridge object is registered on the web view under the name s628.
        assertTrue(engine().getJavascriptInterface("s628") instanceof EOSOverlayJavascriptInterface);
    }

    @Test
    public void loadUrlSetsCookiesAndShowsTheOverlay() {
        // A cookie for another host is planted first to show that LoadURL clears the whole store
        // before setting the new cookies.
        CookieManager.getInstance().setCookie("https://other.example.com", "old=1");
        EOSOverlayWebviewDisplaySettings visible = settings(true, 3);
        browser.LoadURL(PAGE, new String[] {"a=1", "b=2"}, visible);

        assertNull(CookieManager.getInstance().getCookie("https://other.example.com"));
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        assertTrue(cookies.contains("a=1") && cookies.contains("b=2"));
        // OnLoadURL is reported exactly once, with true, and no page event is recorded yet.
        assertEquals(Collections.singletonList("OnLoadURL 1:2 true"), ShadowEOSOverlay.Calls);
        assertEquals(PAGE, engine().getLastLoadedUrl());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, background.getVisibility());
        // The browser keeps the very settings object it was given, not a copy.
        assertSame(visible, browser.GetDisplaySettings());
    }

    @Test
    public void scriptsWaitForTheFirstPageAndOnlyWantedResultsAreReported() {
        // Before any page has started, EvaluateJS accepts the script and reports true, but nothing
        // reaches the engine yet.
        assertTrue(browser.EvaluateJS(5, true, "a()"));
        assertNull(engine().getLastEvaluatedJavascript());

        engine().performSuccessfulPageLoadClientCallbacks();
        browser.LoadURL(PAGE, new String[0], settings(true, 0));
        // The queued script reaches the engine only after the page start and this idle; its result
        // then goes to native under request 5.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a()", engine().getLastEvaluatedJavascript());
        engine().getLastEvaluatedJavascriptCallback().onReceiveValue("42");

        // Request 6 does not want a result, so its value 43 must not appear among the native
        // calls.
        assertTrue(browser.EvaluateJS(6, false, "b()"));
        assertEquals("b()", engine().getLastEvaluatedJavascript());
        engine().getLastEvaluatedJavascriptCallback().onReceiveValue("43");
        // The list fixes the order: the load report, then the page start, then the one wanted
        // result.
        assertEquals(Arrays.asList("OnLoadURL 1:2 true", "OnBrowserStatusChange 1:2 BEGIN_LOAD", "OnEvaluateJavascriptResult 1:2 5 42"),
                ShadowEOSOverlay.Calls);

        assertTrue(browser.InvokeJavascriptCallback("[1]", 7, true));
        // The arguments string is inserted unquoted into the JSON object, and a single space
        // follows the opening parenthesis.
        assertEquals("window.__eos_detail__.resolveBridgePromise( {\"callbackId\":7,\"isSuccess\":true,\"arguments\":[1]})",
                engine().getLastEvaluatedJavascript());
    }

    @Test
    public void displaySettingsShowAndHideTheWebViewWithTheButtonAbove() {
        browser.SetDisplaySettings(settings(true, 2));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(web.isClickable());
        // Elevation equals ZIndex, and the close button sits 0.1 higher, so 2 gives 2.1. It is
        // also re-added after the web view, keeping it above in both drawing order and elevation.
        assertEquals(2f, web.getElevation(), 0);
        assertEquals(2.1f, button.getElevation(), 0.001);
        assertTrue(root.indexOfChild(button) > root.indexOfChild(web));

        browser.SetDisplaySettings(settings(false, 0));
        // Hiding uses INVISIBLE rather than GONE and also drops clickability, so touches pass
        // through to the game.
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertFalse(web.isClickable());
    }

    @Test
    public void endingRemovesTheViewsAndLaterCallsFail() {
        // Ending removes all four views and reports CLOSED once.
        assertTrue(browser.EndWebview(false));
        assertEquals(gameViews, root.getChildCount());
        assertEquals(Collections.singletonList("OnBrowserStatusChange 1:2 CLOSED"), ShadowEOSOverlay.Calls);
        // A second end, and any later script or callback, returns false instead of touching the
        // destroyed view.
        assertFalse(browser.EndWebview(false));
        assertFalse(browser.EvaluateJS(1, true, "a()"));
        assertFalse(browser.InvokeJavascriptCallback("[]", 1, true));
    }

    @Test
    public void webViewClientReportsPageEventsAndRefusesBadCertificates() {
        WebViewClient client = engine().getWebViewClient();
        client.onPageStarted(web, PAGE, null);
        client.onPageFinished(web, PAGE);
        bar.showLoadingBar();
        // Only a finish from a view whose progress is 100 hides the loading bar. This second
        // finish, from another view, adds no further END_LOAD to the expected list.
        client.onPageFinished(new WebView(web.getContext()) {
            @Override public int getProgress() { return 100; }
        }, PAGE);
        assertEquals(View.GONE, bar.getVisibility());

        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "no host"; }
        };
        // The subframe error is not reported; only the main-frame error becomes LOAD_ERROR.
        client.onReceivedError(web, request(false), error);
        client.onReceivedError(web, request(true), error);
        assertEquals(Arrays.asList("OnBrowserStatusChange 1:2 BEGIN_LOAD", "OnBrowserStatusChange 1:2 END_LOAD",
                "OnBrowserStatusChange 1:2 LOAD_ERROR"), ShadowEOSOverlay.Calls);

        boolean[] cancelled = {false};
        // The handler only records cancel, so the assertion shows the client refuses the
        // certificate error instead of proceeding.
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override public void cancel() { cancelled[0] = true; }
        }, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, PAGE));
        assertTrue(cancelled[0]);

        ShadowEOSOverlay.Calls.clear();
        // Returning true tells WebView the loss was handled. The browser reports CRASHED and also
        // removes its views, bringing the child count back to the baseline.
        assertTrue(client.onRenderProcessGone(web, new RenderProcessGoneDetail() {
            public boolean didCrash() { return true; }
            public int rendererPriorityAtExit() { return 0; }
        }));
        assertEquals(Collections.singletonList("OnBrowserStatusChange 1:2 CRASHED"), ShadowEOSOverlay.Calls);
        assertEquals(gameViews, root.getChildCount());
    }

    @Test
    public void chromeClientLogsConsoleLevelsAndDeniesPermissions() {
        EOSOverlayWebChromeClient chrome = (EOSOverlayWebChromeClient) engine().getWebChromeClient();
        // Enum order is TIP, LOG, WARNING, ERROR, DEBUG. These are expected to log as LOG, LOG,
        // WARNING, ERROR and VERBOSE.
        for (ConsoleMessage.MessageLevel level : ConsoleMessage.MessageLevel.values()) {
            chrome.onConsoleMessage(new ConsoleMessage("m", "page.js", 3, level));
        }
        StringBuilder levels = new StringBuilder();
        for (String line : ShadowEOSLogger.Lines) {
            // Recorded lines read as category, level, then message, so the second token is the
            // level.
            if (line.contains("[console]")) levels.append(line.split(" ")[1]).append(' ');
        }
        assertEquals("LOG LOG WARNING ERROR VERBOSE ", levels.toString());

        boolean[] denied = {false};
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(PAGE); }
            // A camera request is denied, and grant is never expected.
            public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { }
            public void deny() { denied[0] = true; }
        });
        assertTrue(denied[0]);
    }

    @Test
    public void bridgeHandsCallsToNativeWithIncreasingIds() {
        EOSOverlayJavascriptInterface bridge = (EOSOverlayJavascriptInterface) engine().getJavascriptInterface("s628");
        // Ids come from WidgetManager's shared counter, so they only need to increase, not start
        // at a given value.
        long first = bridge.GetNextJavascriptCallbackId();
        long second = bridge.GetNextJavascriptCallbackId();
        assertTrue(second > first);
        // The bridge adds the overlay id 1:2 and passes the callback id and JSON through
        // unchanged.
        bridge.OnExecuteJavascriptFunction(second, "{\"f\":1}");
        assertEquals(Collections.singletonList("OnExecuteJavascriptFunction 1:2 " + second + " {\"f\":1}"),
                ShadowEOSOverlay.Calls);
    }

    @Test
    public void closeButtonClosesOnATapInsideAndMovesOnADrag() {
        show(button::showCloseButton);
        // A point 15 px inside the button's origin on both axes counts as a hit.
        float x = button.GetOriginX() + 15, y = button.GetOriginY() + 15;
        // A tap at (5, 5), outside the button, must not close the overlay.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        assertTrue(ShadowEOSOverlay.Calls.isEmpty());

        assertTrue(touch(MotionEvent.ACTION_DOWN, x, y));
        // Moving between down and up turns the gesture into a drag, so the button moves and the
        // overlay stays open.
        touch(MotionEvent.ACTION_MOVE, x - 100, y + 100);
        touch(MotionEvent.ACTION_UP, x - 100, y + 100);
        // The origin shifts by exactly the drag: x+15-100-15 is origin-100, and y+15+100-15 is
        // origin+100.
        assertEquals(x - 115, button.GetOriginX(), 0.001);
        assertEquals(y + 85, button.GetOriginY(), 0.001);
        assertTrue(ShadowEOSOverlay.Calls.isEmpty());

        x = button.GetOriginX() + 15;
        y = button.GetOriginY() + 15;
        // The same local point with raw coordinates 80 px lower still closes, so window offset
        // does not break the hit test.
        touch(MotionEvent.ACTION_DOWN, x, y, 80);
        touch(MotionEvent.ACTION_UP, x, y, 80);
        assertEquals(Collections.singletonList("OnBrowserStatusChange 1:2 CLOSED"), ShadowEOSOverlay.Calls);

        float portraitTop = button.GetOriginY() - 100;
        // Swapping width and height feeds the button a rotation. Its origin is then expected more
        // than 100 px above where it was.
        button.onSizeChanged(root.getHeight(), root.getWidth(), root.getWidth(), root.getHeight());
        assertTrue(button.GetOriginY() < portraitTop);
    }

    @Test
    public void loadingBarAdvancesCatchesUpAndRestarts() {
        float[] edges = new float[2];
        // The canvas keeps only the left and right edges of the last rectangle drawn, which is all
        // the bar's position needs.
        Canvas canvas = new Canvas() {
            @Override public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                edges[0] = left;
                edges[1] = right;
            }
        };
        show(bar::showLoadingBar);
        float half = bar.getWidth() / 2f;
        // Calling show again on a visible bar restarts its timing from the current clock before
        // time is advanced.
        bar.showLoadingBar();

        // For a 1080 px wide bar, half is 540 and the advance is (long)(540/612*1000/2), 441 ms.
        // After that the bar is expected to start at 0 and end short of half.
        ShadowSystemClock.advanceBy(Duration.ofMillis((long) (half / 612 * 1000 / 2)));
        bar.draw(canvas);
        assertEquals(0, edges[0], 0);
        assertTrue(edges[1] > 0 && edges[1] < half);

        // After 1.5 times that span in total, the left edge has left 0 and the right edge has
        // passed half.
        ShadowSystemClock.advanceBy(Duration.ofMillis((long) (half / 612 * 1000)));
        bar.draw(canvas);
        assertTrue(edges[0] > 0 && edges[1] > half);

        // Five more seconds bring both edges back to 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        bar.draw(canvas);
        assertEquals(0, edges[0], 0);
        assertEquals(0, edges[1], 0);
    }
}
