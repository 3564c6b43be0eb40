package com.evrivel.mobile.eossdk;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.MessageStrings;
import unnamed.HintStrings;

/**
 * Overlay WebViewClient. Handles various details of browser behavior.<br>
 */
class EOSOverlayWebViewClient extends WebViewClient
{
	/**
	 * Supplies InstanceId and BrowserId for every status reported to EOSOverlay.
	 */
	public final EOSOverlayId OverlayId;
	private final EOSOverlayWebViewClientDelegate Delegate;

	/**
	 * Constructor.<br>
	 *
	 * @param InOverlayId The ID number of the overlay that this browser is being used for
	 */
	public EOSOverlayWebViewClient(final EOSOverlayId InOverlayId, final EOSOverlayWebViewClientDelegate InDelegate)
	{
		OverlayId = InOverlayId;
		Delegate = InDelegate;
	}

	@Override
	public void onLoadResource(WebView view, String url)
	{
		EOSLog.OverlayInternal.VeryVerbose(OverlayId + " EOSOverlayWebViewClient.onLoadResource, URL: " + EOSLog.Redact(url));
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(final WebView view, final String url)
	{
		EOSLog.OverlayInternal.Log(OverlayId + " EOSOverlayWebViewClient.onPageFinished, URL: " + EOSLog.Redact(url));
		super.onPageFinished(view, url);

		// After the page has finished loading, check its progress. If it is 100%, then report to the SDK that the load is finished.
		if (view.getProgress() >= 100)
		{
			// END_LOAD is sent only when progress has reached 100. A finished callback below 100
			// reports nothing, and the delegate is not notified.
			EOSOverlay.OnBrowserStatusChange(OverlayId.InstanceId, OverlayId.BrowserId, EOSOverlay.BrowserStatus.END_LOAD);
			Delegate.onPageFinished();
		}
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
	{
		EOSLog.OverlayInternal.Log(OverlayId + " EOSOverlayWebViewClient.onPageStarted, URL: " + EOSLog.Redact(url));
		super.onPageStarted(view, url, favicon);
		// The delegate is notified before BEGIN_LOAD is reported.
		Delegate.onPageStarted();
		EOSOverlay.OnBrowserStatusChange(OverlayId.InstanceId, OverlayId.BrowserId, EOSOverlay.BrowserStatus.BEGIN_LOAD);
	}

	@Override
	public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSOverlayWebViewClient.onRenderProcessGone, Browser termination unexpected. Sending crashed status, Detail: " + EOSLog.Redact(detail.toString()) + MessageStrings.getString1(361) + (detail.didCrash() ? MessageStrings.lookupString1(668) : HintStrings.getString1(669)));
		super.onRenderProcessGone(view, detail);
		Delegate.onRenderProcessGone();
		// Returning true tells the system the loss of the renderer was handled, so the app process
		// is not terminated. The delegate is told in the previous step.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		EOSLog.Overlay.Warning(OverlayId + " EOSOverlayWebViewClient.onReceivedError, IsMainFrame: " + request.isForMainFrame() + ", Request URL: " + EOSLog.Redact(request.getUrl().toString()) + ", Error Code: " + EOSLog.RedactInt(error.getErrorCode()) + ", Error: " + EOSLog.Redact(error.getDescription().toString()));
		super.onReceivedError(view, request, error);

		// Some calls to onReceivedError are not for the main frame of the WebView, and can instead be for components within a page
		// Only raise a load error if this call is for the main frame of the WebView
		// Handle this call to onReceivedError by simply sending a LOAD_ERROR status to the overlay
		if (request.isForMainFrame())
		{
			EOSOverlay.OnBrowserStatusChange(OverlayId.InstanceId, OverlayId.BrowserId, EOSOverlay.BrowserStatus.LOAD_ERROR);
		}
	}

	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response)
	{
		EOSLog.Overlay.Error(OverlayId + " EOSOverlayWebViewClient.onReceivedHttpError, IsMainFrame: " + request.isForMainFrame() + ", Request URL: " + EOSLog.Redact(request.getUrl().toString()) + ", Error Status Code: " + EOSLog.RedactInt(response.getStatusCode()) + ", Error: " + EOSLog.Redact(response.getReasonPhrase()));
		super.onReceivedHttpError(view, request, response);

		// Some calls to onReceivedHttpError are not for the main frame of the WebView, and can instead be for components within a page
		// Only raise a load error if this call is for the main frame of the WebView
		// Handle this call to onReceivedHttpError by simply sending a LOAD_ERROR status to the overlay
		if (request.isForMainFrame())
		{
			EOSOverlay.OnBrowserStatusChange(OverlayId.InstanceId, OverlayId.BrowserId, EOSOverlay.BrowserStatus.LOAD_ERROR);
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// An SslErrorHandler must be answered with proceed or cancel. Here cancel always ends the
		// load.
		EOSLog.Overlay.Error(OverlayId + " EOSOverlayWebViewClient.onReceivedSslError, URL: " + EOSLog.Redact(error.getUrl()) + ", Primary Error: " + EOSLog.RedactInt(error.getPrimaryError()) + ", Error: " + EOSLog.Redact(error.toString()));
		// Cancel the load on SSL errors
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
	{
		// False lets the WebView load every requested URL itself.
		return false;
	}
}
