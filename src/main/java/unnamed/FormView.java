package unnamed;

import ai.welraro.android.sdk.data.local.models.FormField;

/** A form on screen (FormLayout): its header, one row per field (rows start at position 2), and its send button. */
public interface FormView {

    void inflateView(int layoutId);

    /** How many rows the form shows (a ViewGroup's child count). */
    int getChildCount();

    void clearPreviousFields();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setSubtitleVisibility(boolean visible);

    void setSendActive(boolean active);

    void addTextField(int position, FormField field);

    void addSearchField(int position, FormField field, boolean editable);

    void addPickerField(int position, FormField field);

    void addMultiSelectDayPickerField(int position, FormField field);

    void addMultiSelectPickerField(int position, FormField field);

    void addDateField(int position, FormField field);

    void addDOBField(int position, FormField field);

    void addEndDateField(int position, FormField field, int startPosition);

    void addTimeField(int position, FormField field);

    void addSavedAddress(int position, FormField field);

    void addContactPicker(int position, FormField field);

    void showMultiSelectDayPickerDialog(int position, FormField field, boolean[] selected, MultiSelectDayOptions dayObject);

    void showMultiSelectPickerDialog(int position, FormField field, boolean[] selected);
}
