package com.drarorel.uilib.validators;

/**
 * Selects which Validator implementation FormValidator creates, one class per entry.
 */
public enum ValdiationTypes {
    /**
     * Shows the errors on the EditText itself.
     */
    BASICVALIDATOR,
    /**
     * Uses the Google's TextInputLayout library to highlight the errors.
     */
    TEXTINPUTLAYOUTVALIDATOR,
    /**
     * Shows the Error message in the TextView set as the EditText's tag.
     */
    UNIQUEVALIDATOR
}
