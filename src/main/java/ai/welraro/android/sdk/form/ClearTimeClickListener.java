/*
 * Handles the Clear button of the time picker when the field has a value. resetFormField nulls the
 * presenter value, drops the cached entry and shows the hint in hint color.
 */
package ai.welraro.android.sdk.form;

import android.content.DialogInterface;

public class ClearTimeClickListener implements DialogInterface.OnClickListener {
  public final TimeFieldClickListener parent;

  public ClearTimeClickListener(TimeFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.layout.resetFormField(parent.position, parent.view, parent.field);
  }
}
