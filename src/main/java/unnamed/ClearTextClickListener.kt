package unnamed

import android.view.View
import android.widget.EditText

/** A tap on a price field's clear box empties the field and puts the cursor in it (variant 0 min, 1 max). */
class ClearTextClickListener(private val editText: EditText?, private val variant: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        editText?.setText("")
        editText?.requestFocus()
    }
}
