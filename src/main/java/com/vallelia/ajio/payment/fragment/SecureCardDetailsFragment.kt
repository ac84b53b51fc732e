/*
 * Builds the consent screen from two sources. Builder.build sets the card type, logo URL and
 * callback on a new instance. The title, heading and description texts come from the
 * PESharedViewModel scoped to the host activity. Each of the three buttons gets its own
 * SecureCardClickListener, which carries this fragment and a kind number.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.SecureCardClickListener

/**
 * Asks the user, before paying by a new card, to let the card be saved in secure (tokenised)
 * form: the card's type and logo, the consent texts of the payment instruments, "secure & pay"
 * and "skip". The answer goes to [callBack] (SecureCardClickListener kinds 1 and 2; kind 0 goes
 * back).
 */
class SecureCardDetailsFragment : Fragment() {

    /**
     * These are the only two answers callBack receives; handleSecureCardDetailsFragmentCallbacks
     * in PesdkAddCardFragment branches on both objects, so a new state needs a branch there too.
     */
    sealed class SecureCardDetailState {
        object ProceedSecureAndPay : SecureCardDetailState()
        object Skip : SecureCardDetailState()
    }

    private val sharedViewModel: PESharedViewModel by activityViewModels()

    /**
     * Only Builder.build sets callBack, cardType and imageURL, and they are not kept in arguments.
     * An instance made any other way keeps the no-op callback and the null type and image.
     */
    var callBack: (SecureCardDetailState) -> Unit = {}
    private var cardType: String? = null
    private var imageURL: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_secure_card_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.secure_card_title).text = sharedViewModel.getSecureCardDetailsToolbarTitle()
        view.findViewById<TextView>(R.id.secure_card_heading).text = sharedViewModel.getSecureCardDetailsHeading()
        // A null description list shows as empty text; otherwise each entry gets its own line.
        view.findViewById<TextView>(R.id.secure_card_description).text =
            sharedViewModel.getSecureCardDetailsDescription()?.joinToString("\n").orEmpty()
        view.findViewById<TextView>(R.id.secure_card_type).text = cardType
        AjioImageLoader.getInstance().loadSrcImage(imageURL, view.findViewById<ImageView>(R.id.secure_card_image))
        view.findViewById<View>(R.id.secure_card_back).setOnClickListener(SecureCardClickListener(this, 0))
        view.findViewById<View>(R.id.secure_card_proceed).setOnClickListener(SecureCardClickListener(this, 1))
        view.findViewById<View>(R.id.secure_card_skip).setOnClickListener(SecureCardClickListener(this, 2))
    }

    /**
     * Collects the values and copies them onto a new fragment in build. The setters return Unit,
     * so calls cannot be chained.
     */
    class Builder {
        private var cardType: String? = null
        private var imageURL: String? = null
        private var callBack: (SecureCardDetailState) -> Unit = {}

        fun setCardType(cardType: String?) {
            this.cardType = cardType
        }

        fun setImageURL(imageURL: String?) {
            this.imageURL = imageURL
        }

        fun callback(callBack: (SecureCardDetailState) -> Unit) {
            this.callBack = callBack
        }

        /**
         * Each call returns a fresh fragment, so one Builder can produce several with the same
         * values.
         */
        fun build(): SecureCardDetailsFragment = SecureCardDetailsFragment().also {
            it.cardType = cardType
            it.imageURL = imageURL
            it.callBack = callBack
        }
    }
}
