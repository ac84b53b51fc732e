package payment.ril.com.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * The payment SDK's image loads (bank, wallet and card-network logos, the progress animation),
 * through Glide.
 */
public class PEGlideAssist {

    private static PEGlideAssist instance;

    private PEGlideAssist() {
    }

    public static PEGlideAssist getInstance() {
        if (instance == null) {
            instance = new PEGlideAssist();
        }
        return instance;
    }

    /** Loads the image at the address into the view; an empty address leaves the view as it is. */
    public void loadimage(String imgUrl, ImageView imgView) {
        if (TextUtils.isEmpty(imgUrl) || imgView == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        Glide.with(imgView.getContext()).load(imgUrl).apply(requestOptions).into(imgView);
    }

    /** imgId is a resource id; the target lets Glide set an animated drawable. */
    public void loadGifImage(Context context, int imgId, ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        Glide.with(context).load(imgId).apply(requestOptions).into(new DrawableImageViewTarget(imgView));
    }
}
