/*
 * Shows an icon, a title and a description from an inflated layout. Every constructor funnels into
 * the three-argument one, which calls init to inflate the layout into this ConstraintLayout and
 * cache the three child views. When XML attributes are present, they fill the title, description
 * and icon. setDescText and setDescriptionImageEnd change the description afterwards and depend on
 * init having already run.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class WeatherInfoItemView extends ConstraintLayout {

  public ImageView icon;
  TextView title;
  TextView desc;

  public WeatherInfoItemView(Context context) {
    this(context, null);
  }

  public WeatherInfoItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeatherInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  /**
   * inflate attaches the layout to this view, so the findViewById calls must come after it or the
   * fields stay null.
   */
  public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, R.layout.view_weather_info_item, this);
    icon  = findViewById(R.id.txt_weather_icon);
    title = findViewById(R.id.txt_weather_info_title);
    desc = findViewById(R.id.txt_weather_info_desc);

    // Views created in code pass null attrs, which leaves the text and icon empty.
    if (attrs != null) {
      TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.WeatherInfoItemView, 0, 0);

      title.setText(attributes.getString(R.styleable.WeatherInfoItemView_weatherInfoTitle));
      desc.setText(attributes.getString(R.styleable.WeatherInfoItemView_weatherInfoDesc));

      Glide.with(context).load(attributes.getDrawable(R.styleable.WeatherInfoItemView_weatherIcon)).into(icon);
      // recycle must follow the last read, because the TypedArray goes back to a shared pool.
      attributes.recycle();
    }
  }

  public void setDescText(String descText) {
    desc.setText(descText);
  }

  public void setDescriptionImageEnd(int resId) {
    desc.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(getContext(), resId),
            null
    );
    desc.setCompoundDrawablePadding((int) DeviceUtils.dpToPx(4.0F));

  }
}
