/*
 * RecyclerView adapter for a menu of MenuModel rows, each showing an icon and a name, with taps
 * forwarded through MenuItemClickListener to the listener field. selectItem moves the selected
 * flag from the previously stored row to the new one and saves the new index under "position" in
 * the "person" preferences, so the stored selection outlives the adapter.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.model.MenuModel;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Activity activity;
    private ArrayList<MenuModel> menuItems;
    OnItemSelectedListener listener;


    /**
     * Both come from the private "person" preferences file, and the editor is created once and
     * reused for every commit.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    public MenuAdapter(Activity activity) {
        this.activity = activity;
        menuItems = new ArrayList<>();


        preferences = activity.getSharedPreferences(
                "person", Context.MODE_PRIVATE);
        editor = preferences.edit();

    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Copies into the adapter's own list and refreshes, so later changes to the caller's list do
     * not show.
     */
    public void setMenuItems(ArrayList<MenuModel> menuItems) {
        this.menuItems.clear();
        this.menuItems.addAll(menuItems);
        notifyDataSetChanged();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_menu_list, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.icon.setImageResource(menuItems.get(position).getIcon());
        holder.name.setText(menuItems.get(position).getName());
        // A new click listener per bind keeps the reported position in step with recycled rows.
        holder.rootLayout.setOnClickListener(new MenuItemClickListener(this, position));
    }

    /**
     * Clears the flag on the stored index, stores the new index, then flags the new item. With one
     * item or none, the stored index is neither read nor updated. A stored index past the end, as
     * from a longer list, is not cleared; an out-of-range new index throws inside the try and is
     * only logged.
     */
    public void selectItem(int position) {

        try {
            if (menuItems.size() > 1) {
                // Defaults to 0 when nothing was stored yet. For example, with four items, a
                // stored 1 and a position of 3, item 1 is cleared, 3 is stored and item 3 is
                // flagged.
                int stored = preferences.getInt("position", 0);
                if (stored < menuItems.size()) {
                    menuItems.get(stored).setSelected(false);
                }

                // storing the value in local storage.
                editor.putInt("position", position);
                // commit writes synchronously, so the index is saved before the list refreshes.
                editor.commit();
            }

            menuItems.get(position).setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must be set before a row is clicked, because MenuItemClickListener reads it at click time.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView icon;
        TextView name;

        public MenuViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.lin_root);
            icon = itemView.findViewById(R.id.iv_menuIcon);
            name = itemView.findViewById(R.id.tv_menuName);

            itemView.setTag(itemView);

        }
    }
}
