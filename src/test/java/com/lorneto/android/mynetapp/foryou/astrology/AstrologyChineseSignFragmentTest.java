package com.lorneto.android.mynetapp.foryou.astrology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AstrologyChineseSignFragmentTest {

    private String signShownFor(String year) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AstrologyChineseSignFragment fragment = AstrologyChineseSignFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Spinner years = fragment.getView().findViewById(R.id.spinner_chinese_year);
        for (int i = 1; i < years.getCount(); i++) {
            if (year.equals(years.getItemAtPosition(i))) {
                years.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = fragment.getChildFragmentManager().findFragmentById(R.id.fragmnent_container_chinese_sign_detail);
        return ((TextView) detail.getView().findViewById(R.id.txt_sign_title)).getText().toString();
    }

    @Test
    public void birthYearOpensItsSignInTheTwelveYearCycle() {
        assertEquals("Ejderha", signShownFor("2000"));
        assertEquals("Fare", signShownFor("2020"));
        assertEquals("Domuz", signShownFor("1995"));
    }
}
