/*
 * A TextWatcher that rewrites a TextInputEditText's contents as a phone number while the user
 * types. beforeTextChanged records the previous text and the edit position. afterTextChanged
 * strips non-digits and rebuilds the same Editable as (xxx) xxx-xxxx, or 0 (xxx) xxx-xxxx when
 * there is a leading zero, then places the cursor using the recorded values. The mFormatting flag
 * stops the watcher from reacting to its own edits.
 */
package com.lorneto.android.mynetapp.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;

public class PhoneNumberFormatter implements TextWatcher {

    public PhoneNumberFormatter(WeakReference<TextInputEditText> editTextWeakReference) {
        //Set the weak reference
        mWeakEditText = editTextWeakReference;
    }

    /**
     * Held weakly so the watcher does not keep the field alive; get() is called each time the
     * cursor is moved.
     */
    private WeakReference<TextInputEditText> mWeakEditText;
    private int mLastStartLocation;
    /**
     * Also overwritten by formatUsNumber when it trims an overlong number.
     */
    private String mLastBeforeText;
    private boolean mFormatting;
    /**
     * Set when a deletion starts from exactly "0 ", so removing the space empties the field
     * instead of reformatting the lone 0 back into "0 ".
     */
    private boolean clearFlag;

    private String formatUsNumber(Editable text) {
        StringBuilder formattedString = new StringBuilder();

        // Remove everything except digits
        int p = 0;
        // Deleting in place shifts later characters left, so p advances only past digits.
        while (p < text.length()) {
            char ch = text.charAt(p);
            if (!Character.isDigit(ch)) {
                text.delete(p, p + 1);
            } else {
                p++;
            }
        }
        String inputText = text.toString();

        // Now only 0-9 remains
        // Format as 0 (xxx) xxx-xxxx
        int length = inputText.length();

        if (length == 0) {
            text.clear();
            text.append(inputText);
            return inputText;
        }

        // check if only 0
        if (inputText.equals("0") && clearFlag) {
            text.clear();
            clearFlag = false;
            return "";
        }

        int index = 0;
        // E.g. "05321234567" becomes "0 ", then "(532) ", then "123-", then "4567", giving "0
        // (532) 123-4567". A group is only split off when more than three digits follow it, so
        // "5321" becomes "(532) 1".
        if (inputText.startsWith("0")) {
            formattedString.append("0");
            formattedString.append(" ");
            index++;
        }
        if (length - index > 3) {
            String sub = inputText.substring(index, index + 3);
            formattedString.append("(").append(sub).append(") ");
            index += 3;
        }
        if (length - index > 3) {
            String sub = inputText.substring(index, index + 3);
            formattedString.append(sub).append("-");
            index += 3;
        }
        if (length > index) {
            String sub = inputText.substring(index);
            formattedString.append(sub);
        }




        text.clear();
        // max lenght is check
        if ((length > 10 && !inputText.startsWith("0")) || (length > 11 && inputText.startsWith("0"))) {
            String removedLastChar = removeLastChar(formattedString.toString());
            text.append(removedLastChar);
            mLastBeforeText = removedLastChar;
        } else {
            text.append(formattedString.toString());
        }
        return formattedString.toString();
    }

    private String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changing the Editable inside this method fires the watcher again, and the flag makes
        // those nested calls return at once.
        if (mFormatting) {
            return;
        }

        // Making sure we are at the mFormatting state
        mFormatting = true;

        // Using the stored "start" location
        // Which is the location of the curser before the edit
        int curentCurserLocation = mLastStartLocation;

        // Using the one before the entry
        String before = mLastBeforeText;

        // Creating current text
        String current = s.toString();

        // Getting formatted number
        String formatted = formatUsNumber(s);


        //Setting the location of the curser
        if (current.length() > before.length()) {
            // Keeps the cursor at the same distance from the end as before the edit: typing at the
            // end of "(532) 12" gives before length 8, start 8, formatted "(532) 123" and cursor
            // 9. The cursor is moved only while the text is within the full lengths of 14, or 16
            // with a leading 0.
            int setCurserTo = formatted.length() - (before.length() - curentCurserLocation);
            if ((current.length() <= 14 && !current.startsWith("0")) || (current.length() <= 16 && current.startsWith("0"))) {
                mWeakEditText.get().setSelection(setCurserTo < 0 ? 0 :setCurserTo);
            }
        } else {
            // On deletion the same distance-from-end rule applies, and the cursor steps back one
            // more place when it would land just after a separator such as ")" or "-".
            int setCurserTo = formatted.length() - (current.length() - curentCurserLocation);
            int shift = 0;
            if (setCurserTo > 0 && !Character.isDigit(formatted.charAt(setCurserTo - 1))) {
                shift--;
            }
            mWeakEditText.get().setSelection(setCurserTo + shift < 0 ? 0 : setCurserTo + shift);
        }

        // Setting is as finished.
        mFormatting = false;

        int length = s.length();
        String number = s.toString();

        if (length == 14 && !number.startsWith("0")) {
        } else if (length == 16) {
            if (number.startsWith("0")) {
            }
        } else {
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // after == 0 means characters are being removed and none inserted.
        if (after == 0 && s.toString().equals("0 ")) {
            clearFlag = true;
        }

        // Remember the cursor location before the edit
        mLastStartLocation = start;


        // Create a string from the "char sequence"
        mLastBeforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


}
