/*
 * Each holder's error TextView is found through its EditText's tag and is shown or hidden by
 * visibility alone. trigger() hides all those views and then validates every holder through a
 * lazily built callback. trigger(holder) validates without hiding first. halt() hides the views
 * before emptying every input.
 */
package com.vallelia.ajio.utility.validators;

import android.view.View;
import android.widget.TextView;

import unnamed.ValidationDispatchCallback;

/**
 * Unique validator class to do intricate validation
 */

public class UniqueValidator extends Validator {

    public ValidationDispatchCallback validationCallback;


    @Override
    public void clearErrorStateOnly() {
        for (final ValidationHolder holder : validationHolders)
            clearErrorStateOnly(holder);
    }

    @Override
    public ValidationCallback getValidationCallback() {
        return (validationCallback == null) ? (validationCallback = new ValidationDispatchCallback(this,18)):validationCallback;
    }

    @Override
    public void halt() {
        // Every holder's EditText must carry a TextView as its tag, otherwise the cast or the call
        // fails.
        for (final ValidationHolder holder : validationHolders) {
            ((TextView) holder.getEditText().getTag()).setVisibility(View.GONE);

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

        // Returns true whether the holder passes or not. Failures are reported only through
        // execute.
        if (!validateHolder(validationHolder))
            getValidationCallback().execute(validationHolder);
        return true;
    }

    @Override
    public void clearErrorStateOnly(ValidationHolder holder) {
        // the error TextView is kept as the EditText's tag
        ((TextView) holder.getEditText().getTag()).setVisibility(View.GONE);
    }
}
