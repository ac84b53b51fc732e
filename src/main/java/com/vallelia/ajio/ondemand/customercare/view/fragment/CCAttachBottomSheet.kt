/*
 * Shows a bottom sheet that offers attaching from a file or the camera, plus a close button. A
 * choice does not go back through the activity. The sheet calls its target fragment's
 * onActivityResult directly with the target request code, RESULT_OK and a CLICK_TYPE extra, then
 * dismisses. The caller must set a target fragment before showing the sheet.
 */
package com.vallelia.ajio.ondemand.customercare.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.vallelia.ajio.R

import unnamed.BottomSheetFragment

class CCAttachBottomSheet : BottomSheetFragment(), View.OnClickListener {
    var exit: ImageView? = null
    var fileContainer: LinearLayout? = null
    var cameraContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cc_attach, container, false)
    }

    /**
     * The views exist only after onCreateView inflates dialog_cc_attach, so the fields and
     * listeners are bound here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exit = view.findViewById(R.id.exit)
        fileContainer = view.findViewById(R.id.file_container)
        cameraContainer = view.findViewById(R.id.camera_container)
        exit?.setOnClickListener(this)
        fileContainer?.setOnClickListener(this)
        cameraContainer?.setOnClickListener(this)
    }

    /**
     * A file tap sends CLICK_TYPE 201 and a camera tap sends 202. If there is no target fragment,
     * those taps do nothing and the sheet stays open, leaving exit as the only way out.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            null -> {
            }
            R.id.exit -> {
                dismiss()
            }
            R.id.file_container -> {
                targetFragment?.let {
                    val intent = Intent(context, CCAttachBottomSheet::class.java)
                    intent.putExtra("CLICK_TYPE", 201)
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }
            }
            R.id.camera_container -> {
                targetFragment?.let {
                    val intent = Intent(context, CCAttachBottomSheet::class.java)
                    intent.putExtra("CLICK_TYPE", 202)
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
