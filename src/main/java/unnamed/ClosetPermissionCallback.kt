package unnamed

import com.vallelia.ajio.closet.fragment.NewClosetFragment

/**
 * Back from the closet after the permission nudge: whatever the answer, the screen closes as a back
 * press without the nudge would.
 */
class ClosetPermissionCallback(
    private val fragment: NewClosetFragment,
    private val code: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        fragment.activity?.onBackPressed()
    }
}
