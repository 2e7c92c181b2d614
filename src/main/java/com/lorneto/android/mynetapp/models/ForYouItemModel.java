/*
 * Serializable entry in the "for you" list. Each entry carries an id, a title, a view type, a
 * pinned flag and display data such as the icon, action and share link. The drawable for an entry
 * is derived from its id at call time instead of being stored. The public ID_ constants are the
 * ids that getImageResId recognises.
 */
package com.lorneto.android.mynetapp.models;

import com.lorneto.android.mynetapp.R;

import java.io.Serializable;

public class ForYouItemModel implements Serializable {

    public static final String ID_WEATHER = "weatherapp";
    public static final String ID_PRAY_TIMES = "pray";
    public static final String ID_LIVE_SCORE = "livescore";
    public static final String ID_NO_ADS = "reklamsiz";
    public static final String ID_AVATOR = "avator";
    public static final String ID_FINANCE_CONVERTER = "finans";
    public static final String ID_MYNET_PODCAST = "voice";
    public static final String ID_ASTROLOGY = "astrology";
    public static final String ID_QUOTE_OF_THE_DAY = "quote";
    public static final String ID_NEWSPAPERS = "newspapers";
    public static final String ID_TV_GUIDE = "tvguide";
    public static final String ID_VACATION_FINDER = "tatilbulucu";
    public static final String ID_DIN_REHBERI = "dinrehberi";
    public static final String ID_DEPREM = "depremyardimagi";
    public static final String ID_HUKUK = "hukukgpt";
    public static final String ID_CHEF_GPT = "chefgpt";
    public static final String ID_SORAN_ANNE = "sanalanne";
    /**
     * The key that getImageResId switches on. Changing it through setId changes the image that is
     * returned.
     */
    String id;
    String title;
    /**
     * View type of the entry. setItemType and setItemViewType both write this field.
     */
    int itemType;
    boolean isPinned;
    String icon;
    String type;
    String action;
    String share_link;
    int height;
    String belonged_category;

    public ForYouItemModel(String id, String title, int itemType, boolean isPinned) {
        this.id = id;
        this.title = title;
        this.isPinned = isPinned;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Maps a known id to its drawable. For example, "pray" returns
     * R.drawable.ic_for_you_pray_times, while any id without a matching constant returns -1, which
     * callers must check before using the result as a resource. A null id throws a
     * NullPointerException, because a switch on a String dereferences it.
     */
    public int getImageResId() {
        switch (id) {
            case ID_WEATHER:
                return R.drawable.ic_for_you_weather;
            case ID_PRAY_TIMES:
                return R.drawable.ic_for_you_pray_times;
            case ID_LIVE_SCORE:
                return R.drawable.ic_for_you_live_score;
            case ID_NO_ADS:
                return R.drawable.ic_for_you_no_ads;
            case ID_AVATOR:
                return R.drawable.ic_for_you_avator;
            case ID_FINANCE_CONVERTER:
                return R.drawable.ic_for_you_finance;
            case ID_MYNET_PODCAST:
                return R.drawable.ic_for_you_mynet_podcast;
            case ID_ASTROLOGY:
                return R.drawable.ic_for_you_astrology;
            case ID_QUOTE_OF_THE_DAY:
                return R.drawable.ic_for_you_quote_of_the_day;
            case ID_NEWSPAPERS:
                return R.drawable.ic_for_you_newspapers;
            case ID_TV_GUIDE:
                return R.drawable.ic_for_you_tv_guide;
            case ID_VACATION_FINDER:
                return R.drawable.ic_for_you_tatilbulucu;
            case ID_DIN_REHBERI:
                return R.drawable.ic_for_you_din_rehberi;
            case ID_DEPREM:
                return R.drawable.ic_for_you_deprem;
            case ID_HUKUK:
                return R.drawable.ic_for_you_hukuk;
            case ID_CHEF_GPT:
                return R.drawable.ic_chefgpt;
            case ID_SORAN_ANNE:
                return R.drawable.ic_sorananne;
            default:
                return -1;
        }

    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public String getId() {
        return id;
    }

    public void setId(String ID) {
        this.id = ID;
    }

    /**
     * Same effect as setItemType. Both setters write itemType.
     */
    public void setItemViewType(int itemViewType) {
        this.itemType = itemViewType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBelongedCategory() {
        return belonged_category;
    }

    public void setBelongedCategory(String belonged_category) {
        this.belonged_category = belonged_category;
    }
}
