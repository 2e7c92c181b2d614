/*
 * Shows a card list inside a pull-to-refresh layout, with a tappable empty-state message when the
 * adapter has no items. Refreshes and page loads are forwarded to an OnChangeDataListener.
 * Scrolling to the end asks for more only while load-more is enabled. The loading flag blocks
 * repeat requests until setLoading clears it. Each time an adapter is set or a refresh starts, a
 * feed manager is rebuilt around the list adapter. When its ad load succeeds, the list shows a
 * wrapping adapter, and refreshList notifies that wrapper instead of the plain adapter.
 */
package com.lorneto.android.mynetapp.updates.views;

import android.annotation.TargetApi;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavik.seamless.FeedManager;
import com.fentavik.seamless.adapter.SeamlessAdapter;
import com.fentavik.seamless.listener.FeedListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.updates.adapters.MyEndlessAdapter;
import com.lorneto.android.mynetapp.updates.tools.OnChangeDataListener;
import com.lorneto.android.mynetapp.widget.MySwipeRefreshLayout;
import com.lorneto.android.mynetapp.utility.AppUtility;

public class MyEndlessView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    private View view;
    private MyEndlessAdapter myAdapter;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private TextView textView;
    /**
     * True from a load-more request until setLoading is called. While true, further scrolls to the
     * end do nothing.
     */
    private boolean loading;
    private OnChangeDataListener onChangeDataListener;
    private boolean isLoadMoreActivated = false;

    /*
    Adservice begins
     */
    private FeedManager feedManager;
    private FeedListener feedListener;
    /**
     * Non-null only while the ad wrapper is the list's adapter. refreshList uses it to decide
     * which adapter to notify.
     */
    private SeamlessAdapter seamlessAdapter;
    /*
    Adservice ends
     */

    public MyEndlessView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public MyEndlessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public MyEndlessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MyEndlessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;

        view = inflate(context, R.layout.view_card_list, this);


        swipeRefreshLayout = (MySwipeRefreshLayout) view.findViewById(R.id.myRefresh);
        listView = (ListView) view.findViewById(R.id.lv_card_list);
        textView = (TextView) view.findViewById(R.id.tv_empty_alert);

        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing is requested unless load-more was enabled and the adapter has items.
                if (!isLoadMoreActivated) return;
                if (myAdapter == null || myAdapter.getCount() == 0) return;
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Fires when the last visible row reaches the end. For example, first 5 plus 6
                // visible equals a total of 11, which triggers.
                if ((lastInScreen >= totalItemCount) && !loading) {
                    if (onChangeDataListener != null) {
                        refreshList();
                        // The flag is set before onLoadMore, so scroll events arriving meanwhile
                        // do not request another page.
                        loading = true;
                        onChangeDataListener.onLoadMore();
                    }
                }
            }
        });

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    boolean isConnectionOk = AppUtility.CheckConnection(context);
                    // Without a connection, tapping the empty message does nothing.
                    if (isConnectionOk) {
                        onChangeDataListener.onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        /*
        Adservice begins
         */
        feedListener = new FeedListener() {

            @Override
            public void onAdLoad(ListAdapter ad, AdapterView.OnItemClickListener onItemClickListener) {
                // The list switches to the wrapper adapter, and the wrapper is kept so refreshList
                // notifies it.
                seamlessAdapter = (SeamlessAdapter) ad;
                listView.setAdapter(ad);
            }

            @Override
            public void onAdFailed(ListAdapter originalAdapter) {
                // The reference is cleared and the list goes back to the plain adapter, so later
                // refreshes notify myAdapter.
                seamlessAdapter = null;
                listView.setAdapter(originalAdapter);
            }

            @Override
            public void onAdClicked(MoPubView moPubView, String s) {

            }
        };
        /*
        Adservice ends
         */
    }

    /*
    Adservice Begins
     */
    public void setAdManager(){

            // The previous manager is destroyed before a new one is built, so only one is active
            // at a time. The new one wraps whatever myAdapter holds now.
            if (feedManager != null) {
                feedManager.destroy();
            }
            feedManager = new FeedManager.Builder(context)
                    .entity("YOUR_AD_ENTITY_ID")
                    .adapter(myAdapter)
                    .listener(feedListener)
                    .parentView(listView)
                    .category(AdCategory.AdCategories.Home)
                    .build();

    }

    public void seamlessDestroy(){
        if(feedManager!=null){
            feedManager.destroy();
        }
    }
    /*
    Adservice Ends
     */

    public void refreshList() {
        /*
        Adservice begins
         */
        if(seamlessAdapter!=null){
            seamlessAdapter.notifyDataSetChanged();
        }else{
            // myAdapter must already be set; refreshList is reached only after setListViewAdapter.
            myAdapter.notifyDataSetChanged();
        }
        /*
        Adservice ends
         */
    }

    public void setListViewAdapter(MyEndlessAdapter adapter) {
        myAdapter = adapter;
        // An empty adapter hides the list and shows the tappable message, which can trigger a
        // refresh.
        if (myAdapter.getCount() == 0) {
            listView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
        } else {
            listView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        }

        // The plain adapter is set first; the ad callbacks may then replace it with the wrapper.
        listView.setAdapter(myAdapter);
        /*
        Adservice begins
         */
        setAdManager();
        /*
        Adservice ends
         */

    }

    public void setOnChangeDataListener(OnChangeDataListener _onChangeDataListener) {
        onChangeDataListener = _onChangeDataListener;
    }


    @Override
    public void onRefresh() {
        /*
        Adservice begins
         */
        setAdManager();
        /*
        Adservice ends
         */
        if(onChangeDataListener != null) {
            onChangeDataListener.onRefresh();
        }
    }



    public void setLoading() {
        if (!isLoadMoreActivated) return;
        refreshList();
        // Clears the flag so the next scroll to the end can request another page. It has no effect
        // while load-more is disabled.
        loading = false;
    }

    public void setRefreshed() {
        // Stops the pull-to-refresh spinner; the owner calls this once its reload finishes.
        swipeRefreshLayout.setRefreshing(false);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void loadMoreActivated(boolean isActivated) {
        this.isLoadMoreActivated = isActivated;
    }

    public MyEndlessAdapter getAdapter() {
        return myAdapter;
    }
}
