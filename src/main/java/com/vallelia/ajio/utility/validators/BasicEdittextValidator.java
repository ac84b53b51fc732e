/*
 * Validator that reports errors through each EditText's own setError. trigger() clears every
 * holder's error, then validates all holders with a lazily created ValidationDispatchCallback.
 * halt() removes errors and empties the text.
 */
package com.vallelia.ajio.utility.validators;

import unnamed.ValidationDispatchCallback;

public class BasicEdittextValidator extends Validator {

    public ValidationDispatchCallback validationCallback;


    @Override
    public void clearErrorStateOnly() {
        for (final ValidationHolder holder : validationHolders)
            clearErrorStateOnly(holder);
    }

    @Override
    public com.vallelia.ajio.utility.validators.ValidationCallback getValidationCallback() {
        // Created on the first call and reused afterwards, so every trigger shares one callback
        // instance.
        return (validationCallback == null) ? (validationCallback = new ValidationDispatchCallback(this,15)):validationCallback;
    }

    @Override
    public void halt() {
        for (final ValidationHolder holder : validationHolders) {
            holder.getEditText().setError(null);
        }
        for (final ValidationHolder holder : validationHolders) {
            holder.getEditText().setText("");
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
        // Unlike trigger(), this does not clear the holder's old error first. It returns true
        // whether or not validation passes, so a failure shows only through execute.
        if (!validateHolder(validationHolder))
            getValidationCallback().execute(validationHolder);
        return true;
    }

    @Override
    public void clearErrorStateOnly(ValidationHolder holder) {
        holder.getEditText().setError(null);
    }

}
