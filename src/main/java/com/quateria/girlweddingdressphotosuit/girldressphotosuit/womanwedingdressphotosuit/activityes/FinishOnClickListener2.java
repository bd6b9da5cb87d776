package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class FinishOnClickListener2 implements View.OnClickListener {

    final EditingActivity activity;

    FinishOnClickListener2(EditingActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the editing screen without saving.
        activity.finish();
    }
}
