/*
 * Opens a date picker for a date-of-birth field, starting on the field's own date, with only an
 * upper bound computed from the current time. A chosen date is handled by DobDateSetListener. The
 * negative button reads Clear when the field has a value and Cancel when it does not, and either
 * one resets the row.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.FormField;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import android.app.DatePickerDialog;
import unnamed.TimeUtils;

public class DobFieldClickListener implements View.OnClickListener {
  public final FormLayout layout;
  public final int position;
  public final FormField field;
  public final TextView view;

  public DobFieldClickListener(FormLayout layout, int position, FormField field, TextView view) {
    this.layout = layout;
    this.position = position;
    this.field = field;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // Removes chat text focus and hides its keyboard, so the picker is not shown over the
    // keyboard.
    layout.messagingView.onTextEntryFocusChanged(false);
    layout.messagingView.hideMessagingKeyboard();

    DatePickerDialog dialog = new DatePickerDialog(layout.getContext(), new DobDateSetListener(this),
        field.getYear(), field.getMonth(), field.getDateOfMonth());
    // A non-null value, even an empty one set by prefillForm, gets the Clear label.
    if (field.getValue() != null) {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.clear),
          new ClearDobClickListener(this));
    } else {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.cancel),
          new CancelDobClickListener(this));
    }
    // The bound comes from TimeUtils.formatDate applied to the current time with the display
    // pattern; no lower bound is set.
    dialog.getDatePicker().setMaxDate(TimeUtils.formatDate(new Date(System.currentTimeMillis()), "MMMM d, yyyy"));
    dialog.show();
    layout.logFormFieldTapped(field);
  }
}
