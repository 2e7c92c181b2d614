// Stand-in for LoopingViewPager (com.kenilt.loopingviewpager, not served): a ViewPager that loops. The app's adapter
// is shown between two extra pages (a copy of its last item before the first, of its first after the last); when a
// scroll settles on a copy, the pager jumps silently to the item it copies. Positions that the pager reports and
// takes (getCurrentItem, setCurrentItem, page-change listeners) are the adapter's own, and getAdapter is the
// app's adapter.
package com.kenilt.loopingviewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class LoopingViewPager extends ViewPager {
    private final Map<OnPageChangeListener, OnPageChangeListener> wrappedListeners = new HashMap<>();
    private PagerAdapter adapter;
    private int pendingItem = -1;
    private boolean jumping;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                int n = realCount();
                if (state != SCROLL_STATE_IDLE || n <= 1) return;
                int internal = LoopingViewPager.super.getCurrentItem();
                if (internal == 0 || internal == n + 1) {
                    jumping = true;
                    LoopingViewPager.super.setCurrentItem(internal == 0 ? n : 1, false);
                    jumping = false;
                }
            }
        });
    }

    private int realCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int toReal(int internal) {
        int n = realCount();
        return n <= 1 ? internal : ((internal - 1) % n + n) % n;
    }

    private int toInternal(int item) {
        int n = realCount();
        if (n <= 1) return item;
        if (item < -1 || item > n) item = (item % n + n) % n;
        return item + 1;
    }

    @Override
    public void setAdapter(PagerAdapter a) {
        adapter = a;
        super.setAdapter(a == null ? null : new Wrapper(a));
        if (a != null && a.getCount() > 1) {
            super.setCurrentItem(toInternal(pendingItem >= 0 ? pendingItem % a.getCount() : 0), false);
        }
        pendingItem = -1;
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) {
            pendingItem = item;
            return;
        }
        super.setCurrentItem(toInternal(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        OnPageChangeListener wrapped = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (!jumping) listener.onPageScrolled(toReal(position), offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (!jumping) listener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        wrappedListeners.put(listener, wrapped);
        super.addOnPageChangeListener(wrapped);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapped = wrappedListeners.remove(listener);
        super.removeOnPageChangeListener(wrapped != null ? wrapped : listener);
    }

    /** Shows the app's adapter with the two looping copies around it. */
    private final class Wrapper extends PagerAdapter {
        private final PagerAdapter real;

        Wrapper(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            int n = real.getCount();
            return n > 1 ? n + 2 : n;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return real.getPageWidth(toReal(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return real.getPageTitle(toReal(position));
        }
    }
}
