/*
 * Click handler that closes the erase screen by calling finish on the activity it was given, and
 * does nothing else.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class FinishErasOnClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    FinishErasOnClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        erasActivity.finish();
    }
}
