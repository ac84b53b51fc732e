/*
 * Opens a date picker for a date field, with the lower bound taken from the current date and the
 * upper bound from the display value of the form's first enddate field, when there is one. A
 * chosen date goes to DateSetListener. The negative button is Clear or Cancel depending on whether
 * the field already has a value, and both reset the row.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.FormField;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import unnamed.TimeUtils;

public class DateFieldClickListener implements View.OnClickListener {
  public final FormLayout layout;
  public final int position;
  public final FormField field;
  public final TextView view;

  public DateFieldClickListener(FormLayout layout, int position, FormField field, TextView view) {
    this.layout = layout;
    this.position = position;
    this.field = field;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // Drops the chat's text entry focus and keyboard before the dialog covers the form.
    layout.messagingView.onTextEntryFocusChanged(false);
    layout.messagingView.hideMessagingKeyboard();
    List<FormField> fields = layout.presenter.form.getFields();
    // Looks for the first field of type enddate. Its row sits at list index + 2, the offset
    // setFormUI uses, so index 3 means the display value is read from position 5.
    int index = -1;
    for (int i = 0; i < fields.size(); i++) {
      if (fields.get(i).getModel().getType().equals("enddate")) {
        index = i;
        break;
      }
    }
    String maxDateString = null;
    if (index != -1) {
      maxDateString = layout.presenter.getDisplayValue(index + 2);
    }

    // The dialog opens on the year, month and day that the field itself reports.
    AlertDialog dialog = new DatePickerDialog(layout.getContext(), new DateSetListener(this), field.getYear(),
        field.getMonth(), field.getDateOfMonth());
    if (field.getValue() != null) {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.clear),
          new ClearDateClickListener(this));
    } else {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, layout.getResources().getString(R.string.cancel),
          new CancelDateClickListener(this));
    }
    DatePicker datePicker = ((DatePickerDialog) dialog).getDatePicker();
    datePicker.setMinDate(TimeUtils.formatDate(new Date(System.currentTimeMillis()), "MMMM d, yyyy"));
    // With no enddate field, or with an end date that has no display value yet, no upper bound is
    // set.
    if (maxDateString != null) {
      // The end date's display text is parsed with the "MMMM d, yyyy" pattern, so it must be in
      // that format.
      datePicker.setMaxDate(TimeUtils.parseDate(maxDateString, "MMMM d, yyyy"));
    }
    dialog.show();
    layout.logFormFieldTapped(field);
  }
}
