/*
 * Declares the check a text input field must pass: validate returns an error message for that
 * field.
 */
package com.evvitia.mobile.freshwater.fish.calculator.validator;

import android.content.Context;
import android.widget.TextView;

public interface IFieldValidator {
	public <V extends TextView> String validate(V field, Context context);
}
