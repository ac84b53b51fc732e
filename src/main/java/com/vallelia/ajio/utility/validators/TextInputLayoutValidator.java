/*
 * Errors are shown through a TextInputLayout and are also cleared from the EditText itself. Each
 * trigger clears old error state before validating, either for all holders via validateAll or for
 * one holder. For a single holder, a failed check hands it to the shared, lazily built callback.
 * halt() also empties the input. Holders lacking an EditText or a layout are skipped for that
 * part.
 */
package com.vallelia.ajio.utility.validators;

import unnamed.ValidationDispatchCallback;

/**
 * Class to do textinputlayout error validation
 */

public class TextInputLayoutValidator extends Validator {

    public ValidationDispatchCallback validationCallback = null;

    @Override
    public void clearErrorStateOnly() {
        for (final ValidationHolder holder : validationHolders)
            clearErrorStateOnly(holder);
    }

    @Override
    public ValidationCallback getValidationCallback() {
        return (validationCallback == null) ? (validationCallback = new ValidationDispatchCallback(this,17)) : validationCallback;
    }

    @Override
    public void halt() {
        for (final ValidationHolder holder : validationHolders) {
            if (holder.getEditText() != null) {
                holder.getEditText().setError(null);
                holder.getEditText().setText("");
            }
            if (holder.getTextInputLayout() != null) {
                holder.getTextInputLayout().setError(null);
                // Besides setError(null), the layout's child at index 1, if present, is set to
                // GONE and the layout is redrawn.
                ValidationHolder.hideTextInputLayoutErrorFields(holder.getTextInputLayout());

            }
        }
    }

    @Override
    public boolean trigger() {
        clearErrorStateOnly();
        return validateAll(getValidationCallback());
    }

    @Override
    public boolean trigger(int index) {
        return trigger(validationHolders.get(index));
    }

    @Override
    public boolean trigger(ValidationHolder validationHolder) {
        clearErrorStateOnly(validationHolder);
        // A passing holder leaves the field in its cleared state. The method returns true in both
        // cases.
        if (!validateHolder(validationHolder))
            getValidationCallback().execute(validationHolder);
        return true;
    }

    @Override
    public void clearErrorStateOnly(ValidationHolder holder) {
        if (holder.getEditText() != null) {
            holder.getEditText().setError(null);
        }
        if (holder.getTextInputLayout() != null) {
            holder.getTextInputLayout().setError(null);
            ValidationHolder.hideTextInputLayoutErrorFields(holder.getTextInputLayout());
        }
    }

}
