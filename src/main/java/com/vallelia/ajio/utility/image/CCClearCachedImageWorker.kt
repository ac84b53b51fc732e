/*
 * Runs as a WorkManager job that deletes the ComplaintDetails folder in the external cache, and
 * succeeds only if that folder existed and was fully removed.
 */
package com.vallelia.ajio.utility.image

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

class CCClearCachedImageWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        /**
         * Deletes the children before their directory and stops at the first failure; a path that
         * is neither a file nor a directory, such as a missing one, returns false.
         */
        private fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                val children = file.list()
                for (child in children) {
                    val success: Boolean = deleteRecursively(File(file, child))
                    if (!success) {
                        return false
                    }
                }
                return file.delete()
            } else {
                if (file.isFile) {
                    return file.delete()
                }
            }
            return false
        }
    }

    override fun doWork(): Result {
        var isDeleted: Boolean
        applicationContext.externalCacheDir?.let {
            val file = File(it, "/ComplaintDetails")
            isDeleted = file.exists() && deleteRecursively(file)
        } ?: kotlin.run {
            return Result.failure()
        }

        return if (isDeleted) Result.success() else Result.failure()
    }
}
