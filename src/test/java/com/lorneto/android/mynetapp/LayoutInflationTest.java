/*
 * Checks that the related-news item binding inflates under the app theme, with a FrameLayout root
 * and its image and title views bound.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.lorneto.android.mynetapp.databinding.ItemRelatedNewsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void bindingInflatesItsLayoutWithTheAppTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // LayoutInflater.from(app) inflates with the application's theme, so the theme is set on
        // the application first.
        app.setTheme(R.style.AppTheme);
        ItemRelatedNewsBinding binding = ItemRelatedNewsBinding.inflate(LayoutInflater.from(app));
        assertTrue(binding.getRoot() instanceof FrameLayout);
        assertNotNull(binding.imgRelatedNewsImage);
        assertNotNull(binding.txtRelatedNewsTitle);
    }
}
