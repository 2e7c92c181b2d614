/*
 * Shows headline items as ViewPager pages, one inflated image page per list entry, and opens the
 * detail screen when a page is tapped. Images ending in .gif are first shown as a static bitmap by
 * the image loader; the cached file is then decoded into a looping GifAnimationDrawable. Each page
 * is tagged "currentView_" plus its index, and each image view is tagged with its item's image
 * URL. onPageSelected and destroyItem use these tags to find pages again, starting and stopping
 * the animations. onPageSelected and setCurrentItem reach pages through the pager passed to
 * setViewPager.
 */
package com.lorneto.android.mynetapp.updates.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.image.GifAnimationDrawable;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.utility.AppUtility;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class MySlideShowAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context context;
    private ArrayList<MansetHaber> cardModels;
    private LayoutInflater inflater;
    /**
     * Set only through setViewPager. setCurrentItem does nothing while it is null. onPageSelected
     * reads its offscreen limit, so it fails while it is null; that exception is caught and
     * printed.
     */
    private ViewPager viewPager;

    public MySlideShowAdapter(Context context, ArrayList<MansetHaber> models) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cardModels = models;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Only swaps the list reference and does not notify the pager. The caller must call
     * notifyDataSetChanged before the pager sees the new count.
     */
    public void setMansetList(ArrayList<MansetHaber> models) {
        this.cardModels = models;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions index cardModels directly, and getCount returns its size, so every pager
        // position maps to one list entry.
        MansetHaber mansetHaber = cardModels.get(position);
        ViewGroup currentView = (ViewGroup) inflater.inflate(R.layout.item_slideshow, container, false);
        try {

            // Sends the whole list, converted to Haber objects, plus the tapped index. The detail
            // screen therefore opens at this headline and can still reach the others.
            currentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       /*
                       Fire click event for each news
                        */
                    boolean isConnectionOk = AppUtility.CheckConnection(context);
                    // The detail screen starts only when AppUtility reports a connection;
                    // otherwise the user gets a long toast.
                    if (isConnectionOk) {
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putParcelableArrayListExtra("haberlist", createHaberList(cardModels));
                        intent.putExtra("currentIndex", position);
                        context.startActivity(intent);
                    } else { // there is no internet connection, show toast message
                        Toast.makeText(context, context.getString(R.string.not_connected_splash),Toast.LENGTH_LONG).show();
                    }
                }
            });

            ImageView gifView = (ImageView) currentView.findViewById(R.id.imvPicture);
            // onPageSelected builds this same tag from an index to find the page again, so both
            // strings must stay in the same format.
            currentView.setTag("currentView_" +position);

            String url = mansetHaber.getImage();
            // The suffix check ignores case, so "A.GIF" takes the animated path. A null URL skips
            // this branch and goes to the plain display call.
            if (url != null && url.toLowerCase().endsWith(".gif")) {
                // destroyItem and onPageSelected find this view by the item's image URL, so the
                // URL must stay the tag.
                gifView.setTag(url);
                gifView.setId(position);
                ImageLoader.getInstance().displayImage(url, gifView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ImageView gifImageView = (ImageView) view;

                        // findInCache returns null when the file is not on disk. The
                        // FileInputStream constructor then throws, the catch prints it, and the
                        // static bitmap stays in place.
                        File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());

                        try {
                            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));

                            GifAnimationDrawable big = new GifAnimationDrawable(buf);
                            // False makes the animation loop instead of stopping after one pass.
                            big.setOneShot(false);
                            big.start();
                            gifImageView.setImageDrawable(big);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            } else {
                gifView.setTag(url);
                gifView.setId(position);
                ImageLoader.getInstance().displayImage(url, gifView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is added even if setup threw, so the pager always gets an attached view back.
        container.addView(currentView);

        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            MansetHaber mansetHaber = this.cardModels.get(position);
            View view = (View) object;
            // The image is looked up by its URL tag, and any GIF animation is stopped before the
            // page is removed. The exact-class checks skip subclasses of ImageView and
            // GifAnimationDrawable.
            View img = view.findViewWithTag(mansetHaber.getImage());
            if (img.getClass() == ImageView.class) {
                ImageView imgView = (ImageView) img;
                if (imgView.getDrawable() != null && imgView.getDrawable().getClass() == GifAnimationDrawable.class) {
                    GifAnimationDrawable gifAnimDraw = (GifAnimationDrawable) imgView.getDrawable();
                    gifAnimDraw.stop();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == (View) object;
    }


    public void setCurrentItem(int position) {
        if (viewPager != null) {
            // False jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public int getCount() {
        return cardModels.size();
    }

    /**
     * Copies eleven fields from each MansetHaber into a new Haber. A null list gives an empty
     * list. If a copy throws, the items already copied are still returned.
     */
    private ArrayList<Haber> createHaberList(ArrayList<MansetHaber> mansetler) {
        ArrayList<Haber> haberlist = new ArrayList<>();
        if (mansetler != null) {
            try {
                for (MansetHaber mansetHaber : mansetler) {
                    Haber haber = new Haber();
                    haber.setTitle(mansetHaber.getTitle());
                    haber.setDescription(mansetHaber.getDescription());
                    haber.setIpimage(mansetHaber.getIpimage());
                    haber.setIplink(mansetHaber.getIplink());
                    haber.setMaincategory(mansetHaber.getMaincategory());
                    haber.setSubcategory(mansetHaber.getSubcategory());
                    haber.setImage(mansetHaber.getImage());
                    haber.setLink(mansetHaber.getLink());
                    haber.setCategory(mansetHaber.getCategory());
                    haber.setCategorycolor(mansetHaber.getCategorycolor());
                    haber.setIssponsored(mansetHaber.getIssponsored());

                    haberlist.add(haber);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return haberlist;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {

            // Covers position - limit up to position + limit. Example: position 3, limit 1
            // gives i = 2, 3 and 4. Indices outside the list are skipped.
            for (int i = position - viewPager.getOffscreenPageLimit(); i <= viewPager.getOffscreenPageLimit() + position; i++) {
                if (i >= 0 && i < getCount()) {
                    // Pages outside the pager's retained window have not been created yet. Their
                    // lookup returns null and they are skipped.
                    View pageView = viewPager.findViewWithTag("currentView_"+ i);
                    if (pageView != null) {
                        View image = pageView.findViewWithTag(this.cardModels.get(i).getImage());
                        if (image != null && image.getClass() == ImageView.class) {
                            ImageView imgView = (ImageView) image;
                            if (imgView.getDrawable() != null && imgView.getDrawable().getClass() == GifAnimationDrawable.class) {
                                GifAnimationDrawable gifAnimDraw = (GifAnimationDrawable) imgView.getDrawable();
                                // Only the selected page animates. With position 3 and limit 1,
                                // page 3 starts and pages 2 and 4 stop.
                                if (i == position) {
                                    gifAnimDraw.start();
                                } else {
                                    gifAnimDraw.stop();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
