/*
 * Shows wishlist products as rows with an image, name, formatted price, an underlined Remove link
 * and a cart button. Tapping Remove hands the product code to a WishlistController built around
 * this adapter and records the row position; removeFromWishList drops the product at that recorded
 * position from both the item list and the image map and refreshes the list. RemoveItemTask is a
 * separate removal path that posts to a URL on a background thread and, on a success flag in the
 * JSON reply, removes its own captured position.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.controller.WishlistController;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WishlistAdapter extends ArrayAdapter<Product> {
    /**
     * Drawables keyed by list position; a cached entry is shown as the row background instead of
     * loading through Glide.
     */
    Map<Integer, Drawable> images = new HashMap<Integer, Drawable>();
    private WishlistController controller;
    private Activity mContext;
    private List<Product> wishItems;
    /**
     * Position of the last row whose Remove link was tapped; shared between the click handler and
     * removeFromWishList.
     */
    private int productPostion;

    public WishlistAdapter(final Activity context, final int resource, final List<Product> wishItems) {
        super(context, resource, wishItems);
        mContext = context;
        this.wishItems = wishItems;
        controller = new WishlistController(this, mContext);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        WishHolder holder = null;
        // No recycled row: inflate one and cache its five child views in a WishHolder kept in the
        // tag.
        if (view == null) {
            view = mContext.getLayoutInflater().inflate(R.layout.wish_list_item, null);
            holder = new WishHolder();
            holder.itemImage = (ImageView) view.findViewById(R.id.item_image);
            holder.itemName = (TextView) view.findViewById(R.id.item_name);
            holder.itemPrice = (TextView) view.findViewById(R.id.item_price);
            holder.remove = (TextView) view.findViewById(R.id.remove);
            holder.imageCart = (ImageButton) view.findViewById(R.id.cartButton);

            view.setTag(holder);
        } else {
            holder = (WishHolder) view.getTag();
        }
        final Product product = wishItems.get(position);
        holder.itemName.setText(product.getName());
        holder.itemPrice.setText(product.getPrice().getFormattedValue());

        holder.remove.setText(Html.fromHtml("<u>Remove<u/>"));


        // A new listener is set on every bind, so a recycled row's link always targets the product
        // and position of its current item.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                controller.removeProductFromWishlist(product.getCode());
                // The position is stored after the controller call, so removeFromWishList sees
                // this row only if it runs after this handler returns.
                productPostion = position;
            }
        });


        holder.imageCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });

        if (images.get(position) != null) {
            holder.itemImage.setBackground(images.get(position));
        } else {
            final List<ProductImage> listImages = product.getImages();
            if (listImages != null) {
                // Load the first thumbnail image of the product
                for (final ProductImage image : listImages) {
                    if (image != null && image.getFormat().equals("thumbnail")) {
                        // DATA disk caching keeps the downloaded source on disk, while
                        // skipMemoryCache(true) bypasses Glide's memory cache for this load.
                        Glide.with(mContext).load(image.getUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(
                                true).into(holder.itemImage);
                        break;
                    }
                }
            }
        }
        return view;
    }

    public void removeFromWishList() {
        // List.remove(int) removes by index, while images.remove boxes the int and removes the
        // entry with that Integer key.
        wishItems.remove(productPostion);
        images.remove(productPostion);
        notifyDataSetChanged();
    }

    static class WishHolder {
        ImageView itemImage;
        TextView itemName;
        TextView itemPrice;
        TextView remove;
        ImageButton imageCart;
    }

    class RemoveItemTask extends AsyncTask<String, Void, Boolean> {
        private int position;

        public RemoveItemTask(final int position) {
            this.position = position;
        }

        @Override
        protected Boolean doInBackground(final String... params) {
            final String mapUrl = params[0];
            boolean success = false;
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                final URL url = new URL(mapUrl);
                connection = (HttpURLConnection) url.openConnection();
                // The token is read from shared preferences under "access_token" and sent as a
                // bearer Authorization header.
                connection.setRequestProperty("Authorization", "bearer " + AJIOApplication.getSharedPreferenceString(
                        mContext, "access_token"));
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.connect();
                // getInputStream throws IOException for an HTTP error status, which lands in the
                // catch below and leaves success false.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                final StringBuilder jsonResult = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    jsonResult.append(line);
                }
                final JSONObject jsonObject = new JSONObject(jsonResult.toString());
                // optBoolean gives false when the key is missing or not convertible to a boolean,
                // so only a true value counts as success.
                success = jsonObject.optBoolean("success");
            } catch (final MalformedURLException e) {
            } catch (final ProtocolException e) {
            } catch (final IOException e) {
            } catch (final JSONException e) {
                Log.getStackTraceString(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Each caught exception leaves this false, so onPostExecute shows the failure toast.
            return success;
        }

        @Override
        public void onPostExecute(final Boolean result) {
            // Runs on the main thread, so changing wishItems and calling notifyDataSetChanged here
            // is allowed; it removes the position captured when the task was built, not
            // productPostion.
            if (result) {
                Toast.makeText(AJIOApplication.getContext(), "Item Successfully Removed...", Toast.LENGTH_LONG).show();
                wishItems.remove(position);
                images.remove(position);
                notifyDataSetChanged();
            } else {
                Toast.makeText(AJIOApplication.getContext(), "Failed to remove item...", Toast.LENGTH_LONG).show();
            }
        }
    }

}
