/*
 * Callback that delivers a tapped notification's data bundle to its handler.
 */
package com.vallelia.ajio.view.notifications;

import android.os.Bundle;

interface NotificationItemClickListener {
    void onItemClick(Bundle bundle);
}
