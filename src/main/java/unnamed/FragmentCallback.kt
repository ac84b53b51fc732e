package unnamed

import com.vallelia.ajio.view.BaseFragment

/**
 * A LiveData answer meant for a fragment: it reaches onResponse only while the fragment is added,
 * so a detached screen ignores late results.
 */
abstract class FragmentCallback<T>(private val fragment: BaseFragment) {

    abstract fun onResponse(frag: BaseFragment, data: T?)

    fun deliver(data: T?) {
        if (fragment.isAdded) {
            onResponse(fragment, data)
        }
    }
}
