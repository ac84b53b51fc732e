/*
 * Holds the state behind the shared-with-me screens. It builds SharedWithMe records from a share
 * experience and a comma-separated list of product ids, works out per record whether the link has
 * expired, and sends lookups, deletions, cart adds and closet adds to LiveData that the UI
 * observes. Work runs either as RxJava Singles kept in one CompositeDisposable, which onCleared
 * disposes, or as coroutines in viewModelScope. Adding products to the closet is a stepwise
 * sequence driven by initAddToCloset, canAddNext, getCurrentClosetProduct and the success counter.
 */
package com.vallelia.ajio.myaccount.sharedwithme.viewmodel

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vallelia.ajio.data.database.entity.ListShareProductExperience
import com.vallelia.ajio.data.database.entity.ShareProductExperience
import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.NewPDPRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.myaccount.sharedwithme.repo.SharedWithMeRepo
import com.vallelia.ajio.recentlyviewed.RVRepo
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.SecurityHelper
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.utility.firstWord

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.TimeZone

import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.ClosetAddSuspendLambda
import unnamed.SharedWithMeInsertSuspend
import unnamed.AddToCartLambda
import unnamed.DeleteSharedItemsCollector
import unnamed.RestoreItemsLambda
import unnamed.AddNextToClosetLambda
import unnamed.DeleteSearchRvLambda
import unnamed.SharedWithMeClosetCoroutine
import unnamed.SharedWithMeCollector
import unnamed.SharedWithMeCollectLambda

