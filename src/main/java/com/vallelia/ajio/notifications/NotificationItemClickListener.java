/*
 * Callback for notification rows: opening an item with its data, or deleting a record.
 */
package com.vallelia.ajio.notifications;

import android.os.Bundle;

public interface NotificationItemClickListener {

    void onItemClick(Bundle data, Long notificationId);

    void onDeleteRecord(String data);
}
