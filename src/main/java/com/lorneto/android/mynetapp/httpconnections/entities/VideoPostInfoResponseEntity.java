/*
 * Maps a response that lists reactions and their vote values for each post id. Unlike most
 * entities here, these classes are not Serializable.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class VideoPostInfoResponseEntity {

    public ArrayList<VideoPostInfo> data;


    public static class VideoPostInfo {
        public String post_id;
        public ArrayList<Reaction> reactions;
    }

    public static class Reaction {
        public int id;
        public int item_id;
        public long url_id;
        public String item_name;
        public String item_icon;
        public int vote;
        public Object item_meta;
    }

}
