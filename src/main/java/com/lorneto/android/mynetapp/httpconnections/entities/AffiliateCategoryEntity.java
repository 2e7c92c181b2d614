/*
 * Holds one affiliate category as Gson reads it: a title and image, plus lists of products, news
 * items and popular videos.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AffiliateCategoryEntity implements Serializable {

    public String title;
    /**
     * The JSON key contains a hyphen, so it is mapped to a legal Java field name here.
     */
    @SerializedName("image-url")
    public String image_url;
    public ArrayList<AffiliateProductEntity> products;
    public ArrayList<ItemsEntity> news;
    public List<VideoInfoEntity> popular_videos;

    public static class AffiliateProductEntity implements Serializable{

        public String title, image, price, url, discount, company;
        @SerializedName("first_price")
        public String firstPrice;

    }
}
