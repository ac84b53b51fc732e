/*
 * Runnable that performs one of three deferred actions on a closet fragment, chosen by the action
 * code fixed at construction. Code 0 restores the list's saved layout state, code 1 moves
 * accessibility focus to a toolbar, and any other value sends product impression events. Each
 * branch only reads or writes members of the fragment, so those members must still be set up when
 * the task runs.
 */
package unnamed

import android.os.Build
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.utility.SaleToolbarUtil
import com.vallelia.ajio.utility.accessibilityFocus

class ClosetRestoreTask(
    private val fragment: NewClosetFragment,
    private val action: Int,
) : Runnable {
  public override fun run() {
    when(action) {
      0->{
      // Restores the saved layout state of the closet list
      val key: String = fragment.recyclerStateKey
      // API 33 and up uses the typed getParcelable overload. Older releases use the deprecated
      // untyped call with a safe cast, so a value that is not a Parcelable yields null.
      val state: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        fragment.savedStateBundle.getParcelable(key, Parcelable::class.java)
      } else {
        @Suppress("DEPRECATION")
        fragment.savedStateBundle.getParcelable(key) as? Parcelable
      }
      // The fragment's stored state is overwritten even with null, so a missing key clears any
      // earlier value.
      fragment.recyclerState = state
      if (state != null) {
        // recyclerView is force-unwrapped, so this branch must run only while the list view
        // exists. A null layout manager skips the restore.
        fragment.recyclerView!!.layoutManager?.onRestoreInstanceState(state)
      }
      return
      }1->{
      // The merged toolbar takes precedence, and the sale toolbar is tried only when no merger
      // exists. If the merger exists but its toolbar is null, nothing is focused and there is no
      // fallback.
      val merger: CustomToolbarViewMerger? = fragment.toolbarViewMerger
      if(merger == null) {
      val util: SaleToolbarUtil? = fragment.saleToolbarUtil
      if(util != null) {
      val saleToolbar: Toolbar? = util.getSaleToolbar()
      if(saleToolbar != null) {
      saleToolbar.accessibilityFocus()
      }
      }
      } else {
      val toolbar: Toolbar? = merger.toolbar
      if(toolbar != null) {
      toolbar.accessibilityFocus()
      }
      }
      return
      }
      else->{
      fragment.sendProductImpressionEvents()
      return
      }
      }
    }
}
