package com.drabenex.gamescommon.shop;

import android.content.Context;
import android.os.Looper;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.RequestCallback;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.response.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandInStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class ShopPresenterTest {

    private GamesTestSupport.Server server;
    private ShopManager shop;
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, DataSourceFactory.class, ShopManager.class);
        Context context = RuntimeEnvironment.getApplication();
        server = GamesTestSupport.server((method, path, body) -> path.equals("api/products")
                ? new String[]{"200", "{\"list\":[{\"product_id\":\"gems.small\",\"price\":0.99}]}"}
                : new String[]{"200", ""});
        DataSourceFactory.getInstance(context).setBaseUrl(server.url());
        ContextLoginDataSource.getInstance(context).saveUser(new UserDTO(7L), "sid=abc", null);
        shop = ShopManager.getInstance(context);
        shop.setProductList(DataSourceFactory.getInstance(context).getProducts());
        shop.addCallback(new RequestCallback() {
            public void onSuccess(LoginResponse response) { outcomes.add("code " + response.getResponseCode()); }
            public void onError(Exception e) { outcomes.add("error"); }
            public void onMessage(String productId) { outcomes.add("bought " + productId); }
            public void onFinished() { outcomes.add("finished"); }
        });
    }

    @After
    public void tearDown() {
        StandInStore.setPaid("gems.small", false);
        server.stop();
    }

    private void awaitOutcome() throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (outcomes.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aPurchaseTheStoreDoesNotPayEndsUnpaid() throws Exception {
        assertEquals("$0.99", shop.getLocalizedPrice("gems.small"));
        shop.purchase("gems.small");
        awaitOutcome();
        assertEquals("[code 6]", outcomes.toString());
        assertTrue(server.requests.toString(), server.requests.size() == 1);
    }

    @Test
    public void aPaidPurchaseIsCreditedByTheGameServer() throws Exception {
        StandInStore.setPaid("gems.small", true);
        shop.purchase("gems.small");
        awaitOutcome();
        assertEquals("[bought gems.small]", outcomes.toString());
        assertTrue(server.requests.get(1).startsWith("POST api/users/7/purchases {"));
        assertTrue(server.requests.get(1).contains("\"product_id\":\"gems.small\""));
    }
}
