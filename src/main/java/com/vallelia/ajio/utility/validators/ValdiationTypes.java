/*
 * Selects which Validator subclass FormValidator builds in its constructor.
 */
package com.vallelia.ajio.utility.validators;

/**
 * Available validation types
 */

public enum ValdiationTypes {
    BASICVALIDATOR,
    TEXTINPUTLAYOUTVALIDATOR,
    TEXTVIEWVALIDATOR,
    UNIQUEVALIDATOR,
    TEXTINPUTLAYOUTVALIDATORREVAMP
}
