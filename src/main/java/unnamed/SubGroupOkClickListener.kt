package unnamed

import android.content.DialogInterface
import com.vallelia.ajio.devsettings.CMSSettingsDialogHandler

/**
 * OK button of the CMS preview's sub-group chooser: shows the chosen sub-groups (by their indices
 * into [subGroups], comma-separated) in the handler's sub-group field, or "None" when none is chosen.
 */
class SubGroupOkClickListener(
    private val selectedIndices: ArrayList<Int>,
    private val subGroups: Array<String>,
    private val handler: CMSSettingsDialogHandler,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.subUserGroupText.text = if (selectedIndices.isEmpty()) {
            "None"
        } else {
            selectedIndices.joinToString(",") { subGroups[it] }
        }
        dialog.dismiss()
    }
}
