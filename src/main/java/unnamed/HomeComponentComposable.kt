/*
 * Compose restart lambda that stores the arguments of one composable call in generic slots, with
 * variant recording which call they belong to. invoke repeats that call with the composer it
 * receives. The meaning of a slot depends on variant: for 0, activity holds a
 * HomeComponentClickListener and innerScope holds a function, and for 1, activity holds a
 * ContentScale and innerScope holds a String.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.vallelia.ajio.fleek.ui.common.BannerWidget
import com.vallelia.ajio.fleek.ui.common.ImageAndGifGenericView
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData

// Recomposition body that calls BannerWidget (variant 0) or
// ImageAndGifGenericView (variant 1) again with the captured arguments.
class HomeComponentComposable private constructor(
    private val variant: Int,
    private val modifier: Modifier,
    private val bannerData: Any?,
    private val activity: Any?,
    private val innerScope: Any?,
    private val outerScope: Int,
    private val saveModifier: Int,
    private val saveModifierC: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds variant 0: bannerData, listener and onClick go into the bannerData, activity and
     * innerScope slots.
     */
    constructor(
        modifier: Modifier,
        bannerData: BannerData?,
        listener: HomeComponentClickListener?,
        onClick: Function1<*, *>?,
        outerScope: Int,
        saveModifier: Int,
        saveModifierC: Int
    ) : this(0, modifier, bannerData, listener, onClick, outerScope, saveModifier, saveModifierC)

    /**
     * Builds variant 1: image, contentScale and s go into the bannerData, activity and innerScope
     * slots, and outerScope keeps its position.
     */
    constructor(
        modifier: Modifier,
        image: Any?,
        outerScope: Int,
        contentScale: ContentScale?,
        s: String?,
        saveModifier: Int,
        saveModifierC: Int
    ) : this(1, modifier, image, contentScale, s, outerScope, saveModifier, saveModifierC)

    /**
     * Each cast is to a non-null type, so a slot that holds null or a value of the wrong type
     * throws ClassCastException or NullPointerException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, inputModifier: Int) {
        // Any variant other than 0 takes the ImageAndGifGenericView branch. In both branches
        // saveModifier has its lowest bit set by "or 1" before updateChangedFlags receives it; for
        // example, 4 becomes 5.
        when (variant) {
            0 -> BannerWidget(
                this.modifier,
                this.bannerData as BannerData,
                this.activity as HomeComponentClickListener,
                this.innerScope as (Any?) -> Unit,
                this.outerScope,
                composer,
                updateChangedFlags(this.saveModifier or 1),
                this.saveModifierC,
            )
            else -> ImageAndGifGenericView(
                this.modifier,
                this.bannerData,
                this.outerScope,
                this.activity as ContentScale,
                this.innerScope as String,
                composer,
                updateChangedFlags(this.saveModifier or 1),
                this.saveModifierC,
            )
        }
    }
}
