package unnamed

import androidx.lifecycle.MutableLiveData
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder

/**
 * What the repositories repeat on every call: the content service built from the application's
 * context, and a response's data posted to the observers as a success.
 */
object RepoHelpers {

    /** The content service of the application, with the response cache on or off. */
    @JvmStatic
    fun getService(application: AJIOApplication.Companion, isCacheEnable: Boolean): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(application.getContext()).build(isCacheEnable)

    /**
     * Posts the response's data (named [dataName] in the caller, as the server's payload) to
     * [liveData] as a success made by [callbacks].
     */
    @JvmStatic
    fun <T> handleResponse(
        response: Response<out T>,
        dataName: String,
        callbacks: DataCallback.Companion,
        liveData: MutableLiveData<in DataCallback<T>>
    ) {
        liveData.value = callbacks.onSuccess(response.data)
    }
}
