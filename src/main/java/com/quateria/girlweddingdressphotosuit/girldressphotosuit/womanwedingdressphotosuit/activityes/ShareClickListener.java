/*
 * Builds a plain-text ACTION_SEND intent and starts it through a system chooser titled "Share
 * via", so nothing is sent until the user picks an app. The subject is the app name.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.view.View;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

/**
 * Menu share button. It sends this app's store link as text, to any app the user picks.
 */
class ShareClickListener implements View.OnClickListener {
    final OptionActivity activity;

    ShareClickListener(OptionActivity optionActivity) {
        this.activity = optionActivity;
    }

    public void onClick(View v) {
        String appName = this.activity.getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The body is sharetext, the app name, a period, sharetext1 and then the link built from
        // the package name. No space is added before the link, so any gap must come from
        // sharetext1.
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.getString(R.string.sharetext) + " " + appName + ". " + this.activity.getString(R.string.sharetext1) + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
