/*
 * RecyclerView adapter that shows a list of drawable resource ids as background tiles and reports
 * taps by position. Each bind loads the id into the tile's image and gives the row a
 * BackgroundClickListener holding that position, which calls the listener field when the row is
 * clicked.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    private Activity activity;
    private ArrayList<Integer> backgroundIds;
    OnItemSelectedListener listener;


    class BackgroundViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView imageView;


        BackgroundViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.lin_root);
            imageView = itemView.findViewById(R.id.iv_background);

            itemView.setTag(itemView);

        }
    }


    public BackgroundAdapter(Activity activity) {
        this.activity = activity;
        backgroundIds = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return backgroundIds.size();
    }

    /**
     * Copies the given ids into the adapter's own list, so later changes to the caller's list do
     * not show, and refreshes the view itself.
     */
    public void setBackgroundIds(ArrayList<Integer> backgroundIds) {
        this.backgroundIds.clear();
        this.backgroundIds.addAll(backgroundIds);
        notifyDataSetChanged();
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_background, parent, false);
        return new BackgroundViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        holder.imageView.setImageResource(backgroundIds.get(position));
        // A new click listener is made on every bind so that a recycled row reports its current
        // position.
        holder.rootLayout.setOnClickListener(new BackgroundClickListener(this, position));
    }

    /**
     * Must be set before any row is clicked, because the click handler reads this field at click
     * time.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
