package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the servers the app talks to: the shop's API, the flash-sale API, the
 * config, ad, sign-in and payment services. One small HTTP server on this machine's loopback
 * (127.0.0.1, a free port) that answers each request from its data file (stubs/server/data.json)
 * and what earlier requests changed (carts, orders, returns, issued OTPs), computed per request
 * by {@link ShopApi}.
 *
 * <p>The setting: the system property {@code shop.server}. Unset, the app calls the addresses its
 * code names. {@code local}: the first URL the app builds starts this server in the process, and
 * every address goes to it. {@code http://127.0.0.1:PORT}: a server already running (this class's
 * main). UrlHelper reads it where it builds the base URL of every service call.
 */
public final class ShopServer {

    /** The system property that points the app at the stand-in. */
    public static final String SETTING = "shop.server";

    private static HttpServer http;
    private static volatile String address;
    private static ShopApi api;
    private static final AtomicInteger callsInFlight = new AtomicInteger();
    private static volatile long lastAnswerAt = System.nanoTime() - Duration.ofDays(1).toNanos();

    private ShopServer() {
    }

    /** The base URL the app's calls go to, or null when the setting is unset. */
    public static synchronized String address() {
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        if (!"local".equals(setting)) {
            return setting.endsWith("/") ? setting.substring(0, setting.length() - 1) : setting;
        }
        if (address == null) {
            start(0);
        }
        return address;
    }

    /** The base URL this server runs at (in the process or alone), or null before it starts. */
    static String base() {
        return address;
    }

    /** Starts the server on 127.0.0.1 and the given port (0: a free one); returns its base URL. */
    public static synchronized String start(int port) {
        if (address != null) {
            return address;
        }
        try {
            api = new ShopApi(ShopData.load());
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", ShopServer::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            address = "http://127.0.0.1:" + http.getAddress().getPort();
            return address;
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** Stops the server (a test's own call); the next {@link #address()} starts a fresh one. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
        }
        http = null;
        address = null;
        api = null;
        ChatBroker.stop();
    }

    /**
     * Marks a payment gateway transaction paid: only a test's own call does this; without it every
     * gateway answers unpaid.
     */
    public static synchronized void setPaid(String transactionId) {
        address();
        if (api != null) {
            api.data.paidTransactions.add(transactionId);
        }
    }

    /** The OTP the server issued for this mobile number or e-mail (a test's own call reads it). */
    public static synchronized String issuedOtp(String id) {
        address();
        return api == null ? null : api.issuedOtp(id);
    }

    /** The OTP of the last SMS or e-mail the server sent (the start's otp: action types it). */
    public static synchronized String lastOtp() {
        address();
        return api == null ? null : api.lastOtp();
    }

    /** Whether a call is being answered now or was answered less than the given time ago (a test waits for the app's calls to end). */
    public static boolean busyWithin(Duration time) {
        return callsInFlight.get() > 0 || System.nanoTime() - lastAnswerAt < time.toNanos();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        callsInFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswerAt = System.nanoTime();
            callsInFlight.decrementAndGet();
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        ShopApi.Answer answer;
        try {
            ShopApi.Call call = new ShopApi.Call(exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
                    readBody(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"),
                    authorization(exchange));
            answer = api.answer(call);
        } catch (RuntimeException e) {
            answer = ShopApi.Answer.error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = answer.bytes != null ? answer.bytes : answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The caller's Authorization header, else, from a page the app's web view opens, its session cookie A (the access token). */
    private static String authorization(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : header == null && cookies != null ? cookies.split(";\\s*") : new String[0]) {
            if (cookie.startsWith("A=")) {
                return "Bearer " + cookie.substring(2);
            }
        }
        return header;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Runs the server alone: {@code java server.ShopServer [port]}; prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}
