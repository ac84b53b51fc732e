/*
 * Date picker listener that forwards the chosen date, as epoch milliseconds, to the web view
 * fragment.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.galsavik.jiowebviewsdk.JioWebViewFragment
import java.util.Calendar

class JioWebViewDateListener(
    private val webViewFragment: JioWebViewFragment,
    private val calendar: Calendar,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Other fields such as the time of day keep the calendar's earlier values, and the month
        // is zero-based, so March arrives as 2.
        val timeInMillis = calendar.timeInMillis
        webViewFragment.sendCapturedInputToRemote("sendSelectedDate", timeInMillis)
    }
}
