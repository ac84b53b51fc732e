/*
 * Returns a coroutine block that calls setSearch with an empty string, then
 * getBrandsDirectoryData.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

fun FleekViewModel.clearSearchAndLoadBrands(): suspend CoroutineScope.() -> Unit = {
    setSearch("")
    getBrandsDirectoryData()
}
