/*
 * Fans a single DatePicker date change out to an optional plain listener and to up to three
 * data-binding inverse listeners, one each for year, month and day.
 */
package unnamed;

import android.widget.DatePicker;

import androidx.databinding.InverseBindingListener;

public final class DatePickerBindingListener implements DatePicker.OnDateChangedListener {
    public DatePicker.OnDateChangedListener listener;
    public InverseBindingListener yearChanged;
    public InverseBindingListener monthChanged;
    public InverseBindingListener dayChanged;

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The plain listener is notified first, then the year, month and day inverse listeners in
        // that order; any null slot is skipped, so any subset of them may be wired.
        DatePicker.OnDateChangedListener onDateChangedListener = this.listener;
        if (onDateChangedListener != null) {
            // month is passed on exactly as DatePicker reports it, which is zero-based.
            onDateChangedListener.onDateChanged(datePicker, year, month, dayOfMonth);
        }
        InverseBindingListener inverseBindingListener = this.yearChanged;
        if (inverseBindingListener != null) {
            inverseBindingListener.onChange();
        }
        InverseBindingListener inverseBindingListener2 = this.monthChanged;
        if (inverseBindingListener2 != null) {
            inverseBindingListener2.onChange();
        }
        InverseBindingListener inverseBindingListener3 = this.dayChanged;
        if (inverseBindingListener3 != null) {
            inverseBindingListener3.onChange();
        }
    }
}
