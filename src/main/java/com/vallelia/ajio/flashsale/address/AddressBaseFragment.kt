/*
 * Runs the flash-sale address step. It shows the address list in a child container, lets the
 * add-address screen stack over it, and counts down a time limit read from remote config. Children
 * call back through FSAddressInteractor to start or stop the timer and to open the add-address
 * screen. The inner TimerTick posts elapsed seconds through LiveData. processTimeTick turns each
 * one into a highlighted mm:ss message. At zero it asks the top child whether the order was
 * confirmed and, if not, shows a sale-ended dialog. Dialog button clicks return through
 * onErrorCtaClicked, which navigates via the attached context's FSFragmentInteractor.
 */
package com.vallelia.ajio.flashsale.address

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AddressBaseFragment : Fragment(), FSAddressInteractor,
    ErrorDialogInteractor {
    /**
     * Set in onAttach. It is used for notifications and for navigation after dialog buttons are
     * clicked.
     */
    private lateinit var fsFragmentInteractor: FSFragmentInteractor

    /**
     * Keeps the timer from being started twice. It is cleared by stopCountDownTimer and by a timer
     * error, so a later start can run again.
     */
    private var timerStarted = false
    /**
     * Total countdown length in seconds, read in onViewCreated. A value of zero or less makes
     * TimerTick.startTimer throw.
     */
    private var addressTimeOut = 0
    private var minutes = 0
    private var seconds = 0
    /**
     * Created in startCountDownTimer and reused on every tick. It is cleared after each render.
     */
    private lateinit var timeTickBuilder: StringBuilder
    private lateinit var timerTick: TimerTick
    /**
     * spanStart and spanEnd are computed on the first tick, while spanStart is still 0, and reused
     * after that.
     */
    private var spanStart = 0
    private var spanEnd = 0
    private lateinit var timeTickMessage: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any context that does not implement FSFragmentInteractor fails at once.
        if (context is FSFragmentInteractor) {
            fsFragmentInteractor = context
        } else {
            throw RuntimeException("$context should implement FSFragmentInteractor")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before TimerTick is built, because the timer keeps its length from construction.
        addressTimeOut = ConfigManager.getInstance(requireContext()).configProvider
            .getInt("flash_sale_address_selection_time_out")

        timerTick = TimerTick(addressTimeOut)
        timeTickMessage = getString(R.string.address_time_tick_msg)

        // Bound to the view lifecycle, so ticks posted after the view is destroyed are not
        // delivered.
        timerTick.observeTimeTick.observe(viewLifecycleOwner, Observer {
            processTimeTick(it)
        })

        val fragment = AddressListFragment.newInstance()
        fragment.addressInteract = this
        val fragmentTransaction = childFragmentManager
            .beginTransaction()
            .replace(R.id.fabFragmentContainer, fragment, FRAGMENT_FLASH_ADDRESS_LIST)
        // commitNow makes the list exist immediately, so toAddAddress can find it by tag. The
        // commit is skipped while the activity is finishing.
        if (activity?.isFinishing == false) fragmentTransaction.commitNowAllowingStateLoss()
    }

    /**
     * If the configured length is invalid, the thrown exception becomes a notification and
     * timerStarted stays false.
     */
    override fun startCountDownTimer() {
        if (!timerStarted) {
            timeTickBuilder = StringBuilder()
            try {
                timerTick.startTimer()
                timerStarted = true
            } catch (e: IllegalArgumentException) {
                val acc_error_message = UiUtils.getString(R.string.acc_error_message)
                val formatted = acc_error_message.format("Invalid time constraint.")
                fsFragmentInteractor.showNotification("Invalid time constraint.", formatted)
            }
        }
    }

    override fun stopCountDownTimer() {
        if (timerStarted) {
            timerStarted = false
            timerTick.stopTimerAndClearStuff()
        }
    }

    /**
     * The add screen is added and the list only hidden, so the list keeps its state. The
     * back-stack entry lets isBackPressHandled pop back to it. The list must already be present,
     * or the !! throws.
     */
    override fun toAddAddress() {
        val fragment = AddAddressFragment.newInstance()
        fragment.addressInteract = this
        val addressList = childFragmentManager.findFragmentByTag(FRAGMENT_FLASH_ADDRESS_LIST)
        val transaction = childFragmentManager.beginTransaction()
            .add(R.id.fabFragmentContainer, fragment, FRAGMENT_FLASH_ADD_ADDRESS)
            .hide(addressList!!)
            .addToBackStack(FRAGMENT_FLASH_ADD_ADDRESS)
        if (activity?.isFinishing == false) transaction.commitAllowingStateLoss()
    }

    fun clearFieldsInAddAddressScreen() {
        // Scans from the top so the most recently added AddAddressFragment is cleared. Nothing
        // happens if there is none.
        for (i in childFragmentManager.fragments.size - 1 downTo 0) {
            if (childFragmentManager.fragments[i] is AddAddressFragment) {
                val fragment: AddAddressFragment =
                    childFragmentManager.fragments[i] as AddAddressFragment
                fragment.clearAllFields()
                break
            }
        }
    }

    /**
     * Always returns true, so the host never handles back itself. On the list it asks for
     * confirmation with dialog type 4. On the add screen it pops back to the list.
     */
    fun isBackPressHandled(): Boolean {
        val lastFragment = childFragmentManager.fragments[childFragmentManager.fragments.size - 1]
        if (lastFragment is AddressListFragment) {
            // Error type 4: leaving the address screen during the sale
            val fragment = ErrorDialogFragment.newInstance(
                "Navigating Back",
                "You may lose your item during this sale.",
                4
            )
            fragment.errorDialogInteractor = this
            fragment.show(childFragmentManager, ErrorDialogFragment.Companion::class.java.simpleName)
        } else if (lastFragment is AddAddressFragment) {
            childFragmentManager.popBackStackImmediate()
        }
        return true
    }

    /**
     * With addressTimeOut 300 and data 1, tick is 299, which gives 4 minutes and 59 seconds and
     * the text "04:59". When data reaches 300 the text is "00:00" and the expiry check runs.
     */
    private fun processTimeTick(response: FlashSaleResponse<Int>?) {
        if (response is FlashSaleResponse.ApiSuccess) {
            // response.data is the count of elapsed seconds, starting at 1.
            val tick = addressTimeOut - response.data
            minutes = tick / 60
            seconds = tick % 60
            // Zero-padding keeps mm:ss at five characters, which the fixed span width of 5 relies
            // on.
            if (minutes < 10) timeTickBuilder.append("0")
            timeTickBuilder.append(minutes).append(":")
            if (seconds < 10) timeTickBuilder.append("0")
            timeTickBuilder.append(seconds)
            Timber.d("AddressBaseFragment - processTimeTick: ${response.data} :: Remaining: $timeTickBuilder")
            val formatted = timeTickMessage.format(timeTickBuilder.toString())
            val ssb = SpannableString(formatted)
            if (spanStart == 0) {
                // Highlight the "mm:ss" part that follows "within "
                spanStart = formatted.indexOf("within ") + 7
                spanEnd = spanStart + 5
            }
            ssb.setSpan(
                ForegroundColorSpan(UiUtils.getColor(R.color.color_d53939)),
                spanStart,
                spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view?.findViewById<TextView>(R.id.fabTvConfirmOrderTimer)
                ?.setText(ssb, TextView.BufferType.SPANNABLE)
            // Emptied so the next tick builds its text from scratch.
            timeTickBuilder.clear()
            if (minutes == 0 && seconds == 0) {
                // Disposes the timer so no further ticks arrive after 00:00.
                timerTick.stopTimerAndClearStuff()
                val lastFragment = childFragmentManager.fragments[childFragmentManager.fragments.size - 1]
                // Defaults to true, so if the top child is neither address screen, no dialog is
                // shown.
                var isConfirmed = true
                if (lastFragment is AddressListFragment) {
                    isConfirmed = lastFragment.isConfirmed()
                } else if (lastFragment is AddAddressFragment) {
                    isConfirmed = lastFragment.isConfirmed
                }
                if (!isConfirmed) {
                    val title = getString(R.string.sale_has_ended)
                    val desc = getString(R.string.we_are_sorry_order_could_not_be_placed)
                    // Error type 2: the flash sale has ended
                    val fragment = ErrorDialogFragment.newInstance(
                        title,
                        desc,
                        2
                    )
                    fragment.errorDialogInteractor = this
                    fragment.show(childFragmentManager, ErrorDialogFragment.Companion::class.java.simpleName)
                }
            }
        } else if (response is FlashSaleResponse.ApiException) {
            // A timer error resets the flag so startCountDownTimer can start the timer again.
            timerStarted = false
        }
    }

    override fun onDestroyView() {
        // Disposes the timer before the view goes away.
        stopCountDownTimer()
        super.onDestroyView()
    }

    override fun onErrorCtaClicked(errorType: Int) {
        // Types 1 and 4 return to flash home and clear the back stack. Type 2 goes to the app
        // home. Any other value is ignored.
        when (errorType) {
            1 -> {
                Timber.d("AddressBaseFragment - onErrorCtaClicked: navigating to flash home, clear all backStack.")
                fsFragmentInteractor.navigateInBackStack("flashHome")
            }
            2 -> {
                Timber.d("AddressBaseFragment - onErrorCtaClicked: navigating to ajio home.")
                fsFragmentInteractor.toAjioHome()
            }
            4 -> {
                Timber.d("AddressBaseFragment - onErrorCtaClicked: navigating to flash home, clear all backStack.")
                fsFragmentInteractor.navigateInBackStack("flashHome")
            }
        }
    }

    /**
     * Counts elapsed seconds on a background scheduler and posts each count, or any error, to
     * observeTimeTick.
     */
    inner class TimerTick(private val timerLength: Int) {
        private var remainingTicks = 0
        private var disposable: Disposable? = null
        private val timeTick = MutableLiveData<FlashSaleResponse<Int>>()

        @Throws(IllegalArgumentException::class)
        fun startTimer() {
            // The IllegalArgumentException thrown here is caught by startCountDownTimer.
            require(timerLength > 0) { "Timer length should be greater than ZERO, not $timerLength" }
            remainingTicks = 0
            // A one-second Single is repeated timerLength + 1 times. For a length of 300 this
            // emits the counts 1 to 301, unless the observer disposes it at 00:00.
            disposable = Single.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AppExecutors.instance.computationIOScheduler)
                .repeat(timerLength + 1.toLong())
                .subscribe(Consumer {
                    // postValue is used because emissions arrive off the main thread.
                    timeTick.postValue(FlashSaleResponse.ApiSuccess(++remainingTicks))
                }, Consumer {
                    // Errors become an ApiException, with a fixed fallback text when the throwable
                    // has no message.
                    timeTick.postValue(
                        FlashSaleResponse.ApiException(
                            CustomError(it.message ?: "Error in flash sale timer!", null)
                        )
                    )
                })
        }

        val observeTimeTick: LiveData<FlashSaleResponse<Int>>
            get() = timeTick

        /**
         * Does nothing if the timer was never started or is already disposed.
         */
        fun stopTimerAndClearStuff() {
            disposable?.run {
                if (!isDisposed) dispose()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddressBaseFragment = AddressBaseFragment()
    }
}
