package com.vallelia.ajio.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.calvitro.mobile.data.WebServiceDataProvider;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.services.data.Product.Product;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the wishlist from params[0] using the stored access token and turns each entry into a
 * Product with code, name and thumbnail; null when the request or its reply fails.
 */
public class WishListFetchingTask extends
        AsyncTask<String, Void, List<Product>> {
    private final String appendUrl = HTTPConstants.BASE_URL;
    public Activity context;

    public WishListFetchingTask(Activity context) {
        this.context = context;
    }

    @Override
    protected List<Product> doInBackground(String... params) {
        String url = params[0];
        // An entry without a price is left out, one without images gets no thumbnail, and the entries
        // after either are still read.
        List<Product> productsList = new ArrayList<Product>();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("access_token", AJIOApplication.getSharedPreferenceString(context, "access_token"));

            String responseString = WebServiceDataProvider.getResponse(context, url, false, "GET", bundle);
            JSONObject jsonObject = new JSONObject(responseString);
            JSONArray wishListJSONArray = jsonObject.getJSONArray("products");
            for (int i = 0; i < wishListJSONArray.length(); i++) {
                JSONObject wishListObject = wishListJSONArray.getJSONObject(i);
                Product product = new Product();
                product.setCode(wishListObject.getString("code"));
                product.setName(wishListObject.getString("name"));
                // an entry without a price is left out
                if (wishListObject.optJSONObject("price") == null) {
                    continue;
                }
                JSONArray imageArray = wishListObject.optJSONArray("images");
                for (int imageCounter = 0; imageArray != null && imageCounter < imageArray.length(); imageCounter++) {
                    String formatString = imageArray.getJSONObject(imageCounter).getString("format");

                    // Only images whose format is "product" set the thumbnail, prefixed with
                    // BASE_URL; if several match, the last one wins.
                    if (formatString.equals("product")) {
                        product.setThumbnail(appendUrl +
                                imageArray.getJSONObject(imageCounter).getString("url"));
                    }
                }
                productsList.add(product);
            }
        } catch (MalformedURLException e) {
            return null;
        } catch (ProtocolException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }
        return productsList;
    }

    @Override
    public void onPostExecute(List<Product> orders) {

    }

}
