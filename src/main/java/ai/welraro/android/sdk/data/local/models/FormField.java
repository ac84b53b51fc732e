package ai.welraro.android.sdk.data.local.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import unnamed.StringChecks;

/**
 * Wraps a FormFieldModel together with the user's entered value and, for date and time fields, a
 * calendar that is created lazily.
 */
@Keep
public class FormField implements Parcelable {
    public static final Creator<FormField> CREATOR = new Creator<FormField>() {
        @Override
        public FormField createFromParcel(Parcel source) { return new FormField(source); }

        @Override
        public FormField[] newArray(int size) { return new FormField[size]; }
    };
    public FormFieldModel formField;
    public String value;
    public GregorianCalendar date;

    public FormField(FormFieldModel formField) {
        this.formField = formField;
    }

    /**
     * Gets the formField from {@link FormField}
     *
     * @return formField
     */
    public FormFieldModel getModel() { return this.formField; }

    /**
     * Sets the autofill of the {@link FormFieldModel}
     *
     * @param autofill autofill to be set
     */

    public void setAutoFill(String autofill) { formField.setAutoFill(autofill); }

    /**
     * Gets the day of the month for current {@link FormField}
     *
     * @return day of month of the current {@link FormField}
     */

    public int getDateOfMonth() {
        return getDate().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sets the day of month of current {@link FormField}
     *
     * @param date date to be set
     */

    public void setDateOfMonth(int date) {
        this.getDate().set(Calendar.DATE, date);
    }

    /**
     * Gets formatted date of current {@link FormField}
     *
     * @return formatted date
     */

    public String getDateText() {

        if (getDate() == null) {
            return null;
        }
        // Full English month name and unpadded day, such as "March 5,", followed by the four-digit
        // year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        return simpleDateFormat.format(getDate().getTime());
    }

    /**
     * Gets the hour of the day of the current {@link FormField}
     *
     * @return hour of the day
     */

    public int getHour() {
        // Returns 0 to 23; getTimeText shows the hour in 12-hour form.
        return getDate().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Sets the hour of the day of current {@link FormField}
     *
     * @param hour hour to set
     */

    public void setHour(int hour) {
        this.getDate().set(Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * Gets the minutes of the current {@link FormField}
     *
     * @return minutes of the current {@link FormField}
     */

    public int getMinutes() {
        return getDate().get(Calendar.MINUTE);
    }

    /**
     * Sets the minute of current {@link FormField}
     *
     * @param minute minute to set
     */

    public void setMinute(int minute) {
        this.getDate().set(Calendar.MINUTE, minute);
    }

    /**
     * Gets the month of current {@link FormField}
     *
     * @return month of the current current {@link FormField}
     */

    public int getMonth() {
        return getDate().get(Calendar.MONTH);
    }

    /**
     * Sets the month of current {@link FormField}
     *
     * @param month month to set
     */

    public void setMonth(int month) {
        // Calendar months are zero-based: 0 is January and 11 is December.
        this.getDate().set(Calendar.MONTH, month);
    }

    /**
     * Gets the options available for a field
     *
     * @return options available for a field
     */

    public String[] getOptions() {
        // Returns null rather than an empty array when there are no options. Arrays.copyOf turns
        // the Object[] from toArray into a String[].
        List<String> optionsList = formField.getOptions();

        if (optionsList == null || optionsList.isEmpty()) {
            return null;
        }

        return Arrays.copyOf(optionsList.toArray(),
                optionsList.size(),
                String[].class);
    }

    /**
     * Sets the hour and minute to current {@link FormField}
     *
     * @param hour   hour to set
     * @param minute minute to set
     */

    public void setTime(int hour, int minute) {
        setHour(hour);
        setMinute(minute);
    }

    /**
     * Gets formatted time of the current {@link FormField}
     *
     * @return formatted time
     */

    public String getTimeText() {

        if (getDate() == null) {
            return null;
        }
        // 12-hour clock with English AM/PM and an unpadded hour, for example 9:05 PM.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        return simpleDateFormat.format(getDate().getTime());
    }

    /**
     * Gets the current value of selected field
     *
     * @return value;
     */

    public String getValue() {

        // When no value is stored, a picker whose autofill is first_option takes its first option.
        // That choice is cached in value, so later calls return it even if the options change.
        if (value == null) {
            String autoFill = formField.getAutoFill();
            // matches needs a full regex match. These literals contain no regex metacharacters, so
            // it behaves like equals.
            if (formField.getType().matches("picker") &&
                    autoFill != null &&
                    autoFill.matches("first_option")) {

                String[] options = getOptions();
                if (options == null || TextUtils.isEmpty(options[0])) {
                    return null;
                }

                value = options[0];
            } else {
                return null;
            }
        }

        // Whitespace-only values are reported as null.
        if (value.trim().equals("")) {
            return null;
        }

        return value;
    }

    /**
     * Sets the value of current {@link FormField}
     *
     * @param value value to set
     */

    public void setValue(String value) {
        // Blank input is stored as null so getValue treats it as unset. Non-blank input is stored
        // untrimmed.
        if (value != null && value.trim().equals("")) {
            this.value = null;
        } else {
            this.value = value;
        }
    }

    /**
     * Gets the year of the current {@link FormField}
     *
     * @return year of the current {@link FormField}
     */

    public int getYear() {
        return getDate().get(Calendar.YEAR);
    }

    /**
     * Sets the year of the current {@link FormField}
     *
     * @param year year is to set
     */

    public void setYear(int year) {
        this.getDate().set(Calendar.YEAR, year);
    }

    /**
     * Gets the {@link GregorianCalendar} of the current {@link FormField}
     *
     * @return {@link GregorianCalendar} of the current {@link FormField}
     */

    public GregorianCalendar getDate() {
        // Created on first access with the current date and time in the default time zone, so the
        // date and time getters and setters work without a prior setDate.
        if (date == null) {
            date = new GregorianCalendar();
        }

        return date;
    }

    /**
     * Sets the year, month and date of the current {@link FormField}
     *
     * @param year  year to set
     * @param month month to set
     * @param date  date to set
     */

    public void setDate(int year, int month, int date) {
        // The calendar is lenient by default, so out-of-range parts roll over: month 3 (April)
        // with day 31 reads back as May 1.
        this.setYear(year);
        this.setMonth(month);
        this.setDateOfMonth(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the shorthand version of options of {@link FormField}
     *
     * @return shorthand version of options
     */
    public String[] getOptionsShorthand() {
        String options = formField.getOptionsShorthand();
        if (StringChecks.notNullNonEmpty(options)) {
            // Each part is trimmed, and split drops trailing empty parts: "a, b,,c," gives a, b,
            // an empty string and c.
            String[] values = options.split(",");
            for (int i = 0; i < values.length; i++) {
                values[i] = values[i].trim();
            }
            return values;
        }
        return null;
    }

    /**
     * Checks whether the shorthands are available for current field items or not
     *
     * @return if shorthand is available(true) or not(false)
     */
    public boolean isShorthandsAvailable() {
        String[] shorthands = getOptionsShorthand();
        String[] options = getOptions();
        // True only when the shorthand count equals the option count, so shorthand i pairs with
        // option i.
        return shorthands != null && options != null && (shorthands.length == options.length);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order. date may be null and is written as a
        // Serializable.
        dest.writeParcelable(this.formField, flags);
        dest.writeSerializable(this.date);
        dest.writeString(this.value);
    }

    public FormField(Parcel in) {
        this.formField = in.readParcelable(FormFieldModel.class.getClassLoader());
        this.date = (GregorianCalendar) in.readSerializable();
        this.value = in.readString();
    }
}
