/*
 * Supports the return and exchange flow by uploading return photos, tracking product-tag and
 * wrong-item details, and folding those details into comment text. A tag or reason is joined to
 * the user's comment as "reason:comment". The split helpers read it back by taking the segments
 * before and after the colons: "A:b:c" gives "A" and "b". isProductTagMissingDetailsSubmitted
 * decides whether the product-tag getters split or pass the comment through. Upload results are
 * collected in viewModelScope into a private LiveData that is exposed read-only, and updateTagFlow
 * drives a delayed visibility toggle.
 */
package com.vallelia.ajio.myaccount.order.viewmodel

import com.vallelia.ajio.utility.ServiceUtil
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.services.data.Cart.ImageFileInfo
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@HiltViewModel
class ReturnExchangeViewModel @Inject constructor(
    private val postOrderUseCase: PostOrderFunctionalRepoImpl
) : ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    private val uploadReturnImageLiveData: MutableLiveData<DataCallback<ImageUploadResponse>> =
        MutableLiveData()
    val uploadReturnImageObserver: LiveData<DataCallback<ImageUploadResponse>> =
        uploadReturnImageLiveData
    /**
     * The first value is the reason that appendCancelItemComment uses as a prefix; the second is
     * the attached files.
     */
    var productTagDetails: Pair<String?, ArrayList<SelfCareFileInfo>?>? = null
    var isProductTagMissingDetailsSubmitted = false
    var wrongItemTagReason: String? = null
    var shouldAllowProductTagVisibilityChange = false

    /**
     * The config is read only on first access of productTagFlag, then cached.
     */
    private val productTagFlagLazy = lazy { ConfigUtils.isProductTagEnabled() }
    /**
     * This starts as false, so collectors see false until a delayed toggle completes.
     */
    private val updateTagMutableFlow = MutableStateFlow(false)
    val updateTagFlow: StateFlow<Boolean> = updateTagMutableFlow
    /**
     * The user is resolved once on first upload and then kept for this ViewModel's life, unlike a
     * getter that rereads it on every call.
     */
    private val userInformationLazy: Lazy<UserInformation> = lazy { userRepo.getUserInformation() }

    val productTagFlag: Boolean
        get() = productTagFlagLazy.value


    /**
     * update value of [updateTagFlow]  to false and after a delay of 2000 time to true
     */
    fun updateAllowProductTagVisibilityChangeAfterADelay() {
        // Nothing happens unless the flag is set. Writing false first means collectors see a new
        // change each time, because a StateFlow drops a value equal to its current one.
        if (shouldAllowProductTagVisibilityChange) {
            viewModelScope.launch {
                updateTagMutableFlow.value = false
                delay(2000)
                updateTagMutableFlow.value = true
            }
        }
    }

    fun appendCancelItemComment(comment: String?): String? {
        // With first "Tag missing" and comment "torn", this returns "Tag missing:torn". If first
        // is null or empty, the comment is returned unchanged, even when it is null.
        return if (!productTagDetails?.first.isNullOrEmpty())
            "${productTagDetails?.first}:$comment"
        else
            comment
    }

    /**
     * "A:b" gives "b", "b" gives "b", and null skips the split and gives "".
     */
    fun resetCancelComments(comments: String?): String = comments?.split(":").run {
        when {
            this != null && size > 1 -> get(1)
            else -> this?.get(0) ?: ""
        }
    }

    fun getProductTagCancelCommentsAlreadyAdded(comment: String?): String? =
        if (isProductTagMissingDetailsSubmitted)
            /**
             * "Tag:torn" gives "torn"; when the flag is false, the comment is returned as is.
             */
            comment?.split(":")?.get(1)
        else
            comment

    fun getProductTagReasonAlreadyAdded(comment: String?): String? =
        if (isProductTagMissingDetailsSubmitted)
            /**
             * "Tag:torn" gives "Tag".
             */
            comment?.split(":")?.get(0)
        else
            comment

    fun appendWrongItemComment(comment: String?): String? {
        // With reason "Wrong size" and comment "x", this returns "Wrong size:x".
        return if (!wrongItemTagReason.isNullOrEmpty()) {
            "$wrongItemTagReason:$comment"
        } else {
            comment
        }
    }

    fun setWrongItemTagReasonFromComments(comment: String?) {
        // A null comment clears the reason. A comment with no colon becomes the whole reason.
        wrongItemTagReason = comment?.split(":")?.get(0)
    }

    /**
     * A null comment counts as not added.
     */
    fun isWrongItemTagDetailsAlreadyAdded(comment: String?) = comment?.contains(":") ?: false

    fun getWrongItemProductTagCommentAlreadyAdded(comment: String?): String? =
        if (isWrongItemTagDetailsAlreadyAdded(comment))
            comment?.split(":")?.get(1)
        else
            comment

    fun uploadReturnImageWithProgress(requestBody: MultipartBody.Part) {
        // The URL embeds the cached user id, and the same cached user supplies the token below.
        val url = UrlHelper.getInstance().getApiUrl(
            "order",
            "return_upload_image",
            userInformationLazy.value.userId
        )
        viewModelScope.launch {
            postOrderUseCase.uploadReturnImageWithProgress(url, ServiceUtil.getToken(userInformationLazy.value), requestBody).collect { uploadReturnImageLiveData.value = it }
        }
    }

    /**
     * Items are copied in list order, one SelfCareFileInfo per ImageFileInfo.
     */
    fun convertImageFileInfoToSelfCareFileInfo(list: ArrayList<ImageFileInfo>): ArrayList<SelfCareFileInfo> {
        return ArrayList<SelfCareFileInfo>().apply {
            for (index in list.indices) {
                val fileInfo = SelfCareFileInfo().apply {
                    filePath = list[index].filePath
                    // The URI is parsed only when present; otherwise fileUri keeps
                    // SelfCareFileInfo's own default.
                    if (list[index].fileUri != null) fileUri = Uri.parse(list[index].fileUri)
                    fileName = list[index].imageName
                }
                add(fileInfo)
            }
        }
    }
}
