/*
 * Parses a JSON string whose "trustMarkers" key holds a list of trust markers, then shows up to
 * three of them, each as an image and a title, along with a divider line. bindView must run before
 * setData, because setData writes through the binding. If parsing fails for any reason, the list
 * stays empty, and all three rows and the divider are hidden.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.databinding.RowPdpImageTrustMarkerNewBinding
import com.vallelia.ajio.services.data.TrustMarkerNew
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.visible
import org.json.JSONObject

class PDPImageTrustMarkerNewHolder : EpoxyHolder() {
    lateinit var binding: RowPdpImageTrustMarkerNewBinding
    private val trustMarkerKey = "trustMarkers"

    override fun bindView(itemView: View) {
        binding = RowPdpImageTrustMarkerNewBinding.bind(itemView)
    }

    fun setData(trustMarkerData : String?) {

        var trustMarkerNewArray : ArrayList<TrustMarkerNew> = ArrayList()

        try {
            // The input must be a JSON object whose "trustMarkers" value reads as a JSON array
            // string, which Gson maps to TrustMarkerNew items. A null or malformed input throws
            // here and is caught below.
            trustMarkerNewArray = Gson().fromJson<ArrayList<TrustMarkerNew>>(JSONObject(trustMarkerData).getString(trustMarkerKey), object: TypeToken<ArrayList<TrustMarkerNew>>() {}.type)
        } catch (exception : Exception) {
            trustMarkerNewArray = ArrayList()
        }


         binding.run {
            // All rows are hidden first so that a recycled view keeps no rows from earlier data.
            // For example, a list of two markers ends with rows one and two visible and row three
            // hidden.
            constraintView1.gone()
            constraintView2.gone()
            constraintView3.gone()


            if( trustMarkerNewArray.size> 0){
                constraintView1.visible()
                viewLine.visible()
                AjioImageLoader.getInstance().loadSrcImageTransarent(trustMarkerNewArray?.get(0)?.imageUrl, trustImage1)
                trustContent1.text = trustMarkerNewArray?.get(0)?.title

                if( trustMarkerNewArray.size > 1){
                    constraintView2.visible()
                    AjioImageLoader.getInstance().loadSrcImageTransarent(trustMarkerNewArray?.get(1)?.imageUrl, trustImage2)
                    trustContent2.text = trustMarkerNewArray?.get(1)?.title
                }
                if( trustMarkerNewArray.size > 2){
                    constraintView3.visible()
                    AjioImageLoader.getInstance().loadSrcImageTransarent(trustMarkerNewArray?.get(2)?.imageUrl, trustImage3)
                    trustContent3.text = trustMarkerNewArray?.get(2)?.title
                }

            } else {
                // The divider shows only when at least one marker exists.
                viewLine.gone()
            }
        }
    }

}
