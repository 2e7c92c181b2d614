/*
 * Contract for comment reply and report actions: choosing a reply target, resetting it, and
 * sending a report, logging in first when needed.
 */
package com.lorneto.android.mynetapp.listeners;

import java.util.Map;

public interface ReplyListener {
    void onReplyClick(String comment_text, String reply_id);
    void onReportClick(String reply_ID);
    void onResetReply();
    void sendReport(String report_id, String cookie , Map<String, String> commentInfos);
    void loginUserForReport(String username, String password , String report_id , Map<String, String> commentInfos);
    void setParentId(String parent_id);
    String getParentId();
}
