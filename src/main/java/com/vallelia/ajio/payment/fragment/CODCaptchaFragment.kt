/*
 * Shows a bottom-sheet dialog in which the user must type a captcha before a cash-on-delivery
 * order goes ahead. Once its view is created it asks PaymentViewModel for a captcha, and two
 * LiveData observers pass the generate and validate results back into the fragment. The latest
 * usable captcha is kept in captchaResponse and its id is sent along with the typed text for
 * validation. A valid result calls fraudEngineCodAction(true) on a PeCheckoutFragment parent and
 * dismisses the sheet, while the close button sends false. A slide-down notification bar reports
 * generation failures, with slower timings when TalkBack is on.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.CaptchaResponse
import com.vallelia.ajio.services.data.Payment.ValidateCaptchaResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CODCaptchaFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var paymentViewModel: PaymentViewModel? = null
    /**
     * Set only when a generate response carries a captcha, and cleared as each generate response
     * arrives, so after a failed refresh place order sends nothing until a later refresh succeeds.
     */
    private var captchaResponse: CaptchaResponse? = null
    /**
     * Read only by handleValidateCaptchaResponse, where null counts the same as an invalid answer.
     */
    private var validateCaptchaResponse: ValidateCaptchaResponse? = null
    private lateinit var captchaImageView: ImageView
    private lateinit var captchaEditText: EditText
    private lateinit var errorCaptchaTextView: TextView
    private lateinit var placeOrderTextView: TextView
    private lateinit var notificationTextView: TextView
    lateinit var notificationLayout: View
    private var loaderView: AjioLoaderView? = null

    /**
     * Scoped to the hosting activity, which supplies tenantResponse for both captcha requests and
     * the cart id used for analytics.
     */
    private val sharedViewModel: PESharedViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = CODCaptchaFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MobileBottomSheetFragment)
        // Scoped to this fragment through ViewModelProvider(this), so each dialog instance has its
        // own PaymentViewModel and the observers only see requests made from here.
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must contain every view id looked up in onViewCreated, since those lookups
        // fill lateinit fields.
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.pesdk_lux_cod_captcha_dialog, container, false)
        } else {
            inflater.inflate(R.layout.pesdk_cod_captcha_dialog, container, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationLayout = view.findViewById<View>(R.id.cod_popup_notification)
        notificationTextView = view.findViewById<TextView>(R.id.cod_popup_tv_notification)
        loaderView = view.findViewById<AjioLoaderView>(R.id.cod_dialog_progress_loader)

        val closeImageView = view.findViewById<ImageView>(R.id.cod_popup_close)
        placeOrderTextView = view.findViewById<TextView>(R.id.cod_dialog_tv_placeorder)
        captchaImageView = view.findViewById<ImageView>(R.id.cod_dialog_imv_captcha)
        val refreshCaptchaImageView = view.findViewById<ImageView>(R.id.cod_dialog_imv_refresh)
        captchaEditText = view.findViewById<EditText>(R.id.cod_dialog_et_captcha)
        errorCaptchaTextView = view.findViewById<TextView>(R.id.cod_tv_error_captch)
        // The TextWatcher below enables it again once the field holds at least one character.
        placeOrderTextView.isEnabled = false

        refreshCaptchaImageView.setOnClickListener(this)
        closeImageView.setOnClickListener(this)
        placeOrderTextView.setOnClickListener(this)
        val viewTreeObserver = view.viewTreeObserver
        // This runs on every global layout pass, not just the first one, so any later layout
        // change sets the sheet back to expanded.
        viewTreeObserver.addOnGlobalLayoutListener {
            // Keep the bottom sheet fully expanded once it has been laid out
            val bottomSheet = (dialog as? BottomSheetDialog)
                ?.findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Observers are bound to viewLifecycleOwner, and each result first stops the loader
        // started by resetCaptcha or by place order.
        paymentViewModel?.validateCaptchaObservable?.observe(viewLifecycleOwner, Observer { response ->
            dismissProgressBar()
            validateCaptchaResponse = response
            handleValidateCaptchaResponse()
        })
        paymentViewModel?.generateCaptchaObservable?.observe(viewLifecycleOwner, Observer { response ->
            dismissProgressBar()
            handleGenerateCaptchaResponse(response)
        })
        captchaEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                errorCaptchaTextView.visibility = View.GONE
                // For example, typing "a" enables the button and deleting it disables it again;
                // every edit also hides a stale error.
                placeOrderTextView.isEnabled = editable.isNotEmpty()
            }

            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}
        })
        // The first captcha request goes last so that the views are bound and both observers are
        // registered before any response can arrive.
        resetCaptcha()
    }

    /**
     * Cases: a null response shows a generic notice with a spoken description; valid != true with
     * a message shows only that message; valid != true with an empty message still falls through
     * and uses the captcha if present; a captcha of null leaves captchaResponse null with nothing
     * shown.
     */
    private fun handleGenerateCaptchaResponse(response: CaptchaResponse?) {
        captchaResponse = null
        if (response == null) {
            // Only this path passes a contentDescription, so only the generic failure is announced
            // to accessibility services.
            val contentDescription = String.format(
                UiUtils.getString(R.string.acc_error_message),
                "Oops something went wrong"
            )
            showNotification("Oops something went wrong", contentDescription)
        } else {
            if (response.valid != true) {
                if (!response.message.isNullOrEmpty()) {
                    showNotification(response.message)
                    return
                }
            }
            if (response.captcha != null) {
                captchaResponse = response
                AjioImageLoader.getInstance().loadImage(response.captcha?.imageUrl, captchaImageView)
            }
        }
    }

    private fun handleValidateCaptchaResponse() {
        // A null or invalid answer leaves the typed text and captcha in place, so the user can
        // correct the text and validate against the same captcha id.
        if (validateCaptchaResponse?.valid != true) {
            errorCaptchaTextView.visibility = View.VISIBLE
            AnalyticsManager.getInstance().gtmEvents.gtmEventsToGa(
                "formErrorEvent",
                "Payment Friction pop captcha form",
                "Please enter correct captcha text",
                "friction popup new"
            )
        } else if (validateCaptchaResponse?.valid == true) {
            // Only a PeCheckoutFragment parent is told of success, but the dialog is dismissed
            // whatever the parent is.
            if (parentFragment is PeCheckoutFragment) {
                (parentFragment as PeCheckoutFragment).fraudEngineCodAction(true)
            }
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("friction popup", "Place order", "friction popup new")
            val cartId = sharedViewModel.tenantResponse?.cartRequest?.cartId
            if (cartId != null) {
                PaymentAnalyticsManager.sendEvent("Popup_order_placed_$cartId", "Order Placed After COD captcha Popup")
            }
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // if the result arrives after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Clears the input, disables place order, hides the error and shows the loader before
     * requesting a new captcha; the old captchaResponse stays until the new response arrives.
     */
    private fun resetCaptcha() {
        captchaEditText.setText("")
        placeOrderTextView.isEnabled = false
        showProgressBar()
        errorCaptchaTextView.visibility = View.GONE
        paymentViewModel?.generateCaptcha(sharedViewModel.tenantResponse)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cod_dialog_tv_placeorder -> {
                val captchaId = captchaResponse?.captcha?.captchaId
                val valueOfUser = captchaEditText.text.toString()
                // Empty input shows the error without a request, while a missing captcha id does
                // nothing at all.
                if (valueOfUser.isEmpty()) {
                    errorCaptchaTextView.visibility = View.VISIBLE
                } else if (!captchaId.isNullOrEmpty()) {
                    showProgressBar()
                    paymentViewModel?.validateCaptcha(captchaId, captchaEditText.text.toString(), sharedViewModel.tenantResponse)
                }
            }
            R.id.cod_dialog_imv_refresh -> {
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("captcha regenration", "captcha regenration", "friction popup new")
                resetCaptcha()
            }
            R.id.cod_popup_close -> {
                (parentFragment as PeCheckoutFragment?)?.fraudEngineCodAction(false)
                this@CODCaptchaFragment.dismissAllowingStateLoss()
            }
        }
    }

    fun showNotification(message: String?, contentDescription: String? = null) {
        // Both durations come from integer resources, with longer accessibility variants chosen
        // when TalkBack is running.
        val animDuration = if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            UiUtils.getInteger(R.integer.notification_anim_delay_accesibility)
        } else {
            UiUtils.getInteger(R.integer.notification_anim_delay)
        }
        val animPostReleaseDuration = if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            UiUtils.getInteger(R.integer.notification_anim_post_release_delay_accesibility)
        } else {
            UiUtils.getInteger(R.integer.notification_anim_post_release_delay)
        }
        // A null or blank message leaves the bar empty, though it still slides in.
        notificationTextView.text = if (!message.isNullOrBlank()) message else ""
        // The absolute-value constructor moves the bar from 100 pixels above its place down to
        // rest.
        val animation = TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f).apply { duration = animDuration.toLong() }
        notificationLayout.visibility = View.VISIBLE
        if (contentDescription != null) {
            // The announcement is posted 100 ms later on the main looper, after the bar has become
            // visible.
            Handler(Looper.getMainLooper()).postDelayed({ notificationLayout.announceForAccessibility(contentDescription) }, 100)
        }
        // Slide the notification back out after it has been shown for a while
        notificationLayout.postDelayed({
            val hideAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f)
            hideAnimation.duration = animDuration.toLong()
            hideAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The bar is set to GONE only once the slide-out finishes, so it stays visible
                    // while moving up.
                    notificationLayout.visibility = View.GONE
                }
            })
            notificationLayout.startAnimation(hideAnimation)
        }, animPostReleaseDuration.toLong())
        notificationLayout.startAnimation(animation)
    }

    /**
     * Called from both observers; the null-safe call does nothing if the layout has no loader
     * view.
     */
    fun dismissProgressBar() {
        loaderView?.stopLoader()
    }

    /**
     * Called before each generate and validate request, and paired with dismissProgressBar when
     * the result comes back.
     */
    fun showProgressBar() {
        loaderView?.startLoader()
    }
}
