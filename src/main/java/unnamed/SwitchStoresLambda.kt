/*
 * Three-argument lambda whose role depends on variant. Variants 0 to 2 handle a product click,
 * where p1 is the resource, p2 the position as a number and p3 a string. All three forward to
 * trackProductClick, which varies only in the code given to ResourceClickAction (1, 3 or 5) before
 * logging a product click event. Any other variant is composable content, where p2 is the composer
 * and p3 the change flags, and p1 is ignored. Unless skipping is allowed, it starts
 * SwitchStoreLaunchCoroutine with the activity and view model through LaunchedEffect.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Resource
import com.vallelia.ajio.utility.safeLet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class SwitchStoresLambda(
    @JvmField val fleekActivity: Activity,
    @JvmField val fleekViewModel: FleekViewModel,
    @JvmField val variant: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            // trackProductClick logic
            0 -> {
                // p2 arrives boxed, so it is read as a Number and converted. A non-numeric value
                // throws ClassCastException.
                val resource = p1 as Resource?
                trackProductClick((p2 as Number).toInt(), p3 as String?, resource)
            }

            1 -> {
                val resource = p1 as Resource?
                trackProductClick((p2 as Number).toInt(), p3 as String?, resource)
            }

            2 -> {
                val resource = p1 as Resource?
                trackProductClick((p2 as Number).toInt(), p3 as String?, resource)
            }

            // SwitchStoresView logic
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                // Bits 0, 4 and 6 of flags are masked. It skips only when they equal exactly 16
                // and the composer is skipping. For example, flags 16 skips while skipping, but 17
                // runs the body.
                if (flags and 81 != 16 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1997059398,
                            flags,
                            -1,
                            "com.vallelia.ajio.fleek.ui.composable.home.switchstores.SwitchStoresView.<anonymous> (SwitchStoreView.kt:24)"
                        )
                    }

                    // The key is the constant Unit, so the coroutine starts when this content
                    // enters composition and is not restarted by later recompositions.
                    LaunchedEffect(
                        Unit,
                        SwitchStoreLaunchCoroutine(
                            fleekActivity,
                            fleekViewModel,
                            null
                        ) as suspend CoroutineScope.() -> Unit,
                        composer,
                        70
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    fun trackProductClick(
        adapterPosition: Int,
        str: String?,
        resource: Resource?
    ) {
        // Variant 0 passes code 1 and variant 1 passes code 3. Variant 2 and every other value
        // take the else branch with code 5.
        when (variant) {
            0 -> {
                safeLet(fleekActivity, resource, ResourceClickAction(fleekViewModel, 1))
                // The event name appends str through a string template, so a null str puts the
                // text null into the name.
                FleekGAUtils.productClickEvent(
                    adapterPosition,
                    "fleek_insert_explore_brand_product_$str",
                    resource
                )
            }

            1 -> {
                safeLet(fleekActivity, resource, ResourceClickAction(fleekViewModel, 3))
                FleekGAUtils.productClickEvent(
                    adapterPosition,
                    "fleek_insert_explore_brand_product_$str",
                    resource
                )
            }

            else -> {
                safeLet(fleekActivity, resource, ResourceClickAction(fleekViewModel, 5))
                FleekGAUtils.productClickEvent(
                    adapterPosition,
                    "fleek_insert_explore_brand_product_$str",
                    resource
                )
            }
        }
    }
}
