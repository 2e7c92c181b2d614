/*
 * Shows a comment-area view supplied by a DetailCommentModel inside a single FrameLayout row.
 * setDataOnView asks the model for that view on every bind, and setViewToLayout moves it into this
 * holder's frame.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailCommentModel;

import java.util.ArrayList;

public class DetailCommentHolder extends GenericViewHolder {
    @BindView(R.id.fl_detail_comment) FrameLayout frameLayout;

    public DetailCommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> pageItems, int pos) {
        final DetailCommentModel itemModel = (DetailCommentModel) pageItems.get(pos);
        final View commentView = itemModel.getDetailCommentView(getItemViewContext());
        setViewToLayout(commentView, frameLayout);
    }

    /**
     * A View can have only one parent, and addView throws IllegalStateException otherwise, so the
     * view is detached first. Calling removeAllViews on the old parent also drops any siblings it
     * had. The frame is then cleared so that it holds just this one child.
     */
    public void setViewToLayout(View view, FrameLayout linearLayout) {
        if (view.getParent() != null) {
            ((ViewGroup)(view.getParent())).removeAllViews();
        }
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        linearLayout.addView(view);
    }
}
