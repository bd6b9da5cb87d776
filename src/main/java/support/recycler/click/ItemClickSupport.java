/*
 * The constructor registers the instance as a child attach listener, so each row view the
 * RecyclerView attaches gets it as its click listener. A click then looks up that row's view
 * holder and forwards its adapter position to the OnItemClickListener, if one is set.
 */
package support.recycler.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives a RecyclerView item clicks: each attached row gets this as its click listener, which
 * reports the row's adapter position.
 */
public class ItemClickSupport implements View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while adapter changes
            // are not yet laid out, and that value is passed on unchanged.
            int position = recyclerView.getChildViewHolder(view).getAdapterPosition();
            onItemClickListener.onItemClicked(recyclerView, position, view);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }
}
