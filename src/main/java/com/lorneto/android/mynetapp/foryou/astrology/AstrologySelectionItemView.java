/*
 * A sign tile declared in layouts. XML attributes supply its title, date text, icon, sign id and
 * Chinese-sign flag. A tap posts an AstrologyItemSelectedEvent with the id and flag on the shared
 * event bus, for whichever subscriber handles the selection.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.otto.BusProvider;

public class AstrologySelectionItemView extends FrameLayout implements View.OnClickListener {

    /**
     * -1 marks a tile whose signId attribute was not set, both when attrs is null and when the
     * attribute is missing.
     */
    int signId = -1;
    boolean isChineseItem = false;

    public AstrologySelectionItemView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once in
        // every case.
        this(context, null);
    }

    public AstrologySelectionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AstrologySelectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs){

        // Inflating with this as root attaches the layout as children, and the returned rootView
        // is this view itself.
        View rootView = inflate(context, R.layout.layout_astrology_selection_item, this);

        // Without attrs, the texts and icon stay as laid out, signId stays -1 and isChineseItem
        // stays false.
        if(attrs != null){
            TypedArray s = context.obtainStyledAttributes(attrs, R.styleable.AstrologySelectionItemView, 0, 0);

            TextView signTitleTxt = rootView.findViewById(R.id.txt_sign_title);
            signTitleTxt.setText(s.getString(R.styleable.AstrologySelectionItemView_signTitle));

            TextView signDateIntervalTxt = rootView.findViewById(R.id.txt_sign_date_interval);
            signDateIntervalTxt.setText(s.getString(R.styleable.AstrologySelectionItemView_signDateText));

            ImageView signIconImg = rootView.findViewById(R.id.img_astrology_item_sign_icon);
            signIconImg.setImageDrawable(s.getDrawable(R.styleable.AstrologySelectionItemView_signIcon));

            signId = s.getInteger(R.styleable.AstrologySelectionItemView_signId, -1);

            isChineseItem = s.getBoolean(R.styleable.AstrologySelectionItemView_isChineseItem, false);

            // The TypedArray is recycled only after every attribute has been read from it.
            s.recycle();
        }

        // The listener is set on the whole tile, so a tap anywhere on it posts the event.
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BusProvider.getInstance().post(new AstrologyItemSelectedEvent(signId, isChineseItem));
    }

    /**
     * Selection event that carries the tapped sign's id and flag; its fields are package-private,
     * so only classes in this package can read them.
     */
    public static class AstrologyItemSelectedEvent{

        int signId;
        boolean isChineseItem;

        public AstrologyItemSelectedEvent(int signId, boolean isChineseItem){
            this.signId = signId;
            this.isChineseItem = isChineseItem;
        }
    }
}
