/*
 * Implements the fragment-interaction callbacks for customer-care screens by building intents from
 * the given class and optional extras, then starting or closing this activity. Each closing path
 * calls finish, so a subclass that overrides finish, as CCAnimActivity does, changes how they
 * close.
 */
package com.vallelia.ajio.ondemand.customercare.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.vallelia.ajio.ondemand.customercare.CCFragmentInteractionListener
import com.vallelia.ajio.pdprefresh.customview.CustomToast
import com.vallelia.ajio.view.BaseSplitActivity

abstract class CCBaseActivity : BaseSplitActivity(), CCFragmentInteractionListener {

    override fun openActivity(extras: Bundle?, cls: Class<*>) {
        val intent = Intent(this, cls)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    /**
     * Starts the activity from the fragment, so the result arrives in that fragment's
     * onActivityResult with requestCode.
     */
    override fun openActivityforResult(extras: Bundle?, fragment: Fragment, cls: Class<*>, requestCode: Int) {
        val intent = Intent(this, cls)
        extras?.let { intent.putExtras(it) }
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun openActivityWithFlags(bundle: Bundle?, cls: Class<*>, intentFlag: Int) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        intent.addFlags(intentFlag)
        startActivity(intent)
    }

    /**
     * Returns this activity's own launching intent, with the extras added, as RESULT_OK and then
     * closes. If there is no intent, no result is set and the activity stays open.
     */
    override fun setResult(extra: Bundle?) {
        val intent = intent
        if (intent != null) {
            extra?.let { intent.putExtras(it) }
            setResult(Activity.RESULT_OK, intent)
            finishActivity()
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun showToastNotification(context: Context, message: String, duration: Int) {
        CustomToast.newInstance().showToastMessage(context, message, duration)
    }

    /** Starts [cls] with the bundle as its extras, then finishes this screen. */
    override fun openActivityAndFinish(bundle: Bundle, cls: Class<*>?) {
        val intent = Intent(this, cls)
        intent.putExtras(bundle)
        startActivity(intent)
        finishActivity()
    }
}
