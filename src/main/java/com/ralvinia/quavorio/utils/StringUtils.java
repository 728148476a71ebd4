package com.ralvinia.quavorio.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" and white space only. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }

    /** Length counting a CJK (or other non-Latin-1) character as one and two Latin ones as one. */
    public static int calculateStringLength(String s) {
        if (s == null) {
            return 0;
        }
        double length = 0;
        for (char c : s.toCharArray()) {
            length += c > 0xff ? 1 : 0.5;
        }
        return (int) Math.ceil(length);
    }

    /**
     * Groups the digits typed into the field with spaces: at most maxDigits digits, a space at
     * each of the two text positions (e.g. 11, 3, 8, 14 gives "138 1234 5678"), and at most
     * maxLength characters.
     */
    public static void bankCardNumAddSpace(final EditText editText, Context context, final int maxDigits,
                                           final int firstSpace, final int secondSpace, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            private boolean editing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                if (digits.length() > maxDigits) {
                    digits = digits.substring(0, maxDigits);
                }
                StringBuilder out = new StringBuilder();
                for (char c : digits.toCharArray()) {
                    if (out.length() == firstSpace || out.length() == secondSpace) {
                        out.append(' ');
                    }
                    out.append(c);
                }
                if (!out.toString().equals(s.toString())) {
                    editing = true;
                    s.replace(0, s.length(), out);
                    editing = false;
                }
            }
        });
    }
}
