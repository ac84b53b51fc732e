/*
 * Shows a remote image on an ImageButton, using the third_home_view layout. newInstance stores the
 * JSON as a string argument, and onCreateView calls jsonParser to read "url" into imageUrl.
 * onCreateView then starts DownloadImageTask with that url. The task opens and decodes the image
 * off the main thread and sets it as the button's background in onPostExecute.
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
import android.widget.ImageButton;

import com.vallelia.ajio.R;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class FourthHomeView extends Fragment{

    private JSONObject content = null;
    /**
     * Set by jsonParser; it stays null when "url" is missing.
     */
    private String imageUrl;

    /**
     * content is kept in the arguments, so it comes back when the fragment is recreated.
     */
    public static FourthHomeView newInstance(JSONObject data)
    {
        FourthHomeView fragment = new FourthHomeView();
        Bundle args = new Bundle();
        args.putString("content", data.toString());
        fragment.setArguments(args);
        return fragment;
    }

    public void jsonParser(){
        try{
            // getArguments() holds "content" only when the fragment was created through
            // newInstance. Missing or malformed JSON is caught below and leaves imageUrl
            // unchanged.
            content = new JSONObject(getArguments().getString("content"));
            imageUrl = content.getString("url");
        } catch (JSONException j) {
            Log.getStackTraceString(j);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.third_home_view, null);
        ImageButton cell = (ImageButton)root.findViewById(R.id.imageButton);

        jsonParser();
        // This runs even when imageUrl is null; new URL then throws inside doInBackground, which
        // catches it and returns a null bitmap.
        new DownloadImageTask(cell).execute(imageUrl);

        cell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        return root;
    }

    class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageButton bmImage;
        Bitmap bitmap;

        public DownloadImageTask(ImageButton bmImage) {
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
}
