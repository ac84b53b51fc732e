/*
 * Reads and writes shared-with-me closets in the local database. Methods returning Flow either
 * delegate to ShareProductExperienceDaoHelper or map over the database instance flow from
 * DatabaseCreator.getDBInstance(), with the DAO work running on Dispatchers.Default.
 * insertOneSharedList and insertSharedProducts instead call the DAO directly through dao() and
 * block the calling thread. A share's experience row and its product rows are stored by separate
 * calls.
 */
package com.vallelia.ajio.myaccount.sharedwithme.repo

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.dbhelper.ShareProductExperienceDaoHelper
import com.vallelia.ajio.data.database.entity.ListShareProductExperience
import com.vallelia.ajio.data.database.entity.ShareProductExperience
import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.data.repo.BaseRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SharedWithMeRepo: BaseRepo {

    fun fetchAllSharedWithMeCloset(): Flow<List<SharedWithMe>> = ShareProductExperienceDaoHelper.getInstance().fetchAllSharedWithMeCloset()

    fun getSharedWithMeCloset(count: Long): Flow<SharedWithMe> = ShareProductExperienceDaoHelper.getInstance().fetchCompositeSharedWithMe(count)

    /**
     * Overwrites shareType, isDeleted and expType on the caller's object before inserting, so the
     * stored row is never marked deleted whatever was passed in.
     */
    fun insertSharedWithMeCloset(shareProductExperience: ShareProductExperience, products: String): Flow<Long> {
        shareProductExperience.shareType = 1
        shareProductExperience.isDeleted = false
        shareProductExperience.expType = 2
        return ShareProductExperienceDaoHelper.getInstance().insertShareProductExperience(shareProductExperience, products)
    }

    // Marks the given items as deleted and writes them back
    fun delete(listShareProductExperience: List<ListShareProductExperience>?): Flow<Int> = DatabaseCreator.getDBInstance().map { db ->
        listShareProductExperience?.forEach { shared ->
            shared.isDeleted = true
        }
        // The flags were set on the same objects in place, so the update writes isDeleted true; a
        // null list reaches the DAO unchanged.
        db.shareProductExperienceDao().updateSharedClosetProduct(listShareProductExperience)
    }.flowOn(Dispatchers.Default)

    /**
     * Stores a received share (the experience only) and gives its new id, or null when it has no
     * experience. Blocking: callers run it off the main thread.
     */
    fun insertOneSharedList(sharedWithMe: SharedWithMe): Long? {
        val experience = sharedWithMe.shareProductExperience ?: return null
        return dao().insertShareProductExperience(experience)
    }

    /** Stores a share's products (blocking, as insertOneSharedList); a null list stores nothing. */
    fun insertSharedProducts(products: List<ListShareProductExperience>?) {
        if (products != null) dao().insertSharedProducts(products)
    }

    /**
     * Calls createDb with the application context on every use before reading the database; the !!
     * throws if getDatabase still returns null.
     */
    private fun dao() = DatabaseCreator.getInstance().let { creator ->
        creator.createDb(AJIOApplication.getContext())
        creator.getDatabase()!!.shareProductExperienceDao()
    }

    /**
     * Runs the restore for each database instance the flow emits, widening the Int id to the Long
     * the DAO takes.
     */
    fun restoreItems(id: Int): Flow<Int> = DatabaseCreator.getDBInstance().map { db ->
        db.shareProductExperienceDao().restoreItem(id.toLong())
    }.flowOn(Dispatchers.Default)

}
