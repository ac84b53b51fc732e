/*
 * Validates form EditText fields by registering one ValidationHolder per field through the set
 * overloads, and attaches focus or text listeners according to the holder's ValidationRule.
 * validateAll walks the holders in registration order, runs validateHolder on each and passes
 * every failing holder to a caller-supplied callback. validateHolder first picks a check from the
 * field's exact input type (number or phone length, email, password). Only for other types does it
 * fall back to a REGEX rule or a mandatory-empty check. The canAnnounceError flag is shared
 * between validateAll and validateHolder, so with TalkBack on, at most one delayed spoken error is
 * scheduled per validateAll pass. Subclasses supply triggering, halting and error clearing.
 */
package com.vallelia.ajio.utility.validators;

import static com.vallelia.ajio.utility.validators.ValidationRule.ALL;
import static com.vallelia.ajio.utility.validators.ValidationRule.NONE;
import static com.vallelia.ajio.utility.validators.ValidationRule.ONFOCUSGAINED_CLEARVALIDATION;
import static com.vallelia.ajio.utility.validators.ValidationRule.ONFOCUSLOST_DOVALIDATE;
import static com.vallelia.ajio.utility.validators.ValidationRule.ONTEXTWATCH;
import static com.vallelia.ajio.utility.validators.ValidationRule.REGEX;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.login.GAFormData;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ValidatorTextWatcher;
import unnamed.MultiTaskRunnable2;

public abstract class Validator {

  /**
   * Matches one or more ASCII letters or spaces; an empty string does not match.
   */
  public static final String ONLY_CHARACTERS = "^[ A-Za-z]+$";
  /**
   * Same as ONLY_CHARACTERS, but the second alternative also accepts the empty string, so a
   * cleared field still matches.
   */
  public static final String ONLY_CHARACTERS_AND_EMPTY = "(^[ A-Za-z]+$)|(^$)";
  /**
   * Accepts one or more characters in the 7-bit ASCII range; empty text fails.
   */
  public static final String ASCII_PATTERN_ADDRESS = "^[\\x00-\\x7F]+$";

  /**
   * Holders are kept in registration order, which is the order validateAll checks them in. Each
   * set call appends a new holder even if the same EditText was already registered.
   */
  public final ArrayList<ValidationHolder> validationHolders = new ArrayList<>();

  /**
   * validateHolder clears this after scheduling one accessibility announcement, and each
   * validateAll sets it again, so only the first failure in a pass is spoken.
   */
  public boolean canAnnounceError = true;

  public abstract boolean trigger();

  public abstract boolean trigger(int index);

  public abstract boolean trigger(ValidationHolder holder);

  public abstract void halt();

  public abstract void clearErrorStateOnly();

  public abstract void clearErrorStateOnly(ValidationHolder holder);

  /**
   * Returns true only when every holder passes; an empty holder list returns true.
   */
  public final boolean validateAll(ValidationCallback callback) {

    boolean isFullyValid = true;
    canAnnounceError = true;

    for (ValidationHolder holder : validationHolders) {
      // The holder is validated before the result is combined, so checking continues after an
      // earlier failure. For example, two bad fields out of three give two callbacks and a false
      // result.
      boolean ret = validateHolder(holder);
      if (!ret) {
        callback.execute(holder);
      }
      isFullyValid = isFullyValid & ret;
    }
    return isFullyValid;
  }

  public abstract ValidationCallback getValidationCallback();

  /**
   * Matches holders by reference, not equality. Each matching holder sets the error and requests
   * focus, so a field registered twice is handled twice, and an unregistered field is left
   * untouched.
   */
  public void modifyErrorMsg(EditText editText, String errorMsg) {
    for (ValidationHolder holder : validationHolders) {
      if (editText == holder.getEditText()) {
        holder.getEditText().setError(errorMsg);
        holder.getEditText().requestFocus();
      }
    }
  }

