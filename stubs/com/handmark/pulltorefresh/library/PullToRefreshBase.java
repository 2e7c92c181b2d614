// Stand-in for Android-PullToRefresh (com.handmark, not served): a LinearLayout wrapping the refreshable view; it is
// refreshing from a pull until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private boolean refreshing;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() { return refreshableView; }

    public final boolean isRefreshing() { return refreshing; }

    /**
     * Only sets the flag; the real library also shows its refreshing header.
     */
    public final void setRefreshing() { refreshing = true; }

    public final void onRefreshComplete() { refreshing = false; }
}
