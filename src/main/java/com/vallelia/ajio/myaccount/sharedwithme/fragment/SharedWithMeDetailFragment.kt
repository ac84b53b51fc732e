/*
 * Shows one share's products in a two-column grid and handles the actions on them. Each request
 * goes to the view model, and its answer comes back on one of the observed streams. Loading is a
 * chain: onViewCreated asks for the share by the row id in the arguments,
 * processSharedWithMeFromDb keeps it and asks for product details, and processSharedProducts
 * builds the adapter. Deleting takes two round trips: the selection's colour groups are matched
 * against the share's entries, and those entries are deleted; only then are the rows removed. The
 * progress view is shown before a request and dismissed by the handler that ends that chain.
 */
package com.vallelia.ajio.myaccount.sharedwithme.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.FragmentSharedWithMeDetailBinding
import com.vallelia.ajio.myaccount.sharedwithme.adapter.SharedWithMeProductListAdapter
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeAdapterListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.myaccount.sharedwithme.repo.SharedWithMeRepo
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.data.database.entity.ListShareProductExperience
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.share.ShareInterface
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.UserViewModel
import unnamed.DeleteItemClickListener
import unnamed.DialogButtonClickListener
import unnamed.SharedWithMeObserver
import unnamed.ViewClickDispatcher

/**
 * One share received (or sent): its products, which can be added to the bag, opened, deleted, or
 * selected (up to ten) to share again, delete or save to the closet. The share is read from the
 * database by its row id ("paramDBPosition"); the host ([SharedWithMeDetailListener]) runs the
 * selection bar, the title and the notifications.
 */
class SharedWithMeDetailFragment : Fragment(), SharedWithMeAdapterListener, ShareInterface {

    lateinit var binding: FragmentSharedWithMeDetailBinding
    /**
     * Set only after the share has been read successfully. deleteItem checks isInitialized before
     * reading it, because reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var sharedWithMe: SharedWithMe
    lateinit var sharedWithMeViewModel: SharedWithMeViewModel
    lateinit var mUserViewModel: UserViewModel
    lateinit var sharedWithMeDetailListener: SharedWithMeDetailListener
    /**
     * Null until the products arrive. Every use of it goes through a null check, so taps,
     * selection and deletion before then do nothing.
     */
    var productListAdapter: SharedWithMeProductListAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SharedWithMeDetailListener. This is a hard cast, so any other
        // host makes attach throw ClassCastException.
        sharedWithMeDetailListener = context as SharedWithMeDetailListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // Scoped to this fragment, so the list fragment's SharedWithMeViewModel is a separate
        // instance that shares no state with this one.
        sharedWithMeViewModel = ViewModelProvider(this, BaseViewModelFactory {
            SharedWithMeViewModel(application, SharedWithMeRepo())
        })[SharedWithMeViewModel::class.java]
        // Used only for the isUserOnline check in addToBag.
        mUserViewModel = ViewModelProvider(this)[UserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSharedWithMeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fswmdRvProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        // One dispatcher, built with this fragment and 0, serves all five buttons. The list
        // fragment builds its own with 1.
        val clickListener = ViewClickDispatcher(this, 0)
        binding.fswmdMenuShare.setOnClickListener(clickListener)
        binding.fswmdMenuDelete.setOnClickListener(clickListener)
        binding.fswmdMenuSaveToCloset.setOnClickListener(clickListener)
        binding.fswmdTvRestoreItems.setOnClickListener(clickListener)
        binding.fswmdTvContinueShopping.setOnClickListener(clickListener)

        // Observing with the view's lifecycle removes these observers when the view is destroyed.
        // A view recreated from the back stack therefore does not stack duplicate callbacks.
        val owner = viewLifecycleOwner
        sharedWithMeViewModel.observeSharedWithMe().observe(owner, SharedWithMeObserver(this, 0))
        sharedWithMeViewModel.observeSharedProducts().observe(owner, SharedWithMeObserver(this, 1))
        sharedWithMeViewModel.observeDeleteItems().observe(owner, SharedWithMeObserver(this, 2))
        sharedWithMeViewModel.observeItemsToBeDeleted().observe(owner, SharedWithMeObserver(this, 3))
        sharedWithMeViewModel.observeAddToCloset().observe(owner, SharedWithMeObserver(this, 4))
        sharedWithMeViewModel.getAddToCartObservable().observe(owner, SharedWithMeObserver(this, 5))
        sharedWithMeViewModel.getNewCartIdObservable().observe(owner, SharedWithMeObserver(this, 6))

        // Dismissed in processSharedWithMeFromDb on failure or an empty share, otherwise in
        // processSharedProducts.
        binding.fswmdProgressView.show()
        // With no arguments or no key, -1L is passed on as the id.
        sharedWithMeViewModel.getSharedWithMeFor(arguments?.getLong(PARAM_DB_POSITION, -1L) ?: -1L)
    }

