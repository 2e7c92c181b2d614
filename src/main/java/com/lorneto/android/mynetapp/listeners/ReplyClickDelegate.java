package com.lorneto.android.mynetapp.listeners;

/**
 * Interface to send reply events from comment views.
 */
public interface ReplyClickDelegate {

    /**
     * Called when a reply click is made.
     * @param replyListener ReplyListener instance
     */
    void onReplyClick(ReplyListener replyListener);
}
