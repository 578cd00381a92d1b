package com.drabenex.gamescommon.datasource;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.tools.api.errors.ServerException;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

import java.net.URI;
import java.util.Collections;

/**
 * The game-server client of the shared data sources (legacy REST: Spring RestTemplate, snake_case
 * JSON, the session cookie in the Cookie header). The base URL is set by the application
 * (setBaseUrl); an error answer {"code": n} becomes a ServerException with that code.
 */
public class DataSourceFactory implements ProductDataSource {

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private static DataSourceFactory instance;

    private final Context context;
    private final RestTemplate client;
    private String baseUrl = "";

    protected DataSourceFactory(Context context) {
        this.context = context;
        client = new RestTemplate(false, new SimpleClientHttpRequestFactory());
        client.getMessageConverters().add(new StringHttpMessageConverter());
    }

    public static synchronized DataSourceFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DataSourceFactory(context.getApplicationContext());
        }
        return instance;
    }

    public static DataSourceFactory create(Context context) {
        return getInstance(context);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public ProductListDTO getProducts() {
        return request(HttpMethod.GET, "products", null, ProductListDTO.class);
    }

    public <T> T request(HttpMethod method, String path, Object body, Class<T> type) {
        String json = exchange(method, path, body).getBody();
        return type == null || json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
    }

    /**
     * Sends one request; the answer's body is JSON text.
     */
    public ResponseEntity<String> exchange(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        String cookie = ContextLoginDataSource.getInstance(context).getCookie();
        if (cookie != null) {
            headers.set("Cookie", cookie);
        }
        HttpEntity<String> entity = new HttpEntity<>(body != null ? GSON.toJson(body) : null, headers);
        try {
            return client.exchange(URI.create(baseUrl + "/" + path), method, entity, String.class);
        } catch (HttpStatusCodeException e) {
            throw new ServerException(errorCode(e.getResponseBodyAsString(), e.getStatusCode().value()),
                    e.getStatusText());
        }
    }

    private static int errorCode(String body, int status) {
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("code")) {
                    return object.get("code").getAsInt();
                }
            }
        } catch (RuntimeException notJson) {
            // the status code stands for an answer without a code
        }
        return status;
    }
}
