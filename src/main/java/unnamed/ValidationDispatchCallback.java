/*
 * Turns one holder's failure into a visible error: the constructor fixes the kind, and each
 * execute call reads the message and the target widgets from the holder it is given, so one
 * instance can serve any holder of its validator.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.utility.validators.ValidationCallback;
import com.vallelia.ajio.utility.validators.ValidationHolder;
import com.vallelia.ajio.utility.validators.Validator;

/**
 * Shows a failed holder's error the way its validator does: kind 15 on the EditText
 * (BasicEdittextValidator), 16 in the holder's TextView (EditTextValidator), 17 on the
 * TextInputLayout or else the EditText (TextInputLayoutValidator), 18 in the TextView kept as the
 * EditText's tag (UniqueValidator).
 */
public class ValidationDispatchCallback implements ValidationCallback {

    public final Validator validator;
    public final int kind;

    public ValidationDispatchCallback(Validator validator, int kind) {
        this.validator = validator;
        this.kind = kind;
    }

    @Override
    public void execute(ValidationHolder validationHolder) {
        // Kind 15 assumes the holder has an EditText, while kinds 16 and 17 check for null first
        // and do nothing when the widget they need is missing.
        switch (kind) {
            case 15:
                validationHolder.getEditText().setError(validationHolder.getErrMsg());
                break;
            case 16:
                if (validationHolder.getTextView() != null) {
                    validationHolder.getTextView().setText(validationHolder.getErrMsg());
                    ValidationHolder.showTextViewErrorFields(validationHolder.getTextView());
                }
                break;
            case 17:
                if (validationHolder.getTextInputLayout() != null) {
                    validationHolder.getTextInputLayout().setError(validationHolder.getErrMsg());
                    ValidationHolder.showTextInputLayoutErrorFields(validationHolder.getTextInputLayout());
                } else if (validationHolder.getEditText() != null) {
                    validationHolder.getEditText().setError(validationHolder.getErrMsg());
                    validationHolder.getEditText().requestFocus();
                }
                break;
            // Every kind other than 15, 16 and 17 lands here. The EditText's tag must hold a
            // TextView, and only that view's visibility and focus change, not its text.
            default:
                TextView textView = (TextView) validationHolder.getEditText().getTag();
                textView.setVisibility(View.VISIBLE);
                textView.requestFocus();
                break;
        }
    }
}
