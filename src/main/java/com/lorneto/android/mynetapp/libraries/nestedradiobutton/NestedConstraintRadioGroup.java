/*
 * A ConstraintLayout that acts as a radio group, leaving all checked-state tracking to a
 * NestedRadioGroupManager that every constructor creates. Buttons register through
 * addNestedRadioButton, and the listener and the initial checked id from XML are passed on to the
 * manager. Autofill and accessibility present the layout as a list-type RadioGroup, and autofill
 * values are positions among direct children, translated to and from the manager's checked id. The
 * LayoutParams subclass lets children omit layout_width and layout_height, which then default to
 * WRAP_CONTENT.
 */
package com.lorneto.android.mynetapp.libraries.nestedradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneto.android.mynetapp.R;

public class NestedConstraintRadioGroup extends ConstraintLayout implements NestedRadioGroupInterface {

    private static final String LOG_TAG = NestedConstraintRadioGroup.class.getSimpleName();
    private NestedRadioGroupManager nestedRadioGroupManager;

    public NestedConstraintRadioGroup(Context context) {
        super(context);
        init();
    }

    public NestedConstraintRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before initAttrs, which hands the checked id from XML to the manager that
        // init creates.
        init();
        initAttrs(context, attrs);
    }

    public NestedConstraintRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttrs(context, attrs);
    }

    private void init() {
        this.nestedRadioGroupManager = new NestedRadioGroupManager();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // On API 26 and up, an autofill importance still at AUTO is raised to YES so the group is
        // offered to autofill; an explicit setting is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getImportantForAutofill() == View.IMPORTANT_FOR_AUTOFILL_AUTO) {
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_YES);
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NestedRadioGroup, R.attr.radioButtonStyle, 0);
        // Reads the first NestedRadioGroup styleable attribute as a resource id; -1 means it is
        // absent, and the manager's checked id is then left as is.
        int value = attributes.getResourceId(0, -1);
        if (value != -1) {
            nestedRadioGroupManager.initCheckedId(value);
        }

        // The TypedArray must be recycled once reading is done.
        attributes.recycle();
    }

    @Override
    public void addNestedRadioButton(NestedRadioButton nestedRadioButton) {
        nestedRadioGroupManager.addNestedRadioButton(nestedRadioButton);
    }

    public void setOnCheckedChangeListener(NestedRadioGroupManager.OnCheckedChangeListener listener) {
        nestedRadioGroupManager.setOnCheckedChangeListener(listener);
    }

    @Override
    public NestedConstraintRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new NestedConstraintRadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Accepts only this class's LayoutParams, which the two generate methods here produce for
        // XML-declared and default children.
        return p instanceof NestedConstraintRadioGroup.LayoutParams;
    }

    @Override
    protected NestedConstraintRadioGroup.LayoutParams generateDefaultLayoutParams() {
        return new NestedConstraintRadioGroup.LayoutParams(NestedConstraintRadioGroup.LayoutParams.WRAP_CONTENT, NestedConstraintRadioGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reported as RadioGroup so accessibility services treat the layout as one.
        return RadioGroup.class.getName();
    }

    @Override
    public void onProvideAutofillStructure(ViewStructure structure, int flags) {
        super.onProvideAutofillStructure(structure, flags);
        // The manager's autofill data is added after the layout's own structure.
        nestedRadioGroupManager.onProvideAutofillStructure(structure);
    }

    @Override
    public void autofill(AutofillValue value) {

        if (!isEnabled()) {
            return;
        }

        if (!value.isList()) {
            Log.w(LOG_TAG, value + " could not be autofilled into " + this);
            return;
        }

        // The list value is a direct-child index; value 2 selects getChildAt(2) and checks that
        // child's id in the manager. An out-of-range index makes getChildAt return null, which is
        // only logged.
        final int index = value.getListValue();
        final View child = getChildAt(index);
        if (child == null) {
            Log.w("View", "RadioGroup.autoFill(): no child with index " + index);
            return;
        }

        nestedRadioGroupManager.check(child.getId());
    }

    @Override
    public int getAutofillType() {
        // Disabled groups opt out of autofill, matching the early returns in autofill and
        // getAutofillValue.
        return isEnabled() ? AUTOFILL_TYPE_LIST : AUTOFILL_TYPE_NONE;
    }

    @Override
    public AutofillValue getAutofillValue() {
        if (!isEnabled()) {
            return null;
        }

        // Reverses autofill by returning the index of the first direct child whose id equals the
        // manager's checked id, or null when none matches, such as when the checked button sits
        // deeper than a direct child.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).getId() == nestedRadioGroupManager.getCheckedId()) {
                return AutofillValue.forList(i);
            }
        }

        return null;
    }


    public static class LayoutParams extends ConstraintLayout.LayoutParams {


        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // getLayoutDimension with a name throws when the attribute is absent, so each
            // dimension is checked first and a missing one falls back to WRAP_CONTENT.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
}
