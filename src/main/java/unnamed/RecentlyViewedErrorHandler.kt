/*
 * Converts a failed search-screen request into an error result with ApiErrorRepo and stores it in
 * the live value that kind selects.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.search.data.SearchViewModel

suspend fun RecentlyViewedErrorHandler(kind: Int, error: Throwable, viewModel: SearchViewModel) {
    // Kind 0 targets recently viewed products and 1 targets suggestions, while any other value
    // targets store metadata; only that last case passes true.
    when (kind) {
        0 -> viewModel.recentlyViewedProductListData.value = ApiErrorRepo.handleApiException(error, "BackGround_SearchRecentlyViewedProductList", false, "search screen")
        1 -> viewModel.searchSuggestionsData.value = ApiErrorRepo.handleApiException(error, "BackGround_SearchSuggestions", false, "search screen")
        else -> viewModel.storeMetaData.value = ApiErrorRepo.handleApiException(error, "BackGround_StoreMetaData", true, "search screen")
    }
}
