/*
 * Supplies the two pages of the live-score pager: the match list at position 0 and the settings
 * screen at position 1.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class LiveScorePagerAdapter extends FragmentStateAdapter {

    public LiveScorePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 falls back to a new matches page.
        switch (position)
        {
            case 0:
                return new LiveScoreMatchesFragment();
            case 1:
                return new LiveScoreSettingsFragment();
            default:
                return new LiveScoreMatchesFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
