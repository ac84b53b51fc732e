package unnamed;

import androidx.lifecycle.Observer;

import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment;

import java.util.List;

/**
 * Mode 0 handles the notification list; any other mode handles the unread count.
 */
public final class NotificationObserver2 implements Observer {
    public final int mode;
    public final NewNotificationCenterActivityFragment fragment;

    public NotificationObserver2(NewNotificationCenterActivityFragment newNotificationCenterActivityFragment, int mode) {
        this.mode = mode;
        this.fragment = newNotificationCenterActivityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num;
        int i = this.mode;
        NewNotificationCenterActivityFragment newNotificationCenterActivityFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                // A null list is ignored; otherwise the action list is observed together with that
                // list.
                if (list != null) {
                    newNotificationCenterActivityFragment.getViewModel().getActionListLD().observe(newNotificationCenterActivityFragment.getViewLifecycleOwner(), new NotificationObserver(list, newNotificationCenterActivityFragment, 0));
                    return;
                }
                return;
            default:
                // A null count is stored as 0 before the unread count is refreshed.
                Integer num2 = (Integer) obj;
                if (num2 == null) {
                    num = 0;
                } else {
                    num = num2;
                }
                newNotificationCenterActivityFragment.getAppPreferences().setNotificationUnreadCount(num.intValue());
                newNotificationCenterActivityFragment.refreshUnreadCount();
                // The list observer is registered only after the count is stored, and each count
                // update registers a further one against the view lifecycle.
                newNotificationCenterActivityFragment.getViewModel().getNotiListLD().observe(newNotificationCenterActivityFragment.getViewLifecycleOwner(), new NotificationObserver2(newNotificationCenterActivityFragment, 0));
                return;
        }
    }
}
