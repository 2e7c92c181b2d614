/*
 * A bottom bar of share buttons (Facebook, WhatsApp, Twitter, system share) and a comment button
 * for a detail page. Callers pass the title, summary and URL through setData and the count through
 * setCommentCount. The network share buttons first check connectivity and show a toast when
 * offline; then each one shares only when a URL is set. The comment button opens
 * AllCommentsActivity only from a DetailActivity whose page allows comments.
 */
package com.lorneto.android.mynetapp.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ShareContent;

public class MyShareBottomBar extends FrameLayout {

    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;
    @BindView(R.id.iv_bottombar_share_facebook)
    ImageView ivBottombarShareFacebook;
    @BindView(R.id.iv_bottombar_share_whatsapp)
    ImageView ivBottombarShareWhatsapp;
    @BindView(R.id.iv_bottombar_share_twitter)
    ImageView ivBottombarShareTwitter;
    @BindView(R.id.iv_bottombar_share_other)
    ImageView ivBottombarShareOther;
    @BindView(R.id.tv_bottombar_share_comment)
    MyTextView tvBottombarShareComment;

    private View view;
    private Context context;
    /**
     * Title and summary default to empty strings, but shareUrl stays null until setData provides
     * one, so the share buttons do nothing before then.
     */
    private String title = "", shareUrl, summary = "";
    /**
     * Offline message shown as a toast by the Facebook, Twitter and WhatsApp handlers.
     */
    @BindString(R.string.internet_baglantisi_bulunamadi)
    String baglantiYok;

    public MyShareBottomBar(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MyShareBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MyShareBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MyShareBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Inflated without a parent and then added; in dark mode the bar turns black and the
        // generic share icon switches to its gray version.
        view = inflate(context, R.layout.view_detail_share_bottombar, null);
        ButterKnife.bind(this, view);
        addView(view);
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            view.setBackgroundColor(Color.BLACK);
            ivBottombarShareOther.setImageResource(R.drawable.share_icon_others_gray);
        }
    }

    /**
     * Null arguments keep the earlier values, so a partial update does not wipe fields set before.
     */
    public void setData(String title, String summary, String shareUrl) {
        if (title != null)
            this.title = title;
        if (summary != null)
            this.summary = summary;
        if (shareUrl != null)
            this.shareUrl = shareUrl;
    }

    @OnClick(R.id.iv_bottombar_share_facebook)
    public void onClickShareFacebook() {
        // Offline: only a toast is shown and nothing is shared.
        if (!DeviceUtils.isConnectingToInternet(context)) {
            Toast.makeText(context, baglantiYok, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareUrl != null && !shareUrl.isEmpty()) {
            // Facebook sharing needs an Activity; from any other context the tap does nothing.
            if (context instanceof Activity)
                ShareContent.shareWithFacebook((Activity) context, title, summary, shareUrl);
        }
    }

    @OnClick(R.id.iv_bottombar_share_twitter)
    public void onClickShareTwitter() {
        if (!DeviceUtils.isConnectingToInternet(context)) {
            Toast.makeText(context, baglantiYok, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareUrl != null && !shareUrl.isEmpty()) {
            ShareContent.shareTwitter(context, shareUrl, title);
        }
    }

    @OnClick(R.id.iv_bottombar_share_whatsapp)
    public void onClickShareWhatsapp() {
        if (!DeviceUtils.isConnectingToInternet(context)) {
            Toast.makeText(context, baglantiYok, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareUrl != null && !shareUrl.isEmpty()) {
            ShareContent.shareWhatsApp(context, shareUrl, title);
        }
    }

    @OnClick(R.id.iv_bottombar_share_other)
    public void onClickShareMessenger() {
        // Unlike the other share buttons, this one skips the connectivity check but also needs a
        // non-empty title.
        if (title != null && shareUrl != null && !title.isEmpty() && !shareUrl.isEmpty())
            ShareContent.share(context, title, shareUrl);
    }

    @OnClick(R.id.tv_bottombar_share_comment)
    public void onClickShareComment() {
        // Only a DetailActivity host can supply the current page detail; from other hosts the tap
        // does nothing.
        if (context instanceof DetailActivity) {
            DetailEntity detailEntity = ((DetailActivity) context).getCurrentPageDetail();
            // Opens the comment list only when comments are shown and comment_infos is non-empty;
            // the whole detail travels as the "detail_model" extra.
            if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.show_comments && detailEntity.detail.comment_infos != null && !detailEntity.detail.comment_infos.isEmpty()) {
                Intent intent = new Intent(context, AllCommentsActivity.class);
                intent.putExtra("detail_model", detailEntity);
                ((BaseActivity) context).startActivityWithAnim(intent);
            }
        }
    }

    /**
     * A positive count shows the number at 16 sp; zero or a negative value shows "+" at 22 sp.
     */
    public void setCommentCount(int commentCount) {
        if(commentCount > 0){
            tvBottombarShareComment.setText(commentCount+"");
            tvBottombarShareComment.setTextSize(16f);
        }else{
            tvBottombarShareComment.setText("+");
            tvBottombarShareComment.setTextSize(22f);
        }
    }
}
