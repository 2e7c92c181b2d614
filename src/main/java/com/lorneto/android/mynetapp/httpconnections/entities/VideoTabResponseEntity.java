package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.List;

public class VideoTabResponseEntity implements Serializable {

    public List<VideoInfoEntity> data;

    public PaginatorEntity paginator;

    /**
     * Readable only inside this class. It is Serializable, so a non-null paginator can be written
     * along with the response.
     */
    private static class PaginatorEntity implements Serializable {
        int total;
        int per_page;
        int current_page;
        int last_page;
        int count;
    }

}
