/*
 * Bottom sheet offering cancel, camera and photo choices that reports the choice back to the
 * fragment set as its target. onViewCreated binds the three text views to this same click
 * listener, and onClick either just dismisses or calls the target's onActivityResult directly with
 * RESULT_OK and an Intent carrying CLICK_TYPE, then dismisses. A target fragment and request code
 * must be set before the sheet is shown; without a target, photo and camera taps do nothing and
 * the sheet stays open.
 */
package com.vallelia.ajio.myaccount.order.returns.images

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AttachBottomSheetFragment : Hilt_AttachBottomSheetFragment(), View.OnClickListener {

    var cancelTv: TextView? = null
    var cameraTv: TextView? = null
    var photoTv: TextView? = null

    companion object {
        /**
         * Values stored under the CLICK_TYPE extra, which the target compares against to tell a
         * gallery pick from a camera shot.
         */
        const val PHOTO_CLICK = 201
        const val CAMERA_CLICK = 202
        const val CLICK_TYPE = "CLICK_TYPE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attach_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelTv = view.findViewById(R.id.cancel_tv)
        cameraTv = view.findViewById(R.id.camera_tv)
        photoTv = view.findViewById(R.id.photos_tv)
        cancelTv?.setOnClickListener(this)
        cameraTv?.setOnClickListener(this)
        photoTv?.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_tv -> dismiss()
            R.id.photos_tv -> targetFragment?.let {
                // The Intent is only a carrier for the extra and is never started here, so its
                // component class has no effect.
                val intent = Intent(context, AttachBottomSheetFragment::class.java).apply { putExtra(CLICK_TYPE, PHOTO_CLICK) }
                it.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                dismiss()
            }
            R.id.camera_tv -> targetFragment?.let {
                val intent = Intent(context, AttachBottomSheetFragment::class.java).apply { putExtra(CLICK_TYPE, CAMERA_CLICK) }
                it.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                dismiss()
            }
        }
    }
}
