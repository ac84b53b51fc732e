/*
 * Receives each holder that failed a check so that an implementation can display its error.
 */
package com.drarorel.uilib.validators;

public interface ValidationCallback {
    void execute(ValidationHolder validationHolder);
}
