package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the servers' stand-in (see {@link ShopServer}): the data it answers from,
 * read from stubs/server/data.json (or the file the system property shop.server.data names), and
 * what the requests change while it runs: carts, wishlists, orders and their returns, the OTPs and
 * tokens it issued, the gateway transactions a test marked paid.
 */
final class ShopData {

    final JsonObject config;
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> carts = new LinkedHashMap<>();
    final Map<String, List<String>> wishlists = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final JsonObject pincodes;
    final JsonArray flashSales;
    final JsonObject chat;
    final JsonArray reviews;
    final JsonArray bottomTabs;
    final JsonArray accountLinks;
    /** Reset-password links mailed and not yet used: token to user id. */
    final JsonObject passwordResets;
    /** OTP issued per mobile number or e-mail. */
    final Map<String, String> otps = new HashMap<>();
    /** Access and refresh tokens issued: token to user id ("" for a guest). */
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> paidTransactions = new HashSet<>();
    /** UPI collect requests sent to a payer's UPI id: engine transaction id to the status checks it has had. */
    final Map<String, Integer> upiCollects = new HashMap<>();
    /** The AJIO cash that a payment's last price check applied: the payment's access token to the amount. */
    final Map<String, Double> walletUse = new HashMap<>();
    int sequence = 3000;
    /** The whole data file, for the keys that have no field here. */
    final JsonObject root;

    private ShopData(JsonObject root) {
        this.root = root;
        config = root.getAsJsonObject("config");
        for (JsonElement e : root.getAsJsonArray("categories")) {
            categories.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("products")) {
            products.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("carts")) {
            carts.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("wishlists").entrySet()) {
            List<String> codes = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(c -> codes.add(c.getAsString()));
            wishlists.put(e.getKey(), codes);
        }
        for (JsonElement e : root.getAsJsonArray("orders")) {
            orders.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("coupons")) {
            coupons.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
        pincodes = root.getAsJsonObject("pincodes");
        flashSales = root.getAsJsonArray("flashSales");
        chat = root.getAsJsonObject("chat");
        reviews = root.has("reviews") ? root.getAsJsonArray("reviews") : new JsonArray();
        bottomTabs = root.has("bottomTabs") ? root.getAsJsonArray("bottomTabs") : new JsonArray();
        accountLinks = root.has("accountLinks") ? root.getAsJsonArray("accountLinks") : new JsonArray();
        passwordResets = root.has("passwordResets") ? root.getAsJsonObject("passwordResets") : new JsonObject();
    }

    static ShopData load() throws IOException {
        String named = System.getProperty("shop.server.data");
        File file = new File(named != null ? named : "stubs/server/data.json");
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                return new ShopData(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        InputStream in = ShopData.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("no data file: " + file.getAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ShopData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    String next(String prefix) {
        return prefix + (++sequence);
    }

    /** The user with this id, uuid, e-mail or mobile number, or null. */
    JsonObject user(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (key.equals(str(u, "id")) || key.equals(str(u, "uuid")) || key.equalsIgnoreCase(str(u, "email"))
                    || key.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** The cart with this code or guid, or the user's cart (made on demand) for a user key. */
    JsonObject cart(String key) {
        if (key == null) {
            return null;
        }
        JsonObject cart = carts.get(key);
        if (cart != null) {
            return cart;
        }
        JsonObject user = user(key);
        if (user == null) {
            return null;
        }
        for (JsonObject c : carts.values()) {
            if (str(user, "id").equals(str(c, "user"))) {
                return c;
            }
        }
        return newCart(str(user, "id"));
    }

    JsonObject newCart(String userId) {
        JsonObject cart = new JsonObject();
        cart.addProperty("code", next("c-"));
        if (userId != null) {
            cart.addProperty("user", userId);
        }
        cart.add("entries", new JsonArray());
        carts.put(str(cart, "code"), cart);
        return cart;
    }

    /** The categories under this one, at any depth, with itself. */
    Set<String> categoryTree(String code) {
        Set<String> out = new HashSet<>();
        out.add(code);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : categories.values()) {
                String parent = str(c, "parent");
                if (parent != null && out.contains(parent) && out.add(str(c, "code"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /** The top category (no parent) that this category belongs to. */
    JsonObject topCategory(String code) {
        JsonObject c = categories.get(code);
        while (c != null && str(c, "parent") != null) {
            c = categories.get(str(c, "parent"));
        }
        return c;
    }

    int stock(JsonObject product, String size) {
        for (JsonElement s : product.getAsJsonArray("sizes")) {
            if (str(s.getAsJsonObject(), "size").equalsIgnoreCase(size)) {
                return s.getAsJsonObject().get("stock").getAsInt();
            }
        }
        return 0;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
