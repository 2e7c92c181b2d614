// Stand-in for the content widget SDK's unit view (com.cyratra.android.TBLClassicUnit): it never
// fills, so fetchContent reports a failure to the unit's listener on the main thread and the view stays empty.
package com.cyratra.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

public class TBLClassicUnit extends FrameLayout {

    private String mode;
    private String placement;
    private String pageType;
    private String targetType;
    private boolean scrollEnabled;
    private final Map<String, String> extraProperties = new HashMap<>();
    TBLClassicListener listener;

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
        extraProperties.putAll(properties);
    }

    /**
     * Unlike the real unit, this never requests items and only posts a NO_ITEMS failure; View.post
     * holds that until the view is attached to a window, so a detached unit never reports.
     */
    public void fetchContent() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdReceiveFail("NO_ITEMS");
                }
            }
        });
    }
}
