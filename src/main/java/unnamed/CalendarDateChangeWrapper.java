/*
 * Forwards calendar date changes to an optional user listener, then notifies data binding so
 * two-way bound date attributes refresh.
 */
package unnamed;

import android.widget.CalendarView;

import androidx.databinding.InverseBindingListener;

public final class CalendarDateChangeWrapper implements CalendarView.OnDateChangeListener {
    public CalendarDateChangeWrapper(
            CalendarView.OnDateChangeListener listener, InverseBindingListener attrChange) {
        this.listener = listener;
        this.bindingListener = attrChange;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        if (this.listener != null) {
            this.listener.onSelectedDayChange(view, year, month, dayOfMonth);
        }
        // Runs even when no user listener is set; a null binding listener here throws.
        this.bindingListener.onChange();
    }

    public final InverseBindingListener bindingListener;
    public final CalendarView.OnDateChangeListener listener;
}
