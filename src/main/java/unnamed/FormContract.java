package unnamed;

/** What a form's view asks of its presenter: the values of its rows (rows start at position 2). */
public interface FormContract {

    void setFieldValue(int position, String value);

    String getDisplayValue(int position);

    String formatDate(int position, int year, int month, int dayOfMonth);

    String formatTime(int position, int hourOfDay, int minute);

    void validateFields();
}
