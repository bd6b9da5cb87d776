/*
 * Shows a grid picker for either backgrounds or one sticker category and hands the tapped index
 * back to the launching activity. onCreate reads the item type and title from the intent, builds
 * the header and grid, then attaches a Facebook ads banner. The grid's adapter calls
 * onItemSelected, which puts the index in the result intent and finishes. The returned index only
 * has meaning against the ImageManager list that stickerType picked.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.BackgroundAdapter;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.OnItemSelectedListener;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.StickerAdapter;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;
import com.google.android.gms.ads.AdRequest;

public class BackgroundSelectActivity extends AppCompatActivity implements OnItemSelectedListener {

    RecyclerView recyclerView;


    StickerAdapter stickerAdapter;
    BackgroundAdapter backgroundAdapter;

    /**
     * 0 selects backgrounds and 1 to 6 a sticker category; it stays 0 when the intent has no
     * extras.
     */
    int stickerType = 0;
    String menuTitle;


    AdView fbAdView;
    com.google.android.gms.ads.AdView adMobView;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // getInt returns 0 for a missing key, which leads to the background grid.
                stickerType = extras.getInt("StickerType");
                menuTitle = extras.getString("menuTital");

            } catch (Exception e) {
            }
        }
        // Runs after the extras are read because the header shows menuTitle and the grid's
        // contents depend on stickerType.
        setupViews();


        fbAdView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(fbAdView);
        // The container starts hidden; BackgroundFacebookAdListener is given it along with this
        // activity.
        adContainer.setVisibility(View.GONE);

        // Request an ad
        fbAdView.loadAd();

        fbAdView.setAdListener(new BackgroundFacebookAdListener(this, adContainer));
    }

    private void setupViews() {
        setupHeader();
        setupRecyclerView();
    }

    public void setupHeader() {
        titleView = findViewById(R.id.tv_tital);
        titleView.setText(menuTitle);

        ImageView ivClose = findViewById(R.id.iv_back);

        ivClose.setOnClickListener(new BackgroundCloseClickListener(this));
    }


    public void setupRecyclerView() {

        recyclerView = findViewById(R.id.recycler_select_bg);
        // Fixed size tells the RecyclerView that its own bounds do not change with the adapter's
        // contents, so data updates need not relayout the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Backgrounds use a two-column grid and every other type uses three columns; a nonzero
        // type outside 1 to 6 gets a StickerAdapter with no ids, so the grid stays empty.
        if (stickerType == 0) {

            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            backgroundAdapter = new BackgroundAdapter(this);
            // The listener is set before the adapter is attached, so it is in place before any row
            // can be tapped.
            backgroundAdapter.setOnItemSelectedListener(this);
            recyclerView.setAdapter(backgroundAdapter);
            backgroundAdapter.setBackgroundIds(ImageManager.getBackgroundIds());
            backgroundAdapter.notifyDataSetChanged();

        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            stickerAdapter = new StickerAdapter(this);
            stickerAdapter.setOnItemSelectedListener(this);
            recyclerView.setAdapter(stickerAdapter);
            if (stickerType == 1) {
                stickerAdapter.setStickerIds(ImageManager.getCapIds());
            } else if (stickerType == 2) {
                stickerAdapter.setStickerIds(ImageManager.getHairIds());
            } else if (stickerType == 3) {
                stickerAdapter.setStickerIds(ImageManager.getGunIds());
            } else if (stickerType == 4) {
                stickerAdapter.setStickerIds(ImageManager.getBeardIds());
            } else if (stickerType == 5) {
                stickerAdapter.setStickerIds(ImageManager.getMustacheIds());
            } else if (stickerType == 6) {
                stickerAdapter.setStickerIds(ImageManager.getGlassIds());
            }
            stickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Position is the adapter index; for example, tapping the third background returns 2, an
        // index into ImageManager.getBackgroundIds().
        Intent resultIntent = new Intent();
        resultIntent.putExtra("position", position);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    /**
     * Builds a default AdRequest, loads it into the layout's adView, then attaches a
     * BackgroundAdMobListener for this activity.
     */
    final void loadAdMobBanner() {

        adMobView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adMobView.loadAd(adRequest);

        adMobView.setAdListener(new BackgroundAdMobListener(this));
    }
}
