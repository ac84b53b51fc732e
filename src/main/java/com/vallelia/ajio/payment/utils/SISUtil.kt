package com.vallelia.ajio.payment.utils

import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.utility.ObjectCache

/**
 * The store information service (SIS): where a store's metadata is asked for, and what is kept of
 * the answer. With the store metadata switch on, the CMS metadata endpoint answers and each store
 * of the answer is cached by its id.
 */
object SISUtil {

    private const val SECTION_HOMEPAGE = "homepage"
    private const val KEY_SIS_STORE_INFO = "sis_store_info_store"

    @JvmStatic
    fun getSisStoreUrl(isStoreMetadataEnabled: Boolean): String =
        UrlHelper.getInstance().getApiUrl(
            SECTION_HOMEPAGE,
            if (isStoreMetadataEnabled) ApiConstant.KEY_SIS_CMS_META_DATA else KEY_SIS_STORE_INFO
        )

    @JvmStatic
    fun processStoreData(storeMetaData: StoreMetaData?, isStoreMetadataEnabled: Boolean) {
        if (storeMetaData == null || !isStoreMetadataEnabled) return
        storeMetaData.sisStoreList?.forEach { list ->
            list?.storeMetalistdto?.forEach { store ->
                store?.storeId?.let { ObjectCache.getInstance().putStoreMetaData(it, storeMetaData) }
            }
        }
    }
}
