/*
 * Validates registered EditTexts and reports failures through a separate TextView stored as each
 * EditText's tag, showing it on failure and hiding it on clear. Every EditText it handles must
 * carry a TextView tag, or the casts throw.
 */
package com.drarorel.uilib.validators;

import android.view.View;
import android.widget.TextView;

public class UniqueValidator extends Validator {

    ValidationCallback mValidationCallback;

    @Override
    public void clearErrorStateOnly() {
        for (ValidationHolder validationHolder : mValidationHolderList) {
            clearErrorStateOnly(validationHolder);
        }
    }

    /**
     * Uses GONE, so the hidden TextView also gives up its layout space. A null tag throws
     * NullPointerException.
     */
    @Override
    public void clearErrorStateOnly(ValidationHolder validationHolder) {
        ((TextView) validationHolder.getEditText().getTag()).setVisibility(View.GONE);
    }

    @Override
    public ValidationCallback getValidationCallback() {
        if (mValidationCallback == null) {
            mValidationCallback = new ValidationCallback() {
                @Override
                public void execute(ValidationHolder validationHolder) {
                    // The message text is not set here: the tag TextView shows whatever it already
                    // holds, and focus moves to it.
                    TextView textView = (TextView) validationHolder.getEditText().getTag();
                    textView.setVisibility(View.VISIBLE);
                    textView.requestFocus();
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
            ((TextView) validationHolder.getEditText().getTag()).setVisibility(View.GONE);
        }

        for (ValidationHolder validationHolder : mValidationHolderList) {
            validationHolder.getEditText().setText("");
        }
    }

    @Override
    public boolean trigger() {
        clearErrorStateOnly();
        return checkFields(getValidationCallback());
    }

    @Override
    public boolean trigger(int index) {
        return trigger(mValidationHolderList.get(index));
    }

    @Override
    public boolean trigger(ValidationHolder item) {
        // Nothing is cleared first, so a visible tag stays when the item now passes, unless
        // MyTextWatcher hid it during typing.
        boolean itemValid = checkValidationHolderItem(item);
        if (!itemValid) {
            getValidationCallback().execute(item);
        }
        return itemValid;
    }
}
