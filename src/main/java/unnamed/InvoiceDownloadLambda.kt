package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the result of the invoice download call made through the repository of [repo].
 */
fun invoiceDownloadFlow(repo: PostOrderFunctionalRepoImpl, invoiceId: String, accessToken: String): Flow<Any?> =
    flow {
        val repository = repo.postOrderRepo
        // Uses the Bearer scheme; for example, token "abc" becomes "Bearer abc".
        val authorization = "Bearer $accessToken"
        // The flow is cold, so the download is requested once for each collection and emits a
        // single value.
        emit(repository.downloadInvoice(invoiceId, authorization, repo.platformVersion, repo.appVersion, "DownloadInvoice"))
    }
