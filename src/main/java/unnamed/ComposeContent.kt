/*
 * Holds the arguments for one of two composable calls and chooses between them by the id its
 * constructor sets. Id 0 draws an outlined text field border box and id 1 shows product info. The
 * untyped fields any and any1 are cast back to whatever the chosen constructor stored, so their
 * meaning depends entirely on id.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.compose.ProductInfo
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.services.data.Product.Product

class ComposeContent {

    private val id: Int
    private val enabled: Boolean
    private val isError: Boolean
    private val changed: Int
    private val changed1: Int
    private val any: Any
    private val any1: Any

    constructor(
        changed: Int,
        changed1: Int,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
        enabled: Boolean,
        isError: Boolean
    ) {
        // Id 0 means Content casts any to InteractionSource and any1 to TextFieldColors.
        id = 0
        this.changed = changed
        this.changed1 = changed1
        any = interactionSource
        any1 = colors
        this.enabled = enabled
        this.isError = isError
    }

    constructor(
        product: Product,
        onPLPProductClickListener: OnPLPProductClickListener,
        changed: Boolean,
        changed1: Boolean,
        changed2: Int,
        changed3: Int
    ) {
        // Id 1 stores the two Boolean flags in enabled and isError, and these are passed to
        // ProductInfo in those positions.
        id = 1
        this.enabled = changed
        this.isError = changed1
        this.changed = changed2
        this.changed1 = changed3
        any = product
        any1 = onPLPProductClickListener
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        // Any id other than 0 takes the product branch, which casts any to Product and any1 to the
        // click listener.
        when (id) {
            0 -> {
                // Outlined border with the default shape and thicknesses
                TextFieldDefaults.BorderBox(enabled, isError, any as InteractionSource, any1 as TextFieldColors)
            }

            else -> {
                // Of the two Int values, only changed (the constructor's changed2) is passed on.
                ProductInfo(any as Product, any1 as OnPLPProductClickListener, enabled, isError, changed)
            }
        }
    }
}
