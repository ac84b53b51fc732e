/*
 * Receives the time picked for a time field. The presenter formats the hour and minute for the
 * row's position, and the text is cached under the field key and shown in the entered-text color.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final TimeFieldClickListener parent;

  public TimeSetListener(TimeFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    try {
      // hourOfDay arrives in 0 to 23 form even though the picker shows a 12-hour clock.
      final String time = parent.layout.presenter.formatTime(parent.position, hourOfDay, minute);
      parent.layout.cacheFormFieldKeyValue.put(parent.field.getModel().getKey(), time);
      parent.view.setText(time);
      parent.view.setTextColor(ContextCompat.getColor(parent.layout.getContext(), R.color.welraro_form_text_color));
    } catch (IllegalStateException e) {
      Toast.makeText(parent.layout.getContext(), parent.layout.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
    }
  }
}
