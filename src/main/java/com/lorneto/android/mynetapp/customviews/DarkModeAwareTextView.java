/*
 * A text view that, when CommonUtilities reports dark mode, sets its text color from the first
 * MyTextView styleable attribute, with white as the fallback; outside dark mode the inherited
 * color stays.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.push.CommonUtilities;

public class DarkModeAwareTextView extends AppCompatTextView {

  public DarkModeAwareTextView(Context context)
  {
    this(context, null, android.R.attr.textViewStyle);
  }

  public DarkModeAwareTextView(Context context, AttributeSet attrs)
  {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public DarkModeAwareTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Index 0 is the first attribute in the MyTextView array, so a view with none set gets
    // Color.WHITE.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyTextView, 0 ,0);
    if(CommonUtilities.isDarkModeEnabled(context)){
      setTextColor(a.getColor(0, Color.WHITE));
    }
    // Recycled only after the color has been read, since the array must not be used afterwards.
    a.recycle();
  }
}
