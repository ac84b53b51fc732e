/*
 * Errors appear in a TextView held by each holder rather than on the EditText. trigger() first
 * blanks and hides every holder's TextView, then validates all holders through one lazily built
 * ValidationDispatchCallback. trigger(holder) does the same for a single holder. halt() empties
 * both input and error text. Holders with a null EditText or TextView are skipped for that part.
 */
package com.vallelia.ajio.utility.validators;

import unnamed.ValidationDispatchCallback;

/**
 * Validator that shows its error messages in a separate TextView
 */

public class EditTextValidator extends Validator {

    public ValidationDispatchCallback validationCallback = null;

    @Override
    public void clearErrorStateOnly() {
        for (final ValidationHolder holder : validationHolders)
            clearErrorStateOnly(holder);
    }

    @Override
    public ValidationCallback getValidationCallback() {
        return (validationCallback == null) ? (validationCallback = new ValidationDispatchCallback(this, 16)) : validationCallback;
    }

    @Override
    public void halt() {
        for (final ValidationHolder holder : validationHolders) {
            if (holder.getEditText() != null) {
                holder.getEditText().setText("");
            }
            if (holder.getTextView() != null) {
                holder.getTextView().setText(null);
                // hideTextViewErrorFields makes the view INVISIBLE, so the error line keeps its
                // space in the layout.
                ValidationHolder.hideTextViewErrorFields(holder.getTextView());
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
        // ArrayList.get throws IndexOutOfBoundsException for an index outside the registered
        // holders.
        return trigger(validationHolders.get(index));
    }

    @Override
    public boolean trigger(ValidationHolder validationHolder) {
        clearErrorStateOnly(validationHolder);
        if (!validateHolder(validationHolder))
            getValidationCallback().execute(validationHolder);
        return true;
    }

    @Override
    public void clearErrorStateOnly(ValidationHolder holder) {
        if (holder.getTextView() != null) {
            holder.getTextView().setText("");
            ValidationHolder.hideTextViewErrorFields(holder.getTextView());
        }
    }

}
