package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

/**
 * The 100x100 red face fills the 320 px wide eraser view at scale 3.2. A finger drag along view
 * y 250 from x 60 to 160 erases 140 px higher, at view y 110: bitmap row 34, columns 19..50.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    private ErasImageActivity activity;
    private ErasImageActivity.EraserView view;

    @Before
    public void setUp() {
        MainActivity.faceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        MainActivity.faceBitmap.eraseColor(Color.RED);
        MainActivity.suitBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        MainActivity.suitBitmap.eraseColor(Color.BLUE);
        activity = Robolectric.setupActivity(ErasImageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        view = activity.eraserView;
    }

    @Test
    public void strokeErasesAboveFingerAndRepairPaintsBack() {
        click(R.id.imgErase);
        stroke(250);
        assertEquals(0, Color.alpha(mask(22, 34)));
        assertEquals(0, Color.alpha(mask(45, 34)));
        assertEquals(Color.RED, mask(22, 20));
        assertEquals(Color.RED, mask(22, 78)); // under the finger itself

        click(R.id.imgRepair);
        stroke(250);
        assertEquals(Color.RED, mask(22, 34));
        assertEquals(Color.RED, mask(45, 34));
    }

    @Test
    public void historyButtonsMoveTheLastStroke() {
        click(R.id.imgErase);
        stroke(250);
        click(R.id.undo);
        assertEquals(0, activity.erasePaths.size());
        assertEquals(1, activity.undonePaths.size());
        assertEquals(Color.RED, mask(45, 34));

        click(R.id.redo);
        assertEquals(1, activity.erasePaths.size());
        assertEquals(0, activity.undonePaths.size());
        assertEquals(0, Color.alpha(mask(45, 34)));
        click(R.id.redo); // nothing left to bring back
        assertEquals(1, activity.erasePaths.size());

        click(R.id.undo);
        click(R.id.undo); // nothing left to take back
        assertEquals(1, activity.undonePaths.size());
        stroke(200); // a new stroke drops what was taken back
        assertEquals(1, activity.erasePaths.size());
        assertEquals(0, activity.undonePaths.size());
        assertEquals(Color.RED, mask(45, 34));
    }

    @Test
    public void resetAsksAndOnlyYesClearsStrokes() {
        click(R.id.imgErase);
        stroke(250);
        stroke(200);
        click(R.id.undo);

        answerReset(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, activity.erasePaths.size());
        assertEquals(1, activity.undonePaths.size());
        assertEquals(0, Color.alpha(mask(45, 34)));

        answerReset(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.erasePaths.size());
        assertEquals(0, activity.undonePaths.size());
        assertEquals(Color.RED, mask(45, 34));
    }

    @Test
    public void applySavesTheEditedPictureThenOpensEditor() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowChoreographer.setPaused(true); // else the loader's animation frames move the clock on
        File file = new File(Environment.getExternalStorageDirectory(), ".PoliceManPhotoSuit/profile.jpg");
        ImageManager.savedImagePath = "";
        click(R.id.imgErase);
        stroke(250);

        click(R.id.tv_applay);
        later(100); // a frame goes by and the task ends
        assertEquals(file.getAbsolutePath(), ImageManager.savedImagePath);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(activity.captureLayout.getWidth(), saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(140, 110)); // the suit shows through the hole
        assertEquals(Color.RED, saved.getPixel(140, 200));
        assertNull(shadowOf(activity).getNextStartedActivity());
        later(1000);
        assertEquals(EditingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The menu's Apply does the same.
        assertTrue(file.delete());
        shadowOf(activity).clickMenuItem(R.id.apply);
        later(100);
        later(1000);
        assertTrue(file.exists());
        assertEquals(EditingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seekBarsSetBrushAndZoomModeOnlyMovesTheImage() {
        SeekBar size = activity.findViewById(R.id.seek1);
        SeekBar offset = activity.findViewById(R.id.seek2);
        assertEquals(140, view.offsetY);
        size.setProgress(20); // 25 or less keeps the width
        assertEquals(50f, view.erasePaint.getStrokeWidth(), 0f);
        size.setProgress(40);
        assertEquals(40f, view.erasePaint.getStrokeWidth(), 0f);
        assertEquals(20f, view.brushRadius, 0f);
        offset.setProgress(30);
        assertEquals(60, view.offsetY);

        click(R.id.imgZoom);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 150);
        touch(MotionEvent.ACTION_UP, 130, 150);
        float[] origin = {0, 0};
        view.imageMatrix.mapPoints(origin);
        assertEquals(30f, origin[0], 0.01f);
        assertEquals(50f, origin[1], 0.01f);

        // Fingers 100 px apart side by side, then 200 px apart one above the other: twice as big,
        // turned a quarter clockwise.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        view.dispatchTouchEvent(pair(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 200, 100));
        view.dispatchTouchEvent(pair(MotionEvent.ACTION_MOVE, 150, 50, 150, 250));
        float[] unit = {1, 0};
        view.imageMatrix.mapVectors(unit);
        assertEquals(0f, unit[0], 0.01f);
        assertEquals(6.4f, unit[1], 0.01f);

        frame();
        assertEquals(0, activity.erasePaths.size());
        for (int x = 0; x < 100; x += 3) {
            for (int y = 0; y < 100; y += 3) {
                assertEquals(Color.RED, mask(x, y));
            }
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger across the view at height fingerY, with a frame drawn after each move. */
    private void stroke(float fingerY) {
        touch(MotionEvent.ACTION_DOWN, 60, fingerY);
        touch(MotionEvent.ACTION_MOVE, 160, fingerY);
        frame();
        touch(MotionEvent.ACTION_UP, 160, fingerY);
        frame();
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static MotionEvent pair(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void frame() {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private int mask(int x, int y) {
        return view.maskBitmap.getPixel(x, y);
    }

    private void answerReset(int button) {
        shadowOf(activity).clickMenuItem(R.id.reset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Reset?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }
}
