/*
 * Gson-mapped response for a comment thread. It has a config block whose page and feature settings
 * are all strings, and a data block with status, totals, share links and the comment list.
 * Comments nest one level deep: each top-level item can carry a children list of plain items.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class CommentEntity {


    public ConfigEntity config;
    public DataEntity data;

    public static class ConfigEntity{
        public String service, hash, item_id, item_url, item_title, item_category, profile, page, pagination, pagination_pattern,
                profile_pattern, comment_per_page, reply_per_load, closed_new_comment, share_fb, share_tw, share_email, moderation,
                title, reply_count, super_admin_user;
    }

    public static class DataEntity{
        public int status, total, totalPage;
        public String comment_id, message, mynetUsername, like, cdislike, clike, ordering,
                orderBy, box_id, profilesUrl;
        public ShareEntity share;
        public ArrayList<CommentItemsEntity> items;

        public static class ShareEntity{
            public String fb, tw;
        }

        /**
         * A top-level comment that keeps its replies under children.items. Replies use the plain
         * item type, so they cannot hold further children.
         */
        public static class CommentItemsEntity extends CommentItemEntity{
            public ChildrenEntity children;
            public static class ChildrenEntity{
                public ArrayList<CommentItemEntity> items;
            }
        }

        public static class CommentItemEntity {
            public String userBadge, id, parent_id, item_id, user, comment, can_reply, created, like, cdislike,
                    timePast, clikeTopTotal, clikeTotal, clike, share, status, ip, timeDiff, old_item_id, child;
            public int childCount;
            public boolean userBlueTick;
        }

    }

}
