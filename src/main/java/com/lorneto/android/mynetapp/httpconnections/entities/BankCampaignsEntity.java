/*
 * Bank campaign listing as Gson reads it: a page title, an optional list banner with image and
 * target links, and one BankCampaignItem per campaign with its bank, offer and campaign fields.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class BankCampaignsEntity implements Serializable {
    public ArrayList<BankCampaignItem> items;
    public String page_title;
    public ListBanner list_banner;

    public static class BankCampaignItem implements Serializable {
        public int id;
        /**
         * Every field declared here is a String, so any numeric or date value must be parsed by
         * the caller.
         */
        public String title, bank_logo, link, bank, min_credit_interest, max_deposit_interest, daily_interest,
                no_fee_credit_card, free_transfer, become_customer_link, campaign_start, campaign_stop,
                campaign_spot_1, campaign_spot_2, campaign_spot_3, hide_content, campaign_condition, media_qrcode;

        /**
         * Gson fills this from a JSON object, keeping both keys and values as strings.
         */
        public HashMap<String, String> campaign_popup_conditions;
    }

    public static class ListBanner implements Serializable{
        public String image_url, target_url;
    }

}
