/*
 * Draws the body of the customer photos sheet: a full-size column with a header row holding the
 * localized photo reviews title, then a lazy grid. The grid's cells come from
 * CustomerPhotosGridContent, which gets the same paging items and bottom sheet. The class is
 * called as a composable function, so it has to be invoked from within a composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_202020
import com.vallelia.ajio.pdprefresh.compose.TextView
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet

class CustomerPhotosContent(
    val photos: LazyPagingItems<*>,
    val sheet: CustomerPhotosBottomSheet
) {
    @Composable
    operator fun invoke() {
        // Arrangement.Top stacks the header and grid from the top edge instead of spreading them
        // over the full height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title the row's leftover width. The string is resolved
                // through LocalContext, so it follows the current configuration's resources.
                TextView(
                    Modifier.padding(top = 4.dp).weight(1f),
                    LocalContext.current.resources.getString(R.string.photo_reviews),
                    Color_202020
                    ,
                    fontSize = 16.sp)
            }
            // Fixed(3) gives exactly three columns whatever the screen width, and the 8dp padding
            // surrounds the whole grid content.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(8.dp),
                content = CustomerPhotosGridContent(photos, sheet, 0)
            )
        }
    }
}
