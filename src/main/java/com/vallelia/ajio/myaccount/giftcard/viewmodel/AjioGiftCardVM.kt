/*
 * Loads gift card data for the account screens: fetchGiftCardData runs the repository call in a
 * coroutine and publishes its DataCallback result to a LiveData that the UI observes through the
 * read-only ajioGiftCardLD.
 */
package com.vallelia.ajio.myaccount.giftcard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.GiftCardRepo
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import java.util.HashMap
import kotlinx.coroutines.launch

class AjioGiftCardVM(application: Application) : AndroidViewModel(application) {

    private val giftCardRepo: GiftCardRepo = GiftCardRepo()
    private val mutableGiftCardLD: MutableLiveData<DataCallback<AjioGiftCardModel>> = MutableLiveData()
    val ajioGiftCardLD: LiveData<DataCallback<AjioGiftCardModel>>
        get() = mutableGiftCardLD

    /**
     * Each call launches its own coroutine, which is cancelled when the ViewModel is cleared;
     * overlapping calls overwrite the value in the order they finish.
     */
    fun fetchGiftCardData(isAddGiftCard: Boolean, cardDetails: HashMap<String, String>?) {
        viewModelScope.launch {
            mutableGiftCardLD.value = giftCardRepo.fetchGiftCardData(isAddGiftCard, cardDetails)
        }
    }
}
