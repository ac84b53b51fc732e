/*
 * Handles the Clear button that the date picker shows when the field has a value. resetFormField
 * sets the presenter value to null, removes the cached entry and shows the hint.
 */
package ai.welraro.android.sdk.form;

import android.content.DialogInterface;

public class ClearDateClickListener implements DialogInterface.OnClickListener {
  public final DateFieldClickListener parent;

  public ClearDateClickListener(DateFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.layout.resetFormField(parent.position, parent.view, parent.field);
  }
}
