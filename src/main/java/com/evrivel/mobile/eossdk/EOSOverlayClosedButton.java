package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-window transparent view that draws a cross near the top-right corner. A tap ends the
 * owning browser, and a drag moves the cross within the view's bounds.
 */
public class EOSOverlayClosedButton extends View implements View.OnTouchListener {

    /**
     * Measured in raw pixels, because it is compared with raw touch coordinates.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10; // Tolerance for mouse press movement to qualify as click

    /**
     * Radius, Size and OutlineSize are used as pixels. Only the margins are converted from dp.
     */
    final float Radius = 25;
    final float Size = 15; // Half the length of the cross
    final float OutlineSize = 2; // Size of the outer lines
    // Safe-space margins in dp, swapped between portrait and landscape
    final float ShortMargin = 27;
    final float LargeMargin = 48;
    // Paint objects for drawing the background and cross
    private final Paint BackgroundPaint;
    private final Paint CrossPaint;
    private final Paint CrossOutlinePaint;
    // Rectangles for drawing the elements
    private final RectF ViewRect = new RectF();
    float RectWidth = 0;
    float SafeSpaceWidth = 0;
    float SafeSpaceHeight = 0;
    private float downRawX;
    private float downRawY;
    private float downDisplacementX;
    private float downDisplacementY;
    private float xDisplacement;
    private float yDisplacement;
    private boolean StartedTouchInside = false;
    private EOSOverlayBrowser OverlayBrowser;

    public EOSOverlayClosedButton(Context context, ViewGroup viewGroup, EOSOverlayBrowser owner) {
        super(context);

        OverlayBrowser = owner;

        // Initialize paint objects
        // Colors are black semi-transparent background and white for the cross
        BackgroundPaint = new Paint();
        BackgroundPaint.setColor(Color.argb(20, 20, 20, 20));
        CrossPaint = new Paint();
        CrossPaint.setColor(0xFFFFFFFF);
        CrossPaint.setStrokeWidth(5);
        CrossOutlinePaint = new Paint();
        CrossOutlinePaint.setColor(0xFF000000);
        CrossOutlinePaint.setStrokeWidth(10);

        // Add the view to the parent view group
        viewGroup.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setOnTouchListener(this);
        hideCloseButton();

        setOutlineProvider(null);

        invalidate();
    }

    private void setLandscapeMode() {
        SafeSpaceWidth = pixelsFromDp(LargeMargin);
        SafeSpaceHeight = pixelsFromDp(ShortMargin);
    }

    private void setPortraitMode() {
        SafeSpaceWidth = pixelsFromDp(ShortMargin);
        SafeSpaceHeight = pixelsFromDp(LargeMargin);
    }

    public float GetOriginX() {
        // This is the top-left of the cross. For example, width 1080 at density 2 gives a
        // SafeSpaceWidth of 54, so originX is 1080 - 54 - 15 = 1011 and the cross spans 1011 to
        // 1041.
        return RectWidth - SafeSpaceWidth - Size + xDisplacement;
    }

    public float GetOriginY() {
        return (SafeSpaceHeight - Size + yDisplacement);
    }

    public boolean IsTouchInside(final float x, final float y) {
        // Check if the provided point (x, y) is inside the clickable rectangle around the cross
        float originX = GetOriginX();
        float originY = GetOriginY();

        // The cross spans origin to origin + 2 * Size. The hit box extends Size / 2 beyond it on
        // each side: 7.5 px, for a 45 px square.
        float clickableRegionStartX = originX - (Size * 0.5f);
        float clickableRegionStartY = originY - (Size * 0.5f);
        float clickableRegionEndX = originX + (Size * 2.5f);
        float clickableRegionEndY = originY + (Size * 2.5f);

        RectF safeArea = new RectF(clickableRegionStartX, clickableRegionStartY, clickableRegionEndX, clickableRegionEndY);

        return safeArea.contains(x, y);
    }

