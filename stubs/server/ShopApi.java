package server;

import static server.ShopData.num;
import static server.ShopData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the servers' stand-in (see {@link ShopServer}): answers each request from
 * {@link ShopData}. The app builds its service addresses as base URL + /section/key/arguments
 * (UrlHelper.getApiUrl); each answer is computed from the request and the data, in the form the
 * app's response classes read (services.data.*, kmm CMSData).
 */
final class ShopApi {

    final ShopData data;
    private final SecureRandom random = new SecureRandom();
    /** The OTP of the last message sent. */
    private volatile String lastOtp;
    /** The Jio Engage tokens issued, each with the user it was issued to. */
    private final Map<String, JsonObject> engageTokens = new HashMap<>();

    ShopApi(ShopData data) {
        this.data = data;
    }

    /** One request: method, path segments, and its parameters from the query, a form or a JSON body. */
    static final class Call {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final String body;
        final JsonObject json;
        final String authorization;

        Call(String method, String rawPath, String rawQuery, String body, String contentType, String authorization) {
            this.method = method;
            this.body = body;
            this.authorization = authorization;
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) {
                    path.add(ShopServer.decode(s));
                }
            }
            addForm(rawQuery);
            JsonObject parsed = null;
            String trimmed = body == null ? "" : body.trim();
            if (trimmed.startsWith("{")) {
                try {
                    parsed = JsonParser.parseString(trimmed).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (RuntimeException ignored) {
                    parsed = null;
                }
            } else if (contentType != null && contentType.contains("form")) {
                addForm(trimmed);
            }
            json = parsed;
        }

