/*
 * Robolectric tests that drive the real activities through several paths: the launch from
 * SplashActivity to OptionActivity, denied and re-asked permissions, the exit dialog on back, the
 * asset font, and the full-screen ad shown after a gallery pick. Permission answers are delivered
 * as activity results through answer. The ad countdown is watched as it runs through countdown.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.AppController;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does; the first test is the start command (README). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Order matters here. answer pairs its storage result with the first entry and its camera
     * result with the second, and the splash's request is checked against this exact array.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These statics are shared by the activities and outlive a single test, so each test
        // starts with no ad, no picked bitmap and no face.
        FullScreenNativeActivity.nativeAd = null;
        FullScreenNativeActivity.bitmap = null;
        MainActivity.faceBitmap = null;
    }

    @Test
    public void appStartsOnSplashThenOpensTheOptionMenu() {
        assertTrue(app instanceof AppController);
        // With both permissions granted, no request is answered in this test, yet the splash still
        // moves on by itself.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Nothing has started after 900 ms, and OptionActivity has started by 1000 ms, which pins
        // the splash delay between those two times. peek leaves the start queued for the later
        // get.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OptionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        OptionActivity option = Robolectric.buildActivity(OptionActivity.class, next).setup().get();
        assertNotNull(option.findViewById(R.id.relative_root));
        for (int id : new int[] {R.id.iv_gallery, R.id.iv_my_creation, R.id.iv_share, R.id.iv_rate}) {
            assertTrue(option.findViewById(id).hasOnClickListeners());
        }
    }

    @Test
    public void deniedPermissionsKeepTheSplashWithANotice() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED. Both are denied here
        // and no rationale flag was set in this test, so the splash shows only the notice and no
        // dialog.
        answer(splash, -1, -1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Read through the snackbar text id after 1500 ms of idling. The splash must stay open and
        // start nothing.
        TextView notice = splash.findViewById(R.id.snackbar_text);
        assertEquals("Permission Denied, You cannot Camera and Storage.", notice.getText().toString());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cameraDeniedWithRationaleAsksAgainAndGoesOnOnceGranted() {
        // A rationale flag on the first permission, plus a camera denial, leads the splash to a
        // dialog rather than the notice of the previous test.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        answer(splash, 0, -1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access to both the permissions", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The positive button asks again, and idling lets that new request be queued before answer
        // reads it. Granting both then starts OptionActivity within 1000 ms.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        answer(splash, 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(OptionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheOptionMenuOffersExitWhichCloses() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        OptionActivity option = Robolectric.setupActivity(OptionActivity.class);
        // Back is sent as a key down and key up pair. The menu answers with a dialog and does not
        // finish until Exit is pressed.
        option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(option.isFinishing());

        Button exit = dialog.findViewById(R.id.btnLater);
        assertEquals("Exit", exit.getText().toString());
        exit.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(option.isFinishing());
    }

    @Test
    public void screensUseTheFontFromTheAssets() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // assertSame shows the text uses the static SERIF instance itself.
        Typeface shown = ((TextView) splash.mainView.getChildAt(0)).getTypeface();
        assertSame(Typeface.SERIF, shown);
        // Measured widths of one string tell which font SERIF now holds. It must match the asset
        // font and differ from the system serif by more than 1 px.
        assertEquals(width(Typeface.createFromAsset(app.getAssets(), "fonts/proxima_regular.otf")), width(shown), 0f);
        assertNotEquals(width(Typeface.create("serif", Typeface.NORMAL)), width(shown), 1f);
    }

    @Test
    public void fullScreenAdLoadedBeforeAPickCountsDownThenSkipOpensTheFace() throws Exception {
        // An ad without images, present before any pick, gives a first ad screen whose banner
        // stays empty.
        FullScreenNativeActivity.nativeAd = new Ad(Collections.<NativeAd.Image>emptyList());
        FullScreenNativeActivity noImages = Robolectric.setupActivity(FullScreenNativeActivity.class);
        shadowOf(app).grantPermissions(PERMISSIONS);
        OptionActivity option = Robolectric.setupActivity(OptionActivity.class);
        option.findViewById(R.id.iv_gallery).performClick();
        Ad withImage = new Ad(Collections.singletonList(image(Color.BLUE)));
        FullScreenNativeActivity.nativeAd = withImage; // loaded while the picker is open
        // A 4 by 4 PNG is written to a temp file and returned as the picker's data URI.
        File file = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the result for the picker's own intent makes the menu handle the pick. With
        // an ad loaded, it stores the decoded bitmap and opens the ad screen.
        shadowOf(option).receiveResult(shadowOf(option).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent shown = shadowOf(option).getNextStartedActivity();
        assertEquals(FullScreenNativeActivity.class.getName(), shown.getComponent().getClassName());
        Bitmap face = FullScreenNativeActivity.bitmap;
        assertNotNull(face);
        FullScreenNativeActivity activity = Robolectric.buildActivity(FullScreenNativeActivity.class, shown).setup().get();
        assertEquals("Headline", ((TextView) activity.findViewById(R.id.headerTextView)).getText().toString());
        assertEquals("Install", ((Button) activity.findViewById(R.id.installBtn)).getText().toString());
        assertSame(withImage.icon.getDrawable(), ((ImageView) activity.findViewById(R.id.appIconImageView)).getDrawable());
        assertSame(withImage.images.get(0).getDrawable(), ((ImageView) activity.findViewById(R.id.bannerImageView)).getDrawable());
        assertNull(((ImageView) noImages.findViewById(R.id.bannerImageView)).getDrawable());

        // The skip text starts at 5s and may show some of 4s down to 1s, depending on timing. It
        // stays disabled until it ends, enabled, as "Skip ads >>".
        List<String> seen = countdown(activity);
        assertTrue(seen.toString(), String.join(" ", seen).matches("Skip 5s:false( Skip [1-4]s:false)* Skip ads >>:true"));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.skipTextView).performClick();
        assertTrue(activity.isFinishing());
        assertSame(face, MainActivity.faceBitmap);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(FullScreenNativeActivity.nativeAd);
        countdown(noImages); // lets its timer end
    }

    /** Answers the splash's pending permission request the way Android delivers it. */
    private static void answer(SplashActivity splash, int storage, int camera) {
        // The splash asks through the platform's request-permissions intent, which Robolectric
        // records as a started activity. Answering sends a result back for that intent, carrying
        // the names and grant codes.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {storage, camera}));
    }

    /** Idles the main looper while the ad's timer runs; returns each new "text:enabled" of skip. */
    private static List<String> countdown(FullScreenNativeActivity activity) throws InterruptedException {
        TextView skip = activity.findViewById(R.id.skipTextView);
        List<String> seen = new ArrayList<>();
        // Seeded so that the first reading of the view is recorded unless it equals "Skip",
        // enabled.
        String last = "Skip:true";
        // Sleeps 20 ms of real time between idles, for at most 10 s, and stops once the text
        // starts with "Skip ads". Only readings that differ from the previous one are kept.
        for (long end = System.currentTimeMillis() + 10000; !last.startsWith("Skip ads") && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            String now = skip.getText() + ":" + skip.isEnabled();
            if (!now.equals(last)) {
                seen.add(last = now);
            }
        }
        return seen;
    }

    private static float width(Typeface typeface) {
        // Width of one string at a 40 px text size, used to tell which font a typeface holds.
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Girl Photo Suit");
    }

    /**
     * Each call wraps a new ColorDrawable, so identity checks can tell the icon and the images
     * apart.
     */
    private static NativeAd.Image image(int color) {
        Drawable drawable = new ColorDrawable(color);
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    /**
     * A NativeAppInstallAd subclass with fixed texts, a red icon and the given images, so the ad
     * screen can be filled without loading anything.
     */
    private static class Ad extends NativeAppInstallAd {
        final NativeAd.Image icon = image(Color.RED);
        final List<NativeAd.Image> images;

        Ad(List<NativeAd.Image> images) {
            this.images = images;
        }

        @Override public CharSequence getHeadline() { return "Headline"; }
        @Override public CharSequence getBody() { return "Body"; }
        @Override public CharSequence getCallToAction() { return "Install"; }
        @Override public NativeAd.Image getIcon() { return icon; }
        @Override public List<NativeAd.Image> getImages() { return images; }
    }
}
