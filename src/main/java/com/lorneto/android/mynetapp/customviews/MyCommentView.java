/*
 * Shows one comment (author, age, text, like and dislike counts) with a vote bar, and sends like
 * or dislike votes for it. The first constructor receives a comment item, a shared ReplyView and a
 * parent/child flag. init then inflates the matching layout, binds the views, reads the detail
 * entity from the ReplyView, fills the texts and draws the bar. Every click goes through onClick:
 * votes go to clickLikeDislike, whose response replaces the stored counts mLikeCount and
 * mDislikeCount and redraws through setPercent; reply and background clicks act on the ReplyView.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommentView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_comment_username)
    MyTextView tvCommentUsername;
    @BindView(R.id.tv_comment_date)
    MyTextView tvCommentDate;
    @BindView(R.id.tv_comment_text)
    MyTextView tvCommentText;

    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.tv_reply)
    MyTextView tvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.pb_comment_progress)
    CustomProgressBar commentProgress;
    @BindView(R.id.tv_total_comment_count)
    MyTextView tvTotalCommentCount;

    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    MyTextView tvLikeCount;

    @BindView(R.id.ll_dislike)
    LinearLayout llDislike;
    @BindView(R.id.iv_dislike)
    ImageView ivDislike;
    @BindView(R.id.tv_dislike_count)
    MyTextView tvDislikeCount;

    @BindView(R.id.ll_comment_parent)
    LinearLayout llCommentParent;

    private View view;
    private Context context;
    /**
     * Comment shown by this view; null when built from XML, in which case init leaves every bound
     * view unfilled.
     */
    private CommentEntity.DataEntity.CommentItemEntity item;
    /**
     * Reply form shared by the comments; onClick uses it for reply and background clicks, so those
     * branches expect it to be set.
     */
    private ReplyView replyView;
    private boolean isParentComment;
    /**
     * Last known counts as decimal strings; they start at "0" and are replaced only by non-empty
     * values, so setPercent always gets something to parse.
     */
    private String mLikeCount = "0";
    private String mDislikeCount = "0";
    private Drawable progressDrawableGreen;
    private Drawable progressDrawableRed;
    /**
     * Bar fill from 0 to 100; it is kept between setPercent calls and overwritten whenever the
     * vote total is positive.
     */
    private int percent = 0;
    /**
     * Source of the comment request parameters and of the tracking event payload in
     * clickLikeDislike.
     */
    private DetailEntity detailEntity;

    /**
     * Constructor for code; the fields are set before init because init picks the layout from
     * isParentComment and returns early when item is null.
     */
    public MyCommentView(Context context, CommentEntity.DataEntity.CommentItemEntity item, ReplyView replyView, boolean isParentComment) {
        super(context);
        this.item = item;
        this.replyView = replyView;
        this.isParentComment = isParentComment;
        init(context, null, 0, 0);
    }

    /**
     * XML constructor: item and replyView stay null and isParentComment false, so init inflates
     * the child layout and fills nothing.
     */
    public MyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MyCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Inflates with this as root, so the layout is attached directly; ButterKnife.bind must
        // run before the listeners below, which use the bound fields.
        this.view = inflate(context, isParentComment ? R.layout.module_comment_parent : R.layout.module_comment_child, this);
        ButterKnife.bind(this, view);

        llCommentParent.setOnClickListener(this);
        llReply.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llDislike.setOnClickListener(this);

        // Both bar drawables are loaded once here and swapped in by setPercent depending on which
        // side leads.
        progressDrawableGreen = this.context.getResources().getDrawable(R.drawable.circular_progress_bar_green);
        progressDrawableRed = this.context.getResources().getDrawable(R.drawable.circular_progress_bar_red);

        // replyView is null when inflated from a layout; this line runs before the null-item check.
        detailEntity = replyView != null ? replyView.getDetailEntity() : null;

        if (item == null)
            return;
        tvCommentUsername.setText(this.item.user);
        tvCommentDate.setText(Utils.getElapsedTime(this.item.created));
        tvCommentText.setText(this.item.comment);
        // The labels show the raw strings, even null or empty; the fallback to "0" below applies
        // only to the stored counts.
        tvLikeCount.setText(this.item.clike);
        tvDislikeCount.setText(this.item.cdislike);

        if (this.item.clike != null && !this.item.clike.isEmpty())
            mLikeCount = this.item.clike;
        if (this.item.cdislike != null && !this.item.cdislike.isEmpty())
            mDislikeCount = this.item.cdislike;

        // Needs numeric strings: mLikeCount and mDislikeCount go through Integer.parseInt.
        setPercent(mLikeCount, mDislikeCount);
    }

    @Override
    public void onClick(View view) {
        // Only the four layouts given this listener in init can arrive here.
        switch (view.getId()) {
            case R.id.ll_like:
                // The vote type is sent as a string: "1" for like, "-1" for dislike.
                clickLikeDislike("1");
                break;
            case R.id.ll_dislike:
                clickLikeDislike("-1");
                break;
            case R.id.ll_reply:
                // Makes the reply form answer this comment: parent id, a hint naming the author,
                // then a scroll to the input.
                replyView.setParentId(item.id);
                replyView.getTextInputLayout().setHint("Cevap : @" + item.user);
                replyView.scrollDownForNewComment();
                break;
            // Reached only by ll_comment_parent; a tap on the comment body clears any pending
            // reply target.
            default:
                replyView.resetReply();
                break;
        }
    }

    /**
     * Sends one vote asynchronously; the view updates only when the server returns a body with
     * data.
     */
    private void clickLikeDislike(String type) {
        // The request map starts from the detail's comment parameters and gets the comment id,
        // vote type and API mode added under form-style keys.
        Map<String, String> commentInfos = detailEntity.detail.getCommentInfos();
        commentInfos.put("data[comment_id]", item.id);
        commentInfos.put("data[like]", type);
        commentInfos.put("data[apimode]", "1");

        // POSTs to the like URL taken from the stored config; the callback below runs later, after
        // this method has returned.
        RetrofitManager.getInstance().getAPI(DataAPI.class).postLike(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.like_url, commentInfos).enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                CommentEntity responseEntity = response.body();
                if (responseEntity != null && responseEntity.data != null) {
                    CommentEntity.DataEntity data = responseEntity.data;
                    // An empty or missing count in the response keeps the previous value instead
                    // of clearing it.
                    if (data.clike != null && !data.clike.isEmpty())
                        mLikeCount = data.clike;
                    if (data.cdislike != null && !data.cdislike.isEmpty())
                        mDislikeCount = data.cdislike;
                    tvLikeCount.setText(mLikeCount);
                    tvDislikeCount.setText(mDislikeCount);
                    setPercent(mLikeCount, mDislikeCount);
                    if (data.message != null)
                        Toast.makeText(context, data.message, Toast.LENGTH_SHORT).show();
                    // The same event name is sent for likes and dislikes.
                    TrackingHelper.getInstance().sendFirebaseCommentInteractionEvent(detailEntity, "content_comment_like");
                }
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {
                // A network failure only goes to Utils.catchExceptions; counts and labels stay as
                // they were.
                Utils.catchExceptions(t);
            }
        });
    }

    /**
     * Sets the total label to "<n> Oy" and fills the bar with the leading side's share, green for
     * likes and red for dislikes.
     */
    private void setPercent(String likeCount, String dislikeCount) {
        // Integer.parseInt throws NumberFormatException for a non-numeric string, so callers pass
        // only validated or defaulted counts.
        float like = Integer.parseInt(likeCount);
        float dislike = Integer.parseInt(dislikeCount);
        float total = like + dislike;
        tvTotalCommentCount.setText((int) total + " Oy");
        // No votes: the bar gets no drawable and zero progress.
        if (total <= 0) {
            commentProgress.setProgressDrawable(null);
            commentProgress.setProgress(0);

        } else if (like >= dislike) {
            // Likes lead or tie, e.g. 3 and 1 give 3/4*100 = 75; like is always positive here
            // because the total is.
            if (like > 0)
                percent = (int) ((like / total) * 100);
            commentProgress.setProgressDrawable(progressDrawableGreen);
            commentProgress.setProgress(percent);

        } else {
            // Dislikes lead, e.g. 1 and 2 give (int)(2/3*100) = 66; the cast truncates.
            if (dislike > 0)
                percent = (int) ((dislike / total) * 100);
            commentProgress.setProgressDrawable(progressDrawableRed);
            commentProgress.setProgress(percent);
        }
    }

}
