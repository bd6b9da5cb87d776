/*
 * Callback that the adapters' click handlers call with the tapped view and its position.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter;

import android.view.View;

public interface OnItemSelectedListener {
    public void onItemSelected(View view, int position);
}
