/*
 * newInstance packs a PlpPeek and an int type into the arguments, and onCreate reads the peek back
 * and sets a translucent, untitled style. onViewCreated binds the Views holder, loads the image
 * and shows either the add icon or the success tick, depending on the closet. It routes five
 * clickable views to a single ClickRouter and feeds four wishlist LiveData of PlpPeekViewModel
 * into one PlpPeekWishlistCallback. The holder exists only between onViewCreated and
 * onDestroyView. The listing's view model is resolved lazily through PlpViewModelProvider.
 */
package com.vallelia.ajio.plp.popandpeek

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.PlpPeek
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.data.PlpPeekViewModel
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.viewmodel.UserViewModel
import unnamed.ClickRouter
import unnamed.PlpPeekWishlistCallback
import unnamed.PlpViewModelProvider

/**
 * The peek of a listed product (a long press on its image): the product's big image, and a row
 * to add it to the closet (or take it out) or share it. A tap on the image opens the product; a
 * tap outside closes the peek. The listing's view model is the parent fragment's.
 */
class PlpPeekFragment : DialogFragment() {

    companion object {
        private const val PLP_PEEK = "PLP_PEEK"
        private const val PLP_TYPE = "PLP_TYPE"

        @JvmStatic
        fun newInstance(plpPeek: PlpPeek, plpType: Int): PlpPeekFragment {
            val fragment = PlpPeekFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(PLP_PEEK, plpPeek)
                putInt(PLP_TYPE, plpType)
            }
            return fragment
        }
    }

    /** The peek's views. */
    class Views(root: View) {
        /**
         * The vals are non-null while findViewById returns a platform type, so a layout lacking
         * any of these ids throws when Views is built.
         */
        val fppLayoutParent: View = root.findViewById(R.id.fppLayoutParent)
        val fppIvImage: ImageView = root.findViewById(R.id.fppIvImage)
        val fppTvAddToCloset: TextView = root.findViewById(R.id.fppTvAddToCloset)
        val fppIvAddToCloset: ImageView = root.findViewById(R.id.fppIvAddToCloset)
        val fppIvAddToClosetSuccess: ImageView = root.findViewById(R.id.fppIvAddToClosetSuccess)
        val fppPbClosetLoading: ProgressBar = root.findViewById(R.id.fppPbClosetLoading)
        val fppTvShare: TextView = root.findViewById(R.id.fppTvShare)
    }

    var plpPeek: PlpPeek? = null

    /**
     * Non-null only from onViewCreated until onDestroyView.
     */
    private var views: Views? = null

    /**
     * The !! throws if the binding is read before onViewCreated or after onDestroyView.
     */
    val binding: Views
        get() = views!!

    fun binding(): Views = binding

    /**
     * Resolved on first access through PlpViewModelProvider with 1, not at construction;
     * plpViewModel only unwraps it.
     */
    val plpViewModelLazy: Lazy<NewPlpViewModel> = lazy { PlpViewModelProvider(this, 1).invoke() }

    val plpViewModel: NewPlpViewModel
        get() = plpViewModelLazy.value

    /**
     * ViewModelProvider(this) scopes this view model, and mUserViewModel below, to this dialog, so
     * they live as long as the peek and are not shared with the listing.
     */
    val plpPeekViewModel: PlpPeekViewModel by lazy { ViewModelProvider(this)[PlpPeekViewModel::class.java] }

    val mUserViewModel: UserViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    /**
     * Set in onAttach only when the host implements the interface; reading either one otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pdpListener: ProductDetailListener
    lateinit var loginListener: LoginListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ProductDetailListener)?.let { pdpListener = it }
        (context as? LoginListener)?.let { loginListener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a translucent, untitled theme, the screen behind the dialog stays visible around
        // the peek.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        // A missing or wrong-typed argument leaves plpPeek null, and onViewCreated then closes the
        // peek at once.
        plpPeek = arguments?.getSerializable(PLP_PEEK) as? PlpPeek
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_plp_peek, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val v = Views(view)
        views = v
        val peek = plpPeek ?: run {
            // dismissAllowingStateLoss does not throw when the state is already saved, unlike
            // dismiss.
            dismissAllowingStateLoss()
            return
        }
        AjioImageLoader.getInstance().loadImage(peek.imageUrl, v.fppIvImage)
        // The closet is matched by the colour group of the product's colour variant; with no
        // variant data, the lookup is for null.
        val inCloset = WishlistSyncUtil.getClosetProducts().contains(peek.product.fnlColorVariantData?.colorGroup)
        // Exactly one of the add icon and the success tick shows.
        v.fppIvAddToCloset.visibility = if (inCloset) View.GONE else View.VISIBLE
        v.fppIvAddToClosetSuccess.visibility = if (inCloset) View.VISIBLE else View.GONE
        // All five views share one ClickRouter instance, so any difference between them depends on
        // the View it is handed.
        val router = ClickRouter(this, 20)
        v.fppIvImage.setOnClickListener(router)
        v.fppLayoutParent.setOnClickListener(router)
        v.fppTvAddToCloset.setOnClickListener(router)
        v.fppIvAddToCloset.setOnClickListener(router)
        v.fppTvShare.setOnClickListener(router)
        val delegate = plpPeekViewModel.wishlistDelegate
        val resultHandler = PlpPeekWishlistCallback(this)
        // All four result and error streams go to the same handler. Observing with
        // viewLifecycleOwner stops delivery at onDestroyView, after which binding would throw.
        delegate.addToWishlistResult.observe(viewLifecycleOwner) { resultHandler.invoke(it) }
        delegate.wishlistResult.observe(viewLifecycleOwner) { resultHandler.invoke(it) }
        delegate.addToClosetError.observe(viewLifecycleOwner) { resultHandler.invoke(it) }
        delegate.removeFromWishlistError.observe(viewLifecycleOwner) { resultHandler.invoke(it) }
    }

    override fun onDestroyView() {
        // Dropping the reference releases the old view hierarchy while the fragment itself may
        // still be held.
        views = null
        super.onDestroyView()
    }
}
