/*
 * Checks that a fish type was chosen. It returns the empty-field message for a blank value or the
 * placeholder "Any Fish", and null otherwise.
 */
package com.evvitia.mobile.freshwater.fish.calculator.validator;

import android.content.Context;

import com.evvitia.freshwater.fish.calculator.lite.R;

import org.apache.commons.lang.StringUtils;

public class FishTypeValidator {

    public String validate(String field, Context context) {
        String errorMessage = null;
        // The match ignores case, so "any fish" is also rejected.
        if(StringUtils.isBlank(field) || field.equalsIgnoreCase("Any Fish")) {
            errorMessage = (String) context.getText(R.string.error_empty_field);
        }
        // A valid value yields null, unlike LengthValidator, which returns "".
        return errorMessage;
    }
}
