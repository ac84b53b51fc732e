/*
 * Receives the date chosen in an end-date picker. The presenter formats it for the row's position,
 * and the text is shown and cached under the field key, then colored as entered text.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final EndDateFieldClickListener parent;

  public EndDateSetListener(EndDateFieldClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    try {
      // The month arrives zero-based from the DatePicker and is passed to formatDate unchanged.
      final String endDateString = parent.layout.presenter.formatDate(parent.position, year, month, dayOfMonth);
      parent.view.setText(endDateString);
      parent.layout.cacheFormFieldKeyValue.put(parent.field.getModel().getKey(), endDateString);
      parent.view.setTextColor(ContextCompat.getColor(parent.layout.getContext(), R.color.welraro_form_text_color));
    } catch (IllegalStateException e) {
      Toast.makeText(parent.layout.getContext(), parent.layout.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
    }
  }
}
