package com.vallelia.ajio.launch.deeplink

import android.app.Activity
import androidx.fragment.app.Fragment
import com.drarorel.ril.core.network.model.DataError

/**
 * Callbacks for the data obtained for a web link. [onWebLinkDataReceived] is called when the data
 * is successfully received, meanwhile [onWebLinkDataError] will be invoked in case of any error occurred.
 */
interface WebLinkDataListener {

    /**
     * Every link argument may be null, and parentFragment too, so implementations must handle
     * missing values.
     */
    fun onWebLinkDataReceived(
            activity: Activity,
            parentFragment: Fragment?,
            containerId: Int,
            pageLink: String?,
            urlLink: String?,
            query: String?,
            storeId: String?,
            tabType: Int
    )

    /**
     * dataError is nullable, so an error may arrive without details.
     */
    fun onWebLinkDataError(activity: Activity, dataError: DataError?)

}
