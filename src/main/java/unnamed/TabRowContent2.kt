package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun TabRowContent2(
  selectedIndex: Int,
  firstSlot: @Composable () -> Unit,
  secondSlot: @Composable () -> Unit,
  tabContent: @Composable (tabPositions: MutableList<TabPosition>) -> Unit
) {
  // The measure policy is only rebuilt when one of the slot lambdas or the selected index changes
  val measurePolicy = remember(firstSlot, secondSlot, tabContent, selectedIndex) {
    // selectedIndex is captured when the policy is built. It is a key, so a new index alone
    // rebuilds the policy.
    TabRowSubcomposeContent(firstSlot, secondSlot, tabContent, selectedIndex, 8)
  }

  // tabContent receives the measured tab positions.
  SubcomposeLayout(modifier = Modifier.fillMaxWidth(), measurePolicy = measurePolicy)
}
