package com.drabenex.pictionary.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenex.pictionary.config.ConfigEditor;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.data.configuration.CachedConfigurationRepository;
import com.drabenex.pictionary.data.configuration.retrofit.ConfigurationService;
import com.drabenex.pictionary.data.configuration.retrofit.RetrofitConfigurationRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationTest {

    private final List<String> paths = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();

    /** The configuration endpoint answered by an in-process interceptor in place of the server. */
    private ConfigurationService service(final int code, final String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            paths.add(chain.request().url().encodedPath());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:1/api/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ConfigurationService.class);
    }

    private FindConfigurationInteractor interactor(ConfigurationService service, final boolean loggedIn) {
        TimeProvider user = new TimeProvider() {
            public long getUserId() {
                return 5L;
            }

            public boolean isLoggedIn() {
                return loggedIn;
            }
        };
        ConfigEditor editor = new ConfigEditor() {
            public void setGroup(String group) {
                groups.add(group);
            }

            public void setOverride(String override) {
            }

            public void setEnabled(boolean enabled) {
            }
        };
        return new FindConfigurationInteractor(
                new CachedConfigurationRepository(new RetrofitConfigurationRepository(() -> service)), user, editor);
    }

    private static final String CONFIGURATION = "{\"ab_group\":\"B\",\"ads_configuration\":{\"interstitial_enabled\":true,"
            + "\"banner_enabled\":false},\"user_toggles\":{\"share_enabled\":true,\"limited_time_offers_v2_enabled\":false}}";

    @Test
    public void loggedInUsersGetTheirTogglesFromTheServerAndTheGroupReachesTheTrackers() {
        FindConfigurationInteractor interactor = interactor(service(200, CONFIGURATION), true);
        FeatureConfiguration configuration = interactor.findConfiguration();

        assertEquals("/api/v2/users/5/configuration", paths.get(0));
        assertFalse(configuration.isDefaultEnabled());
        assertTrue(configuration.isShareEnabled());
        assertFalse(configuration.isLimitedTimeOffersEnabled());
        assertTrue(configuration.isInterstitialsEnabled());
        assertEquals("B", groups.get(0));

        assertFalse(configuration.isBannersEnabled());

        // later calls of the same interactor are served from the cache while it is fresh
        paths.clear();
        assertTrue(interactor.findConfiguration().isShareEnabled());
        assertTrue(paths.isEmpty());
    }

    @Test
    public void loggedOutUsersAndServerFailuresGetTheDefaults() {
        FeatureConfiguration loggedOut = interactor(service(200, CONFIGURATION), false).findConfiguration();
        assertTrue(paths.isEmpty());
        assertTrue(loggedOut.isDefaultEnabled());
        assertTrue(loggedOut.isLimitedTimeOffersEnabled());

        FeatureConfiguration failed = interactor(service(500, "{}"), true).findConfiguration();
        assertEquals(4, paths.size()); // the first try and three retries
        assertTrue(failed.isDefaultEnabled());
        assertFalse(failed.isShareEnabled());
    }
}
