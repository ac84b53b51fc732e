/*
 * Shows notifications in a vertical RecyclerView with swipe-to-delete. The list travels as a
 * Serializable Bundle argument from newInstance, is read back in onCreate and is given to a
 * NewNotificationAdapter in onViewCreated. Later assignments to notificationList reach the adapter
 * through the setter. itemClickListener must be set before the view is created, because the
 * adapter receives it only once, while the swipe helper reads it from the fragment on every swipe.
 */
package com.vallelia.ajio.notifications.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.NotificationItemClickListener
import com.vallelia.ajio.notifications.adapter.NewNotificationAdapter
import java.io.Serializable
import java.util.Objects
import unnamed.BundleParcelableListReader

private const val NOTIFICATION_LIST = "NOTIFICATION_LIST"

class NotificationListFragment : Fragment() {
    var notificationList: ArrayList<Notifications>? = null
        set(value) {
            field = value
            adapter?.updateData(value)
        }
    var itemClickListener: NotificationItemClickListener? = null
    var recyclerView: RecyclerView? = null
        private set
    internal var adapter: NewNotificationAdapter? = null


    companion object {
        @JvmStatic
        fun newInstance(notificationList: ArrayList<Notifications>?) = NotificationListFragment().apply {
                // A null list sets no arguments, so onCreate skips reading and notificationList
                // stays null.
                notificationList?.let { list ->
                    arguments = Bundle().apply {
                        putSerializable(NOTIFICATION_LIST, list)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From TIRAMISU on, the read goes through BundleParcelableListReader; earlier versions
            // read the key directly, and a value that is not an ArrayList becomes null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleParcelableListReader.getSerializable(it)
            } else {
                it.getSerializable(NOTIFICATION_LIST) as? ArrayList<*>
            }
            @Suppress("UNCHECKED_CAST")
            notificationList = serializable as ArrayList<Notifications>?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.notification_list)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        adapter = NewNotificationAdapter(itemClickListener, notificationList)
        recyclerView?.adapter = adapter
        // Objects.requireNonNull throws if the fragment has no activity at this point.
        val itemTouchHelperCallback = SwipeToDeleteRecyclerItemTouchHelper(this@NotificationListFragment, Objects.requireNonNull<FragmentActivity>(activity))
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView)
    }
}
