/*
 * Opens a time picker for a time field, starting at the field's hour and minutes in 12-hour mode,
 * and logs the tap. A chosen time is handled by TimeSetListener. The negative button reads Clear
 * when the field has a value and Cancel otherwise, and both reset the row.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.FormField;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import android.app.TimePickerDialog;

public class TimeFieldClickListener implements View.OnClickListener {
  public final FormLayout layout;
  public final int position;
  public final FormField field;
  public final TextView view;

  public TimeFieldClickListener(FormLayout layout, int position, FormField field, TextView view) {
    this.layout = layout;
    this.position = position;
    this.field = field;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // The false flag selects the 12-hour clock with AM/PM instead of 24-hour display.
    AlertDialog timePickerDialog = new TimePickerDialog(layout.getContext(), new TimeSetListener(this), field.getHour(),
        field.getMinutes(), false);
    if (field.getValue() != null) {
      timePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.clear),
          new ClearTimeClickListener(this));
    } else {
      timePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.cancel),
          new CancelTimeClickListener(this));
    }
    timePickerDialog.show();
    layout.logFormFieldTapped(field);
  }
}
