/*
 * Opens ShareActivity for a tapped list item. The adapter position indexes the activity's
 * imagePaths list, and the path at that index travels under the "prth" extra. ShareActivity reads
 * that extra back in onCreate to preview and share the file.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import support.recycler.click.ItemClickSupport;

class CreationItemClickListener implements ItemClickSupport.OnItemClickListener {
    final CreationActivity activity;

    CreationItemClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("prth", this.activity.imagePaths.get(position));
        this.activity.startActivity(intent);
    }
}
