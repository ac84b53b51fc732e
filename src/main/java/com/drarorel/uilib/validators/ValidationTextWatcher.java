package com.drarorel.uilib.validators;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Validates a field as it is typed in (rules ONTEXTWATCH and ALL): after each change the field's
 * old error is cleared and the field is checked again.
 */
public class ValidationTextWatcher implements TextWatcher {
    private final Validator validator;
    private final ValidationHolder validationHolder;

    public ValidationTextWatcher(Validator validator, ValidationHolder validationHolder) {
        this.validator = validator;
        this.validationHolder = validationHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validator.clearErrorStateOnly(validationHolder);
        validator.trigger(validationHolder);
    }
}