@StabilityInferred(parameters = 0)
class SharedWithMeViewModel(application: Application, repo: BaseRepo) : AndroidViewModel(
    application
) {
    /**
     * The constructor's repo must be a SharedWithMeRepo or null; any other BaseRepo makes this
     * cast throw ClassCastException when the view model is built.
     */
    var sharedWithMeRepo: SharedWithMeRepo? = repo as SharedWithMeRepo?
    var cartApiRepo: CartApiRepo? = null
    var wishListRepo: WishListRepo? = null
    private var rvRepo: RVRepo? = null
    /**
     * Collects the Rx subscriptions made in filterItems2Delete, prepareSharedWithMe and
     * getProductInfoFor so onCleared can dispose them together; those methods dereference it with
     * !!, so it must stay non-null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val sharedWithMeLiveData: MutableLiveData<DataCallback<SharedWithMe>?> =
        MutableLiveData<DataCallback<SharedWithMe>?>()
    private val sharedProductsLiveData: MutableLiveData<DataCallback<RecentlyViewedProducts>> =
        MutableLiveData()
    val listSharedWithMeLiveData: MutableLiveData<DataCallback<List<SharedWithMe>>> =
        MutableLiveData<DataCallback<List<SharedWithMe>>>()
    val deleteItemsLiveData: MutableLiveData<DataCallback<Int>> =
        MutableLiveData<DataCallback<Int>>()
    val itemsToBeDeletedLiveData: MutableLiveData<DataCallback<List<ListShareProductExperience>>?> =
        MutableLiveData()
    val addToCartLiveData: MutableLiveData<DataCallback<ProductStockLevelStatus>?> =
        MutableLiveData()
    /**
     * This is the same object as addToCartLiveData, exposed through getAddToCartObservable as
     * read-only LiveData; newCartIdObservable below mirrors newCartIdLiveData the same way.
     */
    private var addToCartObservable: LiveData<DataCallback<ProductStockLevelStatus>?> =
        this.addToCartLiveData
    var newCartIdLiveData: MutableLiveData<DataCallback<CartIdDetails>> = MutableLiveData()
    private var newCartIdObservable: LiveData<DataCallback<CartIdDetails>> = newCartIdLiveData
    private var selectedSizeProduct: ProductOptionItem = ProductOptionItem()
    /**
     * Because this is lateinit, getSaveForLaterProduct and getCurrentClosetProduct throw
     * UninitializedPropertyAccessException until setSaveForLaterProduct or initAddToCloset has
     * run.
     */
    private lateinit var saveForLaterProduct: ArrayList<Product>
    val addToClosetLiveData: MutableLiveData<DataCallback<SaveForLaterResponse>?> =
        MutableLiveData()
    /**
     * A value of -1 here means no closet batch has started, so canAddNext returns false (0 < -1 is
     * false) until initAddToCloset sets the real count.
     */
    private var totalClosetCount: Int = -1
    private var successClosetCount: Int = 0
    var closetIndex: Int = -1

    init {
        this.cartApiRepo = CartApiRepo(application)
        this.wishListRepo = WishListRepo(application)
        NewPDPRepo(application)
        this.rvRepo = RVRepo(application)
    }

    fun observeSharedWithMe(): LiveData<DataCallback<SharedWithMe>?> {
        return sharedWithMeLiveData
    }

    fun observeSharedProducts(): LiveData<DataCallback<RecentlyViewedProducts>> {
        return sharedProductsLiveData
    }

    fun observeListSharedWithMe(): LiveData<DataCallback<List<SharedWithMe>>> {
        return listSharedWithMeLiveData
    }

    fun addSharedWithMe(shareProductExperience: ShareProductExperience, products: String) {
        // The work runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { SharedWithMeInsertSuspend(this@SharedWithMeViewModel, shareProductExperience, products).run() }
    }

    fun addToCart(productCode: String, quantity: Int) {
        val queryCart = QueryCart().apply {
            this.productCode = productCode
            this.quantity = quantity
        }

        viewModelScope.launch { AddToCartLambda(this@SharedWithMeViewModel, queryCart)() }
    }

    fun getAddToCartObservable(): LiveData<DataCallback<ProductStockLevelStatus>?> {
        return addToCartObservable
    }

    fun deleteProduct(shortLink: List<ListShareProductExperience>?) {
        // Nothing is launched for a null or empty list.
        shortLink?.let { listShare ->
            if (listShare.isNotEmpty()) {
                viewModelScope.launch(block = DeleteSharedItemsCollector(this, listShare))
            }
        }
    }

    fun observeItemsToBeDeleted(): LiveData<DataCallback<List<ListShareProductExperience>>?> {
        return itemsToBeDeletedLiveData
    }

    fun observeDeleteItems(): LiveData<DataCallback<Int>> {
        return deleteItemsLiveData
    }

    /**
     * Maps each selected product id to the first entry in productsShared with that productId and
     * publishes the matches on itemsToBeDeletedLiveData. An id with no match is logged and
     * skipped, so the result can be shorter than selectedPositions, and a repeated id adds the
     * same entry twice. Example: ids [p1, p9] against entries p1 and p2 yield [p1].
     */
    fun filterItems2Delete(
        selectedPositions: ArrayList<String>,
        productsShared: List<ListShareProductExperience>
    ) {
        val itemsToRemove: ArrayList<ListShareProductExperience> = ArrayList()
        for (pid in selectedPositions) {
            try {
                // The throw only reaches the catch below to log the missing id; the loop carries
                // on with the next id.
                productsShared.firstOrNull { it.productId == pid }?.let { itemsToRemove.add(it) }
                    ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
            } catch (exception: NoSuchElementException) {
                Timber.e(exception)
            }
        }
        // Observed on the main thread, which lets both callbacks assign value directly instead of
        // using postValue.
        disposables!!.add(
            Single.just(itemsToRemove.toList())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { itemsToBeDeletedLiveData.value = DataCallback.SUCCESS(it) },
                    { itemsToBeDeletedLiveData.value = DataCallback.ERROR(it, "") }
                )
        )
    }

    fun restoreItems(shortLink: String?, id: Long) {
        viewModelScope.launch(block = RestoreItemsLambda(id.toInt(), this))
    }

    fun getNewCartId() {
        viewModelScope.launch(block = SharedWithMeCollector(this))
    }

    fun getEncryptedUuid(): String {
        return UserInformation.getInstance(getApplication()).encryptedUuid
    }

    /**
     * Fills in derived fields on one record in place: decrypted sender name and id, isLinkExpired
     * and actualSharedCount, and then drops deleted products from productsShared. The flow
     * collectors in this package call it on each emission before passing the record on.
     */
    internal fun operateOnEachSharedWithMe(sw: SharedWithMe) {
        // Each field goes through SecurityHelper.decode and then decrypt. An
        // UnsupportedEncodingException is logged and leaves the remaining decrypted fields unset,
        // but the expiry check and the product filter below still run.
        try {
            val decodedSender = SecurityHelper.decode(sw.shareProductExperience?.sender)
            sw.shareProductExperience?.dSender = SecurityHelper.decrypt(decodedSender)

            val decodedSenderId = SecurityHelper.decode(sw.shareProductExperience?.senderId)
            sw.shareProductExperience?.dSenderId = SecurityHelper.decrypt(decodedSenderId)
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        }

        sw.shareProductExperience?.let {
            val receivedMillis = sw.shareProductExperience?.receivedMillis
            // The time zone only affects the calendar-day arithmetic; currentMillis is the same
            // instant in any zone.
            val indiaTimeZone = TimeZone.getTimeZone("IST")
            val calendar = Calendar.getInstance(indiaTimeZone)
            val currentMillis = calendar.timeInMillis
            var isExpired = false
            // A link counts as live only while now lies in the closed range [receivedMillis,
            // expireMillis]. Example: received at 1,000 ms, adding 30 days with no offset change
            // gives 1,000 + 2,592,000,000 = 2,592,001,000 ms; a current time one millisecond
            // later, or any time before 1,000 ms, marks it expired. A null or non-positive
            // receivedMillis is always expired.
            if (receivedMillis != null && receivedMillis > 0L) {
                // a shared link stays valid for 30 days after it was received
                calendar.timeInMillis = receivedMillis
                calendar.add(Calendar.DAY_OF_MONTH, 30)
                val expireMillis = calendar.timeInMillis
                Timber.d("Current Millis: $currentMillis. ReceivedMillis: $receivedMillis")
                Timber.d("Expire Millis: $expireMillis")
                if (currentMillis !in receivedMillis..expireMillis) {
                    isExpired = true
                }
            } else {
                Timber.d("Current Millis: $currentMillis. ReceivedMillis: $receivedMillis")
                isExpired = true
            }
            it.isLinkExpired = isExpired
        }
        // actualSharedCount is taken before the filter below, so it also counts deleted products.
        // Example: 5 products with 2 deleted give actualSharedCount 5 and leave 3 in
        // productsShared.
        sw.shareProductExperience?.let {
            it.actualSharedCount = sw.productsShared.size
        }
        sw.productsShared = sw.productsShared.filterNot { it.isDeleted }
    }

    /**
     * Builds a SharedWithMe from the experience and the comma-separated product ids, inserts it
     * through sharedWithMeRepo on the computation scheduler, and reports the stored record or the
     * error on sharedWithMeLiveData.
     */
    fun prepareSharedWithMe(
        shareProductExperience: ShareProductExperience,
        csvProducts: String
    ) {
        val sharedWithMe = SharedWithMe()
        shareProductExperience.apply {
            shareType = 1
            isDeleted = false
            expType = 2
        }
        sharedWithMe.shareProductExperience = shareProductExperience
        // An empty string leaves productsShared as SharedWithMe() created it. Otherwise "p1,p2"
        // becomes two non-deleted entries, and a doubled comma yields an entry with a blank
        // productId.
        if (csvProducts.isNotEmpty()) {
            val products = csvProducts.split(",")
            val itemsToBeShared = ArrayList<ListShareProductExperience>()
            products.forEach { pid ->
                itemsToBeShared.add(ListShareProductExperience().apply {
                    this.isDeleted = false
                    this.productId = pid
                })
            }
            sharedWithMe.productsShared = itemsToBeShared.toList()
        }

        disposables!!.add(Single.just(sharedWithMe)
            .subscribeOn(Schedulers.computation())
            .map {
                // The id returned by insertOneSharedList becomes the record's
                // shareProductExperienceId and is set on each product entry before
                // insertSharedProducts runs. If the repo returns null, the whole block is skipped,
                // including the success post.
                sharedWithMeRepo?.insertOneSharedList(it)?.apply {
                    sharedWithMe.shareProductExperienceId = this
                    sharedWithMe.listShareProductExperience?.apply {
                        forEach { item ->
                            item.shareProductExperienceId = sharedWithMe.shareProductExperienceId
                        }
                    }
                    sharedWithMeRepo?.insertSharedProducts(sharedWithMe.listShareProductExperience)
                    // This runs on the computation thread, hence postValue; the error branch below
                    // runs after observeOn and sets value directly.
                    sharedWithMeLiveData.postValue(DataCallback.SUCCESS(sharedWithMe))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error ->
                    Timber.e(error)
                    sharedWithMeLiveData.value = DataCallback.ERROR(error, "")
                }
            )
        )
    }

    fun getSharedWithMeFor(shareId: Long) {
        viewModelScope.launch(block = SharedWithMeCollectLambda(this, shareId))
    }

    fun getListOfSharedWithMeCloset() {
        viewModelScope.launch(block = SharedWithMeClosetCoroutine(this))
    }

    /**
     * Joins the product ids with commas (ids A, B and C give "A,B,C"; an empty list gives "") and
     * asks rvRepo for those products, posting the result or the error to sharedProductsLiveData.
     */
    fun getProductInfoFor(productsShared: List<ListShareProductExperience>) {
        val taskName = "SharedWithMeProductList"
        val builder = StringBuilder()
        val size = productsShared.size
        for (i in 0 until size) {
            builder.append(productsShared[i].productId)
            if (i < size - 1) {
                builder.append(",")
            }
        }
        val productId = builder.toString()
        // No observeOn is applied here, so the callbacks may run off the main thread, which is why
        // they use postValue.
        disposables!!.add(rvRepo!!.getRvProducts(productId, taskName)
            .subscribe(
                { recentlyViewedProducts ->
                    sharedProductsLiveData.postValue(recentlyViewedProducts)
                }
            ) { throwable ->
                sharedProductsLiveData.postValue(
                    DataCallback.ERROR(
                        throwable,
                        ""
                    )
                )
            })
    }

    /**
     * Returns "" for null and "Shared by Me" when the user's non-empty encrypted uuid equals the
     * record's senderId. Otherwise it returns "Shared by " plus the first word of dSender, which
     * operateOnEachSharedWithMe must have filled in beforehand.
     */
    fun prepareTitle(sharedWithMe: SharedWithMe?): String {
        if (sharedWithMe != null) {
            val encryptedUuid = getEncryptedUuid()
            // This guard stops an empty uuid from matching a senderId that is also empty.
            val cannotBeMyLink = encryptedUuid.isEmpty()
            // Compares against the encrypted senderId, the same form getEncryptedUuid returns, not the
            // decrypted dSenderId.
            if (!cannotBeMyLink && encryptedUuid == sharedWithMe.shareProductExperience?.senderId) {
                return "Shared by Me"
            } else {
                val sender =
                    sharedWithMe.shareProductExperience?.dSender?.firstWord()
                return "Shared by $sender"
            }
        } else {
            return ""
        }
    }

    /**
     * Only the number of selected ids is used. Example: three ids with a customerName give that
     * name followed by "has shared 3 items with you…"; with a null name the text starts "Sharing 3
     * items"; no ids give "".
     */
    fun prepareShareText(
        selectedPositions: ArrayList<String>,
        customerName: String?
    ): String {
        if (selectedPositions.size == 0) {
            return ""
        } else {
            val message = StringBuilder()
            if (customerName != null) {
                message.append("$customerName has shared ")
            } else {
                message.append("Sharing ")
            }
            val number = selectedPositions.size
            message.append("$number items with you from AJIO.")
            return message.toString()
        }
    }

    /**
     * Builds the share URL from the selected ids, the current epoch millis, and the encrypted uuid
     * and encrypted user name read from UserInformation.
     */
    fun getClosetSharingFullUrl(selectedPositions: ArrayList<String>): String {
        val userInformation = UserInformation.getInstance(getApplication())
        val senderName = userInformation.encryptedUserName
        val senderId = userInformation.encryptedUuid
        val senderEncryptedName = userInformation.encryptedUserName
        return SharedWithMe.prepareClosetSharingUrl(
            selectedPositions, System.currentTimeMillis(),
            senderId, senderEncryptedName
        )
    }

    fun setSelectedSizeProduct(selectedSizeProduct: ProductOptionItem) {
        this.selectedSizeProduct = selectedSizeProduct
    }

    fun getSelectedSizeProduct(): ProductOptionItem {
        return selectedSizeProduct
    }

    fun getNewCartIdObservable(): LiveData<DataCallback<CartIdDetails>> {
        return this.newCartIdObservable
    }

    fun setSaveForLaterProduct(saveForLaterProduct: ArrayList<Product>) {
        this.saveForLaterProduct = saveForLaterProduct
    }

    fun getSaveForLaterProduct(): ArrayList<Product> {
        return this.saveForLaterProduct
    }

    fun observeAddToCloset(): LiveData<DataCallback<SaveForLaterResponse>?> {
        return addToClosetLiveData
    }

    /**
     * Starts a closet-add batch: it stores the products, resets the index to -1 and the success
     * count to 0, then launches the first step. addNext2Closet launches each later step with the
     * same lambda.
     */
    fun initAddToCloset(selectedProductsCode: ArrayList<Product>) {
        setSaveForLaterProduct(selectedProductsCode)
        totalClosetCount = selectedProductsCode.size
        closetIndex = -1
        successClosetCount = 0
        viewModelScope.launch(block = AddNextToClosetLambda(this))
    }

    fun addNext2Closet() {
        viewModelScope.launch(block = AddNextToClosetLambda(this))
    }

    /**
     * Launches only for a non-null search text.
     */
    fun deleteSearchRvIfAlreadyExists(searchText: String?) {
        searchText?.let {
            viewModelScope.launch(block = DeleteSearchRvLambda(it))
        }
    }

    fun addProductToClosetDb(searchText: String?, productCode: String?) {
        // Launches only when both arguments are non-null.
        if (searchText != null && productCode != null) {
            viewModelScope.launch(block = ClosetAddSuspendLambda(searchText, productCode))
        }
    }

    /**
     * Example with 3 products: an index of -1, 0 or 1 gives true (0, 1 and 2 are below 3), while
     * an index of 2 gives false.
     */
    fun canAddNext(): Boolean {
        return closetIndex + 1 < totalClosetCount
    }

    fun getCurrentClosetProduct(): Product {
        // Valid only while closetIndex is in 0 until totalClosetCount; at the initial -1 this
        // throws IndexOutOfBoundsException.
        return getSaveForLaterProduct()[closetIndex]
    }

    fun incrementSuccessClosetCount() {
        successClosetCount++
    }

    fun getClosetTaskDoneMsg(): String {
        // Example: 2 successes out of 3 give "2/3 products added to your closet."; zero successes
        // give a fixed text without the total.
        val msg = if (successClosetCount == 0) "0 items added to your closet."
        else "$successClosetCount/$totalClosetCount products added to your closet."
        return msg
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending Rx work from posting to LiveData once the view model is gone;
        // coroutines in viewModelScope are cancelled by the framework on their own.
        disposables?.apply {
            if (!isDisposed) dispose()
        }
    }
}
