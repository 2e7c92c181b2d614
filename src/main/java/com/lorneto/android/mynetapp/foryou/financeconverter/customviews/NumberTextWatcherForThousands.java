/*
 * Reformats a number typed into an EditText so that '.' groups thousands and ',' marks decimals.
 * onTextChanged finds the character just typed by comparing against lastEditTextInput, and turns a
 * typed '.' into ',' while the text has no ',' yet. afterTextChanged detaches the watcher, fixes
 * leading separators and zeros, strips every '.' and regroups the digits through
 * getDecimalFormattedString. It then moves the cursor to the end, stores the result as
 * lastEditTextInput, notifies the listener and reattaches itself.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter.customviews;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class NumberTextWatcherForThousands implements TextWatcher {

    private EditText editText;
    /**
     * Text as last formatted by afterTextChanged. onTextChanged compares against it, and it stays
     * null until the first afterTextChanged.
     */
    private String lastEditTextInput;
    private OnTextChangedListener onTextChangedListener;

    public NumberTextWatcherForThousands(EditText editText) {
        this.editText = editText;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only while focused and when the text grew or kept its length, so deletions and
        // programmatic changes to an unfocused field are never converted.
        if (editText.isFocused()) {
            if (lastEditTextInput != null) {
                if (lastEditTextInput.length() <= s.length()) {
                    if (!editText.getText().toString().contains(",")) {
                        // Mask out the characters already present to find the newly typed one
                        char[] lastEdit = lastEditTextInput.toCharArray();
                        char[] currentEdit = s.toString().toCharArray();

                        // Each old character masks one matching character in the new text. For
                        // "12" then "12." the array becomes "**.", so the leftover '.' is the
                        // typed one.
                        for (char character : lastEdit) {
                            for (int i = 0; i < currentEdit.length; i++) {
                                if (character == currentEdit[i]) {
                                    currentEdit[i] = '*';
                                    break;
                                }
                            }
                        }

                        try {
                            char[] changedCharName = (new String(currentEdit)).replaceAll("\\*", "").toCharArray();
                            // If every character was masked, indexing [0] throws and the catch
                            // below swallows it, leaving the text unchanged.
                            char changedChar = changedCharName[0];

                            // A typed '.' becomes the decimal separator ','
                            if (s.length() > 1 && changedChar == '.') {
                                // Scans from the end but stops before index 0, so only the last
                                // '.' after the first position becomes ','. setText then fires
                                // this watcher again.
                                for (int i = s.length() - 1; i > 0; i--) {
                                    char toChange = s.charAt(i);
                                    if (toChange == '.') {
                                        char[] name = s.toString().toCharArray();
                                        name[i] = ',';

                                        editText.setText(new String(name));
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Detaching first keeps the setText calls below from re-entering this watcher
            // recursively.
            editText.removeTextChangedListener(this);
            String input = editText.getText().toString();
            if (!input.equals("")) {
                // Checks the original input: "." or "," becomes "0,", so a decimal part always has
                // a leading zero.
                if (input.startsWith(".") || input.startsWith(",")) {
                    editText.setText("0,");
                }

                // Any other leading '0' clears the field. For example "05" becomes "", which rules
                // out leading zeros.
                if (input.startsWith("0") && !input.startsWith("0,")) {
                    editText.setText("");
                }

                String value = editText.getText().toString();
                // Old grouping dots are removed before regrouping. For example "1.2345" becomes
                // "12345" and then "12.345".
                value = value.replaceAll("\\.", "");

                // The empty check is needed because getDecimalFormattedString reads the last
                // character and fails on "".
                String formattedValue = value.isEmpty() ? "" : getDecimalFormattedString(value);
                editText.setText(formattedValue);
                editText.setSelection(editText.getText().toString().length());
            }

            // Updated even when the field is empty, so the next onTextChanged compares against the
            // current text.
            lastEditTextInput = editText.getText().toString();

            // The listener hears only edits made while the field has focus.
            if (onTextChangedListener != null && editText.isFocused())
                onTextChangedListener.onTextChanged(lastEditTextInput);

            editText.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Reattaches on failure too, so an exception does not leave the field without
            // formatting.
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Groups the integer part in thousands with '.' and keeps the part after ',' as decimals.
     */
    public static String getDecimalFormattedString(String value) {
        // Text splits at ',' only when both sides are non-empty. "1234567,89" gives "1234567" and
        // "89", which become "1.234.567,89".
        StringTokenizer lst = new StringTokenizer(value, ",");
        String str1 = value;
        String str2 = "";
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }

        String formatted = "";
        int startIndex = str1.length() - 1;
        // A trailing ',' stays when there are no decimals yet: "1234," yields one token, so
        // grouping starts before the comma and gives "1.234,".
        if (str1.charAt(str1.length() - 1) == ',') {
            startIndex = str1.length() - 2;
            formatted = ",";
        }
        int count = 0;
        for (int i = startIndex; i >= 0; i--) {
            // Walks right to left and puts '.' before every third digit. For "1234" that means
            // '4','3','2', then ".", then '1', giving "1.234".
            if (count == 3) {
                formatted = "." + formatted;
                count = 0;
            }
            formatted = str1.charAt(i) + formatted;
            count = count + 1;
        }
        if (str2.length() > 0) {
            return formatted + "," + str2;
        }
        return formatted;
    }

    /**
     * Receives the formatted text after each focused edit.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String changedText);
    }
}
