package unnamed

import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData

/**
 * Binds one brand item to the click callback so it can be used as a no-argument action.
 */
class BrandClickLambda(
    private val onBrandClick: (BrandItemData) -> Unit,
    private val brandItem: BrandItemData,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Every variant forwards the brand item to its click handler
        when (variant) {
            0 -> onBrandClick(brandItem)
            1 -> onBrandClick(brandItem)
            else -> onBrandClick(brandItem)
        }
    }
}
