/*
 * Passes a click on a carousel item to the inbox list fragment that the adapter holds. It reads
 * the fragment from the adapter's g reference and, when one is present, calls its j method with
 * the adapter's h value and this listener's fixed position.
 */
package unnamed;

import android.view.View;

import com.clevertap.android.sdk.inbox.CTCarouselViewPagerAdapter;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;

public final class CarouselItemClickListener implements View.OnClickListener {
    public final CTCarouselViewPagerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // A null result means no fragment is available, so the click is dropped without effect.
        CTInboxListViewFragment cTInboxListViewFragment = (CTInboxListViewFragment) this.adapter.g.get();
        if (cTInboxListViewFragment != null) {
            cTInboxListViewFragment.j(this.adapter.h, this.position);
        }
    }

    public CarouselItemClickListener(CTCarouselViewPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
