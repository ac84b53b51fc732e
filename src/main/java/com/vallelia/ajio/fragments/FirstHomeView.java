/*
 * Shows a remote image. newInstance stores the JSON as a string argument, and onCreateView calls
 * jsonParser to rebuild it into a FirstHomeViewModel. If that works, onCreateView starts
 * DownloadImageTask with the model's url. The task fetches and decodes the image off the main
 * thread, then sets it as the ImageView's background in onPostExecute.
 */
package com.vallelia.ajio.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.data.FirstHomeViewModel;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstHomeView extends Fragment {

    private JSONObject content = null;
    private FirstHomeViewModel model = null;
    /**
     * Holds the target view. doInBackground fills the bitmap field, and onPostExecute, which runs
     * on the main thread afterwards, reads that same field.
     */
    class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        Bitmap bitmap;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            bitmap = null;
            // Any failure while opening or decoding the stream is caught, so bitmap stays null and
            // null is returned.
            try {
                InputStream in = new URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.getMessage();
                Log.getStackTraceString(e);
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            BitmapDrawable tempDrawable = new BitmapDrawable(bmImage.getResources(), bitmap);
            bmImage.setBackground(tempDrawable);
        }
    }

    /**
     * content is kept in the arguments, so it comes back when the fragment is recreated.
     */
    public static FirstHomeView newInstance(JSONObject data)
    {
        FirstHomeView fragment = new FirstHomeView();
        Bundle args = new Bundle();
        // data must not be null, because toString is called on it.
        args.putString("content", data.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both "url" and "backgroundColor" must be present. If either is missing, model stays null, and
     * onCreateView then returns the layout without an image.
     */
    public void jsonParser(){

        try{
            // getArguments() holds "content" only when the fragment was created through
            // newInstance.
            content = new JSONObject(getArguments().getString("content"));
            String url = content.getString("url");
            String backgroundColor = content.getString("backgroundColor");
            model = new FirstHomeViewModel(url,backgroundColor);

        } catch (JSONException j) {

            Log.e("FirstHomeView", "Missing key in content", j);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.first_home_view, null);
        ImageView cell = (ImageView)root.findViewById(R.id.imageView);
        // The download starts only when content has both keys.
        jsonParser();
        if (model == null) {
            return root;
        }
        // Only url is used here; backgroundColor stays in the model.
        new DownloadImageTask(cell).execute(model.getUrl());
        return root;
    }
}
