package com.vallelia.ajio.myaccount.order.imps;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.vallelia.ajio.myaccount.SignIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The refund-to-bank screen, as the order details open it for a return's IMPS refund: the server checks the details. */
@RunWith(RobolectricTestRunner.class)
public class ReturnImpsActivityTest {

    @Test
    public void aMalformedIfscIsRefusedAndValidDetailsRequestTheTransfer() {
        SignIn.as("9000000002");
        // data.json: Ravi's FN1000003, return RT5000001 refunded 999
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnImpsActivity.class)
                .putExtra("RETURN_ID", "RT5000001").putExtra("IMPS_AMOUNT", 999f).putExtra("IMPS_ORDER_CODE", "FN1000003");
        ReturnImpsActivity activity = Robolectric.buildActivity(ReturnImpsActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> !views(activity.getWindow().getDecorView(), EditText.class).isEmpty());

        submit(activity, "50100012345678", "HDFC123");
        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        List<String> dialog = SignIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("Enter a valid IFSC code"));

        submit(activity, "50100012345678", "HDFC0001234");
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("Request imps success"));
        assertTrue(SignIn.texts(activity.getWindow().getDecorView()).toString(),
                SignIn.texts(activity.getWindow().getDecorView()).contains("Request imps success"));
    }

    private static void submit(ReturnImpsActivity activity, String account, String ifsc) {
        List<EditText> fields = views(activity.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(account);
        fields.get(1).setText(ifsc);
        views(activity.getWindow().getDecorView(), Button.class).get(0).performClick();
    }

    private static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((android.view.ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }
}
