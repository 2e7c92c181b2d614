// Stand-in for KProgressHUD (io.github.rupinderjeet, not served): a progress HUD in a dialog, a spinner (or the
// custom view given) with an optional label, over a dimmed window.
package io.github.rupinderjeet.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Context context;
    private View customView;
    private String label;
    private boolean cancellable = true;
    private float dimAmount = 0f;
    private int animationSpeed = 1;
    private Dialog dialog;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public static KProgressHUD create(Context context, Style style) {
        return new KProgressHUD(context).setStyle(style);
    }

    /** Only the spinning style is drawn here; the determinate styles show the same spinner. */
    public KProgressHUD setStyle(Style style) { return this; }

    public KProgressHUD setCustomView(View view) { customView = view; return this; }

    public KProgressHUD setLabel(String text) { label = text; return this; }

    public KProgressHUD setCancellable(boolean isCancellable) { cancellable = isCancellable; return this; }

    /**
     * The speed is only stored and the spinner turns at ProgressBar's own rate, unlike
     * KProgressHUD, whose spinner runs faster or slower by this scale.
     */
    public KProgressHUD setAnimationSpeed(int scale) { animationSpeed = scale; return this; }

    public KProgressHUD setDimAmount(float amount) { dimAmount = amount; return this; }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public KProgressHUD show() {
        if (isShowing()) return this;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#b0000000"));
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        if (customView != null) {
            if (customView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) customView.getParent()).removeView(customView);
            }
            box.addView(customView);
        } else {
            box.addView(new ProgressBar(context));
        }
        if (label != null) {
            TextView tv = new TextView(context);
            tv.setText(label);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, pad / 2, 0, 0);
            box.addView(tv);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(cancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
