/*
 * Shows a non-cancellable error dialog whose text and error type come from the fragment arguments
 * built by newInstance, and reports the user's CTA choice to an ErrorDialogInteractor. The second
 * newInstance turns an API status code into an error type. onCreate reads the arguments back, and
 * onViewCreated shows either one CTA or the two-option layout depending on that type. Each click
 * sends an error type to the interactor and then dismisses the dialog. The caller sets the
 * interactor, and after recreation onAttach takes it from the parent fragment.
 */
package com.vallelia.ajio.flashsale.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.FragmentErrorDialogBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils

class ErrorDialogFragment : DialogFragment() {
    private val binding by viewBinding(FragmentErrorDialogBinding::bind)
    /**
     * One listener serves every CTA, and onClickNoDouble tells them apart by view id.
     */
    private val clickListener = View.OnClickListener { view ->
        onClickNoDouble(view)
    }

    private var message: String? = null
    private var description: String? = null
    /**
     * Public so callers can read it, but onCreate overwrites it from the arguments whenever they
     * exist, and getInt gives 0 if the key is absent.
     */
    var errorType = ERROR_NO_ACTION

    /**
     * Must be assigned before the user taps a CTA, or the click throws. It is not stored in the
     * arguments, so a fragment recreated by the system takes its host fragment (onAttach).
     */
    lateinit var errorDialogInteractor: ErrorDialogInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every host shows this dialog on its own child fragment manager and is the interactor.
        if (!::errorDialogInteractor.isInitialized) {
            (parentFragment as? ErrorDialogInteractor)?.let { errorDialogInteractor = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString(ARG_MESSAGE)
            description = it.getString(ARG_DESCRIPTION)
            errorType = it.getInt(ARG_ERROR_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_error_dialog, container, false)

    override fun onStart() {
        dialog?.let {
            // Width is 90% of the screen, with the integer division done first: a width of 1080
            // gives 1080 / 100 = 10, then 10 * 90 = 900.
            it.window?.setLayout(UiUtils.getScreenWidth() / 100 * 90, LinearLayout.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Neither back nor an outside tap closes the dialog, so the user can only leave it
            // through a CTA, and therefore through the interactor.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            message?.let {
                fedTvErrorMessage.text = it
            }

            description?.let {
                fedTvErrorDescription.text = it
                fedTvErrorDescription.visible()
            } ?: run {
                fedTvErrorDescription.gone()
            }

            // Only the options type shows two buttons, each mapped to a fixed type in
            // onClickNoDouble; every other type gets the single CTA, which passes errorType
            // through unchanged.
            if (errorType == ERROR_TO_FLASH_SALE_HOME_OPTIONS) {
                fedTvErrorCta.gone()
                fedLayoutTwoErrorCTAs.visible()
                fedTvErrorCtaGoBack.setOnClickListener(clickListener)
                fedTvErrorCtaCancel.setOnClickListener(clickListener)
            } else {
                fedLayoutTwoErrorCTAs.gone()
                fedTvErrorCta.visible()
                fedTvErrorCta.setOnClickListener(clickListener)
            }
        }
    }

    private fun onClickNoDouble(view: View) {
        when (view.id) {
            R.id.fedTvErrorCta -> errorDialogInteractor.onErrorCtaClicked(errorType)
            R.id.fedTvErrorCtaGoBack -> errorDialogInteractor.onErrorCtaClicked(ERROR_TO_FLASH_SALE_HOME)
            R.id.fedTvErrorCtaCancel -> errorDialogInteractor.onErrorCtaClicked(ERROR_TO_AJIO_HOME)
        }
        // Dismissal comes after the interactor call, and the state-loss variant does not throw if
        // the host state was already saved.
        dismissAllowingStateLoss()
    }

    companion object {

        private const val ARG_MESSAGE = "message"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_ERROR_TYPE = "errorType"

        const val ERROR_NO_ACTION = -1
        const val ERROR_TO_FLASH_SALE_HOME = 1
        const val ERROR_TO_AJIO_HOME = 2
        const val ERROR_TO_PLP = 3
        const val ERROR_TO_FLASH_SALE_HOME_OPTIONS = 4

        @JvmStatic
        fun newInstance(
            message: String,
            description: String?,
            errorType: Int
        ) = ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putString(ARG_DESCRIPTION, description)
                putInt(ARG_ERROR_TYPE, errorType)
            }
        }

        fun newInstance(
            message: String,
            description: String?,
            status: FlashApiResponseStatus?
        ): ErrorDialogFragment {

            // Status codes map as follows: 3 or 5 to ERROR_TO_AJIO_HOME, 4 to ERROR_TO_PLP, and 1,
            // any other code or a null status to ERROR_NO_ACTION, so this path never yields the
            // two-option type.
            val errorType = when (status?.statusCode) {
                1 -> ERROR_NO_ACTION
                3, 5 -> ERROR_TO_AJIO_HOME
                4 -> ERROR_TO_PLP
                else -> ERROR_NO_ACTION
            }

            return newInstance(message = message, description = description, errorType = errorType)
        }
    }
}