    /** The share read from the database: its title goes to the host, then its products are fetched. */
    fun processSharedWithMeFromDb(dataCallback: DataCallback<*>?) {
        // Data of any other type counts as a failure, the same as a non-success status.
        val share = dataCallback?.data as? SharedWithMe
        if (dataCallback?.status != DataCallback.SUCCESS || share == null) {
            binding.fswmdProgressView.dismiss()
            showError()
            return
        }
        sharedWithMe = share
        // The title is set before the products load, so it shows even if the product request
        // fails.
        sharedWithMeDetailListener.setToolbarTitle(sharedWithMeViewModel.prepareTitle(share))
        // No product request is made for an empty share, so the progress must be dismissed here.
        if (share.productsShared.isEmpty()) {
            binding.fswmdProgressView.dismiss()
            showAllDeleted()
        } else {
            sharedWithMeViewModel.getProductInfoFor(share.productsShared)
        }
    }

    /** The shared products' details: the list is shown, or the all-deleted state when none came back. */
    fun processSharedProducts(dataCallback: DataCallback<*>?) {
        binding.fswmdProgressView.dismiss()
        if (dataCallback?.status != DataCallback.SUCCESS) {
            showError()
            return
        }
        // Missing or wrongly typed data is treated as "all deleted", not as an error. A success
        // with an empty list also ends in the empty state.
        val products = (dataCallback.data as? RecentlyViewedProducts)?.products
        if (products.isNullOrEmpty()) {
            showAllDeleted()
            return
        }
        binding.fswmdLlEmpty.visibility = View.GONE
        binding.fswmdRvProducts.visibility = View.VISIBLE
        // The products are copied into a new mutable list, because the adapter removes rows from
        // it in deleteSelected.
        val adapter = SharedWithMeProductListAdapter(products.toMutableList(), this, true)
        // A new adapter replaces any earlier one, along with its selection.
        productListAdapter = adapter
        binding.fswmdRvProducts.adapter = adapter
    }

    /** The shared entries matching the selection: they are marked deleted in the database. */
    fun processItemsToBeDeleted(dataCallback: DataCallback<*>?) {
        // The cast only checks that the data is a List; its element type is not verified.
        @Suppress("UNCHECKED_CAST")
        val items = dataCallback?.data as? List<ListShareProductExperience>
        // An empty match counts as an error, so no delete is sent and the rows stay.
        if (dataCallback?.status != DataCallback.SUCCESS || items.isNullOrEmpty()) {
            binding.fswmdProgressView.dismiss()
            showError()
            return
        }
        // The progress stays shown through the delete; processDeleteItems dismisses it.
        sharedWithMeViewModel.deleteProduct(items)
    }

    /** The delete is done: the selected rows go, and the all-deleted state shows when none is left. */
    fun processDeleteItems(dataCallback: DataCallback<*>?) {
        binding.fswmdProgressView.dismiss()
        if (dataCallback?.status != DataCallback.SUCCESS) {
            showError()
            return
        }
        // The count of rows left after removing the selected ones; no adapter counts as 0. For
        // example, with 3 rows and 1 selected, 2 are left and the list stays.
        val left = productListAdapter?.deleteSelected() ?: 0
        stopSelection()
        // The adapter's selection mode and the bottom menu end first; then the host closes its
        // bar.
        sharedWithMeDetailListener.stopCab()
        if (left == 0) showAllDeleted()
    }

    /** One product of the closet batch answered: the next one is sent, or the batch's result is shown. */
    fun processAdd2Closet(dataCallback: DataCallback<*>?) {
        // A failed product is simply not counted, and the batch goes on.
        if (dataCallback?.status == DataCallback.SUCCESS) {
            sharedWithMeViewModel.incrementSuccessClosetCount()
        }
        // Products are sent one at a time, each answer triggering the next. The progress stays
        // until canAddNext is false, and then the view model's message reports the result.
        if (sharedWithMeViewModel.canAddNext()) {
            sharedWithMeViewModel.addNext2Closet()
        } else {
            binding.fswmdProgressView.dismiss()
            sharedWithMeDetailListener.showNotification(sharedWithMeViewModel.getClosetTaskDoneMsg(), false)
        }
    }

    fun processAdd2Cart(dataCallback: DataCallback<*>) {
        binding.fswmdProgressView.dismiss()
        if (dataCallback.status == DataCallback.SUCCESS) {
            sharedWithMeDetailListener.showNotification(UiUtils.getString(R.string.added_to_bag), false)
        } else {
            showError()
        }
    }

