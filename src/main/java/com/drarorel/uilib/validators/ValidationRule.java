package com.drarorel.uilib.validators;

/**
 * {@link ValidationRule#ONFOCUSGAINED_CLEARVALIDATION} Clear the errors when the focus has been gained.
 * {@link ValidationRule#ONTEXTWATCH} Clear the validation while the input is being changed.
 * {@link ValidationRule#ONFOCUSLOST_DOVALIDATE} Validate when the focus has been lost.
 * {@link ValidationRule#NONE} No automatic validation.
 * {@link ValidationRule#ALL} All the supported validation rules.
 */
public enum ValidationRule {
    /**
     * Clears the validation while the Input is being added.
     *
     */
    ONTEXTWATCH,
    /**
     * Clears the errors when the focus has been gained.
     */
    ONFOCUSGAINED_CLEARVALIDATION,
    /**
     * Checks the  validation when the focus has been lost.
     */
    ONFOCUSLOST_DOVALIDATE,
    /**
     * No automatic validation; fields are only checked when validation is triggered.
     *
     */
    NONE,
    /**
     * Applied all the Validation Rules. Mentioned above.
     *
     */
    ALL,

}
