/*
 * Builds the sliding side menu for an activity and handles taps on its rows. prepareMenu must run
 * first: it fills menuList and the ListView's adapter from the same list, and onItemClick looks
 * items up by position in menuList, then dispatches by the row's title string. A tap highlights
 * the row and schedules the highlight's reset. It then opens the matching activity, or only closes
 * the menu if that activity is already shown. Otherwise it closes the menu, finishes the current
 * activity when it is not the task root, and counts the interaction for the interstitial kept by
 * MainActivity. changeMenuTime refreshes the first row's timestamp through GeneralUtil's shared
 * value.
 */
package com.lorneto.android.mynetapp.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.CanliSonuclarActivity;
import com.lorneto.android.mynetapp.CinemaActivity;
import com.lorneto.android.mynetapp.DunyaActivity;
import com.lorneto.android.mynetapp.EventsActivity;
import com.lorneto.android.mynetapp.FinansActivity;
import com.lorneto.android.mynetapp.GaleriActivity;
import com.lorneto.android.mynetapp.GununOzetiActivity;
import com.lorneto.android.mynetapp.HoroscopeActivity;
import com.lorneto.android.mynetapp.LatestNewsActivity;
import com.lorneto.android.mynetapp.MagazinActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PoliticsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.SporActivity;
import com.lorneto.android.mynetapp.TeknolojiActivity;
import com.lorneto.android.mynetapp.VideoActivity;
import com.lorneto.android.mynetapp.WeatherForecastActivity;
import com.lorneto.android.mynetapp.WomenActivity;
import com.lorneto.android.mynetapp.YasamActivity;
import com.lorneto.android.mynetapp.YurtHaberActivity;
import com.lorneto.android.mynetapp.adapters.MenuAdapter;
import com.lorneto.android.mynetapp.items.MenuItem;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MenuUtil implements AdapterView.OnItemClickListener {

    /**
     * The hosting activity: source of resources, launcher of intents, compared by class name to
     * detect the current screen, and finished after navigation.
     */
    private Activity context;
    private ListView lvMenuItems;
    private SlidingMenu slidingMenu;
    /**
     * Null until prepareMenu runs; onItemClick indexes it by click position, so its order must
     * match the adapter's.
     */
    private ArrayList<MenuItem> menuList;

    /**
     * Stores references only; nothing is shown or wired until prepareMenu is called.
     */
    public MenuUtil(final Activity context, final SlidingMenu slidingMenu, final ListView lvMenuItems) {
        this.context = context;
        this.lvMenuItems = lvMenuItems;
        this.slidingMenu = slidingMenu;
    }

    public void prepareMenu() {
        // Leaves 100 pixels of the content visible beside the open menu.
        slidingMenu.setBehindOffset(100);
        slidingMenu.setTouchModeAbove(2);

        // Rebuilt on each call, so calling prepareMenu again replaces both the list and the
        // adapter.
        menuList = new ArrayList<MenuItem>();

        // Only this first row carries a time, read from GeneralUtil's shared string, which is
        // empty if setMenuDateTime has not run yet; changeMenuTime later rewrites this row at
        // index 0.
        menuList.add(new MenuItem("ANA SAYFA", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ana_sayfa), GeneralUtil.getMenuDateTime()));
        // Each title is also the key onItemClick compares against, so renaming a row here needs
        // the same change there, Turkish letters such as the dotted capital İ included.
        menuList.add(new MenuItem("SON DAKİKA", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.son_dakika), ""));
        menuList.add(new MenuItem("HAVA DURUMU", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.hava_durumu), ""));
        menuList.add(new MenuItem("GÜNÜN ÖZETİ", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.gunun_ozeti), ""));
        menuList.add(new MenuItem("POLİTİKA", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.politika), ""));
        menuList.add(new MenuItem("DÜNYA", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.dunya), ""));
        menuList.add(new MenuItem("SPOR", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.spor), ""));
        menuList.add(new MenuItem("CANLI SONUÇLAR", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.canli_sonuclar), ""));
        menuList.add(new MenuItem("FİNANS", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.finans), ""));
        menuList.add(new MenuItem("YAŞAM", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.yasam), ""));
        menuList.add(new MenuItem("MAGAZİN", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.magazin), ""));
        menuList.add(new MenuItem("TEKNOLOJİ", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.teknoloji), ""));
        menuList.add(new MenuItem("GALERİ", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.galeri), ""));
        menuList.add(new MenuItem("VİDEO", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.video), ""));
        menuList.add(new MenuItem("SİNEMA", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.sinema), ""));
        menuList.add(new MenuItem("KADIN", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.menu_kadin_icon), ""));
        menuList.add(
                new MenuItem("ASTROLOJİ", BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.astroloji), ""));
        menuList.add(
                new MenuItem("YURT HABER", BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.yurthaber), ""));
        menuList.add(new MenuItem("ETKİNLİKLER", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.etkinlikler_mekanlar), ""));
        // This row opens a dialog instead of an activity.
        menuList.add(new MenuItem("UYGULAMALAR", BitmapFactory.decodeResource(
                context.getResources(), R.drawable.uygulamalar), ""));

        final MenuAdapter menuAdapter = new MenuAdapter(context, menuList);
        lvMenuItems.setAdapter(menuAdapter);
        // The instance itself handles clicks, so taps reach onItemClick with positions into
        // menuList.
        lvMenuItems.setOnItemClickListener(this);
    }

    /**
     * Requires prepareMenu to have set a MenuAdapter on the list; otherwise getAdapter returns
     * null or another type and the casts fail.
     */
    public void changeMenuTime() {
        GeneralUtil.setMenuDateTime();

        // Index 0 is the ANA SAYFA row, the only one built with a timestamp; notifyDataSetChanged
        // then redraws it.
        final MenuItem item = (MenuItem) ((MenuAdapter) lvMenuItems.getAdapter()).getItem(0);
        item.setUpdateDate(GeneralUtil.getMenuDateTime());

        ((MenuAdapter) lvMenuItems.getAdapter()).notifyDataSetChanged();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Position indexes menuList directly, which holds because the adapter was built from this
        // same list.
        final MenuItem item = menuList.get(position);
        // Highlights the tapped row; startTask restores its normal background a second later, even
        // if navigation happens first.
        view.setBackgroundColor(context.getResources().getColor(R.color.vibrant));
        startTask(view);
        // Stays true for every row except UYGULAMALAR; it decides whether the current activity is
        // finished and whether the tap counts toward the interstitial.
        boolean categoryAction = true;
        // The home row launches nothing: it falls through to closing the menu and, when the
        // current activity is not the task root, finishing it, which uncovers the activity
        // beneath.
        if (item.getMenuName().equals("ANA SAYFA")) {
            // INFO: ANASAYFA AKTİF
        } else if (item.getMenuName().equals("HAVA DURUMU")) {
            // Compared by fully qualified class name, so moving or renaming an activity class
            // makes this check fail and a second copy is launched. When already on the target
            // screen the menu is just closed and the method returns early, skipping finish and the
            // interaction count; every branch below follows the same pattern.
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.WeatherForecastActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, WeatherForecastActivity.class);
            // The new activity is started before this one may be finished below.
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("SİNEMA")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.CinemaActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, CinemaActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("ASTROLOJİ")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.HoroscopeActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, HoroscopeActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("YURT HABER")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.YurtHaberActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, YurtHaberActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("CANLI SONUÇLAR")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.CanliSonuclarActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, CanliSonuclarActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("ETKİNLİKLER")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.EventsActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, EventsActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("SON DAKİKA")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.LatestNewsActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, LatestNewsActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("GÜNÜN ÖZETİ")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.GununOzetiActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, GununOzetiActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("POLİTİKA")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.PoliticsActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, PoliticsActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("DÜNYA")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.DunyaActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, DunyaActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("SPOR")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.SporActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, SporActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("FİNANS")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.FinansActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, FinansActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("YAŞAM")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.YasamActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, YasamActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("MAGAZİN")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.MagazinActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, MagazinActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("GALERİ")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.GaleriActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, GaleriActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("TEKNOLOJİ")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.TeknolojiActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, TeknolojiActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("KADIN")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.WomenActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, WomenActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("VİDEO")) {
            if (context.getClass().getName().equals("com.lorneto.android.mynetapp.VideoActivity")) {
                slidingMenu.toggle();
                return;
            }
            final Intent myIntent = new Intent(context, VideoActivity.class);
            context.startActivity(myIntent);
        } else if (item.getMenuName().equals("UYGULAMALAR")) {
            // Shows a dialog over the current screen; clearing categoryAction keeps this activity
            // alive and leaves the interaction count unchanged.
            DialogUtil.showUygulamalarDialog(context);
            categoryAction = false;
        }
        // Reached by every row that did not return early; for UYGULAMALAR the menu closes while
        // the dialog stays up.
        slidingMenu.toggle();
        // Finishing non-root activities keeps category screens from piling up in the back stack,
        // while the root is kept so the task is not emptied. Example: from the root open SPOR,
        // then DÜNYA; SPOR is finished, so Back from DÜNYA returns to the root.
        if (categoryAction && !context.isTaskRoot()) {
            context.finish();
        }
        // INFO: Interstitial popup
        if (categoryAction) {
            // Called once per navigating tap, the home row included, after any new activity has
            // been started.
            MainActivity.incrementUserInteractioAndShowIfNeeds();
        }
    }

    /**
     * Resets the clicked row's background after 1000 ms. Each call schedules its own reset.
     */
    private void startTask(final View view) {
        try {
            final int singleTaskInterval = 1000;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer's background thread, and views may only be
                    // changed on the UI thread, so the reset is posted there.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setBackgroundResource(R.drawable.menu_item_art);
                        }
                    });

                    // Each click uses its own Timer, which is cancelled once its reset has run,
                    // so its thread ends.
                    timer.cancel();
                }
            }, singleTaskInterval);
        } catch (final Exception e) {
            // Failures while scheduling are logged with their stack trace and not rethrown, so the
            // click still goes on to navigate.
            Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
        }
    }
}
