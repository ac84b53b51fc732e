/*
 * One click listener serves three unrelated uses, chosen by kind: applying a base URL picked from
 * a settings list, filling a card expiry month or year from a picked list row, and toggling the
 * expanded rating section. The five untyped fields are cast differently in each branch, so every
 * caller must pass objects that match the branch its kind selects, or the casts throw
 * ClassCastException. The secondary constructor fixes kind to 1 for the expiry picker.
 */
package unnamed

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.ListView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.devsettings.SettingsDialogHandler
import com.vallelia.ajio.payment.fragment.PesdkAddCardFragment
import com.vallelia.ajio.pdprefresh.holders.RatingAndReviewHolder

import kotlin.jvm.internal.Ref

class ChoiceClickListener : View.OnClickListener {
    // Selects the action: 0 applies a base URL, 1 fills a card expiry field, anything else toggles the rating views.
    val kind: Int
    /**
     * Holds the ListView for kinds 0 and 1; for any other kind it is only cast to
     * RatingAndReviewHolder and never used.
     */
    val target: Any?
    val callback: KeyEvent.Callback?
    val subject: Any?
    val extra: Any?
    val data: Any?

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val listView = target as ListView
                val urlList = data as Array<String>
                val handler = subject as SettingsDialogHandler
                val url = extra as Ref.ObjectRef<*>
                val dialog = callback as Dialog
                val newUrl = urlList[listView.checkedItemPosition]
                // The old URL comes from the shared reference and is passed with the new one
                // before setBaseUrl runs; the dialog is dismissed before the listener is told that
                // the settings were applied.
                val oldUrl = url.element!! as String
                handler.checkPreviewUrlAndClear(oldUrl, newUrl)
                handler.urlSettings.setBaseUrl(newUrl)
                dialog.dismiss()
                handler.listener.onSettingsApplied()
            }
            1 -> {
                val listView = target as ListView
                val dialog = callback as Dialog
                val mode = subject as String
                val fragment = extra as PesdkAddCardFragment
                val valueList = data as Array<String>
                val position = listView.checkedItemPosition
                // -1 means no row is checked, so the dialog closes without changing either expiry
                // field.
                if (position == -1) {
                    dialog.dismiss()
                } else {
                    if (mode.equals("month", ignoreCase = true)) {
                        // Rows map to months as position + 1, zero-padded for the first nine:
                        // position 0 gives "01", position 8 gives "09" and position 11 gives "12".
                        if (position <= 8) {
                            fragment.expiremonthEt.text = "0" + (position + 1)
                        } else {
                            fragment.expiremonthEt.text = "" + (position + 1)
                        }
                    } else {
                        // For any mode other than "month", compared without case, the row's own
                        // string is used as the year.
                        fragment.expireyearEt.text = valueList[position]
                    }
                    dialog.dismiss()
                }
            }
            else -> {
                target as RatingAndReviewHolder
                val moreContainer = data as View
                val viewHandle = subject as AjioTextView
                val allRatingContainer = extra as View
                val subRatingSummary = callback as View
                // The visibility of the more container decides the direction: when it is visible,
                // the section collapses to the summary and the handle reads view more; otherwise
                // it expands and the handle reads view less. The summary and the all-ratings
                // container are always set opposite to each other.
                if (moreContainer.visibility == View.VISIBLE) {
                    viewHandle.text = viewHandle.context.getText(R.string.view_more)
                    moreContainer.visibility = View.GONE
                    subRatingSummary.visibility = View.VISIBLE
                    allRatingContainer.visibility = View.GONE
                } else {
                    viewHandle.text = viewHandle.context.getText(R.string.view_less)
                    moreContainer.visibility = View.VISIBLE
                    subRatingSummary.visibility = View.GONE
                    allRatingContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    constructor (
            target: Any?,
            data: Any?,
            subject: Any?,
            extra: Any?,
            callback: KeyEvent.Callback?,
            kind: Int) : super() {
        this.kind = kind
        this.target = target
        this.data = data
        this.subject = subject
        this.extra = extra
        this.callback = callback
    }

    /**
     * This expiry-picker shortcut maps its arguments into the general slots, with the ListView as
     * target, the values as data, the mode as subject, the fragment as extra and the dialog as
     * callback, and sets kind to 1.
     */
    constructor (listView: ListView, dialog: Dialog, mode: String, fragment: PesdkAddCardFragment, valueList: Array<String>) : this(listView, valueList, mode,
                                                                                                                                    fragment, dialog, 1)

}
