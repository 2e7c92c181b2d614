/*
 * Two fixed tabs. Position 0 builds a new UserLoginFragment titled "GİRİŞ YAP". Any other position
 * builds a UserRegisterFragment made with two null arguments, titled "ÜYE OL".
 */
package com.lorneto.android.mynetapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorneto.android.mynetapp.fragments.UserLoginFragment;
import com.lorneto.android.mynetapp.fragments.UserRegisterFragment;

/**
 * Page 0 is the login tab, page 1 the register tab.
 */
public class LoginRegisterVPA extends FragmentPagerAdapter {

    public LoginRegisterVPA(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // This count must agree with the position checks below, which treat every non-zero
        // position as the register tab.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? UserLoginFragment.newInstance() : UserRegisterFragment.newInstance(null, null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "GİRİŞ YAP" : "ÜYE OL";
    }
}
