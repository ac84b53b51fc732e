/*
 * Callbacks from the return image list to its host, covering per-position upload lifecycle events
 * plus add, delete and retry actions.
 */
package com.vallelia.ajio.payment.adapter

import com.vallelia.ajio.services.data.Order.ImageUploadResponse

interface ReturnImageClickListener {
    fun startImageUpload(position: Int)
    fun onUploadSuccess(position: Int, response: ImageUploadResponse?)
    fun onUploadFailed(position: Int)
    fun onUploadAttempted(position: Int)
    fun onAddImage()
    fun onDeleteImage(position: Int)
    fun onRetry(position: Int)
}
