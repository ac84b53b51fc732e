/*
 * Bundles one form field with the settings that validators check it against. Pattern constructors
 * compile the regex once. The other constructors leave the pattern null and snapshot the current
 * text length as the stored length. Static helpers toggle the visibility of a TextInputLayout's
 * error child.
 */
package com.drarorel.uilib.validators;

import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Pattern;

public class ValidationHolder {

    private EditText mEditText = null;
    private String mErrMsg = null;
    private TextInputLayout mTextInputLayout = null;
    private Pattern mPattern = null;

    /**
     * Stored length, read by the number and phone check through getmLength. It differs from
     * getLength, which measures the live text.
     */
    private int mLength = 0;
    private ValidationRule validationRule = ValidationRule.NONE;

    public ValidationHolder(ValidationRule validationRule, EditText editText, TextInputLayout textInputLayout, String pattern, String errMsg, int length) {
        this.mEditText = editText;
        this.mTextInputLayout = textInputLayout;
        this.mErrMsg = errMsg;
        // Compiled eagerly, so a null pattern throws NullPointerException and an invalid one
        // throws PatternSyntaxException before the holder is registered.
        this.mPattern = Pattern.compile(pattern);
        this.mLength = length;
        this.validationRule = validationRule;
    }

    public ValidationHolder(ValidationRule validationRule, EditText editText, TextInputLayout textInputLayout, String errMsg) {

        this.mEditText = editText;
        this.mTextInputLayout = textInputLayout;
        this.mErrMsg = errMsg;
        this.mPattern = null;
        // Taken from the text present at construction, or 0 for a null EditText or text. For
        // example, a field holding "12345" gives 5 and keeps 5 even after more typing.
        this.mLength = (((editText == null) || (editText.getText() == null)) ? 0 : editText.getText().length());
        this.validationRule = validationRule;

    }

    public ValidationHolder(ValidationRule validationRule, EditText editText, String pattern, String errMsg, int length) {
        this.mEditText = editText;
        this.mTextInputLayout = null;
        this.mErrMsg = errMsg;
        this.mPattern = Pattern.compile(pattern);
        this.mLength = length;
        this.validationRule = validationRule;
    }

    public ValidationHolder(ValidationRule validationRule, EditText editText, String errMsg) {

        this.mEditText = editText;
        this.mTextInputLayout = null;
        this.mErrMsg = errMsg;
        this.mPattern = null;
        this.mLength = (((editText == null) || (editText.getText() == null)) ? 0 : editText.getText().length());
        this.validationRule = validationRule;

    }

    public static void hideTextInputLayoutErrorFields(TextInputLayout textInputLayout) {
        // Index 1 is taken as the error view. A layout with fewer children returns null, and then
        // only the layout is invalidated.
        View error = textInputLayout.getChildAt(1);
        if (error != null) {
            error.setVisibility(View.GONE);
            error.invalidate();
        }
        textInputLayout.invalidate();
    }

    public static void showTextInputLayoutErrorFields(TextInputLayout textInputLayout) {
        View error = textInputLayout.getChildAt(1);

        if (error != null) {
            error.setVisibility(View.VISIBLE);
            error.invalidate();
        }
        textInputLayout.invalidate();
    }

    public EditText getEditText() {
        return this.mEditText;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public int getLength() {
        // Measures the current text on each call, unlike getmLength, which returns the stored
        // value.
        return ((mEditText == null) || (mEditText.getText() == null)) ? 0 : mEditText.getText().length();
    }

    public Pattern getPattern() {
        return this.mPattern;
    }

    public String getText() {
        // Needs a non-null EditText; unlike getLength, it has no null check.
        return mEditText.getText().toString();
    }

    public TextInputLayout getTextInputLayout() {
        return mTextInputLayout;
    }

    public ValidationRule getValidationRule() {
        return validationRule;
    }

    /**
     * Overwrites the stored length used by the number and phone check.
     */
    public void setLength(int length) {
        this.mLength = length;
    }

    public void setTextInputLayout(TextInputLayout textInputLayout) {
        this.mTextInputLayout = textInputLayout;
    }

    public void setValidationRule(ValidationRule validationRule) {
        this.validationRule = validationRule;
    }

    public int getmLength() {
        return mLength;
    }
}
