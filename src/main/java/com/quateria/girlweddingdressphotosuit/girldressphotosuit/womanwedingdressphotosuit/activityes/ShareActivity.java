/*
 * Previews a saved image and shares it to other apps. The path arrives in the "prth" extra and is
 * loaded into the preview with Glide. Each share action turns that path into a content URI through
 * the app's FileProvider authority and grants read access to the receiving app. onCreate also asks
 * AdManager to show an ad and calls loadNativeAds with the adViewContainer view. On a random draw
 * it posts ShowRateDialogTask, which opens a rate dialog that its two button listeners reach
 * through the rateDialog field.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.AdManager;

import java.io.File;
import java.util.Random;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    ImageButton facebookButton,googleButton,whatsappButton, instaButton, shareButton;
    ImageView homeButton,previewImage;
    /**
     * Set once in onCreate from the "prth" extra; every share path builds its File and content URI
     * from it.
     */
    String imagePath;
    TextView headingText;
    RelativeLayout facebookLayout, instagramLayout, shareLayout, twitterLayout, googleLayout, whatsappLayout, relLayout, allRelativeLayout;
    /**
     * Created by showRateDialog and null until then. Its listeners exist only on the dialog
     * itself, so they always run after it has been built.
     */
    Dialog rateDialog;
    AlertDialog.Builder rateDialogBuilder;

    /**
     * Sends the image with a subject line and text ending in the store link. packageName names the
     * target app, and an empty string leaves the target open. Every failure is swallowed, including a
     * missing app or a path the provider cannot map.
     */
    private void shareImageToPackage(String packageName) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            File file = new File(imagePath);
            // The authority is the package name plus ".provider", the same string every share path
            // in this class uses, so one provider declaration serves all of them.
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The text is sharetext, a space, app_name, ". ", sharetext1, and then the store URL.
            // The package id is joined directly to "id=", so a package a.b gives
            // "...details?id=a.b".
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharetext) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.sharetext1) + "https://play.google.com/store/apps/details?id=" + getPackageName());
            // The receiving app can open the content URI only through this granted URI permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // An empty package name lets the user pick any app
            if (!"".equals(packageName)) {
                shareIntent.setPackage(packageName);
            }

            startActivity(shareIntent);
        } catch (Exception unused) {
        }
    }

    /**
     * Checks for a launch intent of the Instagram package first, so a missing app gets a toast
     * instead of a failed start. The intent carries only the image stream, with no subject or
     * text. Any exception is swallowed.
     */
    public void shareToInstagram() {
        try {
            if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setPackage("com.instagram.android");
                File file = new File(imagePath);
                Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.setType("image/*");

                startActivity(share);
                return;
            }
            Toast.makeText(this, "First Install Instagram than share Image", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }


    /**
     * Each icon button and the row around it share one case, so tapping either one does the same
     * thing. The Facebook and WhatsApp branches catch ActivityNotFoundException to show an install
     * toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_face:
            case R.id.rl_facebook:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.facebook.katana");
                    intent.setType("image/*");
                    File file = new File(imagePath);
                    Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this, "First Install Facebook than share Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_what:
            case R.id.rl_whatsapp:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.setPackage("com.whatsapp");
                    File file = new File(imagePath);
                    Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this, "First Install Whatsapp thane share Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_insta:
            case R.id.rl_instagram:
                shareToInstagram();
                break;
            case R.id.ib_share:
            case R.id.rl_share:
                // An empty package leaves the target open; this is the only branch that adds a
                // subject and text to the image.
                shareImageToPackage("");
                break;
            case R.id.home:
                Intent i=new Intent(this,OptionActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so OptionActivity
                // starts as its only activity and back does not return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Runs before setContentView. Any exception is swallowed, so an ad failure does not
            // stop the screen from being built.
            AdManager.getInstance().showAd(this);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_sharenew);

        relLayout = findViewById(R.id.rel);
        allRelativeLayout = findViewById(R.id.allrel);

        previewImage = findViewById(R.id.image);
        homeButton = findViewById(R.id.home);
        facebookLayout = findViewById(R.id.rl_facebook);
        whatsappLayout = findViewById(R.id.rl_whatsapp);
        instagramLayout = findViewById(R.id.rl_instagram);
        shareLayout = findViewById(R.id.rl_share);
        twitterLayout = findViewById(R.id.rl_twitter);
        googleLayout = findViewById(R.id.rl_google);

        shareButton = findViewById(R.id.ib_share);
        facebookButton = findViewById(R.id.ib_face);
        whatsappButton = findViewById(R.id.ib_what);
        googleButton = findViewById(R.id.ib_google);
        instaButton = findViewById(R.id.ib_insta);

        headingText = findViewById(R.id.heading);
        // Read before Glide and before the listeners are set, because both the preview and every
        // share handler use it.
        imagePath = getIntent().getStringExtra("prth");
        Glide.with(this).load(imagePath).into(previewImage);
        Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
        homeButton.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        whatsappLayout.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramLayout.setOnClickListener(this);
        instaButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Show the rate dialog on about two of three visits
        int ran = new Random().nextInt(3);
        if (ran != 1) {
            try {
                // The Handler uses onCreate's main-thread looper. ShowRateDialogTask checks
                // isFinishing after 2000 ms because the user may leave in that time.
                new Handler().postDelayed(new ShowRateDialogTask(this), 2000);
            } catch (Exception unused) {
            }
        }
        loadNativeAds(false, true, findViewById(R.id.adViewContainer));

    }

    /**
     * Inflates layout_rate_us into a dialog that is not cancelable, so back and outside taps do
     * not close it; the later button dismisses it through rateDialog. The builder is rebuilt on
     * each call. The dialog is created only if the activity is not finishing, and its window
     * background is then made transparent so the layout draws its own edges.
     */
    public void showRateDialog() {
        rateDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater rateInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rateView = rateInflater.inflate(R.layout.layout_rate_us, null);
        rateDialogBuilder.setView(rateView);
        rateDialogBuilder.setCancelable(false);

        Button rateButton = rateView.findViewById(R.id.btnRateUs);
        Button laterButton = rateView.findViewById(R.id.btnLater);

        rateButton.setOnClickListener(new RateNowClickListener(this));
        laterButton.setOnClickListener(new RateLaterClickListener(this));

        if (!this.isFinishing()) {
            rateDialog = rateDialogBuilder.create();
            rateDialog.show();
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

}
