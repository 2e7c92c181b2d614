package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.List;

public class VideoTabResponseEntity implements Serializable {

    public List<VideoInfoEntity> data;

    public PaginatorEntity paginator;

    /**
     * Readable only inside this class. It is not Serializable, so a non-null paginator makes Java
     * serialization of the response fail.
     */
    private static class PaginatorEntity {
        int total;
        int per_page;
        int current_page;
        int last_page;
        int count;
    }

}
