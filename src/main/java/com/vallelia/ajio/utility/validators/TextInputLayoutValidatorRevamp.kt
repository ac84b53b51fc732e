/*
 * Validates a set of ValidationHolder entries whose errors appear on TextInputLayout fields, and
 * clears old errors before each check. trigger() clears every holder's error, then passes all
 * holders, together with the shared callback, to validateAll. Single-holder triggers clear and
 * validate only that holder, and call the callback's execute only when it fails. halt and
 * clearErrorStateOnly both set non-null errors to null.
 */
package com.vallelia.ajio.utility.validators

import unnamed.ModeSwitchedAdapter

class TextInputLayoutValidatorRevamp : Validator() {

    @JvmField
    var validationCallback: ModeSwitchedAdapter? = null

    override fun trigger(): Boolean {
        clearErrorStateOnly()
        return validateAll(getValidationCallback())
    }

    override fun trigger(position: Int): Boolean {
        // The position indexes validationHolders, then follows the single-holder path.
        return trigger(validationHolders[position])
    }

    override fun trigger(validationHolder: ValidationHolder): Boolean {
        clearErrorStateOnly(validationHolder)
        if (!validateHolder(validationHolder)) {
            getValidationCallback().execute(validationHolder)
        }
        // Returns true whether or not the holder passed; a failure shows only through the
        // callback.
        return true
    }

    override fun halt() {
        for (validationHolder in validationHolders) {
            if (validationHolder.textInputLayout?.error != null) {
                validationHolder.textInputLayout?.error = null
            }
        }
    }

    override fun clearErrorStateOnly() {
        for (validationHolder in validationHolders) {
            clearErrorStateOnly(validationHolder)
        }
    }

    override fun clearErrorStateOnly(validationHolder: ValidationHolder) {
        if (validationHolder.textInputLayout?.error != null) {
            validationHolder.textInputLayout?.error = null
        }
    }

    // Lazily creates the callback once and reuses it afterwards
    override fun getValidationCallback(): ValidationCallback {
        return validationCallback ?: ModeSwitchedAdapter(19).also { validationCallback = it }
    }

}
