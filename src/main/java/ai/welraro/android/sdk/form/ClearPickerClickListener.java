/*
 * Handles the Clear button of a picker dialog. It stores the FORM_FIELD_CLEARED marker under the
 * field key, so a later rebuild through addPickerField keeps the row empty, and then clears the
 * row on screen.
 */
package ai.welraro.android.sdk.form;

import android.content.DialogInterface;

public class ClearPickerClickListener implements DialogInterface.OnClickListener {
  public final PickerFieldClickListener parent;

  public ClearPickerClickListener(PickerFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.layout.cacheFormFieldKeyValue.put(parent.field.getModel().getKey(), FormLayout.FORM_FIELD_CLEARED);
    parent.layout.setFormFieldAsCleared(parent.field, parent.view, parent.text, parent.position);
  }
}
