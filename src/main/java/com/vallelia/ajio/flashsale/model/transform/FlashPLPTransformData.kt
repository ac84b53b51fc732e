/*
 * Converts a FlashPLPData response into a parcelable FlashPLPTransformData. Builder.build copies
 * the banner URL, timer, sale text and deal description, maps each option and filter entry through
 * their own builders, and passes status and extra params through unchanged.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable
import com.vallelia.ajio.services.data.Order.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import com.vallelia.ajio.services.data.flashsale.plp.FlashPLPData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlashPLPTransformData (

		var extraResponseParams: ExtraResponseParams? = null,

		override var status: FlashApiResponseStatus? = null,

		var bannerImageURL: String? = null,

		var timer: FSTransformTimer? = null,

		var filter: List<FSPLPFilterData?>? = null,

		var saleInfo: FSSaleTransformInfo? = null,

		var productList: List<FlashPLPTransformProductInfo>? = null,

		var dealDescription: String? = null

) : FlashBaseModel(), Parcelable{

	// Maps the flash sale PLP API response into the transformed model.
	class Builder {
		var bannerImageURL: String? = null
		var timer: FSTransformTimer? = null
		var filter: FSPLPFilterData? = null
		/**
		 * Created lazily inside build, so it stays null when the response has no filter entries;
		 * calling build again on the same Builder appends to this list.
		 */
		var filters: ArrayList<FSPLPFilterData?>? = null
		var saleInfo: FSSaleTransformInfo? = null
		var products: ArrayList<FlashPLPTransformProductInfo>? = null

		fun build(flashPLPData: FlashPLPData) : FlashPLPTransformData {
			bannerImageURL = flashPLPData.saleBanner?.imageUrlApp

			// Missing start or end times become 0, so a null timer gives FSTransformTimer(0, 0).
			timer = FSTransformTimer(flashPLPData.timer?.saleStartTime?:0, flashPLPData.timer?.saleEndTime?:0)

			// Always created, even when saleText is null, in which case all three fields are null.
			saleInfo = FSSaleTransformInfo(flashPLPData.saleText?.text, flashPLPData.saleText?.linkText, flashPLPData.saleText?.linkUrl)

			flashPLPData.plpOptionData?.let {
				for(data in it) {
					val product = FlashPLPTransformProductInfo.Builder().build(data)
					if(null == products) {
						products = ArrayList()
					}
					products?.add(product)
				}
			}

			flashPLPData.filterList?.let {
				for(list in it) {
					filter = FSPLPFilterData.Builder().build(list)
					if(null == filters) {
						filters = ArrayList()
					}
					filters?.add(filter)
				}
			}

			return FlashPLPTransformData(
					flashPLPData.extraResponseParams,
					flashPLPData.status,
					bannerImageURL,
					timer,
					filters,
					saleInfo,
					products,
					flashPLPData.dealDescription)
		}
	}

	/**
	 * Returning 0 flags no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}
}
