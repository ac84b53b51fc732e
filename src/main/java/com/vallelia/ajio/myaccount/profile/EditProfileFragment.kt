/*
 * Edits the user's profile in a scrolling form built in code. onCreate reads the profile from the
 * arguments and makes the view model through a shared factory. onViewCreated sets up validation
 * for first name and mobile number, observes the update result and fills the form through
 * setProfileData. saveProfile sends the edited map straight away, or first asks
 * UpdateProfileOtpBottomSheetFragment for an OTP when the mobile number changes. It then picks
 * that OTP up through a fragment-result listener. A discard dialog, built with the view, goes back
 * through the host activity.
 */
package com.vallelia.ajio.myaccount.profile

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes
import com.vallelia.ajio.viewmodel.UserViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.AnalyticsHelper
import unnamed.BankClickListener
import unnamed.DatePickerListener
import unnamed.EditProfileClickListener
import unnamed.ScrollChangedListener
import java.util.Calendar

/**
 * The form that edits the user's profile: first and last name, screen name, mobile number, date
 * of birth (picked from a calendar) and gender. Save validates the form and sends the profile;
 * reset puts the saved profile back; back asks to discard the changes.
 */
class EditProfileFragment : androidx.fragment.app.Fragment() {

    var hostActivity: Activity? = null
    var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    var userViewModel: UserViewModel? = null
    var editProfileData: UserProfileData? = null
    var formValidator: FormValidator? = null
    var dialog: Dialog? = null
    var toolbarListener: CustomToolbarViewMerger? = null
    var toolbar: Toolbar? = null
    /**
     * Fetched once, when the fragment is constructed.
     */
    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    /**
     * Recomputed on every read, as is prevScreenType.
     */
    val prevScreen: String? get() = AnalyticsHelper.previousScreen(AnalyticsManager.Companion)
    val prevScreenType: String? get() = AnalyticsHelper.prevScreenType(AnalyticsManager.Companion)

    lateinit var mScrollviewEditProfile: ScrollView
    lateinit var firstName: EditText
    lateinit var lastName: EditText
    lateinit var screenName: EditText
    lateinit var telephoneField: EditText
    lateinit var dateOfBirthField: TextView
    lateinit var dateOfBirthFieldLabelTv: TextView
    lateinit var genderRadioGroup: RadioGroup
    var genderLabel: TextView? = null
    var genderContainer: View? = null
    /**
     * The same context as hostActivity, kept even when it is not an Activity; cleared in onDetach.
     */
    var softInputHost: Context? = null
    private var profileImage: ImageView? = null
    private var scrollChangedListener: ScrollChangedListener? = null

