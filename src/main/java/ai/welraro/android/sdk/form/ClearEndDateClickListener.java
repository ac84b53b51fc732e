/*
 * Handles the Clear button of the end-date picker when the field has a value. resetFormField nulls
 * the presenter value, removes the cached entry and shows the hint again.
 */
package ai.welraro.android.sdk.form;

import android.content.DialogInterface;

public class ClearEndDateClickListener implements DialogInterface.OnClickListener {
  public final EndDateFieldClickListener parent;

  public ClearEndDateClickListener(EndDateFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.layout.resetFormField(parent.position, parent.view, parent.field);
  }
}
