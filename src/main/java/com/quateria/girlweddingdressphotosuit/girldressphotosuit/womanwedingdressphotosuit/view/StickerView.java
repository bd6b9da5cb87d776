/*
 * A single Matrix maps bitmap coordinates onto the view and holds every change the user makes.
 * place sets it once, when a bitmap and a nonzero size both exist, and onTouchEvent then adds
 * translations, scales and rotations to it. onDraw and onTouchEvent both derive the corners and
 * centre from that matrix each time, so the frame, the handles and every hit test follow the
 * current transform.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker bitmap drawn through a matrix. The view may cover its whole parent; only touches on
 * the bitmap or on its handles are taken, the rest fall through to the views below. In edit mode a
 * frame is drawn with a delete handle at the top-left corner and a scale-and-turn handle at the
 * bottom-right corner.
 */
public class StickerView extends View {

    public interface StickerListener {
        void onStickerRemoved();

        void onStickerSelected(StickerView view);

        void onStickerMovedToTop(StickerView view);
    }

    private static final int NONE = 0, MOVE = 1, SCALE_TURN = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private boolean placed;   // bitmap centred in the view yet
    private boolean inEdit;
    private StickerListener listener;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of each drawn handle, 12 dp in pixels. A handle's hit reach is twice this and the
     * frame stroke is a sixth of it. At density 2 that gives a 24 px circle, a 48 px reach and a 4
     * px line.
     */
    private final float handleRadius;
    private int mode = NONE;
    /**
     * Pointer position, and for SCALE_TURN its distance and angle from the centre, as of the last
     * applied step. Each move is measured against these.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 6);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    /**
     * Resetting placed lets the new bitmap be centred again. If the view has no size yet, place
     * returns at once and onSizeChanged or onDraw centres it later.
     */
    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        placed = false;
        place();
        invalidate();
    }

    public void setOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Centres the bitmap, shrunk if needed to half the view's smaller side.
    private void place() {
        // Runs only once per bitmap, so later size changes keep the user's moves. With a zero size
        // there is nothing to centre in yet.
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 200 by 400 bitmap in a 600 by 1000 view gives min(1, 300 / 400) = 0.75. It is
        // drawn at 150 by 300 and shifted by (225, 350). A bitmap that already fits keeps scale 1.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f
                / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // Corners of the transformed bitmap: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            Path frame = new Path();
            frame.moveTo(c[0], c[1]);
            frame.lineTo(c[2], c[3]);
            frame.lineTo(c[4], c[5]);
            frame.lineTo(c[6], c[7]);
            frame.close();
            canvas.drawPath(frame, framePaint);
            // c[0],c[1] is the top-left corner and c[4],c[5] the bottom-right. onTouchEvent tests
            // the same pairs, so the drawn handles and the hit areas coincide.
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap every touch is refused and so reaches the views below.
        if (bitmap == null) {
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        // The centre is the middle of the diagonal between top-left and bottom-right.
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are live only in edit mode and are tested before the bitmap body. When
                // both handle reaches cover the point, delete wins because it is tested first.
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = NONE;
                    if (listener != null) {
                        listener.onStickerRemoved();
                    }
                } else if (inEdit && near(x, y, c[4], c[5])) {
                    mode = SCALE_TURN;
                    // Measured from the centre, so later moves scale and turn the sticker about
                    // that point.
                    lastDistance = (float) Math.hypot(x - cx, y - cy);
                    lastAngle = angle(x - cx, y - cy);
                } else if (onBitmap(x, y)) {
                    mode = MOVE;
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        // Selection is reported only for a sticker not yet in edit mode. Being
                        // raised is reported on every touch of the body.
                        if (!inEdit) {
                            listener.onStickerSelected(this);
                        }
                        listener.onStickerMovedToTop(this);
                    }
                    bringToFront();
                } else {
                    mode = NONE;
                    return false;   // not on this sticker: let the views below have it
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // Moves by the change since the previous event, so the small steps add up to
                    // the whole drag.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == SCALE_TURN) {
                    float distance = (float) Math.hypot(x - cx, y - cy);
                    float angle = angle(x - cx, y - cy);
                    // Skip tiny distances so the sticker cannot collapse to a point.
                    if (lastDistance > 0 && distance > handleRadius) {
                        // Example: the handle moving from 100 px to 150 px from the centre scales
                        // by 1.5, and its angle going from 0 to 30 degrees turns the sticker 30
                        // degrees, both about the centre.
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, cx, cy);
                        matrix.postRotate(angle - lastAngle, cx, cy);
                        lastDistance = distance;
                        lastAngle = angle;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting a second finger also ends the gesture, so moves of the remaining finger
                // change nothing until a new down.
                mode = NONE;
                return true;
        }
        return true;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 2;
    }

    // Maps the point back into bitmap coordinates and checks it lies inside the bitmap.
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    /**
     * Degrees from -180 to 180. Because y grows downward on screen, larger angles turn clockwise.
     */
    private static float angle(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
