package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private EditingActivity editor;

    @Before
    public void setUp() throws Exception {
        File png = new File(Environment.getExternalStorageDirectory(), "editor_test.png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageManager.savedImagePath = png.getAbsolutePath();
        editor = Robolectric.setupActivity(EditingActivity.class);
        idle();
    }

    @Test
    public void backgroundAndStickerPicksArriveInEditor() {
        assertTrue(((ImageView) editor.findViewById(R.id.iv_police_img)).getDrawable() != null);
        BackgroundSelectActivity picker = openPicker(0, "Bg", 2);
        View tile = ((RecyclerView) picker.findViewById(R.id.recycler_select_bg)).getChildAt(2);
        tile.findViewById(R.id.lin_root).performClick();
        handBack(picker);
        ImageView background = editor.findViewById(R.id.iv_background);
        assertEquals(R.drawable.bgs3, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(0, editor.stickerViews.size());

        StickerView sticker = addSticker(2, "Hair", 1);
        assertEquals(1, editor.stickerViews.size());
        assertSame(sticker, editor.selectedSticker);
        float[] c = corner(sticker, ImageManager.getHairIds().get(1));
        assertTrue(framed(sticker, c));

        // Bottom-right handle dragged to twice the distance, a quarter turn anticlockwise:
        // the delete handle follows to centre + (-w, w).
        float w = sticker.getWidth() - 2 * c[0], cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, c[0] + w, c[1] + w);
        touch(editor.rootLayout, MotionEvent.ACTION_MOVE, cx + w, cy - w);
        touch(editor.rootLayout, MotionEvent.ACTION_UP, cx + w, cy - w);
        assertTrue(framed(sticker, new float[]{cx - w, cy + w}));
    }

    @Test
    public void stickerSelectsMovesAndDeletesThroughItsListener() {
        StickerView first = addSticker(1, "Emoji", 0);
        StickerView second = addSticker(1, "Emoji", 3);
        int id = ImageManager.getCapIds().get(0);
        float[] c = corner(first, id);
        float w = first.getWidth() - 2 * c[0];   // drawn bitmap width
        // Drag the second (top, in edit) sticker one width to the right, uncovering the first.
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, c[0] + w / 2, c[1] + w / 2);
        touch(editor.rootLayout, MotionEvent.ACTION_MOVE, c[0] + w * 3 / 2, c[1] + w / 2);
        touch(editor.rootLayout, MotionEvent.ACTION_UP, c[0] + w * 3 / 2, c[1] + w / 2);
        assertSame(second, editor.selectedSticker);
        assertTrue(framed(second, new float[]{c[0] + w, c[1]}));

        // A touch-down on the first's body moves the frame to it and puts it on top.
        assertTrue(touch(editor.rootLayout, MotionEvent.ACTION_DOWN, c[0] + w / 2, c[1] + w / 2));
        touch(editor.rootLayout, MotionEvent.ACTION_UP, c[0] + w / 2, c[1] + w / 2);
        assertSame(first, editor.selectedSticker);
        assertTrue(framed(first, c));
        assertFalse(framed(second, new float[]{c[0] + w, c[1]}));
        assertSame(first, editor.stickerViews.get(1));
        assertSame(first, editor.rootLayout.getChildAt(editor.rootLayout.getChildCount() - 1));

        // Off the sticker the touch falls through.
        assertFalse(touch(second, MotionEvent.ACTION_DOWN, 2, 2));

        // The delete handle sits on the bitmap's top-left corner, within 24dp.
        float r = 20 * first.getResources().getDisplayMetrics().density;
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, c[0] - r * 0.7f, c[1] - r * 0.7f);
        assertEquals(-1, editor.rootLayout.indexOfChild(first));
        assertEquals(1, editor.stickerViews.size());
        assertSame(second, editor.stickerViews.get(0));
    }

    @Test
    public void tapOnPictureOrRootTakesFrameOff() {
        StickerView sticker = addSticker(4, "Beards", 0);
        float[] c = corner(sticker, ImageManager.getBeardIds().get(0));
        // A tap beside the sticker reaches the picture, whose click deselects.
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, 3, 3);
        touch(editor.rootLayout, MotionEvent.ACTION_UP, 3, 3);
        assertFalse(framed(sticker, c));
        // A touch on the body brings the frame back.
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, c[0] + 5, c[1] + 5);
        assertTrue(framed(sticker, c));
        // Drag the picture away, then tap the bare root.
        View picture = editor.mainImage;
        int h = editor.rootLayout.getHeight();
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, 3, 3);
        touch(editor.rootLayout, MotionEvent.ACTION_MOVE, 3, 3 + h);
        touch(editor.rootLayout, MotionEvent.ACTION_UP, 3, 3 + h);
        assertEquals(h, picture.getTranslationY(), 0.5f);
        assertTrue(framed(sticker, c));
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, 3, 3);
        assertFalse(framed(sticker, c));
    }

    @Test
    public void pickerCloseAndEditorBackChangeNothing() {
        BackgroundSelectActivity picker = openPicker(3, "Tattoo", 3);
        picker.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
        handBack(picker);
        assertEquals(0, editor.stickerViews.size());
        assertNull(((ImageView) editor.findViewById(R.id.iv_background)).getDrawable());

        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.iv_back).performClick();
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    private Intent pickerIntent;

    // Clicks a bottom-menu row and starts the picker the editor asked for.
    private BackgroundSelectActivity openPicker(int row, String title, int span) {
        RecyclerView menu = editor.findViewById(R.id.recycler_bottom_menu);
        menu.getChildAt(row).findViewById(R.id.lin_root).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(120, started.requestCode);
        pickerIntent = started.intent;
        BackgroundSelectActivity picker =
                Robolectric.buildActivity(BackgroundSelectActivity.class, pickerIntent).setup().get();
        idle();
        assertEquals(title, ((TextView) picker.findViewById(R.id.tv_tital)).getText().toString());
        RecyclerView grid = picker.findViewById(R.id.recycler_select_bg);
        assertEquals(span, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        return picker;
    }

    private void handBack(BackgroundSelectActivity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(pickerIntent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    private StickerView addSticker(int row, String title, int tile) {
        int before = editor.rootLayout.getChildCount();
        BackgroundSelectActivity picker = openPicker(row, title, 3);
        ((RecyclerView) picker.findViewById(R.id.recycler_select_bg)).getChildAt(tile)
                .findViewById(R.id.lin_root).performClick();
        handBack(picker);
        assertEquals(before + 1, editor.rootLayout.getChildCount());
        StickerView sticker = (StickerView) editor.rootLayout.getChildAt(before);
        assertEquals(editor.rootLayout.getWidth(), sticker.getWidth());
        return sticker;
    }

    // Top-left corner of the sticker bitmap as placed: scaled to fit half the smaller side, centred.
    private static float[] corner(StickerView v, int resId) {
        Bitmap b = BitmapFactory.decodeResource(v.getResources(), resId);
        int big = Math.max(b.getWidth(), b.getHeight());
        float s = Math.min(1f, Math.min(v.getWidth(), v.getHeight()) / 2f / big);
        return new float[]{(v.getWidth() - b.getWidth() * s) / 2,
                (v.getHeight() - b.getHeight() * s) / 2};
    }

    // True when the red delete handle is drawn at the given corner (just outside the bitmap).
    private static boolean framed(StickerView v, float[] corner) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) corner[0] - 4, (int) corner[1] - 4) == Color.RED;
    }

    private static boolean touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        idle();
        return handled;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
