/*
 * Binds module title rows, whose look each ModuleTitleModel may override. The constructor binds
 * the views through ButterKnife, applies dark-mode colors, and then records the resulting
 * typeface, size, padding, colors and backgrounds as defaults. Every bind calls resetStyle before
 * applying the model's overrides, so overrides from a previous item do not survive recycling. When
 * a DarkModeChangedEvent is delivered, messageReceived repaints the colors and records them again,
 * so later resets keep the new colors.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.ModuleTitleModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ModuleTitleHolder extends GenericViewHolder {

    @BindView(R.id.tv_module_title)
    MyTextView tv_module_title;
    @BindView(R.id.rl_related_news)
    RelativeLayout relativeLayout;

    /**
     * Snapshot of the starting style, restored by resetStyle before each model is applied.
     */
    private Typeface defaultTypeface;
    private float defaultTextSizePx;
    private int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;
    private ColorStateList defaultTextColors;
    private Drawable defaultLayoutBackground;
    private Drawable defaultTitleBackground;

    public ModuleTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){

            int color = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
            relativeLayout.setBackgroundColor(color);
            tv_module_title.setBackgroundColor(color);
            tv_module_title.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext()));
        }

        // Captured after the dark-mode colors are applied, so the defaults include them.
        defaultTypeface = tv_module_title.getTypeface();
        defaultTextSizePx = tv_module_title.getTextSize();
        defaultPaddingLeft = tv_module_title.getPaddingLeft();
        defaultPaddingTop = tv_module_title.getPaddingTop();
        defaultPaddingRight = tv_module_title.getPaddingRight();
        defaultPaddingBottom = tv_module_title.getPaddingBottom();
        captureDefaultColors();
    }

    /**
     * Kept separate so messageReceived can refresh only the colors; typeface, size and padding
     * remain those captured at construction.
     */
    private void captureDefaultColors() {
        defaultTextColors = tv_module_title.getTextColors();
        defaultLayoutBackground = relativeLayout.getBackground();
        defaultTitleBackground = tv_module_title.getBackground();
    }

    private void resetStyle() {
        tv_module_title.setTypeface(defaultTypeface);
        // Restored in pixels because getTextSize returns pixels; the one-argument setTextSize
        // would read the value as sp.
        tv_module_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx);
        tv_module_title.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
        tv_module_title.setTextColor(defaultTextColors);
        relativeLayout.setBackgroundDrawable(defaultLayoutBackground);
        tv_module_title.setBackgroundDrawable(defaultTitleBackground);
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event){

        // Always applies the AppUIHelper feed-card colors, whichever mode the event reports, then
        // records them as the new defaults.
        int color = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
        relativeLayout.setBackgroundColor(color);
        tv_module_title.setBackgroundColor(color);
        tv_module_title.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext()));
        captureDefaultColors();
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {

        BaseModel model = items.get(position);
        setModel(model);

    }

    /**
     * Items that are not a ModuleTitleModel, including null, are ignored, and the previous text
     * and style stay.
     */
    public void setModel(BaseModel baseModel) {
        if(baseModel instanceof ModuleTitleModel) {
            ModuleTitleModel model = (ModuleTitleModel) baseModel;
            if (model != null) {
                tv_module_title.setText(model.getText());
                // The text is set before the reset; resetStyle does not touch the text.
                resetStyle();

                // Each style override applies only when it is set. A zero, negative or null value
                // keeps the holder's default style.
                if(model.isBold){
                    tv_module_title.setTypeface(null, Typeface.BOLD);
                }

                // The one-argument setTextSize reads the value as sp, so 18 gives 18sp.
                if(model.textSizeDp > 0){
                    tv_module_title.setTextSize(model.textSizeDp);
                }

                // Each side is replaced on its own; sides left at 0 keep the reset padding.
                if(model.paddingLeftDp > 0){
                    setPaddingLeft(tv_module_title, model.paddingLeftDp);
                }

                if(model.paddingTopDp > 0){
                    setPaddingTop(tv_module_title, model.paddingTopDp);
                }

                if(model.paddingRightDp > 0){
                    setPaddingRight(tv_module_title, model.paddingRightDp);
                }

                if(model.paddingBottomDp > 0){
                    setPaddingBottom(tv_module_title, model.paddingBottomDp);
                }

                // Color.parseColor throws IllegalArgumentException for an unparseable string, and
                // nothing here catches it.
                if(model.textColor != null) {
                    tv_module_title.setTextColor(Color.parseColor(model.textColor));
                }

                // Each view gets its own ColorDrawable of the same color.
                if(model.backgroundColor != null) {
                    relativeLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor(model.backgroundColor)));
                    tv_module_title.setBackgroundDrawable(new ColorDrawable(Color.parseColor(model.backgroundColor)));
                }

                // Converted from dp to pixels and added as extra spacing, with the multiplier left
                // at 1.0.
                if(model.lineSpacing > 0f) {
                    tv_module_title.setLineSpacing(DeviceUtils.dpToPx(model.lineSpacing), 1.0f);
                }

            }
        }
    }

    /**
     * The dp value is converted to pixels and truncated by the int cast, so a result of 31.5
     * becomes 31. The other three sides are kept.
     */
    public void setPaddingLeft(View view, int dpValue){
        view.setPadding((int) DeviceUtils.dpToPx(dpValue), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setPaddingTop(View view, int dpValue){

        int px = (int) DeviceUtils.dpToPx(dpValue);
        view.setPadding(view.getPaddingLeft(), px, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setPaddingRight(View view, int dpValue){

        int px = (int) DeviceUtils.dpToPx(dpValue);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), px, view.getPaddingBottom());
    }

    public void setPaddingBottom(View view, int dpValue){

        int px = (int) DeviceUtils.dpToPx(dpValue);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px);
    }
}