    public void destroy() {
        // The listener is removed first, so no late touch can end the browser again.
        setOnTouchListener(null);

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Draw the outline for the cross, then the cross itself
        // First, get the origin points using GetOriginX() and GetOriginY() functions
        float originX = GetOriginX();
        float originY = GetOriginY();

        float outlineStartX1 = originX - OutlineSize;
        float outlineStartY1 = originY - OutlineSize;
        float outlineStartY2 = originY + OutlineSize + Size * 2;
        float outlineEndX = originX + OutlineSize + Size * 2;
        canvas.drawLine(outlineStartX1, outlineStartY1, outlineEndX, outlineStartY2, CrossOutlinePaint);
        canvas.drawLine(outlineStartX1, outlineStartY2, outlineEndX, outlineStartY1, CrossOutlinePaint);

        float startX1 = originX;
        float startY1 = originY;
        float startY2 = originY + Size * 2;
        float endX = originX + Size * 2;
        canvas.drawLine(startX1, startY1, endX, startY2, CrossPaint);
        canvas.drawLine(startX1, startY2, endX, startY1, CrossPaint);
        invalidate();
    }

    public void hideCloseButton() {
        setVisibility(GONE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Called when the size of the view changes, e.g. toggling between portrait and landscape modes

        // Reset any user displacement
        xDisplacement = 0;
        yDisplacement = 0;

        ViewRect.set(0, 0, w, h);
        RectWidth = ViewRect.width();

        // Width and height that are both 0 mean this is the first layout, so orientation follows
        // the aspect ratio. Afterwards, narrower and taller means portrait, and an exact swap
        // (1080x2340 to 2340x1080) means landscape. Any other change keeps the current margins.
        if ((oldw == 0) && (oldh == 0)) {
            // Initial call, set safe space based on aspect ratio
            if (w > h) {
                setLandscapeMode();
            } else {
                setPortraitMode();
            }
        } else if ((w < oldw) && (h > oldh)) {
            setPortraitMode();
        } else if ((w == oldh) && (h == oldw)) {
            setLandscapeMode();
        }
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        // Detect if the touch started inside the clickable area, and handle touch movement. The
        // cross is drawn in view coordinates, so the hit test uses them; raw coordinates serve
        // only for differences.
        boolean InsideButton = IsTouchInside(event.getX(), event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// Start gesture
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The current displacement is subtracted here, so a new drag continues from where
                // the last one left the cross.
                downDisplacementX = downRawX - xDisplacement;
                downDisplacementY = downRawY - yDisplacement;
                if (InsideButton) {
                    StartedTouchInside = true;
                    return true;
                }
                // Returning false for touches outside the cross leaves the gesture unclaimed by
                // this full-window view.
                return false;
            case MotionEvent.ACTION_UP:// End gesture
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;
                StartedTouchInside = false;
                // A release within 10 px on both axes counts as a tap and closes the browser. A
                // larger movement is a drag and closes nothing.
                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // Simple click
                    return performClick();
                } else { // A drag occurred
                    return true;
                }
            case MotionEvent.ACTION_MOVE:// Dragging
                final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                final float PreviousX = GetOriginX() - xDisplacement;
                final float PreviousY = GetOriginY() - yDisplacement;
                final float DispX = event.getRawX() - downDisplacementX;
                final float DispY = event.getRawY() - downDisplacementY;
                final float NewXPos = PreviousX + DispX;
                final float NewYPos = PreviousY + DispY;
                final float ViewWidth = view.getWidth();
                final float ViewHeight = view.getHeight();
                // A move is accepted only if the new origin stays 2 * Size inside the left/top
                // margin and 3 * Size inside the right/bottom margin. Otherwise the displacement
                // keeps its last accepted value.
                final boolean XWithinView = (NewXPos > (mlp.leftMargin + (Size * 2)) && NewXPos < (ViewWidth - mlp.rightMargin - (Size * 3)));
                final boolean YWithinView = (NewYPos > (mlp.topMargin + (Size * 2)) && NewYPos < (ViewHeight - mlp.bottomMargin - (Size * 3)));
                final boolean WithinView = XWithinView && YWithinView;

                if (WithinView) {
                    xDisplacement = DispX;
                    yDisplacement = DispY;
                }

                return true;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_HOVER_MOVE:
                break;
        }

        return false;
    }

    @Override
    public boolean performClick() {
        // A tap ends the whole browser, reported as CLOSED rather than crashed.
        OverlayBrowser.EndWebview(false);

        return super.performClick();
    }

    public float pixelsFromDp(float dp) {
        // For example, 27 dp at density 2.75 gives 74.25 px.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    public void showCloseButton() {
        setVisibility(VISIBLE);
    }
}
