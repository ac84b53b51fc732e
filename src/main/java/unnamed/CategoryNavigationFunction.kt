/*
 * Packs several RxJava callbacks for CategoryNavigationViewModel into one Function1, with the role
 * chosen by the integer type. The generic invoke casts its argument and routes it. Types 2 and 9
 * request navigation from the repository. Types 0, 3, 5, 7 and 11 store a received DataCallback in
 * a LiveData. Every other type turns a Throwable into an error result for a LiveData. An argument
 * of the wrong kind fails with a ClassCastException.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.viewmodel.CategoryNavigationViewModel
import io.reactivex.SingleSource

class CategoryNavigationFunction(
    val viewModel: CategoryNavigationViewModel,
    val type: Int,
) : Function1<Any?, Any?> {

    /**
     * Type 2 fetches into categoryNavigationLiveData. Any other type, which is 9 through the
     * dispatcher, fetches the lux navigation into luxCategoryLiveData.
     */
    fun invoke(isNavPresentInPref: Boolean): SingleSource<*> = when (type) {
        2 ->
            viewModel
                .categoryNavigationRepo
                .getCategoryNavigation(
                    viewModel.categoryNavigationLiveData,
                    isNavPresentInPref
                )
        else ->
            viewModel
                .categoryNavigationRepo
                .getLuxCategoryNavigation(
                    viewModel.luxCategoryLiveData,
                    isNavPresentInPref
                )
    }

    /**
     * Of the types routed here, 11 matches no listed case and so fills storeInfoLiveData.
     */
    fun invoke(dataCallback: DataCallback<*>) {
        when (type) {
            0 -> viewModel.cmsCategoryNavigationLiveData.value =
                uncheckedCast(dataCallback)
            3 -> viewModel.categoryNavigationLiveData.value =
                uncheckedCast(dataCallback)
            5 -> viewModel.cmsBrandCatLiveData.value =
                uncheckedCast(dataCallback)
            7 -> viewModel.brandCatLiveData.value =
                uncheckedCast(dataCallback)
            else -> viewModel.storeInfoLiveData.value =
                uncheckedCast(dataCallback)
        }
    }

    /**
     * Each error type writes handleApiException's result, tagged with a fixed label, into the
     * LiveData that a success type fills. For example, 4 pairs with 3 and 10 pairs with the type-9
     * fetch. Type 6 uses navigationTypeRepo, and any unlisted type lands in storeInfoLiveData.
     */
    fun invoke(err: Throwable) {
        when (type) {
            1 ->
                viewModel.cmsCategoryNavigationLiveData.value =
                    viewModel
                        .categoryNavigationRepo
                        .handleApiException(
                            err,
                            "BackGround_AllCMSCategories"
                        )
            4 ->
                viewModel.categoryNavigationLiveData.value =
                    viewModel
                        .categoryNavigationRepo
                        .handleApiException(
                            err,
                            "BackGround_AllCategories"
                        )
            6 ->
                viewModel.cmsBrandCatLiveData.value =
                    viewModel
                        .navigationTypeRepo
                        .handleApiException(
                            err,
                            "LuxCmsBrandCategory"
                        )
            8 ->
                viewModel.brandCatLiveData.value =
                    viewModel
                        .categoryNavigationRepo
                        .handleApiException(
                            err,
                            "LuxBrandCategory"
                        )
            10 ->
                viewModel.luxCategoryLiveData.value =
                    viewModel
                        .categoryNavigationRepo
                        .handleApiException(
                            err,
                            "BackGround_LuxAllCategories"
                        )
            else ->
                viewModel.storeInfoLiveData.value =
                    viewModel
                        .categoryNavigationRepo
                        .handleApiException(
                            err,
                            "BackGround_StoreMetaData"
                        )
        }
    }

    /**
     * Unlisted types take the Throwable path; type 12 with a Throwable, for example, writes to
     * storeInfoLiveData.
     */
    override fun invoke(p1: Any?): Any? =
        when (type) {
            2, 9 -> invoke(p1 as Boolean)
            0, 3, 5, 7, 11 -> invoke(p1 as DataCallback<*>)
            else -> invoke(p1 as Throwable)
        }

    /**
     * Lets a DataCallback with any type argument be assigned to each LiveData's declared type,
     * without a compile-time check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
