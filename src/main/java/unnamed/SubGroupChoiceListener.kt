/*
 * Keeps a multi-choice dialog's checked flags and a list of selected indices in step, and treats
 * the "All" and "None" entries specially. After each click it dismisses the dialog and shows the
 * builder again, so the list is drawn again from the updated flags.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Listener for multi-choice dialog clicks to handle subgroup selection logic.
 */
class SubGroupChoiceListener(
    private val subGroups: Array<String>,
    private val selectedIndices: ArrayList<Int>,
    private val selectedState: Ref.ObjectRef<BooleanArray>,
    private val builder: AlertDialog.Builder
) : DialogInterface.OnMultiChoiceClickListener {

    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        if (isChecked) {
            when {
                // Checking All selects every entry except None. For [All, A, None], the indices
                // become 0 and 1, and None is unchecked.
                subGroups[which].equals("All", ignoreCase = true) -> {
                    selectedIndices.clear()
                    for (index in subGroups.indices) {
                        if (subGroups[index].equals("None", ignoreCase = true)) {
                            selectedState.element[index] = false
                        } else {
                            selectedIndices.add(index)
                            selectedState.element[index] = true
                        }
                    }
                }

                // Checking None makes it the only selection and unchecks every other entry, All
                // included.
                subGroups[which].equals("None", ignoreCase = true) -> {
                    selectedIndices.clear()
                    selectedIndices.add(which)
                    selectedState.element[which] = true
                    for (index in subGroups.indices) {
                        if (index != which) {
                            selectedState.element[index] = false
                        }
                    }
                }

                else -> {
                    selectedIndices.add(which)
                    selectedState.element[which] = true
                }
            }
            // Sorting keeps the indices ascending, whichever entry was checked last.
            selectedIndices.sort()
        } else {
            // In Kotlin this removes the value which from the list, not the element at that
            // position.
            selectedIndices.remove(which)
            selectedState.element[which] = false
        }
        dialog.dismiss()
        builder.show()
    }
}
