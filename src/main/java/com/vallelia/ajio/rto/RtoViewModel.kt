package com.vallelia.ajio.rto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.rto.data.RtoFirebaseData
import com.vallelia.ajio.rto.data.RtoRepo
import com.vallelia.ajio.services.data.Order.RTORequestData
import com.vallelia.ajio.services.data.Order.RtoResponseData
import com.vallelia.ajio.services.data.user.UserInformation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * State of the RTO (return to origin) sheet, shared by the screens of one activity: the remote
 * config, the RTO shipment fetched for the user, and the reason chosen in the sheet.
 */
@HiltViewModel
class RtoViewModel @Inject constructor(val repo: RtoRepo) : ViewModel() {

    var rtoFirebaseData: RtoFirebaseData? = null
    var rtoResponseData: RtoResponseData? = null
    var selectedReason: String? = null
        @JvmName("putSelectedReason") set
    var selectedReasonGA: String? = null
    var otherReason: Boolean = false

    /** The RTO number (unless set, the signed-in user's mobile number) and order the next fetch asks for. */
    var rtoNumber: String? = null
        get() = field ?: UserInformation.getInstance(AJIOApplication.getContext()).userPhoneNumber
    var orderKey: String = ""

    private val _rtoResponseLD = MutableLiveData<RtoResponseData>()
    val rtoResponseLD: LiveData<RtoResponseData> = _rtoResponseLD

    /** True once a feedback call succeeded, false when it failed. */
    val updateSuccessEvent = MutableLiveData<Boolean>()

    fun setSelectedReason(reason: String?) {
        selectedReason = reason
    }

    /**
     * Fetches the user's RTO shipment; only data with products is posted to [rtoResponseLD].
     */
    fun getRtoData() {
        viewModelScope.launch {
            processRtoData().catch { }.collect { resource ->
                if (resource is ResourceHandler.Success<*>) {
                    (resource.data as? RtoResponseData)?.let { _rtoResponseLD.value = it }
                }
            }
        }
    }

    fun processRtoData(): Flow<Any?> = flow {
        val response = if (rtoNumber == null) null else repo.getRtoData(orderKey, rtoNumber)
        val data = response?.body()
        if (data?.rtoData?.entries.isNullOrEmpty()) emit(ResourceHandler.Error(data = data)) else emit(ResourceHandler.Success(data))
    }

    /**
     * Sends the chosen reason for the shown RTO shipment. [autoSubmit] is true when the sheet was
     * dismissed often enough that the feedback goes without a reason.
     */
    fun submitRtoFeedback(autoSubmit: Boolean) {
        val request = RTORequestData(
            returnId = rtoResponseData?.rtoData?.returnId,
            reason = if (autoSubmit) null else selectedReason,
            comments = if (otherReason) selectedReason else null
        )
        viewModelScope.launch {
            val success = try {
                val response = repo.submitFeedback(request)
                response != null && response.isSuccessful
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            updateSuccessEvent.value = success
        }
    }
}
