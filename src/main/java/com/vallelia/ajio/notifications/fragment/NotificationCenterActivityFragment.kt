package com.vallelia.ajio.notifications.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar.DisplayMode
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.notifications.NotificationItemClickListener
import com.vallelia.ajio.notifications.adapter.NewNotificationAdapter
import com.vallelia.ajio.notifications.data.NotificationViewModel
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

import java.util.ArrayList
import java.util.Objects

open class NotificationCenterActivityFragment : Fragment(), FragmentTitlesInterface, NotificationItemClickListener, View.OnClickListener {
    var notificationList: RecyclerView? = null
    var adapter: NewNotificationAdapter? = null

    val appPreferences by lazy { AppPreferences(requireContext()) }

    var viewModel: NotificationViewModel? = null

    var notiLists: ArrayList<Notifications>? = null

    var toolbar: AjioCustomToolbar? = null
    var emptyLayout: RelativeLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The list is recreated on every view creation, so onDetach only sees entries added since
        // then.
        notiLists = ArrayList()
        return inflater.inflate(R.layout.fragment_notification_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationList = view.findViewById(R.id.notification_list)
        emptyLayout = view.findViewById(R.id.empty_layout)
        val continueShopping = view.findViewById<TextView>(R.id.continue_shopping)
        continueShopping?.setOnClickListener(this)
        if (notificationList != null) notificationList!!.layoutManager =
                LinearLayoutManager(requireActivity())
        // The helper holds this fragment so it can reach adapter and viewModel when a row is
        // swiped.
        val simpleItemTouchCallback: ItemTouchHelper.Callback =
                SwipeToDeleteTouchHelper(this, Objects.requireNonNull(requireActivity()))
        ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(notificationList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = NewNotificationAdapter(this, notiLists)
        notificationList?.adapter = adapter
        toolbar = activity?.findViewById(R.id.toolbar)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // Expired records are pruned before the unread count is refreshed.
        viewModel?.deleteOldRecords()
        if (activity != null) {
            // The observer ignores the emitted value. The title is rebuilt from the count stored
            // in preferences.
            viewModel?.updateLD?.observe(requireActivity(), Observer {
                updateTitleWithUnreadCount()
            })
        }
        viewModel?.refreshUnreadCount()
        (activity as BaseActivity).setToolbarState(this)
        // This sets the title from the stored count right away, before the refresh delivers.
        updateTitleWithUnreadCount()
    }

    override fun onItemClick(bundle: Bundle?, notiType: Long) {
        if (activity != null) {
            if (bundle != null) {
                val intent = Intent()
                // Only bundles carrying DEEP_LINK_MY_ACCOUNT are acted on. Any other click does
                // nothing.
                if (bundle.getString("DEEP_LINK_MY_ACCOUNT") != null) {
                    intent.data = Uri.parse(bundle.getString("DEEP_LINK_MY_ACCOUNT"))
                    val url = bundle.getString("DEEP_LINK_MY_ACCOUNT")
                    val host = Uri.parse(url).host
                    if (host != null) {
                        val baseHost = UrlHelper.instance.baseUrl
                        // A host outside the base URL that is not a store URL opens in the web
                        // view. In that case no result is returned and the activity stays open.
                        if (baseHost != null && !baseHost.contains(host) && !AppUtils.instance.isStoreURL(host)) {
                            CustomWebViewActivity.start(requireActivity(), url, CustomWebViewSource.NOTIFICATION_CENTER)
                            return
                        }
                    }
                    // This marks the result as coming from the notification centre before handing
                    // the bundle back to the caller.
                    bundle.putBoolean("NOTIFICATION_INDICATOR", true)
                    intent.putExtras(bundle)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
    }

    override fun getAjioTitle(): String? {
        return null
    }

    override fun getDisplayMode(): DisplayMode {
        return DisplayMode.TITLE
    }

    override fun hasBackButton(): Boolean? {
        return null
    }

    override fun getProductListDetail(): String? {
        return null
    }

    override fun getProductListTitle(): String? {
        return null
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.title_activity_notification_center)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.continue_shopping) {
            ScreenOpener.launchHomeClear(activity)
        }
    }

    override fun onDeleteRecord(notificationId: String?) {
        viewModel?.deleteRecord(notificationId)
        // deleteRecord is asynchronous, so this reads whatever count preferences hold at call
        // time.
        updateTitleWithUnreadCount()
    }

    fun updateTitleWithUnreadCount() {
        // The count comes from preferences, not from updateLD.
        val unreadCount = appPreferences.getNotificationUnreadCount()
        if (unreadCount > 0) {
            val title = getString(R.string.notification_center_count)
            // The string resource is a format pattern that takes the count.
            toolbar?.title = String.format(title, unreadCount)
            toolbar?.contentDescription = "${title.format(unreadCount)} title"
        } else {
            toolbar?.title = getString(R.string.title_activity_notification_center)
            toolbar?.contentDescription = "${getString(R.string.title_activity_notification_center)} title"
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Already-read entries are dropped and unread ones flipped to read. The resulting list is
        // what updateRecord stores in place of all rows.
        if (notiLists != null && notiLists!!.size > 0) {
            val iterator = notiLists!!.iterator()

            while (iterator.hasNext()) {
                val notifications = iterator.next()
                if (notifications.unread == 1) {
                    notifications.unread = 0
                } else {
                    iterator.remove()
                }
            }
            viewModel?.updateRecord(notiLists!!)
        }
    }

}
