package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.calvitro.mobile.model.ReturnData;
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The last step of a return (ExchangeReturnVerifyActivity with the request it is opened with): the return is initiated on the server. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeReturnVerifyActivityTest {

    private ExchangeReturnVerifyActivity submit(String mobile, String orderCode, String productCode) {
        SignIn.as(mobile);
        QueryIntitateRequestReturn query = new QueryIntitateRequestReturn();
        query.setOrderCode(orderCode);
        ReturnData line = new ReturnData();
        line.setProductCode(productCode);
        line.setReturnQty("1");
        line.setReason("Size too small");
        query.setReturnData(new java.util.ArrayList<>(List.of(line)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeReturnVerifyActivity.class)
                .putExtra(ExchangeReturnVerifyActivity.EXTRA_QUERY, query);
        ExchangeReturnVerifyActivity activity = Robolectric.buildActivity(ExchangeReturnVerifyActivity.class, intent).setup().get();
        activity.initiateReturnExchange();
        SignIn.idleUntil(() -> activity.getOrderDetailViewModel().getInitiateRequestReturnObservable().getValue() != null
                && activity.getOrderDetailViewModel().getInitiateRequestReturnObservable().getValue().getStatus() != DataCallback.LOADING);
        return activity;
    }

    private static String lineStatus(String orderNo) throws Exception {
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/asha@example.com/" + orderNo).openStream()) {
            JsonObject order = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return order.getAsJsonArray("entries").get(0).getAsJsonObject().get("entryStatus").getAsString();
        }
    }

    @Test
    public void aDeliveredLineInItsReturnWindowIsReturned() throws Exception {
        // FN1000001 was delivered on 2026-12-05, ten days before the data's today; the window is 15 days
        ExchangeReturnVerifyActivity activity = submit("9000000001", "FN1000001", "460102001_32");

        assertEquals(DataCallback.SUCCESS, activity.getOrderDetailViewModel().getInitiateRequestReturnObservable().getValue().getStatus());
        assertEquals("RETURN_REQUESTED", lineStatus("FN1000001"));
    }

    @Test
    public void theOrderDetailsThenShowTheReturn() {
        // Kiran's FN1000006 was delivered on 2026-12-12; its details are then opened as the order list opens them
        submit("9000000004", "FN1000006", "460101002_M");
        Bundle bundle = new Bundle();
        bundle.putString("product_code", "FN1000006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", 5).putExtra("OPBUNDLE", bundle);
        MyAccountActivity detail = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        OrderListItemDetailFragment shown = (OrderListItemDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("order_detail");
        SignIn.idleUntil(() -> shown.cartOrder != null);

        assertEquals("Return requested", shown.cartOrder.getStatusDisplay());
    }

    @Test
    public void aLinePastItsReturnWindowIsNotReturned() throws Exception {
        // FN1000005 was delivered on 2026-11-20, 25 days before the data's today
        ExchangeReturnVerifyActivity activity = submit("9000000001", "FN1000005", "460201002_M");

        assertEquals(DataCallback.FAILURE, activity.getOrderDetailViewModel().getInitiateRequestReturnObservable().getValue().getStatus());
        assertEquals("DELIVERED", lineStatus("FN1000005"));
    }
}
