/*
 * Lists the images in the "Girl Photo Suit" folder on external storage as a two-column grid and
 * adds banner ads from two networks. onCreate first calls AdManager's showAd and ignores any
 * exception from it. It then inflates the layout, sets up the top bar and fills two index-aligned
 * lists, names and absolute paths, from the folder. Only the path list goes to ImageGridAdapter.
 * Item clicks, the back button and ad events go to separate listener classes, each of which
 * receives this activity.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter.ImageGridAdapter;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.AdManager;
import com.google.android.gms.ads.AdRequest;

import support.recycler.click.ItemClickSupport;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Entry i here and entry i in imagePaths come from the same file, so the two lists must be
     * filled together.
     */
    ArrayList<String> imageNames = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Stays null until onCreate finds the folder and lists it.
     */
    File[] files;
    File folderFile = new File(Environment.getExternalStorageDirectory(),
            "Girl Photo Suit");
    com.facebook.ads.AdView fbAdView;
    com.google.android.gms.ads.AdView mAdView;


    /**
     * Requests an AdMob banner for the adView in the layout, with events handled by
     * CreationAdMobListener; findViewById only finds it after setContentView has run.
     */
    final void loadAdMob() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new CreationAdMobListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AdManager.getInstance().showAd(CreationActivity.this);
        } catch (Exception e) {}
        setContentView(R.layout.creation_activity);
        recyclerView = findViewById(R.id.creation_recycle_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        setupViews();


        // The lists are new for each instance, so this fills them once per created activity.
        if (imageNames.size() == 0) {
            if (folderFile.isDirectory()) {
                files = folderFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Keeps the name up to its last dot: "beach.jpg" gives "beach" and "a.b.png"
                    // gives "a.b".
                    imageNames.add(files[i].getName().substring(0, files[i].getName().lastIndexOf(".")));

                    imagePaths.add(files[i].getAbsolutePath());
                }
            }
        }

        // fb banner Ad
        fbAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(fbAdView);
        // The banner container starts hidden; CreationFacebookAdListener gets the container so it
        // can change that once the ad reports back.
        adContainer.setVisibility(View.GONE);
        // Request an ad
        fbAdView.loadAd();

        fbAdView.setAdListener(new CreationFacebookAdListener(this, adContainer));


        // The grid shows files in the order listFiles returned them, with no sorting.
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(this, imagePaths);
        recyclerView.setAdapter(imageGridAdapter);
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new CreationItemClickListener(this));
    }

    /**
     * Reuses the shared top-bar ids; the apply button is hidden because this screen only browses.
     */
    public void setupViews() {
        ImageView done = findViewById(R.id.tv_applay);
        TextView titleText = findViewById(R.id.tv_tital);
        ImageView ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new CreationBackClickListener(this));
        titleText.setText("My Work");
        done.setVisibility(View.GONE);


    }
}
