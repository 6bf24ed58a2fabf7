package com.evvitia.mobile.freshwater.fish.calculator.validator;

import android.content.Context;

import org.apache.commons.lang.StringUtils;

public class BaseValidator {
	
	Context context;
	/**
	 * True for null, empty or whitespace-only input.
	 */
	public boolean isEmpty(String data) {
        return StringUtils.isBlank(data);
    }
	
	/**
	 * Matches the whole string: "12.5" and ".5" pass, "1.2.3", "-1" and a lone "." fail. Empty
	 * input also matches, so test isEmpty first. data must not be null.
	 */
	public boolean isValidDecimal(String data) {
        return data.matches("^(?!\\.$)[0-9]*[\\.]?[0-9]*");
    }

}
