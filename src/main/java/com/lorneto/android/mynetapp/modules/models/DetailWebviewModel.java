/*
 * Keeps the HTML and DetailEntity for one detail-screen module and builds a MyWebViewProgress from
 * them on the UI thread. It then passes the pause, resume and destroy lifecycle calls on to that
 * view. A listener can be set before or after the view exists: the setter pushes it to an existing
 * view, and creation copies whatever listener is stored at that moment. After destroy every field
 * is null, so pause and resume do nothing and a later createWebview would build a view with no
 * HTML or entity.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyWebViewProgress;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DetailWebviewModel extends BaseModel {

    private String html;
    private DetailEntity detailEntity;
    private MyWebViewProgress webView;
    private int webViewPosition;
    private MyWebViewProgress.MyWebviewListener myWebviewListener;

    public DetailWebviewModel(){}

    public DetailWebviewModel(String html) {
        this.html = html;
    }

    public DetailWebviewModel(String html,DetailEntity detailEntity) {
        this.html = html;
        this.detailEntity = detailEntity;
    }

    /**
     * Builds the web view straight away. The context must be an Activity, because createWebview
     * casts it without checking.
     */
    public DetailWebviewModel(String html,DetailEntity detailEntity,Context context,int webViewPosition) {
        this.html = html;
        this.detailEntity = detailEntity;
        this.webViewPosition = webViewPosition;
        createWebview(context);
    }

    public MyWebViewProgress getWebView() {
        return webView;
    }

    public MyWebViewProgress.MyWebviewListener getMyWebviewListener() {
        return myWebviewListener;
    }

    /**
     * If the view does not exist yet, the listener is only stored and is applied when
     * createWebview runs.
     */
    public void setMyWebviewListener(MyWebViewProgress.MyWebviewListener myWebviewListener) {
        this.myWebviewListener = myWebviewListener;

        if(webView!=null){
            webView.setOnMyWebviewListener(myWebviewListener);
        }
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * Activity.runOnUiThread runs the block at once when called on the UI thread, so the returned
     * view is the new one. Called from another thread, the block is queued, and the return can
     * still be null until it runs. The null check keeps the first view when this is called again.
     * The two views looked up by id come from the activity's current layout and are handed to
     * setWebChromeClient.
     */
    public MyWebViewProgress createWebview(final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                if(webView==null){
                    Activity activity=(Activity) context;
                    View customViewContainer=activity.findViewById(R.id.cl_detail);
                    RelativeLayout videoContainer=(RelativeLayout) activity.findViewById(R.id.rl_video_container_detail);
                    webView=new MyWebViewProgress(context);
                    webView.setWebChromeClient(customViewContainer,videoContainer);
                    webView.setHtml(html);
                    webView.setDetailEntity(detailEntity);
                    webView.setWebViewPosition(webViewPosition);
                    webView.setOnMyWebviewListener(myWebviewListener);
                }
            }
        });
        return webView;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.DETAIL_WEBVIEW;
    }

    /**
     * Destroys the view before dropping the reference, then clears the listener and data so the
     * model holds nothing from the screen.
     */
    public void destroy(){
        if(webView!=null) webView.destroy();
        webView=null;
        myWebviewListener =null;
        html=null;
        detailEntity =null;
    }

    /**
     * Does nothing until createWebview has produced a view, or after destroy.
     */
    public void resume(){
        if(webView!=null){
            webView.resume();
        }
    }
    /**
     * Also does nothing when no view exists.
     */
    public void pause(){
        if(webView!=null){
            webView.pause();
        }
    }
}
