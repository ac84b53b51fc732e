/*
 * Looks up store info by id, searching only the first sisStoreList element and returning the first
 * entry whose storeId matches, or null if the path is null or nothing matches.
 */
package com.vallelia.ajio.search

import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData

object SisStoreUseCase {
    fun getStoreMetaData(
        titleDataList: StoreMetaData?,
        storeId: String?
    ): StoreInfo? {
        titleDataList?.let {
            it.sisStoreList?.let { list ->
                list.getOrNull(0)?.let { storeData ->
                    storeData.storeMetalistdto.forEach {
                        if (it.storeId == storeId) return it
                    }
                }
            }
        }
        return null
    }
}
