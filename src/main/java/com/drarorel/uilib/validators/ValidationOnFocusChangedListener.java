/*
 * Focus listener for one holder that validates the field when it loses focus and clears its error
 * when it gains focus, each only if the holder's rule asks for it.
 */
package com.drarorel.uilib.validators;

import android.view.View;

public class ValidationOnFocusChangedListener implements View.OnFocusChangeListener {
    Validator validator = null;
    ValidationHolder validationHolder = null;

    public ValidationOnFocusChangedListener(Validator validator, ValidationHolder validationHolder) {
        this.validator = validator;
        this.validationHolder = validationHolder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The rule is read on every event, so setValidationRule changes behaviour without
        // reinstalling the listener. ALL enables both branches.
        if ((validationHolder.getValidationRule() == ValidationRule.ONFOCUSLOST_DOVALIDATE ||
                validationHolder.getValidationRule() == ValidationRule.ALL) && !hasFocus) {
            validator.clearErrorStateOnly(validationHolder);
            validator.trigger(validationHolder);
        }
        if ((validationHolder.getValidationRule() == ValidationRule.ONFOCUSGAINED_CLEARVALIDATION
                || validationHolder.getValidationRule() == ValidationRule.ALL) && hasFocus) {
            validator.clearErrorStateOnly(validationHolder);
        }
    }
}
