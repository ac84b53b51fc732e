/*
 * Callback for reacting to text edits, with TextWatcher.onTextChanged's arguments.
 */
package com.drarorel.uilib.validators;

public interface TextWatchingValidator {
    void onTextChanged(CharSequence s, int start, int before, int count);

}
