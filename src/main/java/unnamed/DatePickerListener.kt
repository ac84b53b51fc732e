/*
 * Handles a date picked in a DatePickerDialog for one of two fragments, chosen by type: 0 means a
 * PAN card verification screen and any other value means an edit-profile screen. Each branch
 * stores the raw year, month and day on the fragment, rebuilds the date as dd/MM/yyyy text and
 * converts it for display. The fragment must match the type its branch casts to, or the cast
 * throws ClassCastException.
 */
package unnamed

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.cart.PANCardVerificationFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment

class DatePickerListener(
  private val fragment: Fragment,
  private val type: Int,
) : DatePickerDialog.OnDateSetListener {
  override fun onDateSet(
    view: DatePicker?,
    year: Int,
    month: Int,
    day: Int
  ) {
    when (type) {
      0 -> {
        val self = fragment as PANCardVerificationFragment
        self.selectedYear = year
        self.selectedMonth = month
        self.selectedDay = day
        // DatePicker months are zero-based, hence month + 1; day 5, month 0 and year Y give
        // "05/01/Y".
        val rawDate = String.format("%02d", day) + "/" + String.format("%02d", month + 1) + "/" + year
        // The output pattern uses the short month name, unlike the profile branch below.
        val dateToOutgoingFormat = AjioDateUtil.convertDateToOutgoingFormat(rawDate, "dd/MM/yyyy", "dd MMM yyyy")
        val dateView = self.dateTextView
        if (dateView != null) {
          dateView.text = dateToOutgoingFormat
        }
        val dateLayout = self.dateInputLayout
        if (dateLayout != null) {
          dateLayout.endIconDrawable = null
        }
        // Runs after the fields and views are updated, so the fragment sees the new selection.
        self.onDateSelected()
      }
      else -> {
        val self = fragment as EditProfileFragment
        self.selectedYear = year
        self.selectedMonth = month
        self.selectedDay = day
        val rawDate = String.format("%02d", day) + "/" + String.format("%02d", month + 1) + "/" + year
        // The full month name is used here, through the "dd MMMM yyyy" pattern.
        val dateToOutgoingFormat = AjioDateUtil.convertDateToOutgoingFormat(rawDate, "dd/MM/yyyy", "dd MMMM yyyy")
        self.dateOfBirthField.text = dateToOutgoingFormat
        self.dateOfBirthFieldLabelTv.visibility = View.VISIBLE
      }
    }
  }
}
