/*
 * Builds the sheet's view in code and hands the header, categories and footer to
 * FeedbackCategoriesAdapter, with this fragment as its click listener. The adapter calls back into
 * onCategoryClick or openCustomerCare. Each of these starts an activity and then dismisses the
 * sheet. User details come from the lazily read UserInformation and feed both the header greeting
 * and the mail body.
 */
package com.vallelia.ajio.myaccount.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.R
import com.vallelia.ajio.data.model.FeedbackData
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import unnamed.ClickDispatcher3

/**
 * The app-feedback sheet: a header, the feedback categories (R.array.feedbackCategories) and a
 * footer whose "customer care" part opens customer care. Choosing a category opens a mail to the
 * feedback address (remote config "feedback_email_id") with the category as its subject and the
 * user's name, email and phone in its body.
 */
class FeedbackCategoryDialogFragment : BottomSheetDialogFragment(), FeedbackCategoryOnClickListener {

    /**
     * Uses the application context. requireContext throws if the fragment is detached, but this is
     * first read in onCreateView, when a context exists.
     */
    private val userInformation: UserInformation by lazy {
        UserInformation.getInstance(requireContext().applicationContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val close = TextView(context).apply {
            text = getString(R.string.close)
            setPadding(32, 32, 32, 16)
            setOnClickListener(ClickDispatcher3(this@FeedbackCategoryDialogFragment, 9))
        }
        root.addView(close)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val categories = ArrayList(resources.getStringArray(R.array.feedbackCategories).toList())
        val name = userInformation.userName
        // A set userName adds a greeting; a null or empty one gives the plain prompt.
        val header = if (name.isNullOrEmpty()) "Tell us what your feedback is about" else "Hi $name, tell us what your feedback is about"
        val footer = "Need help with an order? Contact " + UiUtils.getString(R.string.customore_care)
        list.adapter = FeedbackCategoriesAdapter(context, FeedbackData(header, categories, footer), this, true, true)
        root.addView(list)
        return root
    }

    override fun onCategoryClick(category: String) {
        val address = FirebaseRemoteConfig.getInstance().getString(ConfigConstants.FIREBASE_FEEDBACK_EMAIL_ID)
        // orEmpty turns missing fields into empty text, so the body always has three labelled
        // lines followed by a blank line.
        val body = "Name: ${userInformation.userName.orEmpty()}\n" +
            "Email: ${userInformation.userEmailId.orEmpty()}\n" +
            "Phone: ${userInformation.userPhoneNumber.orEmpty()}\n\n"
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The address comes
        // straight from remote config.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).apply {
            putExtra(Intent.EXTRA_SUBJECT, category)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // With no mail app installed, startActivity throws ActivityNotFoundException, which is
        // turned into a toast.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            UiUtils.showToastMessage("No email app found", 0)
        }
        // The sheet closes whether or not a mail app opened.
        dismiss()
    }

    override fun openCustomerCare() {
        // When detached from its activity, the method returns and the sheet stays open.
        val activity = activity ?: return
        // The customer-care activity class is looked up from its name string rather than
        // referenced directly.
        val intent = Intent(activity, UiUtils.getClassFromName(CUSTOMER_CARE_ACTIVITY))
        startActivity(intent)
        dismiss()
    }

    companion object {
        const val TAG = "FeedbackCategoryDialogFragment"
        private const val CUSTOMER_CARE_ACTIVITY = "com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity"
    }
}
