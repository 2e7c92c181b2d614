/*
 * Binds one comment row in a list: setDataOnView takes a CommentModel from the page list and fills
 * the user name, elapsed date, text, badge drawables and a like-ratio ring, and onClick routes
 * taps. Like and dislike taps post to a configured URL through Retrofit. The asynchronous reply
 * writes new counts back into the comment entity and, while the holder still shows that comment,
 * into the ring and the vote label. Dark-mode colors are set once in the constructor and again
 * whenever an Otto DarkModeChangedEvent arrives. Touches on the user name's left or right drawable
 * open Balloon popups, and opening one dismisses the other.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CommentModel;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Per-bind state lives in fields because the like callback and the touch listener read it after
 * setDataOnView returns, and a recycled holder overwrites it on its next bind.
 */
public class CommentHolder extends GenericViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_detail_comment_reply) MyTextView tvReply;
    @BindView(R.id.iv_detail_comment_like) ImageView ivLike;
    @BindView(R.id.iv_detail_comment_dislike) ImageView ivDislike;
    @BindView(R.id.tv_detail_comment_report) MyTextView tvReport;
    @BindView(R.id.iv_detail_comment_report) ImageView ivReport;
    @BindView(R.id.tv_detail_comment_date) MyTextView tvDate;
    @BindView(R.id.tv_detail_comment_text) MyTextView tvText;
    @BindView(R.id.tv_detail_comment_username) MyTextView tvUsername;
    @BindView(R.id.pb_detail_comment_progress) CircularProgressBar pbProgress;
    @BindView(R.id.tv_detail_comment_count) MyTextView tvCommentCount;
    private Drawable progressDrawableGreen;
    private Drawable progressDrawableRed;
    /**
     * Vote counts are kept as the server's strings, so they must parse as integers when setPercent
     * hands them to Integer.parseInt.
     */
    private String mLikeCount = "0";
    private String mDislikeCount = "0";
    private CommentModel itemModel;
    /**
     * This is replaced on every bind, and the like callback compares its captured entity with it
     * to tell whether the holder has since been rebound.
     */
    private CommentEntity.DataEntity.CommentItemEntity item;
    private DetailEntity detailEntity;

    /**
     * Both popups are kept in fields so that showing one can dismiss the other.
     */
    Balloon badgeInfoBalloon;
    Balloon packageBalloon;

    /**
     * Only the dark case is handled here; in light mode the row keeps the layout's colors and
     * background until a DarkModeChangedEvent restyles it.
     */
    public CommentHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();

        if(CommonUtilities.isDarkModeEnabled(context)) {
            int color = AppUIHelper.getDefaultFeedCardMetaColor(context);
            tvUsername.setTextColor(color);
            tvCommentCount.setTextColor(color);
            tvDate.setTextColor(color);
            tvReply.setTextColor(color);
            tvReport.setTextColor(color);
            tvReport.setTextColor(color);

            int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            tvText.setTextColor(titleColor);

            // The container is not a bound field, so it is looked up here and null-checked; a
            // layout without it simply keeps its background.
            RelativeLayout rlComment = itemView.findViewById(R.id.rl_comment_container);
            if(rlComment != null) {
                rlComment.setBackgroundResource(R.drawable.comment_background_dark_mode);
            }
        }
    }

    /**
     * Otto calls this for each posted DarkModeChangedEvent once the holder is registered on the
     * bus. The text colors are re-read from AppUIHelper whatever the event's flag is, while the
     * background is chosen from event.isDarkModeEnabled.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int color = AppUIHelper.getDefaultFeedCardMetaColor(itemView.getContext());
        tvUsername.setTextColor(color);
        tvCommentCount.setTextColor(color);
        tvDate.setTextColor(color);
        tvReply.setTextColor(color);
        tvReport.setTextColor(color);
        tvReport.setTextColor(color);

        int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
        tvText.setTextColor(titleColor);

        RelativeLayout rlComment = itemView.findViewById(R.id.rl_comment_container);
        if(rlComment != null) {
            if(event.isDarkModeEnabled){
                rlComment.setBackgroundResource(R.drawable.comment_background_dark_mode);
            }else{
                rlComment.setBackgroundResource(R.drawable.comment_background);
            }
        }
    }

    /**
     * This must run before any click or touch, since those read itemModel and item. The cast
     * throws ClassCastException if the entry at pos is not a CommentModel.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> pageItems, int pos) {
        itemModel = (CommentModel) pageItems.get(pos);
        item = itemModel.getItemEntity();
        detailEntity = itemModel.getDetailEntity();
        tvUsername.setText(item.user);
        tvDate.setText(Utils.getElapsedTime(item.created));
        tvText.setText(item.comment);
        tvReport.setOnClickListener(this);
        tvText.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ivDislike.setOnClickListener(this);
        // The badge goes on the left and the blue tick on the right. A resource id of 0 leaves
        // that side without a drawable, which the touch listener checks through
        // getCompoundDrawables.
        tvUsername.setCompoundDrawablesWithIntrinsicBounds(itemModel.getUserBadgeImageResId(),0,itemModel.getBlueTickImageResId(),0);
        // Taps on the left (badge) or right (blue tick) compound drawable show an info balloon
        tvUsername.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event opens a popup, but the final return true consumes every
                // event, including down and move, so the name view gets no other touch handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] drawableLeftLeftLocation = new int[2];
                    tvUsername.getLocationOnScreen(drawableLeftLeftLocation);
                    // getTotalPaddingLeft includes the left drawable and its padding, so the hit
                    // zone ends just past the badge. For a view at screen x 100 with a total left
                    // padding of 40, a rawX of 140 or less counts as a badge tap.
                    if (event.getRawX() <=  drawableLeftLeftLocation[0] + tvUsername.getTotalPaddingLeft() && tvUsername.getCompoundDrawables()[0] != null) { //left
                        // When the badge text is empty nothing is shown, but the tap is still
                        // consumed.
                        if (!TextUtils.isEmpty(itemModel.getBadgeInfoText())) {
                            badgeInfoBalloon = new Balloon.Builder(tvUsername.getContext())
                                    .setText(itemModel.getBadgeInfoText())
                                    .setTextColor(Color.BLACK)
                                    .setTextSize(15f)
                                    .setArrowSize(16)
                                    .setArrowOrientation(ArrowOrientation.TOP)
                                    .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                                    .setArrowPosition(0.5f)
                                    .setHeight(90)
                                    .setAutoDismissDuration(7000L)
                                    .setCornerRadius(4f)
                                    .setBackgroundColor(Color.parseColor("#F6F6F6"))
                                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                                    .build();
                            // The other popup is dismissed first so that only one balloon is on
                            // screen at a time.
                            if(packageBalloon != null){
                                packageBalloon.dismiss();
                            }
                            badgeInfoBalloon.showAlignBottom(tvUsername);
                        }

                        return true;
                    } else if (event.getRawX() >= (drawableLeftLeftLocation[0] + tvUsername.getWidth() - tvUsername.getTotalPaddingRight()) && tvUsername.getCompoundDrawables()[2 /* 2 for right */] != null) { //right

                        // Each pair couples a package word that also appears in the popup text
                        // with the action run when that word is tapped.
                        Pair<String, ClickableSpan> mDelegate1 = new Pair<String, ClickableSpan>("Reklamsız", new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                mContext.startActivity(new Intent(mContext, NoAdsActivity.class));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.pt_sans_bold));

                                if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
                                    ds.setColor(Color.WHITE);
                                }else{
                                    ds.setColor(Color.parseColor("#1615F5"));
                                }
                            }
                        });

                        Pair<String, ClickableSpan> mDelegate2 = new Pair<String, ClickableSpan>("Mini", new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Utils.openUrlInChrome(mContext, "https://abone.example");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.pt_sans_bold));

                                if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
                                    ds.setColor(Color.WHITE);
                                }else{
                                    ds.setColor(Color.parseColor("#1615F5"));
                                }
                            }
                        });

                        Pair<String, ClickableSpan> mDelegate3 = new Pair<String, ClickableSpan>("Pro", new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Utils.openUrlInChrome(mContext, "https://abone.example");                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.pt_sans_bold));

                                if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
                                    ds.setColor(Color.WHITE);
                                }else{
                                    ds.setColor(Color.parseColor("#1615F5"));
                                }
                            }
                        });

                        Pair<String, ClickableSpan> mDelegate4 = new Pair<String, ClickableSpan>("Finans", new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Utils.openUrlInChrome(mContext, "https://finans.example/borsa/anlikborsaverileri-abone/");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.pt_sans_bold));

                                if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
                                    ds.setColor(Color.WHITE);
                                }else{
                                    ds.setColor(Color.parseColor("#1615F5"));
                                }
                            }
                        });

                        // All four package words used as pair keys occur verbatim in this text.
                        final String text = "Portal; Reklamsız, Mini, Pro veya Finans paketlerinden birine üye olup Mavi Tik (mavi tik ikonu) alabilirsiniz.";

                        ArrayList<Pair<String, ClickableSpan>> packetList = new ArrayList<>();
                        packetList.add(mDelegate1);
                        packetList.add(mDelegate2);
                        packetList.add(mDelegate3);
                        packetList.add(mDelegate4);

                        packageBalloon = new Balloon.Builder(tvUsername.getContext())
                                .setText(text)
                                .setTextColor(Color.BLACK)
                                .setTextSize(15f)
                                .setArrowSize(16)
                                .setArrowOrientation(ArrowOrientation.TOP)
                                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                                .setArrowPosition(0.5f)
                                .setHeight(90)
                                .setAutoDismissDuration(7000L)
                                .setCornerRadius(4f)
                                .setBackgroundColor(Color.parseColor("#F6F6F6"))
                                .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                                .build();

                        // The spans go onto the balloon's own text view, found by
                        // R.id.balloon_text, after build and before show, so the popup opens with
                        // its links already in place.
                        Utils.createLink((TextView)packageBalloon.getContentView().findViewById(R.id.balloon_text), text, packetList);

                        if(badgeInfoBalloon != null){
                            badgeInfoBalloon.dismiss();
                        }
                        packageBalloon.showAlignBottom(tvUsername);

                        return true;
                    }
                }
                return true;
            }
        });
        progressDrawableGreen = getItemViewContext().getDrawable(R.drawable.circular_progress_bar_green);
        progressDrawableRed = getItemViewContext().getDrawable(R.drawable.circular_progress_bar_red);
        // The counts are reset before the item is read, so a recycled holder never keeps the
        // previous comment's votes when the new comment has null or empty counts.
        mLikeCount = "0";
        mDislikeCount = "0";
        if (item.clike != null && !item.clike.isEmpty())
            mLikeCount = item.clike;
        if (item.cdislike != null && !item.cdislike.isEmpty())
            mDislikeCount = item.cdislike;

        setPercent(mLikeCount, mDislikeCount);
    }

    /**
     * isLike is "1" for a like and "-1" for a dislike, as onClick passes them. The entity is
     * captured so that the callback updates the tapped comment even if the holder is rebound
     * before the reply arrives.
     */
    private void clickLikeDislike(CommentEntity.DataEntity.CommentItemEntity entity, String isLike) {
        // The detail's comment info fields are extended with the comment id, the vote and apimode,
        // and then posted.
        Map<String, String> params = detailEntity.detail.getCommentInfos();

        params.put("data[comment_id]", entity.id);
        params.put("data[like]", isLike);
        params.put("data[apimode]", "1");

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        String likeUrl = ConfigStorage.getInstance().getConfigEntity().config.comment_urls.like_url;

        // On Android, Retrofit's enqueue runs the request off the main thread and delivers
        // onResponse or onFailure back on it, so the callbacks may touch views.
        Call<CommentEntity> call = dataAPI.postLike(likeUrl, params);
        call.enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                // A null body, as on an HTTP error, or a missing data block is ignored and shows
                // no message.
                CommentEntity commentEntity = response.body();
                if (commentEntity != null && commentEntity.data != null) {
                    CommentEntity.DataEntity dataEntity = commentEntity.data;
                    // A null or empty count in the reply leaves the stored count unchanged.
                    if (dataEntity.clike != null && !dataEntity.clike.isEmpty())
                        entity.clike = dataEntity.clike;
                    if (dataEntity.cdislike != null && !dataEntity.cdislike.isEmpty())
                        entity.cdislike = dataEntity.cdislike;

                    // This is a reference comparison. If the holder now shows another comment,
                    // only the entity is updated and the views are left alone.
                    if (entity == item) {
                        if (dataEntity.clike != null && !dataEntity.clike.isEmpty())
                            mLikeCount = dataEntity.clike;
                        if (dataEntity.cdislike != null && !dataEntity.cdislike.isEmpty())
                            mDislikeCount = dataEntity.cdislike;

                        setPercent(mLikeCount, mDislikeCount);
                    }
                    if (dataEntity.message != null) {
                        Toast.makeText(getItemViewContext(), dataEntity.message, Toast.LENGTH_SHORT).show();
                    }

                    TrackingHelper.getInstance().sendFirebaseCommentInteractionEvent(detailEntity, "content_comment_like");
                }
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable throwable) {
                Utils.catchExceptions(throwable);
            }
        });
    }

    /**
     * The counts are parsed as int and summed as floats. For likes "3" and dislikes "1", the label
     * reads "4 Oy" and the ring is set to 75. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setPercent(String likeCount, String dislikeCount) {
        float iLikeCount = Integer.parseInt(likeCount);
        float iDislikeCount = Integer.parseInt(dislikeCount);
        float total = iLikeCount + iDislikeCount;
        tvCommentCount.setText((int) total + " Oy");
        // With no votes the ring is set to 0, which avoids the NaN that 0/0 would give as a float.
        if (total <= 0) {
            pbProgress.setProgress(0);
        } else {
            pbProgress.setProgress(0);
            pbProgress.setProgress((iLikeCount / total) * 100);
        }
    }

    /**
     * tvText has no case of its own, so a tap on the comment text falls to default and calls
     * itemModel.replyReset. Reply needs a non-null item, id and user, and report needs a non-null
     * item and id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_comment_reply:
                if (item != null && item.id != null && item.user != null)
                    itemModel.replyClick(item.user, item.id);
                break;
            case R.id.iv_detail_comment_like:
                clickLikeDislike(item, "1");
                break;
            case R.id.iv_detail_comment_dislike:
                clickLikeDislike(item, "-1");
                break;
            case R.id.tv_detail_comment_report:
                if (item != null && item.id != null)
                    itemModel.reportClick(item.id);
                break;
            default:
                itemModel.replyReset();
                break;
        }
    }
}
