/*
 * Shows one sale product as a selectable card: its title, an optional struck-through old price and
 * the current price, plus a badge for a featured product. setProduct binds a product and sets the
 * starting selection from its featured flag. setOptionSelected then restyles the card, its texts
 * and the check circle for the current dark-mode setting and the selected state. The state lives
 * in a field that the overridden isSelected reports, and getProduct hands back the bound product
 * so a caller can tell which option was picked.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetSaleProductsResponse;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class AvatorProductOption extends FrameLayout {

    TextView title;
    TextView oldPrice;
    TextView newPrice;
    ImageView selectedIndicator;
    FrameLayout mostPopularIndicator;
    ImageView unselectedCircle;
    MaterialCardView cardView;

    /**
     * Last product passed to setProduct; it stays null until then, and getProduct returns it as
     * is.
     */
    AvatorGetSaleProductsResponse.Product product;
    /**
     * Written only by setOptionSelected; it is separate from the selected state that
     * View.setSelected keeps.
     */
    boolean isSelected;

    public AvatorProductOption(@NonNull Context context) {
        this(context, null);
    }

    public AvatorProductOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatorProductOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates the row layout and attaches it to this FrameLayout, so the findViewById calls
        // below search that inflated tree.
        inflate(context, R.layout.item_avator_sale_product, this);

        title = findViewById(R.id.txt_avator_sale_product_title);
        oldPrice = findViewById(R.id.txt_old_price);
        newPrice = findViewById(R.id.txt_new_price);
        selectedIndicator = findViewById(R.id.img_selected_indicator);
        mostPopularIndicator = findViewById(R.id.fl_most_popular_indicator);
        cardView = findViewById(R.id.card_avator_buy_product);
        unselectedCircle = findViewById(R.id.img_avator_button_check);
        // ORs in the strike-through flag so the old price keeps its other paint flags.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setProduct(AvatorGetSaleProductsResponse.Product product) {
        this.product = product;
        title.setText(product.title);
        // The text is set before the check: a null initialPrice gives the text "₺ null", but
        // TextUtils.isEmpty treats null as empty, so the view is hidden and that text never shows.
        oldPrice.setText("₺ " + product.initialPrice);
        if (TextUtils.isEmpty(product.initialPrice)) {
            oldPrice.setVisibility(GONE);
        } else {
            oldPrice.setVisibility(VISIBLE);
        }
        newPrice.setText("₺ "  + product.priceStr);

        // Only featured == 1 shows the badge and starts selected; any other value clears both, so
        // every bind resets any selection a caller made earlier.
        if (product.featured == 1) {
            mostPopularIndicator.setVisibility(View.VISIBLE);
            setOptionSelected(true);
        } else {
            mostPopularIndicator.setVisibility(View.GONE);
            setOptionSelected(false);
        }
    }

    public AvatorGetSaleProductsResponse.Product getProduct() {
        return product;
    }

    /**
     * Chooses one of four styles from dark mode and the selected flag, working out the colors
     * first and applying them to the card, texts and circle after the branches.
     */
    public void setOptionSelected(boolean selected) {
        isSelected = selected;

        int strokeColor;
        int backgroundCardColor;
        int foregroundCardColor;
        int textTintColor;

        backgroundCardColor =  Color.parseColor("#121212");
        strokeColor =  Color.parseColor("#121212");
        foregroundCardColor =  Color.parseColor("#121212");

        textTintColor = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)).getDefaultColor();

        boolean isDarkModeEnabled = CommonUtilities.isDarkModeEnabled(getContext());
        ColorStateList strokeTint = null;
        if (isDarkModeEnabled) {
            // Selected style: check indicator shown, a 2dp stroke (the int cast drops any pixel
            // fraction) and the circle tinted with the app's white color.
            if (isSelected) {
                backgroundCardColor = Color.parseColor("#2C2C2E");
                strokeColor = Color.parseColor("#1153FC");
                selectedIndicator.setVisibility(VISIBLE);
                cardView.setStrokeWidth((int) DeviceUtils.dpToPx(2f));
                textTintColor = Color.WHITE;
                strokeTint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                backgroundCardColor =Color.parseColor("#2C2C2E");
                strokeColor =  Color.parseColor("#1153FC");
                // Unselected: the circle takes this gray through strokeTint, and a stroke width of
                // 0 hides the stroke color set just above.
                foregroundCardColor = ContextCompat.getColor(getContext(), R.color.darkGrayTextColor);
                selectedIndicator.setVisibility(GONE);
                cardView.setStrokeWidth(0);
                strokeTint = ColorStateList.valueOf(foregroundCardColor);
                textTintColor = Color.WHITE;
            }

        } else {
            // Light mode tests the unselected case first; black text appears only in this branch,
            // and every other branch uses white.
            if (!isSelected) {
                backgroundCardColor = Color.WHITE;
                strokeColor =  Color.parseColor("#1153FC");
                foregroundCardColor = ContextCompat.getColor(getContext(), R.color.darkGrayTextColor);
                selectedIndicator.setVisibility(GONE);
                cardView.setStrokeWidth(0);
                strokeTint = ColorStateList.valueOf(foregroundCardColor);
                textTintColor = Color.BLACK;

            } else {
                backgroundCardColor = Color.parseColor("#1E1E1F");
                strokeColor = Color.parseColor("#1153FC");
                selectedIndicator.setVisibility(VISIBLE);
                cardView.setStrokeWidth((int) DeviceUtils.dpToPx(2f));
                textTintColor = Color.WHITE;
                strokeTint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
        
        cardView.setCardBackgroundColor(backgroundCardColor);
        cardView.setStrokeColor(strokeColor);
        title.setTextColor(textTintColor);
        oldPrice.setTextColor(textTintColor);
        newPrice.setTextColor(textTintColor);
        ImageViewCompat.setImageTintList(unselectedCircle, strokeTint);
    }

    /**
     * Overrides View.isSelected to report this option's own flag instead of View's selected state.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
