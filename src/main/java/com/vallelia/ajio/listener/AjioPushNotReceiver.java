/*
 * Turns an incoming push broadcast into a system notification. onReceive reads the title, body,
 * tap deep link and action-button extras into a shared builder field. It then starts ImageLoader
 * on the icon and big-picture URLs. The loader downloads the images off the main thread, then
 * builds and posts the notification in onPostExecute. The builder, body and isDummy fields are
 * shared by the receiver and its inner loader, so onReceive must set them before the loader runs.
 */
package com.vallelia.ajio.listener;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.PushNotificationCompat;

public class AjioPushNotReceiver extends WakefulBroadcastReceiver {

    /**
     * Started in onReceive and finished by ImageLoader, which may put the downloaded icon on it
     * and builds the Notification from it.
     */
    private PushNotificationCompat.Builder mBuilder;
    private Bitmap image;
    private String body;
    /**
     * True when the broadcast carries the wzrk_d extra; such a broadcast still builds a
     * notification, but it is never posted.
     */
    private boolean isDummy=false;

    /**
     * Each action button opens home (AjioHomeActivity) with the action's value as the data URI. All buttons
     * share request code 0 and the same extras, so the data URI is what keeps their PendingIntents
     * distinct.
     */
    private PendingIntent getPendingIntent(Context context, String id){
        Intent intent = new Intent(context, AjioHomeActivity.class);
        intent.putExtra(AJIOApplication.getContext().getPackageName(), 899809);
        Uri uri = Uri.parse(id);
        intent.setData(uri);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return contentIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        isDummy = intent.hasExtra("wzrk_d");

        // A missing title falls back to the default below. A missing body becomes empty text in
        // the builder and also stops the notification from being posted.
        String title = extras.getString("nt");
        if (title != null) {
            extras.remove("nt");
        }
        body = extras.getString("nm");
        if (body != null) {
            extras.remove("nm");
        }


        // Index 0 is the icon URL and index 1 is the big-picture URL; ImageLoader reads them by
        // these positions, and either may be null.
        List<String> list = new ArrayList<>();
        list.add(extras.getString("ico"));
        list.add(extras.getString("wzrk_bp"));

        if (title == null) {
            title = "Ajio";
        }

        mBuilder = new PushNotificationCompat.Builder(context).a().a(title).c("").b(body == null ? "" : body).a(R.drawable.home_selected);

        Intent highPriorityIntent = new Intent(context, AjioHomeActivity.class);

        // When wzrk_dl is present, its value becomes the tap intent's data URI, so home receives
        // the deep link; otherwise home opens with no data.
        String tapAction = extras.getString("wzrk_dl");
        if(tapAction != null){
            highPriorityIntent.setData(Uri.parse(tapAction));
            extras.remove("wzrk_dl");

        }
        // The parent stack of home is added so that pressing back from the tapped target
        // returns through its declared parents.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(AjioHomeActivity.class);
        stackBuilder.addNextIntent(highPriorityIntent);
        // FLAG_UPDATE_CURRENT updates a matching existing PendingIntent instead of creating
        // another; FLAG_IMMUTABLE stops the receiving side from altering it.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.d = resultPendingIntent;

        Set<String> keys = extras.keySet();
        for (String iterator : keys) {
            if (iterator.contains("Action")) {
                String idString = iterator.split("-")[1];
                mBuilder.v.add(new PushNotificationCompat.Action(idString, getPendingIntent(context, extras.getString(iterator))));
            }
        }

        // Posting happens in the loader, so onReceive returns before any notification appears.
        new ImageLoader(context).execute(list);
    }

     /**
      * Each instance serves one broadcast and writes its results into the enclosing receiver's
      * builder and image fields.
      */
     public class ImageLoader extends AsyncTask<List<String>, Void, String> {
        private Context context;
        Bitmap bitImage = null;

        public ImageLoader(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(List<String>... params) {
            List<String> urls = params[0];
            String url = urls.get(0);
            String big_picture = urls.get(1);

            InputStream in;
            try {
                // The big picture goes into the loader's own bitImage, which later picks the
                // style. The icon goes into the receiver's image field and, if it decodes, onto
                // the builder.
                if (big_picture != null) {
                    URL bigPicUrl = new URL(big_picture);
                    in = bigPicUrl.openConnection().getInputStream();
                    bitImage = BitmapFactory.decodeStream(in);
                    in.close();
                }

                if (url != null) {
                    // Fetch the content.
                    URL imgUrl = new URL(url);
                    in = imgUrl.openConnection().getInputStream();
                    image = BitmapFactory.decodeStream(in);
                    in.close();
                    if (image != null) {
                        mBuilder.g = image;
                    }
                }
            } catch (MalformedURLException e) {

            } catch (IOException e) {

            }
            // onPostExecute does not read this return value.
            return "";
        }

        @Override
        protected void onPostExecute(String jsonString) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notif;
            // With a big picture, the builder gets a big-picture style; otherwise the plain
            // builder output is posted.
            if (bitImage != null) {
                PushNotificationCompat.BigPictureStyle picStyle = new PushNotificationCompat.BigPictureStyle();
                picStyle.a = bitImage;
                notif = mBuilder.a(picStyle).b();
            } else {
                notif = mBuilder.b();
            }

            // Posts only when the body is non-empty and the broadcast lacked wzrk_d. Every post
            // uses the fixed id 899809, so a newer notification replaces the older one.
            if (body != null) {
                if (!body.isEmpty() && !isDummy)
                    notificationManager.notify(899809, notif);
            }
        }
    }
}
