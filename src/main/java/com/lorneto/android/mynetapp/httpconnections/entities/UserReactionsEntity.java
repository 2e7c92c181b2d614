/*
 * Holds the reaction counts for one item and tracks which reactions were chosen in the current
 * session. canVoteNew and hasAnyVoteInSession read the votedInSession flag on each entry of votes.
 * copyVotedInSessionValuesIn copies those flags from another instance into this one, matching
 * entries by item_id, so a newer list can keep the flags an earlier instance held.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class UserReactionsEntity implements Serializable {
    ArrayList<UserReactionItem> votes;
    int total;
    /**
     * Defaults to true for every new instance, and nothing in this class changes it.
     */
    public boolean isCountVisible = true;

    public ArrayList<UserReactionItem> getVotes() {
        return votes;
    }

    public void setVotes(ArrayList<UserReactionItem> votes) {
        this.votes = votes;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Allows a new vote while fewer than 3 items are flagged as voted in the session: 2 flagged
     * gives true and 3 gives false. A null or empty votes list always gives false.
     */
    public boolean canVoteNew() {

        if (votes != null && votes.size() != 0) {

            int totalVoted = 0;

            for (UserReactionItem item : votes) {
                if (item.isVotedInSession())
                    totalVoted++;
            }

            if (totalVoted < 3)
                return true;
            else
                return false;

        } else
            return false;
    }


    public boolean hasAnyVoteInSession() {

        if (votes != null && votes.size() != 0) {

            for (UserReactionItem item : votes) {
                if (item.isVotedInSession())
                    return true;
            }
        }

        return false;
    }


    /**
     * Each of this list's items takes the flag of every item in entity with the same item_id, so
     * with duplicate ids the last match wins. Items without a match keep their own flag.
     * entity.votes must be non-null whenever this list has items, or the inner loop throws.
     */
    public void copyVotedInSessionValuesIn(UserReactionsEntity entity) {

        if (entity != null) {
            if (votes != null) {
                for (UserReactionItem item : votes) {
                    for (UserReactionItem itemFromDb : entity.votes) {
                        if (item.item_id == itemFromDb.item_id) {
                            item.votedInSession = itemFromDb.votedInSession;
                        }
                    }
                }
            }

        }

    }

    public static class UserReactionItem implements Serializable {
        int item_id;
        String item_name;
        String item_icon;
        String item_icon_url;
        int value;
        /**
         * The only item state the session methods above read; the constructor sets it along with
         * the other fields.
         */
        boolean votedInSession;

        public String getItem_icon_url() {
            return item_icon_url;
        }

        public void setItem_icon_url(String item_icon_url) {
            this.item_icon_url = item_icon_url;
        }

        public UserReactionItem(int item_id, String item_name, String item_icon, String item_icon_url, int value, boolean votedInSession) {
            this.item_id = item_id;
            this.item_name = item_name;
            this.item_icon = item_icon;
            this.item_icon_url = item_icon_url;
            this.value = value;
            this.votedInSession = votedInSession;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_icon() {
            return item_icon;
        }

        public void setItem_icon(String item_icon) {
            this.item_icon = item_icon;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isVotedInSession() {
            return votedInSession;
        }

        public void setVotedInSession(boolean votedInSession) {
            this.votedInSession = votedInSession;
        }
    }
}
