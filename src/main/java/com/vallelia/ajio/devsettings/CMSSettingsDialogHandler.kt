/*
 * Builds a full-screen dialog for choosing CMS preview settings and writes the choices into
 * CMSPreviewInfo. The settings are a date and time, page id, page URL, app version, user type,
 * status and group, sub-group, store and a UAT flag. showCMSDataSetupDialog must run first: it
 * stores the context, binds every lateinit view, fills the store lists and prefills the fields
 * through setInitialCMSDateTime. Taps go to onClick, and picker results come back through
 * onDateSet and onTimeSet into updateDate and updateTime. The done button copies the form into
 * CMSPreviewInfo.instance, dismisses the dialog and then notifies the listener.
 */
package com.vallelia.ajio.devsettings

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.model.CMSStore
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref
import unnamed.DialogButtonClickListener
import unnamed.SubGroupChoiceListener
import unnamed.SubGroupOkClickListener
import unnamed.UatCheckedChangeListener

/**
 * Implements the click, date-set and time-set interfaces so one instance handles every button and
 * both picker results.
 */
class CMSSettingsDialogHandler(private val applySettingsClickListener: ApplySettingsClickListener) : TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    /**
     * Set only in showCMSDataSetupDialog, as are all the lateinit views, so calling onClick or
     * setInitialCMSDateTime before it throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var dateText: TextView
    private lateinit var timeText: TextView
    private lateinit var pageIdField: EditText
    private lateinit var appVersionField: EditText
    private lateinit var pageUrlField: EditText
    private lateinit var userTypeSpinner: Spinner
    private lateinit var userStatusSpinner: Spinner
    private lateinit var userGroupSpinner: Spinner
    private lateinit var uatCheckbox: CheckBox
    /**
     * Internal rather than private, so code elsewhere in the module can read or change the
     * sub-group label.
     */
    internal lateinit var subUserGroupText: TextView
    private lateinit var storeSpinner: Spinner
    /**
     * storeNames and storeIds are parallel lists: the entries at the same index describe the same
     * store. The done handler relies on this to turn the spinner's name back into an id.
     */
    private val storeNames = ArrayList<String>()
    private val storeIds = ArrayList<String>()
    private lateinit var dialog: Dialog

    /**
     * month is zero-based, as Calendar and DatePicker supply it. The label adds 1 but the stored
     * value does not, so month 0 with day 5 and year Y shows "5/1/Y" and stores 0.
     */
    private fun updateDate(year: Int, month: Int, day: Int) {
        dateText.text = (day).toString() + "/" + (month + 1) + "/" + year
        CMSPreviewInfo.dayOfMonth = day
        CMSPreviewInfo.month = month
        CMSPreviewInfo.year = year
    }

    /**
     * Midnight (0 and 0) fails the check and leaves both the label and the stored time unchanged.
     * Minutes are not padded, so 9 and 5 show as "9:5".
     */
    private fun updateTime(hour: Int, minute: Int) {
        if (hour > 0 || minute > 0) {
            timeText.text = hour.toString() + ":" + minute
            CMSPreviewInfo.hourOfDay = hour
            CMSPreviewInfo.minute = minute
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_date_pick -> {
                // The picker opens on today's date, not on the stored preview date.
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH]
                val day = c[Calendar.DAY_OF_MONTH]
                val datePickerDialog = DatePickerDialog(context, this, year, month, day)
                datePickerDialog.show()
            }
            R.id.btn_time_pick -> {
                val calendarInstance = Calendar.getInstance()
                val hour = calendarInstance[Calendar.HOUR_OF_DAY]
                val minute = calendarInstance[Calendar.MINUTE]
                // Uses the device's 12/24-hour preference for the picker's display.
                val is24HourFormat = DateFormat.is24HourFormat(context)
                val timePickerDialog = TimePickerDialog(context, this, hour, minute,
                        is24HourFormat)
                timePickerDialog.show()
            }
            R.id.sub_group_selection -> {
                // The choice listener fills this list with checked indices, and the OK listener
                // later reads it.
                val subGroupItemSelected = ArrayList<Int>()
                val subGroups: Array<String> = AppUtils.getInstance().userSubGroups()
                // Shared with the choice listener, which may replace the checked-state array
                val subGroupStatus = Ref.ObjectRef<BooleanArray>()
                // Every sub-group starts unchecked, with one flag per entry in subGroups.
                subGroupStatus.element = BooleanArray(subGroups.size)
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Select Sub Group")
                builder.setCancelable(false)
                builder.setMultiChoiceItems(subGroups, subGroupStatus.element,
                        SubGroupChoiceListener(subGroups, subGroupItemSelected, subGroupStatus, builder))
                builder.setPositiveButton("OK", SubGroupOkClickListener(subGroupItemSelected, subGroups, this, 0))
                builder.setNegativeButton("Cancel", DialogButtonClickListener(0))
                // Show the alert dialog
                builder.show()
            }
            R.id.done -> {
                // An empty field stores -1, which setInitialCMSDateTime treats as "no page id".
                // Text that is not an integer makes parseInt throw NumberFormatException.
                if (!pageIdField.text.isNullOrEmpty()) {
                    CMSPreviewInfo.instance.pageId = Integer.parseInt(pageIdField.text.toString())
                } else {
                    CMSPreviewInfo.instance.pageId = -1
                }

                if (!pageUrlField.text.isNullOrEmpty()) {
                    CMSPreviewInfo.instance.pageUrl = pageUrlField.text.toString()
                } else {
                    // null means no URL, so setInitialCMSDateTime skips prefilling this field.
                    CMSPreviewInfo.instance.pageUrl = null
                }

                // An empty field is stored as "", which the prefill treats the same as absent.
                CMSPreviewInfo.instance.appVersion = if (!appVersionField.text.isNullOrEmpty()) {
                    appVersionField.text.toString()
                } else {
                    ""
                }

                CMSPreviewInfo.instance.appVersion = if (!appVersionField.text.isNullOrEmpty()) {
                    appVersionField.text.toString()
                } else {
                    ""
                }

                // selectedItem is null when the spinner has no selection, and the nullable cast
                // passes that null through.
                CMSPreviewInfo.instance.userType = userTypeSpinner.selectedItem as String?
                CMSPreviewInfo.instance.userGroup = userGroupSpinner.selectedItem as String?
                CMSPreviewInfo.instance.userStatus = userStatusSpinner.selectedItem as String?
                CMSPreviewInfo.instance.selectedStore = storeIds[storeNames.indexOf(storeSpinner.selectedItem as String)]

                // The match ignores case, so any label containing "none" clears the sub-group
                // rather than storing the text.
                if (subUserGroupText.text.toString().contains("None", true)) {
                    CMSPreviewInfo.instance.userSubGroup = null
                } else {
                    CMSPreviewInfo.instance.userSubGroup = subUserGroupText.text.toString()
                }

                CMSPreviewInfo.instance.isUAT = uatCheckbox.isChecked

                LuxeUtil.changeLuxeStatus(true)
                // Values are saved before the dialog closes and before the listener runs, so
                // onSettingsApplied sees the updated CMSPreviewInfo.
                dialog.dismiss()
                applySettingsClickListener.onSettingsApplied()
            }
        }
    }

    /**
     * Prefills the form from stored values. The date is shown only when day and year are positive
     * and month is at least 0, since month is zero-based.
     */
    fun setInitialCMSDateTime() {
        if (CMSPreviewInfo.dayOfMonth > 0 && CMSPreviewInfo.month >= 0 && CMSPreviewInfo.year > 0) {
            updateDate(CMSPreviewInfo.year, CMSPreviewInfo.month, CMSPreviewInfo.dayOfMonth)
        }

        if (CMSPreviewInfo.pageId != -1) {
            val pageId = CMSPreviewInfo.pageId.toString()
            pageIdField.setText(pageId)
            // Moves the cursor to the end of the prefilled text. The same is done for the URL and
            // version fields.
            pageIdField.setSelection(pageId.length)
        }

        val pageUrl = CMSPreviewInfo.pageUrl
        if (pageUrl != null) {
            pageUrlField.setText(pageUrl)
            pageUrlField.setSelection(pageUrl.length)
        }

        val appVersion = CMSPreviewInfo.appVersion
        if (!appVersion.isNullOrEmpty()) {
            appVersionField.setText(appVersion)
            appVersionField.setSelection(appVersion.length)
        }

        // Goes through updateTime, so a stored time of 0:00 leaves the layout's default label.
        updateTime(CMSPreviewInfo.hourOfDay, CMSPreviewInfo.minute)
    }

    fun showCMSDataSetupDialog(context:Context) {
        this.context = context
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the Dialog supplies the window that hosts the view.
        val view = inflater.inflate(R.layout.cms_myacc_data_setup_settings_dialog, null)
        dateText = view.findViewById(R.id.dateTV)
        timeText = view.findViewById(R.id.timeTV)
        pageIdField = view.findViewById(R.id.page_id_value_et)
        pageUrlField  = view.findViewById(R.id.page_url_value_et)
        appVersionField = view.findViewById(R.id.app_version_et)
        userTypeSpinner = view.findViewById(R.id.user_type_dd)
        userStatusSpinner = view.findViewById(R.id.user_status_dd)
        userGroupSpinner= view.findViewById(R.id.user_group_dd)
        view.findViewById<Button>(R.id.btn_date_pick).setOnClickListener(this)
        view.findViewById<Button>(R.id.btn_time_pick).setOnClickListener(this)
        uatCheckbox = view.findViewById(R.id.uat_checkbox)
        uatCheckbox.setOnCheckedChangeListener(UatCheckedChangeListener(0))
        view.findViewById<Button>(R.id.done).setOnClickListener(this)
        subUserGroupText = view.findViewById(R.id.sub_group_selection)
        subUserGroupText.setOnClickListener(this)
        storeSpinner = view.findViewById(R.id.store_selection)
        // When the config gives no stores, a single AJIO/ajio entry is used so the spinner and the
        // id lookup still have data.
        val stores: ArrayList<CMSStore>? = CMSConfigInitializer.getCMSStores()
        if (!stores.isNullOrEmpty()) {
            for (store in stores) {
                storeNames.add(store.name)
                storeIds.add(store.id)
            }
        } else {
            storeNames.add("AJIO")
            storeIds.add("ajio")
        }
        // The adapter wraps storeNames, so spinner positions match indices in both parallel lists.
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, storeNames)
        storeSpinner.adapter = adapter


        dialog = Dialog(context)
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        dialog.setCancelable(true)

        // Read after show() so the window exists. Setting both dimensions to MATCH_PARENT makes
        // the dialog fill the screen, and reassigning attributes applies the change.
        val lp = dialog.window?.attributes
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.window?.attributes = lp

        //Set initial values to CMS Settings Dialog
        setInitialCMSDateTime()
    }

    /**
     * Time picker callback; the picked value goes through updateTime, including its skip of 0:00.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        updateTime(hourOfDay, minute)
    }

    /**
     * Date picker callback; month arrives zero-based and is passed to updateDate unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        updateDate(year, month, dayOfMonth)
    }
}
