/*
 * Shows stored notifications in a list where a swipe deletes a row, keeps the toolbar title in
 * step with an unread count, and passes a tapped notification's deep link back to the hosting
 * activity. onViewCreated wires the list and the swipe callback. onActivityCreated then builds the
 * adapter, gets the view model and subscribes to its live data. Each list emission fills
 * mNotiLists, the one copy shared by swipe deletion, the adapter and the update made on detach.
 * The unread count goes through a shared-preference integer that setToolbar reads back. On detach,
 * unread items are marked read and written back through the view model.
 */
package com.vallelia.ajio.view.notifications;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.RecyclerItemTouchHelper;
import com.vallelia.ajio.data.database.entity.NotificationActions;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.notifications.adapter.NewNotificationAdapter;
import com.vallelia.ajio.notifications.data.NotificationViewModel;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own click listener for the empty-state layout, as the toolbar title source handed to
 * BaseActivity, and as the receiver of tapped notification bundles.
 */
public class NotificationCenterActivityFragment extends Fragment implements View.OnClickListener,
        FragmentTitlesInterface, NotificationItemClickListener {

    public static final String STATUS_CODE_ORDER_DELIVERED = "ORDERDEL";
    /**
     * Created in onCreateView, so it exists before any observer fills it; swipe handling indexes
     * it by adapter position.
     */
    private ArrayList<Notifications> mNotiLists;
    private RecyclerView notificationList;
    private NewNotificationAdapter notificationAdapter;
    private RelativeLayout emptyImg;
    private NotificationViewModel notificationViewModel;
    private AjioCustomToolbar toolbar;

    /**
     * Reads the swiped item from mNotiLists before removing the row, so its id is still available
     * for the database delete.
     */
    private void enableSwipeToDeleteAndUndo() {
        RecyclerItemTouchHelper swipeToDeleteCallback = new RecyclerItemTouchHelper(Objects.requireNonNull(getActivity())) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Taken at swipe time, so it reflects the row's current place in the adapter.
                int position = viewHolder.getAdapterPosition();
                Notifications item = mNotiLists.get(position);
                notificationAdapter.removeItem(position);
                notificationViewModel.deleteRecord(item.getId());
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(notificationList);
    }

    /**
     * Runs from onViewCreated, so notificationList exists before onActivityCreated sets its
     * adapter.
     */
    private void initViews(View view) {
        notificationList = view.findViewById(R.id.notification_list);
        emptyImg = view.findViewById(R.id.empty_layout);
        emptyImg.setOnClickListener(this);
        notificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        enableSwipeToDeleteAndUndo();
    }

    @Override
    public String getAjioTitle() {
        return null;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    /**
     * setToolbar later overwrites the toolbar text with a resource string, with or without the
     * count.
     */
    @Override
    public String getToolbarTitle() {
        return "Notifications";
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    /**
     * Order matters: the adapter is attached and the toolbar looked up before subscribeUI, because
     * the observers call setToolbar and update the adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwards item clicks to onItemClick(Bundle), dropping the notification id; delete
        // callbacks from the adapter do nothing here because swipe deletion is handled by the
        // touch helper.
        notificationAdapter = new NewNotificationAdapter(new com.vallelia.ajio.notifications.NotificationItemClickListener() {
            @Override
            public void onItemClick(Bundle data, Long notificationId) {
                NotificationCenterActivityFragment.this.onItemClick(data);
            }

            @Override
            public void onDeleteRecord(String data) {
            }
        }, new ArrayList<>());
        notificationList.setAdapter(notificationAdapter);
        toolbar = getActivity().findViewById(R.id.toolbar);
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        subscribeUI();
        ((BaseActivity) getActivity()).setToolbarState(this);
        setToolbar();
    }

    /**
     * Only the empty-state layout registers this listener, so tapping it while no notifications
     * are shown closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_layout:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated with each view, discarding entries held for an earlier view.
        mNotiLists = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_notification_center, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        updateNotificationRecordOnDestroy();
    }

    /**
     * Works in place on mNotiLists: unread items are marked read and every already-read item is
     * removed, so only items that changed are written back. Example: [A unread 1, B unread 0, C
     * unread 1] becomes [A, C], both with unread 0, and updateRecord receives those two. With an
     * empty list, updateRecord gets the empty list.
     */
    private void updateNotificationRecordOnDestroy() {
        if (mNotiLists != null && mNotiLists.size() > 0) {
            Iterator<Notifications> iterator = mNotiLists.iterator();
            while (iterator.hasNext()) {
                Notifications notifications = iterator.next();
                if (notifications.getUnread() == 1) {
                    notifications.setUnread(0);
                } else {
                    // Iterator.remove lets items be dropped during the loop without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        notificationViewModel.updateRecord(mNotiLists);
    }

    /**
     * Acts only on a non-null bundle that carries DEEP_LINK_MY_ACCOUNT while the fragment has an
     * activity; anything else is ignored.
     */
    @Override
    public void onItemClick(Bundle bundle) {
        if (getActivity() != null && bundle != null) {
            Intent intent = new Intent();


            if (bundle.getString("DEEP_LINK_MY_ACCOUNT") != null) {

                intent.setData(Uri.parse(bundle.getString("DEEP_LINK_MY_ACCOUNT")));
                String url = bundle.getString("DEEP_LINK_MY_ACCOUNT");
                Uri uri = Uri.parse(url);
                // A host found in neither the base URL nor the store URL check opens in the in-app
                // web view, and this screen stays open. A link with no host, or with an app host,
                // falls through to the result path below.
                String host = uri.getHost();
                if (host != null && !UrlHelper.getBaseUrl().contains(host) && !AppUtils.getInstance().isStoreURL(host)) {
                    Intent webIntent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                    webIntent.putExtra("URL", url);
                    getActivity().startActivity(webIntent);
                    return;
                }
                // The flag marks the result as coming from the notification center; the bundle and
                // the link, set as intent data, go back with RESULT_OK before the activity
                // finishes.
                bundle.putBoolean("NOTIFICATION_INDICATOR", true);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Deletes old records first, then registers a chain of observers: the unread count, then the
     * notification list, then the action list. refreshUnreadCount is called only after the chain
     * is registered.
     */
    private void subscribeUI() {
        notificationViewModel.deleteOldRecords();

        if (getActivity() != null)
            notificationViewModel.getUpdateLD().observe(getActivity(), count -> {
                // A null count is treated as 0, so setToolbar shows the plain title.
                int value = 0;
                if (count != null) {
                    value = count;
                }
                // Stored under Notification_Count because setToolbar reads the count from
                // preferences, not from this callback.
                AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(),
                        "Notification_Count", value);
                setToolbar();

                if (getActivity() != null)
                    notificationViewModel.getNotiListLD().observe(getActivity(), notificationsList -> {
                        if (null != notificationsList) {
                            notificationViewModel.getActionListLD().observe(this,
                                    notificationActions -> {
                                        // Groups the actions by parent id; for example, a record
                                        // with id 5 collects every action whose parent id is 5.
                                        for (Notifications notificationRecord : notificationsList) {

                                            List<NotificationActions> list = new ArrayList<>();
                                            if (null != notificationActions) {
                                                for (NotificationActions nf : notificationActions) {
                                                    if (notificationRecord.getId().equals(nf.getParentId())) {
                                                        list.add(nf);
                                                    }
                                                }
                                            }
                                            if (null == notificationRecord.getActionsList()) {
                                                return;
                                            }
                                            // The record's existing actions list is cleared and
                                            // refilled in place, so that same list object ends up
                                            // holding the matched actions.
                                            notificationRecord.getActionsList().clear();
                                            notificationRecord.getActionsList().addAll(list);
                                        }
                                        // Copies the emission into mNotiLists so swipe deletion
                                        // and onDetach see the items the adapter shows.
                                        mNotiLists.clear();
                                        mNotiLists.addAll(notificationsList);
                                        notificationAdapter.updateData(mNotiLists);
                                        // Shows the list when it has items and the empty-state
                                        // layout when it has none, never both.
                                        if (notificationsList.size() > 0) {
                                            emptyImg.setVisibility(View.GONE);
                                            notificationList.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyImg.setVisibility(View.VISIBLE);
                                            notificationList.setVisibility(View.GONE);
                                        }
                                    });

                        }
                    });
            });

        notificationViewModel.refreshUnreadCount();
    }

    /**
     * With a stored count of 3, the title is notification_center_count formatted with 3; a count
     * of 0 or less uses the plain title resource. Needs toolbar set and the fragment attached for
     * getResources.
     */
    public void setToolbar() {
        int count = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "Notification_Count");
        if (count > 0) {
            toolbar.setTitle(String.format(getResources().getString(R.string.notification_center_count), count));
        } else {
            toolbar.setTitle(getResources().getString(R.string.title_activity_notification_center));
        }
    }
}
