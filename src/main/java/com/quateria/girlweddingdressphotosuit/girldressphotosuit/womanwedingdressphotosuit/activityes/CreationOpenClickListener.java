/*
 * On click, starts CreationActivity on top of the held OptionActivity. OptionActivity is not
 * finished, so it stays on the back stack and back returns to it.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.view.View;

class CreationOpenClickListener implements View.OnClickListener {
    final OptionActivity activity;

    CreationOpenClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CreationActivity.class);
        this.activity.startActivity(intent);
    }
}
