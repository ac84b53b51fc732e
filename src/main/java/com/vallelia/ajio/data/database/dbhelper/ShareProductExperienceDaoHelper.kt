package com.vallelia.ajio.data.database.dbhelper

import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.ListShareProductExperience
import com.vallelia.ajio.data.database.entity.ShareProductExperience
import com.vallelia.ajio.data.database.entity.SharedWithMe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Reads and writes the closets shared with the user, each as one flow on a background thread. */
class ShareProductExperienceDaoHelper private constructor() {

    fun fetchAllSharedWithMeCloset(): Flow<List<SharedWithMe>> = DatabaseCreator.getDBInstance().map { db ->
        db.shareProductExperienceDao().loadAllSharedWithMe()
    }.flowOn(Dispatchers.IO)

    /** The shared closet stored under [id], with its products. */
    fun fetchCompositeSharedWithMe(id: Long): Flow<SharedWithMe> = DatabaseCreator.getDBInstance().map { db ->
        db.shareProductExperienceDao().loadSharedWithMe(id)
    }.flowOn(Dispatchers.IO)

    /**
     * Stores the shared closet and one row for each product code in [products] (comma-separated,
     * empty codes skipped), and emits the closet's new id.
     */
    fun insertShareProductExperience(experience: ShareProductExperience, products: String): Flow<Long> =
        DatabaseCreator.getDBInstance().map { db ->
            val dao = db.shareProductExperienceDao()
            val id = dao.insertShareProductExperience(experience)
            experience.id = id
            val rows = products.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { code ->
                ListShareProductExperience().apply {
                    cId = id
                    productId = code
                    isDeleted = false
                }
            }
            if (rows.isNotEmpty()) dao.insertSharedProducts(rows)
            id
        }.flowOn(Dispatchers.IO)

    companion object {
        private val lazyInstance: ShareProductExperienceDaoHelper by lazy { ShareProductExperienceDaoHelper() }

        @JvmStatic
        fun getInstance(): ShareProductExperienceDaoHelper = lazyInstance
    }
}
