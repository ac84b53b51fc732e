package com.vallelia.ajio.notifications

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.vallelia.ajio.notifications.data.NotificationDBRepository
import kotlinx.coroutines.launch

/**
 * Keeps the count of unread notifications for the screen it observes: the count is read again
 * from the database each time the screen resumes.
 */
class NotificationCountUpdateHandler : DefaultLifecycleObserver {

    val notificationLiveData = MutableLiveData<Int>()

    private val repository by lazy { NotificationDBRepository() }

    override fun onResume(owner: LifecycleOwner) {
        refreshCount(owner)
    }

    fun refreshCount(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            try {
                repository.refreshUnreadCount().collect { notificationLiveData.value = it }
            } catch (e: Exception) {
                notificationLiveData.value = 0
            }
        }
    }
}
