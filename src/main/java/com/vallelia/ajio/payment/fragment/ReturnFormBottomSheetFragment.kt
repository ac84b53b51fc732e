/*
 * Shows a non-cancelable bottom sheet where the user builds a list of return images, uploads each
 * one and removes any. selectedImages backs the horizontal adapter and always ends with an "add
 * image" tile, so new picks are inserted just before it. An upload starts from the adapter through
 * startImageUpload or onRetry; uploadImageAt wraps the file in a progress-reporting multipart part
 * and hands it to formListener. Results come back through the LiveData given to newInstance and
 * are applied to uploadingIndex, the state shared by every progress, success and failure handler.
 * The form can be submitted once two images have uploaded.
 */
package com.vallelia.ajio.payment.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.adapter.ReturnImageAdapter
import com.vallelia.ajio.payment.adapter.ReturnImageClickListener
import com.vallelia.ajio.payment.model.ReturnImage
import com.vallelia.ajio.plp.ProgressRequestBody
import com.vallelia.ajio.search.listener.ReturnFormListener
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.AccessibilityAnnouncer
import unnamed.AppUtils
import unnamed.BottomSheetShowListener
import unnamed.ReturnFormClickListener

/**
 * Acts as the adapter's click listener and as the callback target of each ProgressRequestBody it
 * creates, so tile actions and upload progress both end up in this one object.
 */
class ReturnFormBottomSheetFragment : BottomSheetDialogFragment(), ReturnImageClickListener, ProgressRequestBody.UploadCallbacks {
    var formListener: ReturnFormListener? = null
    /**
     * Supplied by the caller and observed in onViewCreated. Its results carry no position, so the
     * tile they update is whatever uploadingIndex holds when they arrive.
     */
    private var imageUploadObserver: LiveData<DataCallback<ImageUploadResponse>>? = null
    private lateinit var ivClose: AppCompatImageView
    lateinit var tvUploadImage: TextView
    lateinit var tvErrorImage: AjioTextView
    private lateinit var rvImages: RecyclerView
    lateinit var selectedIconCheck: AjioCircularImageView
    private lateinit var tvGuidelineMessage1: TextView
    private lateinit var tvGuidelineMessage2: TextView
    private lateinit var tvGuidelineMessage3: TextView

    /**
     * Passed to the adapter on every change. For two preloaded infos it starts as [img0, img1,
     * add]; the next pick goes in at index 2 and the add tile moves to index 3.
     */
    val selectedImages : ArrayList<ReturnImage> = ArrayList()
    /**
     * Holds every info passed to newInstance, including any null entry that selectedImages skips.
     */
    val selectedFileInfos : ArrayList<SelfCareFileInfo> = ArrayList()
    lateinit var imagesAdapter: ReturnImageAdapter
    /**
     * Set to true only after a multipart body has been handed to formListener.
     */
    var uploadInProgress = false

