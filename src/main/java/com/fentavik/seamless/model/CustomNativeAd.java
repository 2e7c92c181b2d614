package com.fentavik.seamless.model;

import com.fentavik.seamless.CustomViewBinder;

/**
 * A custom native ad slot and the binder whose layout shows it.
 */
public class CustomNativeAd {

    private CustomViewBinder customViewBinder;

    public CustomViewBinder getCustomViewBinder() {
        return customViewBinder;
    }

    public void setCustomViewBinder(CustomViewBinder customViewBinder) {
        this.customViewBinder = customViewBinder;
    }
}
