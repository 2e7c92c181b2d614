/*
 * Fades a text view's text in one character at a time. show() gives each character a random start
 * in the first half of the run. A ValueAnimator then drives progress from 0 to 1, and on each
 * frame applyAlpha rebuilds one ForegroundColorSpan per character before the text is set again.
 * The animator is kept in a field so a later show() can cancel a run that is still going.
 */
package com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.lorneto.android.mynetapp.customviews.MyTextView;

import java.util.Random;

/**
 * A text view whose text appears letter by letter: show() fades every character in, each starting
 * at a random moment in the first half of the duration.
 */
public class SecretTextView extends MyTextView {

    /**
     * Length of a show() run in milliseconds. The animator is built inside show(), so setDuration
     * only affects later calls to show().
     */
    private int duration = 2500;
    private ValueAnimator animator;

    public SecretTextView(Context context) {
        super(context);
    }

    public SecretTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecretTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        // Cancelling first stops an earlier run's update listener from overwriting the new spans.
        if (animator != null) animator.cancel();
        final String text = getText().toString();
        final SpannableString spannable = new SpannableString(text);
        final float[] delays = new float[text.length()];
        Random random = new Random();
        for (int i = 0; i < delays.length; i++) {
            // nextFloat is in [0,1), so each delay is in [0,0.5). With a fade that lasts half the
            // run, every character is fully shown by progress 1.
            delays[i] = random.nextFloat() / 2;
        }
        final int color = getCurrentTextColor();

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(animation -> {
            applyAlpha(spannable, delays, color, (float) animation.getAnimatedValue());
            setText(spannable);
        });
        // Applying progress 0 before the start hides every character at once, so the plain text
        // does not flash before the first frame.
        applyAlpha(spannable, delays, color, 0f);
        setText(spannable);
        animator.start();
    }

    /**
     * Character i is transparent until progress reaches delays[i] and fully shown half a duration
     * later.
     */
    static void applyAlpha(SpannableString spannable, float[] delays, int color, float progress) {
        // Old spans are removed first; otherwise each frame would stack another span on every
        // character.
        for (ForegroundColorSpan span : spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class)) {
            spannable.removeSpan(span);
        }
        for (int i = 0; i < delays.length; i++) {
            // Example: with delay 0.2 at progress 0.45, (0.25)*2 gives 0.5, so half alpha. Before
            // 0.2 it clamps to 0, and from 0.7 on it clamps to 1.
            float alpha = Math.max(0f, Math.min(1f, (progress - delays[i]) * 2));
            // Only the alpha is scaled, starting from the colour's own alpha, so a partly
            // transparent text colour never becomes more opaque than it was.
            int charColor = Color.argb((int) (Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
            spannable.setSpan(new ForegroundColorSpan(charColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
