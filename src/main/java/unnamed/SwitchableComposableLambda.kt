/*
 * Runs one of seven composable bodies, each given the same two content lambdas and flags. Kinds 0,
 * 4 and 5 draw the two contents in order inside a skippable, traced body, each with its own shift
 * of flags. Kinds 1, 2 and 3 forward both contents to Material Snackbar or Tab layouts, and any
 * other kind forwards them to CustomExpandableView.
 */
package unnamed

import androidx.compose.material.SnackbarKt
import androidx.compose.material.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallelia.ajio.myaccount.order.compose.composable.utils.OrderDetailsComposeUtilsKt
import kotlin.jvm.internal.Lambda

// kind selects which composable body this instance runs.
class SwitchableComposableLambda(private val firstContent: Function2<Composer, Int, Unit>?, private val flags: Int, private val secondContent: Function2<Composer, Int, Unit>?, private val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * The secondary constructor takes the two contents first and flags third; both constructors set
   * the same fields.
   */
  constructor(firstContent: Function2<Composer, Int, Unit>?, secondContent: Function2<Composer, Int, Unit>?, flags: Int, kind: Int) : this(firstContent, flags, secondContent, kind)

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Skipping is checked only in the inline bodies. Kinds 1, 2, 3 and the default always call
        // their target with flags or 1, passed through updateChangedFlags.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1789213604, changed, -1, "androidx.compose.material.AlertDialog.<anonymous>.<anonymous>.<anonymous> (AndroidAlertDialog.android.kt:83)")
          }
          composer.startReplaceableGroup(-1046483318)
          if (firstContent != null) {
            // firstContent is optional here and sits in its own replaceable group. Its flags come
            // from flags shifted right by 9 and masked with 0xe; for example, flags 0x400 gives 2.
            firstContent.invoke(composer, flags shr 9 and 0xe)
          }
          composer.endReplaceableGroup()
          // invokeAndCheckTrace gets secondContent with flags shifted right by 3 and masked with
          // 0xe. Its result decides whether traceEventEnd runs.
          if (ComposeHelpers.invokeAndCheckTrace(flags shr 3 and 0xe, secondContent, composer)) {
            traceEventEnd()
          }
        }
      }
      1 -> SnackbarKt.NewLineButtonSnackbar(firstContent, secondContent, composer, ComposeFlags.updateChangedFlags(flags or 1))
      2 -> SnackbarKt.OneRowSnackbar(firstContent, secondContent, composer, ComposeFlags.updateChangedFlags(flags or 1))
      3 -> TabKt.TabBaselineLayout(firstContent, secondContent, composer, ComposeFlags.updateChangedFlags(flags or 1))
      4 -> {
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1675021441, changed, -1, "androidx.compose.material.TwoLine.ListItem.<anonymous>.<anonymous> (ListItem.kt:229)")
          }
          // Unlike kind 0, both contents are required here and force-unwrapped; a null one throws
          // a NullPointerException.
          firstContent!!.invoke(composer, flags shr 12 and 0xe)
          if (ComposeHelpers.invokeAndCheckTrace(flags shr 6 and 0xe, secondContent, composer)) {
            traceEventEnd()
          }
        }
      }
      5 -> {
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(993836488, changed, -1, "androidx.compose.material.TwoLine.ListItem.<anonymous>.<anonymous> (ListItem.kt:248)")
          }
          firstContent!!.invoke(composer, flags shr 6 and 0xe)
          // secondContent always gets changed flags 0, whatever flags holds.
          secondContent!!.invoke(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> OrderDetailsComposeUtilsKt.CustomExpandableView(firstContent, secondContent, composer, ComposeFlags.updateChangedFlags(flags or 1))
    }
  }
}
