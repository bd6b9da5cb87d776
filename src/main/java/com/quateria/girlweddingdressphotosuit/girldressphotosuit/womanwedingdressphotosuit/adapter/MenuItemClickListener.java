/*
 * Click handler for one menu row that passes the view and the position captured at bind time to
 * the adapter's listener, which is read when the click happens.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final int position;

    MenuItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.listener.onItemSelected(view, this.position);
    }
}
