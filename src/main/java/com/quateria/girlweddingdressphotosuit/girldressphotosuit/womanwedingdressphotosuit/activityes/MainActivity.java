/*
 * Screen where the user lines up a picked face over a dress image. The previous and next buttons
 * cycle through ImageManager.suitIds, the flip buttons mirror the face or suit bitmap, and the
 * face view takes drags through FaceTouchListener. The face and suit bitmaps live in static fields
 * so other screens can set and read them; OptionActivity sets the face through setFaceBitmap
 * before it starts this activity. ProcessImageTask, when executed, snapshots both views through
 * BitmapSnapshotRunnable and then opens ErasImageActivity.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.MenuAdapter;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.OnItemSelectedListener;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.FaceTouchListener;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;
import com.google.android.gms.ads.AdRequest;
import com.tuyenmonkey.mkloader.MKLoader;

public class MainActivity extends AppCompatActivity implements OnItemSelectedListener, View.OnClickListener {
   /**
    * Static, so they outlive this activity: initViews shows faceBitmap when it is set and then
    * overwrites both fields with whatever the views hold.
    */
   public static Bitmap faceBitmap,suitBitmap;
    ImageView  previousView,nextView,flipFaceView,flipSuitView;
    /**
     * Index into ImageManager.suitIds, kept in 0..size-1 by the wrapping in onClick; being static,
     * the chosen dress carries over to later instances of this screen.
     */
    public static int suitIndex  =0;
    ImageView faceView,suitView,currentFaceView;
    MenuAdapter menuAdapter;
    AdView  bannerAdView;
    com.google.android.gms.ads.AdView admobAdView;
    private void initViews() {

        // Called first, ahead of every read of ImageManager.suitIds further down.
        ImageManager.getSuitIds();
        loader = findViewById(R.id.lottieAnimationView);
        loader.setVisibility(View.GONE);
        previousView=findViewById(R.id.iv_previus);
        nextView=findViewById(R.id.iv_next);
        suitView=findViewById(R.id.iv_suit);
        flipFaceView=findViewById(R.id.iv_flip_face);
        flipSuitView    =findViewById(R.id.iv_flip_suit);
        faceView = findViewById(R.id.iv_face);
        faceView.setOnTouchListener(new FaceTouchListener(this));
        // Without a face bitmap, the view keeps whatever drawable the layout gave it, and that
        // drawable is read back into faceBitmap below.
        if (faceBitmap != null)
        faceView.setImageBitmap(faceBitmap);
        currentFaceView = faceView;
        // Clears any mirroring by rotation; the flip buttons change the pixels rather than the
        // view's rotation.
        currentFaceView.setRotationY(0);

        suitView.setImageResource(ImageManager.suitIds.get(suitIndex));
        previousView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        flipFaceView.setOnClickListener(this);
        flipSuitView.setOnClickListener(this);
        // Reads the shown images back into the statics so that the fields match the views; both
        // casts need BitmapDrawable contents.
        BitmapDrawable drawable = (BitmapDrawable) suitView.getDrawable();
        suitBitmap = drawable.getBitmap();
        drawable=(BitmapDrawable) faceView.getDrawable();
        faceBitmap=drawable.getBitmap();
    }
    /**
     * Runs the snapshot on the UI thread, since it reads views, and then opens ErasImageActivity.
     * The runnable is posted before doInBackground returns, so it is queued on the main thread
     * ahead of onPostExecute and the statics are filled before the next screen starts.
     */
    class ProcessImageTask extends AsyncTask<String, Void, String> {
        // Outer activity, read by BitmapSnapshotRunnable
        final MainActivity mainActivity = MainActivity.this;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            runOnUiThread(new BitmapSnapshotRunnable(this));
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Hides the spinner before leaving for ErasImageActivity.
            loader.setVisibility(View.GONE);

            startActivity(new Intent(MainActivity.this, ErasImageActivity.class));

        }
    }

    MKLoader loader;

    /**
     * Loads the AdMob banner in the layout's adView; AdMobListener receives its events.
     */
    final void loadAdmobBanner() {
        admobAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
        admobAdView.setAdListener(new AdMobListener(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case  R.id.iv_previus:
                 // Wraps below zero to the last suit: with 5 suits, index 0 becomes 4.
                 suitIndex--;
                 if(suitIndex<0)
                     suitIndex=ImageManager.suitIds.size()-1;
                suitView.setImageResource(ImageManager.suitIds.get(suitIndex));
                break;
            case R.id.iv_next:
                // Wraps past the end to the first suit: with 5 suits, index 4 becomes 0.
                suitIndex++;
                if(suitIndex > (ImageManager.suitIds.size()-1 ))
                    suitIndex=0;
                suitView.setImageResource(ImageManager.suitIds.get(suitIndex));
                break;
            case R.id.iv_flip_face:
                faceView.setDrawingCacheEnabled(true);
                BitmapDrawable bd = (BitmapDrawable) faceView.getDrawable();
                Bitmap bm = bd.getBitmap();
                int width = bm.getWidth();
                int height = bm.getHeight();
                Matrix matrix = new Matrix();
                // A scale of -1 on x mirrors the image horizontally. createBitmap places the
                // result at the origin, so a 300x400 face stays 300x400, and flipping twice
                // restores the original.
                matrix.postScale(-1, 1);
                faceBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
                faceView.setImageBitmap(faceBitmap);

                break;
            case R.id.iv_flip_suit:
                suitView.setDrawingCacheEnabled(true);
                bd = (BitmapDrawable) suitView.getDrawable();
                bm = bd.getBitmap();
                width = bm.getWidth();
                height = bm.getHeight();
                 // The suit flip starts from the view's own transform, so any scale or rotation
                 // the view has is baked into the new bitmap along with the mirror.
                 matrix = suitView.getMatrix();
                matrix.postScale(-1, 1);
              suitBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
                suitView.setImageBitmap(suitBitmap);
                break;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        setupToolbar();


        // The Facebook banner goes into a container that starts hidden; AdLoadListener receives
        // the container along with the ad events.
        bannerAdView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        adContainer.setVisibility(View.GONE);
        bannerAdView.loadAd();
        bannerAdView.setAdListener(new AdLoadListener(this,adContainer));
    }

    /**
     * Back goes to BackClickListener and the apply icon to EraseClickListener; the title shows the
     * app name.
     */
    public void setupToolbar() {
        ImageView applyButton = findViewById(R.id.tv_applay);
        TextView titleText = findViewById(R.id.tv_tital);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new BackClickListener(this));
        titleText.setText(getResources().getString(R.string.app_name));
        applyButton.setOnClickListener(new EraseClickListener(this));
    }

    /**
     * Lets OptionActivity pass in a decoded face before it starts this activity; initViews then
     * shows it.
     */
    public static void setFaceBitmap(Bitmap faceBitmap) {
        MainActivity.faceBitmap = faceBitmap;
    }

    /**
     * Marks the chosen position as selected in menuAdapter.
     */
    @Override
    public void onItemSelected(View view, int pos) {
        menuAdapter.selectItem(pos);
    }




}
