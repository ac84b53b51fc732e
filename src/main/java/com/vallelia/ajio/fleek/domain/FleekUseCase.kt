package com.vallelia.ajio.fleek.domain

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.repo.FleekRepository
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.BrandsDirectoryViewState
import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.fleek.FleekQueryParameters
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.FleekFeedErrorHandler
import unnamed.FleekFeedFetcher
import javax.inject.Inject

/**
 * Gives the Fleek screens the repository and the client fields every Fleek call sends:
 * clientType as "Android/<SDK level>" and clientVersion as the app's version name (null when the
 * package manager cannot tell).
 */
class FleekUseCase @Inject constructor(val repository: FleekRepository) {

    val clientType: String
        get() = "Android/" + Build.VERSION.SDK_INT

    val clientVersion: String?
        get() = try {
            val context = AJIOApplication.getContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }

    /**
     * Loads page [page] of the brand directory for [searchText] ("" for all brands) into [state],
     * emitting each state it sets: page 0 shows loading and replaces the list, a later page adds to
     * it; the view model's page and list state follow.
     */
    fun getBrandsDirectoryData(
        page: Int,
        searchText: String,
        viewModel: FleekViewModel,
        state: MutableState<BrandsDirectoryViewState>
    ): Flow<BrandsDirectoryViewState> = flow {
        val firstPage = page == 0
        viewModel.allBrandPageListState = if (firstPage) ListState.LOADING else ListState.PAGINATING
        if (firstPage) {
            state.value = BrandsDirectoryViewState.LOADING
            emit(state.value)
        }
        val next = withContext(Dispatchers.IO) {
            try {
                val url = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString(BRANDS_LIST_URL_KEY)
                val response = repository.getAllBrandsData(
                    url, null, clientType, clientVersion, null, page, BRANDS_PAGE_SIZE, searchText.ifEmpty { null }
                )
                if (response.isSuccessful) response.body()?.brands.orEmpty() else null
            } catch (e: Exception) {
                Timber.e(e, "Fleek brand directory failed")
                null
            }
        }
        if (next == null) {
            viewModel.allBrandPageListState = if (firstPage) ListState.ERROR else ListState.PAGINATION_ERROR
            if (firstPage) {
                state.value = BrandsDirectoryViewState.FAILURE("brands not loaded")
                emit(state.value)
            }
            return@flow
        }
        val shown = (state.value as? BrandsDirectoryViewState.SUCCESS)?.brands?.takeIf { !firstPage } ?: mutableStateListOf()
        shown.addAll(next)
        state.value = BrandsDirectoryViewState.SUCCESS(shown)
        viewModel.allBrandsPage = page + 1
        viewModel.allBrandPageListState = if (next.size < BRANDS_PAGE_SIZE) ListState.PAGINATION_EXHAUST else ListState.IDLE
        emit(state.value)
    }

    /**
     * Page [page] of the feed for [queryParameters] (the store, and the posts already seen, which the
     * feed engine leaves out): loading on the first page, then the page, or the error.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFeedList(page: Int, queryParameters: FleekQueryParameters): Flow<ResourceHandler<FeedEngineModel>> {
        val url = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString(FEED_URL_KEY)
        val params = listOfNotNull(
            queryParameters.storeId?.let { "storeId" to it },
            queryParameters.seenPostIds?.let { "seenPostIds" to it }
        ).toMap()
        return flow { FleekFeedFetcher(page, this@FleekUseCase, url, "", params).invoke(this) }
            .catch { e -> with(FleekFeedErrorHandler()) { (this@catch as FlowCollector<ResourceHandler.Error<*>>).invoke(e) } }
            .flowOn(Dispatchers.IO)
    }

    private companion object {
        const val FEED_URL_KEY = "url_ajiogram_feed"
        const val BRANDS_LIST_URL_KEY = "url_ajiogram_brands_list"
        const val BRANDS_PAGE_SIZE = 30
    }
}
