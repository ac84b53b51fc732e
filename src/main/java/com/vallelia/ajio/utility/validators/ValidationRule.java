package com.vallelia.ajio.utility.validators;

/**
 * Validation rules specified for triggering the validation
 */
public enum ValidationRule {
    /**
     * Stored per holder. ValidationHolder defaults to NONE until a constructor or
     * setValidationRule replaces it.
     */
    ONTEXTWATCH,
	ONFOCUSGAINED_CLEARVALIDATION,
	ONFOCUSLOST_DOVALIDATE,
    NONE,
    REGEX,
    ALL
}
