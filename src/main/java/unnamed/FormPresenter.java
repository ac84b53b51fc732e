package unnamed;

import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.FormField;

/**
 * Keeps a form's entered values. Row positions are the form view's: its header and subtitle come
 * first, so field i is at position i + 2. Send is active once every field has a value.
 */
public class FormPresenter implements FormContract {

    public final Form form;
    public FormView view;
    public boolean sendActive;
    public boolean hasSavedAddress;

    public FormPresenter(Form form) {
        this.form = form;
    }

    public FormField getField(int position) {
        return form.getFields().get(position - 2);
    }

    @Override
    public void setFieldValue(int position, String value) {
        getField(position).setValue(value);
        validateFields();
        if (view != null) {
            view.setSendActive(sendActive);
        }
    }

    @Override
    public String getDisplayValue(int position) {
        return getField(position).getValue();
    }

    /** Sets the field's date (month from 0) and returns it as shown. */
    @Override
    public String formatDate(int position, int year, int month, int dayOfMonth) {
        FormField field = getField(position);
        field.setDate(year, month, dayOfMonth);
        String text = field.getDateText();
        setFieldValue(position, text);
        return text;
    }

    @Override
    public String formatTime(int position, int hourOfDay, int minute) {
        FormField field = getField(position);
        field.setTime(hourOfDay, minute);
        String text = field.getTimeText();
        setFieldValue(position, text);
        return text;
    }

    @Override
    public void validateFields() {
        boolean allFilled = true;
        for (FormField field : form.getFields()) {
            if (field.getValue() == null) {
                allFilled = false;
                break;
            }
        }
        sendActive = allFilled;
    }
}
