package com.vallelia.ajio.payment.emi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.PesdkLuxeEmiFragmentBinding
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.EMI
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.utils.JsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.EmiPayNowCallbackHandler
import unnamed.EmiPaymentViewModelFactory

/**
 * EMI's full bank list ("view more banks" of the EMI row, PeCheckoutFragment.startEMI), shown on the
 * payment screen in the checkout's place: a search field over the EMI instrument's banks; a row's tap
 * picks the bank and asks its EMI price (EmiAdapterUtil), its proceed button pays in EMI with it, and
 * the pay-now answer goes to the checkout as the other options' do (postWebContent), which takes it to
 * the gateway.
 */
class AllBanksEmiFragment : Fragment(), EmiListener {

    companion object {
        const val TAG = "AllBanksEmiFragment"
    }

    val peSharedViewModel: PESharedViewModel by activityViewModels()
    val paymentViewModel: PaymentViewModel by lazy { EmiPaymentViewModelFactory(this, 1).invoke() }
    var binding: PesdkLuxeEmiFragmentBinding? = null
    var adapter: EmiListAdapter? = null
    private var banks: List<PaymentInstrumentInfo> = emptyList()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PesdkLuxeEmiFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        banks = PaymentUtil.getInstrumentType(ConstantUtils.EMI, peSharedViewModel.paymentInstruments)?.paymentInstrumentsInfo ?: emptyList()
        adapter = EmiListAdapter(banks, this, paymentViewModel, viewLifecycleOwner, peSharedViewModel)
        binding.frameAllBanks.addView(RecyclerView(requireContext()).apply {
            id = R.id.emi_all_banks_list
            layoutManager = LinearLayoutManager(context)
            adapter = this@AllBanksEmiFragment.adapter
        })
        // The search shows the banks whose name holds the typed text (any case).
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.data = banks.filter { it.name.orEmpty().contains(s.toString(), ignoreCase = true) }
                adapter?.resetSelection()
                notifyDataChange()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun notifyDataChange() {
        adapter?.notifyDataSetChanged()
    }

    override fun clickPos(position: Int) {
        adapter?.clickedPos = position
        notifyDataChange()
    }

    /** Pays in EMI with the bank of that row, at its checked price where it has one. */
    override fun clickProceed(position: Int) {
        val info = adapter?.data?.getOrNull(position) ?: return
        val tenantResponse = peSharedViewModel.tenantResponse ?: return
        val request = PaymentUtil.payByEMI(EMI(info.instrument_code ?: info.code, info.name), tenantResponse,
            info.priceValidation, peSharedViewModel.netPayable)
        progressBarListener(true)
        disposables.add(paymentViewModel.paymentRepo.payNowByEMI(request, peSharedViewModel.paymentInstruments, tenantResponse,
            peSharedViewModel.netPayable, peSharedViewModel.internalWalletSelectedViews)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // the answer as the text the checkout reads
                val answer = DataCallback<String>(result.status, result.data?.let { JsonUtils.toJson(it) }, result.error)
                EmiPayNowCallbackHandler(this)(answer)
            }, { EmiPayNowCallbackHandler(this)(DataCallback<String>()) }))
    }

    override fun showProgressView() {
        progressBarListener(true)
    }

    override fun dismissProgressView() {
        progressBarListener(false)
    }

    override fun sendNewCustomEvent(eventCategory: String?, eventAction: String?, eventLabel: String?, eventName: String?, bundle: Bundle?) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(eventCategory, eventAction, eventLabel, eventName,
            "payment screen", "payment screen", bundle = bundle)
    }

    /** Shows (true) or hides the list's progress. */
    fun progressBarListener(show: Boolean) {
        binding?.paymentProgressBar?.let { if (show) it.show() else it.dismiss() }
    }

    /** The payment's answer goes to the checkout (as the other options' do), and the list closes. */
    fun postWebContent(content: String?) {
        peSharedViewModel.setFragmentData(PEFragmentData(true, content))
        parentFragmentManager.popBackStack()
    }
}
