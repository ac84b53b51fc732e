/*
 * Renders the all-brands screen as a composable function object: a search bar on the theme base
 * colour above a brand area whose content depends on the brand list. The constructor captures all
 * the state and wiring the screen needs, so invoke takes no arguments and Compose calls it like
 * any composable lambda. The same brand list feeds both the search bar and the lazy list. The
 * scroll position lives in the caller's LazyListState, so it survives recomposition of this
 * content.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.fleekWhiteColor
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.myaccount.order.compose.muliFonts

/**
 * Every field is passed straight through to child composables. loadingState must hold a String,
 * because it is cast to State<String> for the search bar.
 */
class AllBrandsViewContent(
    val loadingState: State<*>,
    val viewModel: FleekViewModel,
    val brandList: SnapshotStateList<*>?,
    val listState: LazyListState,
    val navController: NavHostController,
    val activity: Activity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The base colour is set both as a background modifier and as the Surface colour, so
            // the bar area is filled with it either way.
            Surface(
                modifier = Modifier.fillMaxWidth().background(fleekThemeBaseColor),
                color = fleekThemeBaseColor,
                content = {
                    AllBrandsSearchBarContent(
                        queryState = loadingState as State<String>,
                        viewModel = viewModel,
                        brands = brandList
                    )
                }
            )
            Box(modifier = Modifier) {
                // A null list renders nothing in this box, an empty list shows the centred "No
                // results found" text, and a non-empty list shows the lazy list built by
                // LazyListContentLambda.
                brandList?.let { list ->
                    if (list.isNotEmpty()) {
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxWidth(),
                            content = LazyListContentLambda(
                                10,
                                list,
                                viewModel,
                                navController,
                                activity
                            )
                        )
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "No results found",
                                style = TextStyle(
                                    color = fleekWhiteColor,
                                    fontSize = sp14,
                                    fontWeight = FontWeight(700),
                                    fontFamily = muliFonts
                                )
                            )
                        }
                    }
                }
            }
            when (viewModel.allBrandPageListState) {
                else -> {

                }
            }
        }
    }
}
