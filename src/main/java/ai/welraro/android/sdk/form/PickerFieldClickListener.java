/*
 * Opens a list dialog of a picker field's options on tap, after logging the tap. A chosen item is
 * handled by PickerItemClickListener. A Clear button is added only when the field already has a
 * value, and it stores the cleared marker through ClearPickerClickListener.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.data.local.models.FormField;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class PickerFieldClickListener implements View.OnClickListener {
  public final FormLayout layout;
  /**
   * The same field object is read again on every tap, so the options and the value check reflect
   * its current state.
   */
  public final FormField field;
  public final int position;
  public final EditText text;
  public final TextView view;

  public PickerFieldClickListener(FormLayout layout, FormField field, int position, EditText text, TextView view) {
    this.layout = layout;
    this.field = field;
    this.position = position;
    this.text = text;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    layout.logFormFieldTapped(field);
    AlertDialog.Builder builder = new AlertDialog.Builder(layout.getContext());
    builder.setTitle(field.getModel().getHint());
    builder.setItems(field.getOptions(), new PickerItemClickListener(this));
    // An empty field gets no negative button at all.
    if (field.getValue() != null) {
      builder.setNegativeButton("Clear", new ClearPickerClickListener(this));
    }
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }
}
