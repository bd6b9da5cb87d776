/*
 * Button handler that opens the image picker through OptionActivity.openGallery, which also starts
 * a native ad load.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final OptionActivity activity;

    GalleryClickListener(OptionActivity optionActivity) {
        this.activity = optionActivity;
    }

    public void onClick(View v) {
        this.activity.openGallery();
    }
}
