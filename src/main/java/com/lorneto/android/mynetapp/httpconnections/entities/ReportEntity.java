/*
 * Data holder in two parts. data holds a message, username, box id, ordering, one comment item and
 * share counts. config holds string settings for the item, service, hash, callback, moderation,
 * paging, profile and sharing.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class ReportEntity {
    public DataEntity data;
    public ConfigEntity config;

    public static class DataEntity {
        public String message;
        public String mynetUsername;
        /**
         * Gson fills Object fields with whatever JSON type arrives, such as a String, a Double for
         * any number, a map or a list.
         */
        public Object box_id;
        public String orderBy;
        public String ordering;
        public ItemEntity item;
        public ShareEntity share;

        public static class ItemEntity {
            public String user;
            public Object can_reply;
            public Object parent_id;
            public Object clike;
            public Object cdislike;
            public int id;
            public int status;
            public Object created;
            public long ip;
            public String comment;
            public String share;
            public int item_id;
        }

        public static class ShareEntity {
            public int fb;
            public int tw;
        }
    }

    /**
     * All config values are strings, even counts such as comment_per_page and reply_count, so
     * callers must parse them.
     */
    public static class ConfigEntity {
        public String title;
        public String item_url;
        public String item_category;
        public String item_title;
        public String item_id;
        public String service;
        public String hash;
        public String callback;
        public String moderation;
        public String closed_new_comment;
        public String share_fb;
        public String share_tw;
        public String comment_per_page;
        public String pagination_pattern;
        public String profile_pattern;
        public String pagination;
        public String share_email;
        public String reply_count;
        public String profile;
        public String page;
    }
}
