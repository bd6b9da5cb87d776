/*
 * Runnable that EraseTask hands to ErasImageActivity; it hides that activity's loader and starts
 * EditingActivity, so it has to run on the UI thread.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.view.View;

class OpenEditorRunnable implements Runnable {
    final ErasImageActivity.EraseTask parent;

    OpenEditorRunnable(ErasImageActivity.EraseTask task) {
        parent = task;
    }

    @Override
    public void run() {
        parent.erasActivity.loader.setVisibility(View.GONE);
        parent.erasActivity.startActivity(new Intent(
                parent.erasActivity, EditingActivity.class));
    }
}
