/*
 * Ties a field's validation to focus changes according to the holder's rule. Losing focus re-runs
 * validation under ONFOCUSLOST_DOVALIDATE or ALL. Gaining focus only clears the error state under
 * ONFOCUSGAINED_CLEARVALIDATION or ALL. Under ALL both branches apply, so an error is shown only
 * between a blur and the next focus. Other rules make this listener do nothing.
 */
package com.vallelia.ajio.utility.validators;

import android.view.View;

public class ValidationOnFocusChangedListener implements View.OnFocusChangeListener {

    public Validator validator;
    public ValidationHolder validationHolder;

    public ValidationOnFocusChangedListener(Validator validator, ValidationHolder validationHolder) {
        super();
        this.validator = validator;
        this.validationHolder = validationHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if ((validationHolder.getValidationRule() == ValidationRule.ONFOCUSLOST_DOVALIDATE || validationHolder
                .getValidationRule() == ValidationRule.ALL) && !hasFocus) {
            // The old error state is cleared before trigger, so the field reflects only the new
            // check.
            validator.clearErrorStateOnly(validationHolder);
            validator.trigger(validationHolder);
        }
        if (validationHolder.getValidationRule() == ValidationRule.ONFOCUSGAINED_CLEARVALIDATION
                || validationHolder.getValidationRule() == ValidationRule.ALL) {
            if (hasFocus) {
                this.validator.clearErrorStateOnly(validationHolder);
            }
        }
    }

}
