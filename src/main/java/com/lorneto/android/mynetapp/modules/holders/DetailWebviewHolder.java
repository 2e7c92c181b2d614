/*
 * Places a web view owned by the model inside the row's frame layout. setModel takes the
 * MyWebViewProgress from the DetailWebviewModel and points it back to this holder. It then
 * detaches the view from any previous parent and adds it as the only child of layout. Because the
 * model keeps the web view, rebinding moves the same instance between rows instead of creating a
 * new one.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyWebViewProgress;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailWebviewModel;

import java.util.ArrayList;

public class DetailWebviewHolder extends GenericViewHolder {
    @BindView(R.id.linear_layout)
    FrameLayout layout;

    private DetailWebviewModel itemModel;

    private MyWebViewProgress webView;

    public DetailWebviewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        Log.d("Detail_Webview","view holder created: "+this);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        setModel(models.get(position));
        Log.d("Detail_Webview","view holder setDataOnView pos: "+position);
    }

    public void setModel(BaseModel model) {
        itemModel = (DetailWebviewModel) model;
        webView = itemModel.getWebView();
        if(webView != null){
            webView.setHolder(this);
        }
        // A view can have only one parent, and adding it while it is still attached elsewhere
        // throws IllegalStateException, so the old parent is emptied first. This clears every
        // child of that parent, not just the web view.
        if(webView != null && webView.getParent() != null){
            ((ViewGroup)webView.getParent()).removeAllViews();
        }
        // Removes whatever a previous bind put here, so the layout holds at most the current web
        // view.
        if(layout.getChildCount() > 0){
            layout.removeAllViews();
        }
        if(webView != null){
            layout.addView(webView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }
}
