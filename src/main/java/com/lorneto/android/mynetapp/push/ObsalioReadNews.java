/*
 * Carries one read-article event: callers fill the five fields through the setters, and each field
 * is marked for Gson serialization under its snake_case JSON name, while eventKey supplies the
 * fixed key for the event kind. No field is read back in this class, and any field left unset
 * stays null.
 */
package com.lorneto.android.mynetapp.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obsalio.NMEvent;

import java.util.Date;

/**
 * The CRM event of a read article: its type, service, category and id, and when it was read.
 */
public class ObsalioReadNews extends NMEvent {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("service")
    private String service;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("detail_id")
    private String detailid;
    @Expose
    @SerializedName("event_date")
    private Date eventDate;

    /**
     * Returns the same constant for every instance, whatever the field values are.
     */
    @Override
    public String eventKey() {
        return "read_news";
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }
}
