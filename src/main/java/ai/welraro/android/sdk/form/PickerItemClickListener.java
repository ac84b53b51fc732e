/*
 * Applies the item picked in a picker dialog. The raw option goes to the presenter and the cache,
 * while the row shows the presenter's display value. Other or Others switches the row to a text
 * box for free input.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

public class PickerItemClickListener implements DialogInterface.OnClickListener {
  public final PickerFieldClickListener parent;

  public PickerItemClickListener(PickerFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is closed first; the index which still points into field.getOptions().
    dialog.cancel();
    parent.layout.presenter.setFieldValue(parent.position, parent.field.getOptions()[which]);
    parent.layout.cacheFormFieldKeyValue.put(parent.field.getModel().getKey(), parent.field.getOptions()[which]);
    final String value = parent.layout.presenter.getDisplayValue(parent.position);
    // matches() needs the whole string to match, so only exactly "Other" or "Others" opens the
    // text box. For example, "Other (specify)" is shown as a plain value.
    if (!value.matches("Others") && !value.matches("Other")) {
      parent.text.setVisibility(View.GONE);
      parent.view.setVisibility(View.VISIBLE);
      parent.view.setText(value);
      parent.view.setTextColor(ContextCompat.getColor(parent.layout.getContext(), R.color.welraro_form_text_color));
    } else {
      // "Other" choices let the user type a custom value
      parent.layout.setUpPickerToAcceptText(parent.text, parent.view, parent.field, value, null,
          parent.position);
    }
  }
}
