package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.payment.offer.PesdkOfferListAdapter;
import com.vallelia.ajio.services.data.Payment.BannerInfo;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.UiUtils;

/**
 * The " T&C" link of an offer row: a tap opens the offer's terms through the adapter's sheet. In
 * Luxe the link is underlined in the Luxe link colour; otherwise it keeps the colour span under
 * it and has no underline.
 */
public final class PesdkOfferTncSpan extends ClickableSpan {
    public final PesdkOfferListAdapter adapter;
    public final BannerInfo bannerInfo;

    public PesdkOfferTncSpan(PesdkOfferListAdapter adapter, BannerInfo bannerInfo) {
        this.adapter = adapter;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public void onClick(View widget) {
        adapter.fragment.showStaticLink(bannerInfo.getTncUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            ds.setColor(UiUtils.getColor(R.color.pesdk_lux_color_3));
            ds.setUnderlineText(true);
        } else {
            ds.setUnderlineText(false);
        }
    }
}
