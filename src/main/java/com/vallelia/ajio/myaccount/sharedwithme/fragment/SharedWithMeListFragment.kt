/*
 * Lists every share in one column once the view model's list stream answers, and passes a tapped
 * share's key to the host. onViewCreated sets the title, observes the stream and then starts the
 * read. A failed read and an empty one end the same way: the empty state, or, when finishWhenEmpty
 * was set in newInstance, the host's finishFromList.
 */
package com.vallelia.ajio.myaccount.sharedwithme.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.FragmentSharedWithMeListBinding
import com.vallelia.ajio.myaccount.sharedwithme.adapter.SharedWithMeListAdapter
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeItemClickListener
import com.vallelia.ajio.myaccount.sharedwithme.repo.SharedWithMeRepo
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import unnamed.ViewClickDispatcher

/**
 * Every share received, newest as the database gives them; a tap opens that share's detail through
 * the host ([SWMLFragmentListener]). With none, the empty state offers the closet and shopping.
 * Opened with finishWhenEmpty set, an empty list closes the screen instead.
 */
class SharedWithMeListFragment : Fragment(), SharedWithMeItemClickListener {

    lateinit var binding: FragmentSharedWithMeListBinding
    lateinit var sharedWithMeViewModel: SharedWithMeViewModel
    /**
     * A soft cast, so this is null when the host does not implement SWMLFragmentListener. Every
     * call goes through a null check, so the title, taps and finishing then do nothing.
     */
    var listener: SWMLFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SWMLFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to an activity it has left.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // This fragment's own SharedWithMeViewModel, separate from the detail fragment's.
        sharedWithMeViewModel = ViewModelProvider(this, BaseViewModelFactory {
            SharedWithMeViewModel(application, SharedWithMeRepo())
        })[SharedWithMeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSharedWithMeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.setToolbarTitle(UiUtils.getString(R.string.shared_with_me))
        binding.fswmlRvList.layoutManager = LinearLayoutManager(requireContext())
        // One dispatcher, built with this fragment and 1, serves both empty-state buttons.
        val clickListener = ViewClickDispatcher(this, 1)
        binding.fswmdTvRestoreItems.setOnClickListener(clickListener)
        binding.fswmdTvContinueShopping.setOnClickListener(clickListener)
        // Tied to the view's lifecycle, so a recreated view observes once and is given the latest
        // list again.
        sharedWithMeViewModel.observeListSharedWithMe().observe(viewLifecycleOwner) { showList(it) }
        sharedWithMeViewModel.getListOfSharedWithMeCloset()
    }

    private fun showList(dataCallback: DataCallback<List<SharedWithMe>>?) {
        // A failure and a success with null data both become an empty list.
        val list = if (dataCallback?.status == DataCallback.SUCCESS) dataCallback.data.orEmpty() else emptyList()
        if (list.isEmpty()) {
            // getBoolean gives false when the key is absent, and "== true" also covers null
            // arguments.
            if (arguments?.getBoolean(FINISH_WHEN_EMPTY) == true) {
                listener?.finishFromList()
                // The screen closes and no view is touched.
                return
            }
            binding.fswmlRvList.visibility = View.GONE
            binding.fswmlLlEmpty.visibility = View.VISIBLE
            return
        }
        binding.fswmlLlEmpty.visibility = View.GONE
        binding.fswmlRvList.visibility = View.VISIBLE
        // A new adapter is built for each emission.
        val adapter = SharedWithMeListAdapter(list, this)
        // The encrypted id is set before the adapter is attached, so the first drawn rows already
        // have it.
        adapter.setEncryptedUuid(sharedWithMeViewModel.getEncryptedUuid())
        binding.fswmlRvList.adapter = adapter
    }

    override fun onSharedWithMeClicked(uniqueKey: Long) {
        listener?.onListItemClicked(uniqueKey)
    }

    companion object {
        const val TAG = "SharedWithMeListFragment"
        private const val FINISH_WHEN_EMPTY = "finishWhenEmpty"

        @JvmStatic
        fun newInstance(finishWhenEmpty: Boolean): SharedWithMeListFragment =
            SharedWithMeListFragment().apply {
                arguments = Bundle().apply { putBoolean(FINISH_WHEN_EMPTY, finishWhenEmpty) }
            }
    }
}
