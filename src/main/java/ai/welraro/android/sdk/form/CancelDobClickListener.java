/*
 * Handles the Cancel button of the date-of-birth picker for an empty field. It resets the row
 * through FormLayout.resetFormField, which drops the presenter value, cache entry and text.
 */
package ai.welraro.android.sdk.form;

import android.content.DialogInterface;

public class CancelDobClickListener implements DialogInterface.OnClickListener {
  public final DobFieldClickListener parent;

  public CancelDobClickListener(DobFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.layout.resetFormField(parent.position, parent.view, parent.field);
  }
}
