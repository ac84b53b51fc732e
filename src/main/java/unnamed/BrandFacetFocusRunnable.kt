package unnamed

import com.vallelia.ajio.plp.filters.fragment.BrandFacetValueFragment
import com.vallelia.ajio.utility.accessibilityFocus

// i == 0 focuses the first facet row, any other value the "no result" text.
class BrandFacetFocusRunnable(val fragment : BrandFacetValueFragment, val i : Int) :
    Runnable
{
    override fun run()
    {
        when(i)
        {
            0 ->
            {
                // If position 0 has no view holder yet, nothing receives focus.
                fragment.facetValueRv?.findViewHolderForLayoutPosition(0)?.itemView?.accessibilityFocus()
            }
            else ->
            {
                fragment.noResultTv?.accessibilityFocus()
            }
        }
    }
}
