package com.vallelia.ajio.utility.validators;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.login.GAFormData;

import java.util.ArrayList;

/**
 * Class to hold any type of validator and do the matching validation
 */

public class FormValidator {

    /**
     * Set once in the constructor. Every addValidation, clear and validate call goes to this one
     * instance.
     */
    public Validator validator = null;


    /**
     * Each ValdiationTypes constant maps to exactly one Validator subclass. A null type throws
     * NullPointerException from the switch.
     */
    public FormValidator(ValdiationTypes valdiationTypes) {

        switch (valdiationTypes) {
            case TEXTINPUTLAYOUTVALIDATOR:
                validator = new TextInputLayoutValidator();
                break;
            case BASICVALIDATOR:
                validator = new BasicEdittextValidator();
                break;
            case UNIQUEVALIDATOR:
                validator = new UniqueValidator();
                break;
            case TEXTVIEWVALIDATOR:
                validator = new EditTextValidator();
                break;
            case TEXTINPUTLAYOUTVALIDATORREVAMP:
                validator = new TextInputLayoutValidatorRevamp();
                break;
        }
    }

    /**
     * Add validation
     *
     * @param editText   to add in validator
     * @param stringResId error message
     */
    public void addValidation(EditText editText, String stringResId) {
        validator.set(editText, stringResId);
    }


    /**
     * Add validation
     *
     * @param validationRule  to check the validity at triggered validation
     * @param editText        to add in validator
     * @param stringResId     error message
     */
    public void addValidation(ValidationRule validationRule, EditText editText, String stringResId) {
        validator.set(editText, stringResId);
    }

    /**
     * Clear error messages only
     */
    public void clearErrorMessagesOnly() {
        validator.clearErrorStateOnly();
    }


    /**
     * better overload of the same method
     *
     * @param editText      to add in validator
     * @param textInputLayout
     * @param strError      error message
     */
    public void addValidation(EditText editText, TextInputLayout textInputLayout, String strError) {
        // Which views get reset depends on the validator type. EditTextValidator, for example,
        // only clears a TextView, so a TextInputLayout passed here is not cleared by
        // clearErrorMessagesOnly.
        validator.set(editText, textInputLayout, strError);
    }

    /**
     * Add validation for TextInputLayout
     * @param editText      to add in validator
     * @param textInputLayout
     * @param strError      error message
     * @param gaFormData    Data to send GA
     */
    public void addValidation(EditText editText, TextInputLayout textInputLayout, String strError, GAFormData gaFormData) {
        validator.set(editText, textInputLayout, strError, gaFormData);
    }

    /**
     * better overload of the same method
     *
     * @param validationRule to check the validity at triggered validation
     * @param editText       to add in validator
     * @param strError       error message
     */
    public void addValidation(ValidationRule validationRule, EditText editText, TextInputLayout textInputLayout,
                              String strError) {
        validator.set(editText, textInputLayout, strError);
    }

    /**
     * @param editText       to add in validator
     * @param regex          pattern to check for input
     * @param strError       error message
     * @param mandatoryField return true if the field is mandatory
     */
    public void addValidation(EditText editText, TextInputLayout textInputLayout, String regex, String strError,
                              boolean mandatoryField, int length) {
        validator.set(editText, textInputLayout, regex, strError, mandatoryField, length);
    }


    /**
     * better overload of the same method
     *
     * @param validationRule to check the validity at triggered validation
     * @param editText       to add in validator
     * @param regex          pattern to check for input
     * @param strError       error message
     * @param mandatoryField return true if the field is mandatory
     */
    public void addValidation(ValidationRule validationRule, EditText editText,
                              TextInputLayout textInputLayout, String regex, String strError, boolean mandatoryField, int length) {
        // This is the only overload here that passes validationRule on to the validator.
        validator.set(validationRule, editText, textInputLayout, regex, strError, mandatoryField, length);
    }


    /**
     * @param editText       to add in validator
     * @param regex          pattern to check for input
     * @param strError       error message
     * @param mandatoryField
     */
    public void addValidation(EditText editText,
                              String regex, String strError,
                              boolean mandatoryField, int length) {
        validator.set(editText, regex, strError, mandatoryField, length);
    }

    /**
     * @param editText       to add in validator
     * @param regex          pattern to check for input
     * @param strError       error message
     * @param mandatoryField
     * @param isMandatory    passed on to the validator as the last flag
     */
    public void addValidation(EditText editText, TextInputLayout textInputLayout, String regex, String strError,
                              boolean mandatoryField, int length, boolean isMandatory) {
        validator.set(editText, textInputLayout, regex, strError, mandatoryField, length, isMandatory);
    }

    /**
     * better overload of the same method
     *
     * @param rule           to check the validity at triggered validation
     * @param editText       to add in validator
     * @param regex          pattern to check for input
     * @param strError       error message
     * @param mandatoryField
     */
    public void addValidation(ValidationRule rule, EditText editText,
                              String regex, String strError,
                              boolean mandatoryField, int length) {
        validator.set(editText, regex, strError, mandatoryField, length);
    }


    /**
     * @param editText        to add in validator
     * @param textView
     * @param stringResEmpmsg error message
     */
    public void addValidation(EditText editText, TextView textView, String stringResEmpmsg) {

        validator.set(editText, textView, stringResEmpmsg);
    }


    /**
     * Empty all the fields
     */
    public void clear() {
        // For every validator type, halt empties the text of each field as well as hiding or
        // clearing its error.
        validator.halt();
    }


    /**
     * Returns true if valid
     */
    public boolean validate() {
        // All errors are cleared first, then every holder is validated. The result comes from
        // validateAll.
        return validator.trigger();
    }


    /**
     * Trigger the validation of the holder at the given index
     */
    public void validate(int index) {
        // The boolean from trigger(int) is dropped. An index outside the list throws
        // IndexOutOfBoundsException.
        validator.trigger(index);
    }

    /**
     * List of {@code ValidationHolder}
     */
    public ArrayList<ValidationHolder> getValidationHolderList() {
        // This is the validator's own list, not a copy, so changes made by the caller affect later
        // validation.
        return validator.validationHolders;
    }

    /**
     * Clear the error messages of the given validation holder
     */
    public void clearErrorMessagesOnly(ValidationHolder validationHolder) {
        // What gets cleared depends on the validator type chosen in the constructor.
        validator.clearErrorStateOnly(validationHolder);
    }

    /**
     * @param editText      who's layout's error message to be modified
     * @param error message to be set
     */
    public void modifyErrorMsg(EditText editText, String error) {
        validator.modifyErrorMsg(editText, error);
    }

}
