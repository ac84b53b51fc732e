/*
 * A WorkManager job that fetches a cash bonus once and passes the result to SuperCashHandler. It
 * builds the request URL from the user id held by SuperCashRepository. It then runs the fetch on
 * the IO dispatcher and turns a thrown error into a Failure instead of letting it escape. It
 * reports success even when the fetch failed.
 */
package com.vallelia.ajio.home

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ajiocash.AjioCashNew
import com.vallelia.ajio.services.helper.UrlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.SuperCashHandler
import unnamed.SuperCashRepository

class SuperCashWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private val cashHelper = SuperCashRepository
    override suspend fun doWork(): ListenableWorker.Result {
        // The user id is read from the repository on each run, so it reflects whoever is stored
        // when the work executes.
        val apiUrl = UrlHelper.getInstance().getApiUrl("ajio_cash", "cash_bonus", cashHelper.userInformation.userId)
        // Fetch the cash bonus on the IO dispatcher and wrap the outcome in a DataCallback
        val response = flow { emit(cashHelper.getAjioCash(apiUrl)) }
            .flowOn(Dispatchers.IO)
            .map<AjioCashNew, DataCallback<AjioCashNew>> { DataCallback.Success(it) }
            .catch { emit(DataCallback.Failure(it)) }
            .first()
        // The data field is passed both on success and on failure.
        SuperCashHandler.updateAjioCash(response.data)
        // A failed fetch is not reported to WorkManager, so no retry is scheduled for it.
        return ListenableWorker.Result.success()
    }

}
