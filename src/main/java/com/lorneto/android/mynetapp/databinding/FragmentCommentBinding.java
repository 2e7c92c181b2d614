/*
 * Binds the comment screen's RelativeLayout root to its comment RecyclerView, loading progress
 * bar, a plain view and an included reply layout. bind finds the include's root view and wraps it
 * in its own ACommentReplyBinding. It then checks the remaining children in order, throwing with
 * the name of the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentCommentBinding implements ViewBinding {
    /**
     * Holds the nested binding for the included reply layout rather than the raw view, so callers
     * reach the reply views through it.
     */
    public final ACommentReplyBinding includeReply;
    public final ContentLoadingProgressBar progressAllComment;
    private final RelativeLayout rootView;
    public final RecyclerView rvAllComment;
    public final View view2;

    private FragmentCommentBinding(RelativeLayout rootView, ACommentReplyBinding includeReply, ContentLoadingProgressBar progressAllComment, RecyclerView rvAllComment, View view2) {
        this.rootView = rootView;
        this.includeReply = includeReply;
        this.progressAllComment = progressAllComment;
        this.rvAllComment = rvAllComment;
        this.view2 = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to parent by hand when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static FragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommentBinding bind(View rootView) {
        int id = R.id.include_reply;
        // The include is located by its id and handed to ACommentReplyBinding.bind. That call runs
        // before progress_all_comment is searched, and anything it throws leaves this method
        // unchanged, since there is no catch here.
        View include_reply = ViewBindings.findChildViewById(rootView, R.id.include_reply);
        if (include_reply != null) {
            ACommentReplyBinding includeReplyBinding = ACommentReplyBinding.bind(include_reply);
            id = R.id.progress_all_comment;
            ContentLoadingProgressBar progress_all_comment = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_all_comment);
            if (progress_all_comment != null) {
                id = R.id.rv_all_comment;
                RecyclerView rv_all_comment = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_all_comment);
                if (rv_all_comment != null) {
                    id = R.id.view2;
                    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                    if (view2 != null) {
                        return new FragmentCommentBinding((RelativeLayout) rootView, includeReplyBinding, progress_all_comment, rv_all_comment, view2);
                    }
                }
            }
        }
        // id still names the view whose lookup failed; for example, it is R.id.rv_all_comment when
        // the list is absent but the include and progress bar exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
