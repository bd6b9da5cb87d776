package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves (one finger), scales and turns (two fingers) the view it is set on, through the view's
 * own translation, scale and rotation. A touch that does not move counts as a tap and is passed
 * on to the view's click listener.
 */
public class FaceTouchListener implements View.OnTouchListener {

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private final int touchSlop;
    private int mode = NONE;
    private boolean moved;
    // Drag start: raw finger position and view translation.
    private float startRawX, startRawY, startTransX, startTransY;
    // Two-finger start: finger spacing and angle, view scale and rotation.
    private float startSpacing, startAngle, startScale, startRotation;

    public FaceTouchListener(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                startDrag(view, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    moved = true;
                    mode = ZOOM;
                    startSpacing = spacing(view, event);
                    startAngle = angle(view, event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float dx = event.getRawX() - startRawX;
                    float dy = event.getRawY() - startRawY;
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                    }
                    view.setTranslationX(startTransX + dx);
                    view.setTranslationY(startTransY + dy);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float spacing = spacing(view, event);
                    if (startSpacing > 0 && spacing > 0) {
                        float scale = Math.max(0.1f, startScale * spacing / startSpacing);
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(startRotation + angle(view, event) - startAngle);
                } else if (mode == NONE && event.getPointerCount() == 1) {
                    // A finger of a two-finger gesture was lifted: carry on dragging from here.
                    startDrag(view, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        return true;
    }

    private void startDrag(View view, MotionEvent event) {
        mode = DRAG;
        startRawX = event.getRawX();
        startRawY = event.getRawY();
        startTransX = view.getTranslationX();
        startTransY = view.getTranslationY();
    }

    // Finger positions from getX/getY are in the view's own (scaled, turned) frame, so the
    // spacing is multiplied by the view's scale and the angle shifted by its rotation to get
    // values on screen.
    private float spacing(View view, MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.hypot(dx, dy) * Math.abs(view.getScaleX());
    }

    private float angle(View view, MotionEvent event) {
        double radians = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
        return (float) Math.toDegrees(radians) + view.getRotation();
    }
}
