/*
 * Carries six string fields for a gallery ad so they can travel through an Android Parcel, for
 * example inside an Intent or Bundle. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel has no field names.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryAdModel implements Parcelable {

    private String contentUrl;
    private String categoryId;
    private String service;
    private String serviceCategory;
    private String contentId;
    private String pageType;

    public GalleryAdModel() {
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getService() {
        return service;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public String getContentId() {
        return contentId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns 0 because the model holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are allowed, since Parcel.writeString records null and readString returns it.
     * Adding a field means adding it here and in the constructor below at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentUrl);
        dest.writeString(this.categoryId);
        dest.writeString(this.service);
        dest.writeString(this.serviceCategory);
        dest.writeString(this.contentId);
        dest.writeString(this.pageType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two lines would
     * silently swap their values.
     */
    protected GalleryAdModel(Parcel in) {
        this.contentUrl = in.readString();
        this.categoryId = in.readString();
        this.service = in.readString();
        this.serviceCategory = in.readString();
        this.contentId = in.readString();
        this.pageType = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<GalleryAdModel> CREATOR = new Creator<GalleryAdModel>() {
        @Override
        public GalleryAdModel createFromParcel(Parcel source) {
            return new GalleryAdModel(source);
        }

        @Override
        public GalleryAdModel[] newArray(int size) {
            return new GalleryAdModel[size];
        }
    };
}
