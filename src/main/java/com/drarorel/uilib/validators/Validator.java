/*
 * Base of the validators that keeps the ordered list of registered holders, attaches focus and
 * text listeners at registration, and decides whether a field passes. Subclasses supply how errors
 * are shown and cleared, and run checkFields or checkValidationHolderItem from their trigger
 * methods. A field passes according to its input type: number and phone fields by stored length,
 * email and password fields by fixed regexes, and other fields by being non-empty. The holder's
 * own pattern plays no part in that check; it only drives MyTextWatcher while typing.
 */
package com.drarorel.uilib.validators;

import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Validator {
    /**
     * Kept in registration order; trigger(int) indexes into it, and FormValidator hands out this
     * same list.
     */
    protected ArrayList<ValidationHolder> mValidationHolderList = new ArrayList<ValidationHolder>();

    /**
     * Contains the pattern for password Validation.
     */
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=." +
            "*[@#$%]).{6,20})";

    private boolean isValidEmail(String email) {
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\" +
                ".[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches() && email.length() < 255;
    }

    /**
     * Validates the Password String.
     *
     * @param pass containts the String,
     */
    private boolean isValidPassword(final String pass) {
        // Requires at least one digit and 6 to 20 characters in total. For example, "abc123"
        // passes and "abcdef" fails for having no digit.
        Pattern pattern = Pattern.compile("((?=.*\\d).{6,20})");
        Matcher matcher = pattern.matcher(pass);
        return matcher.matches();
    }

    /**
     * Only ONTEXTWATCH, the two focus rules and ALL attach anything. A focus listener replaces any
     * already set on the EditText, while text watchers are added alongside existing ones.
     */
    public void applyValidationRules(ValidationHolder validationHolder) {
        if (validationHolder.getValidationRule() == ValidationRule.ONFOCUSLOST_DOVALIDATE ||
                validationHolder.getValidationRule() == ValidationRule.ONFOCUSGAINED_CLEARVALIDATION
                || validationHolder.getValidationRule() == ValidationRule.ALL) {
            validationHolder.getEditText().setOnFocusChangeListener(new ValidationOnFocusChangedListener(this, validationHolder));
        }
        if (validationHolder.getValidationRule() == ValidationRule.ONTEXTWATCH
                || validationHolder.getValidationRule() == ValidationRule.ALL) {
            validationHolder.getEditText().addTextChangedListener(new ValidationTextWatcher(this, validationHolder));
        }
    }

    /**
     * Checks whether each item in the List has been validated correctly.
     *
     * @return if validation is successfull,
     */
    protected boolean checkFields(ValidationCallback vc) {
        // Starts true and ANDs in each result without short-circuiting, so every holder is checked
        // and every failure gets the callback, not just the first. An empty list returns true.
        boolean validate = true;
        for (ValidationHolder item : mValidationHolderList) {
            boolean isValidItemHolder = checkValidationHolderItem(item);
            if (!isValidItemHolder) {
                vc.execute(item);
            }
            validate &= isValidItemHolder;
        }
        return validate;
    }

    /**
     * The EditText must be non-null, since its text is read before any branch. Input types are
     * compared with ==, so a type combined with extra flags, such as TYPE_CLASS_NUMBER plus a
     * signed flag, reaches none of the typed branches and falls to the non-empty check.
     */
    public boolean checkValidationHolderItem(ValidationHolder vh) {
        boolean validate = true;
        String text = vh.getEditText().getText().toString();
        if ((vh.getEditText().getInputType() == InputType.TYPE_CLASS_NUMBER) ||
                (vh.getEditText().getInputType() == InputType.TYPE_CLASS_PHONE)) {
            // Uses the stored length, not the live text. A stored 10 requires a 10-character value
            // not starting with 0, a stored 6 requires exactly 6 characters, and any other value
            // fails. For example, with stored 10, "9876543210" passes and "0123456789" fails.
            int length = vh.getmLength();
            validate = false;
            if (length > 10) {
                validate = false;
            } else if (length == 10) {
                // Check for mobile number.
                validate = !text.startsWith("0") && text.length() == 10;
            } else if (length == 6) {
                validate = (text.length() == 6);
            }
        } else if ((vh.getEditText().getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                || (vh.getEditText().getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS))) {
            // Accepts the email variation either alone or combined with TYPE_CLASS_TEXT.
            validate = isValidEmail(text);
        } else if ((vh.getEditText().getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || (vh.getEditText().getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))) {
            // Check for password.
            validate = isValidPassword(text);
        } else if (text == null || text.isEmpty()) {
            // Reached only for other input types; non-empty text of those types passes with
            // validate still true.
            return false;
        }

        return validate;
    }

    public abstract void clearErrorStateOnly();

    public abstract void clearErrorStateOnly(ValidationHolder validationHolder);

    public abstract ValidationCallback getValidationCallback();

    public abstract void halt();

    /**
     * Sets the error on the EditText itself whatever the subclass, so a TextInputLayout or tag
     * TextView is not updated.
     */
    public void modifyErrorMsg(EditText input, String errMsg) {
        for (ValidationHolder item : mValidationHolderList) {
            if (input == item.getEditText()) {
                item.getEditText().setError(errMsg);
                item.getEditText().requestFocus();
            }
        }
    }

    public void set(EditText editText, TextInputLayout textInputLayout, String errMsg) {
        set(ValidationRule.NONE, editText, textInputLayout, errMsg);
    }

    public void set(EditText editText, TextInputLayout textInputLayout, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        set(ValidationRule.NONE, editText, textInputLayout, pattern, errMsg, isCheckInlineValidator, length);
    }

    public void set(EditText input, String errMsg) {
        set(ValidationRule.NONE, input, errMsg);
    }

    public void set(EditText input, String pattern, String errMsg) {
        set(ValidationRule.NONE, input, pattern, errMsg);
    }

    public void set(EditText input, String pattern, String errMsg, TextWatchingValidator tv, boolean isCheckInlineValidator) {
        set(ValidationRule.NONE, input, pattern, errMsg, tv, isCheckInlineValidator);
    }

    public void set(EditText input, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        set(ValidationRule.NONE, input, pattern, errMsg, isCheckInlineValidator, length);
    }

    public void set(ValidationRule validationRuleArg, EditText editText, String errMsg) {
        ValidationHolder holder = new ValidationHolder(validationRuleArg, editText, errMsg);
        applyValidationRules(holder);
        mValidationHolderList.add(holder);

    }

    public void set(ValidationRule validationRuleArg, EditText input, String pattern, String errMsg) {
        // The stored length is 0 here, which the number and phone check treats as failing.
        ValidationHolder holder = new ValidationHolder(validationRuleArg, input, pattern, errMsg, 0);
        applyValidationRules(holder);
        mValidationHolderList.add(holder);
    }

    public void set(ValidationRule validationRuleArg, EditText editText, TextInputLayout textInputLayout, String errMsg) {

        ValidationHolder holder = new ValidationHolder(validationRuleArg, editText, textInputLayout, errMsg);
        applyValidationRules(holder);
        mValidationHolderList.add(holder);
    }

    public void set(ValidationRule validationRuleArg, EditText input, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        ValidationHolder holder = new ValidationHolder(validationRuleArg, input, pattern, errMsg, length);
        applyValidationRules(holder);
        mValidationHolderList.add(holder);
        // Added even when isCheckInlineValidator is false, since its onTextChanged still hides a
        // visible tag TextView.
        MyTextWatcher mytextWatcher = new MyTextWatcher(input, holder, isCheckInlineValidator);
        input.addTextChangedListener(mytextWatcher);

    }

    public void set(ValidationRule validationRuleArg, EditText editText, TextInputLayout textInputLayout, String pattern, String errMsg, boolean isCheckInlineValidator, int length) {
        ValidationHolder holder = new ValidationHolder(validationRuleArg, editText, textInputLayout, pattern, errMsg, length);
        applyValidationRules(holder);
        mValidationHolderList.add(holder);
        MyTextWatcher mytextWatcher = new MyTextWatcher(editText, holder, isCheckInlineValidator);
        editText.addTextChangedListener(mytextWatcher);
    }

    public void set(ValidationRule validationRuleArg, EditText input, String pattern, String errMsg, TextWatchingValidator tv, boolean isCheckInlineValidator) {
        ValidationHolder holder = new ValidationHolder(validationRuleArg, input, pattern, errMsg, 0);
        // Installed before applyValidationRules, which replaces it for the focus rules. Under
        // ONTEXTWATCH or NONE it stays but acts on no focus change, because the listener checks
        // the rule.
        input.setOnFocusChangeListener(new ValidationOnFocusChangedListener(this, holder));
        applyValidationRules(holder);
        mValidationHolderList.add(holder);
        MyTextWatcher mytextWatcher = new MyTextWatcher(input, holder, isCheckInlineValidator);
        input.addTextChangedListener(mytextWatcher);
    }

    public abstract boolean trigger();

    public abstract boolean trigger(int index);

    public abstract boolean trigger(ValidationHolder item);

    /**
     * Drops the last typed character when the text no longer matches the holder's pattern,
     * and hides the error TextView kept as the EditText's tag while typing.
     */
    public class MyTextWatcher implements TextWatcher {
        ValidationHolder mValidationHolder = null;
        /**
         * When false, afterTextChanged does nothing and only the tag hiding in onTextChanged runs.
         */
        private boolean isTextValidator = true;
        private EditText mEditText = null;

        public MyTextWatcher(EditText editText, ValidationHolder validationHolder, boolean isCheckInlineValidator) {
            this.mValidationHolder = validationHolder;
            this.isTextValidator = isCheckInlineValidator;
            this.mEditText = editText;
        }

        private boolean isValid(String str) {
            // The holder's pattern must be non-null; the pattern-taking set overloads ensure this
            // by compiling it.
            Pattern pattern = mValidationHolder.getPattern();
            Matcher matcher = pattern.matcher(str);
            return matcher.matches();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isTextValidator) {
                String set = s.toString();
                int length = set.length();
                if (isValid(set) || (s.length() <= 0)) {
                    return;
                } else {
                    // Removes the final character, which is the typed one only when typing at the
                    // end. The delete re-runs afterTextChanged, so trimming repeats until the text
                    // matches or is empty. For example, with pattern "[0-9]*", "12a" becomes "12".
                    s.delete(length - 1, length);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The tag must be a TextView or null. A null tag skips hiding, and any other type
            // throws ClassCastException.
            TextView message = (TextView) mEditText.getTag();
            if (message != null && message.getVisibility() == View.VISIBLE) {
                // The error message that was earlier set should be removed.
                message.setVisibility(View.GONE);
            }
        }
    }
}
