/*
 * Pairs a new-user banner result with a user-type result and returns them together as one
 * successful callback result.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.sort.NewUserBannerAndUserType

class NewUserBannerCombiner :
    (DataCallback<NewUserBannerResponse>, DataCallback<UserTypeResponse>) -> DataCallback<NewUserBannerAndUserType> {

    companion object {
        // Shared stateless instance.
        val instance = NewUserBannerCombiner()
    }

    override fun invoke(
        newUserResponse: DataCallback<NewUserBannerResponse>,
        userType: DataCallback<UserTypeResponse>
    ): DataCallback<NewUserBannerAndUserType> {
        // Both inputs are wrapped whole, with no check of their own outcome, and the result is
        // always built with onSuccess.
        return DataCallback.onSuccess(NewUserBannerAndUserType(newUserResponse, userType))
    }
}
