/*
 * Accepts an EditText only when its whole text parses as a double within the inclusive integer
 * bounds given at construction; unparseable or empty text fails.
 */
package com.andreabaccega.formedittextvalidator;

import android.widget.EditText;

public class FloatNumericRangeValidator extends Validator {

	private int min, max;

	public FloatNumericRangeValidator(String error, int min, int max) {
		super(error);
		this.min = min;
		this.max = max;
	}

	@Override
	public boolean isValid(EditText et) {
		try {
			double x = Double.parseDouble(et.getText().toString());
			return x >= min && x <= max;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
