/*
 * Stand-in for the app's REST backend (APIs.BASE_URL): a small in-memory server on 127.0.0.1 that
 * answers POST /beta/v1/<path> (form-encoded or multipart) with JSON computed from what was sent
 * and from its data, starting from stubs/backend/data.json: categories, currencies, plans, CMS
 * pages, and customers' bookings, orders, reviews and notifications, which are copied to every new
 * account (customer_data.attach_to "*") or to the one account with that e-mail.
 * Its SMS and mail stand-ins write OTPs, verification links and new passwords to stdout. Over GET
 * it serves uploaded files (/files/<name>), CMS pages (/cms/<id>) and e-mail links (/verify?key=).
 *
 * Run alone, from the project's top folder (port defaults to 8080; a data file may follow it):
 *   GSON=~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar
 *   javac -d /tmp/backend -cp $GSON stubs/backend/BackendServer.java
 *   java -cp /tmp/backend:$GSON backend.BackendServer 8080
 * In tests: BackendServer s = BackendServer.start(0); s.baseUrl(); s.addBooking(email, map); s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
public class BackendServer {

    /** One provider account and everything it owns. Records are JSON-shaped maps. */
    public static class Account {
        public final String id;
        public final long created;
        public final Map<String, String> profile = new LinkedHashMap<>();
        public final Map<String, String> social = new HashMap<>();
        public String password, otp, lastOtp, emailKey, workDescription = "";
        public Map<String, Object> salon;
        public final List<Map<String, Object>> salonImages = new ArrayList<>(), workImages = new ArrayList<>(),
                staff = new ArrayList<>(), services = new ArrayList<>(), products = new ArrayList<>(),
                deals = new ArrayList<>(), bookings = new ArrayList<>(), orders = new ArrayList<>(),
                reviews = new ArrayList<>(), notifications = new ArrayList<>(), subscriptions = new ArrayList<>();
        public final Map<String, Map<String, Object>> slots = new HashMap<>();

        Account(String id, long created) {
            this.id = id;
            this.created = created;
        }

        public String get(String key) {
            String v = profile.get(key);
            return v == null ? "" : v;
        }
    }

    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final List<String> OPEN_PATHS = Arrays.asList("servicer/login", "servicer/register",
            "servicer/sociallogin", "servicer/verifyotp", "user/resendemail", "servicer/cmspages", "servicer/forgotpassword");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path fileDir;
    private final JsonObject data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<String>> mails = new HashMap<>();
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final java.util.Set<String> seeded = new java.util.HashSet<>();
    private final Random random = new Random();
    private long nextId = 1;

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        fileDir = Files.createTempDirectory("backend-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- public API for runs and tests ----

    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the given data file, or the default one when null. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, loadData(dataFile));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Backend stand-in running at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String baseUrl() {
        return rootUrl() + "beta/v1/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized Account account(String email) {
        for (Account a : accounts.values()) {
            if (a.get("email").equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    public synchronized Map<String, Account> accounts() {
        return new LinkedHashMap<>(accounts);
    }

    public synchronized String lastOtp(String email) {
        Account a = account(email);
        return a == null ? null : a.lastOtp;
    }

    /** Mails the mail stand-in has sent to this address, oldest first. */
    public synchronized List<String> mails(String email) {
        List<String> list = mails.get(email.trim().toLowerCase());
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    /** The e-mail verification link last mailed to this address, or null. */
    public synchronized String verificationLink(String email) {
        Account a = account(email);
        return a == null || a.emailKey == null ? null : rootUrl() + "verify?key=" + a.emailKey;
    }

    public synchronized List<Map<String, String>> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    public synchronized boolean isTokenValid(String token) {
        return tokens.containsKey(token);
    }

    /** A verified account, as if it had registered and confirmed its phone and e-mail. Returns its user_id. */
    public synchronized String createAccount(String email, String password, String name, String countryCode, String contactNo) {
        Account a = newAccount(email, name, countryCode, contactNo, "");
        a.password = password;
        a.profile.put("is_email_verified", "Y");
        a.profile.put("is_mobile_verified", "Y");
        return a.id;
    }

    /** A token for the account, as login would give (header "Authorization: Bearer <token>"). */
    public synchronized String tokenFor(String email) {
        return issueToken(need(email));
    }

    public synchronized void setAdminVerified(String email, boolean verified) {
        need(email).profile.put("is_admin_verified", verified ? "Y" : "N");
    }

    /** Attaches data.json's customer_data (bookings, orders, reviews, notifications) to the account. */
    public synchronized void attachSeed(String email) {
        attachSeed(need(email));
    }

    /** Adds a customer's booking, in data.json's booking shape. Returns its booking_id. */
    public synchronized String addBooking(String email, Map<String, Object> booking) {
        return addBooking(need(email), GSON.toJsonTree(booking).getAsJsonObject());
    }

    /** Adds a customer's order, in data.json's order shape. Returns its order_id. */
    public synchronized String addOrder(String email, Map<String, Object> order) {
        return addOrder(need(email), GSON.toJsonTree(order).getAsJsonObject());
    }

    /** Adds a customer's review (with "product_id" for a product review). Returns its id. */
    public synchronized String addReview(String email, Map<String, Object> review) {
        return addReview(need(email), GSON.toJsonTree(review).getAsJsonObject());
    }

    /** Adds a push notification to the account's list. Returns its notification_id. */
    public synchronized String addNotification(String email, Map<String, Object> notification) {
        return addNotification(need(email), GSON.toJsonTree(notification).getAsJsonObject(), null, null);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && !path.startsWith("/beta/v1/")) {
                serveGet(ex, path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/beta/v1/")) {
                throw new Refusal(404, "Not found");
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new HashMap<>();
            Map<String, String> files = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String api = path.substring("/beta/v1/".length());
            synchronized (this) {
                Account me = null;
                if (!OPEN_PATHS.contains(api)) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    String[] parts = auth == null ? new String[0] : auth.trim().split("\\s+");
                    String id = parts.length == 2 && parts[0].equalsIgnoreCase("Bearer") ? tokens.get(parts[1]) : null;
                    if (id == null) {
                        throw new Refusal(401, "Your session has expired. Please log in again.");
                    }
                    me = accounts.get(id);
                }
                reply = call(api, me, params, files, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Refusal r) {
            status = r.status;
            reply = rec("code", String.valueOf(r.status), "message", r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = rec("code", "500", "message", "Server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/") && !path.contains("..")) {
            Path f = fileDir.resolve(path.substring("/files/".length()));
            if (Files.isRegularFile(f)) {
                String n = f.getFileName().toString();
                send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(f));
                return;
            }
        } else if (path.startsWith("/cms/")) {
            JsonObject page = data.getAsJsonObject("cms_pages").getAsJsonObject(path.substring(5));
            if (page != null) {
                sendHtml(ex, 200, page.get("title").getAsString(), page.get("text").getAsString());
                return;
            }
        } else if (path.equals("/verify")) {
            String query = ex.getRequestURI().getRawQuery();
            String key = query != null && query.startsWith("key=") ? query.substring(4) : "";
            synchronized (this) {
                for (Account a : accounts.values()) {
                    if (key.equals(a.emailKey)) {
                        a.profile.put("is_email_verified", "Y");
                        a.emailKey = null;
                        log("e-mail verified: " + a.get("email"));
                        sendHtml(ex, 200, "E-mail verified", "Your e-mail address " + a.get("email") + " is verified. You can log in now.");
                        return;
                    }
                }
            }
            sendHtml(ex, 404, "Link expired", "This verification link is not valid any more.");
            return;
        }
        sendHtml(ex, 404, "Not found", path);
    }

    private static void sendHtml(HttpExchange ex, int status, String title, String text) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text).replace("\n", "</p><p>") + "</p></body></html>";
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the API ----

    private Object call(String api, Account me, Map<String, String> p, Map<String, String> files, String auth) {
        switch (api) {
            case "servicer/register": return register(p);
            case "servicer/login": return login(p);
            case "servicer/sociallogin": return socialLogin(p, files);
            case "servicer/verifyotp": return verifyOtp(p);
            case "servicer/resendotp": {
                String cc = p(p, "country_code"), mobile = p(p, "user_mobile");
                if (mobile.isEmpty()) throw new Refusal(400, "Please enter your mobile number");
                if (!mobile.equals(me.get("contact_no")) || !cc.equals(me.get("country_code"))) {
                    me.profile.put("contact_no", mobile);
                    me.profile.put("country_code", cc);
                    me.profile.put("is_mobile_verified", "N");
                }
                sendOtp(me);
                return rec("code", "200", "message", "A new OTP has been sent to " + cc + " " + mobile,
                        "token", token(auth.trim().split("\\s+")[1]), "user_info", userInfo(me));
            }
            case "user/resendemail": {
                Account a = accounts.get(p(p, "user_id"));
                if (a == null) throw new Refusal(404, "No such user");
                if (a.get("is_email_verified").equals("Y")) throw new Refusal(400, "Your e-mail is already verified");
                sendVerification(a);
                return ok("A verification link has been sent to " + a.get("email"));
            }
            case "servicer/forgotpassword": {
                Account a = account(p(p, "email"));
                if (a == null) throw new Refusal(404, "No account is registered with this e-mail");
                a.password = UUID.randomUUID().toString().substring(0, 8);
                mail(a.get("email"), "Your new password is " + a.password);
                return ok("A new password has been sent to your e-mail");
            }
            case "servicer/changepassword": {
                if (me.password == null || !me.password.equals(p(p, "oldpassword"))) throw new Refusal(400, "Your old password is incorrect");
                if (p(p, "newpassword").length() < 6) throw new Refusal(400, "The new password must have at least 6 characters");
                me.password = p(p, "newpassword");
                tokens.values().removeIf(me.id::equals);
                return ok("Your password has been changed. Please log in with the new password.");
            }
            case "servicer/logout":
                tokens.remove(auth.trim().split("\\s+")[1]);
                return ok("You have been logged out");
            case "servicer/updatedeviceid":
                if (p(p, "device_id").isEmpty()) throw new Refusal(400, "device_id is required");
                me.profile.put("device_id", p(p, "device_id"));
                me.profile.put("device_type", p(p, "device_type"));
                return ok("Device updated");
            case "servicer/editprofile": return editProfile(me, p, files);
            case "servicer/getprofile": {
                Map<String, Object> info = userInfo(me);
                info.put("salon_name", me.salon == null ? "" : me.salon.get("salon_name"));
                return rec("code", "200", "user_info", info);
            }
            case "servicer/currency": return rec("code", "200", "currency", data.get("currencies"));
            case "servicer/categorylist": return rec("code", "200", "category_list", data.get("categories"));
            case "servicer/salonprofile": return salonProfile(me, p);
            case "servicer/getsalonprofile": {
                if (me.salon == null) throw new Refusal(404, "Salon profile not found");
                return rec("code", "200", "salon_profile", me.salon);
            }
            case "servicer/workdetail": return workDetail(me, p, files);
            case "servicer/getworkdetail": return rec("code", "200", "Work_detail", workView(me));
            case "servicer/staffdetail": return rec("code", "200", "staff_info", me.staff);
            case "servicer/addstaff":
            case "servicer/editstaff":
            case "servicer/deletestaff": return staff(api, me, p, files);
            case "servicer/homesummery": return homeSummary(me);
            case "servicer/bookinglisting": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : sortedDesc(me.bookings, "booking_datetime")) {
                    String st = str(b, "booking_status");
                    if (!"Y".equals(p.get("is_earning")) || st.equals("11") || st.equals("13") && num(str(b, "cancel_fee")) > 0) {
                        list.add(bookingView(me, b, false));
                    }
                }
                return page(p, "booking_listing", list);
            }
            case "servicer/bookingdetail": return rec("code", "200", "booking_detail", bookingView(me, find(me.bookings, "booking_id", p(p, "booking_id"), "Booking"), true));
            case "servicer/bookingstatus": {
                Map<String, Object> b = find(me.bookings, "booking_id", p(p, "booking_id"), "Booking");
                String st = p(p, "status");
                if (!Arrays.asList("1", "11", "12", "13").contains(st)) throw new Refusal(400, "Unknown booking status");
                if (str(b, "booking_status").equals("13")) throw new Refusal(400, "This booking has been cancelled");
                b.put("booking_status", st);
                return ok("Booking status updated");
            }
            case "servicer/paymentstatus": {
                String st = p(p, "status").toUpperCase();
                if (!st.equals("P") && !st.equals("R")) throw new Refusal(400, "Unknown payment status");
                Map<String, Object> r = p(p, "order_id").isEmpty() ? find(me.bookings, "booking_id", p(p, "booking_id"), "Booking")
                        : find(me.orders, "order_id", p(p, "order_id"), "Order");
                r.put("payment_status", st);
                return ok(st.equals("R") ? "Payment marked as received" : "Payment marked as pending");
            }
            case "servicer/replynote": {
                Map<String, Object> b = find(me.bookings, "booking_id", p(p, "booking_id"), "Booking");
                if (p(p, "message").isEmpty()) throw new Refusal(400, "Please enter a reply");
                b.put("note_reply", p(p, "message"));
                return ok("Your reply has been sent");
            }
            case "servicer/orderlisting": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : sortedDesc(me.orders, "order_date")) {
                    String st = str(o, "order_status");
                    if (!"Y".equals(p.get("is_earning")) || st.equals("5") || st.equals("11")) {
                        list.add(orderView(me, o, false));
                    }
                }
                return page(p, "order_listing", list);
            }
            case "servicer/orderdetail":
                return rec("code", "200", "order_detail", orderView(me, find(me.orders, "order_id", p(p, "order_id"), "Order"), true));
            case "servicer/orderstatus": {
                Map<String, Object> o = find(me.orders, "order_id", p(p, "order_id"), "Order");
                int cur = (int) num(str(o, "order_status")), next = (int) num(p(p, "status"));
                if (cur == 13 || cur == 11) throw new Refusal(400, "This order is already closed");
                if (cur < 1 || cur > 4 || next != cur + 1) throw new Refusal(400, "The order can only move to its next delivery step");
                o.put("order_status", String.valueOf(next));
                long date = p(p, "date").isEmpty() ? now() : (long) num(p(p, "date"));
                ((List<Object>) o.get("delivery_status")).add(rec("status", String.valueOf(next), "date", date));
                return ok("Order status updated");
            }
            case "servicer/calendarlisting": {
                List<Long> days = new ArrayList<>();
                for (Map<String, Object> b : me.bookings) {
                    long d = dayStart((Long) b.get("booking_datetime"));
                    if (!str(b, "booking_status").equals("13") && !days.contains(d)) days.add(d);
                }
                Collections.sort(days);
                List<Object> list = new ArrayList<>();
                for (Long d : days) list.add(rec("date", d));
                return rec("code", "200", "calendar_listing", list);
            }
            case "servicer/calendardetail": {
                long day = dayStart((long) num(p(p, "time_stamp")));
                List<Object> list = new ArrayList<>();
                List<Map<String, Object>> sorted = sortedDesc(me.bookings, "booking_datetime");
                Collections.reverse(sorted);
                for (Map<String, Object> b : sorted) {
                    if (dayStart((Long) b.get("booking_datetime")) == day && !str(b, "booking_status").equals("13")) {
                        list.add(rec("booking_id", b.get("booking_id"), "customer_name", b.get("customer_name"),
                                "time", time((Long) b.get("booking_datetime")), "services", b.get("services")));
                    }
                }
                return rec("code", "200", "calendar_detail", list);
            }
            case "servicer/availabilitylisting": {
                long day = dayStart((long) num(p(p, "date")));
                return rec("code", "200", "is_last", "Y", "total_staff_count", totalStaff(me), "availability_list", slots(me, day));
            }
            case "servicer/availabilitystatus": return setSlot(me, p);
            case "servicer/getnotificationlist": return page(p, "notification_list", sortedDesc(me.notifications, "order_date"));
            case "servicer/clearallnotifications":
                me.notifications.clear();
                return ok("All notifications cleared");
            case "servicer/reviews": {
                String product = p(p, "product_id").equals("0") ? "" : p(p, "product_id");
                List<Map<String, Object>> list = new ArrayList<>();
                double sum = 0;
                for (Map<String, Object> r : sortedDesc(me.reviews, "review_date")) {
                    if (str(r, "product_id").equals(product)) {
                        list.add(r);
                        sum += ((Number) r.get("review_rating")).doubleValue();
                    }
                }
                Map<String, Object> reply = page(p, "reviews", list);
                reply.put("rating", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0);
                reply.put("review_count", String.valueOf(list.size()));
                return reply;
            }
            case "servicer/earning": {
                double booking = 0, order = 0;
                for (Map<String, Object> b : me.bookings) {
                    String st = str(b, "booking_status");
                    booking += st.equals("11") ? num(str(bookingView(me, b, false), "booking_price")) : st.equals("13") ? num(str(b, "cancel_fee")) : 0;
                }
                for (Map<String, Object> o : me.orders) {
                    String st = str(o, "order_status");
                    order += st.equals("5") || st.equals("11") ? num(str(orderView(me, o, false), "order_price")) : 0;
                }
                return rec("code", "200", "total", money(booking + order), "booking", money(booking), "order", money(order));
            }
            case "servicer/servicelist": {
                List<Map<String, Object>> list = new ArrayList<>(me.services);
                Collections.reverse(list);
                return page(p, "service", list);
            }
            case "servicer/servicedetails": return rec("code", "200", "service_detail", find(me.services, "service_id", p(p, "service_id"), "Service"));
            case "servicer/addservice":
            case "servicer/editservice": return saveService(me, api.equals("servicer/addservice"), p);
            case "servicer/deleteservice": {
                Map<String, Object> s = find(me.services, "service_id", p(p, "service_id"), "Service");
                for (Map<String, Object> d : me.deals) {
                    if (((List<?>) d.get("service_ids")).contains(s.get("service_id"))) {
                        throw new Refusal(400, "This service is part of a deal. Remove it from the deal first.");
                    }
                }
                me.services.remove(s);
                return ok("Service deleted");
            }
            case "servicer/dealservicelist": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> s : me.services) list.add(serviceRef(s));
                return rec("code", "200", "services", list);
            }
            case "servicer/deallisting": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : me.deals) list.add(0, dealView(me, d));
                return page(p, "deal_listing", list);
            }
            case "servicer/adddeal":
            case "servicer/editdeal": return saveDeal(me, api.equals("servicer/adddeal"), p, files);
            case "servicer/dealstatus": {
                Map<String, Object> d = find(me.deals, "deal_id", p(p, "deal_id"), "Deal");
                if (!p(p, "status").equals("A") && !p(p, "status").equals("I")) throw new Refusal(400, "Unknown deal status");
                d.put("status", p(p, "status"));
                return ok(p(p, "status").equals("A") ? "Deal activated" : "Deal deactivated");
            }
            case "servicer/deletedeal":
                me.deals.remove(find(me.deals, "deal_id", p(p, "deal_id"), "Deal"));
                return ok("Deal deleted");
            case "servicer/productlisting": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> pr : me.products) list.add(0, productView(pr, false));
                return page(p, "product_listing", list);
            }
            case "servicer/productdetail": return rec("code", "200", "product_detail", productView(find(me.products, "product_id", p(p, "product_id"), "Product"), true));
            case "servicer/addproduct":
            case "servicer/editproduct": return saveProduct(me, api.equals("servicer/addproduct"), p, files);
            case "servicer/deleteproduct":
                me.products.remove(find(me.products, "product_id", p(p, "product_id"), "Product"));
                return ok("Product deleted");
            case "servicer/subscriptionlist": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object o : GSON.fromJson(data.get("plans"), List.class)) {
                    Map<String, Object> plan = new LinkedHashMap<>((Map<String, Object>) o);
                    Map<String, Object> sub = activeSubscription(me, str(plan, "plan_id"));
                    plan.put("server_time", now());
                    plan.put("is_renew", sub == null ? "N" : "Y");
                    plan.put("start_date", sub == null ? "0" : String.valueOf(sub.get("subscription_date")));
                    plan.put("expire_date", sub == null ? "0" : String.valueOf(sub.get("expiry_date")));
                    if (sub != null) {
                        plan.put("subscription_date", sub.get("subscription_date"));
                        plan.put("expiry_date", sub.get("expiry_date"));
                    }
                    list.add(plan);
                }
                Map<String, Object> reply = page(p, "subscription_detail", list);
                reply.put("days", String.valueOf(trialDaysLeft(me)));
                return reply;
            }
            case "servicer/subscriptionhistory": return page(p, "subscription_detail", sortedDesc(me.subscriptions, "subscription_date"));
            case "servicer/subscriptiondetails": return rec("code", "200", "subscription_detail", subscriptionDetail(me, plan(p)));
            case "servicer/subscribepackage": {
                Map<String, Object> plan = plan(p);
                long start = now();
                for (Map<String, Object> s : me.subscriptions) start = Math.max(start, (Long) s.get("expiry_date"));
                Map<String, Object> sub = new LinkedHashMap<>(plan);
                sub.put("subscription_id", next());
                sub.put("subscription_date", start);
                sub.put("expiry_date", plusMonths(start, (int) num(str(plan, "duration"))));
                sub.put("start_date", String.valueOf(start));
                sub.put("expire_date", String.valueOf(sub.get("expiry_date")));
                sub.put("server_time", now());
                Map<String, String> payment = new LinkedHashMap<>(p);
                payment.remove("plan_id");
                payment.remove("subscription_id");
                sub.put("payment", payment);
                me.subscriptions.add(sub);
                log("subscription " + str(plan, "plan_name") + " for " + me.get("email") + " until " + new Date((Long) sub.get("expiry_date") * 1000));
                return rec("code", "200", "message", "Your subscription is active", "subscription_detail", subscriptionDetail(me, plan), "user_info", userInfo(me));
            }
            case "servicer/cmspages": {
                String id = p(p, "id");
                if (!data.getAsJsonObject("cms_pages").has(id)) throw new Refusal(404, "Page not found");
                return rec("code", "200", "cms_page", rootUrl() + "cms/" + id);
            }
            case "servicer/contactus": {
                if (p(p, "name").isEmpty() || !p(p, "email").contains("@") || p(p, "comments").isEmpty()) {
                    throw new Refusal(400, "Please fill in your name, a valid e-mail and your comments");
                }
                Map<String, String> msg = new LinkedHashMap<>(p);
                msg.put("user_id", me.id);
                contactMessages.add(msg);
                log("contact message from " + p(p, "email") + ": " + p(p, "subject"));
                return ok("Thank you for contacting us. We will get back to you soon.");
            }
            default:
                throw new Refusal(404, "Unknown API " + api);
        }
    }

    private Object register(Map<String, String> p) {
        String email = p(p, "email").toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(400, "Please enter a valid e-mail");
        if (p(p, "password").length() < 6) throw new Refusal(400, "The password must have at least 6 characters");
        if (p(p, "name").isEmpty() || p(p, "contact_no").isEmpty()) throw new Refusal(400, "Please enter your name and contact number");
        if (account(email) != null) throw new Refusal(409, "This e-mail is already registered");
        Account a = newAccount(email, p(p, "name"), p(p, "country_code"), p(p, "contact_no"), p(p, "country"));
        a.password = p(p, "password");
        a.profile.put("device_id", p(p, "device_id"));
        a.profile.put("device_type", p(p, "device_type"));
        sendOtp(a);
        sendVerification(a);
        return rec("code", "200", "message", "An OTP has been sent to your mobile number", "token", token(issueToken(a)), "user_info", userInfo(a));
    }

    private Object login(Map<String, String> p) {
        Account a = account(p(p, "email"));
        if (a == null || a.password == null || !a.password.equals(p(p, "password"))) throw new Refusal(400, "Invalid e-mail or password");
        if (a.get("is_mobile_verified").equals("Y") && !a.get("is_email_verified").equals("Y")) {
            return rec("code", "200", "user_id", a.id, "message", "Please verify your e-mail address first");
        }
        a.profile.put("device_id", p(p, "device_id"));
        a.profile.put("device_type", p(p, "device_type"));
        return rec("code", "200", "message", "Logged in", "token", token(issueToken(a)), "user_info", userInfo(a));
    }

    private Object socialLogin(Map<String, String> p, Map<String, String> files) {
        String type = p(p, "social_type").toUpperCase(), sid = p(p, "social_id"), email = p(p, "email").toLowerCase();
        if (!Arrays.asList("F", "G", "T").contains(type) || sid.isEmpty()) throw new Refusal(400, "Unknown social account");
        boolean completing = p.containsKey("mobile_number"), merge = p(p, "is_merged").equals("Y");
        Account linked = null;
        for (Account a : accounts.values()) {
            if (sid.equals(a.social.get(type))) linked = a;
        }
        Account byEmail = email.isEmpty() ? null : account(email);
        if (linked == null && byEmail != null && merge) {
            linked = byEmail;
            linked.social.put(type, sid);
            if (p(p, "is_provided_by_user").equals("N")) linked.profile.put("is_email_verified", "Y");
            log("merged social account " + type + ":" + sid + " into " + email);
        }
        if (linked != null) {
            linked.profile.put("device_id", p(p, "device_id"));
            if (linked.get("is_mobile_verified").equals("Y") && !linked.get("is_email_verified").equals("Y")) {
                return rec("code", "200", "user_id", linked.id, "message", "Please verify your e-mail address first");
            }
            Map<String, Object> reply = rec("code", "200", "message", "Logged in", "token", token(issueToken(linked)),
                    "user_info", userInfo(linked), "is_email_found", "Y", "is_social_found", "Y");
            if (merge) {
                reply.put("is_merge", "Y");
                reply.put("is_merged", "Y");
            }
            return reply;
        }
        if (byEmail != null) {
            Map<String, Object> reply = rec("code", "200", "message", "An account with this e-mail already exists. Merge it with your "
                    + socialName(type) + " account?", "is_email_found", "Y", "is_merge", "N");
            if (completing) {
                reply.put("token", token(""));
                reply.put("user_info", userInfo(new Account("", now())));
            }
            return reply;
        }
        if (!completing) {
            Account guest = new Account("", now());
            guest.profile.put("email", email);
            guest.profile.put("fullname", p(p, "first_name"));
            guest.profile.put("profile_image", p(p, "image_path"));
            return rec("code", "200", "message", "Please complete your profile", "is_email_found", "N", "user_info", userInfo(guest));
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(400, "Please enter a valid e-mail");
        if (p(p, "mobile_number").isEmpty()) throw new Refusal(400, "Please enter your mobile number");
        Account a = newAccount(email, p(p, "first_name"), p(p, "country_code"), p(p, "mobile_number"), p(p, "country"));
        a.social.put(type, sid);
        a.profile.put("is_social", "Y");
        a.profile.put("is_provided_by_user", p(p, "is_provided_by_user").equals("Y") ? "Y" : "N");
        a.profile.put("gender", p(p, "gender"));
        a.profile.put("device_id", p(p, "device_id"));
        a.profile.put("device_type", p(p, "device_type"));
        a.profile.put("profile_image", files.containsKey("image_path") ? files.get("image_path") : p(p, "image_path"));
        if (a.get("is_provided_by_user").equals("Y")) {
            sendVerification(a);
        } else {
            a.profile.put("is_email_verified", "Y");
        }
        sendOtp(a);
        return rec("code", "200", "message", "An OTP has been sent to your mobile number", "token", token(issueToken(a)),
                "user_info", userInfo(a), "is_social_found", "Y");
    }

    private Object verifyOtp(Map<String, String> p) {
        String cc = p(p, "country_code"), mobile = p(p, "user_mobile"), code = p(p, "otp_code");
        for (Account a : accounts.values()) {
            if (a.otp != null && a.get("contact_no").equals(mobile) && a.get("country_code").equals(cc) && a.otp.equals(code)) {
                a.otp = null;
                a.profile.put("is_mobile_verified", "Y");
                return rec("code", "200", "message", "Your mobile number is verified", "token", token(issueToken(a)), "user_info", userInfo(a));
            }
        }
        throw new Refusal(400, "The OTP is not valid");
    }

    private Object editProfile(Account me, Map<String, String> p, Map<String, String> files) {
        String type = p(p, "service_type");
        if (!type.isEmpty() && !type.equals("F") && !type.equals("O")) throw new Refusal(400, "Unknown service type");
        if (p.containsKey("name")) {
            String email = p(p, "email").toLowerCase();
            if (p(p, "name").isEmpty() || p(p, "contact_no").isEmpty()) throw new Refusal(400, "Please enter your name and contact number");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(400, "Please enter a valid e-mail");
            Account other = account(email);
            if (other != null && other != me) throw new Refusal(409, "This e-mail is already registered");
            me.profile.put("fullname", p(p, "name"));
            me.profile.put("email", email);
            me.profile.put("country_code", p(p, "country_code"));
            me.profile.put("contact_no", p(p, "contact_no"));
            me.profile.put("gender", p(p, "gender"));
            if (files.containsKey("image")) me.profile.put("profile_image", files.get("image"));
        }
        if (!type.isEmpty()) me.profile.put("service_type", type);
        return rec("code", "200", "message", "Profile updated", "user_info", userInfo(me));
    }

    private Object salonProfile(Account me, Map<String, String> p) {
        if (p(p, "salon_name").isEmpty() || p(p, "address").isEmpty()) throw new Refusal(400, "Please enter the salon name and address");
        JsonObject currency = null;
        for (Object o : data.getAsJsonArray("currencies")) {
            if (((JsonObject) o).get("id").getAsString().equals(p(p, "currency_id"))) currency = (JsonObject) o;
        }
        if (currency == null) throw new Refusal(400, "Please select a currency");
        List<Map<String, Object>> schedule;
        try {
            schedule = GSON.fromJson(p.containsKey("schedule") ? p.get("schedule") : "[]", new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            throw new Refusal(400, "The schedule is not valid");
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> row : schedule == null ? new ArrayList<Map<String, Object>>() : schedule) {
            boolean closed = "Y".equals(row.get("is_closed"));
            Map<String, Object> t = row.get("timings") instanceof Map ? (Map<String, Object>) row.get("timings") : new HashMap<String, Object>();
            if (!closed && minutes(str(t, "start_time")) >= minutes(str(t, "end_time"))) throw new Refusal(400, "Each open day needs a start time before its end time");
            rows.add(rec("id", str(row, "id").isEmpty() ? next() : str(row, "id"), "day", str(row, "day"), "is_closed", closed ? "Y" : "N",
                    "timings", closed ? null : rec("start_time", str(t, "start_time"), "end_time", str(t, "end_time"))));
        }
        Map<String, Object> s = me.salon == null ? new LinkedHashMap<String, Object>() : me.salon;
        for (String k : Arrays.asList("salon_name", "address", "office_no", "post_town", "post_code", "region", "country", "date_of_birth",
                "gender", "parking_space", "wheel_chair", "payment_type", "account_number", "routing_number", "paypal_id")) {
            s.put(k, p.containsKey(k) ? p(p, k) : s.containsKey(k) ? s.get(k) : "");
        }
        s.put("lattitude", num(p.containsKey("latitude") ? p(p, "latitude") : "0"));
        s.put("longitude", num(p.containsKey("longitude") ? p(p, "longitude") : "0"));
        s.put("currency_id", currency.get("id").getAsString());
        s.put("currency_name", currency.get("currency_code").getAsString());
        s.put("currency_symbol", currency.get("currency_symbol").getAsString());
        s.put("schedule", rows);
        me.salon = s;
        Map<String, Object> info = userInfo(me);
        Map<String, Object> salonInfo = rec("salon_name", s.get("salon_name"), "service_provider_id", me.id, "address", s.get("address"),
                "posttown", s.get("post_town"), "postcode", s.get("post_code"), "gender_specification", s.get("gender"), "country", s.get("country"),
                "currency_symbol", s.get("currency_symbol"), "is_subscription_required", info.get("is_subscription_required"));
        return rec("code", "200", "message", "Salon profile saved", "salon_info", salonInfo, "user_info", info);
    }

    private Object workDetail(Account me, Map<String, String> p, Map<String, String> files) {
        if (p(p, "work_description").isEmpty()) throw new Refusal(400, "Please describe your work");
        for (Map.Entry<String, String> f : files.entrySet()) {
            String key = f.getKey();
            List<Map<String, Object>> list = key.startsWith("salon_image") ? me.salonImages : key.startsWith("work_image") ? me.workImages : null;
            if (list != null) {
                if (list.size() >= 6) throw new Refusal(400, "At most 6 images are allowed");
                list.add(rec("id", next(), "image", f.getValue()));
            } else {
                for (Map<String, Object> img : concat(me.salonImages, me.workImages)) {
                    if (key.equals(img.get("id"))) img.put("image", f.getValue());
                }
            }
        }
        me.workDescription = p(p, "work_description");
        return rec("code", "200", "message", "Work details saved", "user_info", userInfo(me), "Work_detail", workView(me));
    }

    private Map<String, Object> workView(Account me) {
        return rec("description", me.workDescription, "salon_images", me.salonImages, "work_images", me.workImages);
    }

    private Object staff(String api, Account me, Map<String, String> p, Map<String, String> files) {
        Map<String, Object> s;
        if (api.endsWith("deletestaff")) {
            me.staff.remove(find(me.staff, "staff_id", p(p, "staff_id"), "Staff member"));
            return rec("code", "200", "message", "Staff member deleted", "staff_info", me.staff, "user_info", userInfo(me));
        }
        String name = p.containsKey("staff_name") ? p(p, "staff_name") : p(p, "name");
        String expert = p.containsKey("expertise") ? p(p, "expertise") : p(p, "expert");
        if (name.isEmpty()) throw new Refusal(400, "Please enter the staff member's name");
        if (api.endsWith("addstaff")) {
            s = rec("staff_id", next(), "profile_image", "");
            me.staff.add(s);
        } else {
            s = find(me.staff, "staff_id", p(p, "staff_id"), "Staff member");
        }
        s.put("name", name);
        s.put("expert", expert);
        String image = files.containsKey("profile_image") ? files.get("profile_image") : files.get("image");
        if (image != null) s.put("profile_image", image);
        return rec("code", "200", "message", api.endsWith("addstaff") ? "Staff member added" : "Staff member updated",
                "staff_detail", s, "staff_info", me.staff, "user_info", userInfo(me));
    }

    private Object homeSummary(Account me) {
        long today = dayStart(now());
        int bookings = 0, orders = 0;
        for (Map<String, Object> b : me.bookings) {
            if (dayStart((Long) b.get("booking_datetime")) == today && !str(b, "booking_status").equals("13")) bookings++;
        }
        for (Map<String, Object> o : me.orders) {
            if (dayStart((Long) o.get("order_date")) == today) orders++;
        }
        Map<String, Object> info = userInfo(me);
        return rec("code", "200", "home_summary", rec("total_products", String.valueOf(me.products.size()),
                "total_services", String.valueOf(me.services.size()), "today_bookings", String.valueOf(bookings),
                "today_orders", String.valueOf(orders), "is_admin_verified", info.get("is_admin_verified"), "is_free", info.get("is_free"),
                "is_subscriptionCompleted", info.get("is_subscriptionCompleted"), "is_subscribe", info.get("is_subscribe")));
    }

    private Object saveService(Account me, boolean add, Map<String, String> p) {
        Map<String, Object> category = null;
        for (Object o : GSON.fromJson(data.get("categories"), List.class)) {
            if (str((Map<String, Object>) o, "category_id").equals(String.valueOf((int) num(p(p, "category_id"))))) category = (Map<String, Object>) o;
        }
        if (category == null) throw new Refusal(400, "Please select a category");
        if (p(p, "service_name").isEmpty()) throw new Refusal(400, "Please enter the service name");
        double price = num(p(p, "service_price"));
        int duration = (int) num(p(p, "service_duration"));
        if (price <= 0 || duration <= 0) throw new Refusal(400, "Please enter a price and a duration");
        Map<String, Object> s = add ? rec("service_id", next(), "service_image", "") : find(me.services, "service_id", p(p, "service_id"), "Service");
        s.put("service_name", p(p, "service_name"));
        s.put("service_price", money(price));
        s.put("service_description", p(p, "description"));
        s.put("service_duration", String.valueOf(duration));
        s.put("category_id", (int) num(str(category, "category_id")));
        s.put("category_name", category.get("category_name"));
        if (add) me.services.add(s);
        return rec("code", "200", "message", add ? "Service added" : "Service updated", "service_detail", s);
    }

    private static Map<String, Object> serviceRef(Map<String, Object> s) {
        return rec("service_id", s.get("service_id"), "service_name", s.get("service_name"), "service_price", s.get("service_price"),
                "service_category_id", String.valueOf(s.get("category_id")));
    }

    private Object saveDeal(Account me, boolean add, Map<String, String> p, Map<String, String> files) {
        Map<String, Object> d = add ? rec("deal_id", next(), "status", "A", "banner_image", "") : find(me.deals, "deal_id", p(p, "deal_id"), "Deal");
        List<Object> ids = new ArrayList<>();
        double original = 0;
        try {
            for (Map<String, Object> ref : (List<Map<String, Object>>) GSON.fromJson(p.containsKey("service_list") ? p.get("service_list") : "[]", List.class)) {
                Map<String, Object> s = find(me.services, "service_id", str(ref, "service_id"), "Service");
                if (!ids.contains(s.get("service_id"))) {
                    ids.add(s.get("service_id"));
                    original += num(str(s, "service_price"));
                }
            }
        } catch (com.google.gson.JsonParseException | ClassCastException e) {
            throw new Refusal(400, "The service list is not valid");
        }
        if (ids.size() < 2) throw new Refusal(400, "Please select at least two services");
        double price = num(p(p, "deal_price"));
        if (price <= 0 || price > original) throw new Refusal(400, "The deal price must be above zero and not above the services' total");
        d.put("service_ids", ids);
        d.put("original_price", money(original));
        d.put("deal_price", money(price));
        d.put("discount_amt", p(p, "discount_amt"));
        if (files.containsKey("banner_image")) d.put("banner_image", files.get("banner_image"));
        if (add) me.deals.add(d);
        return rec("code", "200", "message", add ? "Deal added" : "Deal updated", "deal_detail", dealView(me, d));
    }

    private Map<String, Object> dealView(Account me, Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        List<Object> services = new ArrayList<>();
        for (Map<String, Object> s : me.services) {
            if (((List<?>) d.get("service_ids")).contains(s.get("service_id"))) services.add(serviceRef(s));
        }
        v.remove("service_ids");
        v.put("services", services);
        return v;
    }

    private Object saveProduct(Account me, boolean add, Map<String, String> p, Map<String, String> files) {
        if (p(p, "product_name").isEmpty()) throw new Refusal(400, "Please enter the product name");
        Map<String, Object> pr = add ? rec("product_id", next(), "images", new LinkedHashMap<String, String>()) : find(me.products, "product_id", p(p, "product_id"), "Product");
        List<Map<String, Object>> subs;
        try {
            subs = GSON.fromJson(p.containsKey("sub_products") ? p.get("sub_products") : "[]", new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            throw new Refusal(400, "The sub-products are not valid");
        }
        if (subs == null || subs.isEmpty()) throw new Refusal(400, "Please add at least one sub-product");
        List<Object> kept = new ArrayList<>();
        List<Object> oldIds = new ArrayList<>();
        for (Map<String, Object> s : add ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) pr.get("sub_products")) oldIds.add(s.get("id"));
        for (Map<String, Object> s : subs) {
            if (num(str(s, "price")) <= 0) throw new Refusal(400, "Each sub-product needs a price");
            kept.add(rec("id", oldIds.contains(str(s, "id")) ? str(s, "id") : next(), "price", money(num(str(s, "price"))),
                    "quantity", str(s, "quantity"), "measure", str(s, "measure"), "weight", str(s, "weight"),
                    "delivery_charge", p(p, "delivery_charges")));
        }
        Map<String, String> images = (Map<String, String>) pr.get("images");
        for (Map.Entry<String, String> f : files.entrySet()) {
            if (f.getKey().matches("product_image[1-6]")) images.put(f.getKey(), f.getValue());
        }
        pr.put("product_name", p(p, "product_name"));
        pr.put("product_description", p(p, "description"));
        pr.put("delivery_charge", p(p, "delivery_charges").isEmpty() ? "0.00" : money(num(p(p, "delivery_charges"))));
        pr.put("sub_products", kept);
        if (add) me.products.add(pr);
        return rec("code", "200", "message", add ? "Product added" : "Product updated", "product_detail", productView(pr, true));
    }

    private static Map<String, Object> productView(Map<String, Object> pr, boolean detail) {
        Map<String, Object> first = (Map<String, Object>) ((List<?>) pr.get("sub_products")).get(0);
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            String url = ((Map<String, String>) pr.get("images")).get("product_image" + i);
            if (url != null) images.add(rec("id", "product_image" + i, "image", url));
        }
        Map<String, Object> v = rec("product_id", pr.get("product_id"), "product_name", pr.get("product_name"),
                "product_image", images.isEmpty() ? "" : ((Map<?, ?>) images.get(0)).get("image"), "weight", first.get("weight"),
                "measure", first.get("measure"), "quantity", first.get("quantity"), "price", first.get("price"));
        if (detail) {
            v.put("product_description", pr.get("product_description"));
            v.put("delivery_charge", pr.get("delivery_charge"));
            v.put("sub_products", pr.get("sub_products"));
            v.put("product_images", images);
        }
        return v;
    }

    private Map<String, Object> bookingView(Account me, Map<String, Object> b, boolean detail) {
        double subtotal = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) b.get("services")) subtotal += num(str(s, "service_price"));
        double grand = subtotal - num(str(b, "promotional_offer")) - num(str(b, "point_redeeme"));
        long at = (Long) b.get("booking_datetime");
        Map<String, Object> v = rec("booking_id", b.get("booking_id"), "customer_name", b.get("customer_name"), "currency_symbol", currency(me),
                "no_of_servicebooked", String.valueOf(((List<?>) b.get("services")).size()), "booking_time", time(at),
                "duration", b.get("duration"), "payment_type", b.get("payment_type"), "booking_price", money(grand), "booking_datetime", at,
                "booking_status", b.get("booking_status"), "service_type", b.get("service_type"), "cancel_fee", b.get("cancel_fee"));
        if (detail) {
            boolean cancelled = str(b, "booking_status").equals("13");
            v.put("user_name", b.get("user_name"));
            v.put("note", b.get("note"));
            v.put("note_reply", b.get("note_reply"));
            v.put("customer_address", b.get("customer_address"));
            v.put("contact_no", b.get("contact_no"));
            v.put("payment_mode", b.get("payment_type"));
            v.put("payment_status", b.get("payment_status"));
            v.put("booking_services", b.get("services"));
            v.put("booking_summary", rec("subtotal", money(subtotal), "promotional_offer", money(num(str(b, "promotional_offer"))),
                    "point_redeeme", money(num(str(b, "point_redeeme"))), "grand_total", money(grand),
                    "cancel_fee", money(num(str(b, "cancel_fee"))), "reschedule_fee", num(str(b, "reschedule_fee")) == 0 ? "0" : money(num(str(b, "reschedule_fee"))),
                    "refund_amount", cancelled && str(b, "payment_status").equals("R") ? money(grand - num(str(b, "cancel_fee"))) : "0"));
        }
        return v;
    }

    private Map<String, Object> orderView(Account me, Map<String, Object> o, boolean detail) {
        double subtotal = 0;
        int items = 0;
        List<Object> images = new ArrayList<>();
        for (Map<String, Object> pr : (List<Map<String, Object>>) o.get("product")) {
            int q = (int) num(str(pr, "quantity"));
            subtotal += num(str(pr, "product_price")) * q;
            items += q;
            images.add(rec("id", pr.get("product_id"), "image", pr.get("product_image")));
        }
        double grand = subtotal + num(str(o, "shipping_charge"));
        Map<String, Object> v = rec("order_id", o.get("order_id"), "payment_type", o.get("payment_type"), "customer_name", o.get("customer_name"),
                "order_status", o.get("order_status"), "no_of_items", String.valueOf(items), "order_date", o.get("order_date"),
                "product_images", images, "order_price", money(grand), "currency_symbol", currency(me));
        if (detail) {
            v.remove("product_images");
            v.put("contact_no", o.get("contact_no"));
            v.put("shipping_address", o.get("shipping_address"));
            v.put("delivery_status", o.get("delivery_status"));
            v.put("order_summary", rec("subtotal", money(subtotal), "shipping_charge", money(num(str(o, "shipping_charge"))), "grand_total", money(grand)));
            v.put("product", o.get("product"));
            v.put("payment_mode", o.get("payment_type"));
            v.put("payment_status", o.get("payment_status"));
            v.put("user_order_status", o.get("user_order_status"));
        }
        return v;
    }

    private int totalStaff(Account me) {
        return me.get("service_type").equals("O") ? Math.max(1, me.staff.size()) : 1;
    }

    private List<Map<String, Object>> slots(Account me, long day) {
        List<Map<String, Object>> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day * 1000);
        String weekday = String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1);
        int step = data.get("slot_minutes").getAsInt();
        for (Object o : me.salon == null ? new ArrayList<>() : (List<?>) me.salon.get("schedule")) {
            Map<String, Object> row = (Map<String, Object>) o;
            if (row.get("is_closed").equals("Y") || !Arrays.asList(str(row, "day").split(",")).contains(weekday)) continue;
            Map<String, Object> t = (Map<String, Object>) row.get("timings");
            for (int m = minutes(str(t, "start_time")); m + step <= minutes(str(t, "end_time")); m += step) {
                Map<String, Object> saved = me.slots.get(day + ":" + m * 60);
                int count = saved == null ? totalStaff(me) : Math.min(totalStaff(me), (Integer) saved.get("staff_count"));
                list.add(rec("time", (long) m * 60, "status", saved == null ? "A" : saved.get("status"), "staff_count", count));
            }
        }
        return list;
    }

    private Object setSlot(Account me, Map<String, String> p) {
        long day = dayStart((long) num(p(p, "date")));
        long time = (long) num(p(p, "time"));
        Map<String, Object> slot = null;
        for (Map<String, Object> s : slots(me, day)) {
            if (((Long) s.get("time")) == time) slot = s;
        }
        if (slot == null) throw new Refusal(400, "There is no such time slot on this day");
        if (p.containsKey("status")) {
            if (!p(p, "status").equals("A") && !p(p, "status").equals("B")) throw new Refusal(400, "Unknown slot status");
            slot.put("status", p(p, "status"));
        }
        if (!p(p, "staff_count").isEmpty()) {
            int count = (int) num(p(p, "staff_count"));
            if (count < 1 || count > totalStaff(me)) throw new Refusal(400, "The staff count must be between 1 and " + totalStaff(me));
            slot.put("staff_count", count);
        }
        me.slots.put(day + ":" + time, rec("status", slot.get("status"), "staff_count", slot.get("staff_count")));
        return ok("Availability updated");
    }

    private Map<String, Object> plan(Map<String, String> p) {
        String id = p.containsKey("plan_id") ? p(p, "plan_id") : p(p, "subscription_id");
        for (Object o : GSON.fromJson(data.get("plans"), List.class)) {
            if (str((Map<String, Object>) o, "plan_id").equals(id)) return (Map<String, Object>) o;
        }
        throw new Refusal(404, "Subscription plan not found");
    }

    private Map<String, Object> activeSubscription(Account me, String planId) {
        for (Map<String, Object> s : me.subscriptions) {
            if ((planId == null || planId.equals(s.get("plan_id"))) && (Long) s.get("subscription_date") <= now() && now() < (Long) s.get("expiry_date")) return s;
        }
        return null;
    }

    private Map<String, Object> subscriptionDetail(Account me, Map<String, Object> plan) {
        Map<String, Object> sub = activeSubscription(me, str(plan, "plan_id"));
        long start = now();
        for (Map<String, Object> s : me.subscriptions) start = Math.max(start, (Long) s.get("expiry_date"));
        return rec("plan_id", plan.get("plan_id"), "server_time", now(), "plan_name", plan.get("plan_name"), "amount", plan.get("amount"),
                "duration", plan.get("duration"), "plan_start_date", sub == null ? start : sub.get("subscription_date"),
                "plan_end_date", sub == null ? plusMonths(start, (int) num(str(plan, "duration"))) : sub.get("expiry_date"),
                "user_type", trialDaysLeft(me) > 0 ? "free" : "paid", "is_plan_auto_renew", "N");
    }

    private long trialDaysLeft(Account me) {
        return Math.max(0, data.get("trial_days").getAsLong() - (now() - me.created) / 86400);
    }

    // ---- accounts, tokens, SMS and mail stand-ins ----

    private Account newAccount(String email, String name, String countryCode, String contactNo, String country) {
        Account a = new Account(next(), now());
        a.profile.put("email", email.trim().toLowerCase());
        a.profile.put("fullname", name);
        a.profile.put("country_code", countryCode.trim());
        a.profile.put("contact_no", contactNo.trim());
        a.profile.put("country", country);
        a.profile.put("is_email_verified", "N");
        a.profile.put("is_mobile_verified", "N");
        a.profile.put("is_social", "N");
        a.profile.put("is_provided_by_user", "Y");
        a.profile.put("is_admin_verified", data.get("admin_verified").getAsString());
        accounts.put(a.id, a);
        String attachTo = data.getAsJsonObject("customer_data").get("attach_to").getAsString();
        if (attachTo.equals("*") || attachTo.equalsIgnoreCase(a.get("email"))) attachSeed(a);
        return a;
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> sub = activeSubscription(a, null);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", a.id);
        for (String k : Arrays.asList("email", "fullname", "gender", "contact_no", "country_code", "profile_image", "is_email_verified",
                "is_mobile_verified", "is_social", "is_provided_by_user", "is_admin_verified", "service_type")) {
            u.put(k, a.get(k));
        }
        u.put("is_facebook_verified", a.social.containsKey("F") ? "Y" : "N");
        u.put("is_google_verified", a.social.containsKey("G") ? "Y" : "N");
        u.put("is_twiter_verified", a.social.containsKey("T") ? "Y" : "N");
        u.put("is_free", trialDaysLeft(a) > 0 ? "Y" : "N");
        u.put("is_subscribe", sub != null ? "Y" : "N");
        u.put("is_subscriptionCompleted", sub != null ? "Y" : "N");
        u.put("is_subscription_required", sub != null ? "N" : "Y");
        u.put("is_salonProfileCompleted", a.salon != null ? "Y" : "N");
        u.put("is_workdetailCompleted", a.workDescription.isEmpty() ? "N" : "Y");
        u.put("is_staffDetailCompleted", a.staff.isEmpty() ? "N" : "Y");
        boolean contact = !a.get("email").isEmpty() && !a.get("contact_no").isEmpty();
        u.put("is_personal_profile_completed", contact && !a.get("fullname").isEmpty() && !a.get("gender").isEmpty() ? "Y" : "N");
        u.put("is_profile_completed", contact ? "Y" : "N");
        u.put("currency_symbol", a.salon == null ? "" : a.salon.get("currency_symbol"));
        return u;
    }

    private String issueToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a.id);
        return t;
    }

    private static Map<String, Object> token(String t) {
        return rec("type", "Bearer", "token", t);
    }

    private Account need(String email) {
        Account a = account(email);
        if (a == null) throw new IllegalArgumentException("No account " + email);
        return a;
    }

    private void sendOtp(Account a) {
        a.otp = a.lastOtp = String.format("%04d", random.nextInt(10000));
        log("SMS to " + a.get("country_code") + " " + a.get("contact_no") + ": your OTP is " + a.otp);
    }

    private void sendVerification(Account a) {
        a.emailKey = UUID.randomUUID().toString().replace("-", "");
        mail(a.get("email"), "Please verify your e-mail address: " + rootUrl() + "verify?key=" + a.emailKey);
    }

    private void mail(String to, String text) {
        List<String> box = mails.get(to.toLowerCase());
        if (box == null) mails.put(to.toLowerCase(), box = new ArrayList<>());
        box.add(text);
        log("mail to " + to + ": " + text);
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private static String socialName(String type) {
        return type.equals("F") ? "Facebook" : type.equals("G") ? "Google" : "Twitter";
    }

    private String currency(Account me) {
        return me.salon == null ? data.get("default_currency_symbol").getAsString() : str(me.salon, "currency_symbol");
    }

    // ---- customers' data ----

    private void attachSeed(Account a) {
        if (!seeded.add(a.id)) return;
        JsonObject seed = data.getAsJsonObject("customer_data");
        List<String> bookingIds = new ArrayList<>(), orderIds = new ArrayList<>();
        for (Object o : seed.getAsJsonArray("bookings")) bookingIds.add(addBooking(a, (JsonObject) o));
        for (Object o : seed.getAsJsonArray("orders")) orderIds.add(addOrder(a, (JsonObject) o));
        for (Object o : seed.getAsJsonArray("reviews")) addReview(a, (JsonObject) o);
        for (Object o : seed.getAsJsonArray("notifications")) addNotification(a, (JsonObject) o, bookingIds, orderIds);
    }

    /** booking_datetime (epoch seconds), or day_offset (days from today) with time "HH:mm". */
    private long when(JsonObject in, String key) {
        if (in.has(key)) return in.get(key).getAsLong();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(now()) * 1000);
        c.add(Calendar.DAY_OF_MONTH, in.has("day_offset") ? in.get("day_offset").getAsInt() : 0);
        c.add(Calendar.MINUTE, minutes(in.has("time") ? in.get("time").getAsString() : "12:00"));
        return c.getTimeInMillis() / 1000;
    }

    private String addBooking(Account a, JsonObject in) {
        Map<String, Object> b = copy(in, "customer_name", "", "contact_no", "", "customer_address", "", "payment_type", "4",
                "payment_status", "P", "booking_status", "1", "service_type", "O", "note", "", "note_reply", "", "promotional_offer", "0",
                "point_redeeme", "0", "cancel_fee", "0", "reschedule_fee", "0");
        b.put("booking_id", next());
        b.put("user_name", in.has("user_name") ? in.get("user_name").getAsString() : b.get("customer_name"));
        b.put("booking_datetime", when(in, "booking_datetime"));
        List<Object> services = new ArrayList<>();
        int duration = 0;
        for (Object o : in.has("services") ? in.getAsJsonArray("services") : new com.google.gson.JsonArray()) {
            Map<String, Object> s = copy((JsonObject) o, "service_name", "", "service_price", "0", "service_category_id", "", "duration", "30");
            s.put("service_id", next());
            s.put("service_price", money(num(str(s, "service_price"))));
            duration += (int) num(str(s, "duration"));
            services.add(s);
        }
        b.put("services", services);
        b.put("duration", String.valueOf(duration));
        a.bookings.add(b);
        return (String) b.get("booking_id");
    }

    private String addOrder(Account a, JsonObject in) {
        Map<String, Object> o = copy(in, "customer_name", "", "contact_no", "", "shipping_address", "", "payment_type", "4",
                "payment_status", "P", "order_status", "1", "shipping_charge", "0");
        o.put("order_id", next());
        o.put("user_order_status", in.has("user_order_status") ? in.get("user_order_status").getAsString() : o.get("order_status"));
        o.put("order_date", when(in, "order_date"));
        List<Object> products = new ArrayList<>();
        for (Object e : in.has("products") ? in.getAsJsonArray("products") : new com.google.gson.JsonArray()) {
            Map<String, Object> pr = copy((JsonObject) e, "product_name", "", "product_price", "0", "quantity", "1", "weight", "", "measure", "", "product_image", "");
            pr.put("product_id", next());
            products.add(pr);
        }
        o.put("product", products);
        List<Object> steps = new ArrayList<>();
        for (int s = 1; s <= Math.min(5, (int) num(str(o, "order_status"))); s++) steps.add(rec("status", String.valueOf(s), "date", o.get("order_date")));
        o.put("delivery_status", steps);
        a.orders.add(o);
        return (String) o.get("order_id");
    }

    private String addReview(Account a, JsonObject in) {
        Map<String, Object> r = copy(in, "user_name", "", "user_image", "", "review_detail", "", "product_id", "");
        double rating = in.has("review_rating") ? in.get("review_rating").getAsDouble() : 0;
        if (rating < 1 || rating > 5) throw new IllegalArgumentException("review_rating must be 1..5");
        r.put("review_id", next());
        r.put("review_rating", rating);
        r.put("review_date", when(in, "review_date"));
        a.reviews.add(r);
        return (String) r.get("review_id");
    }

    private String addNotification(Account a, JsonObject in, List<String> bookingIds, List<String> orderIds) {
        Map<String, Object> n = copy(in, "title", "", "type", "", "target_id", "");
        if (in.has("target_booking") && bookingIds != null) n.put("target_id", bookingIds.get(in.get("target_booking").getAsInt()));
        if (in.has("target_order") && orderIds != null) n.put("target_id", orderIds.get(in.get("target_order").getAsInt()));
        n.put("notification_id", next());
        n.put("order_date", when(in, "order_date"));
        a.notifications.add(n);
        return (String) n.get("notification_id");
    }

    // ---- helpers ----

    private static JsonObject loadData(Path file) throws IOException {
        InputStream in = file != null ? Files.newInputStream(file) : BackendServer.class.getResourceAsStream("data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/data.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private synchronized String next() {
        return String.valueOf(nextId++);
    }

    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message) {
        return rec("code", "200", "message", message);
    }

    /** Copies the named keys from a JSON object as strings, with defaults. */
    private static Map<String, Object> copy(JsonObject in, String... keyDefault) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyDefault.length; i += 2) {
            m.put(keyDefault[i], in.has(keyDefault[i]) && !in.get(keyDefault[i]).isJsonNull() ? in.get(keyDefault[i]).getAsString() : keyDefault[i + 1]);
        }
        return m;
    }

    private static String p(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v).trim();
    }

    private static double num(String s) {
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "'" + s + "' is not a number");
        }
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String id, String what) {
        for (Map<String, Object> m : list) {
            if (str(m, key).equals(id)) return m;
        }
        throw new Refusal(404, what + " not found");
    }

    private static List<Map<String, Object>> sortedDesc(List<Map<String, Object>> list, final String key) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        copy.sort((x, y) -> Long.compare((Long) y.get(key), (Long) x.get(key)));
        return copy;
    }

    private static List<Map<String, Object>> concat(List<Map<String, Object>> a, List<Map<String, Object>> b) {
        List<Map<String, Object>> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    /** One page of the list by start (or offset) and limit, with is_last. */
    private static Map<String, Object> page(Map<String, String> p, String key, List<? extends Object> list) {
        int start = (int) num(p.containsKey("start") ? p(p, "start") : p(p, "offset"));
        int limit = p(p, "limit").isEmpty() ? 10 : (int) num(p(p, "limit"));
        int from = Math.max(0, Math.min(start, list.size())), to = Math.min(list.size(), from + Math.max(1, limit));
        return rec("code", "200", "is_last", to >= list.size() ? "Y" : "N", key, new ArrayList<>(list.subList(from, to)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long dayStart(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static long plusMonths(long seconds, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(seconds * 1000));
    }

    /** Minutes since midnight of "hh:mm AM/PM" or "HH:mm". */
    private static int minutes(String t) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})\\s*([AaPp][Mm])?").matcher(t.trim());
        if (!m.matches()) throw new Refusal(400, "'" + t + "' is not a time");
        int h = Integer.parseInt(m.group(1)) % (m.group(3) == null ? 24 : 12);
        if (m.group(3) != null && m.group(3).equalsIgnoreCase("PM")) h += 12;
        return h * 60 + Integer.parseInt(m.group(2));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String body, Map<String, String> params) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to params; parts with a file name, a binary type or non-UTF-8 bytes are stored as files (their URLs in files). */
    private void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, String> files) throws IOException {
        java.util.regex.Matcher bm = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) throw new Refusal(400, "Multipart body without boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher ctype = java.util.regex.Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            String partType = ctype.find() ? ctype.group(1).toLowerCase() : "";
            String fileName = file.find() ? file.group(1) : null;
            if (name.find()) {
                if (fileName != null || partType.startsWith("image/") || partType.equals("application/octet-stream") || !isUtf8(content)) {
                    files.put(name.group(1), storeFile(content, fileName == null ? "" : fileName));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private String storeFile(byte[] content, String fileName) throws IOException {
        String ext = fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase()
                : content.length > 3 && (content[0] & 0xff) == 0xFF && (content[1] & 0xff) == 0xD8 ? ".jpg"
                : content.length > 3 && (content[0] & 0xff) == 0x89 && content[1] == 'P' ? ".png" : ".bin";
        String stored = next() + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
        Files.write(fileDir.resolve(stored), content);
        return rootUrl() + "files/" + stored;
    }

    private static boolean isUtf8(byte[] b) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(b));
            return true;
        } catch (java.nio.charset.CharacterCodingException e) {
            return false;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
