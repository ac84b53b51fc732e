package unnamed

import android.content.DialogInterface
import android.widget.EditText
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.remoteconfig.devsettings.SaveListener

/**
 * Shared click listener for dialogs, chosen by [kind]: 1 deletes the selected shared items, any
 * other value saves an edited config value.
 */
class DialogClickListener2(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * The casts of owner and argument depend on kind, so a pair that does not match kind throws
     * ClassCastException on click.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // kind 0: Media3 UI internals (TrackSelectionDialogBuilder); the library runs its own copy
            1 -> {
                val fragment = owner as SharedWithMeDetailFragment
                @Suppress("UNCHECKED_CAST")
                val selectedPositions = argument as ArrayList<String>
                // The dialog is dismissed before the loaded check, so it closes even when nothing
                // is deleted.
                dialog.dismiss()
                // Nothing is deleted while the shared item has not been loaded yet
                val sharedWithMe = try {
                    fragment.sharedWithMe
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (sharedWithMe != null) {
                    // The progress view is shown only when a delete request is actually sent.
                    fragment.binding.fswmdProgressView.show()
                    fragment.sharedWithMeViewModel.filterItems2Delete(selectedPositions, sharedWithMe.productsShared)
                }
            }
            else -> {
                val saveListener = owner as SaveListener
                val editText = argument as EditText
                saveListener.onSave(editText.text.toString())
                // The text is saved as typed, even when empty, and the dialog closes only after
                // onSave returns.
                dialog.dismiss()
            }
        }
    }
}
