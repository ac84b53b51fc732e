/*
 * Fills one inbox row that shows a carousel message, with its title, text, timestamp, read dot and
 * background. Each page of the message goes into a swipeable view pager, with a row of dot
 * indicators. The holder is reused across messages, so each bind clears the previous message's
 * dots and removes its page listener before adding new ones. A bind ends by marking the message
 * read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.clevertap.android.sdk.R;
import com.clevertap.android.sdk.inbox.CTCarouselViewPager;
import com.clevertap.android.sdk.inbox.CTCarouselViewPagerAdapter;
import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

public final class CarouselMessageViewHolder extends CTInboxBaseMessageViewHolder {
    public final RelativeLayout bodyLayout;
    public final LinearLayout dotsLayout;
    public final TextView messageView;
    public final TextView timestampView;
    public final TextView titleView;
    public final CTCarouselViewPager viewPager;
    /**
     * Kept only so that the next bind can remove this listener from the pager; without that, a
     * recycled row would collect one more listener per bind.
     */
    private CarouselPageListener pageListener;

    public CarouselMessageViewHolder(View view) {
        super(view);
        this.viewPager = (CTCarouselViewPager) view.findViewById(R.id.image_carousel_viewpager);
        this.dotsLayout = (LinearLayout) view.findViewById(R.id.sliderDots);
        this.titleView = (TextView) view.findViewById(R.id.messageTitle);
        this.messageView = (TextView) view.findViewById(R.id.messageText);
        this.timestampView = (TextView) view.findViewById(R.id.timestamp);
        this.bodyLayout = (RelativeLayout) view.findViewById(R.id.body_linear_layout);
    }

    @Override // com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder
    public final void c(CTInboxMessage cTInboxMessage, CTInboxListViewFragment cTInboxListViewFragment, int i) {
        // The superclass binding runs first, and the row-specific views are set after it.
        super.c(cTInboxMessage, cTInboxListViewFragment, i);
        CTInboxListViewFragment heldFragment = (CTInboxListViewFragment) this.m.get();
        Context applicationContext = cTInboxListViewFragment.getActivity().getApplicationContext();
        // The first content entry supplies the title, message and colours; a message with no
        // contents throws here.
        CTInboxMessageContent cTInboxMessageContent = (CTInboxMessageContent) cTInboxMessage.getInboxMessageContents().get(0);
        this.titleView.setVisibility(View.VISIBLE);
        this.messageView.setVisibility(View.VISIBLE);
        this.titleView.setText(cTInboxMessageContent.getTitle());
        // Color.parseColor throws IllegalArgumentException if the colour string cannot be parsed,
        // so every colour string must be a valid colour.
        this.titleView.setTextColor(Color.parseColor(cTInboxMessageContent.getTitleColor()));
        this.messageView.setText(cTInboxMessageContent.getMessage());
        this.messageView.setTextColor(Color.parseColor(cTInboxMessageContent.getMessageColor()));
        if (cTInboxMessage.isRead()) {
            // The dot shows only for unread messages.
            this.readDot.setVisibility(View.GONE);
        } else {
            this.readDot.setVisibility(View.VISIBLE);
        }
        this.timestampView.setVisibility(View.VISIBLE);
        this.timestampView.setText(CTInboxBaseMessageViewHolder.b(cTInboxMessage.getDate()));
        // The timestamp reuses the title colour; the content has no separate colour for it.
        this.timestampView.setTextColor(Color.parseColor(cTInboxMessageContent.getTitleColor()));
        this.bodyLayout.setBackgroundColor(Color.parseColor(cTInboxMessage.getBgColor()));
        CTCarouselViewPager cTCarouselViewPager = this.viewPager;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cTCarouselViewPager.getLayoutParams();
        // A new adapter is built on every bind, so the pager always shows the pages of the message
        // just bound, with i as its list position.
        cTCarouselViewPager.setAdapter(new CTCarouselViewPagerAdapter(applicationContext, cTInboxListViewFragment, cTInboxMessage, layoutParams, i));
        int size = cTInboxMessage.getInboxMessageContents().size();
        LinearLayout linearLayout = this.dotsLayout;
        // The dots of the message shown before stay in this recycled layout until they are removed
        // here.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        ImageView[] imageViewArr = new ImageView[size];
        CTInboxBaseMessageViewHolder.g(imageViewArr, size, applicationContext, linearLayout);
        // Index 0 is marked selected because the pager starts on the first page; with zero
        // contents this index would be out of bounds.
        imageViewArr[0].setImageDrawable(ResourcesCompat.getDrawable(applicationContext.getResources(), R.drawable.ct_selected_dot, null));
        if (this.pageListener != null) {
            cTCarouselViewPager.removeOnPageChangeListener(this.pageListener);
        }
        this.pageListener = new CarouselPageListener(cTInboxListViewFragment.getActivity().getApplicationContext(), this, imageViewArr, cTInboxMessage);
        cTCarouselViewPager.addOnPageChangeListener(this.pageListener);
        // The click listener gets heldFragment, taken from this.m, rather than the fragment
        // parameter.
        this.bodyLayout.setOnClickListener(new CarouselClickListener(i, cTInboxMessage, heldFragment, cTCarouselViewPager));
        // Runs last, after every view has been set.
        markItemAsRead(cTInboxMessage, i);
    }
}
