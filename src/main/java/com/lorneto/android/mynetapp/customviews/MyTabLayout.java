package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The home page's category tabs: a scrollable TabLayout that can bring its selected tab back into
 * view after its tabs were rebuilt.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    /**
     * Scrolls the tab strip so that the selected tab is shown, once the tabs are laid out.
     */
    public void refreshTabLayout() {
        post(new Runnable() {
            @Override
            public void run() {
                int selected = getSelectedTabPosition();
                if (selected >= 0) {
                    setScrollPosition(selected, 0f, true);
                }
            }
        });
    }
}
