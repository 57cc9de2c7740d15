/*
 * Replacement for the country code picker (only AndroidX builds are served, which do not sit
 * beside the Support Library): a spinner of country calling codes, India first.
 */
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {

    private static final String[] CODES = {"91", "1", "44", "61", "971", "977"};

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, CODES));
    }

    public String getSelectedCountryCode() {
        return String.valueOf(getSelectedItem());
    }
}
