/*
 * Handles the Clear button of the date-of-birth picker when the field has a value. resetFormField
 * nulls the presenter value, drops the cached entry and restores the hint.
 */
package ai.welraro.android.sdk.form;

import android.content.DialogInterface;

public class ClearDobClickListener implements DialogInterface.OnClickListener {
  public final DobFieldClickListener parent;

  public ClearDobClickListener(DobFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.layout.resetFormField(parent.position, parent.view, parent.field);
  }
}
