/*
 * A landing-page widget for newsletter sign-up, with an email field, a submit button and a close
 * icon. Construction inflates the layout and wires up validation and clicks.
 * setOnComponentClickListener then gets the activity-scoped HomeViewModel and builds the result
 * observer, which is registered only while the view is attached to a window. A valid submit sets a
 * pending flag and asks the view model to subscribe. The observer acts only while that flag is
 * set. Closing by the icon or by a 201 result passes a position read from shared preferences to
 * the listener.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.Home.NewsLetterSubscriptionResponse
import com.vallelia.ajio.services.query.QueryNewsLetterSubscription
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes
import com.vallelia.ajio.view.home.HomeActivity
import com.vallelia.ajio.view.home.landingpage.LandingPageAdapter
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.viewmodel.HomeViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

class NewsLetterSubscriptionComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), BaseComponentView, View.OnClickListener {

    private lateinit var mEmaildIdView: AjioEditText
    lateinit var mSubscribeButton: AjioButton
    private lateinit var mEmailIdErrorView: AjioTextView
    lateinit var mOnComponentClickListener: OnComponentClickListener
    private lateinit var mSubscriptionCloseView: ImageView
    lateinit var formValidator: FormValidator
    var mContext: Context = context
    private lateinit var mHomeViewModel: HomeViewModel
    /**
     * Stays null until setOnComponentClickListener builds it. While it is null,
     * startObservingSubscription does nothing.
     */
    private var mSubscriptionObserver: Observer<DataCallback<NewsLetterSubscriptionResponse>>? = null
    /**
     * Set just before a request is sent and cleared on status 0 or 1. A value delivered when this
     * view has no request pending is ignored.
     */
    private var mAwaitingSubscriptionResult = false
    /**
     * With the null check on the observer, this means the observer is added whichever comes
     * second: attachment or setting the listener.
     */
    private var mIsAttached = false

    init {
        initLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsAttached = true
        // Also re-registers the observer after a detach and re-attach cycle.
        startObservingSubscription()
    }

    override fun onDetachedFromWindow() {
        mIsAttached = false
        // Stops the activity-scoped LiveData from calling into a view that is off screen. The
        // observer object is kept, so onAttachedToWindow can add it back.
        mSubscriptionObserver?.let { mHomeViewModel.newsLetterSubscribeObservable.removeObserver(it) }
        super.onDetachedFromWindow()
    }

    private fun startObservingSubscription() {
        val observer = mSubscriptionObserver ?: return
        if (mIsAttached) {
            // The owner is the activity, not this view, so the casts need
            // mOnComponentClickListener to be a LandingPageAdapter whose context is a
            // HomeActivity. Otherwise they throw.
            mHomeViewModel.newsLetterSubscribeObservable.observe((mOnComponentClickListener as LandingPageAdapter).context as HomeActivity, observer)
        }
    }


    private fun initObservables() {
        // The ViewModel is scoped to the activity, so this observer is registered with the
        // activity's lifecycle while this view is attached. It handles only results of requests
        // this view sent.
        mSubscriptionObserver = Observer<DataCallback<NewsLetterSubscriptionResponse>> {
            // A status other than 0 or 1 hides the progress view but leaves the pending flag set,
            // so a later result is still handled.
            if (it != null && mAwaitingSubscriptionResult && AppUtils.isValidDataCallback(it)) {
                UiUtils.showHideHomeScreenProgressView(false)
                // Status 0 with data shows the data's message as a notification and closes the
                // component only for statusCode "201". For example, "200" shows the message and
                // the component stays.
                if (it.status == 0) {
                    mAwaitingSubscriptionResult = false
                    it.data?.let {
                        if (this@NewsLetterSubscriptionComponentView.mOnComponentClickListener is LandingPageAdapter) {
                            if ((this@NewsLetterSubscriptionComponentView.mOnComponentClickListener as LandingPageAdapter).context is HomeActivity) {
                                ((this@NewsLetterSubscriptionComponentView.mOnComponentClickListener as LandingPageAdapter).context as HomeActivity).showNotification(it.message)
                            }
                        }
                        // On status code 201 the component is closed at its stored position
                        if(it.statusCode.contentEquals("201")) {
                            // Same key and lookup as the close icon in onClick, so both close
                            // paths report the same stored position.
                            val position =
                                AJIOApplication.getSharedPreferenceInteger(
                                AJIOApplication.getContext(), "GTM_NEWSLETTER_SUBSCRIPTION_POSITION")
                            mOnComponentClickListener.onNewsLetterSubscriptionClosed(position)
                        }
                    }
                } else if (it.status == 1) {
                    // Clearing the flag here means a later stray value will not show the toast
                    // again.
                    mAwaitingSubscriptionResult = false
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    private fun subscribeForNewsLetter() {
        // For example, release "10" with SDK 29 gives "10(29)".
        val mOs = Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
        var name = ""
        try {
            // If the package lookup fails, name stays empty and the request is still sent, with an
            // empty version.
            val pInfo = AJIOApplication.getContext().packageManager.getPackageInfo(AJIOApplication.getContext().packageName, 0)
            name = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            val exception = e
            AppUtils.logExceptionInFabric(exception)
            Log.getStackTraceString(e)
        }
        val screen = UiUtils.getHomeScreenName()
        val mDeviceName = ""
        // Sends the trimmed email text, two nulls and an empty device name with the OS string,
        // version name and screen name.
        val queryNewsLetterSubscription = QueryNewsLetterSubscription(
                mEmaildIdView.text.toString().trim(), null, mOs, null, name, screen, mDeviceName)
        // The progress view stays up until the observer gets a valid callback for this pending
        // request.
        UiUtils.showHideHomeScreenProgressView(true)
        // The flag is set before the call, so a result delivered during newsletterSubscribe is
        // still handled.
        mAwaitingSubscriptionResult = true
        mHomeViewModel.newsletterSubscribe(queryNewsLetterSubscription)

    }


    override fun setData(details: NewPageDetails) {

    }

    fun initLayout() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.row_newsletter_component, this, true)
        val subScribeLayout = view.findViewById<View>(R.id.row_newsletter_component) as ConstraintLayout
        subScribeLayout.layoutParams.width = Utility.dpToPx(Utility.getScreenWidth(mContext))
        mEmaildIdView = view.findViewById(R.id.et_subscription_email)
        mSubscribeButton = view.findViewById(R.id.btn_subscription_submit)
        mEmailIdErrorView = view.findViewById(R.id.tv_newsletter_subscription_email_error)
        mSubscriptionCloseView = view.findViewById(R.id.iv_subscribe_close)
        mSubscriptionCloseView.setOnClickListener(this)
        mEmaildIdView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // onClick calls validate() on this validator before any request is sent. A failed check
        // leaves the error text to the validator's own error view.
        formValidator = FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR)
        formValidator.addValidation(mEmaildIdView, mEmailIdErrorView, UiUtils.getString(R.string.email_alert_text))
        mSubscribeButton.setOnClickListener(this)
        mEmaildIdView.isFocusable = true
        mEmaildIdView.isFocusableInTouchMode = true
        mEmaildIdView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mSubscribeButton.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun setOnComponentClickListener(onComponentClickListener: OnComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener
        // Only the first call gets the view model and builds the observer. Later calls just
        // replace the listener that close events go to.
        if (mSubscriptionObserver == null) {
            val homeActivity = (mOnComponentClickListener as LandingPageAdapter).context as HomeActivity
            val viewModelFactory = ViewModelFactory.getInstance(homeActivity)
            // The repo is set on the shared factory before ViewModelProviders uses it. If the
            // activity already holds a HomeViewModel, that instance is returned instead.
            viewModelFactory.setRepo(HomeRepo())
            mHomeViewModel = ViewModelProviders.of(((mOnComponentClickListener as LandingPageAdapter).context as HomeActivity), viewModelFactory).get(HomeViewModel::class.java)
            initObservables()
            // Registers at once if the view is already attached. Otherwise onAttachedToWindow does
            // it later.
            startObservingSubscription()
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                R.id.btn_subscription_submit -> {
                    // A failed validation sends nothing and leaves the pending flag and progress
                    // view unchanged.
                    if (formValidator.validate()){
                        subscribeForNewsLetter()
                    }
                }
                R.id.iv_subscribe_close -> {
                    // The position comes from shared preferences, not from this view's own adapter
                    // position, and is passed as is to the listener.
                    val position =
                        AJIOApplication.getSharedPreferenceInteger(
                            AJIOApplication.getContext(), "GTM_NEWSLETTER_SUBSCRIPTION_POSITION")
                    mOnComponentClickListener.onNewsLetterSubscriptionClosed(position)
                }
            }
        }

    }


}
