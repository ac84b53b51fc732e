/*
 * Validates registered fields and reports each failure on its TextInputLayout when one is set,
 * otherwise on the EditText. Every step null-checks both views, so holders with and without a
 * layout can be mixed. The layout's error child is shown or hidden together with setError, so the
 * space it takes follows the error state.
 */
package com.drarorel.uilib.validators;

public class TextInputLayoutValidator extends Validator {

    ValidationCallback mValidationCallback = null;

    @Override
    public void clearErrorStateOnly() {
        for (ValidationHolder validationHolder : mValidationHolderList) {
            clearErrorStateOnly(validationHolder);
        }
    }

    @Override
    public void clearErrorStateOnly(ValidationHolder validationHolder) {
        // Both views are cleared when present, since a failure may have been reported on either.
        if (validationHolder.getEditText() != null) {
            validationHolder.getEditText().setError(null);
        }
        if (validationHolder.getTextInputLayout() != null) {
            validationHolder.getTextInputLayout().setError(null);
            ValidationHolder.hideTextInputLayoutErrorFields(validationHolder.getTextInputLayout());
        }
    }

    @Override
    public ValidationCallback getValidationCallback() {
        if (mValidationCallback == null) {
            mValidationCallback = new ValidationCallback() {
                @Override
                public void execute(ValidationHolder validationHolder) {
                    // The layout takes priority; the EditText popup is used only when no layout is
                    // attached, and then the field also takes focus.
                    if (validationHolder.getTextInputLayout() != null) {
                        validationHolder.getTextInputLayout().setError(validationHolder.getErrMsg());
                        ValidationHolder.showTextInputLayoutErrorFields(validationHolder.getTextInputLayout());
                    } else if (validationHolder.getEditText() != null) {
                        validationHolder.getEditText().setError(validationHolder.getErrMsg());
                        validationHolder.getEditText().requestFocus();
                    }
                }
            };
            return mValidationCallback;
        } else {
            return mValidationCallback;
        }
    }

    @Override
    public void halt() {
        // One pass per holder clears the EditText error and text, then the layout error and its
        // error child.
        for (ValidationHolder validationHolder : mValidationHolderList) {
            if (validationHolder.getEditText() != null) {
                validationHolder.getEditText().setError(null);
                validationHolder.getEditText().setText("");
            }

            if (validationHolder.getTextInputLayout() != null) {
                validationHolder.getTextInputLayout().setError(null);
                ValidationHolder.hideTextInputLayoutErrorFields(validationHolder.getTextInputLayout());
            }
        }
    }

    @Override
    public boolean trigger() {
        // Clearing every holder first leaves only the failures from this run shown.
        clearErrorStateOnly();
        return checkFields(getValidationCallback());
    }

    @Override
    public boolean trigger(int index) {
        return trigger(mValidationHolderList.get(index));
    }

    @Override
    public boolean trigger(ValidationHolder item) {
        // Clears this item first so a field that now passes loses its old error. The focus
        // listener also clears before calling this, so on focus loss the item is cleared twice.
        clearErrorStateOnly(item);
        boolean itemValid = checkValidationHolderItem(item);
        if (!itemValid) {
            getValidationCallback().execute(item);
        }
        return itemValid;
    }
}
