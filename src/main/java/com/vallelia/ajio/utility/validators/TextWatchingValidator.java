/*
 * Callback contract for validators that react to each change in a text field's contents.
 */
package com.vallelia.ajio.utility.validators;

public interface TextWatchingValidator {

    void onTextChanged(CharSequence text, int start, int before, int count);
}
