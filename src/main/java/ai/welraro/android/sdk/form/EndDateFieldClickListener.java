/*
 * Opens the date picker of an end-date field, whose earliest selectable day is the display value
 * of the start-date row when one was given, else one second before now. A chosen date goes to
 * EndDateSetListener. The negative button clears or cancels the row depending on whether the field
 * already holds a value.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.FormField;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import unnamed.TimeUtils;

public class EndDateFieldClickListener implements View.OnClickListener {
  public final FormLayout layout;
  /**
   * Row position of the startdate field seen before this one in setFormUI, or -1 when there was
   * none.
   */
  public final int startPosition;
  public final int position;
  public final TextView view;
  public final FormField field;

  public EndDateFieldClickListener(FormLayout layout, int startPosition, int position, TextView view, FormField field) {
    this.layout = layout;
    this.startPosition = startPosition;
    this.position = position;
    this.view = view;
    this.field = field;
  }

  @Override
  public void onClick(View v) {
    layout.messagingView.onTextEntryFocusChanged(false);
    layout.messagingView.hideMessagingKeyboard();

    String startDateString = null;
    // With a start position, the start row's current display value is read on every tap, so a
    // changed start date moves the bound.
    if (startPosition != -1) {
      startDateString = layout.presenter.getDisplayValue(startPosition);
    }

    DatePickerDialog dialog = new DatePickerDialog(layout.getContext(), new EndDateSetListener(this), field.getYear(), field.getMonth(), field.getDateOfMonth());
    if (field.getValue() != null) {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.clear), new ClearEndDateClickListener(this));
    } else {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.cancel), new CancelEndDateClickListener(this));
    }

    DatePicker datePicker = dialog.getDatePicker();

    // A start row that has no display value yet falls back to the current-time bound, the same as
    // when there is no start row.
    if (startDateString == null) {
      datePicker.setMinDate(System.currentTimeMillis() - 1000);
    } else {
      // The start value must be in "MMMM d, yyyy" form for parseDate to read it.
      datePicker.setMinDate(TimeUtils.parseDate(startDateString, "MMMM d, yyyy"));
    }

    dialog.show();
    layout.logFormFieldTapped(field);
  }
}
