package com.lorneto.android.mynetapp.helpers;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

/**
 * Helper class for applying real-time blur effects to views.
 * 
 * Uses RenderEffect on API 31+ for hardware-accelerated real-time blur.
 * Falls back to alpha fade on older devices.
 */
public class BlurHelper {

    private static final float MAX_BLUR_RADIUS = 16f;

    /**
     * Apply real-time blur effect to a view.
     *
     * @param targetView The view to apply blur to
     * @param blurPercentage Blur percentage from 0.0 to 1.0
     */
    public static void applyBlurToView(View targetView, float blurPercentage) {
        // Values at or below 0.01, negative ones included, clear the blur and restore full alpha
        // instead of applying a near-zero effect.
        if (blurPercentage <= 0.01f) {
            clearBlurFromView(targetView);
            return;
        }

        // Only the upper end needs clamping here. For example, 1.4 becomes 1.0.
        float clampedPercentage = Math.min(1.0f, blurPercentage);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Radius scales linearly: 0.5 gives 8 and 1.0 gives 16. Anything under 0.0625 gives
            // less than 1 and only removes the effect.
            float blurRadius = clampedPercentage * MAX_BLUR_RADIUS;
            if (blurRadius < 1f) {
                targetView.setRenderEffect(null);
                return;
            }

            RenderEffect blurEffect = RenderEffect.createBlurEffect(
                blurRadius,
                blurRadius,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Shader.TileMode.DECAL : Shader.TileMode.CLAMP
            );
            targetView.setRenderEffect(blurEffect);
            // Alpha is forced back to 1 so a fade and a blur never stack on the same view.
            targetView.setAlpha(1.0f);
        } else {
            // The fade runs from alpha 1.0 down to 0.25 at full strength. For example, 0.5 gives
            // 0.625.
            float alpha = 1.0f - (clampedPercentage * 0.75f);
            targetView.setAlpha(alpha);
        }
    }

    /**
     * Clear blur effect from a view.
     *
     * @param targetView The view to clear blur from
     */
    public static void clearBlurFromView(View targetView) {
        // setRenderEffect exists only from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            targetView.setRenderEffect(null);
        }
        targetView.setAlpha(1.0f);
    }
}
