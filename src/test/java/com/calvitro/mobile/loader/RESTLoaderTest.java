/*
 * A guest session is opened, then a single-product query goes through RESTLoader.execute and the
 * test waits until the observer lambda has stored the response before checking its status and
 * parsed product. The last argument to execute turns the raw response text into a Product with
 * JsonUtils, so getParsedData hands back that object.
 */
package com.calvitro.mobile.loader;

import static org.junit.Assert.assertEquals;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Product.Product;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The commerce client's loader: a call goes through WebService (set up by the app's start) to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RESTLoaderTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aProductFetchedByCodeReachesTheObserverParsed() {
        SignIn.asGuest();
        QuerySingleProduct query = new QuerySingleProduct();
        query.setProductCode("460101001");
        // The holder lets the observer lambda, which may only capture effectively final locals,
        // pass its response out to the test.
        AtomicReference<RESTLoaderResponse> result = new AtomicReference<>();

        RESTLoader.execute(RuntimeEnvironment.getApplication(), WebserviceMethodEnums.METHOD_GET_PRODUCT_WITH_CODE, query,
                (response, method) -> result.set(response), true, false, data -> JsonUtils.fromJson(data, Product.class));
        // The call answers asynchronously, so without this wait result.get() would still be null
        // when the assertions run.
        SignIn.idleUntil(() -> result.get() != null);

        assertEquals(RESTLoaderResponse.CODE_SUCCESS, result.get().getCode());
        // The cast holds only because the parser given to execute builds a Product.
        Product product = (Product) result.get().getParsedData();
        assertEquals("Slim Fit Oxford Shirt", product.getName());
        assertEquals(4, product.getVariantOptions().size());
    }
}
