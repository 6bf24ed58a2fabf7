/*
 * Validates a length typed into a text field. It returns an error text for blank or non-decimal
 * input, and "" when the value is accepted.
 */
package com.evvitia.mobile.freshwater.fish.calculator.validator;

import android.content.Context;
import android.widget.TextView;

import com.evvitia.freshwater.fish.calculator.lite.R;

public class LengthValidator extends BaseValidator implements IFieldValidator {


    @Override
    public <V extends TextView> String validate(V field, Context context) {
        String value = field.getText().toString();
        String errorMessage;
        // Blank is tested first because isValidDecimal also accepts the empty string. "12.5"
        // returns "", "1.2.3" returns the format error.
        if(isEmpty(value)) {
            errorMessage = (String) context.getText(R.string.error_empty_field);
        }else if(!isValidDecimal(value)) {
            errorMessage = (String) context.getText(R.string.error_invalid_float_format);
        }else {
            errorMessage = "";
        }
        return errorMessage;
    }
}
