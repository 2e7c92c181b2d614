/*
 * Tracks the radio buttons that register with one container, keyed by view id, and keeps at most
 * one of them checked. Each added button gets the shared childListener, so a user tap flows into
 * check, which unchecks the old button, checks the new one and reports the id through
 * setCheckedId. A flag set around each programmatic setChecked call keeps those echoed callbacks
 * from re-entering check.
 */
package com.lorneto.android.mynetapp.libraries.nestedradiobutton;

import android.view.View;
import android.view.ViewStructure;
import android.widget.CompoundButton;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The RadioGroup logic of a NestedRadioGroupInterface container: of the buttons added to it at most
 * one is checked, and the listener hears each change of the checked id.
 */
public class NestedRadioGroupManager {

    /**
     * Keyed by id, so a later button whose id is already present replaces the earlier entry.
     */
    private final Map<Integer, NestedRadioButton> buttons = new LinkedHashMap<>();
    private int checkedId = View.NO_ID;
    private int initialCheckedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the previous button calls back here; that call is ignored.
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                check(buttonView.getId());
            } else if (buttonView.getId() == checkedId) {
                setCheckedId(View.NO_ID);
            }
        }
    };

    public void addNestedRadioButton(NestedRadioButton button) {
        // Buttons without an id get a generated one, since the map and checkedId work only by id.
        if (button.getId() == View.NO_ID) {
            button.setId(View.generateViewId());
        }
        buttons.put(button.getId(), button);
        button.setOnCheckedChangeListener(childListener);
        // An id preset with initCheckedId is checked when its button arrives; otherwise a button
        // already checked in the layout takes over the selection.
        if (button.getId() == checkedId) {
            setCheckedStateForView(checkedId, true);
        } else if (button.isChecked()) {
            check(button.getId());
        }
    }

    /**
     * The id given in the layout: it is checked once its button is added.
     */
    public void initCheckedId(int id) {
        initialCheckedId = id;
        // Sets the id without touching any view or calling the listener.
        checkedId = id;
    }

    public void check(int id) {
        // Example: with B (id 2) checked, tapping A (id 1) unchecks B while the flag is set, keeps
        // A checked and notifies with 1; check(View.NO_ID) clears the selection and notifies with
        // NO_ID.
        if (id != View.NO_ID && id == checkedId) {
            setCheckedStateForView(id, true);
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void onProvideAutofillStructure(ViewStructure structure) {
        structure.setDataIsSensitive(checkedId != initialCheckedId);
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int id, boolean checked) {
        NestedRadioButton button = buttons.get(id);
        if (button != null) {
            protectFromCheckedChange = true;
            button.setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroupManager group, int checkedId);
    }
}
