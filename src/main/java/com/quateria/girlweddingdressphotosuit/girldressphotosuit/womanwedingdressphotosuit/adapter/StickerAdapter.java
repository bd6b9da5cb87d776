/*
 * RecyclerView adapter that shows drawable resource ids as sticker tiles in the
 * row_stickers_select layout and reports taps by position. Each bind sets the tile image and
 * attaches a StickerClickListener for that position, which calls the listener field on click.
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

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    private Activity activity;
    private ArrayList<Integer> stickerIds;
    OnItemSelectedListener listener;


    class StickerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView imageView;

        StickerViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.lin_root);
            imageView = itemView.findViewById(R.id.iv_background);

            itemView.setTag(itemView);

        }
    }


    public StickerAdapter(Activity activity) {
        this.activity = activity;
        stickerIds = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return stickerIds.size();
    }

    /**
     * Copies the ids into the adapter's own list and refreshes, so the caller's list can change
     * afterwards without affecting the grid.
     */
    public void setStickerIds(ArrayList<Integer> stickerIds) {
        this.stickerIds.clear();
        this.stickerIds.addAll(stickerIds);
        notifyDataSetChanged();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_stickers_select, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.imageView.setImageResource(stickerIds.get(position));
        // A new click listener per bind keeps a recycled row's reported position current.
        holder.rootLayout.setOnClickListener(new StickerClickListener(this, position));
    }

    /**
     * Must be set before rows can be clicked, because StickerClickListener reads this field at
     * click time.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
