/*
 * Builds the composable body of a collapsed explore-brands card: a full-width column with a
 * dark-backgrounded row of two panes, then an expandable section below. The leading pane receives
 * the click handler, item limit, change flags, configuration, nested content and expanded state.
 * The trailing pane receives only the subcomponent and brand value. Every argument is captured by
 * the returned lambda and read when it composes.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExpandableContent
import com.vallelia.ajio.fleek.ui.theme.FleekSemiBlackColor
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent

// Collapsed card: two equally weighted panes in a row, followed by the expandable tab/brand list.
fun ExploreBrandsCollapsedContent2(
	subcomponent: Subcomponent?,
	isExpanded: Boolean,
	onToggle: (Boolean) -> Unit,
	changed: Int,
	onItemClick: (Int) -> Unit,
	maxItems: Int,
	configuration: Configuration,
	content: @Composable () -> Unit,
	expandedState: State<Boolean>,
	brandValue: BaseValue?
): @Composable () -> Unit = {
	Column(modifier = Modifier.fillMaxWidth()) {
		Row(
			modifier = Modifier.background(FleekSemiBlackColor),
			verticalAlignment = Alignment.Top
		) {
			// Both panes use weight 1f, so they split the row's width equally whatever their
			// content.
			BoxWithConstraints(
				modifier = Modifier.weight(1f),
				content = CollapsedLeadingContent(subcomponent, onItemClick, maxItems, changed, configuration, content, expandedState)
			)
			BoxWithConstraints(
				modifier = Modifier.weight(1f),
				content = CollapsedTrailingContent(subcomponent, brandValue)
			)
		}
		// If the subcomponent or its mapping is null, the expandable section is skipped and only
		// the row is shown.
		val map = subcomponent?.getTabsBrandsLayoutMapping(3)
		if (map != null) {
			// isExpanded and onToggle are used only here, while the leading pane reads
			// expandedState instead.
			ExpandableContent(map, isExpanded, onToggle)
		}
	}
}
