/*
 * Turns the constructor's fields into one URL-encoded form body, posts it to the address in the
 * system property (or the default when the property is unset), and builds a LoginResponse from the
 * JSON reply. The two constructors fill different fields, and whichever fields a login type does
 * not use keep their empty-string defaults, so every form carries all seven fields. Any non-200
 * status, unreadable body or reply without "response" surfaces as an exception from
 * loadDataFromNetwork.
 */
package com.melveza.levelA.spice.request;

import com.melveza.levelA.spice.response.LoginResponse;
import com.octo.android.robospice.request.SpiceRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends a login to the login server as an HTTP form post and reads its JSON answer. Login type 0
 * sends a user name and password, type 1 a product key and type 2 a saved token (both as "key").
 * The server's address is the system property "levelA.login.url".
 */
public class SpiceRequestLogin extends SpiceRequest<LoginResponse> {
    public static final String LOGIN_URL_PROPERTY = "levelA.login.url";
    public static final String DEFAULT_LOGIN_URL = "http://www.vendor.example/login";

    private String country;
    private int loginType;
    private String userName = "";
    private String password = "";
    private String key = "";
    private String deviceId;
    private String level;

    /**
     * Used for key and saved-token logins: loginType is taken as given, and user name and password
     * stay "".
     */
    public SpiceRequestLogin(String country, int loginType, String key, String deviceId, String level) {
        super(LoginResponse.class);
        this.country = country;
        this.loginType = loginType;
        this.key = key;
        this.deviceId = deviceId;
        this.level = level;
    }

    /**
     * Login type is forced to 0 here, and the key stays "".
     */
    public SpiceRequestLogin(String country, String userName, String password, String deviceId, String level) {
        super(LoginResponse.class);
        this.country = country;
        this.loginType = 0;
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        this.level = level;
    }

    @Override
    public LoginResponse loadDataFromNetwork() throws Exception {
        // Each value is encoded so that characters such as '&' or '=' inside a value cannot split
        // the form; login_type is an int and needs no encoding.
        String form = "country=" + encode(country)
                + "&login_type=" + loginType
                + "&user_name=" + encode(userName)
                + "&password=" + encode(password)
                + "&key=" + encode(key)
                + "&device_id=" + encode(deviceId)
                + "&level=" + encode(level);

        // The property is read on every call, so changing it redirects the next request without
        // rebuilding anything.
        URL url = new URL(System.getProperty(LOGIN_URL_PROPERTY, DEFAULT_LOGIN_URL));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();

            // Reading the status sends the request and waits for the reply; any status other than
            // 200 becomes an IOException before the body is parsed.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK)
                throw new IOException("Login server answered HTTP " + status);

            // getInt throws when "response" is missing, while a missing token or user_type comes
            // back as null.
            JSONObject json = new JSONObject(readAll(connection.getInputStream()));
            return new LoginResponse(json.getInt("response"),
                    json.optString("token", null),
                    json.optString("user_type", null));
        } finally {
            // In the finally block, so the connection is released on success, HTTP errors and
            // parse errors alike.
            connection.disconnect();
        }
    }

    /**
     * A null field is sent as an empty value rather than failing inside URLEncoder.
     */
    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1)
            bytes.write(buffer, 0, read);
        in.close();
        // The whole body is decoded at once, so a multi-byte UTF-8 character split across two
        // 4096-byte reads still decodes correctly.
        return bytes.toString("UTF-8");
    }
}
