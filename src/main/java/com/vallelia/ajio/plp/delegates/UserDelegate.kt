/*
 * Loads the new-user banner, either alone or zipped with the user's type, and posts the outcome as
 * a DataCallback to one of two LiveData streams. getNewUserBanner picks the path: an offline user,
 * a false flag or a missing email gets the banner only, while otherwise both requests run and
 * succeed or fail together. Every subscription goes into one composite that onCleared empties.
 * User details come from an instance obtained once at construction.
 */
package com.vallelia.ajio.plp.delegates

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.plp.sort.NewUserBannerAndUserType
import com.vallelia.ajio.services.data.Product.NewUserBanner
import com.vallelia.ajio.services.data.user.UserInformation
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

public class UserDelegate(application: Application, private val userRepo: UserRepo, private val plpRepo: NewPlpRepo
) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    public fun onCleared() {
        if (!disposables.isDisposed)
            disposables.clear()
    }

    public fun getNewUserBanner(shouldCallUserType: Boolean) {
        val userEmailId = userInformation.userEmailId
        // Example: an online user with an email and shouldCallUserType true takes the zip branch,
        // and if any one of the three checks fails, only the banner is fetched.
        if (!userInformation.isUserOnline || !shouldCallUserType || userEmailId.isNullOrEmpty()) {
            disposables.add(
                plpRepo.newUserBanner.subscribe({ newUserBanner ->
                    newUserBannerLiveData.value = DataCallback.Success(newUserBanner)
                }, { throwable ->
                    newUserBannerLiveData.value = DataCallback.Error(throwable)
                })
            )
        } else {
            // Fetch the banner together with the user type and combine both results
            disposables.add(Single.zip(
                plpRepo.newUserBanner, userRepo.getUserType(userEmailId),
                { newUserBanner, userType -> NewUserBannerAndUserType(DataCallback.Success(newUserBanner), userType) }
            ).subscribe({ newUserBannerAndUserType ->
                userTypeLiveData.value = DataCallback.Success(newUserBannerAndUserType)
            }, { throwable ->
                userTypeLiveData.value = DataCallback.Error(throwable)
            })
            )
        }
    }

    @Suppress("unused")
    public fun isUserOnline(): Boolean {
        return userInformation.isUserOnline
    }

    /**
     * Only the banner-only branch writes here, and zip results arrive on newUserBannerAndUserType
     * instead.
     */
    public val newUserBannerObservable: LiveData<DataCallback<NewUserBanner?>?>
        get() = newUserBannerLiveData

    public val newUserBannerAndUserType: LiveData<DataCallback<NewUserBannerAndUserType>?>
        get() = userTypeLiveData

    @Suppress("unused")
    public fun getLoggedInStatus(): String? {
        return userInformation.userStatusMessage
    }

    /**
     * Although declared after the methods, this is initialised during construction, before any
     * method can run.
     */
    private val userInformation: UserInformation = UserInformation.getInstance(application)
    private val newUserBannerLiveData = MutableLiveData<DataCallback<NewUserBanner?>?>()

    private val userTypeLiveData = MutableLiveData<DataCallback<NewUserBannerAndUserType>?>()
}
