/*
 * Robolectric tests, with native graphics, that drive the activities end to end and read back the
 * intents they start instead of launching them. setUp writes a small red PNG under external
 * storage and points ImageManager.savedImagePath at it, so the editor has a picture to save and
 * the share screen one to show. Background work is awaited by pumping the main looper. With
 * checkActivities on, an intent only starts once handle has registered a viewer for its exact
 * address, which is how the tests choose between the store and web links.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.CircularProgressDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/** Save from the editor, the share screen, My Creation, and rating and sharing the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    private static final String STORE = "details?id="
            + "com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit";
    private static final String WEB = "https://play.google.com/store/apps/" + STORE;
    private Application app;
    private File picture;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so storage and camera permission checks pass with no
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = new File(Environment.getExternalStorageDirectory(), ".PoliceManPhotoSuit");
        // mkdirs must come first, since FileOutputStream throws when the folder does not exist.
        dir.mkdirs();
        picture = new File(dir, "profile.jpg");
        // A 40 by 60 solid red bitmap; the quality of 100 has no effect for PNG, which is
        // lossless.
        Bitmap face = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The static path is set again in every setUp, so each test starts from this file.
        ImageManager.savedImagePath = picture.getAbsolutePath();
    }

    private ShareActivity startShare(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so views exist
        // before any click.
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private ShareActivity startShare() {
        // Opens the share screen on the setUp picture under the "prth" key, the same key the save
        // flow sends.
        return startShare(new Intent(app, ShareActivity.class).putExtra("prth", picture.getAbsolutePath()));
    }

    private Intent next(android.app.Activity activity) {
        // Each call takes one started intent off the queue, so a null result means nothing further
        // was launched.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until done holds, waiting up to 30 s for background threads. */
    private void runLooperUntil(BooleanSupplier done) throws InterruptedException {
        // Sleeping before each idle gives background threads time to post; e.g. if done holds
        // after three rounds the wait is about 30 ms, and if it never holds the loop stops after
        // 30000 ms and the caller's assertion reports it.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Lets an app answer a view of this address, once checkActivities is on. */
    private void handle(String address) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app.for." + Uri.parse(address).getScheme();
        info.activityInfo.name = "Viewer";
        // Only a view intent with exactly this data resolves, so registering WEB leaves the market
        // address unresolved, as the rate test relies on.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), info);
    }

    @Test
    public void saveLandsInGalleryIsSharedAndListedInMyCreation() throws Exception {
        EditingActivity editor = Robolectric.buildActivity(EditingActivity.class).setup().get();
        editor.findViewById(R.id.tv_applay).performClick();
        // The task runs on AsyncTask's own thread and posts its steps to the main looper.
        Intent[] started = new Intent[1];
        // The array keeps the intent the loop polled, because next consumes it and a second call
        // would return null.
        runLooperUntil(() -> (started[0] = next(editor)) != null);
        Intent saved = started[0];
        assertNotNull("save never opened ShareActivity", saved);
        assertTrue(editor.isFinishing());
        assertEquals(ShareActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("prth"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Girl Photo Suit"), file.getParentFile());
        // E.g. "Police_123.png"; any name without the prefix, digits and .png suffix fails.
        assertTrue(file.getName(), file.getName().matches("Police_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(file.getPath());
        // The PNG has the root layout's width and height, so the save captures that view at its
        // laid-out size.
        assertEquals(editor.rootLayout.getWidth(), png.getWidth());
        assertEquals(editor.rootLayout.getHeight(), png.getHeight());

        ShareActivity share = startShare(saved);
        // Checked straight after the share screen starts with the saved path.
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        ImageView preview = share.findViewById(R.id.image);
        // The preview fills in asynchronously, so the looper is pumped until a drawable appears.
        runLooperUntil(() -> preview.getDrawable() != null);
        assertNotNull("preview never shown", preview.getDrawable());

        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // Lets the list of saved pictures settle before its rows are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = creation.findViewById(R.id.creation_recycle_view);
        // A row bound at a size of its own loads afresh: a spinner shows until the picture is in.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        ImageView row = holder.itemView.findViewById(R.id.creation_image);
        row.setLayoutParams(new ViewGroup.LayoutParams(77, 77));
        grid.getAdapter().bindViewHolder(holder, 0);
        // The cast fails if the row shows anything other than the spinner right after binding.
        CircularProgressDrawable spinner = (CircularProgressDrawable) row.getDrawable();
        assertTrue(spinner.isRunning());
        runLooperUntil(() -> row.getDrawable() != spinner);
        assertFalse(spinner.isRunning());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Exactly one row, because the saved PNG is the only picture this test put in the save
        // folder.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent open = next(creation);
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getPath(), open.getStringExtra("prth"));
    }

    @Test
    public void shareToMissingAppToastsAndAnyAppGetsContentUri() throws Exception {
        ShareActivity share = startShare();
        // With checks on, an intent nobody resolves does not start, so the Facebook and Instagram
        // buttons end in their toasts and no intent is recorded.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.ib_face).performClick();
        assertEquals("First Install Facebook than share Image", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.rl_instagram).performClick();
        assertEquals("First Install Instagram than share Image", ShadowToast.getTextOfLatestToast());
        assertNull(next(share));

        // Turned off so the generic share starts with no viewer registered.
        shadowOf(app).checkActivities(false);
        share.findViewById(R.id.ib_share).performClick();
        Intent send = next(share);
        assertNotNull("nothing shared", send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // No package set, so any app that accepts the send may take it.
        assertNull(send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content URI's authority is the package name plus ".provider".
        assertEquals(share.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // For this small file available() equals its length, showing the URI reads back the
            // setUp picture.
            assertEquals(picture.length(), in.available());
        }

        share.findViewById(R.id.home).performClick();
        Intent home = next(share);
        assertEquals(OptionActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags, so home starts a fresh task and clears the activities behind
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(share.isFinishing());
    }

    @Test
    public void optionRateOpensStoreElseWebAndShareSendsStoreLink() {
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        option.findViewById(R.id.iv_share).performClick();
        Intent chooser = next(option);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain-text send intent, which carries the subject and the store
        // link.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertEquals("Girl Photo Suit", text.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I made this photo with Girl Photo Suit. Get it free here: " + WEB,
                text.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(app).checkActivities(true);
        handle(WEB);
        // Only WEB resolves yet, so rate falls back to the web address.
        option.findViewById(R.id.iv_rate).performClick();
        assertEquals(WEB, next(option).getDataString());
        handle("market://" + STORE);
        option.findViewById(R.id.iv_rate).performClick();
        // Once the market address resolves as well, rate opens it instead.
        assertEquals("market://" + STORE, next(option).getDataString());
    }

    @Test
    public void rateDialogRateOpensStoreAndClosesLaterJustCloses() {
        ShareActivity share = startShare();
        shadowOf(app).checkActivities(true);
        handle(WEB);
        // Called directly rather than reached through any flow that would show it.
        share.showRateDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnRateUs).performClick();
        assertEquals(WEB, next(share).getDataString());
        // Rating both opens the store address and dismisses the dialog.
        assertFalse(dialog.isShowing());

        share.showRateDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        // Later only dismisses; no intent is started.
        assertNull(next(share));
    }
}