    companion object {
        /**
         * Use this to create the sheet, since it fills both lists before any view exists and
         * onCreateView reads them.
         */
        fun newInstance(returnFormListener : ReturnFormListener?, imageInfoList : ArrayList<SelfCareFileInfo>, imageUploadObserver : LiveData<DataCallback<ImageUploadResponse>>): ReturnFormBottomSheetFragment{
            val returnFormBottomSheetFragment = ReturnFormBottomSheetFragment ()
            returnFormBottomSheetFragment.formListener = returnFormListener
            returnFormBottomSheetFragment.imageUploadObserver = imageUploadObserver
            returnFormBottomSheetFragment.selectedImages.clear()
            returnFormBottomSheetFragment.selectedFileInfos.clear()

            returnFormBottomSheetFragment.selectedFileInfos.addAll(imageInfoList)

            for (returnImage in imageInfoList) {
                // Null entries are skipped, so positions in selectedImages can differ from those
                // in selectedFileInfos.
                if (returnImage != null) {
                    returnFormBottomSheetFragment.selectedImages.add(ReturnImage(returnImage.fileUri, returnImage.filePath, false, false, true, true, false))
                }
            }

            // Trailing placeholder entry that acts as the "add image" tile
            returnFormBottomSheetFragment.selectedImages.add(ReturnImage(isAddImage = true))

            // Back presses and outside taps don't dismiss the sheet, so closing goes through the
            // close icon's listener.
            returnFormBottomSheetFragment.isCancelable = false

            return returnFormBottomSheetFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is set before the dialog is returned, so it runs when the sheet is first
        // shown.
        val dialogC = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogC.setOnShowListener(BottomSheetShowListener(1))
        return dialogC
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = inflater.inflate(R.layout.return_form_bottom_sheet, container, false)

        ivClose = parentView.findViewById(R.id.id_image_search_close_dialog)
        rvImages = parentView.findViewById(R.id.rvTakeImage)
        selectedIconCheck = parentView.findViewById(R.id.cb_guideline)
        tvUploadImage = parentView.findViewById(R.id.tv_upload_image)
        tvErrorImage = parentView.findViewById(R.id.tvErrorImage)
        tvGuidelineMessage1 = parentView.findViewById(R.id.tv_guideline_1_message)
        tvGuidelineMessage2 = parentView.findViewById(R.id.tv_guideline_2_message)
        tvGuidelineMessage3 = parentView.findViewById(R.id.tv_guideline_3_message)
        tvGuidelineMessage1.text = AppUtils.getBrandLogoTip()
        tvGuidelineMessage2.text = AppUtils.getFullImageTip()
        tvGuidelineMessage3.text = AppUtils.getCloseupImageTip()
        // At least two uploaded images are required before the form can be submitted
        if (countUploadedImages() >= 2) {
            enableUploadButton()
        }

        rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = ReturnImageAdapter(this)
        rvImages.adapter = imagesAdapter
        imagesAdapter.setImages(selectedImages)

        // Each view gets its own listener instance, told apart only by the integer passed with it.
        ivClose.setOnClickListener(ReturnFormClickListener(this, 0))
        selectedIconCheck.setOnClickListener(ReturnFormClickListener(this, 1))
        tvUploadImage.setOnClickListener(ReturnFormClickListener(this, 2))

        return parentView
    }

    /**
     * Sets the uploadEnabled flag along with the checked icon and the black, clickable button.
     * Nothing in this class clears them again.
     */
    fun enableUploadButton() {
        this.uploadEnabled = true
        selectedIconCheck.setBackgroundResource(R.drawable.rounded_rect_black_bg)
        selectedIconCheck.setImageResource(R.drawable.ic_done)
        tvUploadImage.isEnabled = true
        tvUploadImage.isClickable = true
        tvUploadImage.setTextColor(UiUtils.getColor(R.color.white))
        tvUploadImage.background = UiUtils.getDrawable(R.drawable.rounded_rect_8_black_bg)
    }

    /**
     * Counts every entry whose isUploadSuccess is set, so pending or failed tiles don't count
     * toward the two needed.
     */
    fun countUploadedImages(): Int {
        var imagesCountUploaded = 0;
        for (image in selectedImages) {
            if (image.isUploadSuccess) {
                imagesCountUploaded++;
            }
        }
        return imagesCountUploaded
    }

    /**
     * Moves uploadingIndex down when an earlier tile is removed, so it keeps pointing at the same
     * image. For example, while index 3 uploads, deleting 1 moves it to 2.
     */
    override fun onDeleteImage(position: Int) {
        selectedImages.removeAt(position)
        if (position < uploadingIndex) {
            uploadingIndex--
        }
        imagesAdapter.setImages(selectedImages)
        formListener?.onImageRemoved(position)
    }

    override fun onAddImage() {
        formListener?.onAddImageClick()
    }

    /**
     * Reports the index of each failed image to the listener. The list itself is left unchanged
     * here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        for (i in selectedImages.indices) {
            if (selectedImages[i].isUploadFailed) {
                formListener?.onImageRemoved(i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Holds the object whose progress is shown. startImageUpload and onRetry set it, and
     * onProgressUpdate, onError and onFinish do nothing while it is null.
     */
    private var uploadingImage: ReturnImage? = null
    /**
     * -1 means no upload has been chosen yet, and the progress and finish handlers return early on
     * negative values.
     */
    var uploadingIndex = -1
    var uploadEnabled = false

    /**
     * Inserts before the trailing add tile. A pick is ignored only if the list is empty, which
     * newInstance prevents.
     */
    fun onImageSelected(selfCareFileInfo: SelfCareFileInfo) {
        if (selectedImages.size > 0) {
            val index = selectedImages.size-1
            selectedImages.add(index, ReturnImage(selfCareFileInfo.fileUri, selfCareFileInfo.filePath))
            imagesAdapter.setImages(selectedImages)
        }
    }

    /**
     * Marks the attempt and puts the same object back at the same position, so the size and order
     * stay the same for the adapter.
     */
    override fun onUploadAttempted(position: Int) {
        if(position < selectedImages.size) {
            this.uploadingIndex = position;
            val attemptedImage: ReturnImage = selectedImages.get(position);
            attemptedImage.isUploadAttempted = true;
            selectedImages.removeAt(position)
            selectedImages.add(position, attemptedImage)
            notifyImageChanged(this.uploadingIndex);
        }
    }

    /**
     * Flags the tile as uploading, refreshes it and sends the same file again, with uploadingIndex
     * now pointing at this position.
     */
    override fun onRetry(position: Int) {
        if(position < selectedImages.size) {
            this.uploadingIndex = position;
            val attemptedImage: ReturnImage = selectedImages.get(position);
            this.uploadingImage = attemptedImage
            attemptedImage.isUploading = true;
            selectedImages.removeAt(this.uploadingIndex)
            selectedImages.add(this.uploadingIndex, attemptedImage)
            this.uploadingImage = attemptedImage
            notifyImageChanged(this.uploadingIndex);
            uploadImageAt(position);
        }
    }

    /**
     * uploadingImage is set before the upload starts, so the first progress callback from
     * ProgressRequestBody already has an object to update.
     */
    override fun startImageUpload(position: Int) {
        if(position < selectedImages.size) {
            this.uploadingIndex = position;
            this.uploadingImage = selectedImages.get(position);
            onUploadAttempted(this.uploadingIndex);
            uploadImageAt(this.uploadingIndex);
        }
    }

    /**
     * Sends nothing when the path is empty or the file is missing, and uploadInProgress then stays
     * false. The form part is named "file" and its file name is the current time in whole seconds.
     */
    fun uploadImageAt(uploadImageAt: Int) {
        val filePath: String = selectedImages.get(uploadImageAt).path
        if (filePath.isNotEmpty()) {
            val imageFile = File(filePath)
            if (imageFile.exists()) {
                val requestFile: RequestBody = imageFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                val fileBody = ProgressRequestBody(imageFile, "image", this)
                val multipartBody = MultipartBody.Part.createFormData("file", "" + (System.currentTimeMillis() / 1000), fileBody)
                formListener?.uploadImage(multipartBody)
                uploadInProgress = true
            }
        }
    }

    /**
     * Receives progress both from the request body and from the observer's OnProgress results.
     */
    override fun onProgressUpdate(percentage: Int) {
        val uploadFile: ReturnImage = this.uploadingImage ?: return
        if (this.uploadingIndex < 0) {
            return
        }
        // Only refresh the list when progress moved by more than 10 percent
        if (percentage > uploadFile.uploadProgress + 10) {
            uploadFile.uploadProgress = percentage
            selectedImages.removeAt(uploadingIndex)
            selectedImages.add(this.uploadingIndex, uploadFile)
            uploadingImage = uploadFile
            notifyImageChanged(uploadingIndex)
        }
    }

    /**
     * A Handler built with no arguments uses the calling thread's looper, so this must be called
     * on a thread that has one. The position is fixed when the refresh is posted, 200 ms before
     * the adapter redraws.
     */
    fun notifyImageChanged(position: Int) {
        Handler().postDelayed({
            imagesAdapter.notifyItemChanged(position)
        }, 200)
    }

    /**
     * Marks the tracked image as failed and no longer uploading, then refreshes its tile.
     */
    override fun onError() {
        val uploadFile = uploadingImage
        if (uploadingIndex < 0 || uploadFile == null) {
            return
        }
        uploadFile.let {
            it.isUploadFailed = true
            it.isUploading = false
            selectedImages.removeAt(uploadingIndex)
            uploadFile?.let { image -> selectedImages.add(uploadingIndex, image) }
            uploadingImage = it
            notifyImageChanged(uploadingIndex)
        }
    }

    /**
     * Marks the tracked image as complete at 100 percent. It does not notify formListener or hide
     * the error text, which only onUploadSuccess does.
     */
    override fun onFinish() {
        val uploadFile = uploadingImage
        if (uploadingIndex < 0 || uploadFile == null) {
            return
        }
        uploadFile.let {
            it.uploadProgress = 100
            it.isUploadSuccess = true
            it.isUploading = false
            selectedImages.removeAt(uploadingIndex)
            uploadFile?.let { image -> selectedImages.add(uploadingIndex, image) }
            notifyImageChanged(uploadingIndex)
        }
    }

    /**
     * Sets all four status flags so the tile shows failed, not attempted-but-pending.
     */
    override fun onUploadFailed(position: Int) {
        if (position < selectedImages.size) {
            uploadingIndex = position
            val uploadedImage = selectedImages[position]
            uploadedImage.isUploadFailed = true
            uploadedImage.isUploadSuccess = false
            uploadedImage.isUploading = false
            uploadedImage.isUploadAttempted = true
            selectedImages.removeAt(position)
            selectedImages.add(position, uploadedImage)
            notifyImageChanged(uploadingIndex)
        }
    }

    /**
     * A null response or an empty URL list leaves the tile unchanged. Otherwise the first URL is
     * stored and forwarded to formListener.
     */
    override fun onUploadSuccess(position: Int, response: ImageUploadResponse?) {
        if (position < selectedImages.size && response != null && response.imageUrls.size > 0) {
            uploadingIndex = position
            val selectedImage = selectedImages[position]
            selectedImage.imageUrl = response.imageUrls[0]
            selectedImage.isUploadSuccess = true
            selectedImage.isUploadFailed = false
            selectedImage.isUploading = false
            selectedImage.isUploadAttempted = true
            selectedImages.removeAt(uploadingIndex)
            selectedImages.add(uploadingIndex, selectedImage)
            notifyImageChanged(uploadingIndex)

            formListener?.onUploadSuccess(position, response.imageUrls[0])
            // The error text is hidden only once a second image has succeeded; with one success it
            // stays as it was.
            if (countUploadedImages() >= 2) {
                tvErrorImage.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<ConstraintLayout>(R.id.layout_parent_image_search)
        // The announcer runs on the main thread 300 ms after the view is created, giving the
        // layout time to appear.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityAnnouncer(container, 13), 300)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // comes back on the next onViewCreated.
        imageUploadObserver?.observe(viewLifecycleOwner, Observer<DataCallback<ImageUploadResponse>> { dataCallback ->
            when (dataCallback) {
                is DataCallback.OnSuccess -> {
                    onUploadSuccess(uploadingIndex, dataCallback.data)
                }
                is DataCallback.OnFailure -> {
                    onUploadFailed(uploadingIndex)
                }
                is DataCallback.OnProgress -> {
                    onProgressUpdate(dataCallback.progress)
                }
            }
        })
    }
}
