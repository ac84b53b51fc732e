/*
 * Moves the holder's b so it sits up and to the left of the top-right corner of p in fragment c,
 * offset by half of b's measured width. Positions are read when the runnable runs, so b must
 * already be measured by then.
 */
package unnamed;

import android.view.View;

import com.clevertap.android.sdk.inapp.CTInAppNativeHalfInterstitialImageFragment;
import com.clevertap.android.sdk.inapp.d_2;

public final class CenterViewRunnable implements Runnable {
    public final int kind;
    public final d_2 holder;

    public CenterViewRunnable(d_2 d_2, int i) {
        this.kind = i;
        this.holder = d_2;
    }

    public final void run() {
        // All three branches, for kind 0, 1 and any other value, are identical, so changing the
        // placement means changing each of them.
        switch (this.kind) {
            default:
                // Half the width is subtracted on both axes. If b measures 40 wide and p has right
                // 300 and top 100, b goes to x 280 and y 80.
                int to = this.holder.b.getMeasuredWidth() / 2;
                CTInAppNativeHalfInterstitialImageFragment cTInAppNativeHalfInterstitialImageFragment = this.holder.c;
                float right = ((float) cTInAppNativeHalfInterstitialImageFragment.p.getRight()) - ((float) to);
                float top = (float) (cTInAppNativeHalfInterstitialImageFragment.p.getTop() - to);
                this.holder.b.setX(right);
                this.holder.b.setY(top);
                return;
            case 1:
                int to2 = this.holder.b.getMeasuredWidth() / 2;
                CTInAppNativeHalfInterstitialImageFragment cTInAppNativeHalfInterstitialImageFragment2 = this.holder.c;
                float right2 = ((float) cTInAppNativeHalfInterstitialImageFragment2.p.getRight()) - ((float) to2);
                float top2 = (float) (cTInAppNativeHalfInterstitialImageFragment2.p.getTop() - to2);
                this.holder.b.setX(right2);
                this.holder.b.setY(top2);
                return;
            case 0:
                int to3 = this.holder.b.getMeasuredWidth() / 2;
                CTInAppNativeHalfInterstitialImageFragment cTInAppNativeHalfInterstitialImageFragment3 = this.holder.c;
                float right3 = ((float) cTInAppNativeHalfInterstitialImageFragment3.p.getRight()) - ((float) to3);
                float top3 = (float) (cTInAppNativeHalfInterstitialImageFragment3.p.getTop() - to3);
                this.holder.b.setX(right3);
                this.holder.b.setY(top3);
                return;
        }
    }
}
