package com.vallelia.ajio.utility.validators;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.login.GAFormData;
import com.vallelia.ajio.utility.AppUtils;

import java.util.regex.Pattern;

/**
 * This class holds a set of data to validate later.
 */

public class ValidationHolder {

    /**
     * The non-pattern constructors allow a null EditText and guard it, but getText() does not
     * guard and throws on null.
     */
    public final EditText editText;
    /**
     * Null unless a regex constructor was used. There, a null regex throws NullPointerException
     * and an invalid one throws PatternSyntaxException.
     */
    public final Pattern pattern;
    public final String errMsg;
    public TextInputLayout textInputLayout;

    /**
     * Defaults to true. Only the constructor taking mandatoryField can set it to false.
     */
    public boolean mandatoryField = true;
    public TextView textView;
    /**
     * Every constructor overwrites this default with its argument, which may itself be null.
     */
    public ValidationRule validationRule = ValidationRule.NONE;


    public GAFormData gaFormData;

    /**
     * @param validationRule to check the validity at triggered validation
     * @param editText       to set validation for
     * @param errMsg         error message
     */

    public ValidationHolder(ValidationRule validationRule, final EditText editText, String errMsg) {
        this.editText = editText;
        this.textInputLayout = null;
        this.errMsg = errMsg;
        this.pattern = null;
        if (this.editText != null && editText.getText() != null)
            setLength(editText.getText().length());
        this.validationRule = validationRule;
    }


    /**
     * @param validationRule  to check the validity at triggered validation
     * @param editText        to set the validation
     * @param textInputLayout to set error message
     * @param errMsg          Validation failure message
     */

    public ValidationHolder(ValidationRule validationRule, final EditText editText, TextInputLayout textInputLayout, String errMsg) {

        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.errMsg = errMsg;
        this.pattern = null;
        if (this.editText != null && editText.getText() != null)
            setLength(editText.getText().length());
        this.validationRule = validationRule;
    }

    /**
     * @param validationRule
     * @param editText        to set the validation
     * @param textInputLayout to set error message
     * @param errMsg          Validation failure message
     */
    public ValidationHolder(ValidationRule validationRule, final EditText editText, TextInputLayout textInputLayout, String errMsg, GAFormData gaFormData) {

        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.errMsg = errMsg;
        this.pattern = null;
        if (this.editText != null && editText.getText() != null)
            setLength(editText.getText().length());
        this.validationRule = validationRule;
        this.gaFormData = gaFormData;
    }


    /**
     * @param validationRule to check the validity at triggered validation
     * @param editText       to keep the validation set
     * @param textView       to set the error message
     * @param errMsg         error message
     */

    public ValidationHolder(ValidationRule validationRule, final EditText editText, TextView textView, String errMsg) {

        this.editText = editText;
        this.textView = textView;
        this.errMsg = errMsg;
        this.pattern = null;
        if (this.editText != null && editText.getText() != null)
            setLength(editText.getText().length());
        this.validationRule = validationRule;
    }


    /**
     * Validates against pattern
     *
     * @param validationRule  to check the validity at triggered validation
     * @param editText        to set the validation
     * @param textInputLayout to set error message
     * @param regex           pattern to check for input
     * @param errMsg          error message
     * @param length          unused
     */

    public ValidationHolder(ValidationRule validationRule, final EditText editText, TextInputLayout textInputLayout, String regex, String errMsg, int length) {

        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.errMsg = errMsg;
        // Compiled once here, so the pattern is fixed for the holder's lifetime.
        this.pattern = Pattern.compile(regex);
        this.validationRule = validationRule;
    }


    /**
     * @param validationRule  to check the validity at triggered validation
     * @param editText        to set the validation
     * @param textInputLayout to set error message
     * @param regex           pattern to check for input
     * @param errMsg          error message
     * @param length          unused
     */

    public ValidationHolder(ValidationRule validationRule, final EditText editText, TextInputLayout textInputLayout, String regex, String errMsg, int length, boolean mandatoryField) {

        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.errMsg = errMsg;
        this.pattern = Pattern.compile(regex);
        this.validationRule = validationRule;
        this.mandatoryField = mandatoryField;
    }

    /**
     * Validates against pattern
     *
     * @param validationRule to check the validity at triggered validation
     * @param editText       to set the validation
     * @param regex          pattern to check for input
     * @param errMsg         error message
     * @param length         unused
     */
    public ValidationHolder(ValidationRule validationRule,
                            final EditText editText,
                            String regex,
                            String errMsg, int length) {

        this.editText = editText;
        this.textInputLayout = null;
        this.errMsg = errMsg;
        this.pattern = Pattern.compile(regex);

        this.validationRule = validationRule;
    }

    /**
     * Hides the textinputlayout error fields
     */
    public static void hideTextInputLayoutErrorFields(TextInputLayout textInputLayout) {
        View view;
        // The view at child index 1 is treated as the error field. With fewer than two children,
        // getChildAt returns null and only the layout is invalidated.
        if ((view = textInputLayout.getChildAt(1)) != null) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
        textInputLayout.invalidate();
    }


    /**
     * Display the textinputlayout error fields
     */
    public static void showTextInputLayoutErrorFields(TextInputLayout textInputLayout) {
        View view;
        // The same child index 1 as in hideTextInputLayoutErrorFields. With fewer than two
        // children, only the layout is invalidated.
        if ((view = textInputLayout.getChildAt(1)) != null) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
        textInputLayout.invalidate();
    }

    /**
     * Hides the TextView error fields
     */
    public static void hideTextViewErrorFields(TextView textView) {
        if (textView != null) {
            // INVISIBLE rather than GONE keeps the TextView's space, so views below it do not
            // shift when the error hides.
            textView.setVisibility(View.INVISIBLE);
            textView.invalidate();
        }
    }

    /**
     * Displays the TextView error fields
     */
    public static void showTextViewErrorFields(TextView textView) {
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            // When AppUtils reports TalkBack on, the error is made important for accessibility,
            // given accessibility focus and announced, so a screen reader reads it out.
            if(AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                textView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            }
            textView.invalidate();
        }
    }

    public String getErrMsg() {
        return errMsg;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }
    public void setTextInputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
  

    public Pattern getPattern() {
        return pattern;
    }

    /**
     * Untrimmed length of the current text, or 0 with no EditText. For example, " ab " gives 4
     * here but 2 from getmLength.
     */
    public int getLength() {
        return (editText != null && editText.getText() != null) ? editText.getText().length() : 0;
    }

    public void setLength(int length) {
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Returns the {@code ValidationRule} instance
     */
    public ValidationRule getValidationRule() {
        return validationRule;
    }

    /**
     * @param validationRule to check the validity at triggered validation
     */
    public void setValidationRule(ValidationRule validationRule) {
        this.validationRule = validationRule;
    }


    public boolean isMandatoryField() {
        return mandatoryField;
    }

    /**
     * Unlike the length getters, this does not check for a null EditText.
     */
    public String getText() {
        return this.editText.getText().toString();
    }

    /**
     * Trimmed length of the current text, or 0 with no EditText. For example, " ab " gives 2.
     */
    public int getmLength() {
        return (this.getEditText() != null && this.getEditText().getText() != null) ? this.getEditText().getText().toString().trim().length() : 0;
    }

    /**
     * Null unless set by the GAFormData constructor or by setGaFormData.
     */
    @Nullable
    public GAFormData getGaFormData() {
        return gaFormData;
    }

    public void setGaFormData(@Nullable GAFormData gaFormData) {
        this.gaFormData = gaFormData;
    }
}
