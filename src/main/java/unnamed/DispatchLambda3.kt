/*
 * Produces one value on demand for a given target, choosing the value by caseIndex. invoke() is
 * the entry point: it either builds the value inline or sends groups of indexes that share a
 * result type to a helper. Each helper switches on caseIndex again, and its else branch covers the
 * last index that invoke sends it. The target is cast to the type its index expects, and the
 * result is a view model, a preferences object, user information, a ledger data source, a payment
 * instrument type, a flag, null, or Unit when the case only runs a callback.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.myaccount.ajiocash.datasource.CommonLedgerDataSource
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.myaccount.ajiocash.fragment.PendingPointFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.SpendHistoryFragmentRefresh
import com.vallelia.ajio.myaccount.ajiocash.listener.WalletChangeListener
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.PendingPointsVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.SpendHistoryVM
import com.vallelia.ajio.myaccount.feedback.FeedbackCategoryDialogFragment
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnAddressFragmentRevamp
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel
import com.vallelia.ajio.myaccount.profile.EditPwdBottomSheetFragment
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeListFragment
import com.vallelia.ajio.notifications.fragment.NotificationCenterActivityFragment
import com.vallelia.ajio.payment.fragment.CheckoutAddressFragment
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.payment.fragment.VerifyOtpBottomSheetFragment
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.NetBankingUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewholder.EMIUtil
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.pdp.fragment.PDPSizeChartPagerFragment
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet
import com.vallelia.ajio.pdprefresh.fragments.CustomerReviewsFragment
import com.vallelia.ajio.pdprefresh.fragments.NewPinCodeFragment
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.permission.NotificationPermissionsBottomSheet
import com.vallelia.ajio.plp.adapter.VisualFilterNudgeViewHolder
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.fragment.BrandFacetValueFragment
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Shared lazy initialiser; caseIndex selects which value is produced for target.
class DispatchLambda3(
    val target: Any?,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds AppPreferences from an application context taken from target. invoke sends indexes 0,
     * 11, 13, 15, 25, 26 and 27 here, so the else branch serves 27. The fragment cases call
     * requireActivity, which throws IllegalStateException if the fragment is not attached when
     * this runs.
     */
    fun createAppPreferences(): AppPreferences {
        return when (caseIndex) {
            0 -> AppPreferences((target as AjioCashFragmentRefresh).requireActivity().applicationContext)
            11 -> AppPreferences((target as EditPwdBottomSheetFragment).requireActivity().applicationContext)
            13 -> AppPreferences((target as NotificationCenterActivityFragment).requireActivity().applicationContext)
            15 -> AppPreferences((target as CheckoutFragment).requireActivity().applicationContext)
            25 -> AppPreferences((target as NewPinCodeFragment).requireActivity().applicationContext)
            // The view model case has no activity to ask, so it passes the application the view
            // model holds.
            26 -> AppPreferences((target as NewPDPViewModel).getApplication<Application>())
            else -> AppPreferences((target as NotificationPermissionsBottomSheet).requireActivity().applicationContext)
        }
    }

    /**
     * invoke sends 4 to 10, 12, 14, 17 and 21 here. Index 21 reaches the else branch and expects a
     * PDPSizeChartPagerFragment, so a wrong target fails the cast there rather than earlier.
     */
    fun loadUserInformation(): UserInformation {
        return when (caseIndex) {
            4 -> UserInformation.getInstance((target as com.vallelia.ajio.myaccount.feedback.FeedbackCategoryDialogFragment).requireContext().applicationContext)
            5 -> UserInformation.getInstance((target as ExReturnAddressActivity).application)
            6 -> UserInformation.getInstance((target as ExReturnAddressFragmentRevamp).requireActivity().application)
            7 -> UserInformation.getInstance((target as ImpsAccountDetailsFragment).requireContext().applicationContext)
            // The view model cases read the instance their userRepo already holds instead of
            // calling getInstance with a context.
            8 -> (target as OrderDetailViewModel).userRepo.userInformation
            9 -> (target as OrderListViewModel).userRepo.userInformation
            10 -> (target as ReturnExchangeViewModel).userRepo.userInformation
            12 -> UserInformation.getInstance((target as SharedWithMeListFragment).requireContext().applicationContext)
            14 -> UserInformation.getInstance((target as CheckoutAddressFragment).requireActivity().application)
            17 -> UserInformation.getInstance((target as VerifyOtpBottomSheetFragment).requireContext().applicationContext)
            else -> UserInformation.getInstance((target as PDPSizeChartPagerFragment).requireContext().applicationContext)
        }
    }

    /**
     * Runs a callback for 22, 24 or 28, with 28 taking the else branch. Nothing is returned, so
     * invoke yields Unit for these indexes.
     */
    fun performAction() {
        when (caseIndex) {
            22 -> (target as RateReviewClickListener).openAllReviewsPage()
            24 -> (target as com.vallelia.ajio.pdprefresh.fragments.CustomerReviewsFragment).handleCallback()
            else -> (target as com.vallelia.ajio.plp.adapter.VisualFilterNudgeViewHolder).onButtonClick()
        }
    }

    /**
     * Index 18 asks for the net banking type and 19, through the else branch, for the EMI type.
     * Both read the instruments of the target's paymentSource.
     */
    fun resolveInstrumentType(): PaymentInstrumentType {
        return when (caseIndex) {
            18 -> PaymentUtil.getInstrumentType(ConstantUtils.NET_BANKING, (target as NetBankingUtil).paymentSource.paymentInstruments)
            else -> PaymentUtil.getInstrumentType(ConstantUtils.EMI, (target as EMIUtil).paymentSource.paymentInstruments)
        }
    }

    /**
     * Each index maps to one target type, and if target is not that type the cast throws
     * ClassCastException. Any index not listed below, such as 29 or a negative one, lands in the
     * final branch and expects a BrandFacetValueFragment.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            1 -> {
                val factory = ConfigLambda.pendingPointsVMFactory
                // With no factory set, the provider uses the fragment's default factory; otherwise
                // the factory is wrapped in BaseViewModelFactory. In both cases the view model is
                // scoped to the fragment, so later calls return the same instance while the
                // fragment's store lives.
                if (factory == null) {
                    ViewModelProvider(target as PendingPointFragment).get(PendingPointsVM::class.java)
                } else {
                    ViewModelProvider(target as PendingPointFragment, BaseViewModelFactory(factory)).get(PendingPointsVM::class.java)
                }
            }
            2 -> {
                // Uses the same fallback as case 1, applied to the spend history fragment and view
                // model.
                val factory = ConfigLambda.spendHistoryVMFactory
                if (factory == null) {
                    ViewModelProvider(target as SpendHistoryFragmentRefresh).get(SpendHistoryVM::class.java)
                } else {
                    ViewModelProvider(target as SpendHistoryFragmentRefresh, BaseViewModelFactory(factory)).get(SpendHistoryVM::class.java)
                }
            }
            // The data source reuses the api and user information held by AjioWalletPagingRepo and
            // takes target as its wallet change listener.
            3 -> CommonLedgerDataSource(AjioWalletPagingRepo.ajioCashApi, AjioWalletPagingRepo.userInformation, target as WalletChangeListener)
            4, 5, 6, 7, 8, 9, 10, 12, 14, 17 -> loadUserInformation()
            0, 11, 13, 15, 25, 26, 27 -> createAppPreferences()
            16 -> ViewModelProvider(target as OrderConfirmationFragment).get(BannerAdViewModel::class.java)
            18, 19 -> resolveInstrumentType()
            // The safe calls turn a null paymentInstruments or notes into false, so this case does
            // not return null.
            20 -> (target as PESharedViewModel).paymentInstruments?.notes?.STORED_CARD_NOTE_ENABLED ?: false
            // Index 21 has its own branch but reaches the same helper; there it falls to the else
            // branch.
            21 -> loadUserInformation()
            22, 24, 28 -> performAction()
            23 -> ViewModelProvider(target as CustomerPhotosBottomSheet).get(CustomerReviewViewModel::class.java)
            else -> {
                // The view model is scoped to the grandparent fragment, not to this one, so it is
                // shared by everything that asks that owner for NewPlpViewModel.
                val parent = (target as BrandFacetValueFragment).parentFragment?.parentFragment
                // A fragment nested fewer than two levels deep gets null here instead of an
                // exception, so callers must handle a null result.
                if (parent == null) {
                    null
                } else {
                    // Unlike cases 1 and 2, this case always supplies a factory, built from the
                    // activity's application.
                    ViewModelProvider(
                        parent,
                        BaseViewModelFactory(AppServiceFactory(target.requireActivity().application, 1))
                    ).get(NewPlpViewModel::class.java)
                }
            }
        }
    }
}
