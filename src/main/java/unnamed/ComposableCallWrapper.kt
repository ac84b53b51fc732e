/*
 * Stores the arguments for one of three composable calls in loosely typed fields and makes that
 * call when invoked. What primary, secondary, enabled and content mean depends on selector. Each
 * branch casts the fields back to the types its call expects, so fields that don't fit the
 * selector throw ClassCastException during composition.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomBottomSheetView

/**
 * Calls one of three composables with the stored arguments, chosen by [selector]: 0 for
 * [BoxWithConstraints], 1 for [ExposedDropdownMenuBox] and any other value for
 * [CustomBottomSheetView].
 */
@OptIn(ExperimentalMaterialApi::class)
class ComposableCallWrapper(
  val primary: Any?,
  val secondary: Any?,
  val enabled: Boolean,
  val content: Any?,
  val selector: Int
) {
  /**
   * Builds the dropdown case with its fields reordered: modifier goes to primary, the callback to
   * secondary and expanded to enabled, and selector is fixed at 1.
   */
  constructor(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit
  ) : this(modifier, onExpandedChange, expanded, content, 1)

  @Composable operator fun invoke() {
    when (selector) {
      0 -> BoxWithConstraints(primary as Modifier, secondary as Alignment,
          enabled,
          content
              as @Composable BoxWithConstraintsScope.() -> Unit)
      // Here enabled carries the expanded flag and secondary the expanded-change callback,
      // matching the secondary constructor's mapping.
      1 -> ExposedDropdownMenuBox(enabled, secondary as (Boolean) -> Unit,
          primary as Modifier,
          content
              as @Composable ExposedDropdownMenuBoxScope.() -> Unit)
      else -> CustomBottomSheetView(primary as (() -> Unit)?,
          secondary as @Composable (() -> Unit)?, enabled,
          content
              as String)
    }
  }
}
