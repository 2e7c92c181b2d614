// Stand-in for SlidingMenu (com.slidingmenu.lib, not served): a RelativeLayout holding the menu ("behind") view and
// the content ("above") view. toggle() slides the content aside to show the menu, leaving behindOffset pixels of the
// content in view, and back.
package com.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private View menu;
    private View content;
    private int behindOffset;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(View v) {
        if (menu != null) removeView(menu);
        menu = v;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.rightMargin = behindOffset;
        addView(v, 0, lp);
        v.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
    }

    public View getMenu() { return menu; }

    public void setContent(View v) {
        if (content != null) removeView(content);
        content = v;
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContent() { return content; }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        if (menu != null) {
            ((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
            menu.requestLayout();
        }
    }

    public int getBehindOffset() { return behindOffset; }

    /**
     * The mode is only stored, since this stub handles no drag gestures, unlike SlidingMenu, which
     * lets the user swipe the content aside.
     */
    public void setTouchModeAbove(int mode) { touchModeAbove = mode; }

    public int getTouchModeAbove() { return touchModeAbove; }

    public boolean isMenuShowing() { return menuShowing; }

    public void showMenu() { setMenuShowing(true); }

    public void showContent() { setMenuShowing(false); }

    public void toggle() { setMenuShowing(!menuShowing); }

    /**
     * The switch is immediate, with no slide animation, unlike SlidingMenu, which animates the
     * content sliding aside and back.
     */
    private void setMenuShowing(boolean show) {
        menuShowing = show;
        if (menu != null) menu.setVisibility(show ? VISIBLE : INVISIBLE);
        if (content != null) content.setTranslationX(show ? Math.max(getWidth() - behindOffset, 0) : 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setMenuShowing(menuShowing);
    }
}
