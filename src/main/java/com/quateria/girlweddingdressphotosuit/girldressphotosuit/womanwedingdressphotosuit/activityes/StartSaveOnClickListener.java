package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

/**
 * Click handler that shows the loader, starts a new SaveAndShareTask, and then disables the done
 * button so it cannot be tapped again.
 */
class StartSaveOnClickListener implements View.OnClickListener {

    final EditingActivity activity;

    StartSaveOnClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The loader shows while the save runs.
        activity.loader.setVisibility(View.VISIBLE);
        activity.new SaveAndShareTask().execute();
        // Nothing in this class re-enables the done button.
        activity.done.setEnabled(false);
    }
}
