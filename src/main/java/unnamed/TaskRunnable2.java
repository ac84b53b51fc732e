package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.galsavik.jioads.adinterfaces.JioAdError;
import com.galsavik.jioads.adinterfaces.JioAdView;
import com.galsavik.jioads.controller.d$q;
import com.galsavik.jioads.controller.d$r;
import com.galsavik.jioads.util.Utility;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.ExtensionsKt;
import com.vallelia.ajio.utility.UiUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * The type picks the job: 0 passes the skip-silence flag to an audio listener, 1 looks up a
 * locally stored ad, and any other value sets a popup's accessibility text. The target must be the
 * class that branch expects, or run throws ClassCastException.
 */
public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object target;

    /**
     * Always uses type 2, so run takes the default branch and the target is the layout.
     */
    public TaskRunnable2(ConstraintLayout layout, boolean z) {
        this.type = 2;
        this.flag = z;
        this.target = layout;
    }

    public TaskRunnable2(Object target, boolean z, int type) {
        this.type = type;
        this.target = target;
        this.flag = z;
    }

    @Override
    public void run() {
        switch(this.type) {
            case 0:
                final AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                AudioRendererEventListener audioRendererEventListener = Util.castNonNull(eventDispatcher.listener);
                boolean booleanValue = this.flag;
                audioRendererEventListener.onSkipSilenceEnabledChanged(booleanValue);
                return;
            case 1:
                final com.galsavik.jioads.controller.d_2 parent = (com.galsavik.jioads.controller.d_2) this.target;
                try {
                    HashMap<String, String> hashMap = com.vallelia.ajio.R();
                    // If any of these fields is null or I.t() returns true, the run ends without
                    // loading or reporting anything.
                    if (parent.b != null && parent.a != null && parent.a.getAdSpotId() != null && parent.I != null && !parent.I.t()) {
                        com.galsavik.jioads.util.e_2.a_2 logger = com.galsavik.jioads.util.e_2.a;
                        logger.a(parent.a.getAdSpotId() + " : shouldCheckProd :" + this.flag);
                        if (this.flag) {
                            logger.c("Checking if Production Ad Available locally");
                            long timeout;
                            // A null from a() becomes -1; otherwise b0() supplies the timeout.
                            if (parent.I.e0()) {
                                Long value = parent.I.a();
                                timeout = value != null ? value : -1L;
                            } else {
                                timeout = parent.I.b0();
                            }
                            String packageName = parent.U();
                            // A null package name is passed on as an empty string.
                            com.galsavik.jioads.multiad.d_2.a.a(parent.b, parent.I.L(), Objects.requireNonNull(parent.a.getAdType()), parent.a.getAdSpotId(), parent.L, timeout, hashMap, parent.S, parent.I.h0(), new d$q(parent, hashMap), packageName == null ? "" : packageName, parent.l0(), parent.h0, parent.I);
                            return;
                        } else if (parent.c != JioAdView.AD_TYPE.PRISM) {
                            long timeout;
                            if (parent.I.e0()) {
                                Long value = parent.I.a();
                                timeout = value != null ? value : -1L;
                            } else {
                                timeout = parent.I.b0();
                            }
                            com.galsavik.jioads.multiad.pojo.e_2 adSlot = parent.I.L();
                            // A missing slot or slot detail gives a null slotValue, which is still
                            // passed on.
                            com.galsavik.jioads.multiad.pojo.c_2 slotDetail = adSlot != null ? adSlot.b() : null;
                            String slotValue = slotDetail != null ? slotDetail.f() : null;
                            String packageName = parent.U();
                            com.galsavik.jioads.multiad.d_2.a.a(parent.b, parent.I.i(), slotValue, Objects.requireNonNull(parent.a.getAdType()), parent.a.getAdSpotId(), parent.L, timeout, hashMap, parent.S, parent.I.h0(), new d$r(parent), packageName == null ? "" : packageName, parent.l0(), parent.h0, parent.I);
                            return;
                        } else {
                            JioAdError error = JioAdError.Companion.a(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR);
                            error.setErrorDescription$jioadsdk_Exo_2_18_1PlayService_16_0_0Release("No ad in Inventory");
                            parent.I.a(error, false, com.galsavik.jioads.cdnlogging.c_2.a_2.HIGH, parent.y(), "retrieveAndProcessLocalAd", "JioAdViewController", "Selected AdType is PRISM");
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    JioAdView adView = parent.a;
                    com.galsavik.jioads.util.e_2.a.b((adView == null ? null : adView.getAdSpotId()) + ": exception while retrieving local ad: " + Utility.printStacktrace(e));
                    parent.h(null, new HashMap());
                    return;
                }
            default:
                final ConstraintLayout parentLayout = (ConstraintLayout) this.target;
            // True shows the delete-confirmation text; false shows the reset-request text.
            if (this.flag) {
                String string = UiUtils.getString(R.string.acc_action_popup);
                InteropUtilsKt.setFormattedContentDescription(new Object[]{UiUtils.getString(R.string.are_you_sure_delete_item)}, 1, string, "format(...)", parentLayout);
            } else {
                String string = UiUtils.getString(R.string.acc_action_popup);
                InteropUtilsKt.setFormattedContentDescription(new Object[]{UiUtils.getString(R.string.are_you_sure_reset_request)}, 1, string, "format(...)", parentLayout);
            }

            // Focus moves only after the description is set, so the new text is what gets
            // announced.
            ExtensionsKt.accessibilityFocus(parentLayout);

        }
    }
}
