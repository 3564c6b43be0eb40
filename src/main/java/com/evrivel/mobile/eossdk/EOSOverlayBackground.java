package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Translucent dark view behind the overlay webview that fills its parent.<br>
 */
public class EOSOverlayBackground extends View
{
	/**
	 * Constructor: Attach a new hidden background to the given ParentView.<br>
	 * <br>
	 * @param Context Application or activity context
	 * @param ParentView View to attach the new background to
	 */
	public EOSOverlayBackground(final Context Context, final ViewGroup ParentView)
	{
		super(Context);
		setBackgroundColor(Color.argb(0x99, 0x00, 0x00, 0x00));

		// Add the view to the parent, filling it
		ParentView.addView(this, new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT));

		// Hidden until the overlay asks for it
		setVisibility(View.GONE);
	}

	/**
	 * Destroy this View.<br>
	 */
	public void destroy()
	{
		if (getParent() != null)
		{
			((ViewGroup)getParent()).removeView(this);
		}
	}

	/**
	 * Show the darkened background.
	 */
	public void showBackground()
	{
		setVisibility(View.VISIBLE);
	}
}
