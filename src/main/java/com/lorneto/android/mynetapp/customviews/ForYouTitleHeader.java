/*
 * A header for a titled section. It inflates for_you_title_header and starts hidden, so callers
 * must show it. It finds the title, pin switch, pin indicator and help icon, switches them to
 * dark-mode colors where needed, and takes the title and left icon from XML attributes. A tap on
 * the help icon posts a ForYouOnBoardingStartEvent with forceShow true on the BusProvider bus. The
 * pin switch is read and set through setPinChecked and isPinChecked.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;

public class ForYouTitleHeader extends FrameLayout {

    /**
     * Package-private and filled by init; they stay null until it has run.
     */
    ConstraintLayout container;
    AppCompatTextView titleTextView;
    SwitchMaterial pinSwitch;
    AppCompatTextView pinIndicatorText;
    ImageView onboardingHelp;

    public ForYouTitleHeader(Context context) {
        this(context, null);
    }

    public ForYouTitleHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForYouTitleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the three-argument constructor, and each call inflates the layout into this view
     * again.
     */
    public void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        inflate(context, R.layout.for_you_title_header, this);
        setVisibility(GONE);
        container = findViewById(R.id.for_you_title_header_container);
        titleTextView = findViewById(R.id.txt_for_you_header_title);
        pinSwitch = findViewById(R.id.txt_for_you_header_pin_switch);
        pinIndicatorText = findViewById(R.id.txt_pin_indicator);
        onboardingHelp = findViewById(R.id.img_onboarding_help);
        if(CommonUtilities.isDarkModeEnabled(context)) {
            // The dark-mode colors and the white help icon are applied before the XML attributes
            // are read.
            container.setBackgroundColor(Color.parseColor("#4D4D4D"));
            titleTextView.setTextColor(Color.WHITE);
            pinIndicatorText.setTextColor(Color.WHITE);
            onboardingHelp.setImageResource(R.drawable.ic_question_mark_onboarding_white);
        }
        // One event object is made per header and posted again on every tap, so subscribers
        // receive the same instance each time.
        ForYouOnBoardingStartEvent showOnboardingEvent = new ForYouOnBoardingStartEvent();
        showOnboardingEvent.forceShow = true;
        onboardingHelp.setOnClickListener(v->  BusProvider.getInstance().post(showOnboardingEvent));

        // With no attributes, as from the one-argument constructor, the title and icon keep the
        // layout's values.
        if (attributeSet != null) {
            // A missing attribute gives null, which clears the text or the icon.
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ForYouTitleHeader, 0, 0);
            titleTextView.setText(typedArray.getString(R.styleable.ForYouTitleHeader_headerTitle));

            if(CommonUtilities.isDarkModeEnabled(context)) {
                // The same dark-mode check picks the dark icon attribute; either icon is set only
                // as the left drawable.
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(typedArray.getDrawable(R.styleable.ForYouTitleHeader_headerIconDark), null, null, null);
            } else {
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(typedArray.getDrawable(R.styleable.ForYouTitleHeader_headerIcon), null, null, null);
            }
            typedArray.recycle();

        }
    }

    public void setOnboardingHelpVisibility(int visibility) {
        // Guarded against a null icon, unlike the pin methods below, which use pinSwitch directly.
        if(onboardingHelp != null) {
            onboardingHelp.setVisibility(visibility);
        }
    }

    public void setPinChecked(boolean isPinned) {
        pinSwitch.setChecked(isPinned);
    }

    public boolean isPinChecked() {
        return pinSwitch.isChecked();
    }

    /**
     * Posted by the help icon; forceShow is set to true on every post from this view.
     */
    public static class ForYouOnBoardingStartEvent {
        public boolean forceShow;
    }
}
