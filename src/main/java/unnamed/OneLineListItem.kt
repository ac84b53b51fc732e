/*
 * Lays out a single-line list row with an optional leading slot, a text slot and an optional
 * trailing slot, each centered vertically. The row's minimum height depends on whether a leading
 * slot is given. A null slot adds no box at all.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OneLineListItem {

  val LeadingEndPadding = 16.dp

  val LeadingTopPadding = 8.dp

  val LeadingWidth = 40.dp

  val MinHeight = 48.dp

  val MinHeightWithLeading = 56.dp

  val TextEndPadding = 16.dp

  val TextStartPadding = 16.dp

  val TrailingStartPadding = 16.dp

  @Composable
  fun Content(
    modifier: Modifier = Modifier,
    leading: @Composable (() -> Unit)?,
    text: @Composable () -> Unit,
    trailing: @Composable (() -> Unit)?,
  ) {
    // Only a minimum is set, so taller content still grows the row; for example, with a leading
    // slot the row is at least 56 dp high instead of 48 dp.
    Row(
      modifier.heightIn(min = if (leading == null) MinHeight else MinHeightWithLeading)
    ) {
      if (leading != null) {
        // The minimum width is 40 + 16 = 56 dp, and the box is padded 16 dp at its start using
        // LeadingEndPadding, with 8 dp above and below.
        Box(
          Modifier.align(Alignment.CenterVertically)
            .widthIn(min = LeadingWidth + LeadingEndPadding)
            .padding(
              start = LeadingEndPadding,
              top = LeadingTopPadding,
              bottom = LeadingTopPadding
            ),
          contentAlignment = Alignment.CenterStart
        ) {
          leading()
        }
      }
      // weight(1f) gives the text box all width left after the leading and trailing boxes are
      // measured, so long text cannot push the trailing slot off the row.
      Box(
        Modifier.weight(1f)
          .align(Alignment.CenterVertically)
          .padding(
            start = TextStartPadding,
            end = TextEndPadding
          ),
        contentAlignment = Alignment.CenterStart
      ) {
        text()
      }
      if (trailing != null) {
        // The trailing slot is padded on its end side only.
        Box(
          Modifier.align(Alignment.CenterVertically)
            .padding(end = TrailingStartPadding)
        ) {
          trailing()
        }
      }
    }
  }
}
