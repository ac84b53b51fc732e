/*
 * Callbacks for a return form's image flow: adding an image, uploading a multipart part, and
 * reporting upload success, failure or removal by position.
 */
package com.vallelia.ajio.search.listener

import com.vallelia.ajio.utility.image.SelfCareFileInfo

import java.util.ArrayList

import okhttp3.MultipartBody

interface ReturnFormListener {

    fun onAddImageClick()

    fun uploadImage(requestBody: MultipartBody.Part)

    fun onUploadSuccess(position: Int, url: String)

    fun onUploadFail(position: Int)

    fun onImageRemoved(position: Int)

    /**
     * Receives the current image list when the dialog closes.
     */
    fun onDialogDismiss(imageList : ArrayList<SelfCareFileInfo>)
}
