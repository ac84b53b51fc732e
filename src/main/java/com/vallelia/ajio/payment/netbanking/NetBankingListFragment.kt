package com.vallelia.ajio.payment.netbanking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.listener.NBListener
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.NetBankingUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import payment.ril.com.widget.PEProgressView
import unnamed.NetBankingPaymentCallback
import unnamed.ViewModelProviderLambda2

/**
 * Net banking's full bank list ("view more banks"), shown on the payment screen in the checkout's
 * place: a search field over the instruments' banks; a row's tap picks the bank and asks its price,
 * its pay button pays with it, and the pay-now answer goes to the checkout as the other options'
 * do (endTransaction), which takes it to the gateway.
 */
class NetBankingListFragment : Fragment(), NBListener {

    companion object {
        const val TAG = "NetBankingListFragment"
    }

    val peSharedViewModel: PESharedViewModel by activityViewModels()
    val paymentViewModel: PaymentViewModel by lazy { ViewModelProviderLambda2(this, 1).invoke() }
    var progressView: PEProgressView? = null
    var adapter: NetBankingListAdapter? = null
    private var banks: List<PaymentInstrumentInfo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pesdk_netbanking_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banks = PaymentUtil.getInstrumentType(ConstantUtils.NET_BANKING, peSharedViewModel.paymentInstruments)?.paymentInstrumentsInfo ?: emptyList()
        progressView = view.findViewById(R.id.payment_progress_bar)
        adapter = NetBankingListAdapter(banks, this, paymentViewModel, viewLifecycleOwner, peSharedViewModel)
        view.findViewById<RecyclerView>(R.id.netbanking_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NetBankingListFragment.adapter
        }
        // The search shows the banks whose name holds the typed text (any case).
        view.findViewById<EditText>(R.id.search_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.data = banks.filter { it.name.orEmpty().contains(s.toString(), ignoreCase = true) }
                adapter?.resetSelection()
                adapter?.clickedPos = -1
                notifyDataChange()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        paymentViewModel.payNowData.observe(viewLifecycleOwner) { NetBankingPaymentCallback(this)(it) }
    }

    override fun notifyDataChange() {
        adapter?.notifyDataSetChanged()
    }

    override fun clickPos(position: Int) {
        adapter?.clickedPos = position
        notifyDataChange()
    }

    /** Pays with the bank of that row, at its checked price where it has one. */
    override fun clickProceed(position: Int) {
        val info = adapter?.data?.getOrNull(position) ?: return
        val tenantResponse = peSharedViewModel.tenantResponse ?: return
        val request = NetBankingUtil.payNowRequest(info, tenantResponse, peSharedViewModel.netPayable)
        showProgressView()
        paymentViewModel.payNowByNB(request, peSharedViewModel.paymentInstruments, tenantResponse, peSharedViewModel.netPayable,
            peSharedViewModel.internalWalletSelectedViews)
    }

    override fun showOfferFragment(offerDetail: OfferDetails?) {
        (activity as? PaymentActivity)?.showNotification(offerDetail?.offerDescription)
    }

    override fun showProgressView() {
        progressView?.show()
    }

    override fun dismissProgressView() {
        progressView?.dismiss()
    }

    /** The payment's answer goes to the checkout (as the other options' do), and the list closes. */
    fun endTransaction(transactionResponse: String?) {
        peSharedViewModel.setFragmentData(PEFragmentData(true, transactionResponse))
        parentFragmentManager.popBackStack()
    }

    fun showErrorMessage() {
        (activity as? PaymentActivity)?.showNotification(getString(R.string.payment_unsuccessful))
    }
}
