/*
 * Lets one listener type serve many buttons. Each instance holds its dialog and an index, and any
 * click on the view closes that dialog.
 */
package unnamed

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

// Shared click listener; every variant dismisses the bottom sheet it was built with.
class DialogDismissClickListener3(
    val dialog: BottomSheetDialog,
    val switchIndex: Int
) : View.OnClickListener {

    /**
     * The view argument is never read, so the listener can be set on any view and a null view
     * changes nothing.
     */
    override fun onClick(view: View?) {
        // Indices 0 to 20 and every other value, including negatives, reach the same dismiss call,
        // so the index selects no distinct behaviour.
        when (switchIndex) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            11 -> dialog.dismiss()
            12 -> dialog.dismiss()
            13 -> dialog.dismiss()
            14 -> dialog.dismiss()
            15 -> dialog.dismiss()
            16 -> dialog.dismiss()
            17 -> dialog.dismiss()
            18 -> dialog.dismiss()
            19 -> dialog.dismiss()
            20 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
