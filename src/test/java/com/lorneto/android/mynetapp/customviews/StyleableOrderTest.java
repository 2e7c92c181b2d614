package com.lorneto.android.mynetapp.customviews;

import static org.junit.Assert.assertEquals;

import com.lorneto.android.mynetapp.R;

import org.junit.Test;

/**
 * The custom views read their styleables by raw index; the declared attrs must sit at those indices.
 */
public class StyleableOrderTest {

    @Test
    public void attrsSitAtTheIndicesTheViewsRead() {
        // MyTextView: 0 is the font name, and the text colour of DarkModeAwareTextView.
        assertEquals(R.attr.fontName, R.styleable.MyTextView[0]);
        // ForYouTitleHeader: 0 light icon, 1 dark mode icon, 2 title.
        assertEquals(R.attr.headerIcon, R.styleable.ForYouTitleHeader[0]);
        assertEquals(R.attr.headerIconDark, R.styleable.ForYouTitleHeader[1]);
        assertEquals(R.attr.headerTitle, R.styleable.ForYouTitleHeader[2]);
        // WeatherInfoItemView: 0 icon, 1 description, 2 title.
        assertEquals(R.attr.weatherIcon, R.styleable.WeatherInfoItemView[0]);
        assertEquals(R.attr.weatherInfoDesc, R.styleable.WeatherInfoItemView[1]);
        assertEquals(R.attr.weatherInfoTitle, R.styleable.WeatherInfoItemView[2]);
        // NestedRadioGroup: 0 the button checked at start.
        assertEquals(android.R.attr.checkedButton, R.styleable.NestedRadioGroup[0]);
    }
}