    /** A new cart was made for the guest; the product is added to the bag again by the user. */
    fun processNewCartIdCreated(dataCallback: DataCallback<*>?) {
        binding.fswmdProgressView.dismiss()
        // A success shows nothing here; the user adds the product to the bag again.
        if (dataCallback?.status != DataCallback.SUCCESS) showError()
    }

    fun onUserOffline() {
        sharedWithMeDetailListener.showNotification(UiUtils.getString(R.string.no_internet_message), true)
    }

    fun startSelection() {
        productListAdapter?.startSelection()
        // The bottom menu (share, delete, save to closet) is visible only in selection mode.
        binding.fswmdLlMenu.visibility = View.VISIBLE
    }

    fun stopSelection() {
        productListAdapter?.stopSelection()
        binding.fswmdLlMenu.visibility = View.GONE
    }

    /** Deletes the one product at [position] (confirmed in [confirmDeletion]). */
    override fun deleteItem(position: Int) {
        val adapter = productListAdapter ?: return
        // A product without colour variant data cannot be deleted. Its colour group is the key
        // matched against the share's entries.
        val colorGroup = adapter.getItem(position).fnlColorVariantData?.colorGroup ?: return
        if (!::sharedWithMe.isInitialized) return
        // A single delete reuses the selection path: the row is selected, so processDeleteItems'
        // deleteSelected removes it.
        adapter.startSelection()
        adapter.addForSelection(position)
        binding.fswmdProgressView.show()
        // The entries matching these colour groups arrive in processItemsToBeDeleted.
        sharedWithMeViewModel.filterItems2Delete(arrayListOf(colorGroup), sharedWithMe.productsShared)
    }

    override fun confirmDeletion(position: Int) {
        // isAdded guards requireActivity, which throws when the fragment is not attached. No
        // dialog opens on a fragment that is hidden or being removed.
        if (!isAdded || isRemoving || !isVisible) return
        AlertDialog.Builder(requireActivity())
            .setMessage("Are you sure to delete this item?")
            .setPositiveButton(R.string.yes, DeleteItemClickListener(this, position))
            .setNegativeButton(R.string.no, DialogButtonClickListener(2))
            .show()
    }

    override fun addToBag(position: Int) {
        // With no adapter or no product code, the tap is ignored.
        val code = productListAdapter?.getItem(position)?.code ?: return
        // The offline check comes before the progress view, so an offline tap only shows a
        // notification.
        if (!mUserViewModel.isUserOnline) {
            onUserOffline()
            return
        }
        binding.fswmdProgressView.show()
        // One piece is added; the answer arrives in processAdd2Cart.
        sharedWithMeViewModel.addToCart(code, 1)
    }

    /** Toggles the product at [position] in the selection; at most ten can be selected. */
    override fun selectedToShare(position: Int) {
        val adapter = productListAdapter ?: return
        // The host's bar is opened only when the adapter is not yet in selection mode, that is, on
        // the first pick.
        if (!adapter.isInSelectionMode()) sharedWithMeDetailListener.initCab()
        val count = adapter.addForSelection(position)
        // -1 means the limit was hit: with 10 selected, an 11th pick gives -1 and a notification.
        // Otherwise the count is the new total, reported to the host.
        if (count == -1) {
            sharedWithMeDetailListener.showNotification("Max. 10 products can be selected.", true)
        } else {
            sharedWithMeDetailListener.selectedCount(count)
        }
    }

    override fun openPdp(position: Int) {
        val code = productListAdapter?.getItem(position)?.code ?: return
        sharedWithMeDetailListener.toPdpFromDetail(code)
    }

    /** The short link of the selection is ready: the system's share sheet opens with the message and link. */
    override fun onShortLinkResult(shareLink: String, shareMsg: String?) {
        binding.fswmdProgressView.dismiss()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // A null message is dropped. For example, message "Look" and link L give "Look\nL"; no
            // message gives just L.
            putExtra(Intent.EXTRA_TEXT, listOfNotNull(shareMsg, shareLink).joinToString("\n"))
        }
        // The chooser's title is the shared_with_me string.
        startActivity(Intent.createChooser(intent, UiUtils.getString(R.string.shared_with_me)))
    }

    private fun showAllDeleted() {
        binding.fswmdRvProducts.visibility = View.GONE
        binding.fswmdLlEmpty.visibility = View.VISIBLE
    }

    private fun showError() {
        sharedWithMeDetailListener.showNotification(UiUtils.getString(R.string.acc_error_message), true)
    }

    companion object {
        const val TAG = "SharedWithMeDetailFragment"
        /**
         * The host must put the share's row id under this key in the bundle it passes to
         * newInstance.
         */
        private const val PARAM_DB_POSITION = "paramDBPosition"

        /**
         * The given bundle becomes the arguments as it is, and it may be null.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): SharedWithMeDetailFragment =
            SharedWithMeDetailFragment().apply { arguments = bundle }
    }
}
