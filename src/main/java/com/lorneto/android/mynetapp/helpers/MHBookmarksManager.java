/*
 * Keeps a list of bookmarked feed items in Hawk under one key and toggles items in or out of it by
 * id. isFeedBookmarked and addOrRemoveToBookmarks both read the stored list through
 * getBookmarkedFeeds, which returns a fresh copy; only addOrRemoveToBookmarks writes it back. Ids
 * are matched as numbers, not as strings.
 */
package com.lorneto.android.mynetapp.helpers;

import android.util.Log;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class MHBookmarksManager {

    /**
     * Created lazily on the first getInstance call.
     */
    private static MHBookmarksManager instance;

    private static final String BOOKMARKS_KEY = "BookmarkedFeeds";
    private static final String BOOKMARKS_NOTIFICATION_KEY = "MHFeedBookmark";

    public static MHBookmarksManager getInstance() {
        if (instance == null)
            instance = new MHBookmarksManager();
        return instance;
    }


    public boolean isFeedBookmarked(ItemsEntity feedEntity) {
        ArrayList<ItemsEntity> bookmarkedFeeds = getBookmarkedFeeds();
        if (bookmarkedFeeds == null) return false;

        boolean isSavedBookmark = false;
        try {
            for (int i = 0; i < bookmarkedFeeds.size(); i++) {
                // Ids are parsed as doubles and truncated to int, so "42" and "42.0" match. A null
                // or non-numeric id throws; the exception is printed and the result found so far
                // is returned.
                if (Double.valueOf(Double.parseDouble(bookmarkedFeeds.get(i).getId())).intValue() == Double.valueOf(Double.parseDouble(feedEntity.getId())).intValue()) {
                    isSavedBookmark = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return isSavedBookmark;
    }

    /**
     * Returns 1 when the item was added and -1 when it was removed; the whole list is written back
     * in either case.
     */
    public int addOrRemoveToBookmarks(ItemsEntity feedEntity) {
        int status = 0; // Initialize with neutral status
        ArrayList<ItemsEntity> bookmarkedFeeds = getBookmarkedFeeds();
        if (bookmarkedFeeds == null)
            bookmarkedFeeds = new ArrayList<>();

        ItemsEntity targetFeed = null;
        for (int i = 0; i < bookmarkedFeeds.size(); i++) {
            // Stored entries with a null id are never matched, and an item whose own id is null is
            // always appended.
            if (bookmarkedFeeds.get(i).getId() != null && feedEntity.getId() != null && Double.valueOf(Double.parseDouble(bookmarkedFeeds.get(i).getId())).intValue() == Double.valueOf(Double.parseDouble(feedEntity.getId())).intValue()) {
                targetFeed = bookmarkedFeeds.get(i);
            }
        }
        if (targetFeed == null) {
            bookmarkedFeeds.add(feedEntity);
            status = 1;

        } else {
            // If several stored entries share the id, only the last match is removed.
            bookmarkedFeeds.remove(targetFeed);
            status = -1;

        }
        saveBookmarkedFeeds(bookmarkedFeeds);

        return status;
    }

    private void saveBookmarkedFeeds(ArrayList<ItemsEntity> feeds) {
        try {
            // A failed write is only logged, and the caller still receives the status.
            Hawk.put(BOOKMARKS_KEY, feeds);
        } catch (Exception e) {
            Log.e("MHBookmarksManager", "Error encoding bookmarked feeds: " + e.getMessage());
        }
    }

    public ArrayList<ItemsEntity> getBookmarkedFeeds() {
        try {
            ArrayList<ItemsEntity> bookmarkedFeeds = Hawk.get(BOOKMARKS_KEY);

            if (bookmarkedFeeds != null) {
                // The copy lets callers change the list without touching the one Hawk returned;
                // missing or unreadable data yields an empty list, never null.
                return new ArrayList<>(bookmarkedFeeds);  // Create a copy of the retrieved array
            } else {
                return  new ArrayList<>();
            }
        } catch (Exception e) {
            Log.e("MHBookmarksManager", "Error decoding bookmarked feeds: " + e.getMessage());
        }
        return new ArrayList<>();
    }

}
