package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Keep;

/** A TextWatcher that does nothing: subclasses override only what they need. */
@Keep
public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
