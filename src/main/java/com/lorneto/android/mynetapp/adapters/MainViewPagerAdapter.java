package com.lorneto.android.mynetapp.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.ForYouFragmentV3;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.fragments.TabCollectionFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;

/**
 * The pages of PrincipalActivity's main pager, one per bottom bar slot: 0 home, 1 "for you", 2 the
 * centre button's slot (it opens the timeline, so the page stays empty), 3 the affiliate showcase
 * ("Vitrin"), a feed read from the config's sections.showcase.affiliate_url.
 */
public class MainViewPagerAdapter extends FragmentStateAdapter {

    public static final int PAGE_HOME = 0;
    public static final int PAGE_FOR_YOU = 1;
    public static final int PAGE_AFFILIATE = 3;

    public MainViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case PAGE_HOME:
                return new TabAnasayfaFragment();
            case PAGE_FOR_YOU:
                return ForYouFragmentV3.newInstance();
            case PAGE_AFFILIATE:
                return TabCollectionFragment.newInstance("vitrin", "Vitrin", showcaseUrl());
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    private static String showcaseUrl() {
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
        return config != null && config.sections != null && config.sections.showcase != null ? config.sections.showcase.affiliate_url : null;
    }
}
