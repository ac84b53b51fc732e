/*
 * Validates registered EditTexts and shows each failure with EditText.setError, the field's
 * built-in error popup. A full check clears old errors, runs the base-class rules on every holder,
 * and passes each failing holder to one lazily created callback that sets its message.
 */
package com.drarorel.uilib.validators;

public class BasicEdittextValidator extends Validator {

    ValidationCallback mValidationCallback = null;

    @Override
    public void clearErrorStateOnly() {
        for (ValidationHolder validationHolder : mValidationHolderList) {
            clearErrorStateOnly(validationHolder);
        }
    }

    @Override
    public void clearErrorStateOnly(ValidationHolder validationHolder) {
        validationHolder.getEditText().setError(null);
    }

    @Override
    public ValidationCallback getValidationCallback() {
        // The callback is built once and cached, so trigger() and trigger(item) share the same
        // instance.
        if (mValidationCallback == null) {
            mValidationCallback = new ValidationCallback() {
                @Override
                public void execute(ValidationHolder validationHolder) {
                    validationHolder.getEditText().setError(validationHolder.getErrMsg());
                }
            };
            return mValidationCallback;
        } else {
            return mValidationCallback;
        }
    }

    @Override
    public void halt() {
        for (ValidationHolder validationHolder : mValidationHolderList) {
            validationHolder.getEditText().setError(null);
        }

        // setText runs any registered text watchers, but MyTextWatcher returns early on empty
        // text, so clearing never causes trimming.
        for (ValidationHolder validationHolder : mValidationHolderList) {
            validationHolder.getEditText().setText("");
        }
    }

    @Override
    public boolean trigger() {
        // Clearing first leaves only the failures from this run shown.
        clearErrorStateOnly();
        return checkFields(getValidationCallback());
    }

    @Override
    public boolean trigger(int index) {
        return trigger(mValidationHolderList.get(index));
    }

    @Override
    public boolean trigger(ValidationHolder item) {
        // Nothing is cleared here, so a field that now passes keeps any earlier error until
        // clearErrorStateOnly or halt runs.
        boolean itemValid = checkValidationHolderItem(item);
        if (!itemValid) {
            getValidationCallback().execute(item);
        }
        return itemValid;
    }
}
