/*
 * Binds a CardVideoHolder to the child views of one item view. The constructor looks up each
 * required child by id and stores it in the holder's fields, then attaches click listeners to four
 * of them that forward to holder methods, and reads one string resource into the holder. unbind()
 * undoes this: it clears the holder's view fields, removes the four listeners and drops its own
 * references. Each binding supports one unbind; a second call throws.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.TextureVideoView;

public class CardVideoHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind(), which also marks the binding as cleared.
     */
    private CardVideoHolder target;
    /**
     * Kept only so unbind() can remove the listener from the same view it was set on.
     */
    private View likeView;
    private View shareView;
    private View bookmarkView;
    private View tooltipActionView;

    public CardVideoHolder_ViewBinding(final CardVideoHolder cardVideoHolder, View view) {
        this.target = cardVideoHolder;
        // Required lookups fail at bind time if the layout lacks the id; the quoted description
        // names the field in that failure.
        cardVideoHolder.tvVideoCategory = Utils.findRequiredViewAsType(view, R.id.tv_news_category, "field 'tvVideoCategory'", MyTextView.class);
        cardVideoHolder.tvVideoAdvertorial = Utils.findRequiredViewAsType(view, R.id.tv_news_advertorial, "field 'tvVideoAdvertorial'", MyTextView.class);
        cardVideoHolder.tvVideoTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvVideoTitle'", MyTextView.class);
        cardVideoHolder.tvElapsedTime = Utils.findRequiredViewAsType(view, R.id.tv_elapsed_time, "field 'tvElapsedTime'", MyTextView.class);
        cardVideoHolder.videoView = Utils.findRequiredViewAsType(view, R.id.my_videoview, "field 'videoView'", TextureVideoView.class);
        cardVideoHolder.btnThumbnail = Utils.findRequiredViewAsType(view, R.id.ib_my_videoview_thumbnail, "field 'btnThumbnail'", ImageButton.class);
        cardVideoHolder.btnPlay = Utils.findRequiredViewAsType(view, R.id.ib_my_videoview_play, "field 'btnPlay'", ImageButton.class);
        cardVideoHolder.btnOverlay = Utils.findRequiredViewAsType(view, R.id.ib_overlay, "field 'btnOverlay'", ImageButton.class);
        cardVideoHolder.rlvideoViewContainer = Utils.findRequiredViewAsType(view, R.id.rl_videoview_container, "field 'rlvideoViewContainer'", RelativeLayout.class);
        // The raw View is fetched first because it serves twice: cast to TextView for the field,
        // and used uncast as the click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_like, "field 'likeTextView' and method 'onLikeButtonClicked'");
        cardVideoHolder.likeTextView = Utils.castView(findRequiredView, R.id.txt_like, "field 'likeTextView'", TextView.class);
        this.likeView = findRequiredView;
        // Debouncing listener suppresses a rapid repeat click, so a double tap calls the handler
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Uses the final constructor parameter rather than target, so clicks still reach
                // the holder even after target is nulled.
                cardVideoHolder.onLikeButtonClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.txt_share, "field 'shareTextView' and method 'onShareClicked'");
        cardVideoHolder.shareTextView = Utils.castView(findRequiredView2, R.id.txt_share, "field 'shareTextView'", TextView.class);
        this.shareView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cardVideoHolder.onShareClicked();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.txt_bookmark, "field 'bookmarkTextView' and method 'onBookmarkButtonClicked'");
        cardVideoHolder.bookmarkTextView = Utils.castView(findRequiredView3, R.id.txt_bookmark, "field 'bookmarkTextView'", TextView.class);
        this.bookmarkView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cardVideoHolder.onBookmarkButtonClicked();
            }
        });
        // Tooltip container and text are plain view fields; only the action text below receives a
        // click listener.
        cardVideoHolder.storyCardTooltipLayout = Utils.findRequiredViewAsType(view, R.id.cl_story_card_tooltip, "field 'storyCardTooltipLayout'", ConstraintLayout.class);
        cardVideoHolder.tooltipTextView = Utils.findRequiredViewAsType(view, R.id.txt_tooltip_text, "field 'tooltipTextView'", TextView.class);
        // Same field-plus-listener pattern as the like, share and bookmark views above.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView' and method 'onTooltipActionClicked'");
        cardVideoHolder.tooltipActionTextView = Utils.castView(findRequiredView4, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView'", TextView.class);
        this.tooltipActionView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cardVideoHolder.onTooltipActionClicked();
            }
        });
        cardVideoHolder.userReactionsRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcy_story_card_user_reactions, "field 'userReactionsRecyclerView'", RecyclerView.class);
        cardVideoHolder.ll_root_container = Utils.findRequiredViewAsType(view, R.id.fl_background, "field 'll_root_container'", FrameLayout.class);
        // Resolved once from the item view's resources at bind time, so the holder needs no
        // Context of its own; as a string, not a view, unbind() leaves it set.
        cardVideoHolder.baglantiYok = view.getContext().getResources().getString(R.string.internet_baglantisi_bulunamadi);
    }

    @Override
    public void unbind() {
        // Read target into a local before clearing it, so the fields below can still be reached
        // through it.
        CardVideoHolder cardVideoHolder = this.target;
        // Null target means unbind() already ran; the exception reports the repeated call instead
        // of letting it act twice.
        if (cardVideoHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind() takes the throwing branch above.
        this.target = null;
        // Nulling the view fields lets the holder drop its references to the item's views.
        cardVideoHolder.tvVideoCategory = null;
        cardVideoHolder.tvVideoAdvertorial = null;
        cardVideoHolder.tvVideoTitle = null;
        cardVideoHolder.tvElapsedTime = null;
        cardVideoHolder.videoView = null;
        cardVideoHolder.btnThumbnail = null;
        cardVideoHolder.btnPlay = null;
        cardVideoHolder.btnOverlay = null;
        cardVideoHolder.rlvideoViewContainer = null;
        cardVideoHolder.likeTextView = null;
        cardVideoHolder.shareTextView = null;
        cardVideoHolder.bookmarkTextView = null;
        cardVideoHolder.storyCardTooltipLayout = null;
        cardVideoHolder.tooltipTextView = null;
        cardVideoHolder.tooltipActionTextView = null;
        cardVideoHolder.userReactionsRecyclerView = null;
        cardVideoHolder.ll_root_container = null;
        // Each anonymous listener captures the holder; clearing it stops the view from keeping the
        // holder reachable, and the view reference is then dropped as well.
        this.likeView.setOnClickListener(null);
        this.likeView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.bookmarkView.setOnClickListener(null);
        this.bookmarkView = null;
        this.tooltipActionView.setOnClickListener(null);
        this.tooltipActionView = null;
    }
}
