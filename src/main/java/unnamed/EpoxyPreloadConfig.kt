/*
 * Holds the parts an Epoxy model preloader needs: a count, an error handler, the preloader and a
 * factory for request holders.
 */
package unnamed

import com.airbnb.epoxy.preload.EpoxyModelPreloader

class EpoxyPreloadConfig<RequestHolderT, ModelT>(
    val count: Int, val errorHandler: (ModelT?, Throwable?) -> Unit,
    val preloader: EpoxyModelPreloader<ModelT, RequestHolderT>,
    val requestHolderFactory: () -> RequestHolderT
)
