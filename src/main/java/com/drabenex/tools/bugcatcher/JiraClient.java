package com.drabenex.tools.bugcatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.drabenex.tools.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the issue tracker's REST API (Jira, /rest/api/2) at the string resource jira_url. It
 * logs in with a session cookie and keeps the user and the cookie in the preferences
 * "JIRA_CONNECTOR", so a later dialog is already logged in and an expired session can be renewed.
 */
public class JiraClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String USER = "USER";
    private static final String PASS = "PASS";
    private static final String COOKIE = "COOKIE";

    private final OkHttpClient http = new OkHttpClient();
    private final SharedPreferences preferences;
    private final String baseUrl;

    public JiraClient(Context context) {
        preferences = context.getSharedPreferences("JIRA_CONNECTOR", Context.MODE_PRIVATE);
        baseUrl = context.getString(R.string.jira_url);
    }

    public boolean isLoggedIn() {
        return preferences.getString(COOKIE, null) != null;
    }

    public String getUsername() {
        return preferences.getString(USER, null);
    }

    public boolean canRelogin() {
        try {
            login(preferences.getString(USER, null), preferences.getString(PASS, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void login(String username, String password) throws IOException, JSONException {
        JSONObject credentials = new JSONObject().put("username", username).put("password", password);
        JSONObject session = new JSONObject(call(new Request.Builder()
                .url(baseUrl + "rest/auth/1/session")
                .post(RequestBody.create(JSON, credentials.toString())), false)).getJSONObject("session");
        preferences.edit().putString(USER, username).putString(PASS, password)
                .putString(COOKIE, session.getString("name") + "=" + session.getString("value")).apply();
    }

    public List<JiraVersion> getVersions(String project) throws IOException, JSONException, SessionExpiredException {
        JSONArray array = new JSONArray(authorized(new Request.Builder()
                .url(baseUrl + "rest/api/2/project/" + project + "/versions")));
        List<JiraVersion> versions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject version = array.getJSONObject(i);
            versions.add(new JiraVersion(version.getString("id"), version.getString("name"),
                    version.optBoolean("archived")));
        }
        return versions;
    }

    /**
     * Creates a bug and answers its key. A null version id leaves that field out.
     */
    public String createIssue(String project, String summary, String text, String componentId,
                              String fixVersionId, String affectsVersionId, int priorityId)
            throws IOException, JSONException, SessionExpiredException {
        JSONObject fields = new JSONObject()
                .put("project", new JSONObject().put("key", project))
                .put("summary", summary)
                .put("description", text)
                .put("issuetype", new JSONObject().put("name", "Bug"))
                .put("components", new JSONArray().put(new JSONObject().put("id", componentId)))
                .put("priority", new JSONObject().put("id", String.valueOf(priorityId)));
        if (fixVersionId != null) {
            fields.put("fixVersions", new JSONArray().put(new JSONObject().put("id", fixVersionId)));
        }
        if (affectsVersionId != null) {
            fields.put("versions", new JSONArray().put(new JSONObject().put("id", affectsVersionId)));
        }
        String body = new JSONObject().put("fields", fields).toString();
        return new JSONObject(authorized(new Request.Builder()
                .url(baseUrl + "rest/api/2/issue")
                .post(RequestBody.create(JSON, body)))).getString("key");
    }

    public void attachFile(String issueKey, String fileName, String base64) throws IOException, SessionExpiredException {
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), Base64.decode(base64, Base64.DEFAULT));
        authorized(new Request.Builder()
                .url(baseUrl + "rest/api/2/issue/" + issueKey + "/attachments")
                .header("X-Atlassian-Token", "no-check")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName, file).build()));
    }

    private String authorized(Request.Builder request) throws IOException, SessionExpiredException {
        String answer = call(request.header("Cookie", String.valueOf(preferences.getString(COOKIE, ""))), true);
        if (answer == null) {
            preferences.edit().remove(COOKIE).apply();
            throw new SessionExpiredException();
        }
        return answer;
    }

    /**
     * The answer's body; null for 401 when the session may expire, IOException for other errors.
     */
    private String call(Request.Builder request, boolean sessionMayExpire) throws IOException {
        try (Response response = http.newCall(request.build()).execute()) {
            if (sessionMayExpire && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return null;
            }
            if (!response.isSuccessful()) {
                throw new IOException("Jira answered " + response.code());
            }
            return response.body().string();
        }
    }
}
