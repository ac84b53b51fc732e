/*
 * Front object for form validation that picks one Validator subclass from the enum in its
 * constructor and forwards registration, clearing and validation calls to it. Registration adds
 * holders to that validator's list. validate() checks the list in registration order, and clear()
 * wipes both errors and entered text.
 */
package com.drarorel.uilib.validators;

import com.google.android.material.textfield.TextInputLayout;
import android.widget.EditText;

import com.drarorel.uilib.widgets.AjioEditText;

import java.util.ArrayList;

public class FormValidator {

    /**
     * Set once in the constructor; the other methods call through it.
     */
    private Validator mValidator = null;

    public FormValidator(ValdiationTypes vdationTypes) {
        // All three enum values are handled, and a null type makes the switch throw
        // NullPointerException.
        switch (vdationTypes) {
            case BASICVALIDATOR:
                mValidator = new BasicEdittextValidator();
                break;

            case UNIQUEVALIDATOR:
                mValidator = new UniqueValidator();
                break;
            case TEXTINPUTLAYOUTVALIDATOR:
                mValidator = new TextInputLayoutValidator();
                break;

        }
    }


    /**
     * Registers the field without a pattern under rule NONE, so no focus or text listener is
     * attached and the field is checked only by validate().
     */
    public void addValidation(EditText editText, String errMsg) {
        mValidator.set(editText, errMsg);
    }

    public void addValidation(EditText editText, TextInputLayout textInputLayout, String errMsg) {
        mValidator.set(editText, textInputLayout, errMsg);
    }

    public void addValidation(ValidationRule validationRule, EditText editText, TextInputLayout textInputLayout, String errMsg) {
        mValidator.set(editText, textInputLayout, errMsg);
    }

    public void addValidation(ValidationRule validationRule, EditText editText, String errMsg) {
        mValidator.set(editText, errMsg);
    }

    /**
     * The pattern must be a non-null, valid regex, since ValidationHolder compiles it. length
     * becomes the stored length used by the number and phone check. A true isCheckInlineValidator
     * makes typed text that breaks the pattern get trimmed.
     */
    public void addValidation(EditText editText, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        mValidator.set(editText, pattern, errMsg, isCheckInlineValidator, length);
    }

    public void addValidation(ValidationRule validationRule, EditText editText, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        mValidator.set(editText, pattern, errMsg, isCheckInlineValidator, length);
    }

    public void addValidation(AjioEditText editText, int validationType, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
    }

    public void addValidation(EditText editText, TextInputLayout textInputLayout, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        mValidator.set(editText, textInputLayout, pattern, errMsg, isCheckInlineValidator, length);
    }

    public void addValidation(ValidationRule validationRule, EditText editText, TextInputLayout textInputLayout, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        mValidator.set(editText, textInputLayout, pattern, errMsg, isCheckInlineValidator, length);
    }

    public void clear() {
        mValidator.halt();
    }

    public void clearErrorMessagesOnly() {
        mValidator.clearErrorStateOnly();
    }

    public void clearErrorMessagesOnly(ValidationHolder item) {
        mValidator.clearErrorStateOnly(item);
    }

    public ArrayList<ValidationHolder> getValidationHolderList() {
        // Returns the validator's own list, not a copy, so changes to it change what validate()
        // checks.
        return mValidator.mValidationHolderList;
    }

    /**
     * Matches the EditText by reference and sets the error popup on it.
     */
    public void modifyErrorMsg(EditText input, String errMsg) {
        mValidator.modifyErrorMsg(input, errMsg);
    }

    public boolean validate() {
        return mValidator.trigger();
    }

    public boolean validate(int index) {
        // The index follows registration order, and an out-of-range index throws from
        // ArrayList.get.
        return mValidator.trigger(index);
    }
}
