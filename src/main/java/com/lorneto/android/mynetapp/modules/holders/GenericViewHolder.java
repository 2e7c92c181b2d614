package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.otto.BusProvider;

import java.util.ArrayList;

/**
 * Base of the module holders. The adapter binds a row through setDataOnView and drives the holder's
 * life: onResume when its view is attached, onDestroy when it is detached or recycled. While
 * attached, the holder is registered on the Otto bus, so its @Subscribe handlers (dark mode and the
 * like) receive events.
 */
public abstract class GenericViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;

    private boolean isRegisteredToBus = false;

    public GenericViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract void setDataOnView(ArrayList<BaseModel> items, int position);

    public Context getItemViewContext() {
        return itemView.getContext();
    }

    /**
     * Registers once, however often the view is attached again.
     */
    public void onResume() {
        if (!isRegisteredToBus) {
            BusProvider.getInstance().register(this);
            isRegisteredToBus = true;
        }
    }

    /**
     * Runs on both detach and recycle, so it may come twice; only a registered holder unregisters.
     */
    public void onDestroy() {
        if (isRegisteredToBus) {
            BusProvider.getInstance().unregister(this);
            isRegisteredToBus = false;
        }
    }

    public void onViewDetached() {
    }
}
