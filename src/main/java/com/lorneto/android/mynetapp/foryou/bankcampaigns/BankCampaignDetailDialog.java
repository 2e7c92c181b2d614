/*
 * Builds and shows a bottom-sheet dialog with one bank campaign's details: title, bank logo, a
 * become-customer button, and HTML conditions rendered in a WebView. show inflates the layout,
 * sets it as content, styles the sheet container, fills the views through setupUI and then shows
 * the dialog. Colors are picked once from the dark-mode flag when the dialog is built. The
 * conditions card's height cap is applied when the UI is filled and again on every layout change
 * of the dialog window, both times through updateConditionsMaxHeight.
 */
package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.BankCampaignsEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

/**
 * Banka kampanyası detay modal dialog (BottomSheetDialog)
 */
public class BankCampaignDetailDialog {

    /**
     * Banka kampanyası detay dialog'unu göster
     * @param context Context
     * @param campaign BankCampaignItem objesi
     */
    public static void show(Context context, BankCampaignsEntity.BankCampaignItem campaign) {
        // A null context or campaign shows nothing and returns without error.
        if (context == null || campaign == null) {
            return;
        }

        // The anonymous subclass's onCreate runs when the dialog is created during show, so the
        // layout listener is attached only after the content view set below is in place.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Re-apply the conditions card height limit on every layout change
                if (getWindow() != null) {
                    // Each layout pass of the decor view looks the card up again and re-applies
                    // the height cap, so the limit still holds after the sheet is resized or laid
                    // out anew.
                    getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        View contentView = findViewById(android.R.id.content);
                        if (contentView != null) {
                            MaterialCardView conditionsCard = contentView.findViewById(R.id.card_campaign_conditions);
                            updateConditionsMaxHeight(context, conditionsCard);
                        }
                    });
                }
            }
        };
        // Inflated without a parent, so the root's layout_ attributes are not resolved here;
        // BottomSheetDialog places the view in its own sheet container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_campaign_detail, null);
        bottomSheetDialog.setContentView(view);
        // Must follow setContentView: the design_bottom_sheet container looked up in
        // applyBottomSheetStyling exists only once content is set, and without it the styling is
        // skipped.
        applyBottomSheetStyling(context, bottomSheetDialog);
        setupUI(context, view, bottomSheetDialog, campaign);
        bottomSheetDialog.show();
    }

    /**
     * Colors every view from one dark-mode check: in light mode the card is white with black title
     * text, in dark mode it uses the shared feed-card helpers, and the drag handle and conditions
     * card take their dark or light color resources. Optional parts are filled only when the
     * campaign has data for them.
     */
    private static void setupUI(Context context, View view, BottomSheetDialog dialog,
                                BankCampaignsEntity.BankCampaignItem campaign) {
        boolean isDarkMode = CommonUtilities.isDarkModeEnabled(context);
        int bgColor = isDarkMode ? AppUIHelper.getDefaultFeedCardBgColor(context) : Color.WHITE;
        int titleColor = isDarkMode ? AppUIHelper.getDefaultFeedCardTitleColor(context) : Color.BLACK;
        int dragHandleColor = isDarkMode ? ContextCompat.getColor(context, R.color.bank_campaign_drag_handle_dark) : ContextCompat.getColor(context, R.color.bank_campaign_drag_handle_light);
        int conditionsCardBg = isDarkMode ? ContextCompat.getColor(context, R.color.bank_campaign_conditions_card_bg_dark) : ContextCompat.getColor(context, R.color.bank_campaign_conditions_card_bg_light);
        int conditionsCardStroke = isDarkMode ? ContextCompat.getColor(context, R.color.bank_campaign_conditions_stroke_dark) : ContextCompat.getColor(context, R.color.bank_campaign_conditions_stroke_light);

        // Root card (dialog_bank_campaign_detail)
        if (view instanceof MaterialCardView) {
            ((MaterialCardView) view).setCardBackgroundColor(bgColor);
        }

        // Drag handle strip
        View dragHandle = view.findViewById(R.id.drag_handle);
        if (dragHandle != null) {
            dragHandle.setBackgroundColor(dragHandleColor);
        }

        // Close icon
        ImageView closeIcon = view.findViewById(R.id.iv_bank_campaign_close);
        closeIcon.setImageResource(isDarkMode ?
                R.drawable.ic_bank_campaigns_dialog_close_white :
                R.drawable.ic_bank_campaigns_dialog_close_black);
        closeIcon.setOnClickListener(v -> dialog.dismiss());

        // Title
        TextView titleTextView = view.findViewById(R.id.tv_bank_campaign_dialog_title);
        titleTextView.setTextColor(titleColor);
        titleTextView.setText(campaign.title);

        // Bank logo
        if(!TextUtils.isEmpty(campaign.bank_logo)){
            ImageView bankLogo = view.findViewById(R.id.img_bank);
            Glide.with(context).load(campaign.bank_logo).into(bankLogo);
        }

        // Become customer button
        if (!TextUtils.isEmpty(campaign.become_customer_link)) {
            View becomeCustomerButton = view.findViewById(R.id.btn_become_a_bank_customer);
            becomeCustomerButton.setOnClickListener(v -> Utils.openUrlInBrowser(context, campaign.become_customer_link));
        }
        MaterialCardView conditionsCard = view.findViewById(R.id.card_campaign_conditions);
        if (conditionsCard != null) {
            conditionsCard.setCardBackgroundColor(conditionsCardBg);
            conditionsCard.setStrokeColor(conditionsCardStroke);
        }

        TextView tvCampaignConditionsTitle = view.findViewById(R.id.tv_campaign_conditions_title);
        tvCampaignConditionsTitle.setTextColor(titleColor);

        // Campaign conditions (HTML content in WebView)
        if (!TextUtils.isEmpty(campaign.campaign_condition)) {
            WebView conditionsWebView = view.findViewById(R.id.webview_campaign_condition);
            setupWebView(context, conditionsWebView, campaign.campaign_condition, isDarkMode, titleColor);
        }
        updateConditionsMaxHeight(context, conditionsCard);
    }

    /**
     * Limit expanded height of conditions card.
     */
    private static void updateConditionsMaxHeight(Context context, MaterialCardView conditionsCard) {
        if (conditionsCard == null) {
            return;
        }
        int conditionsMaxHeight = context.getResources().getDimensionPixelSize(R.dimen.bank_campaigns_max_conditions_height);
        ViewGroup.LayoutParams lp = conditionsCard.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lp;
            params.matchConstraintMaxHeight = conditionsMaxHeight;
            conditionsCard.setLayoutParams(params);
            conditionsCard.requestLayout();
        }
    }

    /**
     * Replaces the sheet container's background with a MaterialShapeDrawable whose top corners are
     * rounded by 12dp and whose fill is transparent, so the inflated card's own background is what
     * shows; the bottom corners keep the model's default of zero radius.
     */
    private static void applyBottomSheetStyling(Context context, BottomSheetDialog dialog) {
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }

        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setDraggable(true);

        // Set rounded corners drawable
        float radius = DeviceUtils.dpToPx(12.0F);
        ShapeAppearanceModel model = new ShapeAppearanceModel().toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(model);
        shapeDrawable.setFillColor(ContextCompat.getColorStateList(context, android.R.color.transparent));
        bottomSheet.setBackground(shapeDrawable);
    }

    /**
     * Renders the conditions HTML with JavaScript and DOM storage off, handing link navigations to
     * the system browser. Colors reach the CSS as #RRGGBB strings: masking with 0xFFFFFF drops the
     * alpha byte, so opaque white 0xFFFFFFFF becomes "#FFFFFF" and opaque black "#000000". The
     * page background comes from the same conditions-card color resources setupUI uses, so the
     * page blends into the card.
     */
    private static void setupWebView(Context context, WebView webView, String content,
                               boolean isDarkMode, int textColor) {
        if (webView == null) {
            return;
        }

        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Utils.openUrlInBrowser(context, url);
                return true;
            }
        });

        String bgColor = isDarkMode ?
                String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.bank_campaign_conditions_card_bg_dark)) :
                String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.bank_campaign_conditions_card_bg_light));
        String textColorHex = String.format("#%06X", 0xFFFFFF & textColor);

        String htmlContent = getHtmlWithStyle(content, bgColor, textColorHex);
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no site to resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * Wraps the content fragment in a full HTML document with a device-width viewport and CSS for
     * zero margins, 12px vertical padding, 14px sans-serif text and compact list indents; links
     * take the text color. The content is placed as-is between the body tags.
     */
    private static String getHtmlWithStyle(String content, String bgColor, String textColor) {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "<style>\n" +
                "body {\n" +
                "    margin: 0;\n" +
                "    padding: 12px 0;\n" +
                "    background-color: " + bgColor + ";\n" +
                "    color: " + textColor + ";\n" +
                "    font-size: 14px;\n" +
                "    line-height: 1.3;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                "ul, ol {\n" +
                "    margin: 0;\n" +
                "    padding-left: 16px;\n" +
                "}\n" +
                "li {\n" +
                "    margin-bottom: 6px;\n" +
                "}\n" +
                "a {\n" +
                "    color: " + textColor + ";\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                content +
                "\n</body>\n" +
                "</html>";
    }
}