  /**
   * Rule NONE attaches nothing. The focus listener replaces any earlier one on the field, while
   * text watchers accumulate, so calling this twice for one holder adds a second watcher.
   */
  public final void attachListeners(ValidationHolder currentHolder) {
    if (currentHolder.getValidationRule() == ONFOCUSLOST_DOVALIDATE
        || currentHolder.getValidationRule() == ONFOCUSGAINED_CLEARVALIDATION
        || currentHolder.getValidationRule() == ALL) {
      currentHolder.getEditText().setOnFocusChangeListener(new ValidationOnFocusChangedListener(this, currentHolder));
    }

    if (currentHolder.getValidationRule() == ONTEXTWATCH || currentHolder.getValidationRule() == ALL) {
      currentHolder.getEditText().addTextChangedListener(new ValidatorTextWatcher(this, currentHolder));
    }
  }

  /**
   * Every set overload except the one taking a ValidationRule registers with NONE, so
   * attachListeners adds no listener and the field is only checked when validation is run
   * explicitly.
   */
  public void set(EditText editText, String errorMsg) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        errorMsg
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);
  }

  public void set(EditText editText, TextInputLayout textInputLayout, String errorMsg) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        textInputLayout,
        errorMsg
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);
  }

  public void set(EditText editText, TextInputLayout textInputLayout, String errorMsg, GAFormData formData) {
    ValidationHolder currentHolder = new ValidationHolder(
            NONE,
            editText,
            textInputLayout,
            errorMsg,
            formData
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);
  }

  public void set(EditText editText, TextView textView, String errorMsg) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        textView,
        errorMsg
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);

  }

  /**
   * With length 0, a number or phone field registered here never passes validateHolder's length
   * check.
   */
  public void set(EditText editText, String errorMsg, String pattern) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        errorMsg,
        pattern,
        0
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);
  }

  public void set(EditText editText, TextInputLayout textInputLayout, String errorMsg, String pattern, boolean onTypeEnforce, int length) {
    set(NONE, editText, textInputLayout, errorMsg, pattern, onTypeEnforce, length);
  }

  /**
   * This is the only overload that takes a rule, so it is the only one whose attachListeners call
   * can add focus or text listeners. MyTextWatcher is added on top of any listener the rule
   * attaches.
   */
  public void set(ValidationRule validationRule, EditText editText, TextInputLayout textInputLayout, String errorMsg, String pattern, boolean onTypeEnforce, int length) {
    ValidationHolder currentHolder = new ValidationHolder(
        validationRule,
        editText,
        textInputLayout,
        errorMsg,
        pattern,
        length
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);

    editText.addTextChangedListener(new MyTextWatcher(editText, currentHolder, onTypeEnforce));
  }

  public void set(EditText editText, String errorMsg, String pattern, boolean onTypeEnforce, int length) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        errorMsg,
        pattern,
        length
    );
    attachListeners(currentHolder);
    validationHolders.add(currentHolder);

    editText.addTextChangedListener(new MyTextWatcher(editText, currentHolder, onTypeEnforce));
  }

  public void set(EditText editText, TextInputLayout textInputLayout, String errorMsg, String pattern, boolean onTypeEnforce, int length, boolean isMandatoryField) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        textInputLayout,
        errorMsg,
        pattern,
        length,
        isMandatoryField
    );

    attachListeners(currentHolder);
    validationHolders.add(currentHolder);

    editText.addTextChangedListener(new MyTextWatcher(editText, currentHolder, onTypeEnforce));
  }

  /**
   * Unlike the other overloads, this one skips attachListeners and attaches the focus listener
   * directly, even though the rule is NONE.
   */
  public void set(EditText editText, String errorMsg, String pattern, ValdiationTypes tag, boolean onTypeEnforce) {
    ValidationHolder currentHolder = new ValidationHolder(
        NONE,
        editText,
        errorMsg,
        pattern,
        0
    );

    editText.setOnFocusChangeListener(new ValidationOnFocusChangedListener(this, currentHolder));
    validationHolders.add(currentHolder);
  }


  /**
   * The text is trimmed before every check except REGEX, which matches the holder's own text.
   * Input types are compared by exact value, so a type with extra flags falls through to the later
   * branches. A field that no branch rejects is reported as valid.
   */
  public final boolean validateHolder(ValidationHolder validableHolder) {
    boolean isSuccess = true;
    String enteredText = validableHolder.getEditText().getText().toString().trim();
    if (validableHolder.getEditText().getInputType() == InputType.TYPE_CLASS_NUMBER
        || validableHolder.getEditText().getInputType() == InputType.TYPE_CLASS_PHONE) {
      // For mlength 10, 9876543210 passes and 0987654321 fails. For mlength 6 on a
      // TYPE_CLASS_NUMBER field, 560001 passes, but the same text on a phone field fails.
      int mlength = validableHolder.getmLength();
      // Lengths other than 10 are only accepted as 6-digit non-phone numbers
      if (mlength > 10 || (mlength == 10 && (enteredText.startsWith("0") || enteredText.startsWith("+91") || enteredText.length() != 10)) || (mlength != 10 && (mlength != 6 || validableHolder.getEditText().getInputType() == InputType.TYPE_CLASS_PHONE || enteredText.length() != 6))) {
        isSuccess = false;
      }

    } else if (validableHolder.getEditText().getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        || validableHolder.getEditText().getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
      Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
      Matcher matcher = pattern.matcher(enteredText);
      // Text of 255 or more characters is rejected even when the pattern matches.
      if (!matcher.matches() || (enteredText.length() >= 255)) {
        isSuccess = false;
      }

    } else if (validableHolder.getEditText().getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
        || validableHolder.getEditText().getInputType() == 129) {
      // Requires 8 to 20 characters with at least one digit, one letter and one of the listed
      // symbols. For example, abc12345 fails for lacking a symbol, and abc1234! passes.
      String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^*()_\\-+]).{8,20})";
      isSuccess = Pattern.compile(PASSWORD_PATTERN).matcher(enteredText).matches();

    } else if (validableHolder.getValidationRule() == REGEX) {
      // A REGEX holder without a pattern always fails.
      if (validableHolder.getPattern() != null) {
        isSuccess = validableHolder.getPattern().matcher(validableHolder.getText()).matches();
      } else {
        isSuccess = false;
      }

    } else if (validableHolder.isMandatoryField() && enteredText.isEmpty()) {
      isSuccess = false;
    }

    // The delay is 2500 ms, or 3500 ms when the layout hint equals the flat/building name string.
    // Clearing the flag then blocks further announcements until the next validateAll.
    if (!isSuccess && canAnnounceError && AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
      int announce_duration = 2500;
      if (validableHolder.getTextInputLayout() != null && validableHolder.getTextInputLayout().getHint() != null &&
          validableHolder.getTextInputLayout().getHint().equals(UiUtils.getString(R.string.flat_no_building_name_text))) {
        announce_duration = 3500;
      }
      // Posting to the main looper makes the announcement run on the UI thread, whichever thread
      // did the validation.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new MultiTaskRunnable2(this, validableHolder,
              5), announce_duration);
      canAnnounceError = false;
    }

    return isSuccess;
  }


  /**
   * As an inner class, each watcher holds its Validator. When enforcePattern is set, it keeps the
   * text matching the holder's pattern by trimming the last character after each change.
   */
  public class MyTextWatcher implements TextWatcher {

    public ValidationHolder holder = null;
    public boolean enforcePattern = true;
    public EditText editText = null;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public MyTextWatcher(EditText editText, ValidationHolder holder, boolean enforcePattern) {
      this.holder = holder;
      this.enforcePattern = enforcePattern;
      this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
      // The field's tag, when set, is cast to a TextView shown with the field, and any edit hides
      // it.
      TextView tagView = (TextView) this.editText.getTag();
      if (tagView != null) {
        if (tagView.getVisibility() == View.VISIBLE) {
          tagView.setVisibility(View.GONE);
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Deletes from the end of the text, not at the cursor. The deletion re-enters
      // afterTextChanged, so this repeats until the text matches or is empty; with
      // ONLY_CHARACTERS, pasting ab12 leaves ab.
      if (this.enforcePattern) {
        String editTextString = s.toString();
        int cursorPosition = editTextString.length();
        if (!this.holder.getPattern().matcher(editTextString).matches()) {
          // The length guard stops deletion once the text is empty, which ONLY_CHARACTERS never
          // matches.
          if (s.length() > 0) {
            s.delete(cursorPosition - 1, cursorPosition);
          }
        }
      }
    }
  }
}
