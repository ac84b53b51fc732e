/*
 * Exposes the notification store to the UI through three LiveData streams (the notification list,
 * the action list and the unread count), loaded when the view model is created and again on each
 * updateNoti call. Reads and deletes run in viewModelScope and are cancelled when the view model
 * is cleared. updateRecord runs in GlobalScope and continues after that.
 */
package com.vallelia.ajio.notifications.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vallelia.ajio.data.database.entity.NotificationActions
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.utility.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A null application throws here, before the repository is created.
 */
class NotificationViewModel(application: Application?) : AndroidViewModel(application!!) {

    val repository: NotificationDBRepository = NotificationDBRepository()

    private val updateMutableLD = MutableLiveData<Int>()
    val updateLD: LiveData<Int>
        get() = updateMutableLD

    private val actionListMutableLD = MutableLiveData<List<NotificationActions>>()
    val actionListLD: LiveData<List<NotificationActions>>
        get() = actionListMutableLD

    private val notiListMutableLD = MutableLiveData<List<Notifications>>()
    val notiListLD: LiveData<List<Notifications>>
        get() = notiListMutableLD

    init {
        updateNoti()
    }

    fun updateNoti() {
        viewModelScope.launch {
            // The unread count is refreshed only after the list has loaded; the action list loads
            // in a separate coroutine, so the two streams may update in either order.
            notiListMutableLD.value = repository.getAllNotification()
            refreshUnreadCount()
        }

        viewModelScope.launch {
            actionListMutableLD.value = repository.getAllNotificationActions()
        }
    }

    fun updateRecord(list: List<Notifications>) {
        GlobalScope.launch(Dispatchers.Default) {
            // removeAll runs before addAll inside one child coroutine, so the stored notifications
            // are replaced by the given list, and join waits for that child.
            val job = launch {
                repository.removeAll()
                repository.addAll(list)
            }
            job.join()
        }
    }

    fun deleteAllRecord() {
        viewModelScope.launch {
            repository.deleteAll()
        }
    }

    fun deleteOldRecords() {
        viewModelScope.launch {
            repository.getAllNotification()?.let {
                for (notifications in it) {
                    // The id is read as a millisecond timestamp: with a current time of 1,000,000
                    // and an id of 400,000, the age is 600,000 and the record is deleted if that
                    // exceeds NOTIFICATION_DELETE_DAYS; a null id throws.
                    if ((System.currentTimeMillis() - notifications.id?.toLong()!!) > AppConstants.NOTIFICATION_DELETE_DAYS) {
                        repository.delete(notifications)
                    }
                }
            }
        }
    }

    fun deleteRecord(recordId: String?) {
        viewModelScope.launch {
            // A null id deletes nothing.
            recordId?.let {
                repository.delete(it)
            }
        }
    }

    fun refreshUnreadCount() {
        viewModelScope.launch {
            val unreadCount = repository.getUnreadCount()
            // A negative count is ignored, so observers keep the last published value.
            if (unreadCount >= 0) {
                updateMutableLD.value = unreadCount
            }
        }
    }

    public override fun onCleared() {
        // No need to job.cancel() as ViewModelScope cancels jobs automatically
        super.onCleared()
    }

}
