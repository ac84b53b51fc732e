/*
 * Binds the Jio Prime row of the My Account list, picking one of three layouts from the isPrime
 * and isLinked flags and sending taps to MyAccountAdapterClickListener.
 */
package com.vallelia.ajio.myaccount.myaccount.adapter

import android.view.View
import android.widget.ImageView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.myaccount.MyAccountAdapterClickListener
import com.vallelia.ajio.services.data.Home.JioPrimePojo

/**
 * Looks up its views once at construction, so setData only changes visibility, text and listeners.
 */
class JioPrimeHolder(val view: View, val myAccountAdapterClickListener: MyAccountAdapterClickListener) : ViewHolder() {
    val jioPrimeLabel: AjioTextView = view.findViewById(R.id.jio_prime_label)
    val newLabel: AjioTextView = view.findViewById(R.id.jio_prime_label_new)
    val jioRegister: AjioTextView = view.findViewById(R.id.jio_prime_register)
    val jioLink: AjioTextView = view.findViewById(R.id.jio_prime_link)
    val arrowView: ImageView = view.findViewById(R.id.arrow)

    /**
     * A null pojo leaves the row as it was; otherwise the first matching branch decides which
     * action the row offers.
     */
    fun setData(jioPrimePojo: JioPrimePojo?) {
        jioPrimePojo?.let { jioPrime ->
            view.setOnClickListener(null)
            // Clearing the listener does not make a view unclickable, so this is set as well;
            // otherwise a recycled row from the linked state would still react to taps.
            view.isClickable = false
            // Neither Prime nor linked: the register action is shown and reports this same pojo.
            if (!jioPrime.isPrime && !jioPrime.isLinked) {
                arrowView.visibility = View.GONE
                jioPrimeLabel.text = "Jio Prime Points"
                jioRegister.visibility = View.VISIBLE
                newLabel.visibility = View.VISIBLE
                jioRegister.setOnClickListener {
                    myAccountAdapterClickListener.onJioRegisteredClicked(jioPrimePojo)
                }
            } else if (jioPrime.isPrime && !jioPrime.isLinked) {
                // Prime but not linked: the arrow is hidden and the link action is offered instead
                // of registering.
                arrowView.visibility = View.GONE
                jioPrimeLabel.text = "Jio Prime Points"
                jioLink.visibility = View.VISIBLE
                newLabel.visibility = View.VISIBLE
                jioLink.setOnClickListener {
                    myAccountAdapterClickListener.onJioLinkClicked(jioPrimePojo)
                }
            } else {
                // Reached whenever isLinked is true, whatever isPrime is: the arrow is shown and a
                // tap anywhere on the row goes to onAdapterItemClicked.
                jioPrimeLabel.text = "Jio Prime Points "
                newLabel.visibility = View.VISIBLE
                arrowView.visibility = View.VISIBLE
                view.setOnClickListener {
                    myAccountAdapterClickListener.onAdapterItemClicked(jioPrimePojo)
                }
            }
        }
    }
}
