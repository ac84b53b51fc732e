/*
 * A full-overlay loading indicator that starts hidden and is shown and hidden through a counter of
 * pending show calls. Its layout depends on the InstanceData revamp and luxury flags: with either
 * set it inflates a Lottie animation, otherwise a GIF loaded into an ImageView, in which case
 * animationView stays null and the play and pause calls are skipped. Every touch event dispatched
 * to it is consumed, so it blocks the views underneath while visible.
 */
package payment.ril.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import payment.ril.com.InstanceData;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;

public class PEProgressView extends FrameLayout {
    /**
     * Count of show calls not yet matched by dismiss; two shows then one dismiss leave it at 1 and
     * the view visible, and a second dismiss hides it.
     */
    public int ref = 0;
    public LottieAnimationView animationView = null;
    public PEProgressView(Context context) {
        super(context);
        initLayout(context);
    }

    public PEProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public PEProgressView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initLayout(context);
    }

    private void initLayout(Context context){
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            View v = View.inflate(context, R.layout.pesdk_progress_view, this);
            animationView = (LottieAnimationView) v.findViewById(R.id.pesdk_lottie_anim_view);
        } else {
            View v = FrameLayout.inflate(context, R.layout.pe_progress_view_layout,this);
            ImageView progressImageView= (ImageView) v.findViewById(R.id.pe_progress_imv);
            PEGlideAssist.getInstance().loadGifImage(context,R.drawable.pe_progress_bar, progressImageView);

        }
        this.setVisibility(GONE);
    }

    public void show(){
        if (this.animationView != null){
            this.animationView.playAnimation();
        }
        this.setVisibility(VISIBLE);
        this.ref++;
    }
    public void dismiss(){
        // A dismiss with no pending show still hides the view and keeps ref at zero instead of
        // going negative.
        if (ref == 0){
            if (this.animationView != null){
                this.animationView.pauseAnimation();
            }
            this.setVisibility(GONE);
            return;
        }
        ref--;
        if (ref == 0){
            if (this.animationView != null){
                this.animationView.pauseAnimation();
            }
            this.setVisibility(GONE);
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }
}
