/*
 * Attached once per holder, it asks the validator to drop the holder's error state on every text
 * change; the before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.vallelia.ajio.utility.validators.ValidationHolder;
import com.vallelia.ajio.utility.validators.Validator;

/**
 * For holders with rule ONTEXTWATCH or ALL: clears the holder's error while its text is edited.
 */
public class ValidatorTextWatcher implements TextWatcher {

    public final Validator validator;
    public final ValidationHolder validationHolder;

    public ValidatorTextWatcher(Validator validator, ValidationHolder validationHolder) {
        this.validator = validator;
        this.validationHolder = validationHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including setText calls made from code, not only on user typing.
        validator.clearErrorStateOnly(validationHolder);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
