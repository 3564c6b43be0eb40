package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Indeterminate loading bar drawn along the top of the overlay.<br>
 */

public class EOSOverlayLoadingBar extends View
{
	// ----------------------------------------------------------------
	// Internal Constants
	// ----------------------------------------------------------------

	private static final float GLoadingBarLeftCatchupRate = 1.5f;

	// ----------------------------------------------------------------
	// Internal Variables
	// ----------------------------------------------------------------

	private final Paint BarPaint;
	/**
	 * Bar edges in pixels along the view's width. The bar is drawn over the full view height.
	 */
	private float BarLeft;
	private float BarRight;
	/**
	 * Uptime of the previous frame. It is reset when the bar is shown or resized, so the first
	 * delta afterwards covers only time since then.
	 */
	private long LastRenderMs;
	private final RectF ViewRect;

	/**
	 * Pixels per second that the bar's edges advance. At 612, a 1080 px wide view has its right
	 * edge at the centre (540 px) after about 0.88 s.
	 */
	private static float GLoadingBarAnimationRate = 612.0f;

	// ----------------------------------------------------------------
	// Public Methods
	// ----------------------------------------------------------------

	/**
	 * Constructor: Attach a new LoadingBarView to the given ParentView.<br>
	 * <br>
	 * @param Context Application or activity context
	 * @param ParentView View to attach the new LoadingBarView to
	 */
	public EOSOverlayLoadingBar(final Context Context, final ViewGroup ParentView)
	{
		super(Context);
		LastRenderMs = 0;
		ViewRect = new RectF();
		BarLeft = 0.0f;
		BarRight = 0.0f;
		BarPaint = new Paint();
		BarPaint.setARGB(0xff, 0x00, 0x8c, 0xff);

		// Create new layout params to fill the parent
		final FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			(int)Math.ceil(4 * Context.getResources().getDisplayMetrics().density));

		// Add the view to the parent
		ParentView.addView(this, LayoutParams);

		// Hide loading bar
		hideLoadingBar();

		// Request a redraw
		invalidate();
	}

	/**
	 * Destroy this View.<br>
	 */
	public void destroy()
	{
		// A removed view has no parent, so calling destroy again does nothing.
		if (getParent() != null)
		{
			((ViewGroup)getParent()).removeView(this);
		}
	}

	/**
	 * Draw this View, and request an update for the next frame.
	 */
	@Override
	public void draw(final Canvas canvas)
	{
		// Call super
		super.draw(canvas);

		// Update progress
		final long CurrentTimeMs = SystemClock.uptimeMillis();
		// Elapsed milliseconds since the previous frame, not an absolute time.
		final long LastUpdateMs = CurrentTimeMs - LastRenderMs;
		LastRenderMs = CurrentTimeMs;
		// Milliseconds to seconds. For example, a 16 ms frame gives 0.016 s, which moves the right
		// edge about 9.8 px at 612 px/s.
		updateProgress(LastUpdateMs / 1000.0f);

		// Draw
		canvas.drawRect(BarLeft, 0, BarRight, ViewRect.height(), BarPaint);

		// Request the next frame
		invalidate();
	}

	/**
	 * Hide this loading bar by changing its visibility.
	 */
	public void hideLoadingBar()
	{
		// A GONE view is not drawn, so the invalidate loop in draw stops until the bar is shown
		// again.
		setVisibility(View.GONE);
	}

	/**
	 * Handle size changes.<br>
	 * <br>
	 * Update the extents and reset progress trackers.
	 */
	@Override
	public void onSizeChanged(
		final int Width,
		final int Height,
		final int OldWidth,
		final int OldHeight)
	{
		// Get size
		ViewRect.set(0, 0, Width, Height);

		// Reset progress and animation
		resetProgress();
	}

	/**
	 * Show this loading bar by changing its visibility.<br>
	 * <br>
	 * Reset the progress and animation.
	 */
	public void showLoadingBar()
	{
		// Reset progress and animation
		resetProgress();

		// Show bar
		setVisibility(View.VISIBLE);
	}

	// ----------------------------------------------------------------
	// Private Methods
	// ----------------------------------------------------------------

	/**
	 * Reset the progress to zero.
	 */
	private void resetProgress()
	{
		// Reset progress and animation
		LastRenderMs = SystemClock.uptimeMillis();
		// Zero width at the left edge, the start of the animation cycle.
		BarLeft = 0.0f;
		BarRight = 0.0f;
	}

	/**
	 * Update the progress by the given delta time, using the current animation rate.
	 *
	 * @param DeltaSeconds Delta time
	 */
	private void updateProgress(final float DeltaSeconds)
	{
		// Get animation rate
		final float AnimationRate = GLoadingBarAnimationRate;

		// Check left/right padding
		if (BarRight < ViewRect.width() / 2.0f)
		{
			// Keep left side pinned to the left and make the right side animate until we match or exceed center
			BarRight += DeltaSeconds * AnimationRate;
			// Once the right edge passes the centre, the left edge starts moving by 1.5 times the
			// overshoot. With width 1000 and the right edge going from 495 to 505, the left edge
			// moves 7.5 px.
			if (BarRight > ViewRect.width() / 2.0f)
			{
				// When the bar expands past halfway, start to move the left side as well to simulate the bar going
				// to the right side of the screen at a faster rate
				BarLeft += (BarRight - ViewRect.width() / 2.0f) * GLoadingBarLeftCatchupRate;
			}
		}
		else
		{
			// Keep animating both sides until we get them to match at the right side of the screen
			BarRight = Math.min(ViewRect.width(), BarRight + DeltaSeconds * AnimationRate);
			BarLeft = Math.min(ViewRect.width(), BarLeft + DeltaSeconds * AnimationRate * GLoadingBarLeftCatchupRate);
			// The left edge is clamped to the width and moves 1.5 times faster, so it ends up at
			// the right side. The 0.5 px margin catches that, and the cycle restarts from zero
			// width.
			if (BarLeft >= ViewRect.width() - 0.5)
			{
				// Reset animation
				BarLeft = 0.0f;
				BarRight = 0.0f;
			}
		}
	}
}