    /**
     * Zero means no date is held; showDatePicker then falls back to the current year and day 1.
     * The month keeps Calendar's 0-based numbering, so 0 is January.
     */
    var selectedYear = 0
    var selectedMonth = 0
    var selectedDay = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? Activity
        softInputHost = context
        onFragmentInteractionListener = context as? OnFragmentInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same key string as EditEmailBottomSheetFragment's; null when the bundle is missing
        // or holds no UserProfileData.
        editProfileData = arguments?.getSerializable(EDIT_PROFILE_DATA) as? UserProfileData
        val factory = ViewModelFactory.getInstance()
        // The repo is set on the shared factory before ViewModelProvider may ask it to create the
        // model.
        factory.setRepo(UserRepo(requireActivity().application), requireActivity().application)
        userViewModel = ViewModelProvider(this, factory)[UserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        toolbarListener = CustomToolbarViewMerger(requireActivity())
        toolbar = Toolbar(context)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(toolbar)
        profileImage = ImageView(context).also { root.addView(it) }
        // First name, mobile and date of birth get fixed ids; the other fields get none.
        firstName = EditText(context).also { it.id = R.id.first_name; root.addView(it) }
        lastName = EditText(context).also { root.addView(it) }
        screenName = EditText(context).also { it.setHint(R.string.screen_name_hint); root.addView(it) }
        telephoneField = EditText(context).also { it.id = R.id.telephone_field; root.addView(it) }
        dateOfBirthFieldLabelTv = TextView(context).apply { visibility = View.GONE }
        root.addView(dateOfBirthFieldLabelTv)
        dateOfBirthField = TextView(context).also {
            it.id = R.id.date_of_birth_field
            it.setHint(com.google.android.material.R.string.mtrl_picker_date_header_title)
            it.setOnClickListener { showDatePicker() }
            root.addView(it)
        }
        genderLabel = TextView(context).also { root.addView(it) }
        genderRadioGroup = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        // Two buttons with generated ids; setProfileData finds the checked one by its label, not
        // by id.
        listOf(R.string.radio_male, R.string.radio_female).forEach { res ->
            genderRadioGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = getString(res)
            })
        }
        genderContainer = genderRadioGroup
        root.addView(genderRadioGroup)
        Button(context).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener(BankClickListener(this, root, 6))
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.cancel)
            it.setOnClickListener(EditProfileClickListener(this, 0))
            root.addView(it)
        }
        // The whole form scrolls, and the scroll view is what onCreateView returns.
        mScrollviewEditProfile = ScrollView(context)
        mScrollviewEditProfile.addView(root)
        scrollChangedListener = ScrollChangedListener(this, 3)
        mScrollviewEditProfile.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        // Built with each view. After onDetach, hostActivity is null and OK only closes the
        // dialog.
        dialog = AlertDialog.Builder(context)
            .setMessage(R.string.discard_changes)
            .setPositiveButton(android.R.string.ok) { _, _ -> hostActivity?.onBackPressed() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        return mScrollviewEditProfile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because it needs the field views. setProfileData tolerates it being null.
        formValidator = FormValidator(ValdiationTypes.BASICVALIDATOR).also {
            it.addValidation(firstName, getString(R.string.first_name_error_msg))
            it.addValidation(telephoneField, getString(R.string.login_mobile_number_error))
        }
        val updateCallback = EditProfileUpdateCallback(this)
        // Each value goes to EditProfileUpdateCallback, and only while the view exists.
        userViewModel?.updateUserProfileObservable?.observe(viewLifecycleOwner) { updateCallback(it) }
        // Runs on every view creation, so the form is refilled from the argument's profile each
        // time.
        editProfileData?.let { setProfileData(it) }
    }

    /** Fills the form from [profile]. */
    fun setProfileData(profile: UserProfileData) {
        // Clears error messages left over from earlier validation.
        formValidator?.clearErrorMessagesOnly()
        firstName.setText(profile.firstName)
        lastName.setText(profile.lastName)
        screenName.setText(profile.screenName)
        telephoneField.setText(profile.mobileNumber)
        // The server's date (yyyy-MM-dd) shows as the picker writes it (dd MMMM yyyy).
        dateOfBirthField.text = profile.dateOfBirth?.let { AjioDateUtil.convertDateToOutgoingFormat(it, "yyyy-MM-dd", "dd MMMM yyyy") }
        // The label shows only when a date exists.
        dateOfBirthFieldLabelTv.visibility = if (profile.dateOfBirth.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each child is cast to RadioButton, which holds because only radio buttons are added to
        // the group. A genderType equal to a label, ignoring case, checks that button; null or any
        // other value leaves none checked.
        for (i in 0 until genderRadioGroup.childCount) {
            val button = genderRadioGroup.getChildAt(i) as RadioButton
            button.isChecked = button.text.toString().equals(profile.genderType, ignoreCase = true)
        }
    }

    /** Sends [profileInfo]; a new mobile number is sent with the OTP sent to it, which the OTP sheet asks for first. */
    fun saveProfile(profileInfo: HashMap<String, Any?>) {
        // Key "mobilenumber": a missing or non-String value counts as no number.
        val mobile = profileInfo["mobilenumber"] as? String
        val current = editProfileData?.mobileNumber
        // No new number, no saved number, or the same number (A to A) updates directly; only a
        // change (A to B) needs an OTP.
        if (mobile.isNullOrEmpty() || current == null || mobile == current) {
            userViewModel?.updateUserProfile(profileInfo)
            return
        }
        // Registered before the sheet is shown, on the same manager and key. The sheet reports
        // through its parentFragmentManager, which for a child sheet is this childFragmentManager.
        // A later call replaces the listener.
        childFragmentManager.setFragmentResultListener(UpdateProfileOtpBottomSheetFragment.TAG, viewLifecycleOwner) { _, result ->
            profileInfo["otp"] = result.getString(UpdateProfileOtpBottomSheetFragment.RESULT_OTP)
            // If the sheet closes without verifying, no result arrives and the profile is not
            // sent.
            userViewModel?.updateUserProfile(profileInfo)
        }
        UpdateProfileOtpBottomSheetFragment().apply {
            arguments = Bundle().apply { putString(UpdateProfileOtpBottomSheetFragment.INTENT_USER_PHONE_NUMBER, mobile) }
        }.show(childFragmentManager, UpdateProfileOtpBottomSheetFragment.TAG)
    }

    /** The photo the user picked for the profile. */
    fun setPicToUploadBitmap(bitmap: Bitmap?) {
        profileImage?.setImageBitmap(bitmap)
    }

    private fun showDatePicker() {
        val context = context ?: return
        val calendar = Calendar.getInstance()
        val year = if (selectedYear > 0) selectedYear else calendar.get(Calendar.YEAR)
        // DatePickerDialog takes a 0-based month, so selectedMonth passes through unchanged.
        DatePickerDialog(context, DatePickerListener(this, 1), year, selectedMonth, if (selectedDay > 0) selectedDay else 1).show()
    }

    override fun onDestroyView() {
        // The scroll view is already off the window here, so the listener is removed from the window's observer.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        // Dropped so a new view registers a fresh listener.
        scrollChangedListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        hostActivity = null
        softInputHost = null
        onFragmentInteractionListener = null
        super.onDetach()
    }

    companion object {
        const val TAG = "EditProfileFragment"
        const val EDIT_PROFILE_DATA = "EDIT_PROFILE_DATA"

        @JvmStatic
        fun newInstance(bundle: Bundle?): EditProfileFragment {
            val fragment = EditProfileFragment()
            // A null bundle leaves editProfileData null, and the form starts empty.
            fragment.arguments = bundle
            return fragment
        }
    }
}
