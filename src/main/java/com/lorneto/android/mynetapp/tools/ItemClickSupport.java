/*
 * Turns taps on a RecyclerView's item views into callbacks that carry the item's adapter position.
 * One instance is kept per RecyclerView in a view tag, so repeated addTo calls return the same
 * instance and removeFrom can find it again. A single shared click listener is put on each child
 * as it attaches, and on the children already on screen when a listener is set. On a tap it looks
 * up the child's view holder and forwards the adapter position. removeFrom undoes the tag, the
 * attach listener, the item listener and the click listeners of the children on screen.
 */
package com.lorneto.android.mynetapp.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;

/**
 * Item clicks for a RecyclerView: each attached child gets a click listener that reports its
 * adapter position.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    /**
     * One instance is shared by every child, so that the same object is set in
     * setOnItemClickListener and in the attach listener.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // A holder that is being removed, or whose data has changed since the last layout
                // pass, reports NO_POSITION; such taps are dropped rather than reported with -1.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Children that attach before any listener is set get no click listener here;
                    // setOnItemClickListener covers the ones already on screen at that moment.
                    if (onItemClickListener != null) {
                        view.setOnClickListener(onClickListener);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag is how addTo and removeFrom find this instance later; the R.id key keeps it
        // apart from other tags on the same view.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        // A second addTo on the same view finds the tagged instance, so the attach listener is not
        // registered twice.
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            view.setTag(R.id.item_click_support, null);
            support.onItemClickListener = null;
            // Only the children attached at this moment are cleared, so taps on them no longer
            // reach the shared listener.
            for (int i = 0; i < view.getChildCount(); i++) {
                view.getChildAt(i).setOnClickListener(null);
            }
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // A null listener leaves the children's click listeners in place, and onClick then ignores
        // taps because onItemClickListener is null.
        onItemClickListener = listener;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(onClickListener);
        }
        return this;
    }
}