        private void addForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = ShopServer.decode(eq < 0 ? pair : pair.substring(0, eq));
                params.putIfAbsent(key, eq < 0 ? "" : ShopServer.decode(pair.substring(eq + 1)));
            }
        }

        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }
    }

    static final class Answer {
        final int status;
        final String body;
        final String contentType;
        byte[] bytes;

        Answer(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Answer ok(JsonElement json) {
            return new Answer(200, json.toString(), "application/json; charset=utf-8");
        }

        /** An error in the form DataError reads: errors[{type, message}], message, reason. */
        static Answer error(int status, String type, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("type", type);
            e.addProperty("message", message);
            JsonArray errors = new JsonArray();
            errors.add(e);
            JsonObject o = new JsonObject();
            o.add("errors", errors);
            o.addProperty("message", message);
            o.addProperty("type", type);
            o.addProperty("reason", type);
            return new Answer(status, o.toString(), "application/json; charset=utf-8");
        }
    }

    synchronized Answer answer(Call c) {
        String section = c.seg(0);
        String key = c.seg(1);
        if (section == null) {
            return Answer.error(404, "UnknownResourceError", "no resource");
        }
        if ("img".equals(section)) {
            return image(c);
        }
        if ("my-rewards".equals(section)) {
            return rewardsPage(c);
        }
        if ("gamezone".equals(section) || "engage".equals(section)) {
            return gamePage(c);
        }
        if ("track".equals(section)) {
            return trackingPage(c);
        }
        String route = section + "/" + key;
        switch (route) {
            // payment
            case "payment/upi_redirect":
                return upiRedirect(c);
            case "payment/cart_checkout":
                return cartCheckout(c);

            // orders, wallet
            case "ajio_cash/point_history":
                return pointHistory(c);
            case "giftcard/check_balance":
            case "giftcard/redeem":
                return giftCard(c, "giftcard/redeem".equals(route));
            case "order/feedback_url":
                return orderFeedback(c);

            // shop
            case "ratings/set_ratings_v1":
                return setRating(c);
            case "coupon/offer_coupon_list":
                return offerCoupons(c);
            case "coupon/offer_bank_list":
                return bankOffers(c);
            case "cart/quickview_list":
                return quickView(c);
            case "cart/add_gift_wrap":
                return addGiftWrap(c);
            case "catalog/brand_category":
                return brandCategory(c);
            case "cart/pick_from_store_list":
                return pickupStores(c);

            // account, care, pages
            case "welraro/feedback":
                return chatFeedback(c);
            case "my_account/verify_ril_email_otp_request_uaas":
            case "my_account/verify_ril_profile_otp_uaas":
                return emailCheckOtp(c, "my_account/verify_ril_profile_otp_uaas".equals(route));
            case "login/social_login":
                return socialLogin(c);
            case "jioPrime/jio_prime_opt_in":
                return primeOptIn(c);
            case "misc/faq_returns":
                return returnsFaqPage(c);
            case "misc/terms_and_conditions":
            case "help/termsAndCondition":
                return termsPage(c);

            case "homepage/luxe_categories":
                return luxeCategories(c);
            case "order/new_return_order_item":
            case "order/return_order_item":
                return returnOrderItem(c);
            case "order/invoice_check":
                return invoiceCheck(c);
            case "order/download_invoice":
                return downloadInvoice(c);
            case "pdp/size_recommendation":
                return sizeRecommendation(c);
            case "my_account/customer_type":
                return customerType(c);
            case "ajio_cash/earn_point":
                return earnPoint(c);
            case "ajio_cash/earn_info":
                return earnInfoPage();
            case "referral/referral_configs":
                return referralConfigs(c);
            case "customercare/createnewticket":
                return createTicket(c);
            case "order/imps_request":
                return impsRequest(c);
            case "jioPrime/points":
                return primePoints(c);
            case "jioPrime/pending_points":
            case "jioPrime/redeemable_points":
            case "jioPrime/redeemed_points":
                return primeLedger(c, key);
            case "referral/referral_faq":
                return faq(c);
            case "referral/referral_banner":
                return referralBanner();
            case "misc/coupon_bonanza_get_coupons":
                return couponBonanzaCoupons(c);
            case "misc/coupon_bonanza_purchase_coupons":
                return couponBonanzaPurchase(c);
            case "homepage/jio_engage":
                return jioEngageToken(c);
            case "payment/calculate_price":
                return calculatePrice(c);
            case "jioPrime/jio_prime_qa":
                return primeAnswer(c);
            case "closet/product_with_code":
                return productWithCode(c);
            case "referral/referral_wallet_balance":
                return referralCash(c);
            case "payment/instruments":
                return paymentInstruments(c);
            case "payment/internal_wallets":
                return internalWallets(c);
            case "payment/emi_plans":
                return emiPlans(c);
            case "flashsaleapi/validatePincode":
                return flashSalePincode(c);
            case "flashsaleapi/confirmOrder":
                return flashSaleConfirm(c);
            case "flashsaleapi/doPurchase":
                return flashSalePurchase(c);
            case "flashsaleapi/getUserAddress":
                return flashSaleAddresses(c);
            case "flashsaleapi/getProductDetailsPage":
                return flashSaleProduct(c);
            case "rilfnlwebservices/v2":
                return commerceClient(c);
            case "welraro/user":
                return chatUser(c);
            case "welraro/businesses":
                return Answer.ok(data.chat.getAsJsonArray("businesses"));
            case "remote_config/fetch":
                return remoteConfig();
            case "feed-engine/v1":
                return fleekFeed(c);
            case "fcm/messages":
                return pushes();
            case "maps/geocode":
                return geocode(c);
            case "welraro/tasks":
                return Answer.ok(data.chat.has("tasks") ? data.chat.getAsJsonArray("tasks") : new JsonArray());
            case "welraro/messages":
                return c.seg(2) == null ? chatMessage(c) : Answer.ok(new JsonArray());
            case "my_account/profile_update":
                return updateProfile(c);
            case "ajio_cash/cash_bonus":
                return wallet(c);
            case "ajio_cash/txn_history":
                return walletSpends(c);
            case "flashsaleapi/getAccessToken":
                return flashSaleToken(c);
            case "flashsaleapi/getProductListPage":
                return flashSaleListing(c);
            case "payment/pay_now":
                return payNow(c);
            // lead
            case "homepage/coupon_promotion":
                return couponPromotions(c);
            // home
            case "homepage/sis_store_info_store":
                return storeInfo(c);
            // account
            case "customercare/cc_faq":
                return careFaq(c);
            case "customercare/callmeback_detail":
                return callMeBackInfo(c);
            case "customercare/submit_callmeback":
                return submitCallMeBack(c);
            case "customercare/item_status":
                return careItemStatus(c);
            case "customercare/item_status_qa":
                return careItemQa(c);
            // commerce
            case "payment/payment_authtoken":
                return paymentToken(c);
            // small
            case "my_account/reset_password":
                return resetPassword(c);
            // sign-in
            case "misc/oauth_token":
            case "misc/backend":
                return token(c);
            case "login/account_check":
                return accountCheck(c);
            case "login/send_otp":
                return sendOtp(c);
            case "login/registration":
                return register(c);
            case "login/logout":
                return logout(c);
            case "login/customertype":
                return customerType(c);
            case "my_account/get_profile":
                return profile(c);
            case "my_account/access_profile_otp_request":
            case "my_account/access_profile_otp_request_uaas":
                return profileOtp(c, false);
            case "my_account/access_profile_otp_verify":
            case "my_account/access_profile_otp_verify_uaas":
                return profileOtp(c, true);
            // home and navigation
            case "homepage/categories":
                return homeCategories(c);
            case "homepage/home_content":
                return homeContent(c);
            case "homepage/home_cms":
                return homeCms(c);
            case "homepage/bottom_tab":
            case "homepage/luxe_bottom_tab":
                return bottomTabs(c, "homepage/luxe_bottom_tab".equals(route) ? "LUXE" : storeOf(c));
            case "my_account/account_nav_bar":
                return accountLinks(c);
            case "homepage/nav_menu":
            case "homepage/sis_categories":
            case "homepage/cms_category_navigation":
            case "homepage/cms_nav_menu":
                return navigation(c);
            // listing, search, product
            case "plp/search_product_v3":
                return productList(c, null);
            case "plp/category_product_v3":
                return productList(c, c.seg(2));
            case "plp/search_suggestions":
                return suggestions(c);
            case "pdp/product_detail":
            case "cart/product_size_auth":
                return productDetail(c);
            case "pdp/similar_list":
                return similar(c);
            case "pdp/recently_viewed_list":
                return recentlyViewed(c);
            // wishlist
            case "closet/wishlist_count":
                return wishlistCount(c);
            case "closet/wishlist":
                return wishlist(c);
            case "closet/add_to_wishlist":
            case "closet/remove_from_wishlist":
                return wishlistChange(c, "closet/add_to_wishlist".equals(route));
            // cart
            case "cart/new_cart_id":
                return newCart(c);
            case "cart/cart_list":
            case "payment/recalculate":
                return cart(c);
            case "cart/add_to_cart":
                return addToCart(c);
            case "cart/update_entries":
                return updateEntry(c);
            case "cart/delete_entries":
                return deleteEntry(c);
            case "cart/apply_coupon":
                return applyCoupon(c);
            case "cart/remove_coupon":
                return removeCoupon(c);
            case "cart/coupon_list":
                return couponList(c);
            case "cart/merge_cart_id":
                return mergeCarts(c);
            // address
            case "address/address_list":
                return addresses(c);
            case "address/check_postalcode":
                return postalCheck(c);
            case "address/create_address":
            case "address/update_address":
                return saveAddress(c);
            case "address/delete_address":
                return deleteAddress(c);
            case "edd/product_edd":
                return productEdd(c);
            case "edd/shipping_edd":
                return shippingEdd(c);
            case "payment/stock_check":
                return stockCheck(c);
            case "reviews/text_review_list":
                return reviews(c);
            case "reviews/review_like":
                return likeReview(c);
            case "ratings/submit_sub_ratings":
                return submitSubRatings(c);
            case "reviews/set_reviews":
                return setReview(c);
            // orders, returns
            case "payment/place_order":
            case "payment/cod_order":
                return placeOrder(c, "payment/cod_order".equals(route));
            case "order/orders_list":
            case "order/old_orders_list":
                return orderList(c);
            case "order/order_details":
            case "order/new_order_details":
                return orderDetails(c);
            case "order/cancel_order":
            case "order/new_cancel_order":
                return cancelOrder(c);
            case "order/cancel_reasons":
                return cancelReasons(c);
            case "order/rto_data":
                return rtoData(c);
            case "order/rto_feedback":
                return rtoFeedback(c);
            case "order/initiate_return":
            case "order/initiate_return_update":
                return initiateReturn(c, "order/initiate_return_update".equals(route));
            // payment gateways: unpaid unless a test marked the transaction paid
            case "payment/transaction_status":
            case "payment/transaction_get_status":
                return transactionStatus(c);
            // chat
            case "customercare/initiate_chat":
                return initiateChat(c);
            case "customercare/chat_reply":
                return chatReply(c);
            // flash sales
            case "flashsaleapi/getFlashSaleTimeInfo":
                return flashSaleTime(c);
            case "flashsaleapi/getHomePage":
                return flashSales(c);
            default:
                return Answer.error(404, "UnknownResourceError", "no resource " + route);
        }
    }

    /** The art the answers name (/img/p/CODE.jpg, /img/cat/CODE.png...): a plain tile in the product's colour, grey else. */
    private Answer image(Call c) {
        String name = c.seg(c.path.size() - 1);
        String code = name == null ? "" : name.replaceAll("\\..*$", "");
        JsonObject p = data.products.get(code);
        String colour = p == null ? "" : str(p, "color").toLowerCase(Locale.ROOT);
        Map<String, Integer> colours = Map.of("blue", 0x3F6EA8, "red", 0xB03A3A, "white", 0xEDEDED, "black", 0x333333,
                "yellow", 0xE0C040, "green", 0x4E8A4E, "pink", 0xE0A0B8, "silver", 0xB8B8C0);
        // Every picture here is a flat 120 by 160 tile sent as PNG, even when its name ends in
        // .jpg, whereas a real image host serves the product's actual photograph.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = colours.getOrDefault(colour, 0xCCCCCC);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            return Answer.error(500, "ImageError", String.valueOf(e));
        }
        Answer a = new Answer(200, "", "image/png");
        a.bytes = out.toByteArray();
        return a;
    }

    // ---- sign-in -------------------------------------------------------------------------

    private Answer token(Call c) {
        String grant = c.param("grant_type");
        if ("refresh_token".equals(grant) || "misc".equals(c.seg(0)) && "backend".equals(c.seg(1))) {
            String userId = data.tokens.get(c.param("refresh_token"));
            if (userId == null) {
                return Answer.error(400, "InvalidGrantError", "Invalid refresh token");
            }
            return issueTokens(userId.isEmpty() ? null : data.users.get(userId));
        }
        if ("client_credentials".equals(grant)) {
            return issueTokens(null);
        }
        JsonObject user = data.user(c.param("username"));
        Map<String, String> signUp = signUps.get(c.param("username"));
        if (user == null && signUp != null && c.param("otp") != null && c.param("otp").equals(data.otps.get(c.param("username")))) {
            signUps.remove(c.param("username"));
            c.params.putAll(signUp);
            user = newUser(c);
        }
        if (user == null) {
            return Answer.error(400, "InvalidGrantError", "No account with these details");
        }
        String otp = c.param("otp");
        String password = c.param("password");
        if (otp != null) {
            String issued = data.otps.get(c.param("username"));
            if (issued == null || !issued.equals(otp)) {
                return Answer.error(400, "InvalidGrantError", "Invalid OTP");
            }
            if (!"false".equals(c.param("expireOTP"))) {
                data.otps.remove(c.param("username"));
            }
        } else if (password == null || !password.equals(str(user, "password")) && !ShopServer.decode(password).equals(str(user, "password"))) {
            return Answer.error(400, "InvalidGrantError", "Bad credentials");
        }
        return issueTokens(user);
    }

    private Answer issueTokens(JsonObject user) {
        String access = randomToken();
        String refresh = randomToken();
        String userId = user == null ? "" : str(user, "id");
        data.tokens.put(access, userId);
        data.tokens.put(refresh, userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "bearer");
        // The answer announces a one-hour lifetime, but nothing here expires the tokens in
        // data.tokens. Each stays valid until logout removes it, and logout removes only the
        // access token in its header, so the refresh token keeps working. An OAuth 2.0 server, by
        // contrast, refuses an access token once expires_in has passed.
        o.addProperty("expires_in", 3600);
        o.addProperty("scope", user == null ? "guest" : "basic openid");
        if (user != null) {
            o.addProperty("userId", str(user, "email"));
            o.addProperty("customerUuid", str(user, "uuid"));
            o.addProperty("firstName", str(user, "firstName"));
            o.addProperty("cartId", data.cart(str(user, "id")).get("code").getAsString());
        }
        return Answer.ok(o);
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The signed-in user of the call's bearer token, or else the user the path names. */
    private JsonObject caller(Call c, String pathUser) {
        if (c.authorization != null && c.authorization.toLowerCase(Locale.ROOT).startsWith("bearer ")) {
            String id = data.tokens.get(c.authorization.substring(7).trim());
            if (id != null && !id.isEmpty()) {
                return data.users.get(id);
            }
        }
        return data.user(pathUser);
    }

    private static String identifier(Call c) {
        String mobile = c.param("mobileNumber");
        return mobile != null ? mobile : c.param("emailId") != null ? c.param("emailId") : c.param("email");
    }

    private Answer accountCheck(Call c) {
        String id = identifier(c);
        JsonObject user = data.user(id);
        JsonObject o = new JsonObject();
        o.addProperty("success", user != null);
        o.addProperty("socialLogin", false);
        o.addProperty("captchaInputRequired", false);
        if (user != null) {
            // the account's uid, which a social sign-in names (users/<uid>/socialLogin)
            o.addProperty("userName", str(user, "email"));
            o.addProperty("maskedEmailId", mask(str(user, "email")));
            o.addProperty("maskedMobileNumber", mask(str(user, "mobile")));
        }
        return Answer.ok(o);
    }

    private static String mask(String s) {
        if (s == null || s.length() < 4) {
            return s;
        }
        int at = s.indexOf('@');
        int keep = at > 0 ? Math.min(2, at) : 2;
        int end = at > 0 ? at : s.length() - 2;
        StringBuilder sb = new StringBuilder(s.substring(0, keep));
        for (int i = keep; i < end; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(end)).toString();
    }

    /** Issues an OTP for the mobile number or e-mail; the sign-in checks it. */
    private Answer sendOtp(Call c) {
        String id = identifier(c);
        if (id == null) {
            return Answer.error(400, "ValidationError", "A mobile number or e-mail is required");
        }
        int length = data.config.get("otp_length").getAsInt();
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < length; i++) {
            otp.append(random.nextInt(10));
        }
        // The code stays in data.otps with no time limit, and a wrong try does not remove it. It
        // lasts until a sign-in (unless that sends expireOTP=false) or a verify removes it, or a
        // new code for the same id replaces it, even though the message below tells the user it is
        // valid only for a few minutes.
        data.otps.put(id, otp.toString());
        // no SMS or mail host here: the message is printed, and kept for the start's otp: action
        lastOtp = otp.toString();
        System.out.println((id.contains("@") ? "E-mail to " : "SMS to ") + id + ": " + otp
                + " is your OTP. It is valid for a few minutes; do not share it with anyone.");
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("status", "SUCCESS");
        o.addProperty("statusCode", 0);
        o.addProperty("message", "OTP sent to " + mask(id));
        o.addProperty("messageDescription", "OTP sent to " + mask(id));
        o.addProperty("newUser", data.user(id) == null);
        return Answer.ok(o);
    }

    /**
     * Sign-up: without an OTP it issues one to the mobile number (an account that exists already
     * is refused) and keeps the form for the sign-in with that OTP, which makes the account; with
     * the OTP it issued, it makes the account.
     */
    private Answer register(Call c) {
        String mobile = c.param("mobileNumber");
        String email = c.param("login");
        if (mobile == null || email == null) {
            return Answer.error(400, "ValidationError", "A mobile number and an e-mail are required");
        }
        if (data.user(mobile) != null || data.user(email) != null) {
            return Answer.error(400, "DuplicateUidError", "An account with these details exists");
        }
        String otp = c.param("otp");
        JsonObject o = new JsonObject();
        if (otp == null) {
            sendOtp(c);
            signUps.put(mobile, new HashMap<>(c.params));
            o.addProperty("success", true);
            return Answer.ok(o);
        }
        if (!otp.equals(data.otps.get(mobile))) {
            return Answer.error(400, "InvalidOtpError", "Invalid OTP");
        }
        data.otps.remove(mobile);
        newUser(c);
        o.addProperty("success", true);
        o.addProperty("message", "Welcome, " + c.param("firstName"));
        o.addProperty("referralCodeValid", false);
        return Answer.ok(o);
    }

    private JsonObject newUser(Call c) {
        String mobile = c.param("mobileNumber");
        String email = ShopServer.decode(c.param("login"));
        JsonObject user = new JsonObject();
        user.addProperty("id", data.next("u-"));
        user.addProperty("uuid", java.util.UUID.nameUUIDFromBytes(email.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString());
        user.addProperty("firstName", ShopServer.decode(c.param("firstName")));
        user.addProperty("lastName", "");
        user.addProperty("email", email);
        user.addProperty("mobile", mobile);
        user.addProperty("gender", c.param("genderType"));
        if (c.param("password") != null) {
            user.addProperty("password", ShopServer.decode(c.param("password")));
        }
        user.add("addresses", new JsonArray());
        data.users.put(str(user, "id"), user);
        return user;
    }

    /** The OTP issued for this mobile number or e-mail (a test's own call reads it). */
    synchronized String issuedOtp(String id) {
        return data.otps.get(id);
    }

    /** The OTP of the last message sent (the start types it for the user who reads it on the phone). */
    String lastOtp() {
        return lastOtp;
    }

    /** Opening the profile asks for an OTP to the signed-in user's mobile (or the new number the form names); the verify checks the one issued. */
    private Answer profileOtp(Call c, boolean verify) {
        JsonObject user = caller(c, c.param("userId"));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        String mobile = c.param("mobileNumber") != null ? c.param("mobileNumber") : str(user, "mobile");
        JsonObject o = new JsonObject();
        if (!verify) {
            c.params.put("mobileNumber", mobile);
            sendOtp(c);
            o.addProperty("success", true);
            o.addProperty("status", "SUCCESS");
            o.addProperty("message", "OTP sent to " + mask(mobile));
            return Answer.ok(o);
        }
        String otp = c.param("otp");
        if (otp == null || !otp.equals(data.otps.get(mobile))) {
            return Answer.error(400, "InvalidOtpError", "Invalid OTP");
        }
        if (mobile.equals(str(user, "mobile"))) {
            data.otps.remove(mobile); // a new number's OTP stays for the profile update that saves it
        }
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "Verified");
        return Answer.ok(o);
    }

    private Answer logout(Call c) {
        if (c.authorization != null && c.authorization.length() > 7) {
            data.tokens.remove(c.authorization.substring(7).trim());
        }
        return Answer.ok(new JsonObject());
    }

    private Answer customerType(Call c) {
        JsonObject user = caller(c, c.seg(2));
        JsonObject o = new JsonObject();
        long orders = user == null ? 0 : data.orders.values().stream().filter(x -> str(user, "id").equals(str(x, "user"))).count();
        o.addProperty("customerType", user == null ? "GUEST" : orders == 0 ? "NEW" : "REPEAT");
        o.addProperty("orderCount", orders);
        return Answer.ok(o);
    }

    private Answer profile(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(user, "email"));
        o.addProperty("customerUuid", str(user, "uuid"));
        o.addProperty("firstName", str(user, "firstName"));
        o.addProperty("lastName", str(user, "lastName"));
        o.addProperty("name", str(user, "firstName") + " " + str(user, "lastName"));
        o.addProperty("emailAddress", str(user, "email"));
        o.addProperty("mobileNumber", str(user, "mobile"));
        o.addProperty("gender", str(user, "gender"));
        o.addProperty("genderType", str(user, "gender"));
        if (user.has("referralCode")) {
            o.addProperty("userReferralCode", str(user, "referralCode"));
        }
        if (user.has("dateOfBirth")) { // kept as the form sends it (dd/MM/yyyy), answered as yyyy-MM-dd
            String[] d = str(user, "dateOfBirth").split("/");
            o.addProperty("dateOfBirth", d.length == 3 ? d[2] + "-" + d[1] + "-" + d[0] : str(user, "dateOfBirth"));
        }
        return Answer.ok(o);
    }

    // ---- home and navigation ---------------------------------------------------------------

    private List<JsonObject> children(String parent, String store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : data.categories.values()) {
            String p = str(cat, "parent");
            boolean match = parent == null ? p == null : parent.equals(p);
            if (match && (parent != null || store == null || store.equalsIgnoreCase(str(cat, "store")))) {
                out.add(cat);
            }
        }
        return out;
    }

    private static String storeOf(Call c) {
        String store = c.param("store");
        return store == null ? "AJIO" : store.toUpperCase(Locale.ROOT);
    }

    /** HomeCategory: one section per top category of the store, its sub-categories as tabs. */
    private Answer homeCategories(Call c) {
        JsonArray pages = new JsonArray();
        for (JsonObject top : children(null, storeOf(c))) {
            JsonObject page = new JsonObject();
            page.addProperty("typeCode", "nativeCategoryNavigation");
            page.addProperty("pageTitle", str(top, "name"));
            page.addProperty("slotName", str(top, "code"));
            JsonArray tabs = new JsonArray();
            for (JsonObject sub : children(str(top, "code"), null)) {
                JsonObject tab = new JsonObject();
                tab.addProperty("nativeCategoryName", str(sub, "name"));
                tab.addProperty("nativeCategoryLabel", str(sub, "name"));
                tab.addProperty("nativeCategoryPageId", str(sub, "code"));
                tab.addProperty("pageId", str(sub, "code"));
                tab.addProperty("nativeCategoryType", "CATEGORY");
                tab.addProperty("imgUrlForTab", str(sub, "image"));
                tabs.add(tab);
            }
            page.add("nativeCategoryNavigationListDetails", tabs);
            pages.add(page);
        }
        // the category menu's sections (CategoryViewDefault): its heading, then the store's top categories
        JsonObject heading = new JsonObject();
        heading.addProperty("position", "Section1");
        heading.addProperty("typeCode", "CMSParagraphComponent");
        heading.addProperty("content", "Shop by category");
        pages.add(heading);
        JsonObject menu = new JsonObject();
        menu.addProperty("position", "Section2");
        menu.addProperty("typeCode", "NativeCategoryNavigationList");
        JsonArray entries = new JsonArray();
        for (JsonObject top : children(null, storeOf(c))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("nativeCategoryName", str(top, "name"));
            entry.addProperty("nativeCategoryPageId", str(top, "code"));
            entry.addProperty("nativeCategoryType", "core");
            entries.add(entry);
        }
        menu.add("nativeCategoryNavigationListDetails", entries);
        pages.add(menu);
        JsonObject o = new JsonObject();
        o.add("pageDetails", pages);
        return Answer.ok(o);
    }

    /**
     * HomeContentData of a page (its id bare or under /shop/, as home's pages ask): for a category page, a banner
     * per sub-category; for a store's page or any other page id (the home page), a banner per top category of the
     * store.
     */
    private Answer homeContent(Call c) {
        String pageId = c.seg(2);
        if (pageId != null && pageId.startsWith("/shop/")) {
            pageId = pageId.substring("/shop/".length());
        }
        JsonObject category = pageId == null ? null : data.categories.get(pageId);
        boolean store = pageId != null && category == null && !children(null, pageId).isEmpty();
        List<JsonObject> tiles = category != null ? children(pageId, null) : children(null, store ? pageId : storeOf(c));
        JsonArray details = new JsonArray();
        List<String> tileNames = new ArrayList<>();
        tiles.forEach(t -> tileNames.add(str(t, "name")));
        details.add(titleComponent(category != null ? str(category, "name") : "Shop by category", String.join(", ", tileNames)));
        JsonObject banners = new JsonObject();
        banners.addProperty("typeCode", "nativeFeatureHeroGridCarousel");
        banners.addProperty("title", category != null ? str(category, "name") : "Shop by category");
        banners.addProperty("imageWidth", "150");
        banners.addProperty("imageHeight", "100");
        JsonArray images = new JsonArray();
        for (JsonObject t : tiles) {
            images.add(bannerDetails(t));
        }
        banners.add("bannerImageDetails", images);
        details.add(banners);
        // the home page's further slots (data.json's homeSlots): recently viewed, which the app fills with what the user
        // viewed, and a video banner, its picture and its video addressed on this server
        for (JsonElement e : category == null ? data.root.getAsJsonArray("homeSlots") : new JsonArray()) {
            JsonObject slot = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("typeCode", str(slot, "typeCode"));
            d.addProperty("title", str(slot, "title"));
            if (slot.has("video")) {
                d.addProperty("mobileCatAppUrl", ShopServer.base() + str(slot, "video"));
                JsonObject picture = new JsonObject();
                picture.addProperty("imageUrl", ShopServer.base() + str(slot, "image"));
                d.add("banner", picture);
            }
            details.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("pageDetails", details);
        return Answer.ok(o);
    }

    private String storeOfProduct(JsonObject p) {
        JsonObject top = data.topCategory(str(p, "category"));
        return top == null ? null : str(top, "store");
    }

    private JsonObject bannerDetails(JsonObject category) {
        JsonObject b = new JsonObject();
        b.addProperty("imageUrl", str(category, "image"));
        b.addProperty("title", str(category, "name"));
        b.addProperty("headLine", str(category, "name"));
        b.addProperty("page", "productListPage");
        b.addProperty("query", ":relevance");
        b.addProperty("urlLink", "/c/" + str(category, "code"));
        b.addProperty("uId", str(category, "code"));
        return b;
    }

    /**
     * The CMS page the kmm home client posts for (CMSData): pageId/pageUrl names the page (a
     * category code, or the home page), store the store; slots as in {@link #homeContent}.
     */
    private Answer homeCms(Call c) {
        String pageId = c.param("pageId") != null ? c.param("pageId") : c.param("pageUrl");
        if (pageId != null && pageId.startsWith("/c/")) {
            pageId = pageId.substring(3);
        }
        JsonObject category = pageId == null ? null : data.categories.get(pageId);
        List<JsonObject> tiles = category != null ? children(pageId, null) : children(null, storeOf(c));
        // the search screen's page: its carousel of the data's trending categories
        JsonObject search = data.root.getAsJsonObject("searchPage");
        boolean trending = search != null && str(search, "pageUrl").equals(pageId);
        if (trending) {
            tiles = new ArrayList<>();
            for (JsonElement code : search.getAsJsonArray("trending")) {
                tiles.add(data.categories.get(code.getAsString()));
            }
        }
        JsonArray slots = new JsonArray();
        JsonObject hero = new JsonObject();
        hero.addProperty("type", "carousel");
        hero.addProperty("heading", trending ? "Trending" : category != null ? str(category, "name") : "Shop by category");
        hero.addProperty("carouselTimer", 3000);
        JsonArray banners = new JsonArray();
        for (JsonObject t : tiles) {
            JsonObject b = new JsonObject();
            b.addProperty("uuid", str(t, "code"));
            // the CMS names its pictures by their whole address (the app loads them as given)
            b.addProperty("bannerUrl", ShopServer.base() + str(t, "image"));
            b.addProperty("altText", str(t, "name"));
            b.addProperty("bannerType", "IMAGE");
            b.addProperty("width", 360.0);
            b.addProperty("height", 200.0);
            JsonObject hotspot = new JsonObject();
            hotspot.addProperty("type", "HOTSPOT");
            hotspot.addProperty("hotspotUrl", "/c/" + str(t, "code"));
            hotspot.addProperty("x", 0.0);
            hotspot.addProperty("y", 0.0);
            hotspot.addProperty("width", 360.0);
            hotspot.addProperty("height", 200.0);
            JsonArray hotspots = new JsonArray();
            hotspots.add(hotspot);
            b.add("hotspots", hotspots);
            banners.add(b);
        }
        hero.add("banners", banners);
        JsonObject slot = new JsonObject();
        slot.add("component", hero);
        slots.add(slot);
        JsonObject page = new JsonObject();
        page.addProperty("pageName", category != null ? str(category, "code") : "home");
        page.addProperty("pageTitle", category != null ? str(category, "name") : storeOf(c));
        page.add("slots", slots);
        JsonObject d = new JsonObject();
        d.add("page", page);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return Answer.ok(o);
    }

    /** BottomNavigationData: the data's tabs of the store (CMS tabs and the older navigation node's children), the bag tab naming the caller's bag count. */
    private Answer bottomTabs(Call c, String store) {
        JsonObject cart = cartOf(c);
        int units = 0;
        if (cart != null) {
            for (JsonElement e : cart.getAsJsonArray("entries")) {
                units += e.getAsJsonObject().get("qty").getAsInt();
            }
        }
        JsonArray tabs = new JsonArray();
        JsonArray children = new JsonArray();
        for (JsonElement e : data.bottomTabs) {
            JsonObject tab = e.getAsJsonObject();
            if (tab.has("store") && !store.equalsIgnoreCase(str(tab, "store"))) {
                continue;
            }
            JsonObject t = new JsonObject();
            String name = str(tab, "name");
            t.addProperty("name", "bag".equals(str(tab, "id")) && units > 0 ? name + " (" + units + ")" : name);
            t.addProperty("url", str(tab, "url"));
            t.addProperty("actionUrl", str(tab, "url"));
            t.addProperty("activeImageUrl", "/img/tab/" + str(tab, "id") + "-on.png");
            t.addProperty("inactiveImageUrl", "/img/tab/" + str(tab, "id") + ".png");
            t.addProperty("activeAltText", name);
            t.addProperty("inactiveAltText", name);
            tabs.add(t);
            JsonObject child = new JsonObject();
            child.addProperty("title", t.get("name").getAsString());
            child.addProperty("nodeurlLink", str(tab, "url"));
            child.addProperty("position", tabs.size());
            JsonObject icon = new JsonObject();
            icon.addProperty("url", t.get("inactiveImageUrl").getAsString());
            child.add("appMedia2", icon);
            JsonObject active = new JsonObject();
            active.addProperty("url", t.get("activeImageUrl").getAsString());
            child.add("appMedia", active);
            children.add(child);
        }
        JsonObject node = new JsonObject();
        node.add("children", children);
        JsonObject d = new JsonObject();
        d.add("childDetails", tabs);
        JsonObject o = new JsonObject();
        o.add("data", d);
        o.add("navigationNode", node);
        o.add("childDetails", tabs);
        return Answer.ok(o);
    }

    /** The account page's links (NavigationParent): the data's links, those for signed-in users only when signed in. */
    private Answer accountLinks(Call c) {
        JsonObject user = caller(c, c.seg(2));
        JsonArray links = new JsonArray();
        for (JsonElement e : data.accountLinks) {
            JsonObject link = e.getAsJsonObject();
            if (link.has("signedIn") && link.get("signedIn").getAsBoolean() && user == null) {
                continue;
            }
            JsonObject l = new JsonObject();
            l.addProperty("linkName", str(link, "name"));
            l.addProperty("name", str(link, "name"));
            // a game's content address that is a path (Jio Engage's) is given on this server
            l.addProperty("url", str(link, "url").replace("gameContentUrl=%2F",
                    "gameContentUrl=" + java.net.URLEncoder.encode(ShopServer.base(), java.nio.charset.StandardCharsets.UTF_8) + "%2F"));
            l.addProperty("page", "ACCOUNT");
            links.add(l);
        }
        JsonObject o = new JsonObject();
        o.add("linkDetails", links);
        return Answer.ok(o);
    }

    /** The category menu (NavigationParent; a POST gets CmsNavigationData: the same nodes under data). */
    private Answer navigation(Call c) {
        JsonArray nodes = new JsonArray();
        // the Luxe menu is asked for by its own component (rilfnlluxeappnavbar), without a store
        String store = String.valueOf(c.param("componentId")).contains("luxe") ? "LUXE" : storeOf(c);
        for (JsonObject top : children(null, store)) {
            nodes.add(navNode(top));
        }
        JsonObject o = new JsonObject();
        JsonObject d = new JsonObject();
        d.add("childDetails", nodes);
        o.add("data", d);
        o.add("childDetails", nodes);
        return Answer.ok(o);
    }

    private JsonObject navNode(JsonObject cat) {
        JsonObject n = new JsonObject();
        n.addProperty("name", str(cat, "name"));
        n.addProperty("imageUrl", str(cat, "image"));
        n.addProperty("activeImageUrl", str(cat, "image"));
        n.addProperty("url", "/c/" + str(cat, "code"));
        n.addProperty("actionUrl", "/c/" + str(cat, "code"));
        n.addProperty("href", "/c/" + str(cat, "code"));
        JsonObject link = new JsonObject();
        link.addProperty("linkName", str(cat, "name"));
        link.addProperty("name", str(cat, "name"));
        link.addProperty("page", "CATEGORY");
        link.addProperty("query", ":relevance");
        link.addProperty("url", "/c/" + str(cat, "code"));
        JsonArray links = new JsonArray();
        links.add(link);
        n.add("linkDetails", links);
        JsonArray kids = new JsonArray();
        for (JsonObject sub : children(str(cat, "code"), null)) {
            kids.add(navNode(sub));
        }
        n.add("childDetails", kids);
        return n;
    }

    // ---- products ---------------------------------------------------------------------------

    static JsonObject price(double value) {
        JsonObject p = new JsonObject();
        p.addProperty("currencyIso", "INR");
        p.addProperty("value", value);
        p.addProperty("priceType", "BUY");
        NumberFormat f = NumberFormat.getIntegerInstance(new Locale("en", "IN"));
        String text = "Rs. " + f.format(Math.round(value));
        p.addProperty("formattedValue", f.format(Math.round(value)));
        p.addProperty("displayformattedValue", text);
        return p;
    }

    private static int discountPercent(JsonObject p) {
        double mrp = num(p, "mrp");
        return mrp <= 0 ? 0 : (int) Math.round((mrp - num(p, "price")) * 100 / mrp);
    }

    /** A product as services.data.Product.Product reads it; full adds the sizes and description. */
    JsonObject product(JsonObject p, boolean full) {
        JsonObject o = new JsonObject();
        String code = str(p, "code");
        o.addProperty("code", code);
        o.addProperty("baseProduct", code);
        o.addProperty("name", str(p, "name"));
        o.addProperty("brandName", str(p, "brand"));
        JsonObject category = data.categories.get(str(p, "category"));
        o.addProperty("brickName", category == null ? null : str(category, "name"));
        o.addProperty("brickCode", str(p, "category"));
        JsonObject top = data.topCategory(str(p, "category"));
        o.addProperty("segmentNameText", top == null ? null : str(top, "name"));
        o.addProperty("verticalColor", str(p, "color"));
        o.addProperty("url", "/p/" + code);
        o.add("price", price(num(p, "price")));
        o.add("offerPrice", price(num(p, "price")));
        o.add("wasPriceData", price(num(p, "mrp")));
        int off = discountPercent(p);
        o.addProperty("discountPercent", off > 0 ? off + "% off" : "");
        o.addProperty("averageRating", String.valueOf(num(p, "rating")));
        o.addProperty("rating", String.valueOf(num(p, "rating")));
        o.addProperty("numUserRatings", (int) num(p, "ratings"));
        o.addProperty("ratingCount", (int) num(p, "ratings"));
        JsonArray images = new JsonArray();
        String image = "/img/p/" + code + ".jpg";
        JsonObject img = new JsonObject();
        img.addProperty("url", image);
        img.addProperty("format", "product");
        img.addProperty("imageType", "PRIMARY");
        img.addProperty("altText", str(p, "name"));
        images.add(img);
        o.add("images", images);
        o.addProperty("thumbnail", image);
        JsonObject color = new JsonObject();
        color.addProperty("brandName", str(p, "brand"));
        color.addProperty("color", str(p, "color"));
        color.addProperty("colorGroup", str(p, "code") + "_" + str(p, "color"));
        o.add("fnlColorVariantData", color);
        int total = 0;
        JsonArray variants = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("sizes")) {
            JsonObject s = e.getAsJsonObject();
            int stock = s.get("stock").getAsInt();
            total += stock;
            JsonObject v = new JsonObject();
            v.addProperty("code", code + "_" + str(s, "size"));
            v.addProperty("value", str(s, "size"));
            v.addProperty("scDisplaySize", str(s, "size"));
            v.addProperty("sizeValue", str(s, "size"));
            v.addProperty("variantType", "size");
            v.addProperty("stockLevel", stock);
            v.addProperty("isStockAvailable", stock > 0);
            v.addProperty("stockLevelStatus", stock == 0 ? "outOfStock" : stock <= 2 ? "lowStock" : "inStock");
            JsonObject st = new JsonObject();
            st.addProperty("stockLevel", stock);
            st.addProperty("stockLevelStatus", stock == 0 ? "outOfStock" : stock <= 2 ? "lowStock" : "inStock");
            v.add("stock", st);
            v.add("priceData", price(num(p, "price")));
            v.add("wasPriceData", price(num(p, "mrp")));
            JsonObject qualifier = new JsonObject();
            qualifier.addProperty("qualifier", "size");
            qualifier.addProperty("name", "Size*");
            qualifier.addProperty("value", str(s, "size"));
            JsonArray qualifiers = new JsonArray();
            qualifiers.add(qualifier);
            v.add("variantOptionQualifiers", qualifiers);
            variants.add(v);
        }
        JsonObject stock = new JsonObject();
        stock.addProperty("stockLevel", total);
        o.add("stock", stock);
        o.addProperty("inStockFlag", total > 0);
        if (full) {
            JsonObject zoom = img.deepCopy();
            zoom.addProperty("format", "zoom");
            images.add(zoom);
            o.add("variantOptions", variants);
            JsonObject option = new JsonObject();
            option.addProperty("variantType", "FnlSizeVariant");
            option.add("options", variants);
            JsonArray base = new JsonArray();
            base.add(option);
            o.add("baseOptions", base);
            o.addProperty("description", str(p, "description"));
            o.addProperty("summary", str(p, "description"));
            // the product page's info row lists featureData; a ".segmentusp" feature is the description
            JsonObject feature = new JsonObject();
            feature.addProperty("code", "product.segmentusp");
            feature.addProperty("name", "Description");
            JsonObject featureValue = new JsonObject();
            featureValue.addProperty("value", str(p, "description"));
            JsonArray featureValues = new JsonArray();
            featureValues.add(featureValue);
            feature.add("featureValues", featureValues);
            JsonArray featureData = new JsonArray();
            featureData.add(feature);
            o.add("featureData", featureData);
            o.addProperty("isReturnable", !p.has("returnable") || p.get("returnable").getAsBoolean());
            // the product page's ratings row reads its figures from the product's ratingsResponse
            JsonObject ratings = new JsonObject();
            ratings.add("aggregateRating", aggregateRating(p));
            ratings.add("textReview", reviewPage(p, 0, 10));
            o.add("ratingsResponse", ratings);
            // the colours of the product's style (the data's products with its "style"), each opening its own page
            JsonArray colours = new JsonArray();
            for (JsonObject x : data.products.values()) {
                if (p.has("style") && str(p, "style").equals(str(x, "style"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("code", str(x, "code"));
                    v.addProperty("color", str(x, "color"));
                    v.addProperty("url", "/p/" + str(x, "code"));
                    v.addProperty("isSelected", x == p);
                    JsonObject swatch = new JsonObject();
                    swatch.addProperty("url", "/img/p/" + str(x, "code") + ".jpg");
                    v.add("swatchImage", swatch);
                    v.add("image", swatch);
                    v.add("priceData", price(num(x, "price")));
                    colours.add(v);
                }
            }
            o.add("productOptionVariants", colours);
            // the brand's page (the data's brands): the discover-brand row
            JsonObject brand = data.root.has("brands") ? data.root.getAsJsonObject("brands").getAsJsonObject(str(p, "brand")) : null;
            if (brand != null) {
                JsonObject b = brand.deepCopy();
                b.addProperty("name", str(p, "brand"));
                b.addProperty("code", str(p, "brand").toLowerCase(Locale.ROOT).replace(' ', '-'));
                JsonObject brandResponse = new JsonObject();
                brandResponse.add("brand", b);
                o.add("brandResponse", brandResponse);
            }
        }
        return o;
    }

    /** The sorts the listing offers, as Hybris-style codes. */
    private static final String[][] SORTS = {
            {"relevance", "Relevance"}, {"discount-desc", "Discount"}, {"prce-asc", "Price (lowest first)"},
            {"prce-desc", "Price (highest first)"}, {"rating", "Customer Rating"}};

    /** The facets the listing filters on: code, name (the price ranges' code is the app's "pricerange"). */
    private static final String[][] FACETS = {
            {"category", "Category"}, {"brand", "Brands"}, {"verticalcolorfamily", "Colors"}, {"size", "Size"},
            {"pricerange", "Price"}, {"discount", "Discount"}};

    private String facetValue(JsonObject p, String facet) {
        switch (facet) {
            case "category":
                return str(p, "category");
            case "brand":
                return str(p, "brand");
            case "verticalcolorfamily":
                return str(p, "color");
            case "pricerange": {
                double price = num(p, "price");
                return price < 500 ? "0-499" : price < 1000 ? "500-999" : price < 2000 ? "1000-1999" : "2000-above";
            }
            case "discount": {
                int off = discountPercent(p);
                return off >= 50 ? "50-above" : off >= 30 ? "30-49" : off > 0 ? "1-29" : "0";
            }
            default:
                return null;
        }
    }

    private boolean matchesFacet(JsonObject p, String facet, String value) {
        if ("size".equals(facet)) {
            for (JsonElement s : p.getAsJsonArray("sizes")) {
                if (value.equalsIgnoreCase(str(s.getAsJsonObject(), "size")) && s.getAsJsonObject().get("stock").getAsInt() > 0) {
                    return true;
                }
            }
            return false;
        }
        if ("category".equals(facet)) {
            return data.categoryTree(value).contains(str(p, "category"));
        }
        if ("price".equals(facet) && value.matches("\\d+,\\d+")) {
            // the price filter's own range (":price:min,max"), both ends included
            String[] range = value.split(",");
            return num(p, "price") >= Double.parseDouble(range[0]) && num(p, "price") <= Double.parseDouble(range[1]);
        }
        return value.equalsIgnoreCase(facetValue(p, facet));
    }

    private boolean matchesText(JsonObject p, String text) {
        if (text == null || text.isBlank()) {
            return true;
        }
        JsonObject cat = data.categories.get(str(p, "category"));
        JsonObject top = data.topCategory(str(p, "category"));
        String hay = (str(p, "name") + " " + str(p, "brand") + " " + str(p, "color") + " "
                + (cat == null ? "" : str(cat, "name")) + " " + (top == null ? "" : str(top, "name")) + " "
                + str(p, "code")).toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            String w = word.endsWith("s") && word.length() > 3 ? word.substring(0, word.length() - 1) : word;
            if (!w.isEmpty() && !hay.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /**
     * ProductsList for a search (query = "text:sort:facet:value:facet:value...") or a category's
     * products (the same query without text): the matching products of the page asked for, sorted,
     * with each facet's values and counts over the matches and the sorts offered.
     */
    private Answer productList(Call c, String categoryCode) {
        String query = c.param("query");
        if (query == null) {
            query = c.param("text") != null ? c.param("text") : "";
        }
        while (query.matches(".*(%[0-9A-Fa-f]{2}|\\+).*")) {
            // the app encodes the query's values once more than the address does (form-encoded: a space as '+')
            query = ShopServer.decode(query);
        }
        String[] parts = query.split(":", -1);
        String text = parts.length > 0 ? parts[0] : "";
        // a sort sent on its own (a new sort over a filtered query) wins over the one the query still carries
        String sort = c.param("sort") != null ? c.param("sort") : parts.length > 1 && !parts[1].isEmpty() ? parts[1] : "relevance";
        Map<String, List<String>> filters = new LinkedHashMap<>();
        for (int i = 2; i + 1 < parts.length; i += 2) {
            if (!parts[i].isEmpty() && !parts[i + 1].isEmpty()) {
                filters.computeIfAbsent(parts[i], k -> new ArrayList<>()).add(parts[i + 1]);
            }
        }
        // a brand link's listing (/b/<brand name, lower case, words joined by '-'>) lists the brand's products
        String brand = categoryCode != null && categoryCode.startsWith("/b/") ? categoryCode.substring(3) : null;
        Set<String> tree = categoryCode == null || brand != null ? null : data.categoryTree(categoryCode.replaceFirst("^/c/", ""));
        String store = c.param("store");
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject p : data.products.values()) {
            if ((tree == null || tree.contains(str(p, "category"))) && matchesText(p, text)
                    && (brand == null || brand.equalsIgnoreCase(str(p, "brand").replace(' ', '-')))
                    && (store == null || tree != null || store.equalsIgnoreCase(storeOfProduct(p)))) {
                base.add(p);
            }
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject p : base) {
            if (passes(p, filters, null)) {
                matches.add(p);
            }
        }
        Comparator<JsonObject> order;
        switch (sort) {
            case "prce-asc":
                order = Comparator.comparingDouble(p -> num(p, "price"));
                break;
            case "prce-desc":
                order = Comparator.comparingDouble(p -> -num(p, "price"));
                break;
            case "discount-desc":
                order = Comparator.comparingInt(p -> -discountPercent(p));
                break;
            case "rating":
                order = Comparator.comparingDouble(p -> -num(p, "rating"));
                break;
            default:
                order = Comparator.comparingDouble(p -> -num(p, "rating") * Math.log(2 + num(p, "ratings")));
        }
        matches.sort(order);
        int pageSize = intParam(c, "pageSize", 0) > 0 ? intParam(c, "pageSize", 0) : 45;
        int currentPage = intParam(c, "currentPage", 0);
        JsonArray products = new JsonArray();
        for (int i = currentPage * pageSize; i < Math.min(matches.size(), (currentPage + 1) * pageSize); i++) {
            products.add(product(matches.get(i), false));
        }
        String current = text + ":" + sort + filterString(filters, null, null);
        JsonArray facets = new JsonArray();
        for (String[] f : FACETS) {
            TreeMap<String, Integer> counts = new TreeMap<>();
            for (JsonObject p : base) {
                if (!passes(p, filters, f[0])) {
                    continue;
                }
                if ("size".equals(f[0])) {
                    for (JsonElement s : p.getAsJsonArray("sizes")) {
                        if (s.getAsJsonObject().get("stock").getAsInt() > 0) {
                            counts.merge(str(s.getAsJsonObject(), "size"), 1, Integer::sum);
                        }
                    }
                } else if ("category".equals(f[0])) {
                    counts.merge(str(p, "category"), 1, Integer::sum);
                } else {
                    counts.merge(facetValue(p, f[0]), 1, Integer::sum);
                }
            }
            if (counts.isEmpty()) {
                continue;
            }
            JsonObject facet = new JsonObject();
            facet.addProperty("code", f[0]);
            facet.addProperty("name", f[1]);
            facet.addProperty("multiSelect", true);
            facet.addProperty("category", "category".equals(f[0]));
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                boolean selected = filters.getOrDefault(f[0], List.of()).contains(e.getKey());
                JsonObject v = new JsonObject();
                v.addProperty("code", e.getKey());
                JsonObject cat = "category".equals(f[0]) ? data.categories.get(e.getKey()) : null;
                // a category value is named "<top category> - <category>" (the app groups the values by the first part)
                v.addProperty("name", cat != null ? str(data.topCategory(e.getKey()), "name") + " - " + str(cat, "name") : e.getKey());
                v.addProperty("count", e.getValue());
                v.addProperty("selected", selected);
                JsonObject q = new JsonObject();
                q.addProperty("value", text + ":" + sort + filterString(filters, f[0], e.getKey()));
                JsonObject fq = new JsonObject();
                fq.add("query", q);
                fq.addProperty("url", "/search?q=" + q.get("value").getAsString());
                v.add("query", fq);
                values.add(v);
            }
            facet.add("values", values);
            facets.add(facet);
        }
        JsonArray sorts = new JsonArray();
        for (String[] s : SORTS) {
            JsonObject o = new JsonObject();
            o.addProperty("code", s[0]);
            o.addProperty("name", s[1]);
            o.addProperty("selected", s[0].equals(sort));
            sorts.add(o);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", currentPage);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalResults", matches.size());
        pagination.addProperty("totalPages", (matches.size() + pageSize - 1) / pageSize);
        pagination.addProperty("sort", sort);
        JsonObject o = new JsonObject();
        o.add("products", products);
        o.add("pagination", pagination);
        o.add("facets", facets);
        o.add("sorts", sorts);
        JsonObject cq = new JsonObject();
        JsonObject q = new JsonObject();
        q.addProperty("value", current);
        cq.add("query", q);
        o.add("currentQuery", cq);
        o.addProperty("freeTextSearch", text);
        o.addProperty("originalSearchTerm", text);
        if (categoryCode != null) {
            JsonObject cat = data.categories.get(categoryCode);
            o.addProperty("categoryCode", categoryCode);
            o.addProperty("categoryName", cat == null ? null : str(cat, "name"));
        }
        o.addProperty("pageType", categoryCode != null ? "CategoryPage" : "SearchResultsPage");
        return Answer.ok(o);
    }

    /** Whether a product passes the filters, leaving out one facet (for that facet's own counts). */
    private boolean passes(JsonObject p, Map<String, List<String>> filters, String except) {
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            if (f.getKey().equals(except)) {
                continue;
            }
            boolean any = false;
            for (String v : f.getValue()) {
                any |= matchesFacet(p, f.getKey(), v);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** The filters as ":facet:value..." with one value toggled (added when absent, else removed). */
    private static String filterString(Map<String, List<String>> filters, String toggleFacet, String toggleValue) {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        filters.forEach((k, v) -> copy.put(k, new ArrayList<>(v)));
        if (toggleFacet != null) {
            List<String> list = copy.computeIfAbsent(toggleFacet, k -> new ArrayList<>());
            if (!list.remove(toggleValue)) {
                list.add(toggleValue);
            }
        }
        StringBuilder sb = new StringBuilder();
        copy.forEach((k, vs) -> vs.forEach(v -> sb.append(':').append(k).append(':').append(v)));
        return sb.toString();
    }

    private static int intParam(Call c, String name, int fallback) {
        try {
            return c.param(name) == null ? fallback : Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** SuggestionList: brands, categories and product names that start with or hold the text typed. */
    private Answer suggestions(Call c) {
        String text = c.param("text") != null ? c.param("text") : c.param("term") != null ? c.param("term") : c.param("query");
        // the app's form: the term as the path's segment after the route (/plp/search_suggestions/<term>)
        text = text == null ? c.seg(2) : text;
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        Map<String, Integer> hits = new LinkedHashMap<>();
        Map<String, String> types = new HashMap<>();
        if (!t.isEmpty()) {
            for (JsonObject cat : data.categories.values()) {
                if (str(cat, "name").toLowerCase(Locale.ROOT).contains(t)) {
                    int n = 0;
                    Set<String> tree = data.categoryTree(str(cat, "code"));
                    for (JsonObject p : data.products.values()) {
                        n += tree.contains(str(p, "category")) ? 1 : 0;
                    }
                    hits.put(str(cat, "name"), n);
                    types.put(str(cat, "name"), "category");
                }
            }
            for (JsonObject p : data.products.values()) {
                if (str(p, "brand").toLowerCase(Locale.ROOT).contains(t)) {
                    hits.merge(str(p, "brand"), 1, Integer::sum);
                    types.put(str(p, "brand"), "brand");
                }
                if (str(p, "name").toLowerCase(Locale.ROOT).contains(t)) {
                    hits.put(str(p, "name"), 1);
                    types.put(str(p, "name"), "product");
                }
            }
        }
        JsonArray list = new JsonArray();
        hits.forEach((value, count) -> {
            JsonObject s = new JsonObject();
            s.addProperty("value", value);
            s.addProperty("dataType", types.get(value));
            s.addProperty("productCount", String.valueOf(count));
            s.addProperty("url", "/search/?text=" + value);
            s.addProperty("highlightedText", value.replaceAll("(?i)(" + java.util.regex.Pattern.quote(t) + ")", "<b>$1</b>"));
            list.add(s);
        });
        JsonObject o = new JsonObject();
        o.add("suggestions", list);
        return Answer.ok(o);
    }

    private JsonObject productByCode(String code) {
        if (code == null) {
            return null;
        }
        JsonObject p = data.products.get(code);
        int cut = code.lastIndexOf('_');
        return p != null || cut < 0 ? p : data.products.get(code.substring(0, cut));
    }

    private Answer productDetail(Call c) {
        String code = c.seg(c.path.size() - 1);
        if (c.param("productCode") != null) {
            code = c.param("productCode");
        }
        JsonObject p = productByCode(code);
        if (p == null) {
            return Answer.error(400, "UnknownIdentifierError", "Product with code '" + code + "' not found");
        }
        JsonObject o = product(p, true);
        o.addProperty("lastSavedCohort", "");
        o.add("potentialPromotions", promotions(p));
        if ("product_size_auth".equals(c.seg(1))) {
            o.add("productOptionVariants", o.get("variantOptions"));
        }
        return Answer.ok(o);
    }

    /** RecentlyViewedProducts: the products of the codes the app kept (comma or colon separated), in its order. */
    private Answer recentlyViewed(Call c) {
        JsonArray list = new JsonArray();
        for (String code : String.join(",", c.path.subList(Math.min(2, c.path.size()), c.path.size())).split("[,:]")) {
            JsonObject p = productByCode(code.trim());
            if (p != null) {
                list.add(product(p, false));
            }
        }
        JsonObject o = new JsonObject();
        o.add("products", list);
        return Answer.ok(o);
    }

    /** SimilarProducts: the products of the same category, nearest in price first. */
    private Answer similar(Call c) {
        JsonObject p = productByCode(c.seg(2));
        JsonArray list = new JsonArray();
        if (p != null) {
            data.products.values().stream()
                    .filter(x -> x != p && str(x, "category").equals(str(p, "category")))
                    .sorted(Comparator.comparingDouble(x -> Math.abs(num(x, "price") - num(p, "price"))))
                    .forEach(x -> list.add(product(x, false)));
        }
        JsonObject o = new JsonObject();
        o.add("similarProducts", list);
        return Answer.ok(o);
    }

    // ---- wishlist ---------------------------------------------------------------------------

    private List<String> wishlistOf(JsonObject user) {
        return user == null ? new ArrayList<>() : data.wishlists.computeIfAbsent(str(user, "id"), k -> new ArrayList<>());
    }

    private Answer wishlistCount(Call c) {
        List<String> codes = wishlistOf(caller(c, c.seg(2)));
        double total = 0;
        for (String code : codes) {
            total += num(data.products.get(code), "price");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cartCount", codes.size());
        o.addProperty("totalAmount", total);
        return Answer.ok(o);
    }

    /** The wishlist as a ProductsList: the saved products, latest first, the page asked for. */
    private Answer wishlist(Call c) {
        List<String> codes = new ArrayList<>(wishlistOf(caller(c, c.seg(2))));
        java.util.Collections.reverse(codes);
        int pageSize = Math.max(1, intParam(c, "pageSize", 20));
        int currentPage = intParam(c, "currentPage", 0);
        JsonArray products = new JsonArray();
        for (int i = currentPage * pageSize; i < Math.min(codes.size(), (currentPage + 1) * pageSize); i++) {
            products.add(product(data.products.get(codes.get(i)), true));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", currentPage);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalResults", codes.size());
        pagination.addProperty("totalPages", (codes.size() + pageSize - 1) / pageSize);
        JsonObject o = new JsonObject();
        o.add("products", products);
        o.add("pagination", pagination);
        return Answer.ok(o);
    }

    private Answer wishlistChange(Call c, boolean add) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to save products");
        }
        String code = c.param("productCodePost") != null ? c.param("productCodePost") : c.param("productCode") != null ? c.param("productCode") : c.param("code");
        // the remove call sends its code as the path's last segment "productCodePost=<code>"
        code = code == null && c.seg(2) != null && c.seg(2).startsWith("productCodePost=") ? c.seg(2).substring(16) : code;
        JsonObject p = productByCode(code);
        if (p == null) {
            return Answer.error(400, "UnknownIdentifierError", "Product with code '" + code + "' not found");
        }
        List<String> list = wishlistOf(user);
        list.remove(str(p, "code"));
        if (add) {
            list.add(str(p, "code"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 0);
        o.addProperty("wishlistCount", list.size());
        return Answer.ok(o);
    }

    // ---- cart -------------------------------------------------------------------------------

    private JsonObject cartOf(Call c) {
        JsonObject cart = c.seg(3) == null ? null : data.carts.get(c.seg(3));
        if (cart == null) {
            JsonObject user = caller(c, c.seg(2));
            cart = user == null ? (c.seg(2) == null ? null : data.carts.get(c.seg(2))) : data.cart(str(user, "id"));
        }
        return cart;
    }

    private Answer newCart(Call c) {
        JsonObject user = caller(c, c.seg(2));
        JsonObject cart = user != null ? data.cart(str(user, "id")) : data.newCart(null);
        JsonObject o = new JsonObject();
        o.addProperty("code", str(cart, "code"));
        o.addProperty("guid", str(cart, "code"));
        return Answer.ok(o);
    }

    private Answer cart(Call c) {
        JsonObject cart = cartOf(c);
        return cart == null ? Answer.error(400, "CartError", "Cart not found") : Answer.ok(cartJson(cart));
    }

    /** The discount a coupon gives on this cart, or a reason it does not apply. */
    private Object couponDiscount(JsonObject coupon, JsonObject cart) {
        double subTotal = 0;
        double eligible = 0;
        Set<String> tree = coupon.has("category") ? data.categoryTree(str(coupon, "category")) : null;
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.products.get(str(line, "product"));
            double amount = num(p, "price") * line.get("qty").getAsInt();
            subTotal += amount;
            if (tree == null || tree.contains(str(p, "category"))) {
                eligible += amount;
            }
        }
        if (eligible <= 0) {
            return "The coupon applies to none of the products in your bag";
        }
        if (subTotal < num(coupon, "minAmount")) {
            return "Add products worth " + price(num(coupon, "minAmount") - subTotal).get("formattedValue").getAsString() + " more to use this coupon";
        }
        double discount = "PERCENT".equals(str(coupon, "type")) ? eligible * num(coupon, "value") / 100 : num(coupon, "value");
        if (coupon.has("maxDiscount")) {
            discount = Math.min(discount, num(coupon, "maxDiscount"));
        }
        return Math.floor(Math.min(discount, eligible));
    }

    /** The cart as services.data.Cart.Cart reads it, its totals computed from its lines and coupon. */
    JsonObject cartJson(JsonObject cart) {
        JsonArray entries = new JsonArray();
        double bag = 0;
        double subTotal = 0;
        int units = 0;
        int n = 0;
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.products.get(str(line, "product"));
            int qty = line.get("qty").getAsInt();
            int stock = data.stock(p, str(line, "size"));
            JsonObject entry = new JsonObject();
            entry.addProperty("entryNumber", n++);
            JsonObject product = product(p, false);
            product.addProperty("code", str(p, "code") + "_" + str(line, "size"));
            product.addProperty("selectedSize", str(line, "size"));
            product.addProperty("quantity", qty);
            // the line's size as the product's selected size option (the bag's line reads it there)
            addSelectedSize(product, str(line, "size"));
            entry.add("product", product);
            entry.addProperty("quantity", qty);
            entry.add("basePrice", price(num(p, "price")));
            entry.add("totalPrice", price(num(p, "price") * qty));
            entry.addProperty("inventoryQty", stock);
            entry.addProperty("entryStatus", stock == 0 ? "OUT_OF_STOCK" : stock < qty ? "LOW_STOCK" : "IN_STOCK");
            entry.addProperty("entryStatusDisplay", stock == 0 ? "Out of stock" : stock < qty ? "Only " + stock + " left" : "In stock");
            entries.add(entry);
            bag += num(p, "mrp") * qty;
            subTotal += num(p, "price") * qty;
            units += qty;
        }
        double voucher = 0;
        JsonArray vouchers = new JsonArray();
        String couponCode = str(cart, "coupon");
        if (couponCode != null) {
            JsonObject coupon = data.coupons.get(couponCode);
            Object d = coupon == null ? "gone" : couponDiscount(coupon, cart);
            if (d instanceof Double) {
                voucher = (Double) d;
                vouchers.add(couponJson(coupon, cart));
            } else {
                cart.remove("coupon");
            }
        }
        double threshold = data.config.get("free_delivery_threshold").getAsDouble();
        double delivery = units == 0 || subTotal - voucher >= threshold ? 0 : data.config.get("delivery_charge").getAsDouble();
        double total = subTotal - voucher + delivery + giftWrapCharge(cart);
        JsonObject o = new JsonObject();
        o.addProperty("code", str(cart, "code"));
        o.addProperty("guid", str(cart, "code"));
        o.add("entries", entries);
        if (vouchers.size() > 0) {
            o.add("appliedVouchers", vouchers);
        }
        o.addProperty("totalUnitCount", units);
        o.addProperty("totalItems", entries.size());
        o.addProperty("bagTotal", bag);
        o.addProperty("totalBag", bag);
        o.addProperty("totalBagSaving", bag - subTotal);
        o.add("subTotal", price(subTotal));
        o.add("productDiscounts", price(bag - subTotal));
        o.add("orderDiscounts", price(voucher));
        o.add("voucherAmount", price(voucher));
        o.add("totalDiscounts", price(bag - subTotal + voucher));
        o.add("totalSaving", price(bag - subTotal + voucher));
        o.add("deliveryCost", price(delivery));
        o.add("giftWrapCharges", price(giftWrapCharge(cart)));
        o.add("totalPrice", price(total));
        o.add("totalPriceWithTax", price(total));
        o.add("netPrice", price(total));
        o.addProperty("netPayable", total);
        o.addProperty("deliveryFeeThresholdAmount", (int) threshold);
        JsonObject user = data.users.get(str(cart, "user"));
        if (str(cart, "pickup") != null) {
            // checked out to a pick-up store (cart_checkout's pickupNode): the bag is delivered there
            o.add("deliveryAddress", pickupAddress(str(cart, "pickup")));
        } else if (user != null) {
            for (JsonElement a : user.getAsJsonArray("addresses")) {
                // the address the bag was last checked out to (cart_checkout), else the default one
                if (str(cart, "address") == null ? a.getAsJsonObject().get("defaultAddress").getAsBoolean() : str(a.getAsJsonObject(), "id").equals(str(cart, "address"))) {
                    o.add("deliveryAddress", address(a.getAsJsonObject()));
                }
            }
        }
        return o;
    }

    private JsonObject couponJson(JsonObject coupon, JsonObject cart) {
        Object d = couponDiscount(coupon, cart);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(coupon, "code"));
        o.addProperty("voucherCode", str(coupon, "code"));
        o.addProperty("voucherName", str(coupon, "name"));
        o.addProperty("voucherDescription", d instanceof Double ? str(coupon, "description") : (String) d);
        o.addProperty("couponValid", d instanceof Double);
        o.addProperty("value", d instanceof Double ? (Double) d : 0);
        o.addProperty("discountValue", d instanceof Double ? String.valueOf(((Double) d).intValue()) : "");
        JsonArray applicable = new JsonArray();
        Set<String> tree = coupon.has("category") ? data.categoryTree(str(coupon, "category")) : null;
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject p = data.products.get(str(e.getAsJsonObject(), "product"));
            if (tree == null || tree.contains(str(p, "category"))) {
                applicable.add(str(p, "code") + "_" + str(e.getAsJsonObject(), "size"));
            }
        }
        o.add("productsApplicable", applicable);
        o.addProperty("productsApplicableCount", applicable.size());
        o.addProperty("cartRequiredValue", String.valueOf((int) num(coupon, "minAmount")));
        o.addProperty("selected", str(coupon, "code").equals(str(cart, "coupon")));
        o.addProperty("endTime", str(coupon, "endTime"));
        return o;
    }

    private static String[] splitVariant(String code, String size) {
        if (size != null) {
            return new String[]{code, size};
        }
        int cut = code == null ? -1 : code.lastIndexOf('_');
        return cut < 0 ? new String[]{code, null} : new String[]{code.substring(0, cut), code.substring(cut + 1)};
    }

    private Answer addToCart(Call c) {
        JsonObject cart = cartOf(c);
        if (cart == null) {
            return Answer.error(400, "CartError", "Cart not found");
        }
        String[] variant = splitVariant(c.param("code"), c.param("size"));
        JsonObject p = data.products.get(variant[0]);
        if (p == null || variant[1] == null) {
            return Answer.error(400, "UnknownIdentifierError", "Select a size of a product that exists");
        }
        int qty = Math.max(1, intParam(c, "qty", 1));
        JsonObject line = null;
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "product").equals(variant[0]) && str(l, "size").equalsIgnoreCase(variant[1])) {
                line = l;
            }
        }
        int wanted = qty + (line == null ? 0 : line.get("qty").getAsInt());
        int stock = data.stock(p, variant[1]);
        JsonObject o = new JsonObject();
        o.addProperty("code", variant[0] + "_" + variant[1]);
        if (stock < wanted) {
            o.addProperty("statusCode", stock == 0 ? "noStock" : "lowStock");
            o.addProperty("codeLowerCase", o.get("statusCode").getAsString().toLowerCase(Locale.ROOT));
            return Answer.ok(o);
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("product", variant[0]);
            line.addProperty("size", variant[1]);
            cart.getAsJsonArray("entries").add(line);
        }
        line.addProperty("qty", wanted);
        o.addProperty("statusCode", "success");
        o.addProperty("codeLowerCase", "success");
        o.addProperty("quantityAdded", qty);
        return Answer.ok(o);
    }

    private JsonObject entryAt(JsonObject cart, String number) {
        try {
            int i = Integer.parseInt(number);
            JsonArray entries = cart.getAsJsonArray("entries");
            return i >= 0 && i < entries.size() ? entries.get(i).getAsJsonObject() : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private Answer updateEntry(Call c) {
        JsonObject cart = cartOf(c);
        JsonObject line = cart == null ? null : entryAt(cart, c.seg(4));
        if (line == null) {
            return Answer.error(400, "CartEntryError", "No such line in the bag");
        }
        String variant = c.param("updatedProduct");
        String size = variant != null && variant.startsWith(str(line, "product") + "_")
                ? variant.substring(str(line, "product").length() + 1) : str(line, "size");
        int qty = intParam(c, "qty", line.get("qty").getAsInt());
        if (qty <= 0) {
            cart.getAsJsonArray("entries").remove(line);
        } else {
            int stock = data.stock(data.products.get(str(line, "product")), size);
            if (qty > stock) {
                return Answer.error(400, "InsufficientStockError", "Only " + stock + " left in this size");
            }
            line.addProperty("size", size);
            line.addProperty("qty", qty);
        }
        return Answer.ok(cartJson(cart));
    }

    private Answer deleteEntry(Call c) {
        JsonObject cart = cartOf(c);
        JsonObject line = cart == null ? null : entryAt(cart, c.seg(4));
        if (line == null) {
            return Answer.error(400, "CartEntryError", "No such line in the bag");
        }
        cart.getAsJsonArray("entries").remove(line);
        return Answer.ok(cartJson(cart));
    }

    private Answer applyCoupon(Call c) {
        JsonObject cart = cartOf(c);
        String code = c.param("voucherId") != null ? c.param("voucherId") : c.param("code");
        JsonObject coupon = code == null ? null : data.coupons.get(code.toUpperCase(Locale.ROOT));
        if (cart == null || coupon == null) {
            return Answer.error(400, "VoucherOperationError", "Invalid coupon code");
        }
        Object d = couponDiscount(coupon, cart);
        if (!(d instanceof Double)) {
            return Answer.error(400, "VoucherOperationError", (String) d);
        }
        cart.addProperty("coupon", str(coupon, "code"));
        return Answer.ok(cartJson(cart));
    }

    private Answer removeCoupon(Call c) {
        JsonObject cart = cartOf(c);
        if (cart == null) {
            return Answer.error(400, "CartError", "Cart not found");
        }
        cart.remove("coupon");
        return Answer.ok(cartJson(cart));
    }

    /** CouponList: every coupon, marked valid or not for this cart, the valid ones first. */
    private Answer couponList(Call c) {
        JsonObject cart = cartOf(c);
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        int units = 0;
        if (cart != null) {
            for (JsonObject coupon : data.coupons.values()) {
                all.add(couponJson(coupon, cart));
            }
            for (JsonElement e : cart.getAsJsonArray("entries")) {
                units += e.getAsJsonObject().get("qty").getAsInt();
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> !o.get("couponValid").getAsBoolean())
                .thenComparingDouble(o -> -o.get("value").getAsDouble()));
        all.forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("voucherList", list);
        o.add("coupons", list);
        o.addProperty("cartItemsQty", units);
        return Answer.ok(o);
    }

    /** Moves a guest cart's lines into the signed-in user's cart. */
    private Answer mergeCarts(Call c) {
        JsonObject user = caller(c, c.seg(2));
        JsonObject guest = data.carts.get(c.param("oldCartId") != null ? c.param("oldCartId") : c.seg(3));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonObject target = data.cart(str(user, "id"));
        if (guest != null && guest != target) {
            for (JsonElement e : guest.getAsJsonArray("entries")) {
                target.getAsJsonArray("entries").add(e);
            }
            data.carts.remove(str(guest, "code"));
        }
        return Answer.ok(cartJson(target));
    }

    // ---- addresses --------------------------------------------------------------------------

    private JsonObject address(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject pin = data.pincodes.getAsJsonObject(str(a, "postalCode"));
        o.addProperty("name", str(a, "firstName") + " " + str(a, "lastName"));
        o.addProperty("serviceAble", pin != null);
        o.addProperty("codEligible", pin != null && pin.get("cod").getAsBoolean());
        o.addProperty("codAvailable", pin != null && pin.get("cod").getAsBoolean());
        o.addProperty("reverseService", pin != null);
        if (pin != null) {
            LocalDate edd = today().plusDays(pin.get("days").getAsInt());
            o.addProperty("estimateDeliveryDate", edd.toString());
            o.addProperty("estimateDeliveryDateYYYYMMDD", edd.toString().replace("-", ""));
        }
        o.addProperty("formattedAddress", str(a, "line1") + ", " + str(a, "town") + ", " + str(a, "state") + " " + str(a, "postalCode"));
        return o;
    }

    private Answer addresses(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonArray list = new JsonArray();
        for (JsonElement a : user.getAsJsonArray("addresses")) {
            list.add(address(a.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("addresses", list);
        return Answer.ok(o);
    }

    private Answer postalCheck(Call c) {
        JsonObject pin = data.pincodes.getAsJsonObject(c.seg(2) == null ? "" : c.seg(2));
        JsonObject o = new JsonObject();
        o.addProperty("invalidpostalcode", pin == null);
        if (pin != null) {
            o.addProperty("city", str(pin, "city"));
            o.addProperty("district", str(pin, "city"));
            o.addProperty("state", str(pin, "state"));
        }
        return Answer.ok(o);
    }

    /** Adds an address (create_address/{user}) or changes one (update_address/{user}/{id}); a new default unsets the old. */
    private Answer saveAddress(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        String postal = c.param("postalCode");
        if (postal == null || !postal.matches("\\d{6}")) {
            return Answer.error(400, "ValidationError", "Enter a valid pin code");
        }
        JsonArray list = user.getAsJsonArray("addresses");
        String id = c.param("id") != null ? c.param("id") : c.seg(3);
        JsonObject address = null;
        for (JsonElement a : list) {
            if (str(a.getAsJsonObject(), "id").equals(id)) {
                address = a.getAsJsonObject();
            }
        }
        if (address == null) {
            if ("update_address".equals(c.seg(1))) {
                return Answer.error(400, "UnknownIdentifierError", "Address not found");
            }
            address = new JsonObject();
            address.addProperty("id", data.next("a-"));
            list.add(address);
        }
        String[] names = (c.param("addressPoc") != null ? c.param("addressPoc") : str(user, "firstName")).split(" ", 2);
        address.addProperty("firstName", names[0]);
        address.addProperty("lastName", names.length > 1 ? names[1] : "");
        for (String field : new String[]{"line1", "line2", "town", "district", "state", "landmark", "phone", "postalCode"}) {
            address.addProperty(field, c.param(field) == null ? "" : c.param(field));
        }
        boolean isDefault = "true".equals(c.param("defaultAddress")) || list.size() == 1;
        if (isDefault) {
            for (JsonElement a : list) {
                a.getAsJsonObject().addProperty("defaultAddress", false);
            }
        }
        address.addProperty("defaultAddress", isDefault);
        return Answer.ok(address(address));
    }

    private Answer deleteAddress(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonArray list = user.getAsJsonArray("addresses");
        JsonObject gone = null;
        for (JsonElement a : list) {
            if (str(a.getAsJsonObject(), "id").equals(c.seg(3))) {
                gone = a.getAsJsonObject();
            }
        }
        if (gone == null) {
            return Answer.error(400, "UnknownIdentifierError", "Address not found");
        }
        list.remove(gone);
        if (gone.get("defaultAddress").getAsBoolean() && list.size() > 0) {
            list.get(0).getAsJsonObject().addProperty("defaultAddress", true);
        }
        return addresses(c);
    }

    private JsonObject eddLine(JsonObject p, String postal) {
        JsonObject pin = data.pincodes.getAsJsonObject(postal == null ? "" : postal);
        JsonObject d = new JsonObject();
        d.addProperty("productCode", str(p, "code"));
        d.addProperty("servicability", pin != null);
        if (pin == null) {
            d.addProperty("reasonForNotServiceability", "NS"); // the app's code for a pin code not served
        } else {
            // the dates in the app's server form (yyyy-MM-dd'T'HH:mm:ssZ)
            java.time.format.DateTimeFormatter form = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            int days = pin.get("days").getAsInt();
            d.addProperty("eddLower", today().plusDays(days).atStartOfDay(java.time.ZoneId.systemDefault()).format(form));
            d.addProperty("eddUpper", today().plusDays(days + 2).atStartOfDay(java.time.ZoneId.systemDefault()).format(form));
            d.addProperty("codEligible", pin.get("cod").getAsBoolean() && num(p, "price") <= data.config.get("cod_limit").getAsDouble());
        }
        return d;
    }

    /** EddResult of a product (product_edd/{product}/{pincode}): the delivery dates the pin code's lead time gives. */
    private Answer productEdd(Call c) {
        JsonObject p = productByCode(c.seg(2));
        if (p == null) {
            return Answer.error(400, "UnknownIdentifierError", "Product not found");
        }
        JsonArray lines = new JsonArray();
        lines.add(eddLine(p, c.seg(3)));
        JsonObject o = new JsonObject();
        o.addProperty("pinCode", c.seg(3));
        o.addProperty("isServicability", data.pincodes.has(c.seg(3) == null ? "" : c.seg(3)));
        o.add("productDetails", lines);
        // answered: status code 0 (1 is a failure)
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", 0);
        o.add("status", status);
        return Answer.ok(o);
    }

    /** EddResult of a cart (shipping_edd/{user}/{cart}/{pincode}): one line per product. */
    private Answer shippingEdd(Call c) {
        JsonObject cart = data.carts.get(c.seg(3));
        if (cart == null) {
            return Answer.error(400, "CartError", "Cart not found");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = eddLine(data.products.get(str(e.getAsJsonObject(), "product")), c.seg(4));
            // named as the cart's entry names its product: the size's code
            line.addProperty("productCode", str(e.getAsJsonObject(), "product") + "_" + str(e.getAsJsonObject(), "size"));
            lines.add(line);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pinCode", c.seg(4));
        o.addProperty("isServicability", data.pincodes.has(c.seg(4) == null ? "" : c.seg(4)));
        o.add("productDetails", lines);
        return Answer.ok(o);
    }

    /** CartStockCheck: a modification for each line whose size has less stock than the line asks. */
    private Answer stockCheck(Call c) {
        JsonObject cart = cartOf(c);
        if (cart == null) {
            return Answer.error(400, "CartError", "Cart not found");
        }
        JsonArray mods = new JsonArray();
        int n = 0;
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            int stock = data.stock(data.products.get(str(line, "product")), str(line, "size"));
            int qty = line.get("qty").getAsInt();
            if (stock < qty) {
                JsonObject m = new JsonObject();
                m.addProperty("entryNumber", n);
                m.addProperty("statusCode", stock == 0 ? "noStock" : "lowStock");
                m.addProperty("quantity", qty);
                m.addProperty("quantityAdded", stock);
                m.addProperty("productCode", str(line, "product") + "_" + str(line, "size"));
                mods.add(m);
            }
            n++;
        }
        JsonObject o = new JsonObject();
        o.add("cartModifications", mods);
        return Answer.ok(o);
    }

    /** CustomerReviewsModel: a product's reviews (optionCode), newest first, paged. */
    private Answer reviews(Call c) {
        return Answer.ok(reviewPage(productByCode(c.param("optionCode")), intParam(c, "pageNumber", 0), Math.max(1, intParam(c, "pageSize", 10))));
    }

    /** CustomerReviewsModel: a page of the product's reviews, newest first (the product page's ratings carry the first). */
    private JsonObject reviewPage(JsonObject p, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : data.reviews) {
            if (p != null && str(p, "code").equals(str(r.getAsJsonObject(), "product"))) {
                list.add(r.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), page * size + size); i++) {
            JsonObject r = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("reviewId", r.get("id").getAsInt());
            JsonObject author = data.users.get(str(r, "user"));
            o.addProperty("reviewerName", author == null ? "Shopper" : str(author, "firstName"));
            o.addProperty("reviewText", str(r, "text"));
            o.addProperty("rating", num(r, "rating"));
            o.addProperty("createdDate", String.valueOf(LocalDate.parse(str(r, "date")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()));
            o.addProperty("helpfulContent", String.valueOf(r.has("likes") ? r.get("likes").getAsInt() : 0));
            o.addProperty("isVerified", author != null && data.orders.values().stream().anyMatch(x -> str(author, "id").equals(str(x, "user"))
                    && x.getAsJsonArray("entries").toString().contains(str(r, "product"))));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNumber", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalReviews", list.size());
        o.addProperty("totalPages", (list.size() + size - 1) / size);
        o.add("productReviews", out);
        return o;
    }

    private Answer likeReview(Call c) {
        for (JsonElement r : data.reviews) {
            JsonObject review = r.getAsJsonObject();
            if (str(review, "id").equals(c.seg(2))) {
                review.addProperty("likes", (review.has("likes") ? review.get("likes").getAsInt() : 0) + 1);
                JsonObject o = new JsonObject();
                o.addProperty("reviewId", review.get("id").getAsInt());
                o.addProperty("likes", review.get("likes").getAsInt());
                o.addProperty("success", true);
                return Answer.ok(o);
            }
        }
        return Answer.error(400, "UnknownIdentifierError", "Review not found");
    }

    /** SubRatingResponse: the signed-in user's answers to a product's sub-rating questions, kept on the user. */
    private Answer submitSubRatings(Call c) {
        JsonObject user = caller(c, null);
        JsonObject p = productByCode(c.json == null ? null : str(c.json, "skuId"));
        if (user == null || p == null) {
            return Answer.error(user == null ? 401 : 400, user == null ? "InvalidTokenError" : "UnknownIdentifierError", "Sign in to rate a product");
        }
        if (!user.has("subRatings")) {
            user.add("subRatings", new JsonObject());
        }
        user.getAsJsonObject("subRatings").add(str(p, "code"), c.json.has("userSubRatings") ? c.json.get("userSubRatings") : new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        return Answer.ok(o);
    }

    /**
     * ReviewsResponse: the signed-in user's review of a product she rated (its stars hers), dated the data's today;
     * a second one (or one naming her review) replaces her text. It shows in the product's reviews.
     */
    private Answer setReview(Call c) {
        JsonObject user = caller(c, c.param("userId"));
        JsonObject p = productByCode(c.param("skuId"));
        JsonObject given = user == null ? null : user.getAsJsonObject("ratings");
        if (user == null || p == null || given == null || !given.has(str(p, "code"))) {
            return Answer.error(user == null ? 401 : 400, user == null ? "InvalidTokenError" : "ValidationError", "Rate the product before reviewing it");
        }
        JsonObject review = null;
        int id = 7000;
        for (JsonElement r : data.reviews) {
            JsonObject o = r.getAsJsonObject();
            id = Math.max(id, o.get("id").getAsInt());
            if (str(user, "id").equals(str(o, "user")) && str(p, "code").equals(str(o, "product"))) {
                review = o;
            }
        }
        if (review == null) {
            review = new JsonObject();
            review.addProperty("id", id + 1);
            review.addProperty("product", str(p, "code"));
            review.addProperty("user", str(user, "id"));
            data.reviews.add(review);
        }
        review.addProperty("rating", given.get(str(p, "code")).getAsDouble());
        review.addProperty("date", today().toString());
        review.addProperty("text", c.param("reviewText") == null ? "" : c.param("reviewText"));
        JsonObject o = new JsonObject();
        o.addProperty("reviewId", String.valueOf(review.get("id").getAsInt()));
        o.addProperty("message", "Review submitted");
        return Answer.ok(o);
    }

    // ---- orders, returns, payments -----------------------------------------------------------

    /**
     * Places the order of a cart: its lines become the order's (stock taken), the cart empties.
     * Cash on delivery needs a pin code that takes it and a total within the limit; a prepaid order
     * is paid only when its gateway transaction was marked paid.
     * An orderId naming the caller's order still to pay places that order (cash on delivery) instead.
     */
    private Answer placeOrder(Call c, boolean cod) {
        JsonObject user = caller(c, c.seg(2));
        // a placed order whose payment is pending (cod_order's orderId): cash on delivery confirms it
        JsonObject pending = user == null ? null : pendingOrder(str(user, "id"), c.param("orderId"));
        if (pending != null && cod) {
            JsonObject json = orderJson(pending);
            if (!codAvailable(json.getAsJsonObject("deliveryAddress"), json.getAsJsonObject("totalPrice").get("value").getAsDouble())) {
                return Answer.error(400, "PaymentError", "Cash on delivery is not available for this order");
            }
            confirm(pending);
            pending.addProperty("payment", "COD");
            JsonObject o = new JsonObject();
            o.addProperty("orderStatus", true);
            o.addProperty("paymentStatus", true);
            o.add("orderData", orderJson(pending));
            o.add("cartData", cartJson(data.cart(str(user, "id"))));
            return Answer.ok(o);
        }
        String transaction = c.param("paymentTransactions") != null ? c.param("paymentTransactions") : c.param("transactionId");
        // the payment's pay-now answer: cash on delivery's placed its order already; a gateway's names its transaction
        JsonObject payNow = transaction != null && transaction.startsWith("{") ? JsonParser.parseString(transaction).getAsJsonObject() : null;
        if (payNow != null && payNow.has("orderData")) {
            JsonObject order = data.orders.get(str(payNow.getAsJsonObject("orderData"), "code"));
            if (order == null || user == null || !str(user, "id").equals(str(order, "user"))) {
                return Answer.error(404, "OrderError", "No such order");
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderStatus", true);
            o.addProperty("paymentStatus", "CREATED".equals(str(order, "status")));
            o.add("orderData", orderJson(order));
            o.add("cartData", cartJson(data.cart(str(user, "id"))));
            return Answer.ok(o);
        }
        if (payNow != null) {
            transaction = str(payNow.getAsJsonObject("transactionInformation"), "engineTransactionId");
        }
        JsonObject cart = data.carts.get(c.param("cartId") != null ? c.param("cartId") : c.seg(2));
        if (cart == null && user != null) {
            cart = data.cart(str(user, "id"));
        }
        if (cart == null || cart.getAsJsonArray("entries").size() == 0) {
            return Answer.error(400, "CartError", "Your bag is empty");
        }
        if (user == null) {
            user = data.users.get(str(cart, "user"));
        }
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to place the order");
        }
        JsonObject computed = cartJson(cart);
        JsonObject address = computed.getAsJsonObject("deliveryAddress");
        double total = computed.getAsJsonObject("totalPrice").get("value").getAsDouble();
        if (address == null || !address.get("serviceAble").getAsBoolean()) {
            return Answer.error(400, "DeliveryModeError", "We do not deliver to this pin code");
        }
        if (cod && !codAvailable(address, total)) {
            return Answer.error(400, "PaymentError", "Cash on delivery is not available for this order");
        }
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.products.get(str(line, "product"));
            if (data.stock(p, str(line, "size")) < line.get("qty").getAsInt()) {
                return Answer.error(400, "InsufficientStockError", str(p, "name") + " is out of stock in size " + str(line, "size"));
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("code", data.next("FN100"));
        order.addProperty("user", str(user, "id"));
        order.addProperty("placed", LocalDateTime.now().withNano(0).toString());
        boolean paid = cod || transaction != null && data.paidTransactions.contains(transaction);
        if (!paid && payNow != null) {
            // an unpaid gateway transaction places nothing: the bag stays as it is
            JsonObject o = new JsonObject();
            o.addProperty("orderStatus", false);
            o.addProperty("paymentStatus", false);
            o.add("cartData", computed);
            return Answer.ok(o);
        }
        order.addProperty("status", paid ? "CREATED" : "PAYMENT_PENDING");
        order.addProperty("address", str(address, "id"));
        if (str(cart, "pickup") != null) {
            order.addProperty("pickup", str(cart, "pickup"));
        }
        order.addProperty("payment", cod ? "COD" : "PREPAID");
        if (str(cart, "coupon") != null) {
            order.addProperty("coupon", str(cart, "coupon"));
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.products.get(str(line, "product"));
            addStock(str(line, "product"), str(line, "size"), -line.get("qty").getAsInt());
            JsonObject l = line.deepCopy();
            l.addProperty("price", num(p, "price"));
            l.addProperty("status", order.get("status").getAsString());
            lines.add(l);
        }
        order.add("entries", lines);
        order.addProperty("voucher", computed.getAsJsonObject("voucherAmount").get("value").getAsDouble());
        order.addProperty("delivery", computed.getAsJsonObject("deliveryCost").get("value").getAsDouble());
        order.add("returns", new JsonArray());
        data.orders.put(str(order, "code"), order);
        cart.add("entries", new JsonArray());
        cart.remove("coupon");
        cart.remove("pickup");
        JsonObject o = new JsonObject();
        o.addProperty("orderStatus", true);
        o.addProperty("paymentStatus", paid);
        o.add("orderData", orderJson(order));
        o.add("cartData", cartJson(cart));
        return Answer.ok(o);
    }

    /** The user's order with this code whose payment is pending, or null. */
    private JsonObject pendingOrder(String userId, String code) {
        JsonObject order = code == null ? null : data.orders.get(code);
        return order != null && str(order, "user").equals(userId) && "PAYMENT_PENDING".equals(str(order, "status")) ? order : null;
    }

    /** The user's order still to pay that a payment request's order names (order.orderId, form or JSON), or null. */
    private JsonObject pendingOrder(String userId, Call c) {
        String code = c.param("order.orderId");
        if (code == null && c.json != null && c.json.has("order") && c.json.get("order").isJsonObject()) {
            code = str(c.json.getAsJsonObject("order"), "orderId");
        }
        return pendingOrder(userId, code);
    }

    /** What a payment pays (cartJson's code and totals): the user's order still to pay that it names, else her bag. */
    private JsonObject paying(Call c, String userId) {
        JsonObject pending = pendingOrder(userId, c);
        return pending != null ? orderJson(pending) : cartJson(data.cart(userId));
    }

    /** Whether cash on delivery takes an order of that total to that address: its pin code offers it, within the limit. */
    private boolean codAvailable(JsonObject address, double total) {
        return address.get("codAvailable").getAsBoolean() && total <= data.config.get("cod_limit").getAsDouble();
    }

    /** An order whose payment was pending is placed: it and its lines are CREATED. */
    private static void confirm(JsonObject order) {
        order.addProperty("status", "CREATED");
        for (JsonElement e : order.getAsJsonArray("entries")) {
            e.getAsJsonObject().addProperty("status", "CREATED");
        }
    }

    /** Gives a bag's or order's product (a line's) its size as the selected size option (baseOptions), as the lines read it. */
    private static void addSelectedSize(JsonObject product, String size) {
        JsonObject qualifier = new JsonObject();
        qualifier.addProperty("qualifier", "size");
        qualifier.addProperty("name", "Size*");
        qualifier.addProperty("value", size);
        JsonObject selected = new JsonObject();
        selected.add("variantOptionQualifiers", new JsonArray());
        selected.getAsJsonArray("variantOptionQualifiers").add(qualifier);
        JsonObject option = new JsonObject();
        option.addProperty("variantType", "FnlSizeVariant");
        option.add("selected", selected);
        product.add("baseOptions", new JsonArray());
        product.getAsJsonArray("baseOptions").add(option);
    }

    /** Adds delta (negative: takes) to the stock of the product's size. */
    private void addStock(String product, String size, int delta) {
        for (JsonElement s : data.products.get(product).getAsJsonArray("sizes")) {
            if (str(s.getAsJsonObject(), "size").equalsIgnoreCase(size)) {
                s.getAsJsonObject().addProperty("stock", s.getAsJsonObject().get("stock").getAsInt() + delta);
            }
        }
    }

    /** The data's own today (config "today"), so windows and dates answer the same on any day; else the clock's. */
    private LocalDate today() {
        String today = str(data.config, "today");
        return today == null ? LocalDate.now() : LocalDate.parse(today);
    }

    private static boolean active(String status) {
        return !Arrays.asList("DELIVERED", "RETURNED", "CANCELLED", "REFUNDED").contains(status);
    }

    private static String display(String status) {
        String s = status.replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * OrderHistory of the user: active orders or all, placed in the date range asked for (dateRange, a key of the
     * config's order_date_ranges; else its first), newest first, ten a page, with the ranges and the one applied.
     */
    private Answer orderList(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your orders");
        }
        boolean activeOnly = "true".equals(c.seg(3));
        int page = c.seg(4) == null ? intParam(c, "currentPage", 0) : Integer.parseInt(c.seg(4));
        JsonArray ranges = new JsonArray();
        JsonObject range = null;
        for (JsonElement e : data.config.getAsJsonArray("order_date_ranges")) {
            JsonObject r = e.getAsJsonObject();
            ranges.add(r.deepCopy());
            range = range == null || str(r, "key").equals(c.param("dateRange")) ? r : range;
        }
        LocalDate from = today().minusDays(range.get("days").getAsInt());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : data.orders.values()) {
            if (str(user, "id").equals(str(order, "user")) && (!activeOnly || active(str(order, "status")))
                    && !LocalDateTime.parse(str(order, "placed")).toLocalDate().isBefore(from)) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "placed")).reversed());
        JsonArray orders = new JsonArray();
        for (int i = page * 10; i < Math.min(mine.size(), page * 10 + 10); i++) {
            JsonObject order = mine.get(i);
            JsonObject o = new JsonObject();
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonElement e : order.getAsJsonArray("entries")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = data.products.get(str(line, "product"));
                total += num(line, "price") * line.get("qty").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("orderId", str(order, "code"));
                item.addProperty("title", str(p, "name"));
                item.addProperty("baseProductId", str(p, "code"));
                item.addProperty("imageUrl", "/img/p/" + str(p, "code") + ".jpg");
                // a returned line is a return card (view type 4): refunded with its refund, else its estimated refund
                double refund = refunded(order, line);
                String status = refund > 0 ? "REFUNDED" : str(line, "status");
                item.addProperty("status", status);
                item.addProperty("entryStatus", str(line, "status"));
                item.addProperty("displayStatus", display(status));
                item.addProperty("statusDisplay", display(status));
                item.addProperty("orderStatus", str(order, "status"));
                item.addProperty("orderDate", str(order, "placed"));
                item.addProperty("paymentMode", str(order, "payment"));
                item.addProperty("totalAmount", num(line, "price") * line.get("qty").getAsInt());
                item.addProperty("refundTotal", refund);
                boolean returning = refund > 0 || str(line, "status").startsWith("RETURN");
                item.addProperty("estimatedRefundAmount", returning && refund == 0 ? num(line, "price") * line.get("qty").getAsInt() : 0);
                item.addProperty("viewType", returning ? 4 : 2);
                lines.add(item);
            }
            total = total - num(order, "voucher") + num(order, "delivery");
            o.add("orderItemLines", lines);
            o.addProperty("paymentMode", str(order, "payment"));
            o.addProperty("orderDate", str(order, "placed"));
            o.addProperty("totalAmount", total);
            o.addProperty("discount", String.valueOf(num(order, "voucher")));
            o.addProperty("shippingCharge", String.valueOf(num(order, "delivery")));
            orders.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("orders", orders);
        o.addProperty("totalPages", (mine.size() + 9) / 10);
        o.add("dateRange", ranges);
        o.add("currentDateRange", range.deepCopy());
        return Answer.ok(o);
    }

    private double refunded(JsonObject order, JsonObject line) {
        int index = -1;
        JsonArray entries = order.getAsJsonArray("entries");
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i) == line) {
                index = i;
            }
        }
        double total = 0;
        for (JsonElement r : order.getAsJsonArray("returns")) {
            JsonObject ret = r.getAsJsonObject();
            for (JsonElement i : ret.getAsJsonArray("entries")) {
                if (i.getAsInt() == index && "REFUNDED".equals(str(ret, "state"))) {
                    total += num(line, "price") * line.get("qty").getAsInt();
                }
            }
        }
        return total;
    }

    /** An order as CartOrder reads it. */
    JsonObject orderJson(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("code", str(order, "code"));
        o.addProperty("created", str(order, "placed"));
        o.addProperty("orderCreatedDate", str(order, "placed"));
        o.addProperty("status", str(order, "status"));
        o.addProperty("orderStatus", str(order, "status"));
        o.addProperty("statusDisplay", display(str(order, "status")));
        o.addProperty("paymentMode", str(order, "payment"));
        o.addProperty("paymentCode", str(order, "payment"));
        o.addProperty("isPaymentSuccessful", !"PAYMENT_PENDING".equals(str(order, "status")));
        o.addProperty("isRetryPayment", "PAYMENT_PENDING".equals(str(order, "status")));
        o.addProperty("isExchangeOrder", order.has("exchange") && order.get("exchange").getAsBoolean());
        boolean cancelable = false;
        JsonArray entries = new JsonArray();
        double subTotal = 0;
        double bag = 0;
        int n = 0;
        int units = 0;
        for (JsonElement e : order.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.products.get(str(line, "product"));
            int qty = line.get("qty").getAsInt();
            JsonObject entry = new JsonObject();
            entry.addProperty("entryNumber", n++);
            JsonObject product = product(p, false);
            product.addProperty("code", str(p, "code") + "_" + str(line, "size"));
            product.addProperty("selectedSize", str(line, "size"));
            // the ordered size as the product's selected size option
            addSelectedSize(product, str(line, "size"));
            entry.add("product", product);
            entry.addProperty("quantity", qty);
            entry.add("basePrice", price(num(line, "price")));
            entry.add("totalPrice", price(num(line, "price") * qty));
            entry.addProperty("entryStatus", str(line, "status"));
            entry.addProperty("entryStatusDisplay", display(str(line, "status")));
            entries.add(entry);
            subTotal += num(line, "price") * qty;
            bag += num(p, "mrp") * qty;
            units += qty;
            cancelable |= Arrays.asList("CREATED", "PAYMENT_PENDING", "CONFIRMED").contains(str(line, "status"));
        }
        o.addProperty("isCancelable", cancelable);
        o.add("entries", entries);
        o.add("consignmentsData", consignments(order, entries));
        o.addProperty("returnInfoUrl", ShopServer.base() + "/misc/faq_returns");
        o.addProperty("totalItems", units);
        o.addProperty("totalBag", bag);
        o.addProperty("totalBagSaving", bag - subTotal + num(order, "voucher"));
        o.add("subTotal", price(subTotal));
        o.add("voucherAmount", price(num(order, "voucher")));
        o.add("deliveryCost", price(num(order, "delivery")));
        double total = subTotal - num(order, "voucher") + num(order, "delivery");
        // the fees (ConvenienceFeePriceSplitUp): the order's delivery charge, no cash-on-delivery or return fee
        JsonObject fees = new JsonObject();
        for (String fee : new String[] {"delivery", "COD", "RVP", "total"}) {
            double amount = "COD".equals(fee) || "RVP".equals(fee) ? 0 : num(order, "delivery");
            JsonObject f = new JsonObject();
            f.addProperty("amount", amount);
            f.addProperty("netAmount", amount);
            f.addProperty("isFeeCharged", amount > 0);
            fees.add(fee, f);
        }
        o.add("convenienceFee", fees);
        o.add("totalPrice", price(total));
        o.add("totalPriceWithTax", price(total));
        o.add("totalSaving", price(bag - subTotal + num(order, "voucher")));
        if (str(order, "coupon") != null) {
            JsonObject v = new JsonObject();
            v.addProperty("voucherCode", str(order, "coupon"));
            JsonArray vs = new JsonArray();
            vs.add(v);
            o.add("appliedVouchers", vs);
        }
        JsonObject user = data.users.get(str(order, "user"));
        for (JsonElement a : user.getAsJsonArray("addresses")) {
            if (str(a.getAsJsonObject(), "id").equals(str(order, "address"))) {
                o.add("deliveryAddress", address(a.getAsJsonObject()));
            }
        }
        if (str(order, "pickup") != null) {
            o.add("deliveryAddress", pickupAddress(str(order, "pickup")));
            o.addProperty("deliveryModeValue", "store-pickup");
        }
        JsonArray returns = new JsonArray();
        for (JsonElement r : order.getAsJsonArray("returns")) {
            returns.add(r.deepCopy());
        }
        o.add("returns", returns);
        unshippedLines(order, entries, o);
        // the wallet points it earns, as the earn programme gives them (earnPoint)
        JsonObject earn = data.root.getAsJsonObject("ajioCashEarn");
        double paid = o.getAsJsonObject("totalPrice").get("value").getAsDouble() - o.getAsJsonObject("deliveryCost").get("value").getAsDouble();
        JsonObject earned = new JsonObject();
        earned.addProperty("value", paid >= num(earn, "minimumEarnThreshold") ? Math.round(paid * num(earn, "percent")) / 100.0 : 0);
        o.add("ajioCashEarnedAmt", earned);
        return o;
    }

    private JsonObject userOrder(Call c, String code) {
        JsonObject order = code == null ? null : data.orders.get(code);
        JsonObject user = caller(c, c.seg(2));
        return order != null && (user == null || str(user, "id").equals(str(order, "user"))) ? order : null;
    }

    private Answer orderDetails(Call c) {
        String code = c.seg(c.path.size() - 1);
        if (c.param("orderId") != null) {
            code = c.param("orderId");
        }
        JsonObject order = userOrder(c, code);
        return order == null ? Answer.error(400, "UnknownIdentifierError", "Order " + code + " not found") : Answer.ok(orderJson(order));
    }

    /** Cancels a line of an order not yet shipped (/order/cancel_order/{order}/{product}); its stock returns. */
    private Answer cancelOrder(Call c) {
        JsonObject order = data.orders.get(c.seg(2));
        if (order == null) {
            return Answer.error(400, "UnknownIdentifierError", "Order " + c.seg(2) + " not found");
        }
        String[] variant = splitVariant(c.seg(3), null);
        boolean done = false;
        boolean allCancelled = true;
        for (JsonElement e : order.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            boolean match = variant[0] == null || str(line, "product").equals(variant[0]) || str(line, "product").equals(c.seg(3));
            if (match && !done && Arrays.asList("CREATED", "PAYMENT_PENDING", "CONFIRMED").contains(str(line, "status"))) {
                line.addProperty("status", "CANCELLED");
                addStock(str(line, "product"), str(line, "size"), line.get("qty").getAsInt());
                line.addProperty("cancelReason", c.param("cancellationReason"));
                done = true;
            }
            allCancelled &= "CANCELLED".equals(str(line, "status"));
        }
        if (!done) {
            return Answer.error(400, "OrderCancelError", "This item can no longer be cancelled");
        }
        if (allCancelled) {
            order.addProperty("status", "CANCELLED");
        }
        return Answer.ok(orderJson(order));
    }

    /** CancelReasons: the data's reasons. */
    private Answer cancelReasons(Call c) {
        JsonObject o = new JsonObject();
        o.add("reasons", data.config.has("cancel_reasons") ? data.config.get("cancel_reasons") : new JsonArray());
        return Answer.ok(o);
    }

    /**
     * Starts a return (returnObject: orderCode, returnData[{productCode, returnQty, reason}]) of
     * delivered lines within the return window: the lines and the order become RETURN_REQUESTED and
     * the return is recorded with its refund amount. A line with an exchangeProductCode is exchanged
     * instead: it becomes EXCHANGE_REQUESTED for that size, whose stock is set aside.
     */
    private Answer initiateReturn(Call c, boolean update) {
        JsonObject request = c.json;
        if (c.param("returnObject") != null) {
            request = JsonParser.parseString(c.param("returnObject")).getAsJsonObject();
        }
        if (request == null || !request.has("orderCode")) {
            return Answer.error(400, "ValidationError", "Which order?");
        }
        JsonObject order = userOrder(c, str(request, "orderCode"));
        if (order == null) {
            return Answer.error(400, "UnknownIdentifierError", "Order not found");
        }
        String delivered = str(order, "delivered");
        long days = delivered == null ? Long.MAX_VALUE : ChronoUnit.DAYS.between(LocalDate.parse(delivered), today());
        if (days > data.config.get("return_window_days").getAsInt()) {
            return Answer.error(400, "ReturnError", "The return window of this order has closed");
        }
        JsonArray indexes = new JsonArray();
        double refund = 0;
        String reason = null;
        JsonArray entries = order.getAsJsonArray("entries");
        JsonArray returnData = request.has("returnData") ? request.getAsJsonArray("returnData") : new JsonArray();
        int exchanged = 0;
        for (JsonElement r : returnData) {
            String[] variant = splitVariant(str(r.getAsJsonObject(), "productCode"), null);
            String[] exchangeFor = splitVariant(str(r.getAsJsonObject(), "exchangeProductCode"), null);
            for (int i = 0; i < entries.size(); i++) {
                JsonObject line = entries.get(i).getAsJsonObject();
                boolean match = str(line, "product").equals(variant[0]) || str(line, "product").equals(str(r.getAsJsonObject(), "productCode"));
                if (!match || !"DELIVERED".equals(str(line, "status"))) {
                    continue;
                }
                if (exchangeFor[1] != null) {
                    line.addProperty("status", "EXCHANGE_REQUESTED");
                    line.addProperty("exchangeSize", exchangeFor[1]);
                    addStock(str(line, "product"), exchangeFor[1], -line.get("qty").getAsInt());
                    exchanged++;
                } else {
                    line.addProperty("status", "RETURN_REQUESTED");
                    indexes.add(i);
                    refund += num(line, "price") * line.get("qty").getAsInt();
                    reason = str(r.getAsJsonObject(), "reason");
                }
            }
        }
        if (indexes.size() == 0 && exchanged == 0) {
            return Answer.error(400, "ReturnError", "None of these items can be returned");
        }
        String code = data.next(indexes.size() == 0 ? "EX500" : "RT500");
        if (indexes.size() > 0) {
            order.addProperty("status", "RETURN_REQUESTED");
            JsonObject ret = new JsonObject();
            ret.addProperty("code", code);
            ret.add("entries", indexes);
            ret.addProperty("reason", reason);
            ret.addProperty("state", "REQUESTED");
            ret.addProperty("refund", refund);
            order.getAsJsonArray("returns").add(ret);
        }
        JsonObject amount = new JsonObject();
        amount.addProperty("value", refund);
        amount.addProperty("currencyIso", "INR");
        amount.addProperty("formattedValue", price(refund).get("formattedValue").getAsString());
        JsonObject exchange = new JsonObject();
        exchange.addProperty("exchangeRequestCode", code);
        exchange.add("totalPrice", amount);
        if (!update) {
            return Answer.ok(exchange);
        }
        JsonArray details = new JsonArray();
        details.add(exchange);
        JsonObject o = new JsonObject();
        o.add("responseDetails", details);
        o.addProperty("methodOfPayment", str(order, "payment"));
        return Answer.ok(o);
    }

    /**
     * A gateway transaction's state: SUCCESS once a test marked it paid, else PENDING; a UPI collect request waits for
     * its payer's approval in their UPI app, which is not here: still unpaid at its second status check (poll), it has
     * expired (FAILED).
     */
    private String gatewayState(String id, boolean poll) {
        if (id != null && data.paidTransactions.contains(id)) {
            return "SUCCESS";
        }
        Integer polls = id == null ? null : data.upiCollects.get(id);
        if (polls != null && poll) {
            data.upiCollects.put(id, ++polls);
        }
        return polls != null && polls >= 2 ? "FAILED" : "PENDING";
    }

    /** A gateway's transaction status: paid only when a test marked it paid; the order follows. */
    private Answer transactionStatus(Call c) {
        String id = c.param("transactionId") != null ? c.param("transactionId") : c.param("tenantTransactionId") != null ? c.param("tenantTransactionId") : c.seg(2);
        boolean paid = id != null && data.paidTransactions.contains(id);
        String orderCode = c.param("orderId");
        JsonObject order = orderCode == null ? null : data.orders.get(orderCode);
        if (order != null && paid && "PAYMENT_PENDING".equals(str(order, "status"))) {
            confirm(order);
        }
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", id);
        String state = gatewayState(id, true);
        o.addProperty("status", state);
        o.addProperty("transactionStatus", state);
        o.addProperty("paymentStatus", paid);
        return Answer.ok(o);
    }

    // ---- chat, flash sales --------------------------------------------------------------------

    private Answer initiateChat(Call c) {
        JsonObject status = new JsonObject();
        JsonObject user = caller(c, c.param("customerUID"));
        status.addProperty("statusCode", user == null ? 1 : 0);
        status.addProperty("description", user == null ? "Sign in to chat with us" : data.chat.get("greeting").getAsString());
        JsonObject o = new JsonObject();
        o.add("status", status);
        return Answer.ok(o);
    }

    /**
     * A chat reply: of the replies whose keywords the message holds, the one of the narrowest topic (the fewest keywords:
     * "where is my refund?" is about the refund, not the order), filled from the user's order that the message names,
     * else her latest.
     */
    private Answer chatReply(Call c) {
        String message = c.param("message") == null ? "" : c.param("message").toLowerCase(Locale.ROOT);
        String reply = data.chat.get("fallback").getAsString();
        int narrowest = Integer.MAX_VALUE;
        for (JsonElement r : data.chat.getAsJsonArray("replies")) {
            boolean hit = false;
            JsonArray keywords = r.getAsJsonObject().getAsJsonArray("keywords");
            for (JsonElement k : keywords) {
                hit |= message.contains(k.getAsString());
            }
            if (hit && keywords.size() < narrowest) {
                reply = str(r.getAsJsonObject(), "reply");
                narrowest = keywords.size();
            }
        }
        JsonObject user = caller(c, c.param("userId"));
        JsonObject latest = null;
        for (JsonObject order : data.orders.values()) {
            if (user != null && str(user, "id").equals(str(order, "user")) && message.contains(str(order, "code").toLowerCase(Locale.ROOT))) {
                latest = order; // the order the message names
                break;
            }
            if (user != null && str(user, "id").equals(str(order, "user")) && (latest == null || str(order, "placed").compareTo(str(latest, "placed")) > 0)) {
                latest = order;
            }
        }
        reply = reply.replace("{order}", latest == null ? "-" : str(latest, "code"))
                .replace("{status}", latest == null ? "-" : display(str(latest, "status")).toLowerCase(Locale.ROOT))
                .replace("{return_window_days}", data.config.get("return_window_days").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("reply", reply);
        return Answer.ok(o);
    }

    /** FlashSaleInfo: the times of the sale running now, or else of the next one. */
    private Answer flashSaleTime(Call c) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject next = null;
        for (JsonElement e : data.flashSales) {
            JsonObject sale = e.getAsJsonObject();
            if (LocalDateTime.parse(str(sale, "end")).isAfter(now)
                    && (next == null || str(sale, "start").compareTo(str(next, "start")) < 0)) {
                next = sale;
            }
        }
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        JsonObject o = new JsonObject();
        o.addProperty("systemTime", System.currentTimeMillis());
        if (next != null) {
            long start = LocalDateTime.parse(str(next, "start")).atZone(zone).toInstant().toEpochMilli();
            o.addProperty("flashSaleStartTime", start);
            o.addProperty("flashSaleEndTime", LocalDateTime.parse(str(next, "end")).atZone(zone).toInstant().toEpochMilli());
            o.addProperty("previewFlashSaleTime", start - 24 * 3600 * 1000L);
        }
        return Answer.ok(o);
    }

    /**
     * FlashHome (the flash-sale home page): the sale running now, or else the next one, as the
     * banners the home lists (its name, its timer, one tile per category of its products, each
     * landing on that category's sale list); status 0 while it runs, 2 before it starts, 3 when
     * no sale is left. The flash-sale API names its art by full address (the app hands it to the
     * image loader as it comes), as its listing and product page do.
     */
    private Answer flashSales(Call c) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject sale = null;
        for (JsonElement e : data.flashSales) {
            JsonObject s = e.getAsJsonObject();
            if (LocalDateTime.parse(str(s, "end")).isAfter(now)
                    && (sale == null || str(s, "start").compareTo(str(sale, "start")) < 0)) {
                sale = s;
            }
        }
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        if (sale == null) {
            status.addProperty("statusCode", 3);
            status.addProperty("messageDescription", "The sale is over");
            return Answer.ok(o);
        }
        boolean live = !LocalDateTime.parse(str(sale, "start")).isAfter(now);
        status.addProperty("statusCode", live ? 0 : 2);
        status.addProperty("messageDescription", live ? "SUCCESS" : "The sale has not started");
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        JsonArray banners = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("viewType", "saleText");
        text.addProperty("text", str(sale, "name"));
        banners.add(text);
        JsonObject timer = new JsonObject();
        timer.addProperty("viewType", "timer");
        timer.addProperty("saleStartTime", LocalDateTime.parse(str(sale, "start")).atZone(zone).toInstant().toEpochMilli());
        timer.addProperty("saleEndTime", LocalDateTime.parse(str(sale, "end")).atZone(zone).toInstant().toEpochMilli());
        banners.add(timer);
        JsonObject tiles = new JsonObject();
        tiles.addProperty("viewType", "gender");
        JsonArray items = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement pe : sale.getAsJsonArray("products")) {
            JsonObject p = data.products.get(str(pe.getAsJsonObject(), "product"));
            if (p != null && seen.add(str(p, "category"))) {
                JsonObject item = new JsonObject();
                item.addProperty("name", categoryName(str(p, "category")));
                item.addProperty("landingUrl", "/flashsale/plp?category=" + str(p, "category"));
                item.addProperty("imageUrlApp", ShopServer.base() + "/img/cat/" + str(p, "category") + ".png");
                items.add(item);
            }
        }
        tiles.add("dataList", items);
        banners.add(tiles);
        o.add("banners", banners);
        o.addProperty("dealDescription", str(sale, "name"));
        return Answer.ok(o);
    }

    private String categoryName(String code) {
        JsonObject category = data.categories.get(code);
        return category == null ? code : str(category, "name");
    }

    /** A reset-password link's token sets the user's new password, once; an unknown or used token is refused. */
    private Answer resetPassword(Call c) {
        String token = c.param("token");
        JsonElement userId = token == null ? null : data.passwordResets.remove(token);
        JsonObject user = userId == null ? null : data.users.get(userId.getAsString());
        if (user == null) {
            return Answer.error(400, "InvalidTokenError", "This reset link is invalid or has expired");
        }
        String password = c.param("newPassword");
        if (password == null) {
            return Answer.error(400, "ValidationError", "A new password is required");
        }
        user.addProperty("password", ShopServer.decode(password));
        JsonObject o = new JsonObject();
        o.addProperty("message", "Your password has been reset");
        o.addProperty("statusCode", 200);
        return Answer.ok(o);
    }

    /**
     * StoreMetaData: the stores of the catalogue (the stores its top categories name), the one
     * asked for first, each titled with its name and its top categories; an unknown store is refused.
     */
    private Answer storeInfo(Call c) {
        String asked = c.seg(2);
        List<String> stores = new ArrayList<>();
        for (JsonObject top : children(null, null)) {
            String store = str(top, "store");
            if (store != null && !stores.contains(store)) {
                stores.add(store);
            }
        }
        String first = stores.stream().filter(s -> s.equalsIgnoreCase(asked)).findFirst().orElse(null);
        if (first == null) {
            return Answer.error(400, "UnknownStoreError", "No store " + asked);
        }
        stores.remove(first);
        stores.add(0, first);
        JsonArray infos = new JsonArray();
        for (String store : stores) {
            List<String> names = new ArrayList<>();
            children(null, store).forEach(t -> names.add(str(t, "name")));
            String id = store.toLowerCase(Locale.ROOT);
            JsonObject info = new JsonObject();
            info.addProperty("storeId", id);
            info.addProperty("storeTitle", store);
            info.addProperty("storeSubTitle", String.join(", ", names));
            info.addProperty("smallerLogo", "/img/store/" + id + ".png");
            info.addProperty("biggerLogo", "/img/store/" + id + ".png");
            info.addProperty("appPopupLogo", "/img/store/" + id + ".png");
            info.addProperty("activeImageUrl", "/img/store/" + id + "-on.png");
            info.addProperty("inactiveImageUrl", "/img/store/" + id + ".png");
            info.addProperty("activeAltText", store);
            info.addProperty("inactiveAltText", store);
            info.addProperty("displayInChevron", true);
            info.addProperty("headerIconColor", "#333333");
            infos.add(info);
        }
        JsonObject list = new JsonObject();
        list.addProperty("headerTitle", "Stores");
        list.addProperty("subText", stores.size() + " stores");
        list.add("storeMetalistdto", infos);
        JsonArray lists = new JsonArray();
        lists.add(list);
        JsonObject o = new JsonObject();
        o.add("sisStoreList", lists);
        return Answer.ok(o);
    }

    /** A title row of a home page (NewPageDetails as NewTitleModel reads it). */
    private static JsonObject titleComponent(String title, String subText) {
        JsonObject t = new JsonObject();
        t.addProperty("typeCode", "newTitleComponent");
        t.addProperty("title", title);
        if (subText != null && !subText.isEmpty()) {
            t.addProperty("subText", subText);
        }
        return t;
    }

    // ---- account: customer care -----------------------------------------------------------

    /** A text of customerCare with each {config key} filled from the config. */
    private String careText(String text) {
        for (Map.Entry<String, JsonElement> e : data.config.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                text = text.replace("{" + e.getKey() + "}", e.getValue().getAsString());
            }
        }
        return text;
    }

    /** CCFaq: customerCare's topics and their questions, answers filled from the config. */
    private Answer careFaq(Call c) {
        JsonArray topics = new JsonArray();
        for (JsonElement e : data.root.getAsJsonObject("customerCare").getAsJsonArray("faq")) {
            JsonObject topic = new JsonObject();
            topic.addProperty("name", str(e.getAsJsonObject(), "topic"));
            JsonArray questions = new JsonArray();
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject qa = new JsonObject();
                qa.addProperty("question", careText(str(q.getAsJsonObject(), "q")));
                qa.addProperty("answer", careText(str(q.getAsJsonObject(), "a")));
                questions.add(qa);
            }
            topic.add("questions", questions);
            topics.add(topic);
        }
        JsonObject o = new JsonObject();
        o.add("topics", topics);
        return Answer.ok(o);
    }

    /** CallMeBackInfo: the call-back languages; a call-back is open to a signed-in user only. */
    private Answer callMeBackInfo(Call c) {
        JsonObject care = data.root.getAsJsonObject("customerCare");
        boolean signedIn = caller(c, null) != null;
        JsonObject o = new JsonObject();
        o.addProperty("callBackEnabled", signedIn);
        o.add("languages", care.get("languages"));
        o.addProperty("message", signedIn ? null : "Sign in to request a call back");
        return Answer.ok(o);
    }

    /** CallMeBackStatus: the request of a signed-in user with a 10-digit number and an offered language is recorded. */
    private Answer submitCallMeBack(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to request a call back");
        }
        String phone = c.param("phoneNumber");
        if (phone == null || !phone.matches("\\d{10}")) {
            return Answer.error(400, "ValidationError", "Enter a 10-digit mobile number");
        }
        JsonObject care = data.root.getAsJsonObject("customerCare");
        String language = c.param("language");
        if (language != null && !care.getAsJsonArray("languages").contains(new com.google.gson.JsonPrimitive(language))) {
            return Answer.error(400, "ValidationError", "Calls are not made in " + language);
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", data.next("CB"));
        request.addProperty("user", str(user, "id"));
        request.addProperty("phone", phone);
        request.addProperty("language", language);
        request.addProperty("order", c.param("order_number"));
        request.addProperty("comments", c.param("comments"));
        if (!care.has("callBacks")) {
            care.add("callBacks", new JsonArray());
        }
        care.getAsJsonArray("callBacks").add(request);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "We will call you on " + mask(phone) + " (request " + str(request, "id") + ")");
        return Answer.ok(o);
    }

    /** The order line that a customer-care call names (orderNumber, entryNumber; the first line when none). */
    private JsonObject careLine(Call c, JsonObject[] orderOut) {
        JsonObject user = caller(c, null);
        JsonObject order = c.param("orderNumber") == null ? null : data.orders.get(c.param("orderNumber"));
        // the app's caching helper sends these GETs without the user's token: the order's owner is then assumed
        if (order == null || user != null && !str(user, "id").equals(str(order, "user"))) {
            return null;
        }
        orderOut[0] = order;
        JsonArray entries = order.getAsJsonArray("entries");
        int n = c.param("entryNumber") == null ? 0 : Integer.parseInt(c.param("entryNumber"));
        return n >= 0 && n < entries.size() ? entries.get(n).getAsJsonObject() : null;
    }

    /** CCCartEntryStatus: the line's status and the actions customerCare offers for it. */
    private Answer careItemStatus(Call c) {
        JsonObject[] order = new JsonObject[1];
        JsonObject line = careLine(c, order);
        if (line == null) {
            return Answer.error(400, "UnknownIdentifierError", "No such order line");
        }
        JsonObject actions = data.root.getAsJsonObject("customerCare").getAsJsonObject("statusActions");
        JsonObject o = new JsonObject();
        o.addProperty("status", str(line, "status"));
        o.add("quickActionsMap", actions.has(str(line, "status")) ? actions.get(str(line, "status")) : new JsonArray());
        return Answer.ok(o);
    }

    /** CCItemDetailsQAModel: customerCare's questions for the status asked, answers filled from the line and the config. */
    private Answer careItemQa(Call c) {
        JsonObject[] order = new JsonObject[1];
        JsonObject line = careLine(c, order);
        if (line == null) {
            return Answer.error(400, "UnknownIdentifierError", "No such order line");
        }
        String status = c.param("itemStatus") != null ? c.param("itemStatus") : str(line, "status");
        JsonObject help = data.root.getAsJsonObject("customerCare").getAsJsonObject("statusHelp");
        String product = str(data.products.get(str(line, "product")), "name");
        JsonArray list = new JsonArray();
        if (help.has(status)) {
            for (JsonElement e : help.getAsJsonArray(status)) {
                JsonObject qa = new JsonObject();
                qa.addProperty("question", careText(str(e.getAsJsonObject(), "q")));
                qa.addProperty("answer", careText(str(e.getAsJsonObject(), "a"))
                        .replace("{order}", str(order[0], "code")).replace("{product}", product));
                qa.addProperty("productName", product);
                qa.addProperty("isCallbackEnabled", true);
                if (e.getAsJsonObject().has("chat")) {
                    qa.addProperty("chatMessage", str(e.getAsJsonObject(), "chat"));
                    qa.addProperty("isChatEnabled", true);
                }
                if (e.getAsJsonObject().has("callback")) {
                    qa.addProperty("callbackMessage", str(e.getAsJsonObject(), "callback"));
                }
                list.add(qa);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("isLuxuryOrder", false);
        o.add("quickLinksList", list);
        return Answer.ok(o);
    }

    /**
     * The payment service's token for the caller's bag (TenantResponse): a new transaction id, the
     * customer, and the order's amount and summary computed from the cart; the transaction stays unpaid.
     */
    private Answer paymentToken(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        JsonObject cart = cartJson(data.cart(str(user, "id")));
        double payable = cart.getAsJsonObject("totalPrice").get("value").getAsDouble();
        JsonObject tenant = new JsonObject();
        tenant.addProperty("code", "AJIO");
        tenant.addProperty("name", "AJIO");
        JsonObject customer = new JsonObject();
        customer.addProperty("uuid", str(user, "uuid"));
        customer.addProperty("firstName", str(user, "firstName"));
        customer.addProperty("lastName", str(user, "lastName"));
        customer.addProperty("name", str(user, "firstName") + " " + str(user, "lastName"));
        customer.addProperty("email", str(user, "email"));
        customer.addProperty("mobile", str(user, "mobile"));
        JsonObject order = paymentOrder(cart);
        JsonObject summary = new JsonObject();
        summary.addProperty("bagTotal", cart.get("bagTotal").getAsDouble());
        summary.addProperty("bagDiscount", cart.get("totalBagSaving").getAsDouble());
        summary.addProperty("couponDiscount", cart.getAsJsonObject("voucherAmount").get("value").getAsDouble());
        summary.addProperty("shippingCharges", cart.getAsJsonObject("deliveryCost").get("value").getAsDouble());
        summary.addProperty("orderTotal", payable);
        summary.addProperty("payable", payable);
        JsonObject o = new JsonObject();
        o.add("tenant", tenant);
        o.add("customer", customer);
        o.add("order", order);
        o.add("orderSummary", summary);
        o.addProperty("tenantTransactionId", data.next("TX"));
        String access = randomToken();
        data.tokens.put(access, str(user, "id"));
        o.addProperty("accessToken", access);
        o.addProperty("transactionToken", randomToken());
        return Answer.ok(o);
    }

    /**
     * The coupons page (CouponPromotion): every coupon of the data as available, those the caller's orders used as
     * theirs (couponUsed), with the server's time.
     */
    private Answer couponPromotions(Call c) {
        JsonObject user = caller(c, c.seg(2));
        Set<String> used = new java.util.HashSet<>();
        if (user != null) {
            for (JsonObject order : data.orders.values()) {
                if (str(user, "id").equals(str(order, "user")) && order.has("coupon")) {
                    used.add(str(order, "coupon"));
                }
            }
        }
        JsonArray available = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonObject coupon : data.coupons.values()) {
            JsonObject e = new JsonObject();
            e.addProperty("code", str(coupon, "code"));
            e.addProperty("couponCode", str(coupon, "code"));
            e.addProperty("description", str(coupon, "description"));
            e.addProperty("couponUsed", used.contains(str(coupon, "code")));
            (used.contains(str(coupon, "code")) ? mine : available).add(e);
        }
        JsonObject o = new JsonObject();
        o.add("availableCoupons", available);
        o.add("myCoupons", mine);
        o.addProperty("serverTime", System.currentTimeMillis());
        return Answer.ok(o);
    }

    // ---- wallet ------------------------------------------------------------------------------

    private JsonObject walletOf(JsonObject user) {
        JsonObject wallets = data.root.has("wallets") ? data.root.getAsJsonObject("wallets") : new JsonObject();
        return wallets.has(str(user, "id")) ? wallets.getAsJsonObject(str(user, "id")) : new JsonObject();
    }

    /**
     * A gift card's balance (giftcard/check_balance), or its value added to the caller's wallet (giftcard/redeem), in
     * AjioGiftCardModel's form: the card of data.json's giftCards that the body's cardNumber and cardPin name, its balance
     * (amount) and expiry (cardExpiryDate; a redeemed card's also as the cash's expiryDate), status code 0. Redeemed, the
     * balance becomes her non-transferable AJIO cash (a credit of her cash ledger) and the card is left empty. A number and
     * PIN that name no card, or an empty card redeemed, are refused as the app reads a refusal: status code 1 and its message.
     */
    private Answer giftCard(Call c, boolean redeem) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to use a gift card");
        }
        JsonObject card = null;
        for (JsonElement e : data.root.getAsJsonArray("giftCards")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "number").equals(c.param("cardNumber")) && str(g, "pin").equals(c.param("cardPin"))) {
                card = g;
            }
        }
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        if (card == null || redeem && num(card, "balance") <= 0) {
            status.addProperty("statusCode", 1);
            status.addProperty("errorCode", card == null ? "INVALID_CARD" : "NO_BALANCE");
            status.addProperty("messageDescription", card == null ? "Invalid gift card number or PIN" : "This gift card has no balance left");
            return Answer.ok(o);
        }
        long expiry = LocalDate.parse(str(card, "expires")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        o.addProperty("amount", num(card, "balance"));
        o.addProperty("cardExpiryDate", expiry);
        if (redeem) {
            JsonObject wallets = data.root.getAsJsonObject("wallets");
            if (!wallets.has(str(user, "id"))) {
                wallets.add(str(user, "id"), new JsonObject());
            }
            JsonObject w = walletOf(user);
            w.addProperty("nonTransferable", num(w, "nonTransferable") + num(card, "balance"));
            JsonObject credit = new JsonObject();
            credit.addProperty("wallet", "AJIO_CASH_NT");
            credit.addProperty("amount", num(card, "balance"));
            credit.addProperty("reason", "GIFT_CARD");
            credit.addProperty("description", "Gift card " + str(card, "number").substring(str(card, "number").length() - 4));
            credit.addProperty("date", LocalDateTime.now().withNano(0).toString());
            if (!w.has("cash")) {
                w.add("cash", new JsonArray());
            }
            w.getAsJsonArray("cash").add(credit);
            card.addProperty("balance", 0);
            o.addProperty("expiryDate", expiry);
        }
        status.addProperty("statusCode", 0);
        return Answer.ok(o);
    }

    /** AjioWalletTransform: the user's cash (transferable and not) and the points not yet expired, the first to expire on top. */
    private Answer wallet(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your wallet");
        }
        JsonObject w = walletOf(user);
        double points = 0;
        JsonObject first = null;
        for (JsonElement e : w.has("points") ? w.getAsJsonArray("points") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (!LocalDate.parse(str(p, "expires")).isBefore(today())) {
                points += num(p, "amount");
                if (first == null || str(p, "expires").compareTo(str(first, "expires")) < 0) {
                    first = p;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCash", num(w, "transferable") + num(w, "nonTransferable"));
        o.addProperty("transferableCash", num(w, "transferable"));
        o.addProperty("nonTransferableCash", num(w, "nonTransferable"));
        o.addProperty("activePoints", points);
        o.addProperty("topExpiringPointAmount", num(first, "amount"));
        o.addProperty("topExpiringPointDate", str(first, "expires"));
        return Answer.ok(o);
    }

    /** AjioCashHistoryResponse: a page of the user's spends (/ajio_cash/txn_history/{user}/{wallet}/SPEND/{page}/{size}), newest first. */
    private Answer walletSpends(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your wallet");
        }
        if ("AJIO_CASH".equals(c.seg(3)) || "AJIO_CASH_NT".equals(c.seg(3))) {
            return cashHistory(c, user);
        }
        JsonObject w = walletOf(user);
        List<JsonObject> spends = new ArrayList<>();
        for (JsonElement e : w.has("spends") ? w.getAsJsonArray("spends") : new JsonArray()) {
            spends.add(e.getAsJsonObject());
        }
        return historyPage(c, spends, "spendPointHistoryResponses", (s, i) -> {
            JsonObject o = new JsonObject();
            o.addProperty("description", "Spent on order " + str(s, "order"));
            o.addProperty("spendCash", num(s, "cash"));
            o.addProperty("spendPoints", num(s, "points"));
            o.addProperty("debitedDate", LocalDateTime.parse(str(s, "date")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            o.addProperty("orderId", str(s, "order"));
            return o;
        });
    }

    /**
     * The cash ledger's tabs (txn_history/{user}/AJIO_CASH or AJIO_CASH_NT/...): the wallet's cash credits of that kind and
     * the spends paid from it, newest first; transferable cash as credit activity, non-transferable as ledger entries.
     */
    private Answer cashHistory(Call c, JsonObject user) {
        JsonObject w = walletOf(user);
        String kind = c.seg(3);
        List<JsonObject> rows = new ArrayList<>();
        for (String key : new String[] {"cash", "spends"}) {
            for (JsonElement e : w.has(key) ? w.getAsJsonArray(key) : new JsonArray()) {
                if (kind.equals(str(e.getAsJsonObject(), "wallet"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
        }
        return historyPage(c, rows, kind.equals("AJIO_CASH") ? "creditActivityResponses" : "activePointHistoryResponses", (r, i) -> {
            boolean spend = r.has("order");
            LocalDateTime date = LocalDateTime.parse(str(r, "date"));
            JsonObject o = new JsonObject();
            o.addProperty("amount", spend ? num(r, "cash") : num(r, "amount"));
            o.addProperty("transactionReason", spend ? "SPEND" : str(r, "reason"));
            if (kind.equals("AJIO_CASH")) {
                o.addProperty("transactionType", spend ? "DEBIT" : "CREDIT");
                o.addProperty("transactionDate", date.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")));
                o.addProperty("returnReferenceid", str(r, "order"));
            } else {
                o.addProperty("itemId", kind + "-" + i);
                o.addProperty("transactionDescription", spend ? "Spent on order " + str(r, "order") : str(r, "description"));
                o.addProperty("transactionSubDescription", str(r, "order"));
                o.addProperty("transactionDate", date.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
            return o;
        });
    }

    /**
     * A page of a wallet history (txn_history: the page and its size are the path's 6th and 7th segments, 0 and 10
     * else): the rows newest first, each drawn by row (with its index), under key, and the next page's offset (-1 at the end).
     */
    private Answer historyPage(Call c, List<JsonObject> rows, String key, java.util.function.BiFunction<JsonObject, Integer, JsonObject> row) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        int page = c.seg(5) == null ? 0 : Integer.parseInt(c.seg(5));
        int size = c.seg(6) == null ? 10 : Integer.parseInt(c.seg(6));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), page * size + size); i++) {
            list.add(row.apply(rows.get(i), i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("nextPageOffset", (page + 1) * size < rows.size() ? page + 1 : -1);
        JsonObject o = new JsonObject();
        o.add(key, list);
        o.add("paginationDetails", paging);
        return Answer.ok(o);
    }

    /**
     * The profile form's fields (firstname, lastname, gender, dob, mobilenumber; the OTP check sends
     * them as firstName...): a new mobile number needs the OTP issued to it.
     */
    private Answer updateProfile(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        String mobile = c.param("mobilenumber") != null ? c.param("mobilenumber") : c.param("mobileNumber");
        if (mobile != null && !mobile.equals(str(user, "mobile"))) {
            String otp = c.param("otp");
            if (otp == null || !otp.equals(data.otps.get(mobile))) {
                return Answer.error(400, "InvalidOtpError", "Verify the new mobile number with the OTP sent to it");
            }
            data.otps.remove(mobile);
            user.addProperty("mobile", mobile);
        }
        String[][] fields = {{"firstname", "firstName"}, {"lastname", "lastName"}, {"gender", "gender"}, {"dob", "dateOfBirth"}};
        for (String[] f : fields) {
            String v = c.param(f[0]) != null ? c.param(f[0]) : c.param(f[1]);
            if (v != null) {
                user.addProperty(f[1], v);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("message", "Your profile has been updated");
        return Answer.ok(o);
    }

    private final Set<String> flashSaleTokens = new java.util.HashSet<>();

    /** FSOAuthData: a flash-sale token for the app's tenant and a customer of the data (username = her uuid). */
    private Answer flashSaleToken(Call c) {
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        boolean known = false;
        for (JsonObject user : data.users.values()) {
            known |= c.param("username") != null && c.param("username").equals(str(user, "uuid"));
        }
        if (!known || !"AJIO_FLASHSALE".equals(c.param("tenantId"))) {
            status.addProperty("statusCode", 98);
            status.addProperty("messageDescription", "Access denied");
            return new Answer(401, o.toString(), "application/json; charset=utf-8");
        }
        String token = Long.toHexString(random.nextLong());
        flashSaleTokens.add(token);
        flashSaleTokenUsers.put(token, c.param("username"));
        status.addProperty("statusCode", 0);
        o.addProperty("accessToken", token);
        o.addProperty("tokenType", "Bearer");
        return Answer.ok(o);
    }

    /** FlashPLPData: the running sale's products of the category (/page/category), at their sale prices and stock; one page; its filters (brand, color, size), which &type=value after the category applies. */
    private Answer flashSaleListing(Call c) {
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        String auth = c.authorization == null ? "" : c.authorization;
        if (!auth.startsWith("Bearer ") || !flashSaleTokens.contains(auth.substring(7))) {
            status.addProperty("statusCode", 100);
            status.addProperty("messageDescription", "Invalid token");
            return new Answer(401, o.toString(), "application/json; charset=utf-8");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray options = new JsonArray();
        // the app appends its chosen filters to the address as &type=value (after the category here)
        String[] query = c.seg(3).split("&");
        Map<String, String> chosen = new java.util.HashMap<>();
        String[] types = {"brand", "color", "size"};
        Map<String, Set<String>> values = new java.util.LinkedHashMap<>();
        for (String type : types) {
            values.put(type, new java.util.TreeSet<>());
            if (c.param(type) != null) {
                chosen.put(type, c.param(type));
            }
        }
        for (int i = 1; i < query.length; i++) {
            String[] kv = query[i].split("=", 2);
            if (kv.length == 2) {
                chosen.put(kv[0], ShopServer.decode(kv[1]));
            }
        }
        for (JsonElement e : data.flashSales) {
            JsonObject sale = e.getAsJsonObject();
            if (LocalDateTime.parse(str(sale, "start")).isAfter(now) || !LocalDateTime.parse(str(sale, "end")).isAfter(now) || !"0".equals(c.seg(2))) {
                continue;
            }
            o.addProperty("dealDescription", str(sale, "name"));
            for (JsonElement pe : sale.getAsJsonArray("products")) {
                JsonObject item = pe.getAsJsonObject();
                JsonObject p = data.products.get(str(item, "product"));
                if (p == null || !str(p, "category").equals(query[0])) {
                    continue;
                }
                // the filters list each type's values over the category's sale products; a chosen value keeps its products
                values.get("brand").add(str(p, "brand"));
                values.get("color").add(str(p, "color"));
                Set<String> sizes = new java.util.TreeSet<>();
                p.getAsJsonArray("sizes").forEach(z -> sizes.add(str(z.getAsJsonObject(), "size")));
                values.get("size").addAll(sizes);
                if ((chosen.containsKey("brand") && !chosen.get("brand").equals(str(p, "brand")))
                        || (chosen.containsKey("color") && !chosen.get("color").equals(str(p, "color")))
                        || (chosen.containsKey("size") && !sizes.contains(chosen.get("size")))) {
                    continue;
                }
                JsonObject option = new JsonObject();
                option.addProperty("optionCode", str(p, "code"));
                option.addProperty("dealId", str(sale, "id"));
                option.addProperty("brandName", str(p, "brand"));
                option.addProperty("title", str(p, "name"));
                option.addProperty("brickCategory", str(p, "category"));
                option.addProperty("outfitPictureUrlApp", ShopServer.base() + "/img/p/" + str(p, "code") + ".jpg");
                option.add("priceData", price(item.get("salePrice").getAsDouble()));
                option.getAsJsonObject("priceData").addProperty("displayFormattedValue", item.get("salePrice").getAsString());
                option.add("wasPriceData", price(p.get("price").getAsDouble()));
                option.getAsJsonObject("wasPriceData").addProperty("displayFormattedValue", p.get("price").getAsString());
                JsonObject stock = new JsonObject();
                stock.addProperty("inventoryCount", item.get("stock").getAsInt());
                stock.addProperty("stockLevelStatus", item.get("stock").getAsInt() > 0 ? "inStock" : "outOfStock");
                option.add("optionLevelStock", stock);
                options.add(option);
            }
        }
        JsonArray filterList = new JsonArray();
        values.forEach((type, vs) -> {
            JsonObject filter = new JsonObject();
            filter.addProperty("type", type);
            JsonArray list = new JsonArray();
            for (String v : vs) {
                JsonObject value = new JsonObject();
                value.addProperty("name", v);
                value.addProperty("value", v);
                list.add(value);
            }
            filter.add("values", list);
            filterList.add(filter);
        });
        status.addProperty("statusCode", 0);
        o.add("plpOptionData", options);
        o.add("filterList", filterList);
        return Answer.ok(o);
    }

    /**
     * The payment engine's pay-now, for the bag of the user its access token (payment_authtoken) was issued to (or
     * that user's order still to pay that the request's order names): cash on delivery places it as cod_order does
     * (the AJIO cash sent with it spent on it); any other instrument goes to its gateway, whose transaction stays unpaid, so no order is placed.
     */
    private Answer payNow(Call c) {
        String userId = payingUser(c);
        if (userId == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        JsonObject info = new JsonObject();
        info.addProperty("tenantTransactionId", c.param("tenantTransactionId"));
        JsonObject o = new JsonObject();
        if ("COD".equalsIgnoreCase(c.param("paymentInstrument"))) {
            JsonObject pending = pendingOrder(userId, c);
            Answer placed = placeOrder(new Call("POST", "/payment/cod_order/" + userId, pending == null ? null : "orderId=" + str(pending, "code"), null, null, null), true);
            if (placed.status != 200) {
                return placed;
            }
            info.addProperty("transactionStatus", "SUCCESS");
            o.add("orderData", JsonParser.parseString(placed.body).getAsJsonObject().get("orderData"));
            if ("AJIO_CASH_WALLET".equals(c.param("internalWallets[0].code")) && c.param("internalWallets[0].amount") != null) {
                spendCash(userId, str(o.getAsJsonObject("orderData"), "code"), Double.parseDouble(c.param("internalWallets[0].amount")));
            }
        } else {
            String engine = data.next("ENG");
            info.addProperty("engineTransactionId", engine);
            info.addProperty("transactionStatus", "PENDING");
            o.addProperty("engineTransactionId", engine);
            if ("UPI".equalsIgnoreCase(c.param("paymentInstrument")) && !"true".equals(c.param("upi.intent"))) {
                // a collect request to the payer's UPI id (typed or saved)
                data.upiCollects.put(engine, 0);
            }
        }
        o.add("transactionInformation", info);
        return Answer.ok(o);
    }

    /**
     * PDPFlashSale: a product of the running sale (/optionCode) at its sale price, one size option per size of the
     * product, each in stock as far as both the size and the sale's stock go; status 3 when no running sale holds it.
     */
    private Answer flashSaleProduct(Call c) {
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        String auth = c.authorization == null ? "" : c.authorization;
        if (!auth.startsWith("Bearer ") || !flashSaleTokens.contains(auth.substring(7))) {
            status.addProperty("statusCode", 100);
            status.addProperty("messageDescription", "Invalid token");
            return new Answer(401, o.toString(), "application/json; charset=utf-8");
        }
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : data.flashSales) {
            JsonObject sale = e.getAsJsonObject();
            if (LocalDateTime.parse(str(sale, "start")).isAfter(now) || !LocalDateTime.parse(str(sale, "end")).isAfter(now)) {
                continue;
            }
            for (JsonElement pe : sale.getAsJsonArray("products")) {
                JsonObject item = pe.getAsJsonObject();
                JsonObject p = data.products.get(str(item, "product"));
                if (p == null || !str(p, "code").equals(c.seg(2))) {
                    continue;
                }
                JsonObject product = new JsonObject();
                product.addProperty("code", str(p, "code"));
                product.addProperty("name", str(p, "name"));
                product.addProperty("brandName", str(p, "brand"));
                product.addProperty("description", str(p, "description"));
                product.add("price", price(item.get("salePrice").getAsDouble()));
                product.add("wasPriceData", price(num(p, "price")));
                JsonObject image = new JsonObject();
                image.addProperty("format", "product");
                image.addProperty("imageType", "GALLERY");
                image.addProperty("url", ShopServer.base() + "/img/p/" + str(p, "code") + ".jpg");
                JsonArray images = new JsonArray();
                images.add(image);
                product.add("images", images);
                JsonArray variants = new JsonArray();
                for (JsonElement se : p.getAsJsonArray("sizes")) {
                    JsonObject size = se.getAsJsonObject();
                    JsonObject variant = new JsonObject();
                    variant.addProperty("code", str(p, "code") + "_" + str(size, "size"));
                    JsonObject stock = new JsonObject();
                    int left = Math.min(size.get("stock").getAsInt(), item.get("stock").getAsInt());
                    stock.addProperty("stockLevel", left);
                    stock.addProperty("stockLevelStatus", left > 0 ? "inStock" : "outOfStock");
                    variant.add("stock", stock);
                    variant.add("priceData", price(item.get("salePrice").getAsDouble()));
                    variant.add("wasPriceData", price(num(p, "price")));
                    JsonObject qualifier = new JsonObject();
                    qualifier.addProperty("qualifier", "size");
                    qualifier.addProperty("name", "Size");
                    qualifier.addProperty("value", str(size, "size"));
                    JsonArray qualifiers = new JsonArray();
                    qualifiers.add(qualifier);
                    variant.add("variantOptionQualifiers", qualifiers);
                    variants.add(variant);
                }
                product.add("variantOptions", variants);
                o.add("product", product);
                JsonObject timer = new JsonObject();
                timer.addProperty("saleStartTime", LocalDateTime.parse(str(sale, "start")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                timer.addProperty("saleEndTime", LocalDateTime.parse(str(sale, "end")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                o.add("timer", timer);
                status.addProperty("statusCode", 0);
                return Answer.ok(o);
            }
        }
        status.addProperty("statusCode", 3);
        status.addProperty("messageDescription", "The product is not on sale");
        return Answer.ok(o);
    }

    /** The customer (uuid) each flash-sale token was issued to. */
    private final Map<String, String> flashSaleTokenUsers = new java.util.HashMap<>();

    /** The user of the data a flash-sale request's token was issued to, or null. */
    private JsonObject flashSaleUser(Call c) {
        String auth = c.authorization == null ? "" : c.authorization;
        String uuid = auth.startsWith("Bearer ") ? flashSaleTokenUsers.get(auth.substring(7)) : null;
        for (JsonObject user : data.users.values()) {
            if (uuid != null && uuid.equals(str(user, "uuid"))) {
                return user;
            }
        }
        return null;
    }

    private static Answer flashSaleDenied() {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", 100);
        status.addProperty("messageDescription", "Invalid token");
        JsonObject o = new JsonObject();
        o.add("status", status);
        return new Answer(401, o.toString(), "application/json; charset=utf-8");
    }

    /**
     * FSBuyNowData: buying a size (skuCode "code_size") of a product of the running sale: status 0 while the size is in
     * stock as far as both the size and the sale's stock go, 4 when it is not, 3 when no running sale holds the product.
     */
    private Answer flashSalePurchase(Call c) {
        if (flashSaleUser(c) == null) {
            return flashSaleDenied();
        }
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        String sku = c.param("skuCode") == null ? "" : c.param("skuCode");
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : data.flashSales) {
            JsonObject sale = e.getAsJsonObject();
            if (LocalDateTime.parse(str(sale, "start")).isAfter(now) || !LocalDateTime.parse(str(sale, "end")).isAfter(now)) {
                continue;
            }
            for (JsonElement pe : sale.getAsJsonArray("products")) {
                JsonObject item = pe.getAsJsonObject();
                JsonObject p = data.products.get(str(item, "product"));
                if (p == null || !sku.startsWith(str(p, "code") + "_")) {
                    continue;
                }
                for (JsonElement se : p.getAsJsonArray("sizes")) {
                    JsonObject size = se.getAsJsonObject();
                    if (sku.equals(str(p, "code") + "_" + str(size, "size"))
                            && Math.min(size.get("stock").getAsInt(), item.get("stock").getAsInt()) > 0) {
                        JsonObject bought = new JsonObject();
                        bought.addProperty("brandName", str(p, "brand"));
                        bought.addProperty("title", str(p, "name"));
                        bought.addProperty("imageUrl", "/img/p/" + str(p, "code") + ".jpg");
                        bought.addProperty("mrp", p.get("price").getAsString());
                        bought.addProperty("offerPrice", item.get("salePrice").getAsString());
                        bought.addProperty("size", str(size, "size"));
                        flashSalePurchases.put(str(flashSaleUser(c), "uuid"), bought);
                        status.addProperty("statusCode", 0);
                        return Answer.ok(o);
                    }
                }
                status.addProperty("statusCode", 4);
                status.addProperty("messageDescription", "This size is sold out");
                return Answer.ok(o);
            }
        }
        status.addProperty("statusCode", 3);
        status.addProperty("messageDescription", "The product is not on sale");
        return Answer.ok(o);
    }

    /** UserAddress: the addresses of the token's user, each serviceable where its pin code is served (data's pincodes). */
    private Answer flashSaleAddresses(Call c) {
        JsonObject user = flashSaleUser(c);
        if (user == null) {
            return flashSaleDenied();
        }
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", 0);
        JsonObject o = new JsonObject();
        o.add("status", status);
        JsonArray addresses = new JsonArray();
        boolean defaultServiceable = false;
        if (user.has("addresses")) {
            for (JsonElement ae : user.getAsJsonArray("addresses")) {
                JsonObject a = ae.getAsJsonObject().deepCopy();
                boolean served = data.pincodes.has(str(a, "postalCode"));
                a.addProperty("serviceability", served);
                defaultServiceable |= served && a.has("defaultAddress") && a.get("defaultAddress").getAsBoolean();
                addresses.add(a);
            }
        }
        o.add("addresses", addresses);
        o.addProperty("defaultAddressServiceable", defaultServiceable);
        return Answer.ok(o);
    }

    /** Each customer's (uuid) flash-sale purchase bought and not yet confirmed. */
    private final Map<String, JsonObject> flashSalePurchases = new java.util.HashMap<>();

    /** The placed flash-sale orders: the customer (uuid), the purchase and the address it goes to. */
    private final List<JsonObject> flashSaleOrders = new ArrayList<>();

    /**
     * OrderConfirm: the token's customer's bought purchase placed for delivery to one of her addresses (addressId)
     * whose pin code is served; status 1 when she has no purchase to confirm or the address is not hers or not served.
     */
    private Answer flashSaleConfirm(Call c) {
        JsonObject user = flashSaleUser(c);
        if (user == null) {
            return flashSaleDenied();
        }
        JsonObject status = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", status);
        JsonObject bought = flashSalePurchases.get(str(user, "uuid"));
        JsonObject address = null;
        if (user.has("addresses")) {
            for (JsonElement ae : user.getAsJsonArray("addresses")) {
                if (str(ae.getAsJsonObject(), "id").equals(c.param("addressId")) && data.pincodes.has(str(ae.getAsJsonObject(), "postalCode"))) {
                    address = ae.getAsJsonObject();
                }
            }
        }
        if (bought == null || address == null) {
            status.addProperty("statusCode", 1);
            status.addProperty("messageDescription", bought == null ? "Nothing to confirm" : "This address is not served");
            return Answer.ok(o);
        }
        flashSalePurchases.remove(str(user, "uuid"));
        JsonObject order = new JsonObject();
        order.addProperty("customer", str(user, "uuid"));
        order.add("item", bought);
        order.addProperty("addressId", str(address, "id"));
        flashSaleOrders.add(order);
        status.addProperty("statusCode", 0);
        o.add("orderDetails", bought);
        return Answer.ok(o);
    }

    /** PincodeCheck: the city and state of a served pin code (/pincode, data's pincodes); an unknown one is invalid. */
    private Answer flashSalePincode(Call c) {
        if (flashSaleUser(c) == null) {
            return flashSaleDenied();
        }
        JsonObject o = JsonParser.parseString(postalCheck(c).body).getAsJsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", o.get("invalidpostalcode").getAsBoolean() ? 1 : 0);
        o.add("status", status);
        return Answer.ok(o);
    }

    /**
     * The commerce client's (com.calvitro WebService) calls, under /rilfnlwebservices/v2/rilfnl: a product by
     * its code (products/CODE) answers as pdp/product_detail does.
     */
    private Answer commerceClient(Call c) {
        if ("rilfnl".equals(c.seg(2)) && "products".equals(c.seg(3)) && c.path.size() == 5) {
            return productDetail(c);
        }
        return Answer.error(404, "UnknownResourceError", "no resource");
    }

    // ---- the chat SDK's server (base URL .../welraro/) and its MQTT broker -----------------------

    /** The chat accounts sign-up made: chat user id -> [shop user id, MQTT user name]. */
    private final Map<String, String[]> chatAccounts = new HashMap<>();
    private long chatIds = System.currentTimeMillis();

    /**
     * user/signup: the shop user the auth id names, vouched for by that user's live session token,
     * gets a chat account (id, MQTT user name and password) and the broker's host; an unknown or
     * ended session is refused. user/status (the SDK's logout, which names no user): accepted.
     */
    private Answer chatUser(Call c) {
        JsonObject o = new JsonObject();
        if ("status".equals(c.seg(2))) {
            o.addProperty("success", true);
            return Answer.ok(o);
        }
        String shopUser = c.param("auth_id");
        String token = c.param("auth_token");
        JsonObject user = data.user(shopUser);
        if (user == null || token == null || !str(user, "id").equals(data.tokens.get(token))) {
            o.addProperty("success", false);
            o.addProperty("error", "Your session has ended. Sign in again to chat with us.");
            return new Answer(401, o.toString(), "application/json; charset=utf-8");
        }
        String id = "w-" + str(user, "id");
        String userName = "chat-" + str(user, "id");
        String password = java.util.UUID.randomUUID().toString();
        chatAccounts.put(id, new String[]{str(user, "id"), userName});
        ChatBroker.allow(userName, password);
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("name", c.param("name") != null ? c.param("name") : str(user, "firstName"));
        account.addProperty("email", str(user, "email"));
        account.addProperty("user_name", userName);
        account.addProperty("password", password);
        account.addProperty("mqtt_url", ChatBroker.host());
        account.addProperty("otp_verified", true);
        o.addProperty("success", true);
        o.add("data", account);
        return Answer.ok(o);
    }

    /**
     * messages (POST): a user's chat message; the bot's reply (as the customer-care chat route
     * computes it for that shop user) goes to the user's MQTT topic, and the answer lists the
     * message as stored.
     */
    private Answer chatMessage(Call c) {
        JsonObject message = c.json;
        String[] account = message == null ? null : chatAccounts.get(str(message, "user_id"));
        if (account == null) {
            return Answer.error(401, "UnknownUserError", "sign up first");
        }
        String text = str(message, "body");
        Answer answer = chatReply(new Call("POST", "/customercare/chat_reply",
                "message=" + java.net.URLEncoder.encode(text == null ? "" : text, java.nio.charset.StandardCharsets.UTF_8)
                        + "&userId=" + account[0], "", null, null));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", ++chatIds);
        reply.addProperty("body", JsonParser.parseString(answer.body).getAsJsonObject().get("reply").getAsString());
        reply.add("business_id", message.get("business_id"));
        reply.add("business_via_name", message.get("business_via_name"));
        reply.addProperty("direction", false);
        reply.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
        ChatBroker.publish(account[1], reply.toString());
        JsonArray stored = new JsonArray();
        stored.add(message);
        return Answer.ok(stored);
    }

    /** HomeContentData: the refer-and-earn page's banner, one plain tile of this server's /img/ route. */
    private Answer referralBanner() {
        JsonObject banner = new JsonObject();
        banner.addProperty("imageUrl", ShopServer.base() + "/img/referral.jpg");
        JsonObject page = new JsonObject();
        page.add("heroBanner", banner);
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject o = new JsonObject();
        o.add("pageDetails", pages);
        return Answer.ok(o);
    }

    /** ReferralAjioWallet: the cash the user earned by referring, the bonuses of the friends who joined on the user's code ("referrals"). */
    private Answer referralCash(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your referral cash");
        }
        JsonObject referrals = data.root.has("referrals") ? data.root.getAsJsonObject("referrals") : new JsonObject();
        double amount = 0;
        for (JsonElement e : referrals.has(str(user, "id")) ? referrals.getAsJsonArray(str(user, "id")) : new JsonArray()) {
            amount += num(e.getAsJsonObject(), "bonus");
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        return Answer.ok(o);
    }

    /**
     * The payment engine's instruments (PaymentInstruments) for the bag of the user the tenant response's access
     * token was issued to: her saved cards (masked) and UPI ids, then new card, net banking with the data's banks,
     * wallets, UPI apps, EMI with the banks that offer it (each with its plans for the bag as its message, the featured
 * ones on the first), and cash on delivery; the data's e-gift card; the order as payment_authtoken has it
     * (or the user's order still to pay that the request's tenant response names).
     */
    private Answer paymentInstruments(Call c) {
        String userId = payingUser(c);
        if (userId == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        JsonObject source = data.root.getAsJsonObject("paymentInstruments");
        JsonArray details = new JsonArray();
        JsonArray cards = new JsonArray();
        JsonObject saved = source.getAsJsonObject("savedCards");
        for (JsonElement e : saved.has(userId) ? saved.getAsJsonArray(userId) : new JsonArray()) {
            JsonObject card = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("paymentInstrumentId", str(card, "id"));
            info.addProperty("code", str(card, "network"));
            info.addProperty("name", str(card, "bank"));
            info.addProperty("type", str(card, "type"));
            info.addProperty("cardNumber", "XXXX XXXX XXXX " + str(card, "last4"));
            info.addProperty("lastFourDigits", str(card, "last4"));
            info.addProperty("description", str(card, "nameOnCard") + ", " + str(card, "expiry"));
            cards.add(info);
        }
        JsonArray vpas = new JsonArray();
        JsonObject savedVpas = source.getAsJsonObject("savedVpas");
        for (JsonElement e : savedVpas.has(userId) ? savedVpas.getAsJsonArray(userId) : new JsonArray()) {
            JsonObject info = new JsonObject();
            info.addProperty("paymentInstrumentId", "VPA-" + userId + "-" + vpas.size());
            info.addProperty("maskedUPIInfo", e.getAsString());
            vpas.add(info);
        }
        JsonArray banks = new JsonArray();
        JsonArray emiBanks = new JsonArray();
        JsonArray featuredEmi = new JsonArray();
        double bagPayable = paymentOrder(paying(c, userId)).get("amount").getAsDouble();
        for (JsonElement e : source.getAsJsonArray("banks")) {
            JsonObject info = new JsonObject();
            info.addProperty("code", str(e.getAsJsonObject(), "code"));
            info.addProperty("name", str(e.getAsJsonObject(), "name"));
            banks.add(info);
            if (e.getAsJsonObject().has("emi") && e.getAsJsonObject().get("emi").getAsBoolean()) {
                JsonObject emi = info.deepCopy();
                emi.addProperty("instrument_code", str(e.getAsJsonObject(), "code"));
                // its plans for the bag, as the bank's message: "3 x ₹582.67 (no cost) | 6 x ₹302.48 (13%) | ..."
                StringBuilder message = new StringBuilder();
                for (JsonElement pe : emiPlans(source, bagPayable)) {
                    JsonObject plan = pe.getAsJsonObject();
                    message.append(message.length() == 0 ? "" : " | ").append(plan.get("months").getAsInt())
                        .append(String.format(java.util.Locale.ROOT, " x ₹%.2f (", plan.get("emiAmount").getAsDouble()))
                        .append(plan.get("noCostEmi").getAsBoolean() ? "no cost" : plan.get("interestRate").getAsString() + "%").append(")");
                }
                emi.addProperty("message", message.toString());
                emiBanks.add(emi);
                if (e.getAsJsonObject().has("featuredEmi")) {
                    featuredEmi.add(emi);
                }
            }
        }
        if (emiBanks.size() > 0) {
            // the EMI row's featured banks, on the first EMI bank as the app reads them
            emiBanks.get(0).getAsJsonObject().add("featured_emi", featuredEmi.deepCopy());
        }
        JsonArray wallets = new JsonArray();
        for (JsonElement e : source.getAsJsonArray("wallets")) {
            JsonObject info = new JsonObject();
            info.addProperty("code", str(e.getAsJsonObject(), "code"));
            info.addProperty("name", str(e.getAsJsonObject(), "name"));
            wallets.add(info);
        }
        JsonObject upi = new JsonObject();
        upi.addProperty("code", "UPI");
        upi.addProperty("intent", true);
        upi.add("intentApps", source.getAsJsonArray("upiApps"));
        JsonArray upiInfo = new JsonArray();
        upiInfo.add(upi);
        String[][] kinds = {{"SAVED_CARD", "Saved Cards"}, {"SAVED_UPI", "Saved UPI"}, {"CARD", "Credit / Debit Card"},
            {"NET_BANKING", "Net Banking"}, {"WALLET", "Wallets"}, {"UPI", "UPI"}, {"EMI", "EMI"}, {"COD", "Cash On Delivery"}};
        JsonArray[] infos = {cards, vpas, new JsonArray(), banks, wallets, upiInfo, emiBanks, new JsonArray()};
        for (int i = 0; i < kinds.length; i++) {
            if (i < 2 && infos[i].size() == 0) {
                continue;
            }
            JsonObject type = new JsonObject();
            type.addProperty("paymentInstrumentCode", kinds[i][0]);
            type.addProperty("paymentInstrumentName", kinds[i][1]);
            type.addProperty("paymentInstrumentActive", true);
            type.add("paymentInstrumentsInfo", infos[i]);
            details.add(type);
        }
        JsonObject order = paymentOrder(paying(c, userId));
        JsonObject cash = cashWallet(userId, order.get("amount").getAsDouble());
        if (cash != null) {
            JsonObject type = new JsonObject();
            type.addProperty("paymentInstrumentCode", "INTERNAL_WALLET");
            type.addProperty("paymentInstrumentName", "Internal Wallets");
            type.addProperty("paymentInstrumentActive", true);
            JsonArray cashInfo = new JsonArray();
            cashInfo.add(cash);
            type.add("paymentInstrumentsInfo", cashInfo);
            details.add(type);
            order.addProperty("netPayableAmount", order.get("amount").getAsDouble() - data.walletUse.getOrDefault(c.param("accessToken"), 0.0));
        }
        JsonObject o = new JsonObject();
        o.add("paymentInstrumentDetails", details);
        o.add("howToFindUPISteps", data.root.getAsJsonArray("upiHowToFind"));
        if (source.has("eGiftCard")) {
            o.add("eGiftCard", source.get("eGiftCard"));
        }
        o.add("order", order);
        return Answer.ok(o);
    }

    /**
     * The user's AJIO cash as the payment engine's internal wallet (AJIO_CASH_WALLET): all her cash of data.json's
     * wallets (transferable or not) available, as much of it as the payable takes usable; null when she has none.
     */
    private JsonObject cashWallet(String userId, double payable) {
        JsonObject w = walletOf(data.users.get(userId));
        double cash = num(w, "transferable") + num(w, "nonTransferable");
        if (cash <= 0) {
            return null;
        }
        double usable = Math.min(cash, payable);
        JsonObject info = new JsonObject();
        info.addProperty("code", "AJIO_CASH_WALLET");
        info.addProperty("type", "AJIO_CASH_WALLET");
        info.addProperty("name", "AJIO Wallet");
        info.addProperty("availableAmount", cash);
        info.addProperty("amount", usable);
        info.addProperty("multipleWalletEnabledAmount", usable);
        info.addProperty("leftPostUsage", cash - usable);
        return info;
    }

    /** The AJIO cash a placed order spent leaves her wallet (its non-transferable cash first) as one of its spends. */
    private void spendCash(String userId, String order, double amount) {
        JsonObject w = walletOf(data.users.get(userId));
        double fromNonTransferable = Math.min(amount, num(w, "nonTransferable"));
        w.addProperty("nonTransferable", num(w, "nonTransferable") - fromNonTransferable);
        w.addProperty("transferable", num(w, "transferable") - (amount - fromNonTransferable));
        JsonObject spend = new JsonObject();
        spend.addProperty("order", order);
        spend.addProperty("wallet", "AJIO_CASH");
        spend.addProperty("cash", amount);
        spend.addProperty("points", 0);
        spend.addProperty("date", LocalDateTime.now().withNano(0).toString());
        if (!w.has("spends")) {
            w.add("spends", new JsonArray());
        }
        w.getAsJsonArray("spends").add(spend);
    }

    /** The payment engine's internal wallets (InternalWalletsInfo) of the user the access token was issued to: her AJIO cash, if any. */
    private Answer internalWallets(Call c) {
        String userId = payingUser(c);
        if (userId == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        JsonArray wallets = new JsonArray();
        JsonObject cash = cashWallet(userId, paymentOrder(paying(c, userId)).get("amount").getAsDouble());
        if (cash != null) {
            wallets.add(cash);
        }
        JsonObject o = new JsonObject();
        o.addProperty("valid", true);
        o.add("internalWallets", wallets);
        return Answer.ok(o);
    }

    /**
     * The EMI plans of the bag (payment/emi_plans) of the user the access token was issued to: each EMI bank of the data
     * with the data's plans (months, yearly interest) and the monthly amount of the net payable asked for (else the bag's).
     */
    private Answer emiPlans(Call c) {
        String userId = payingUser(c);
        if (userId == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        JsonObject source = data.root.getAsJsonObject("paymentInstruments");
        double payable = c.param("netPayableAmount") != null ? Double.parseDouble(c.param("netPayableAmount"))
            : paymentOrder(paying(c, userId)).get("amount").getAsDouble();
        JsonArray banks = new JsonArray();
        for (JsonElement e : source.getAsJsonArray("banks")) {
            if (!e.getAsJsonObject().has("emi")) {
                continue;
            }
            JsonArray plans = emiPlans(source, payable);
            JsonObject bank = new JsonObject();
            bank.addProperty("code", str(e.getAsJsonObject(), "code"));
            bank.addProperty("name", str(e.getAsJsonObject(), "name"));
            bank.add("plans", plans);
            banks.add(bank);
        }
        JsonObject o = new JsonObject();
        o.add("emiBanks", banks);
        return Answer.ok(o);
    }

    /** The data's EMI plans of an amount: each with its monthly amount (emiAmount) and whether it costs no interest. */
    private static JsonArray emiPlans(JsonObject source, double payable) {
        JsonArray plans = new JsonArray();
        for (JsonElement pe : source.getAsJsonArray("emiPlans")) {
            int months = pe.getAsJsonObject().get("months").getAsInt();
            double rate = pe.getAsJsonObject().get("interestRate").getAsDouble() / 1200;
            double monthly = rate == 0 ? payable / months : payable * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
            JsonObject plan = pe.getAsJsonObject().deepCopy();
            plan.addProperty("emiAmount", Math.round(monthly * 100) / 100.0);
            plan.addProperty("noCostEmi", rate == 0);
            plans.add(plan);
        }
        return plans;
    }

    /** The id of the user the payment engine's access token (payment_authtoken) was issued to, or null. */
    private String payingUser(Call c) {
        String userId = c.param("accessToken") == null ? null : data.tokens.get(c.param("accessToken"));
        return userId == null || data.users.get(userId) == null ? null : userId;
    }

    /** The payment engine's order for a bag (cartJson's form, or a placed order's orderJson): its code and what is to pay. */
    private static JsonObject paymentOrder(JsonObject cart) {
        double payable = cart.getAsJsonObject("totalPrice").get("value").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", str(cart, "code"));
        order.addProperty("amount", payable);
        order.addProperty("netPayableAmount", payable);
        return order;
    }

    /**
     * The payment engine's price check (PriceValidation) with no instrument chosen, for the bag of the user the
     * request's access token was issued to (or that user's order still to pay that the request's order names):
     * its payable is the total, and what is left to pay that total less what the AJIO cash the request names pays.
     */
    private Answer calculatePrice(Call c) {
        String userId = payingUser(c);
        if (userId == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        double payable = paymentOrder(paying(c, userId)).get("amount").getAsDouble();
        // the internal wallets the request names (her AJIO cash) pay what they can first
        JsonArray used = new JsonArray();
        JsonArray asked = c.json != null && c.json.has("internalWallets") && c.json.get("internalWallets").isJsonArray()
                ? c.json.getAsJsonArray("internalWallets") : new JsonArray();
        JsonObject cash = cashWallet(userId, payable);
        for (JsonElement e : asked) {
            if (cash != null && e.isJsonObject() && "AJIO_CASH_WALLET".equals(str(e.getAsJsonObject(), "code"))) {
                used.add(cash);
            }
        }
        double paidByCash = used.size() > 0 ? cash.get("amount").getAsDouble() : 0;
        data.walletUse.put(c.param("accessToken"), paidByCash);
        JsonObject splitUp = new JsonObject();
        splitUp.addProperty("totalAmount", payable);
        splitUp.addProperty("netPayableAmount", payable - paidByCash);
        splitUp.add("internalWallets", used);
        JsonObject o = new JsonObject();
        o.add("priceSplitup", splitUp);
        return Answer.ok(o);
    }

    /** PrimeAnswer: the data's description of the prime points the request's statusCode names (jioprime, pending, redeemable, redeemed). */
    private Answer primeAnswer(Call c) {
        JsonObject answers = data.root.getAsJsonObject("primeAnswers");
        String code = c.param("statusCode");
        if (code == null || !answers.has(code)) {
            return Answer.error(404, "NotFoundError", "No description for " + code);
        }
        JsonObject o = new JsonObject();
        o.addProperty("answer", str(answers, code));
        return Answer.ok(o);
    }

    /** The product-by-code call (closet/product_with_code/CODE/QUERY): the code is the first argument, its query ("fields=FULL") the next. */
    private Answer productWithCode(Call c) {
        JsonObject p = productByCode(c.seg(2));
        if (p == null) {
            return Answer.error(400, "UnknownIdentifierError", "Product with code '" + c.seg(2) + "' not found");
        }
        return Answer.ok(product(p, true));
    }

    /**
     * ProductUserSizeRecomResponse: the size of this product that the signed-in user (or the customerId's user)
     * bought most often in the product's category, else in its top category; no size for a guest or a user
     * who bought none of the product's sizes there.
     */
    private Answer sizeRecommendation(Call c) {
        JsonObject p = productByCode(c.param("productCode"));
        if (p == null) {
            return Answer.error(400, "UnknownIdentifierError", "Product not found");
        }
        JsonObject user = caller(c, c.param("customerId"));
        Map<String, Integer> inCategory = new HashMap<>();
        Map<String, Integer> inTop = new HashMap<>();
        JsonObject top = data.topCategory(str(p, "category"));
        for (JsonObject order : data.orders.values()) {
            if (user == null || !str(user, "id").equals(str(order, "user"))) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("entries")) {
                JsonObject bought = data.products.get(str(e.getAsJsonObject(), "product"));
                String size = str(e.getAsJsonObject(), "size");
                if (bought == null || !hasSize(p, size)) {
                    continue;
                }
                if (str(bought, "category").equals(str(p, "category"))) {
                    inCategory.merge(size, 1, Integer::sum);
                }
                if (top != null && top.equals(data.topCategory(str(bought, "category")))) {
                    inTop.merge(size, 1, Integer::sum);
                }
            }
        }
        Map<String, Integer> counts = inCategory.isEmpty() ? inTop : inCategory;
        JsonObject o = new JsonObject();
        counts.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(best -> {
            o.addProperty("sizeName", best.getKey());
            o.addProperty("userVoiceMessage", "You bought size " + best.getKey() + " in "
                    + str(inCategory.isEmpty() ? top : data.categories.get(str(p, "category")), "name") + " before");
        });
        return Answer.ok(o);
    }

    private static boolean hasSize(JsonObject product, String size) {
        for (JsonElement s : product.getAsJsonArray("sizes")) {
            if (str(s.getAsJsonObject(), "size").equalsIgnoreCase(size)) {
                return true;
            }
        }
        return false;
    }

    /**
     * EarnPoint: the wallet points a bag (or, with isOrder, a placed order) the path's code names earns: the data's
     * "ajioCashEarn" percent of what is paid less delivery, once that reaches its minimum; below it, nothing, and the
     * minimum in extraResponseParams (with the wallet's info text).
     */
    private Answer earnPoint(Call c) {
        JsonObject earn = data.root.getAsJsonObject("ajioCashEarn");
        JsonObject bill = "true".equals(c.param("isOrder")) && data.orders.containsKey(c.seg(2))
                ? orderJson(data.orders.get(c.seg(2))) : data.carts.containsKey(c.seg(2)) ? cartJson(data.carts.get(c.seg(2))) : null;
        if (bill == null) {
            return Answer.error(400, "UnknownIdentifierError", "No bag or order " + c.seg(2));
        }
        double paid = bill.getAsJsonObject("totalPrice").get("value").getAsDouble()
                - bill.getAsJsonObject("deliveryCost").get("value").getAsDouble();
        boolean eligible = paid >= num(earn, "minimumEarnThreshold");
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", eligible ? 1 : 0);
        JsonArray extras = new JsonArray();
        for (String k : new String[] {"minimumEarnThreshold", "walletInfo"}) {
            JsonObject key = new JsonObject();
            key.addProperty("value", k);
            JsonObject value = new JsonObject();
            value.addProperty("value", earn.get(k).getAsString());
            JsonObject param = new JsonObject();
            param.add("key", key);
            param.add("value", value);
            extras.add(param);
        }
        JsonObject o = new JsonObject();
        o.addProperty("eligibleEarnAmount", eligible ? Math.round(paid * num(earn, "percent")) / 100.0 : 0);
        o.add("status", status);
        o.add("extraResponseParams", extras);
        // the bag's know more: the page that tells how the points are earned
        JsonObject knowMore = new JsonObject();
        knowMore.addProperty("url", ShopServer.base() + "/ajio_cash/earn_info");
        o.add("knowMore", knowMore);
        return Answer.ok(o);
    }

    /** The page the bag's earn row's know more opens: what a bag earns, from the data's earn programme. */
    private Answer earnInfoPage() {
        JsonObject earn = data.root.getAsJsonObject("ajioCashEarn");
        String html = "<html><head><title>Wallet points</title></head><body><h2>Wallet points</h2><p>A bag of Rs. "
                + earn.get("minimumEarnThreshold").getAsString() + " or more, less delivery, earns " + earn.get("percent").getAsString()
                + "% of what is paid as wallet points.</p><p>" + htmlEscaped(str(earn, "walletInfo")) + "</p></body></html>";
        return new Answer(200, html, "text/html; charset=utf-8");
    }

    /** Sign-ups whose OTP was sent, by mobile number: the form's fields, until the OTP sign-in makes the account. */
    private final Map<String, Map<String, String>> signUps = new HashMap<>();

    /**
     * The referral programme (ReferralConfigCash): for the referrer and the referee, what each step earns (the data's
     * amounts, with the text that tells of it) and their sum.
     */
    private Answer referralConfigs(Call c) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> side : data.root.getAsJsonObject("referralProgramme").entrySet()) {
            JsonObject steps = side.getValue().getAsJsonObject();
            JsonObject out = new JsonObject();
            double total = 0;
            for (Map.Entry<String, JsonElement> step : steps.entrySet()) {
                double amount = step.getValue().getAsDouble();
                JsonObject earn = new JsonObject();
                earn.addProperty("amount", amount);
                earn.addProperty("message", "\u20B9" + (long) amount + (step.getKey().endsWith("FirstOrder")
                        ? " on the friend's first order" : " when the friend signs up"));
                out.add(step.getKey(), earn);
                total += amount;
            }
            out.addProperty("totalBonus", total);
            o.add(side.getKey(), out);
        }
        return Answer.ok(o);
    }

    /** The FAQ of one page (ReferralFAQ: topicsList of faqTopic and questionAnswerList), by the page label the path ends in. */
    private Answer faq(Call c) {
        JsonObject faqs = data.root.getAsJsonObject("faqs");
        String label = c.seg(2);
        if (label == null || !faqs.has(label)) {
            return Answer.error(404, "UnknownResourceError", "no FAQ for " + label);
        }
        JsonArray topics = new JsonArray();
        for (JsonElement e : faqs.getAsJsonArray(label)) {
            JsonObject topic = new JsonObject();
            topic.addProperty("faqTopic", str(e.getAsJsonObject(), "topic"));
            JsonArray qas = new JsonArray();
            for (JsonElement qa : e.getAsJsonObject().getAsJsonArray("qa")) {
                JsonObject info = new JsonObject();
                info.addProperty("question", qa.getAsJsonArray().get(0).getAsString());
                info.addProperty("answer", qa.getAsJsonArray().get(1).getAsString());
                qas.add(info);
            }
            topic.add("questionAnswerList", qas);
            topics.add(topic);
        }
        JsonObject o = new JsonObject();
        o.add("topicsList", topics);
        return Answer.ok(o);
    }

    /** The user's prime points ledger (data primePoints.ledgers), empty for a user who has none. */
    private JsonArray primeLedgerOf(JsonObject user) {
        JsonObject ledgers = data.root.getAsJsonObject("primePoints").getAsJsonObject("ledgers");
        return ledgers.has(str(user, "id")) ? ledgers.getAsJsonArray(str(user, "id")) : new JsonArray();
    }

    /**
     * The prime points summary (JioPrimePointsSuccessPojo): active points are the redeemable credits less the points
     * redeemed, pending points those of orders not yet past their return window; each worth rupeesPerPoint.
     */
    private Answer primePoints(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your prime points");
        }
        long active = 0;
        long pending = 0;
        for (JsonElement e : primeLedgerOf(user)) {
            JsonObject t = e.getAsJsonObject();
            long points = (long) num(t, "points");
            switch (str(t, "state")) {
                case "REDEEMABLE":
                    active += points;
                    break;
                case "REDEEMED":
                    active -= points;
                    break;
                default:
                    pending += points;
            }
        }
        double rate = num(data.root.getAsJsonObject("primePoints"), "rupeesPerPoint");
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "200");
        o.addProperty("responseMessage", "OK");
        o.addProperty("mobileNo", str(user, "mobile"));
        o.addProperty("activePoints", active);
        o.addProperty("pendingPoints", pending);
        o.addProperty("redeemableAmount", active * rate);
        o.addProperty("pendingAmount", pending * rate);
        return Answer.ok(o);
    }

    /**
     * One page (startRowNum..endRowNum, from 1) of the ledger's pending, redeemable or redeemed transactions
     * (JioPendingPoints), in the list each tab reads, with the count of all of them.
     */
    private Answer primeLedger(Call c, String key) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your prime points");
        }
        String state = key.startsWith("pending") ? "PENDING" : key.startsWith("redeemable") ? "REDEEMABLE" : "REDEEMED";
        double rate = num(data.root.getAsJsonObject("primePoints"), "rupeesPerPoint");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : primeLedgerOf(user)) {
            if (state.equals(str(e.getAsJsonObject(), "state"))) {
                matching.add(e.getAsJsonObject());
            }
        }
        int from = c.param("startRowNum") == null ? 1 : Integer.parseInt(c.param("startRowNum"));
        int to = c.param("endRowNum") == null ? matching.size() : Integer.parseInt(c.param("endRowNum"));
        JsonArray rows = new JsonArray();
        for (int i = Math.max(from, 1) - 1; i < Math.min(to, matching.size()); i++) {
            JsonObject t = matching.get(i);
            JsonObject p = data.products.get(str(t, "product"));
            JsonObject row = new JsonObject();
            row.addProperty("orderId", str(t, "order"));
            row.addProperty("productName", p == null ? str(t, "product") : str(p, "name"));
            row.addProperty("imageURL", "/img/p/" + str(t, "product") + ".jpg");
            row.addProperty("points", (long) num(t, "points"));
            row.addProperty("quantity", 1);
            row.addProperty("conversionFactor", rate);
            row.addProperty("eligiblePendingAmount", num(t, "points") * rate);
            row.addProperty("transactionType", "REDEEMED".equals(state) ? "DEBIT" : "CREDIT");
            row.addProperty("transactionStatus", state);
            row.addProperty("updatedDate", str(t, "date"));
            row.addProperty("mobileNo", str(user, "mobile"));
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "200");
        o.addProperty("totalNoOfRecords", String.valueOf(matching.size()));
        o.add("REDEEMED".equals(state) ? "activePointTransactions" : "REDEEMABLE".equals(state) ? "redeemableTxnDetails" : "userPendingPointDetails", rows);
        return Answer.ok(o);
    }

    /**
     * A return's refund to a bank account by IMPS (the impsJson form field; ImpsData): the return must be on one of the
     * caller's orders, the account 9 to 18 digits, the IFSC four letters, a 0 and six letters or digits, the amount no
     * more than the return's refund, and no transfer asked for it before; the transfer is kept on the return.
     */
    private Answer impsRequest(Call c) {
        JsonObject user = caller(c, null);
        if (user == null || c.param("impsJson") == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to transfer a refund");
        }
        JsonObject request = JsonParser.parseString(c.param("impsJson")).getAsJsonObject();
        JsonObject order = data.orders.get(str(request, "ExtnSalesOrderNo"));
        JsonObject ret = null;
        if (order != null && str(user, "id").equals(str(order, "user"))) {
            for (JsonElement e : order.getAsJsonArray("returns")) {
                if (str(e.getAsJsonObject(), "code").equals(str(request, "ExtnReturnOrderNo"))) {
                    ret = e.getAsJsonObject();
                }
            }
        }
        String account = String.valueOf(str(request, "ExtnBeneAccNo"));
        String message = null;
        double amount = 0;
        try {
            amount = Double.parseDouble(str(request, "ExtnAmount"));
        } catch (NumberFormatException e) {
            message = "Enter the amount to transfer";
        }
        if (ret == null) {
            message = "No such return on your orders";
        } else if (!account.matches("[0-9]{9,18}")) {
            message = "Enter a valid account number";
        } else if (!String.valueOf(str(request, "ExtnBeneIFSC")).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            message = "Enter a valid IFSC code";
        } else if (amount <= 0 || amount > num(ret, "refund")) {
            message = "The amount is more than this return's refund";
        } else if (ret.has("bankTransfer")) {
            message = "A transfer was already asked for this return";
        }
        JsonObject o = new JsonObject();
        if (message != null) {
            o.addProperty("statusCode", "400");
            o.addProperty("message", message);
            return Answer.ok(o);
        }
        JsonObject transfer = new JsonObject();
        transfer.addProperty("account", account);
        transfer.addProperty("ifsc", str(request, "ExtnBeneIFSC"));
        transfer.addProperty("amount", amount);
        ret.add("bankTransfer", transfer);
        o.addProperty("statusCode", "200");
        o.addProperty("message", "Refund of " + price(amount).get("formattedValue").getAsString() + " to the account ending "
                + account.substring(account.length() - 4) + " requested");
        return Answer.ok(o);
    }

    /**
     * A complaint on one of the caller's orders (CCTicketCreated; the app sends each field URL-encoded once more): a new
     * ticket id, kept on the order, or, where that order already has a ticket on the same subject, that ticket's date
     * as a duplicate.
     */
    private Answer createTicket(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to raise a complaint");
        }
        JsonObject order = data.orders.get(ShopServer.decode(c.param("orderCode")));
        if (order == null || !str(user, "id").equals(str(order, "user"))) {
            return Answer.error(400, "UnknownIdentifierError", "Order not found");
        }
        String subject = c.param("subCategory") == null ? "" : ShopServer.decode(c.param("subCategory"));
        if (!order.has("tickets")) {
            order.add("tickets", new JsonArray());
        }
        JsonObject o = new JsonObject();
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            if (subject.equals(str(e.getAsJsonObject(), "subject"))) {
                o.addProperty("duplicateTickets", true);
                o.addProperty("oldIncidentNum", str(e.getAsJsonObject(), "id"));
                o.addProperty("date", str(e.getAsJsonObject(), "date"));
                return Answer.ok(o);
            }
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", data.next("INC"));
        ticket.addProperty("subject", subject);
        ticket.addProperty("category", c.param("category") == null ? null : ShopServer.decode(c.param("category")));
        ticket.addProperty("date", today().toString());
        order.getAsJsonArray("tickets").add(ticket);
        o.addProperty("ticketId", str(ticket, "id"));
        o.addProperty("date", str(ticket, "date"));
        o.addProperty("duplicateTickets", false);
        return Answer.ok(o);
    }

    /** JioEngageResponse: POST /homepage/jio_engage/{uuid}, the game's token for a customer of the data (the path's uuid, the body's idValue), asked with the basic auth of the JWT user. */
    private Answer jioEngageToken(Call c) {
        String uuid = c.seg(2);
        JsonObject player = data.users.values().stream().filter(user -> uuid != null && uuid.equals(str(user, "uuid")))
                .findFirst().orElse(null);
        if (!"POST".equals(c.method) || player == null || !uuid.equals(c.param("idValue"))
                || c.authorization == null || !c.authorization.startsWith("Basic ")) {
            return Answer.error(401, "UnauthorizedError", "Access denied");
        }
        String token = Long.toHexString(random.nextLong());
        engageTokens.put(token, player);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        return Answer.ok(o);
    }

    /** CouponBonanzaInfo: the game's coupons on offer (a page of pageSize from pageNumber, of those the filter's key:value pairs keep, and the coupon types as filters), the signed-in user's (the token's; the email, when given, hers) unlocked coupons and her coin balance. */
    private Answer couponBonanzaCoupons(Call c) {
        JsonObject user = caller(c, null);
        String email = c.param("email");
        if (user == null || email != null && !email.isEmpty() && !str(user, "email").equals(email)) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonObject bonanza = data.root.getAsJsonObject("couponBonanza");
        JsonArray offers = bonanza.getAsJsonObject("games").has(c.param("gameName"))
                ? bonanza.getAsJsonObject("games").getAsJsonArray(c.param("gameName")) : new JsonArray();
        int size = Integer.parseInt(c.param("pageSize") == null ? "10" : c.param("pageSize"));
        int page = Integer.parseInt(c.param("pageNumber") == null ? "0" : c.param("pageNumber"));
        Map<String, Set<String>> chosen = new HashMap<>();
        for (String pair : c.param("filter") == null ? new String[0] : c.param("filter").split(",")) {
            chosen.computeIfAbsent(pair.substring(0, pair.indexOf(':')), k -> new java.util.HashSet<>()).add(pair.substring(pair.indexOf(':') + 1));
        }
        JsonArray kept = new JsonArray();
        Set<String> types = new java.util.LinkedHashSet<>();
        for (int i = 0; i < offers.size(); i++) {
            JsonObject value = offers.get(i).getAsJsonObject().getAsJsonObject("couponValue");
            if (chosen.entrySet().stream().allMatch(e -> value.has(e.getKey()) && e.getValue().contains(value.get(e.getKey()).getAsString()))) {
                kept.add(offers.get(i));
            }
            types.add(value.get("moneyType").getAsString());
        }
        JsonArray shown = new JsonArray();
        for (int i = page * size; i < kept.size() && i < (page + 1) * size; i++) {
            shown.add(kept.get(i));
        }
        JsonArray values = new JsonArray();
        for (String type : types) {
            JsonObject v = new JsonObject();
            v.addProperty("value", type);
            v.addProperty("selected", false);
            values.add(v);
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("key", "moneyType");
        filter.add("couponAttributeValues", values);
        JsonArray filters = new JsonArray();
        filters.add(filter);
        JsonObject available = new JsonObject();
        available.add("responseBody", shown);
        available.add("filters", filters);
        available.addProperty("pageNumber", page);
        available.addProperty("pageSize", size);
        available.addProperty("totalSize", kept.size());
        available.addProperty("totalPages", (kept.size() + size - 1) / size);
        String id = str(user, "id");
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", bonanza.getAsJsonObject("coins").has(id) ? bonanza.getAsJsonObject("coins").get(id).getAsInt() : 0);
        JsonObject o = new JsonObject();
        o.add("couponsAvailable", available);
        o.add("myCoupons", bonanza.getAsJsonObject("unlocked").has(id) ? bonanza.getAsJsonObject("unlocked").getAsJsonArray(id) : new JsonArray());
        o.add("pointsBalance", balance);
        return Answer.ok(o);
    }

    /**
     * The coupon bonanza's purchase: the game's coupons of offerIds are unlocked for the signed-in user, each with a
     * serial number, for their amounts in coins (refused when her coins don't cover them); answers the coupon info
     * after it (the first page of all the game's coupons).
     */
    private Answer couponBonanzaPurchase(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonObject bonanza = data.root.getAsJsonObject("couponBonanza");
        JsonArray offers = bonanza.getAsJsonObject("games").has(c.param("gameName"))
                ? bonanza.getAsJsonObject("games").getAsJsonArray(c.param("gameName")) : new JsonArray();
        String id = str(user, "id");
        synchronized (bonanza) {
            JsonArray bought = new JsonArray();
            int price = 0;
            for (String offerId : String.valueOf(c.param("offerIds")).split(",")) {
                for (JsonElement offer : offers) {
                    if (offerId.equals(offer.getAsJsonObject().get("offerId").getAsString())) {
                        JsonObject coupon = offer.getAsJsonObject().deepCopy();
                        coupon.addProperty("isRedeemed", false);
                        coupon.addProperty("serialNumberId", "CBX-" + (++data.sequence));
                        bought.add(coupon);
                        price += coupon.getAsJsonObject("couponValue").get("amount").getAsInt();
                    }
                }
            }
            int coins = bonanza.getAsJsonObject("coins").has(id) ? bonanza.getAsJsonObject("coins").get(id).getAsInt() : 0;
            if (price > coins) {
                return Answer.error(400, "BadRequest", "Not enough coins");
            }
            bonanza.getAsJsonObject("coins").addProperty(id, coins - price);
            if (!bonanza.getAsJsonObject("unlocked").has(id)) {
                bonanza.getAsJsonObject("unlocked").add(id, new JsonArray());
            }
            bonanza.getAsJsonObject("unlocked").getAsJsonArray(id).addAll(bought);
        }
        c.params.remove("pageSize");
        c.params.remove("filter");
        return couponBonanzaCoupons(c);
    }

    /** HomeCategory of the Luxe store (the store Luxe's home switches to): as homeCategories for the store LUXE. */
    private Answer luxeCategories(Call c) {
        c.params.put("store", "LUXE");
        return homeCategories(c);
    }

    /**
     * The shipments of an order (Consignment): its shipped lines grouped by their state, each line a CartEntry
     * around its order entry; a delivered shipment within the return window can be returned, and every
     * shipment has its invoice (the shipment's code) and the returns raised on its lines.
     */
    private JsonArray consignments(JsonObject order, JsonArray orderEntries) {
        Map<String, JsonObject> byState = new LinkedHashMap<>();
        Map<Integer, JsonObject> shipmentOfLine = new HashMap<>();
        JsonArray lines = order.getAsJsonArray("entries");
        for (int i = 0; i < lines.size(); i++) {
            String state = str(lines.get(i).getAsJsonObject(), "status");
            if (Arrays.asList("CREATED", "PAYMENT_PENDING", "CONFIRMED", "CANCELLED").contains(state)) {
                continue;
            }
            JsonObject shipment = byState.get(state);
            if (shipment == null) {
                shipment = new JsonObject();
                shipment.addProperty("code", str(order, "code") + "-" + (byState.size() + 1));
                // the invoice number printed on the packet: the order's digits and the shipment's number
                shipment.addProperty("invoiceNumber", str(order, "code").replaceAll("\\D", "") + (byState.size() + 1));
                shipment.addProperty("status", state);
                shipment.addProperty("shipmentStatus", display(state));
                shipment.addProperty("shipmentPosition", byState.size());
                String delivered = str(order, "delivered");
                if (delivered != null && !"SHIPPED".equals(state)) {
                    shipment.addProperty("deliveryDate", delivered + "T00:00:00+0530");
                }
                shipment.addProperty("isReturnableExchangeable", "DELIVERED".equals(state) && delivered != null
                        && ChronoUnit.DAYS.between(LocalDate.parse(delivered), today()) <= data.config.get("return_window_days").getAsInt());
                // a shipment on its way: the carrier's tracking (its steps, the expected day and its page on this server)
                JsonObject tracking = order.getAsJsonObject("tracking");
                if (tracking != null && "SHIPPED".equals(state)) {
                    shipment.addProperty("carrier", str(tracking, "carrier"));
                    shipment.addProperty("trackingID", str(tracking, "awb"));
                    shipment.addProperty("carrierUrl", ShopServer.base() + "/track/" + str(tracking, "awb"));
                    shipment.add("trackingShipment", tracking.get("steps").deepCopy());
                    shipment.addProperty("expectedDeliveryDate", str(tracking, "expected"));
                }
                shipment.add("entries", new JsonArray());
                byState.put(state, shipment);
            }
            JsonObject orderEntry = orderEntries.get(i).getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("orderEntry", orderEntry);
            entry.addProperty("quantity", orderEntry.get("quantity").getAsInt());
            entry.addProperty("amount", String.valueOf(orderEntry.getAsJsonObject("totalPrice").get("value").getAsDouble()));
            entry.addProperty("shipmentCode", str(shipment, "code"));
            shipment.getAsJsonArray("entries").add(entry);
            shipmentOfLine.put(i, shipment);
        }
        // each return (ReturnRequest) on the shipment of its lines, each line as the order details' line item; its
        // refund may go to a bank (IMPS) until a transfer is asked for
        for (JsonElement r : order.getAsJsonArray("returns")) {
            JsonObject ret = r.getAsJsonObject();
            JsonObject request = new JsonObject();
            request.addProperty("returnId", str(ret, "code"));
            request.addProperty("returnStatus", display(str(ret, "state")));
            request.addProperty("totalAmount", num(ret, "refund"));
            request.addProperty("isImpsFlag", !ret.has("bankTransfer"));
            request.addProperty("impsAmount", num(ret, "refund"));
            if (num(ret, "refund") > 0) {
                JsonObject part = new JsonObject();
                part.addProperty("key", String.format(Locale.ROOT, "%.2f", num(ret, "refund")));
                part.addProperty("value", str(order, "payment"));
                JsonArray parts = new JsonArray();
                parts.add(part);
                request.add("refundAmounts", parts);
                request.addProperty("amount", String.format(Locale.ROOT, "%.2f", num(ret, "refund")));
            }
            request.add("returnEntries", new JsonArray());
            JsonObject shipment = null;
            for (JsonElement n : ret.getAsJsonArray("entries")) {
                JsonObject line = orderEntries.get(n.getAsInt()).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("entry", line);
                item.addProperty("lineItemQty", line.get("quantity").getAsInt());
                item.addProperty("amount", String.valueOf(line.getAsJsonObject("totalPrice").get("value").getAsDouble()));
                request.getAsJsonArray("returnEntries").add(item);
                shipment = shipmentOfLine.get(n.getAsInt());
            }
            if (shipment != null) {
                if (!shipment.has("returnRequests")) {
                    shipment.add("returnRequests", new JsonArray());
                }
                shipment.getAsJsonArray("returnRequests").add(request);
            }
        }
        // a shipment returned to origin (the order's "rto"): its return request on the first shipment, with its lines,
        // asking the user why (showReasonPopup) until she has answered
        JsonObject rto = order.has("rto") ? order.getAsJsonObject("rto") : null;
        if (rto != null && !byState.isEmpty()) {
            JsonObject request = new JsonObject();
            request.addProperty("returnId", str(rto, "returnId"));
            request.addProperty("created", str(rto, "created"));
            request.addProperty("showReasonPopup", !rto.has("feedback"));
            JsonArray lines2 = new JsonArray();
            for (int i = 0; i < orderEntries.size(); i++) {
                JsonObject item = new JsonObject();
                item.add("entry", orderEntries.get(i));
                lines2.add(item);
            }
            request.add("returnEntries", lines2);
            JsonObject shipment = byState.values().iterator().next();
            if (!shipment.has("returnRequests")) {
                shipment.add("returnRequests", new JsonArray());
            }
            shipment.getAsJsonArray("returnRequests").add(request);
        }
        JsonArray o = new JsonArray();
        for (JsonObject shipment : byState.values()) {
            for (JsonElement e : shipment.getAsJsonArray("entries")) {
                e.getAsJsonObject().addProperty("consignmentCount", byState.size());
            }
            o.add(shipment);
        }
        return o;
    }

    /** The shipment of an order's answer (orderJson) with this code, or null. */
    private static JsonObject shipmentOf(JsonObject orderJson, String code) {
        for (JsonElement e : orderJson.getAsJsonArray("consignmentsData")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * ShipmentInvoice of /order/download_invoice/{order}/{shipment}: a one-page PDF (base64) listing the
     * shipment's lines and their total; a shipment the order does not have has none.
     */
    private Answer downloadInvoice(Call c) {
        JsonObject order = data.orders.get(c.seg(2));
        JsonObject shipment = order == null ? null : shipmentOf(orderJson(order), c.seg(3));
        if (shipment == null) {
            return Answer.error(400, "UnknownIdentifierError", "No invoice for shipment " + c.seg(3));
        }
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 780 Td 14 TL (Tax invoice " + str(shipment, "invoiceNumber") + " of order " + c.seg(2) + ") Tj");
        double total = 0;
        for (JsonElement e : shipment.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject().getAsJsonObject("orderEntry");
            text.append(" T* (").append(str(entry.getAsJsonObject("product"), "name")).append(" x ").append(entry.get("quantity").getAsInt())
                    .append("  ").append(str(entry.getAsJsonObject("totalPrice"), "formattedValue")).append(") Tj");
            total += entry.getAsJsonObject("totalPrice").get("value").getAsDouble();
        }
        text.append(" T* (Total ").append(price(total).get("formattedValue").getAsString()).append(") Tj ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", c.seg(2));
        o.addProperty("shipmentCode", c.seg(3));
        o.addProperty("invoicePdfContent", java.util.Base64.getEncoder().encodeToString(pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
        o.addProperty("hasError", false);
        return Answer.ok(o);
    }

    /**
     * InvoiceCheckData of /order/invoice_check/{user}/{order}/{shipment}/{digits}: the customer marks a shipment
     * delivered with the last digits of its invoice number; its shipped lines become delivered today (and the
     * order, once no line is on its way).
     */
    private Answer invoiceCheck(Call c) {
        JsonObject order = userOrder(c, c.seg(3));
        JsonObject shipment = order == null ? null : shipmentOf(orderJson(order), c.seg(4));
        JsonObject o = new JsonObject();
        if (shipment == null || !"SHIPPED".equals(str(shipment, "status")) || c.seg(5) == null
                || !str(shipment, "invoiceNumber").endsWith(c.seg(5))) {
            o.addProperty("status", "FAILURE");
            o.addProperty("errors", shipment == null || !"SHIPPED".equals(str(shipment, "status"))
                    ? "This shipment can't be marked as delivered" : "The invoice number does not match this shipment");
            return Answer.ok(o);
        }
        boolean allDelivered = true;
        for (JsonElement e : order.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            if ("SHIPPED".equals(str(line, "status"))) {
                line.addProperty("status", "DELIVERED");
            }
            allDelivered &= Arrays.asList("DELIVERED", "CANCELLED").contains(str(line, "status"));
        }
        order.addProperty("delivered", today().toString());
        if (allDelivered) {
            order.addProperty("status", "DELIVERED");
        }
        o.addProperty("status", "SUCCESS");
        return Answer.ok(o);
    }

    /**
     * ReturnOrderItemDetails of a shipment (/order/new_return_order_item/{user}/{order}/{shipment}/...): its lines that
     * can be returned (delivered within the return window) with their quantities, the data's return reasons and the
     * pick-up address; an error message when none can.
     */
    private Answer returnOrderItem(Call c) {
        String code = c.param("orderCode") != null ? c.param("orderCode") : c.seg(3);
        String shipmentCode = c.param("consignmentCode") != null ? c.param("consignmentCode") : c.seg(4);
        JsonObject order = userOrder(c, code);
        if (order == null) {
            return Answer.error(400, "UnknownIdentifierError", "Order " + code + " not found");
        }
        JsonObject json = orderJson(order);
        JsonArray returnable = new JsonArray();
        JsonArray quantities = new JsonArray();
        JsonObject shipment = shipmentOf(json, shipmentCode);
        if (shipment != null && shipment.get("isReturnableExchangeable").getAsBoolean()) {
            for (JsonElement entry : shipment.getAsJsonArray("entries")) {
                JsonObject line = entry.getAsJsonObject().getAsJsonObject("orderEntry");
                String product = str(line.getAsJsonObject("product"), "code");
                returnable.add(product);
                JsonObject key = new JsonObject();
                key.addProperty("value", product);
                JsonObject qty = new JsonObject();
                qty.addProperty("value", String.valueOf(line.get("quantity").getAsInt()));
                JsonObject pair = new JsonObject();
                pair.add("key", key);
                pair.add("value", qty);
                quantities.add(pair);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", code);
        o.addProperty("consignmentCode", shipmentCode);
        o.add("returnReasons", data.config.get("return_reasons"));
        o.add("returnSubReasons", data.config.get("return_sub_reasons"));
        o.add("exchangeReasons", data.config.get("exchange_reasons"));
        o.add("deliveryAddress", json.get("deliveryAddress"));
        o.add("warehouseAddress", address(data.config.getAsJsonObject("return_warehouse")));
        o.add("validReturnableProducts", returnable);
        o.add("returnedQtyMap", quantities);
        exchangeable(returnable, o);
        if (returnable.size() == 0) {
            JsonObject message = new JsonObject();
            message.addProperty("key", "error");
            message.addProperty("value", "None of this shipment's items can be returned");
            JsonArray messages = new JsonArray();
            messages.add(message);
            o.add("messages", messages);
        }
        return Answer.ok(o);
    }

    // ---- payment ----

    /**
     * The UPI collect's end (upi_redirect), asked once the status poll saw it end: the pay-now answer's form for the
     * engine transaction the request names, paid only when a test's own call set it paid.
     */
    private Answer upiRedirect(Call c) {
        if (payingUser(c) == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        String engine = c.param("paymentEngineTransactionId");
        if (engine == null) {
            return Answer.error(400, "PaymentError", "No transaction to redirect");
        }
        JsonObject info = new JsonObject();
        info.addProperty("tenantTransactionId", c.param("tenantTransactionId"));
        info.addProperty("engineTransactionId", engine);
        info.addProperty("transactionStatus", gatewayState(engine, false));
        JsonObject o = new JsonObject();
        o.addProperty("engineTransactionId", engine);
        o.add("transactionInformation", info);
        return Answer.ok(o);
    }

    /**
     * The shipping step's proceed to payment (cart_checkout): the caller's bag to the address picked (addressId, else
     * the default one) or to the pick-up store picked (pickupNode), as the payment engine's tenant response
     * (payment_authtoken's form); an address that is not the caller's, a store the data does not have, or a pin code
     * not served, is refused.
     */
    private Answer cartCheckout(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to pay");
        }
        if (c.param("pickupNode") != null) {
            JsonObject store = pickupAddress(c.param("pickupNode"));
            if (store == null) {
                return Answer.error(400, "AddressError", "Choose a store");
            }
            if (!store.get("serviceAble").getAsBoolean()) {
                return Answer.error(400, "DeliveryModeError", "We do not deliver to this pin code");
            }
            data.cart(str(user, "id")).addProperty("pickup", c.param("pickupNode"));
            return paymentToken(c);
        }
        JsonObject address = null;
        for (JsonElement e : user.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (c.param("addressId") == null ? a.get("defaultAddress").getAsBoolean() : str(a, "id").equals(c.param("addressId"))) {
                address = a;
            }
        }
        if (address == null) {
            return Answer.error(400, "AddressError", "Choose a delivery address");
        }
        if (!address(address).get("serviceAble").getAsBoolean()) {
            return Answer.error(400, "DeliveryModeError", "We do not deliver to this pin code");
        }
        data.cart(str(user, "id")).addProperty("address", str(address, "id"));
        data.cart(str(user, "id")).remove("pickup");
        return paymentToken(c);
    }

    // ---- orders, wallet ----

    /**
     * OrderPoints of /ajio_cash/point_history/{user}: the history of the user's wallet points, each credit of the data (activated and expiring on its days)
     * (expired once its day is past, the latest to expire first) and then each spend of points on an order.
     */
    private Answer pointHistory(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in to see your wallet");
        }
        JsonObject w = walletOf(user);
        List<JsonObject> credits = new ArrayList<>();
        for (JsonElement e : w.has("points") ? w.getAsJsonArray("points") : new JsonArray()) {
            credits.add(e.getAsJsonObject());
        }
        credits.sort(Comparator.comparing((JsonObject p) -> str(p, "expires")).reversed());
        JsonArray history = new JsonArray();
        for (JsonObject p : credits) {
            JsonObject o = new JsonObject();
            o.addProperty("amount", num(p, "amount"));
            o.addProperty("transactionReason", "ACTIVATION");
            o.addProperty("transactionDescription", "Wallet points credited");
            o.addProperty("expiryDate", str(p, "expires") + "T00:00:00+0530");
            o.addProperty("activationDate", str(p, "activated") + "T00:00:00+0530");
            o.addProperty("isExpired", LocalDate.parse(str(p, "expires")).isBefore(today()));
            history.add(o);
        }
        for (JsonElement e : w.has("spends") ? w.getAsJsonArray("spends") : new JsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "points") > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", num(s, "points"));
                o.addProperty("transactionReason", "SPEND");
                o.addProperty("transactionDescription", "Spent on order " + str(s, "order"));
                o.addProperty("orderId", str(s, "order"));
                o.addProperty("transactionDate", str(s, "date") + "+0530");
                history.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("activePointHistoryResponses", history);
        o.add("pendingPointHistoryResponses", new JsonArray());
        o.add("spendPointHistoryResponses", new JsonArray());
        o.add("refundHistoryResponses", new JsonArray());
        return Answer.ok(o);
    }

    /**
     * The order's lines that no shipment holds, as OrderDetailLineItem (entry, lineItemQty, amount): those not yet
     * shipped (confirmedEntries), with the delivery estimate that the address's pin code gives from the day the order
     * was placed, and the cancelled ones (cancelledEntries).
     */
    private void unshippedLines(JsonObject order, JsonArray orderEntries, JsonObject o) {
        JsonObject delivery = o.getAsJsonObject("deliveryAddress");
        JsonObject pin = delivery == null ? null : data.pincodes.getAsJsonObject(str(delivery, "postalCode"));
        JsonArray confirmed = new JsonArray();
        JsonArray cancelled = new JsonArray();
        JsonArray lines = order.getAsJsonArray("entries");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            boolean open = Arrays.asList("CREATED", "PAYMENT_PENDING", "CONFIRMED").contains(str(line, "status"));
            if (!open && !"CANCELLED".equals(str(line, "status"))) {
                continue;
            }
            orderEntries.get(i).getAsJsonObject().addProperty("newEntryStatus", str(line, "status"));
            JsonObject item = new JsonObject();
            item.add("entry", orderEntries.get(i));
            item.addProperty("lineItemQty", line.get("qty").getAsInt());
            item.addProperty("amount", String.valueOf(num(line, "price") * line.get("qty").getAsInt()));
            if (open && pin != null) {
                LocalDate placed = LocalDateTime.parse(str(order, "placed")).toLocalDate();
                LocalDate upper = placed.plusDays(pin.get("days").getAsInt() + 2);
                item.addProperty("eddLower", placed.plusDays(pin.get("days").getAsInt()) + "T00:00:00+0530");
                item.addProperty("eddUpper", upper + "T00:00:00+0530");
                item.addProperty("epochEddUpper", upper.atStartOfDay(java.time.ZoneId.of("Asia/Kolkata")).toInstant().toEpochMilli());
            }
            item.addProperty("shipmentPosition", open ? confirmed.size() : cancelled.size());
            (open ? confirmed : cancelled).add(item);
        }
        o.add("confirmedEntries", confirmed);
        o.add("cancelledEntries", cancelled);
    }

    /**
     * The exchange side of a shipment's return details: of its returnable lines, those whose product has another size
     * in stock can be exchanged (validExchangableProducts), with those products and their sizes' stock (products).
     */
    private void exchangeable(JsonArray returnable, JsonObject o) {
        JsonArray exchangeable = new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonElement r : returnable) {
            String[] variant = r.getAsString().split("_", 2);
            JsonObject p = data.products.get(variant[0]);
            boolean other = false;
            for (JsonElement s : p.getAsJsonArray("sizes")) {
                other |= !str(s.getAsJsonObject(), "size").equals(variant[1]) && s.getAsJsonObject().get("stock").getAsInt() > 0;
            }
            if (other) {
                exchangeable.add(r.getAsString());
                products.add(product(p, true));
            }
        }
        o.add("validExchangableProducts", exchangeable);
        o.add("products", products);
    }

    /**
     * An order's rating (/order/feedback_url, {rating, channel, orderId, loginId, comments}): the caller's own order
     * gets the rating, 0 to 10, and the comments kept on it.
     */
    private Answer orderFeedback(Call c) {
        JsonObject user = caller(c, c.param("loginId"));
        JsonObject order = c.param("orderId") == null ? null : data.orders.get(c.param("orderId"));
        if (user == null || order == null || !str(user, "id").equals(str(order, "user"))) {
            return Answer.error(400, "UnknownIdentifierError", "Order " + c.param("orderId") + " not found");
        }
        double rating;
        try {
            rating = Double.parseDouble(String.valueOf(c.param("rating")));
        } catch (NumberFormatException e) {
            rating = -1;
        }
        if (rating < 0 || rating > 10) {
            return Answer.error(400, "ValidationError", "Rate your shopping experience from 0 to 10");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("rating", rating);
        feedback.addProperty("comments", c.param("comments"));
        feedback.addProperty("channel", c.param("channel"));
        order.add("feedback", feedback);
        System.out.println("order feedback " + str(order, "code") + ": " + feedback);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("orderId", str(order, "code"));
        o.addProperty("rating", rating);
        return Answer.ok(o);
    }

    /**
     * The caller's shipment returned to origin (/order/rto_data/..., RtoResponseData): the first of her orders with an
     * "rto" not yet answered, as rtoData {returnId, created, entries[{url}]}, its lines' images; none: no rtoData.
     */
    private Answer rtoData(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "InvalidTokenError", "Sign in to see your orders");
        }
        JsonObject o = new JsonObject();
        for (JsonObject order : data.orders.values()) {
            JsonObject rto = order.has("rto") ? order.getAsJsonObject("rto") : null;
            if (rto == null || rto.has("feedback") || !str(user, "id").equals(str(order, "user"))) {
                continue;
            }
            JsonArray entries = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("entries")) {
                JsonObject image = new JsonObject();
                image.addProperty("url", ShopServer.base() + "/img/p/" + str(e.getAsJsonObject(), "product") + ".jpg");
                entries.add(image);
            }
            JsonObject rtoData = new JsonObject();
            rtoData.addProperty("returnId", str(rto, "returnId"));
            rtoData.addProperty("created", str(rto, "created"));
            rtoData.add("entries", entries);
            o.add("rtoData", rtoData);
            break;
        }
        return Answer.ok(o);
    }

    /**
     * The answer to an RTO shipment (/order/rto_feedback, RTORequestData {returnId, reason, comments}): kept on the
     * caller's order of that returnId (a null reason: sent without one, the sheet dismissed often enough).
     */
    private Answer rtoFeedback(Call c) {
        JsonObject user = caller(c, null);
        String returnId = c.param("returnId");
        for (JsonObject order : data.orders.values()) {
            JsonObject rto = order.has("rto") ? order.getAsJsonObject("rto") : null;
            if (user != null && rto != null && str(user, "id").equals(str(order, "user")) && str(rto, "returnId").equals(returnId)) {
                JsonObject feedback = new JsonObject();
                feedback.addProperty("reason", c.param("reason"));
                feedback.addProperty("comments", c.param("comments"));
                rto.add("feedback", feedback);
                System.out.println("rto feedback " + returnId + ": " + feedback);
                JsonObject o = new JsonObject();
                o.addProperty("status", "SUCCESS");
                o.addProperty("returnId", returnId);
                return Answer.ok(o);
            }
        }
        return Answer.error(400, "UnknownIdentifierError", "Return " + returnId + " not found");
    }

    // ---- shop ----

    /**
     * A product's potentialPromotions (ProductPromotion): the data's running coupons kept to a category that holds
     * the product, each as it would apply to a bag of this product alone (maxSavingPrice: the price it leaves).
     */
    private JsonArray promotions(JsonObject p) {
        JsonObject bag = new JsonObject();
        JsonArray entries = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("product", str(p, "code"));
        line.addProperty("qty", 1);
        entries.add(line);
        bag.add("entries", entries);
        JsonArray list = new JsonArray();
        for (JsonObject coupon : data.coupons.values()) {
            Object saving = coupon.has("category") ? couponDiscount(coupon, bag) : null;
            if (!(saving instanceof Double) || !running(coupon)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", str(coupon, "code"));
            JsonObject offerPrice = price(num(p, "price") - (Double) saving);
            o.addProperty("title", "Get it for <b>" + offerPrice.get("displayformattedValue").getAsString() + "</b>");
            o.addProperty("description", str(coupon, "description") + ". Use code " + str(coupon, "code"));
            o.addProperty("maxSavingPrice", offerPrice.get("value").getAsDouble());
            o.addProperty("endDate", str(coupon, "endTime"));
            o.addProperty("detailsURL", "/c/" + str(coupon, "category"));
            list.add(o);
        }
        return list;
    }

    /**
     * RatingsResponse: the signed-in user's stars (1 to 5) for a product, kept on the user (a second rating of the
     * same product replaces the first), and the product's average and count of ratings with the users' (the data's figures stand).
     */
    private Answer setRating(Call c) {
        JsonObject user = caller(c, c.param("userId"));
        if (user == null) {
            return Answer.error(401, "InvalidTokenError", "Sign in to rate");
        }
        JsonObject p = productByCode(c.json == null ? null : str(c.json, "skuId"));
        double stars = c.json == null || !c.json.has("productRating") ? 0 : c.json.get("productRating").getAsDouble();
        if (p == null || stars < 1 || stars > 5) {
            return Answer.error(400, "ValidationError", "Rate a product with 1 to 5 stars");
        }
        if (!user.has("ratings")) {
            user.add("ratings", new JsonObject());
        }
        user.getAsJsonObject("ratings").addProperty(str(p, "code"), stars);
        JsonObject o = new JsonObject();
        o.add("aggregateRating", aggregateRating(p));
        return Answer.ok(o);
    }

    /** A product's average and count of ratings: the data's figures with the users' own stars. */
    private JsonObject aggregateRating(JsonObject p) {
        double count = num(p, "ratings");
        double sum = num(p, "rating") * count;
        // the data's count of ratings per star (1 to 5), where it has one, with the users' stars
        double[] stars = new double[5];
        JsonArray perStar = p.getAsJsonArray("starRatings");
        for (int i = 0; perStar != null && i < 5; i++) {
            stars[i] = perStar.get(i).getAsDouble();
        }
        for (JsonObject u : data.users.values()) {
            JsonObject given = u.getAsJsonObject("ratings");
            if (given != null && given.has(str(p, "code"))) {
                sum += given.get(str(p, "code")).getAsDouble();
                count++;
                stars[Math.max(0, Math.min(4, (int) Math.round(given.get(str(p, "code")).getAsDouble()) - 1))]++;
            }
        }
        JsonObject aggregate = new JsonObject();
        aggregate.addProperty("averageRating", Math.round(sum / count * 10) / 10.0);
        aggregate.addProperty("numUserRatings", (int) count);
        if (perStar != null) {
            for (int i = 0; i < 5; i++) {
                aggregate.addProperty("percentage" + (i + 1) + "StarRatings", (double) Math.round(stars[i] * 100 / count));
            }
        }
        return aggregate;
    }

    /** Whether a coupon of the data still runs on the data's today (no endTime: always). */
    private boolean running(JsonObject coupon) {
        String end = str(coupon, "endTime");
        return end == null || !LocalDate.parse(end.substring(0, 10)).isBefore(today());
    }

    /** OffersList: the data's coupons still running on the data's today, as the offers page's voucher offers. */
    private Answer offerCoupons(Call c) {
        JsonArray offers = new JsonArray();
        for (JsonObject coupon : data.coupons.values()) {
            if (!running(coupon)) {
                continue;
            }
            String end = str(coupon, "endTime");
            JsonObject o = new JsonObject();
            o.addProperty("voucherCode", str(coupon, "code"));
            o.addProperty("cartPageDescription", str(coupon, "name"));
            o.addProperty("voucherDescription", str(coupon, "description"));
            o.addProperty("voucherExpireDate", end == null ? null : end.substring(0, 19));
            o.addProperty("detailsURL", coupon.has("category") ? "/c/" + str(coupon, "category") : null);
            o.addProperty("type", "voucher");
            offers.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("voucherOffer", offers);
        return Answer.ok(o);
    }

    /** BankOffer: the data's bank offers not ended by the data's today, each with its bank's name and its end in epoch millis. */
    private Answer bankOffers(Call c) {
        Map<String, String> banks = new HashMap<>();
        for (JsonElement e : data.root.getAsJsonObject("paymentInstruments").getAsJsonArray("banks")) {
            banks.put(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "name"));
        }
        JsonArray offers = new JsonArray();
        for (JsonElement e : data.root.getAsJsonArray("bankOffers")) {
            JsonObject offer = e.getAsJsonObject();
            LocalDate end = LocalDate.parse(str(offer, "endDate"));
            if (end.isBefore(today())) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("bankName", banks.getOrDefault(str(offer, "bank"), str(offer, "bank")));
            o.addProperty("description", str(offer, "description"));
            o.addProperty("offerDetails", str(offer, "offerDetails"));
            o.addProperty("endDate", String.valueOf(end.atTime(23, 59, 59).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            o.addProperty("type", "bank");
            offers.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("allBankOffer", offers);
        return Answer.ok(o);
    }

    /** QuickViewProduct: the bag's products (each line's size variant), the first one open. */
    private Answer quickView(Call c) {
        JsonObject cart = cartOf(c);
        if (cart == null) {
            return Answer.error(400, "CartError", "Cart not found");
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = product(data.products.get(str(line, "product")), true);
            product.addProperty("selectedSize", str(line, "size"));
            products.add(product);
        }
        JsonObject o = products.isEmpty() ? new JsonObject() : products.get(0).getAsJsonObject().deepCopy();
        o.add("products", products);
        o.addProperty("selectedIndex", 0);
        return Answer.ok(o);
    }

    /** Gift-wraps a bag that has lines: the recipient's and the sender's names are required; the data's charge joins its total. */
    private Answer addGiftWrap(Call c) {
        JsonObject cart = cartOf(c);
        if (cart == null || cart.getAsJsonArray("entries").isEmpty()) {
            return Answer.error(400, "CartError", "Add products to your bag to gift-wrap it");
        }
        if (c.param("giftRecepientName") == null || c.param("giftSenderName") == null) {
            return Answer.error(400, "ValidationError", "Recipient and your name required");
        }
        JsonObject wrap = new JsonObject();
        wrap.addProperty("to", c.param("giftRecepientName"));
        wrap.addProperty("from", c.param("giftSenderName"));
        wrap.addProperty("message", c.param("giftWrapMessage"));
        cart.add("giftWrap", wrap);
        return Answer.ok(cartJson(cart));
    }

    /** What a gift-wrapped bag pays for the wrap (the data's charge), else 0. */
    private double giftWrapCharge(JsonObject cart) {
        return cart.has("giftWrap") ? num(data.root.getAsJsonObject("giftWrap"), "charge") : 0;
    }

    /**
     * BrandCategoryData: the brands of the catalogue's products, for "&lt;store&gt;brands" (luxebrands) those
     * under that store's top categories, by name, each linking to its listing (/b/&lt;brand code&gt;).
     */
    private Answer brandCategory(Call c) {
        String asked = c.param("brand") == null ? "" : c.param("brand").toLowerCase(Locale.ROOT).replaceAll("brands$", "");
        Map<String, JsonObject> brands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject p : data.products.values()) {
            JsonObject top = data.topCategory(str(p, "category"));
            if (!asked.isEmpty() && (top == null || !asked.equalsIgnoreCase(str(top, "store")))) {
                continue;
            }
            String name = str(p, "brand");
            JsonObject b = new JsonObject();
            b.addProperty("code", name.toLowerCase(Locale.ROOT).replace(' ', '-'));
            b.addProperty("name", name);
            b.addProperty("url", "/b/" + b.get("code").getAsString());
            brands.put(name, b);
        }
        if (brands.isEmpty()) {
            return Answer.error(400, "UnknownIdentifierError", "No brands for " + c.param("brand"));
        }
        JsonArray list = new JsonArray();
        brands.values().forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("brands", list);
        return Answer.ok(o);
    }

    /**
     * PickFromStore: the data's pick-up stores in the pincode's area (its first three digits), nearest
     * pincode first, each counting the bag's lines it can hand over (in stock) and, where the data knows
     * the store's pincode, the delivery date to it; none in the area: storeNodes null.
     */
    private Answer pickupStores(Call c) {
        JsonObject cart = cartOf(c);
        String pincode = c.param("pincode");
        if (cart == null || pincode == null || !pincode.matches("\\d{6}")) {
            return Answer.error(400, "ValidationError", "Enter a valid pincode");
        }
        int lines = 0;
        int inStock = 0;
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject line = e.getAsJsonObject();
            lines++;
            if (data.stock(data.products.get(str(line, "product")), str(line, "size")) >= line.get("qty").getAsInt()) {
                inStock++;
            }
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : data.root.getAsJsonArray("pickupStores")) {
            if (str(e.getAsJsonObject(), "postalCode").startsWith(pincode.substring(0, 3))) {
                near.add(e.getAsJsonObject());
            }
        }
        near.sort(Comparator.comparingInt(s -> Math.abs(Integer.parseInt(str(s, "postalCode")) - Integer.parseInt(pincode))));
        JsonArray nodes = new JsonArray();
        for (JsonObject s : near) {
            JsonObject address = new JsonObject();
            for (String k : new String[]{"line1", "town", "state", "postalCode", "phone"}) {
                address.addProperty(k, str(s, k));
            }
            JsonObject pin = data.pincodes.getAsJsonObject(str(s, "postalCode"));
            JsonObject n = new JsonObject();
            n.addProperty("storeNodeID", str(s, "id"));
            n.addProperty("storeName", str(s, "name"));
            n.addProperty("storeTime", str(s, "hours"));
            n.add("storeAddress", address);
            n.addProperty("serviceAble", inStock > 0);
            n.addProperty("codAvailable", pin != null && pin.get("cod").getAsBoolean());
            if (pin != null) {
                n.addProperty("estimateDeliveryDate", today().plusDays(pin.get("days").getAsInt()).toString());
            }
            n.addProperty("totalCount", lines);
            n.addProperty("serviceableCount", inStock);
            n.addProperty("oosCount", lines - inStock);
            nodes.add(n);
        }
        JsonObject o = new JsonObject();
        o.add("storeNodes", nodes.isEmpty() ? null : nodes);
        return Answer.ok(o);
    }

    /**
     * The data's pick-up store with that id as a delivery address (CartDeliveryAddress: its name where a person's
     * would be, its address and phone, mode store-pickup), or null.
     */
    private JsonObject pickupAddress(String id) {
        for (JsonElement e : data.root.getAsJsonArray("pickupStores")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "id").equals(id)) {
                JsonObject a = new JsonObject();
                for (String k : new String[]{"id", "line1", "town", "state", "postalCode", "phone"}) {
                    a.addProperty(k, str(s, k));
                }
                a.addProperty("firstName", str(s, "name"));
                JsonObject o = address(a);
                o.addProperty("name", str(s, "name"));
                o.addProperty("deliveryModeValue", "store-pickup");
                return o;
            }
        }
        return null;
    }

    // ---- account, care, pages ----

    /** The chat feedback of a signed-up chat user (feedback/, POST): a rating of a business's conversation, kept; the answer is the feedback as kept. */
    private final List<JsonObject> chatFeedback = new ArrayList<>();

    private Answer chatFeedback(Call c) {
        JsonObject feedback = c.json;
        if (feedback == null || chatAccounts.get(str(feedback, "user_id")) == null) {
            return Answer.error(401, "UnknownUserError", "sign up first");
        }
        JsonObject kept = feedback.deepCopy();
        kept.addProperty("id", chatFeedback.size() + 1);
        chatFeedback.add(kept);
        System.out.println("Chat feedback: " + kept);
        return Answer.ok(kept);
    }

    /** The account's e-mail check: an OTP mailed to the signed-in user's own e-mail; the verify checks it and marks the e-mail verified. */
    private Answer emailCheckOtp(Call c, boolean verify) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        String email = c.param("emailId");
        if (email == null || !email.equalsIgnoreCase(str(user, "email"))) {
            return Answer.error(400, "ValidationError", "Not the e-mail of this account");
        }
        if (!verify) {
            c.params.remove("mobileNumber");
            return sendOtp(c);
        }
        String otp = c.param("otp");
        if (otp == null || !otp.equals(data.otps.get(email))) {
            return Answer.error(400, "InvalidOtpError", "Invalid OTP");
        }
        data.otps.remove(email);
        user.addProperty("emailVerified", true);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "E-mail " + mask(email) + " verified");
        return Answer.ok(o);
    }

    /** The returns FAQ page the web view opens: customerCare's FAQ topics on returns, as HTML, answers filled from the config. */
    private Answer returnsFaqPage(Call c) {
        StringBuilder html = new StringBuilder("<html><head><title>Returns FAQ</title></head><body>");
        for (JsonElement e : data.root.getAsJsonObject("customerCare").getAsJsonArray("faq")) {
            String topic = str(e.getAsJsonObject(), "topic");
            if (!topic.toLowerCase(Locale.ROOT).contains("return")) {
                continue;
            }
            html.append("<h2>").append(htmlEscaped(topic)).append("</h2>");
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                html.append("<h3>").append(htmlEscaped(careText(str(q.getAsJsonObject(), "q")))).append("</h3><p>")
                        .append(htmlEscaped(careText(str(q.getAsJsonObject(), "a")))).append("</p>");
            }
        }
        return new Answer(200, html.append("</body></html>").toString(), "text/html; charset=utf-8");
    }

    /** The terms page the web view opens: the shop's delivery, cash on delivery and return terms, from the config. */
    private Answer termsPage(Call c) {
        String html = "<html><head><title>Terms and Conditions</title></head><body><h2>Terms and Conditions</h2><ul>"
                + "<li>Orders of Rs. {free_delivery_threshold} or more are delivered free; others pay Rs. {delivery_charge}.</li>"
                + "<li>Cash on delivery is open for orders up to Rs. {cod_limit} in pin codes that offer it.</li>"
                + "<li>A delivered item can be returned within {return_window_days} days of its delivery.</li></ul></body></html>";
        return new Answer(200, careText(html), "text/html; charset=utf-8");
    }

    /** My Rewards, the page the app's web view opens for the signed-in user (its session cookie): her coupon bonanza coins and unlocked coupons. */
    private Answer rewardsPage(Call c) {
        JsonObject user = caller(c, null);
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonObject bonanza = data.root.getAsJsonObject("couponBonanza");
        String id = str(user, "id");
        StringBuilder html = new StringBuilder("<html><head><title>My Rewards</title></head><body><h2>My Rewards</h2><p>")
                .append(bonanza.getAsJsonObject("coins").has(id) ? bonanza.getAsJsonObject("coins").get(id).getAsInt() : 0).append(" coins</p><ul>");
        for (JsonElement e : bonanza.getAsJsonObject("unlocked").has(id) ? bonanza.getAsJsonObject("unlocked").getAsJsonArray(id) : new JsonArray()) {
            JsonObject coupon = e.getAsJsonObject();
            JsonObject value = coupon.getAsJsonObject("couponValue");
            html.append("<li>").append(str(coupon, "serialNumberId")).append(": ")
                    .append("PERCENT".equals(str(value, "moneyType")) ? str(value, "amount") + "% off" : "Rs. " + str(value, "amount") + " off")
                    .append(coupon.get("isRedeemed").getAsBoolean() ? " (redeemed)" : "").append("</li>");
        }
        return new Answer(200, html.append("</ul></body></html>").toString(), "text/html; charset=utf-8");
    }

    /**
     * A game's page, its text from the data's gamePages: the game zone's (/gamezone/{game}) and Jio Engage's content
     * (/engage/{game}?jwt=, for the player its token was issued to).
     */
    private Answer gamePage(Call c) {
        String game = c.seg(1);
        JsonObject player = "engage".equals(c.seg(0)) ? engageTokens.get(String.valueOf(c.param("jwt"))) : null;
        if ("engage".equals(c.seg(0)) && player == null) {
            return Answer.error(401, "UnauthorizedError", "Access denied");
        }
        JsonObject pages = data.root.getAsJsonObject("gamePages");
        if (game == null || !pages.has(game)) {
            return Answer.error(404, "UnknownResourceError", "no game " + game);
        }
        String html = "<html><head><title>" + htmlEscaped(game) + "</title></head><body><h2>" + htmlEscaped(game) + "</h2>"
                + (player == null ? "" : "<p>Playing as " + htmlEscaped(str(player, "firstName")) + "</p>")
                + "<p>" + htmlEscaped(str(pages, game)) + "</p></body></html>";
        return new Answer(200, html, "text/html; charset=utf-8");
    }

    /** The carrier's tracking page of a shipment (/track/{awb}): its carrier, each step with its date and the expected day. */
    private Answer trackingPage(Call c) {
        for (JsonObject order : data.orders.values()) {
            JsonObject tracking = order.getAsJsonObject("tracking");
            if (tracking != null && str(tracking, "awb").equals(c.seg(1))) {
                StringBuilder html = new StringBuilder("<html><head><title>Track ").append(htmlEscaped(str(tracking, "awb")))
                        .append("</title></head><body><h2>").append(htmlEscaped(str(tracking, "carrier"))).append(": ")
                        .append(htmlEscaped(str(tracking, "awb"))).append("</h2><ul>");
                for (JsonElement e : tracking.getAsJsonArray("steps")) {
                    html.append("<li>").append(htmlEscaped(str(e.getAsJsonObject(), "status"))).append(": ")
                            .append(htmlEscaped(str(e.getAsJsonObject(), "date"))).append("</li>");
                }
                String expected = LocalDate.parse(str(tracking, "expected").substring(0, 10))
                        .format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH));
                return new Answer(200, html.append("</ul><p>Expected delivery: ").append(expected).append("</p></body></html>").toString(),
                        "text/html; charset=utf-8");
            }
        }
        return Answer.error(404, "UnknownResourceError", "no shipment " + c.seg(1));
    }

    private static String htmlEscaped(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Social sign-in: the account the login names, vouched for by the provider's token; a Google ID
     * token's or a Facebook access token's e-mail (its payload's "email", as their stand-ins issue them)
     * must be that account's.
     */
    private Answer socialLogin(Call c) {
        JsonObject user = data.user(c.seg(2) != null ? c.seg(2) : c.param("login"));
        String token = c.param("token");
        if (user == null || token == null) {
            return Answer.error(400, "InvalidGrantError", "No account with these details");
        }
        if ("google".equalsIgnoreCase(c.param("loginvia")) || "facebook".equalsIgnoreCase(c.param("loginvia"))) {
            String email = null;
            try {
                String payload = new String(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8);
                email = str(JsonParser.parseString(payload).getAsJsonObject(), "email");
            } catch (RuntimeException e) {
                email = null;
            }
            if (email == null || !email.equalsIgnoreCase(str(user, "email"))) {
                return Answer.error(400, "InvalidGrantError", "The sign-in token is not this account's");
            }
        }
        return issueTokens(user);
    }

    /** Prime opt-in: registers the signed-in user for prime points and links them to the account (linking needs registration). */
    private Answer primeOptIn(Call c) {
        JsonObject user = caller(c, c.seg(2));
        if (user == null) {
            return Answer.error(401, "UnauthorizedError", "Sign in first");
        }
        JsonObject prime = user.has("jioPrime") ? user.getAsJsonObject("jioPrime") : new JsonObject();
        boolean registered = "true".equals(c.param("registeredToJio")) || prime.has("registered") && prime.get("registered").getAsBoolean();
        boolean linked = registered && ("true".equals(c.param("linktoAjio")) || prime.has("linked") && prime.get("linked").getAsBoolean());
        prime.addProperty("registered", registered);
        prime.addProperty("linked", linked);
        user.add("jioPrime", prime);
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "200");
        o.addProperty("registerdJio", registered);
        o.addProperty("linkedToAjio", linked);
        o.addProperty("jioPrimeResponse", !registered ? "Not enrolled" : linked ? "Enrolled and linked" : "Enrolled; link to start earning");
        return Answer.ok(o);
    }

    /**
     * Remote Config's fetch: the data's remoteConfig values as the config's entries (a key they leave out keeps the app's
     * default); a value that is a path (an address of this server's, such as the Fleek feed's) is given on this server.
     */
    private Answer remoteConfig() {
        JsonObject entries = data.root.getAsJsonObject("remoteConfig").deepCopy();
        for (Map.Entry<String, JsonElement> e : entries.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("/")) {
                entries.addProperty(e.getKey(), ShopServer.base() + e.getValue().getAsString());
            } else if (e.getValue().isJsonPrimitive()) { // a picture that a JSON value names by its path (the store banner's)
                entries.addProperty(e.getKey(), e.getValue().getAsString().replace("\"/img/", "\"" + ShopServer.base() + "/img/"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("entries", entries);
        return Answer.ok(o);
    }

    /**
     * The Fleek feed engine's feed (/feed-engine/v1/feed, page and size from 0 and 10): a page of the data's fleek feed, less
     * the posts that the app says were seen (seenPostIds), in the form FeedEngineModel reads.
     */
    private Answer fleekFeed(Call c) {
        if (!"feed".equals(c.seg(2))) {
            return Answer.error(404, "UnknownResourceError", "no resource");
        }
        List<String> seen = c.param("seenPostIds") == null ? List.of() : Arrays.asList(c.param("seenPostIds").split(","));
        List<JsonElement> posts = new ArrayList<>();
        for (JsonElement post : data.root.getAsJsonObject("fleek").getAsJsonArray("feed")) {
            if (!seen.contains(str(post.getAsJsonObject(), "postId"))) {
                posts.add(post);
            }
        }
        int page = intParam(c, "page", 0);
        int size = Math.max(1, intParam(c, "size", 10));
        JsonArray components = new JsonArray();
        posts.stream().skip((long) page * size).limit(size).forEach(components::add);
        JsonObject feed = new JsonObject();
        feed.addProperty("pageName", "feed");
        feed.add("components", components);
        feed.addProperty("currentPage", page);
        feed.addProperty("totalPages", (posts.size() + size - 1) / size);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.add("data", feed);
        return Answer.ok(o);
    }

    /** FCM's part: the push messages waiting for the app (data.json's pushes), each handed on once. */
    private Answer pushes() {
        JsonObject o = new JsonObject();
        JsonElement waiting = data.root.remove("pushes");
        o.add("messages", waiting == null ? new JsonArray() : waiting);
        return Answer.ok(o);
    }

    /**
     * The geocoding server's reverse lookup that a phone's Geocoder asks: data.json's places within 2 km of
     * {@code latlng} ("lat,lng"), nearest first, at most {@code max}.
     */
    private Answer geocode(Call c) {
        String[] latLng = c.param("latlng").split(",");
        double lat = Double.parseDouble(latLng[0]);
        double lng = Double.parseDouble(latLng[1]);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement place : data.root.getAsJsonArray("places")) {
            JsonObject p = place.getAsJsonObject();
            if (distanceKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()) <= 2) {
                near.add(p);
            }
        }
        near.sort(Comparator.comparingDouble(p -> distanceKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
        JsonArray results = new JsonArray();
        near.stream().limit(c.param("max") == null ? 1 : Integer.parseInt(c.param("max"))).forEach(results::add);
        JsonObject o = new JsonObject();
        o.add("results", results);
        return Answer.ok(o);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
