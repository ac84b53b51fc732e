/*
 * Packs several unrelated three-argument lambdas into one class, with kind choosing the body. Kind
 * 0 passes two composable slots to TabBaselineLayout. Kind 1 creates a node and inserts it through
 * an applier and slot writer. Kind 2 records column indices for a list of names. Kinds 3 and above
 * draw review content inside a lazy item. The captured first, second and number mean something
 * different for each kind, so each instance must be built with values matching its kind.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TabBaselineLayout
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.HeaderRatingsView
import com.vallelia.ajio.pdprefresh.compose.sortfilter.ApplyFiltersReset
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

/** Three-argument callback shared by several composable and slot-table lambdas; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ReviewComposeLambda(
  val first: Any?,
  val second: Any?,
  val number: Int,
  val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

  /**
   * Builds the kind 4 variant with apply as first and reset as second; every kind other than 0 to
   * 3 runs the same filter content.
   */
  constructor(onApply: Function0<*>, number: Int, onReset: Function0<*>) : this(onApply, onReset, number, 4)

  /**
   * Kind 3 shows the header ratings, and every other kind reaching here shows the filter apply and
   * reset buttons.
   */
  fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
    when (kind) {
      3 -> {
        // When the changed flags match this pattern and the composer allows skipping, the previous
        // group content is kept instead of being composed again.
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              -1407271886, changed, -1,
              "com.vallelia.ajio.pdprefresh.compose.RatingsViewWithCustomerPhotos.<anonymous>.<anonymous> (CustomerAllReviews.kt:104)"
            )
          }
          val pdpInfoProvider = first as PDPInfoProvider
          val reviewClickListener = second as RateReviewClickListener
          // Shifts the captured flags right by 3 and keeps two bit ranges for the child's changed
          // argument; for example, number 0x58 gives 0xB, which is masked to 0xA.
          val flags = number shr 3
          HeaderRatingsView(pdpInfoProvider, reviewClickListener, composer, (flags and 0x70) or (flags and 0xe))
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              1042983485, changed, -1,
              "com.vallelia.ajio.pdprefresh.compose.sortfilter.FilterReviewItemsBottomContent.<anonymous>.<anonymous> (FilterReviewBottomSheet.kt:61)"
            )
          }
          val onClickRemove = first as Function0<*>
          // Each callback is wrapped in a remembered lambda that is rebuilt only when the callback
          // changed or nothing is stored yet; the start and end group calls must stay paired
          // around each lookup.
          composer.startReplaceableGroup(1157296644)
          val removeChanged = composer.changed(onClickRemove)
          val rememberedRemove = composer.rememberedValue()
          val removeAction = if (removeChanged || rememberedRemove == Composer.Empty) {
            // remembered wrapper that forwards to the callback
            val created: () -> Unit = { onClickRemove() }
            composer.updateRememberedValue(created)
            created
          } else {
            rememberedRemove
          }
          composer.endReplaceableGroup()
          val onClick = removeAction as Function0<*>
          val onReset = second as Function0<*>
          composer.startReplaceableGroup(1157296644)
          val resetChanged = composer.changed(onReset)
          val rememberedReset = composer.rememberedValue()
          val resetAction = if (resetChanged || rememberedReset == Composer.Empty) {
            // remembered wrapper that forwards to the callback
            val created: () -> Unit = { onReset() }
            composer.updateRememberedValue(created)
            created
          } else {
            rememberedReset
          }
          composer.endReplaceableGroup()
          ApplyFiltersReset(onClick as () -> Unit, resetAction as () -> Unit, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
    }
  }

  override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
    when (kind) {
      0 -> {
        // Kind 0 reads the composer and changed flags from the last two arguments and ignores the
        // first.
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-178151495, changed, -1, "androidx.compose.material.Tab.<anonymous> (Tab.kt:114)")
          }
          // The changed value passed on is number shifted right by 12 and masked with 0x70; for
          // example, 0x10000 gives 0x10.
          TabBaselineLayout(
            first as Function2<Composer, Int, Unit>,
            second as Function2<Composer, Int, Unit>,
            composer,
            number shr 12 and 0x70
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      1 -> {
        // Kind 1 uses first as a node factory, second as the slot-table anchor for the node and
        // number as the insertion index.
        val applier = arg1 as Applier<Any?>
        val writer = arg2 as SlotWriter
        val node = (first as Function0<*>).invoke()
        writer.updateNode(second as Anchor, node)
        applier.insertTopDown(number, node)
        // This runs after the insert, so the applier descends into the new node and the following
        // operations apply beneath it.
        applier.down(node)
      }
      2 -> {
        // End is exclusive in the recorded range; for example, start 3 and end 7 record 3..6.
        val start = (arg1 as Number).toInt()
        val end = (arg2 as Number).toInt()
        val resultColumns = arg3 as List<*>
        val columnNames = first as Array<String>
        val indices = ArrayList<Int>(columnNames.size)
        // Indices follow the order of the names in first, not the order of the result's columns.
        for (name in columnNames) {
          // stop without recording a match when a column is missing
          val column = resultColumns.firstOrNull { (it as NamedColumn).columnName == name } as NamedColumn?
            ?: return
          indices.add(column.columnIndex)
        }
        ((second as List<*>)[number] as MutableList<Any>).add(ColumnMatch(indices, IntRange(start, end - 1)))
      }
      // Kinds 3 and above go through itemContent, which selects its content by kind again.
      3 -> itemContent(arg1 as LazyItemScope, arg2 as Composer, (arg3 as Number).toInt())
      else -> itemContent(arg1 as LazyItemScope, arg2 as Composer, (arg3 as Number).toInt())
    }
  }
}
