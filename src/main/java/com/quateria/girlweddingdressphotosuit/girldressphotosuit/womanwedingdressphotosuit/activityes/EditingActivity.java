/*
 * Editing screen that shows the saved composite image over a background the user can change, and
 * lets the user stack sticker images on top of it. Picking a category in the horizontal bottom
 * menu sets menuType and opens BackgroundSelectActivity with request code 120. The chosen position
 * comes back in onActivityResult, where menuType decides whether it replaces the background (0) or
 * becomes a new sticker (1 to 6). Added stickers are kept in stickerViews, and selectSticker keeps
 * at most one in edit mode. SaveAndShareTask posts DrawingCacheRunnable to the UI thread, then
 * opens ShareActivity and closes this screen.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.MenuAdapter;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.OnItemSelectedListener;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.FaceTouchListener;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.view.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

public class EditingActivity extends AppCompatActivity implements OnItemSelectedListener {
    ImageView backgroundView;   // on display background
    ImageView mainImage;
    /**
     * Bitmap read from ImageManager.savedImagePath; this activity recycles it before loading a new
     * one.
     */
    Bitmap composedBitmap;
    /**
     * Every sticker made by addSticker, in the order added; created in onCreate before any sticker
     * can be added.
     */
    ArrayList<StickerView> stickerViews;
    /**
     * Null until the first sticker is added; after that, the one sticker in edit mode.
     */
    StickerView selectedSticker;
    RelativeLayout rootLayout;
    RecyclerView bottomMenu;
    MenuAdapter menuAdapter;
    /**
     * Last position returned by the picker; it indexes whichever id list menuType selects.
     */
    public int selectedIndex = 0;
    /**
     * Set in onItemSelected before the picker opens and read in onActivityResult, so it must still
     * hold the category when the result arrives.
     */
    public int menuType = 0;
    MKLoader loader;
    com.facebook.ads.AdView fbAdView;
    com.google.android.gms.ads.AdView mAdView;


    /**
     * Requests an AdMob banner for adView, with events going to EditingAdMobListener; findViewById
     * only finds it after setContentView.
     */
    final void loadAdMob() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new EditingAdMobListener(this));
    }

    ImageView done;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the request code used in onItemSelected. If "position" is missing, it defaults
        // to 0, the first item.
        if (resultCode == Activity.RESULT_OK && requestCode == 120 && data != null) {
            // Example: menuType 2 and a returned position of 3 add the sticker
            // getHairIds().get(3).
            selectedIndex = data.getIntExtra("position", 0);
            // A menuType outside 0 to 6 matches no case, so the result is dropped.
            switch (menuType) {
                case 0:
                    backgroundView.setImageResource(ImageManager.getBackgroundIds().get(selectedIndex));
                    break;
                case 1:
                    addSticker(ImageManager.getCapIds().get(selectedIndex));
                    break;
                case 2:
                    addSticker(ImageManager.getHairIds().get(selectedIndex));
                    break;
                case 3:
                    addSticker(ImageManager.getGunIds().get(selectedIndex));

                    break;
                case 4:
                    addSticker(ImageManager.getBeardIds().get(selectedIndex));

                    break;
                case 5:
                    addSticker(ImageManager.getMustacheIds().get(selectedIndex));

                    break;
                case 6:
                    addSticker(ImageManager.getGlassIds().get(selectedIndex));

                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // The list must exist before setupEditor, and before any result from the picker can add a
        // sticker.
        stickerViews = new ArrayList<>();
        setupTopBar();
        setupEditor();


        fbAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer =  findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(fbAdView);
        // The container stays hidden; EditingFacebookAdListener gets it so it can change that when
        // the ad reports back.
        adContainer.setVisibility(View.GONE);
        // Request an ad
        fbAdView.loadAd();

        fbAdView.setAdListener(new EditingFacebookAdListener(this, adContainer));
    }


    /**
     * Loads the composite, attaches the touch and click handlers and builds the bottom menu; the
     * views are found by id first, because everything below uses them.
     */
    private void setupEditor() {
        loader = findViewById(R.id.lottieAnimationView);
        rootLayout =  findViewById(R.id.mContentRootView);
        mainImage = findViewById(R.id.iv_police_img);

        backgroundView = findViewById(R.id.iv_background);

        // set composed image
        if (composedBitmap != null && !composedBitmap.isRecycled()) {
            composedBitmap.recycle();
            composedBitmap = null;
        }

        ImageManager imageManager = new ImageManager();
        // The static ImageManager.savedImagePath must already hold the image to edit when this
        // screen opens.
        composedBitmap = imageManager.loadBitmapFromPath(ImageManager.savedImagePath);

        mainImage.setImageBitmap(composedBitmap);
        FaceTouchListener faceTouchListener = new FaceTouchListener(this);
        mainImage.setOnTouchListener(faceTouchListener);

        setupBottomMenu();
        // Touches on the empty root area go to EditingTouchListener, and clicks on the main image
        // go to DeselectOnClickListener; both receive this activity.
        rootLayout.setOnTouchListener(new EditingTouchListener(this));
        mainImage.setOnClickListener(new DeselectOnClickListener(this));
    }

    /**
     * Bottom Menu adapters:
     */
    public void setupBottomMenu() {
        bottomMenu = findViewById(R.id.recycler_bottom_menu);
        // The menu strip keeps one size whatever its items are, so item changes don't trigger a
        // layout pass of the RecyclerView itself.
        bottomMenu.setHasFixedSize(true);
        bottomMenu.setNestedScrollingEnabled(false);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bottomMenu.setLayoutManager(horizontalLayoutManager);

        menuAdapter = new MenuAdapter(this);
        menuAdapter.setOnItemSelectedListener(this);
        bottomMenu.setAdapter(menuAdapter);

        // The category order must match the position switch in onItemSelected, since position 0
        // to 6 becomes menuType.
        menuAdapter.setMenuItems(ImageManager.getCategories());
        // Redraws the strip after the category list has been set.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Top Bar:
     */
    public void setupTopBar() {
        // Same top-bar ids as the other screens; here the right-hand icon becomes the save button.
        done = findViewById(R.id.tv_applay);
        TextView titleText = findViewById(R.id.tv_tital);
        done.setImageResource(R.drawable.save_icon);
        ImageView ivBack =  findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new EditingBackClickListener(this));
        titleText.setText("Editing");
        done.setOnClickListener(new StartSaveOnClickListener(this));
    }

    @Override
    public void onItemSelected(View view, int position) {
        Intent intent = new Intent(this, BackgroundSelectActivity.class);
        Bundle extras = new Bundle();
        switch (position) {
            case 0:
                menuType = 0;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
            case 1:
                menuType = 1;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
            case 2:
                menuType = 2;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
            case 3:
                menuType = 3;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
            case 4:
                menuType = 4;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
            case 5:
                menuType = 5;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
            case 6:
                menuType = 6;
                extras.putInt("StickerType", menuType);
                extras.putString("menuTital", ImageManager.categories.get(position).getName());
                break;
        }
        intent.putExtras(extras);
        // 120 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 120);
    }


    /**
     * Builds a full-size StickerView for the drawable id, lays it over everything already in
     * rootLayout and makes it the selected sticker; StickerCallback receives the view so it can
     * tell which sticker fired.
     */
    private void addSticker(int stickerId) {
        StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(stickerId);
        stickerView.setOperationListener(new StickerCallback(this, stickerView));
        // MATCH_PARENT both ways, so the sticker view covers the whole root layout and is centred
        // in it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(stickerView, layoutParams);
        // Recorded before selecting, so the new sticker is tracked even though selectSticker only
        // touches the selection.
        stickerViews.add(stickerView);
        selectSticker(stickerView);
    }


    /**
     * doInBackground does no work of its own beyond posting DrawingCacheRunnable; both that
     * runnable and onPostExecute run on the main thread, with the runnable queued first. The
     * "Executed" result is not used.
     */
    class SaveAndShareTask extends AsyncTask<String, Void, String> {
        /**
         * Passed on as the "prth" extra; it stays empty unless something sets it before
         * onPostExecute.
         */
        String imagePath = "";
        // Outer activity, read by DrawingCacheRunnable
        final EditingActivity activity = EditingActivity.this;

        @Override
        protected String doInBackground(String... params) {
            runOnUiThread(new DrawingCacheRunnable(this));
            return "Executed";
        }

        @Override
        protected void onPreExecute() {
            // Takes the selected sticker out of edit mode before the capture runnable is posted;
            // any exception here is ignored.
            try {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
            } catch (Exception exception) {
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Hides the loader, opens ShareActivity with the path and finishes, so going back from
            // sharing skips this editor.
            loader.setVisibility(View.GONE);
            Intent shareIntent = new Intent(EditingActivity.this,
                    ShareActivity.class);
            shareIntent.putExtra("prth", imagePath);
            startActivity(shareIntent);
            finish();
        }
    }

    /**
     * Clears edit mode on the previous selection before setting it on the new one, so at most one
     * sticker is in edit mode.
     */
    private void selectSticker(StickerView stickerView) {

        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

}
