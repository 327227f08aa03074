package com.melveza.nativehost;

import com.melveza.levelA.spice.request.SpiceRequestLogin;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendor's login server. The real activation service is a licence check and
 * can't be had, so this one always refuses: it reads each login that SpiceRequestLogin posts,
 * keeps its fields, and answers with a refusal code that the app maps to a message (never 1).
 * It listens on 127.0.0.1 on the port it is given (0 picks a free one).
 */
public class LoginServer {
    /** Refusal code for each login type: 0 e-mail and password, 1 product key, 2 saved token. */
    private static final int[] REFUSAL_FOR_LOGIN_TYPE = { 0, 6, 10 };
    private static final int UNKNOWN_ACCOUNT = 2;

    private final HttpServer server;
    private final List<Map<String, String>> logins = Collections.synchronizedList(new ArrayList<>());

    public LoginServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::refuse);
        server.start();
    }

    /** Starts on a free port and points the app's login requests at it. */
    public static LoginServer startForApp() throws IOException {
        LoginServer loginServer = new LoginServer(0);
        System.setProperty(SpiceRequestLogin.LOGIN_URL_PROPERTY, loginServer.url());
        return loginServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/login";
    }

    /** The fields of each login received so far, oldest first. */
    public List<Map<String, String>> logins() {
        synchronized (logins) {
            return new ArrayList<>(logins);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void refuse(HttpExchange exchange) throws IOException {
        Map<String, String> login = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                login.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        logins.add(login);

        int code = UNKNOWN_ACCOUNT;
        try {
            code = REFUSAL_FOR_LOGIN_TYPE[Integer.parseInt(login.get("login_type"))];
        } catch (RuntimeException e) {
            // a login type that the app does not send: the account is unknown
        }
        byte[] answer = ("{\"response\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
