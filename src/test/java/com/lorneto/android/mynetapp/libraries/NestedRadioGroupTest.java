/*
 * Builds a NestedConstraintRadioGroup inside a Robolectric activity, with two NestedRadioButtons
 * wrapped in a LinearLayout so that neither button is a direct child of the group. It clicks each
 * button in turn and checks both buttons' checked states and the id the group's listener received
 * last.
 */
package com.lorneto.android.mynetapp.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.nestedradiobutton.NestedConstraintRadioGroup;
import com.lorneto.android.mynetapp.libraries.nestedradiobutton.NestedRadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Radio buttons nested at any depth in a NestedConstraintRadioGroup act as one group: checking one
 * unchecks the other and the group's listener hears the checked id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NestedRadioGroupTest {

    @Test
    public void nestedButtonsAreCheckedOneAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NestedConstraintRadioGroup group = new NestedConstraintRadioGroup(activity);
        LinearLayout row = new LinearLayout(activity);
        NestedRadioButton female = new NestedRadioButton(activity);
        NestedRadioButton male = new NestedRadioButton(activity);
        // The buttons get resource ids so the checkedId passed to the listener can be compared
        // with R.id values.
        female.setId(R.id.rb_female);
        male.setId(R.id.rb_male);
        row.addView(female);
        row.addView(male);
        group.addView(row);
        // A one-element array lets the lambda store the heard id, since a lambda cannot assign a
        // local int. The value 0 means nothing has been heard yet.
        int[] heard = {0};
        group.setOnCheckedChangeListener((manager, checkedId) -> heard[0] = checkedId);
        // The group is attached to the activity before any click.
        activity.setContentView(group);

        female.performClick();
        assertTrue(female.isChecked());
        assertEquals(R.id.rb_female, heard[0]);

        male.performClick();
        assertTrue(male.isChecked());
        // Checking the second button must uncheck the first, even though both sit one level down,
        // inside the LinearLayout.
        assertFalse(female.isChecked());
        assertEquals(R.id.rb_male, heard[0]);
    }
}
