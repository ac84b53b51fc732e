package unnamed

import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment

/**
 * Posted on the home page's tab bar once its tabs are laid out: kind 29 selects the tab at index.
 */
class FragmentRefRunnable(private val fragment: AjioHomeFragment, private val index: Int, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 29) {
            fragment.tabLayout?.getTabAt(index)?.select()
        }
    }
}
