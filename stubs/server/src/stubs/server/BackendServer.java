/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The app's own HTTPS API can't be had, so this small server answers the calls the app makes,
 * on its own data (stubs/server/data) and the records it creates (Store). Every app host is
 * served by this one server: a run maps the hosts to 127.0.0.1 with a JVM hosts file
 * (-Djdk.net.hosts.file=stubs/server/hosts) and trusts the server's self-signed certificate
 * through its trust store (-Djavax.net.ssl.trustStore=stubs/server/keys/truststore.p12, password
 * changeit). Requests are routed by path, and by Host where two hosts give one path two meanings.
 *
 * Served in this first delivery (start and account parts; each feature part adds its own):
 *   start    GET  /api/v12/global_settings, /api/v10/api_updated_timestamp,
 *                 /api/v14/current_timestamp, /api/v13/load_labels, /api/v10/locales_and_contact_new,
 *                 /api/v10/currencies, /api/v14/country_list, /api/v12/areas, /api/v10/list_hotels,
 *                 /api/v14/settings, /api/v12/load_icon_images, /api/v12/sidebar_3_dots,
 *                 /api/v14/areas, /api/v14/club_price_ab_group, /api/v17/home_page_onboarding,
 *                 /api/v17/property_category_filters/, /api/v12/get_filters,
 *                 /api/v10/get_feedback_questions_list, /images/** (photos on the cdn host)
 *            POST /{tenant or locale}/oauth/token, /api/v14/users/app_details
 *   account  POST /api/v18/users (log in), GET /api/v18/users (the user), POST /api/v18/signup,
 *                 POST /api/v18/fb_login (log in after Facebook's or Google's sign-in),
 *                 PUT /api/v16/update_user_apssflyer, POST /api/v15/forgot_password_app,
 *                 POST /api/v14/verify_verification_code, PUT /api/v16/reset_password,
 *                 PUT /api/v16/change_password, DELETE /api/v14/logout,
 *                 PUT /api/v16/update_user_info, POST /api/v18/send_otp_for_email_phone_verify,
 *                 POST /api/v16/verify_user_email, POST /api/v16/user/store_primary_phone,
 *                 POST /api/v16/user/check_phone_verified, /api/v16/delayed_payments_otp
 *   later    hotels, home, search (HotelHandler, HomeHandler, SearchHandler); bookings, payment
 *            (never paid), my bookings, help, Red Club, gift cards, rewards, long stay, web pages
 *            (BookingHandler, MyBookingsHandler, CheckinHandler, PaymentHandler, HelpHandler,
 *            LoyaltyHandler, GiftCardHandler, RewardsHandler, LongStayHandler, WebPageHandler)
 *   tests    GET  /__stub/outbox (the e-mails and texts sent, with their codes),
 *            POST /__stub/mark_paid?booking_id=, /__stub/mark_gift_card_paid?gift_cards_order_id=
 *            POST /__stub/approve_business_profile?email=
 * See stubs/server/README.md for each endpoint's caller and the payload protocol.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    interface Handler {
        Resp handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Predicate<String> host;
        final Handler handler;

        Route(String method, Pattern path, Predicate<String> host, Handler handler) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.handler = handler;
        }
    }

    /** Routes are added by each area's handler class. */
    final class Routes {
        void add(String method, String pathRegex, Handler h) {
            routes.add(new Route(method, Pattern.compile(pathRegex), null, h));
        }

        void addForHost(String method, String pathRegex, Predicate<String> host, Handler h) {
            routes.add(new Route(method, Pattern.compile(pathRegex), host, h));
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store = new Store();
    private final DataSet data;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final boolean log;
    private final List<String> requests = new ArrayList<>();

    private BackendServer(int port, Path baseDir, boolean log) throws Exception {
        this.log = log;
        this.data = new DataSet(baseDir.resolve("data"));
        Routes r = new Routes();
        // Host-specific routes first: they win over the path-only ones.
        StartHandler start = new StartHandler(store, data);
        start.register(r);
        AccountHandler accounts = new AccountHandler(store, data);
        accounts.register(r);
        new AccountExtraHandler(store).register(r);
        new StubHandler(store).register(r);
        new HotelHandler(store, data, baseDir.resolve("data")).register(r);
        new HomeHandler(store, data, baseDir.resolve("data")).register(r);
        new SearchHandler(store, data, baseDir.resolve("data")).register(r);
        BookingHandler bookings = new BookingHandler(store, data, new HotelHandler(store, data, baseDir.resolve("data")), baseDir.resolve("data"));
        bookings.register(r);
        start.bookingStatus = bookings::statusNumber;
        new HelpHandler(store, data, bookings, baseDir.resolve("data")).register(r);
        new MyBookingsHandler(store, data, bookings).register(r);
        new CheckinHandler(store, bookings).register(r);
        new PaymentHandler(store, data, bookings, baseDir.resolve("data")).register(r);
        new LongStayHandler(store, bookings).register(r);
        LoyaltyHandler loyalty = new LoyaltyHandler(store, data, bookings, baseDir.resolve("data"));
        loyalty.register(r);
        accounts.loyaltyPlan = loyalty::heldPlan;
        new GiftCardHandler(store, data, bookings, baseDir.resolve("data")).register(r);
        new RewardsHandler(store, data, bookings).register(r);
        new StoriesHandler(baseDir.resolve("data")).register(r);
        new BusinessHandler(store, baseDir.resolve("data")).register(r);
        // Last: its /{locale}/{page} pattern on the m.* hosts must not shadow an API path.
        new WebPageHandler(baseDir.resolve("data")).register(r);

        String keystore = System.getProperty("stubs.server.keystore", baseDir.resolve("keys/server.p12").toString());
        char[] password = System.getProperty("stubs.server.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        String bind = System.getProperty("stubs.server.bind", "127.0.0.1");
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(bind), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port), data and keys from stubs/server. */
    public static BackendServer start(int port) throws Exception {
        return start(port, baseDir());
    }

    public static BackendServer start(int port, Path baseDir) throws Exception {
        return new BackendServer(port, baseDir, Boolean.getBoolean("stubs.server.log"));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The requests answered so far, oldest first: method, host, path and query (tests count the app's calls). */
    public List<String> requests() {
        synchronized (store) {
            return new ArrayList<>(requests);
        }
    }

    /** The e-mails and text messages sent so far, oldest first. */
    public List<Store.Message> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    /** The newest code sent to an e-mail address or phone number (digits, no "+"), or null. */
    public String lastCodeFor(String to) {
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--) {
                Store.Message m = store.outbox.get(i);
                if (m.code != null && m.to.equalsIgnoreCase(to)) {
                    return m.code;
                }
            }
            return null;
        }
    }

    /** Tests only: marks a booking paid (payment is billing; the server never does it on its own). */
    public boolean markPaid(String bookingId) {
        synchronized (store) {
            Store.Booking b = store.booking(bookingId);
            if (b == null) {
                return false;
            }
            b.paid = true;
            b.status = "confirmed";
            return true;
        }
    }

    /** Tests only: time passes, the booking's stay starts on checkIn, as many nights (the server never moves dates on its own). */
    public boolean moveStay(String bookingId, java.time.LocalDate checkIn) {
        synchronized (store) {
            Store.Booking b = store.booking(bookingId);
            if (b == null) {
                return false;
            }
            b.checkOut = checkIn.plusDays(java.time.temporal.ChronoUnit.DAYS.between(b.checkIn, b.checkOut));
            b.checkIn = checkIn;
            return true;
        }
    }

    /** Tests only: the after-booking answer a booking got (submit_rating's rate, submit_feedback's text; null when none). */
    public String[] appFeedback(String bookingId) {
        synchronized (store) {
            Store.Booking b = store.booking(bookingId);
            return b == null ? null : new String[] {b.appRate, b.appFeedback};
        }
    }

    /** Tests only: what a booking's confirmation sent beyond the contact ({guest_detail, travel_intent}; null when none). */
    public JsonObject bookingGuest(String bookingId) {
        synchronized (store) {
            Store.Booking b = store.booking(bookingId);
            return b == null ? null : b.guestSent;
        }
    }

    /** Tests only: the newest feedback of a type kept for a booking (its salt, id or number), or null. */
    public JsonObject userFeedback(String type, String booking) {
        synchronized (store) {
            Store.Booking b = store.booking(booking);
            return b == null ? null : store.feedback(type, b.id);
        }
    }

    /** The payload key handed out by global_settings (club_memberships_detail + red_analytic_detail). */
    public String payloadKey() {
        return store.exchangeKey;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        Path base = args.length > 1 ? Paths.get(args[1]) : baseDir();
        BackendServer s = new BackendServer(port, base, true);
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + s.port() + " (data " + base.resolve("data") + ")");
        Thread.currentThread().join();
    }

    /** stubs/server, found from -Dstubs.server.dir or by looking up from the working directory. */
    static Path baseDir() {
        String prop = System.getProperty("stubs.server.dir");
        if (prop != null) {
            return Paths.get(prop);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            // Where the classes were loaded from (e.g. target/test-classes of the checkout).
            starts.add(Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // the working directory alone is searched
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path c = p.resolve("stubs/server");
                if (Files.isDirectory(c.resolve("data"))) {
                    return c;
                }
                if (Files.isDirectory(p.resolve("data")) && p.getFileName() != null && p.getFileName().toString().equals("server")) {
                    return p;
                }
            }
        }
        throw new IllegalStateException("stubs/server not found; set -Dstubs.server.dir");
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String what = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
        synchronized (store) {
            try {
                requests.add(what);
                Req r = Req.read(ex, store);
                resp = dispatch(r);
            } catch (ApiError e) {
                resp = e.toResp();
            } catch (Exception e) {
                e.printStackTrace();
                resp = Resp.json(500, Resp.errorBody("Internal server error", 500));
            }
        }
        if (log) {
            System.out.println(resp.status + " " + what);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
        ex.close();
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches() || (route.host != null && !route.host.test(r.host))) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            String[] g = new String[m.groupCount()];
            for (int i = 0; i < g.length; i++) {
                g[i] = m.group(i + 1);
            }
            r.groups = g;
            return route.handler.handle(r);
        }
        if (pathKnown) {
            return Resp.json(405, Resp.errorBody("Method not allowed", 405));
        }
        return Resp.json(404, Resp.errorBody("Not found: " + r.path.toLowerCase(Locale.ROOT), 404));
    }

    static JsonArray array(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }

    static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, com.google.gson.JsonNull.INSTANCE);
            } else if (v instanceof com.google.gson.JsonElement) {
                o.add(k, (com.google.gson.JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
