/*
 * Stand-in for the card payment gateway of the payment SDK (vn.wellaren.paymentsdk), written from
 * the SDK's calls (vn.wellaren.paymentsdk.data.service.WellarenService). The gateway is billing:
 * it checks what the SDK sends (signature, order, card, fee, one-time code) and keeps the
 * pre-orders and payments it opens, but it never settles a payment on its own: every payment is
 * answered unpaid unless a test's own call (markPaid) has marked its order paid.
 *
 * A run reaches it by settings, not code: the SDK's hosts (stubs/paygate/hosts) map to 127.0.0.2,
 * where it listens on 443, and its certificate is in stubs/paygate/keys/truststore.p12 (with the
 * app backend stand-in's). See stubs/paygate/README.md for the calls and the protocol.
 */
package stubs.paygate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves an HTTPS JSON gateway over signed requests. handle reads the request envelope and answers
 * 401 unless the Authorize checksum equals the merchant's HMAC of RequestData; otherwise it
 * dispatches by path while holding the instance lock and puts the signature of the JSON answer in
 * a CheckSum header. Pre-orders, payments, paid order numbers, the id counter and users' saved
 * cards are held in memory and shared by all calls. A payment is opened by a pre-order, taken by
 * pay and closed by finish, which marks it paid only if markPaid named its order number first;
 * orderStatus then reports that state.
 */
public final class PayGate {
    /** PaymentMethod bits of the SDK. */
    static final int ATM_CARD = 1;
    static final int INTERNATIONAL_CARD = 2;
    static final int INSTALLMENT = 4;
    static final int E_WALLET = 8;
    static final int PAY_AT_STORE = 16;

    /** Answer codes the SDK knows (PaymentResponseMapper) and the stand-in's own. */
    static final int OK = 0;
    static final int UNPAID = 9000;
    static final int INVALID_PARAMETERS = 10001;
    static final int AMOUNT_UNDER_MIN = 10211;
    static final int AMOUNT_OVER_MAX = 10212;
    static final int EXPIRED_TOKEN = 10217;
    static final int INVALID_CARD_DATE = 10218;
    static final int INVALID_CARD_NAME = 10219;
    static final int INVALID_CARD_INFO = 10220;
    static final int INVALID_OTP = 10227;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A pre-order: the payment of one signed merchant order, opened for one method. */
    static final class PreOrder {
        String merchantId;
        String orderId;
        String preOrderId;
        String merchantOrderNo;
        double amount;
        int method;
        String bankCode;
        String paymentTokenId;
        String paymentCode;
        Date expires;
        Payment payment;
    }

    /** A payment of a pre-order: the card taken, its verification step and its state. */
    public static final class Payment {
        public final String ref;
        public final String merchantOrderNo;
        public final int method;
        public final double amount;
        public final double fee;
        final PreOrder preOrder;
        final String otp;
        final boolean saveCard;
        final JsonObject savedCard;
        /** "verifying" until the verification step ends, then "unpaid" or "paid". */
        public String state = "verifying";

        Payment(String ref, PreOrder preOrder, double fee, String otp, boolean saveCard, JsonObject savedCard) {
            this.ref = ref;
            this.preOrder = preOrder;
            this.merchantOrderNo = preOrder.merchantOrderNo;
            this.method = preOrder.method;
            this.amount = preOrder.amount;
            this.fee = fee;
            this.otp = otp;
            this.saveCard = saveCard;
            this.savedCard = savedCard;
        }
    }

    /** A refusal: the answer's code and message, with the payment's data when the SDK reads it. */
    static final class Refusal extends Exception {
        final int code;
        final JsonObject data;

        Refusal(int code, String message) {
            this(code, message, null);
        }

        Refusal(int code, String message, JsonObject data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private final JsonArray merchants;
    private final JsonArray banks;
    private final JsonArray users;
    private final Map<String, PreOrder> preOrders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int counter = 1000;
    private String lastOtp;
    private final HttpsServer server;
    private final ExecutorService executor;

    private PayGate(String bind, int port, Path baseDir) throws Exception {
        merchants = read(baseDir.resolve("data/merchants.json")).getAsJsonArray("merchants");
        banks = read(baseDir.resolve("data/banks.json")).getAsJsonArray("banks");
        users = read(baseDir.resolve("data/tokens.json")).getAsJsonArray("users");

        String keystore = System.getProperty("stubs.paygate.keystore", baseDir.resolve("keys/paygate.p12").toString());
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(bind), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.createContext("/images/", this::image);
        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "paygate-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the gateway on 127.0.0.2:443 (or -Dstubs.paygate.bind), data and keys from stubs/paygate. */
    public static PayGate start() throws Exception {
        return start(System.getProperty("stubs.paygate.bind", "127.0.0.2"), 443, baseDir());
    }

    public static PayGate start(String bind, int port, Path baseDir) throws Exception {
        return new PayGate(bind, port, baseDir);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A test's own call: the merchant's order is paid, so its payment settles as paid. */
    public synchronized void markPaid(String merchantOrderNo) {
        paidOrders.add(merchantOrderNo);
    }

    /** The one-time code the bank "sent" for the newest ATM card payment, or null. */
    public synchronized String lastOtp() {
        return lastOtp;
    }

    /** The payments taken so far, oldest first. */
    public synchronized List<Payment> payments() {
        return new ArrayList<>(payments.values());
    }

    /** The saved cards of a user (data/tokens.json and the cards saved since). */
    public synchronized int tokenCount(String userId) {
        JsonObject user = user(userId, null);
        return user == null ? 0 : user.getAsJsonArray("Tokens").size();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        PayGate gate = start(System.getProperty("stubs.paygate.bind", "127.0.0.2"), port, baseDir());
        System.out.println("Payment gateway stand-in on https://" + System.getProperty("stubs.paygate.bind", "127.0.0.2") + ":" + gate.port());
        Thread.currentThread().join();
    }

    static Path baseDir() {
        String prop = System.getProperty("stubs.paygate.dir");
        if (prop != null) {
            return Paths.get(prop);
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("stubs/paygate/data"))) {
                return p.resolve("stubs/paygate");
            }
        }
        throw new IllegalStateException("stubs/paygate not found; set -Dstubs.paygate.dir");
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        String checksum = null;
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if ("GET".equals(ex.getRequestMethod())) {
                type = "text/html; charset=utf-8";
                body = page(path);
            } else {
                String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject envelope = JsonParser.parseString(raw).getAsJsonObject();
                JsonObject authorize = envelope.getAsJsonObject("Authorize");
                String requestData = envelope.get("RequestData").getAsString();
                JsonObject merchant = merchant(authorize == null ? null : str(authorize, "MerchantID"));
                if (merchant == null || !GateCrypto.sign(str(merchant, "MerchantID"), str(merchant, "SecretKey"), requestData)
                        .equals(str(authorize, "CheckSum"))) {
                    // Not signed by a known merchant: refused without a signed answer.
                    status = 401;
                    body = "{\"Code\":401,\"Message\":\"Unauthorized\"}";
                } else {
                    JsonObject answer = new JsonObject();
                    synchronized (this) {
                        try {
                            JsonElement data = route(path, host == null ? "app.wellaren.vn" : host.replaceAll(":\\d+$", ""), merchant,
                                    JsonParser.parseString(requestData).getAsJsonObject());
                            answer.addProperty("Code", OK);
                            answer.addProperty("Message", data.isJsonObject() && data.getAsJsonObject().has("Message")
                                    ? str(data.getAsJsonObject(), "Message") : "Success");
                            answer.add("Data", data);
                        } catch (Refusal refusal) {
                            answer.addProperty("Code", refusal.code);
                            answer.addProperty("Message", refusal.getMessage());
                            if (refusal.data != null) {
                                answer.add("Data", refusal.data);
                            }
                        }
                    }
                    body = GSON.toJson(answer);
                    checksum = GateCrypto.sign(str(merchant, "MerchantID"), str(merchant, "SecretKey"), body);
                }
            }
        } catch (NotFound e) {
            status = 404;
            body = "{\"Code\":404,\"Message\":\"Not found\"}";
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = "{\"Code\":500,\"Message\":\"Internal error\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (checksum != null) {
            ex.getResponseHeaders().set("CheckSum", checksum);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private static final class NotFound extends Exception {
    }

    /** The banks' logos (data/banks.json LogoUrl): any path under /images/ answers the backend stand-in's picture for that path. */
    private void image(HttpExchange ex) throws IOException {
        byte[] png = stubs.server.StubHandler.picture(ex.getRequestURI().getPath());
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(png);
        }
        ex.close();
    }

    private JsonElement route(String path, String host, JsonObject merchant, JsonObject req) throws Exception {
        switch (path) {
            case "/v1/payment/methods":
                return methods(merchant);
            case "/v1/payment/banks":
                return banks(integer(req, "PaymentMethod"));
            case "/v1/payment/fee":
                return fee(req);
            case "/v1/payment/pay":
                return pay(host, merchant, req);
            case "/v1/payment/finish":
                return finish(req);
            case "/v1/payment/order":
                return orderStatus(req);
            case "/v1/token/list":
                return tokens(req);
            case "/v1/token/remove":
                return removeToken(req);
            default:
                if (path.matches("/v1/[a-z]+/pre-order")) {
                    return preOrder(host, merchant, req);
                }
                throw new NotFound();
        }
    }

    /** The gateway's own pages: the payment page of a redirect method and the 3-D Secure step. */
    private String page(String path) throws NotFound {
        if (path.startsWith("/v1/pay/") || path.startsWith("/v1/3ds/")) {
            String id = path.substring(8);
            return "<html><body><p>Payment " + id + "</p>"
                    + "<a href=\"https://checkout.example/return?response_code=0&ref=" + id + "\">Continue</a></body></html>";
        }
        throw new NotFound();
    }

    // ---------------------------------------------------------------------------------- calls

    private JsonElement methods(JsonObject merchant) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"MethodSupport", "MethodSupportType", "OffPaymentResult", "OffCopyright",
                "IsSupportTokenization", "MinBankPayment", "MaxBankPayment"}) {
            data.add(key, merchant.get(key));
        }
        return data;
    }

    private JsonElement banks(int method) {
        JsonArray list = new JsonArray();
        for (JsonElement e : banks) {
            JsonObject bank = e.getAsJsonObject();
            if ((integer(bank, "Methods") & method) != 0) {
                list.add(bank);
            }
        }
        return list;
    }

    private JsonObject bank(String code, int method) {
        for (JsonElement e : banks) {
            JsonObject bank = e.getAsJsonObject();
            if ((integer(bank, "Methods") & method) != 0 && str(bank, "BankCode").equalsIgnoreCase(code == null ? "" : code)) {
                return bank;
            }
        }
        return null;
    }

    /** The bank of a method whose card settings take this card number. */
    private JsonObject bankForCard(String number, int method) {
        for (JsonElement e : banks) {
            JsonObject bank = e.getAsJsonObject();
            if ((integer(bank, "Methods") & method) != 0 && cardSetting(bank, number) != null) {
                return bank;
            }
        }
        return null;
    }

    private static JsonObject cardSetting(JsonObject bank, String number) {
        for (JsonElement e : bank.getAsJsonArray("Cards")) {
            JsonObject card = e.getAsJsonObject();
            if (matches(number, str(card, "IdentificationNumber"))) {
                return card;
            }
        }
        return null;
    }

    /** Whether the number starts with one of the prefixes or prefix ranges ("4", "51-55"). */
    static boolean matches(String number, String prefixes) {
        if (prefixes == null || prefixes.isEmpty()) {
            return false;
        }
        for (String entry : prefixes.replace(" ", "").split(",")) {
            String[] range = entry.split("-");
            if (range.length == 2) {
                int width = range[0].length();
                if (number.length() >= width) {
                    long head = Long.parseLong(number.substring(0, width));
                    if (head >= Long.parseLong(range[0]) && head <= Long.parseLong(range[1])) {
                        return true;
                    }
                }
            } else if (!entry.isEmpty() && number.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }

    /** FeeFixed + FeePercent of the amount, plus PeriodPercent per month of an installment plan. */
    private static double feeOf(JsonObject bank, double amount, int period) {
        double fee = dbl(bank, "FeeFixed") + amount * dbl(bank, "FeePercent") / 100;
        if (period > 0) {
            fee += amount * dbl(bank, "PeriodPercent") / 100 * period;
        }
        return Math.round(fee);
    }

    private JsonElement fee(JsonObject req) throws Refusal {
        int method = integer(req, "PaymentMethod");
        double amount = dbl(req, "Amount");
        JsonObject bank = bank(str(req, "BankCode"), method);
        if (bank == null) {
            throw new Refusal(INVALID_PARAMETERS, "This bank does not take this payment method");
        }
        checkAmount(bank, amount);
        int period = integer(req, "Period");
        if (method == INSTALLMENT && !periods(bank).contains(period)) {
            throw new Refusal(INVALID_PARAMETERS, "This installment period is not offered");
        }
        double fee = feeOf(bank, amount, period);
        JsonObject bankFee = new JsonObject();
        bankFee.addProperty("BankCode", str(bank, "BankCode"));
        bankFee.addProperty("BankName", str(bank, "BankName"));
        bankFee.addProperty("BankFee", (long) fee);
        bankFee.addProperty("FeeTotal", (long) fee);
        bankFee.addProperty("FeeTotalFormular", str(bank, "FeeFixed") + " + " + str(bank, "FeePercent") + "%");
        bankFee.addProperty("PartnerFeeFormular", "");
        if (period > 0) {
            JsonObject installment = new JsonObject();
            installment.addProperty("BankInstallmentPercentFee", dbl(bank, "PeriodPercent"));
            installment.addProperty("BankInstallmentFee", fee);
            installment.addProperty("InstallmentPeriod", period);
            bankFee.add("InstallmentFeeInfo", installment);
        }
        JsonArray list = new JsonArray();
        list.add(bankFee);
        return list;
    }

    private static List<Integer> periods(JsonObject bank) {
        List<Integer> list = new ArrayList<>();
        if (bank.has("Periods")) {
            for (String p : str(bank, "Periods").split(",")) {
                list.add(Integer.parseInt(p.trim()));
            }
        }
        return list;
    }

    private static void checkAmount(JsonObject bank, double amount) throws Refusal {
        if (amount < dbl(bank, "MinAmount")) {
            throw new Refusal(AMOUNT_UNDER_MIN, "The amount is below the bank's minimum", retryData());
        }
        if (amount > dbl(bank, "MaxAmount")) {
            throw new Refusal(AMOUNT_OVER_MAX, "The amount is above the bank's maximum", retryData());
        }
    }

    private JsonElement preOrder(String host, JsonObject merchant, JsonObject req) throws Refusal {
        JsonObject order = req.getAsJsonObject("Order");
        String orderInfo = order == null ? null : str(order, "OrderInfo");
        if (orderInfo == null || !GateCrypto.sign(str(merchant, "MerchantID"), str(merchant, "SecretKey"), orderInfo)
                .equals(str(order, "CheckSum"))) {
            throw new Refusal(INVALID_PARAMETERS, "The order's checksum does not match");
        }
        JsonObject info;
        try {
            info = JsonParser.parseString(orderInfo).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(INVALID_PARAMETERS, "The order cannot be read");
        }
        int method = integer(req, "PaymentMethod");
        if ((integer(merchant, "MethodSupport") & method) == 0 || Integer.bitCount(method) != 1) {
            throw new Refusal(INVALID_PARAMETERS, "This payment method is not available");
        }
        double amount = dbl(info, "Amount");
        if (str(info, "OrderNo") == null || amount <= 0) {
            throw new Refusal(INVALID_PARAMETERS, "The order has no number or amount");
        }
        PreOrder p = new PreOrder();
        p.merchantId = str(merchant, "MerchantID");
        p.orderId = "WL" + (++counter);
        p.preOrderId = "PO" + counter;
        p.merchantOrderNo = str(info, "OrderNo");
        p.amount = amount;
        p.method = method;
        p.bankCode = str(req, "BankCode");
        p.paymentTokenId = str(req, "PaymentTokenID");
        p.paymentCode = String.format("%08d", random.nextInt(100_000_000));
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.HOUR_OF_DAY, 24);
        p.expires = expires.getTime();
        preOrders.put(p.orderId, p);

        JsonObject data = new JsonObject();
        data.addProperty("CashAmount", amount);
        data.addProperty("OrderID", p.orderId);
        data.addProperty("PaymentCode", p.paymentCode);
        data.addProperty("PaymentExpired", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(p.expires));
        data.addProperty("PaymentURL", "https://" + host + "/v1/pay/" + p.orderId);
        data.addProperty("PreOrderDesc", str(info, "Description"));
        data.addProperty("PreOrderID", p.preOrderId);
        data.addProperty("PreOrderIDChecksum", GateCrypto.sign(p.merchantId, str(merchant, "SecretKey"), p.preOrderId));
        return data;
    }

    private JsonElement pay(String host, JsonObject merchant, JsonObject req) throws Refusal {
        JsonObject pre = req.getAsJsonObject("PreOrder");
        PreOrder p = pre == null ? null : preOrders.get(str(pre, "OrderID"));
        if (p == null || !p.merchantId.equals(str(merchant, "MerchantID"))) {
            throw new Refusal(INVALID_PARAMETERS, "The payment was not opened");
        }
        if (p.payment != null && !"verifying".equals(p.payment.state)) {
            throw new Refusal(INVALID_PARAMETERS, "This payment is already finished");
        }
        JsonObject card = req.getAsJsonObject("Card");
        JsonObject customer = req.getAsJsonObject("Customer");
        JsonObject tokenization = req.getAsJsonObject("Tokenization");
        if (customer == null || str(customer, "Phone") == null || str(customer, "Phone").isEmpty()) {
            throw new Refusal(INVALID_PARAMETERS, "The customer's phone number is missing");
        }
        String secret = str(merchant, "SecretKey");
        JsonObject bank;
        JsonObject savedCard = null;
        if (p.paymentTokenId != null) {
            // A saved card: its owner's auth must come with it, and its CVV when it asks for one.
            JsonObject user = tokenization == null ? null : user(str(tokenization, "UserID"), str(tokenization, "AuthToken"));
            JsonObject token = user == null ? null : token(user, p.paymentTokenId);
            if (token == null) {
                throw new Refusal(EXPIRED_TOKEN, "The saved card cannot be used", retryData());
            }
            String cvv = card == null ? null : GateCrypto.decrypt(secret, str(card, "Cvv"));
            if (token.get("RequireCvv").getAsBoolean() && (cvv == null || !cvv.matches("\\d{3}"))) {
                throw new Refusal(INVALID_CARD_INFO, "The card's CVV is wrong", retryData());
            }
            bank = bank(str(token, "BankCode"), p.method);
        } else {
            String number = card == null ? null : GateCrypto.decrypt(secret, str(card, "CardNumber"));
            bank = number == null ? null : bankForCard(number, p.method);
            JsonObject setting = bank == null ? null : cardSetting(bank, number);
            if (setting == null || !GateCrypto.luhn(number)) {
                throw new Refusal(INVALID_CARD_INFO, "The card details are wrong", retryData());
            }
            if (matches(number, str(setting, "BanNumber"))) {
                throw new Refusal(INVALID_CARD_INFO, "This bank does not take this card", retryData());
            }
            int fields = integer(setting, "BankSettings");
            String holder = str(card, "CardHolderName");
            if ((fields & 1) != 0 && (holder == null || holder.trim().isEmpty())) {
                throw new Refusal(INVALID_CARD_NAME, "The name on the card is missing", retryData());
            }
            String expiry = str(card, "ExpirationDate");
            if ((fields & (4 | 8)) != 0 && !validExpiry(expiry)) {
                throw new Refusal(INVALID_CARD_DATE, "The card's date is wrong", retryData());
            }
            if ((fields & 8) != 0) {
                String cvv = GateCrypto.decrypt(secret, str(card, "Cvv"));
                if (cvv == null || !cvv.matches("\\d{3}")) {
                    throw new Refusal(INVALID_CARD_INFO, "The card's CVV is wrong", retryData());
                }
            }
            if (card.has("IsSaveCard") && card.get("IsSaveCard").getAsBoolean() && tokenization != null) {
                savedCard = new JsonObject();
                savedCard.addProperty("PaymentTokenID", "pt-" + (++counter));
                savedCard.addProperty("CardNumber", number.substring(0, 6) + "******" + number.substring(number.length() - 4));
                savedCard.addProperty("CardHolderName", holder);
                savedCard.addProperty("BankCode", str(bank, "BankCode"));
                savedCard.addProperty("PaymentMethod", p.method);
                savedCard.addProperty("RequireCvv", true);
                savedCard.addProperty("UserID", str(tokenization, "UserID"));
            }
        }
        if (bank == null) {
            throw new Refusal(INVALID_CARD_INFO, "The card details are wrong", retryData());
        }
        checkAmount(bank, p.amount);
        JsonObject fee = req.getAsJsonObject("Fee");
        double expectedFee = feeOf(bank, p.amount, p.method == INSTALLMENT ? periodOf(req) : 0);
        if (fee == null || dbl(fee, "FeeTotal") != expectedFee) {
            throw new Refusal(INVALID_PARAMETERS, "The fee does not match", retryData());
        }

        // ATM cards are verified with a one-time code from the bank, credit cards on a 3-D Secure page.
        String ref = "BD" + (++counter);
        String otp = null;
        String authUrl = "";
        if (p.method == ATM_CARD) {
            otp = String.format("%06d", random.nextInt(1_000_000));
            lastOtp = otp;
        } else {
            authUrl = "https://" + host + "/v1/3ds/" + ref;
        }
        Payment payment = new Payment(ref, p, expectedFee, otp, savedCard != null, savedCard);
        p.payment = payment;
        payments.put(ref, payment);

        JsonObject data = paymentData(payment, OK, 1, true);
        data.addProperty("AuthUrL", authUrl);
        data.addProperty("Message", otp != null ? "Enter the one-time code your bank sent" : "Verify the payment with your bank");
        if (savedCard != null) {
            JsonObject tokenInfo = new JsonObject();
            tokenInfo.addProperty("AuthToken", str(tokenization, "AuthToken"));
            tokenInfo.addProperty("UserID", str(tokenization, "UserID"));
            tokenInfo.addProperty("AuthTokenTemp", "tmp-" + ref);
            data.add("TokenizationInfo", tokenInfo);
        }
        return data;
    }

    /** The installment period of the agreed fee (0 for other methods). */
    private static int periodOf(JsonObject req) {
        JsonObject fee = req.getAsJsonObject("Fee");
        JsonObject installment = fee == null ? null : fee.getAsJsonObject("InstallmentFeeInfo");
        return installment == null ? 0 : integer(installment, "InstallmentPeriod");
    }

    /** MM/YY, not past. */
    private static boolean validExpiry(String date) {
        if (date == null || !date.matches("\\d{2}/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3));
        Calendar now = Calendar.getInstance();
        return month >= 1 && month <= 12 && year * 12 + month - 1 >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
    }

    private JsonElement finish(JsonObject req) throws Refusal {
        Payment payment = payments.get(str(req, "BankDepositCode"));
        if (payment == null) {
            throw new Refusal(INVALID_PARAMETERS, "The payment is not known");
        }
        if (!"verifying".equals(payment.state)) {
            throw new Refusal(INVALID_PARAMETERS, "This payment is already finished");
        }
        JsonObject payOption = req.getAsJsonObject("PayOption");
        if (payment.otp != null) {
            if (!payment.otp.equals(str(req, "Token3DS"))) {
                throw new Refusal(INVALID_OTP, "The one-time code is wrong");
            }
        } else if (payOption == null || integer(payOption, "ReturnCode") != 0) {
            // The bank's page refused the payment: it ends unpaid with the page's code.
            payment.state = "unpaid";
            JsonObject data = paymentData(payment, payOption == null ? UNPAID : integer(payOption, "ReturnCode"), 1, false);
            data.addProperty("Message", "The bank refused the payment");
            return data;
        }
        // Verified: the stand-in never settles a payment itself, only a test's markPaid does.
        boolean paid = paidOrders.contains(payment.merchantOrderNo);
        payment.state = paid ? "paid" : "unpaid";
        JsonObject data = paymentData(payment, paid ? OK : UNPAID, paid ? 0 : 1, false);
        data.addProperty("Message", paid ? "Payment successful" : "The payment has not been confirmed");
        if (paid && payment.savedCard != null) {
            JsonObject user = user(str(payment.savedCard, "UserID"), null);
            if (user != null) {
                JsonObject token = payment.savedCard.deepCopy();
                token.remove("UserID");
                user.getAsJsonArray("Tokens").add(token);
                JsonObject tokenInfo = new JsonObject();
                tokenInfo.addProperty("PaymentTokenID", str(token, "PaymentTokenID"));
                tokenInfo.addProperty("UserID", str(payment.savedCard, "UserID"));
                data.add("TokenizationInfo", tokenInfo);
            }
        }
        return data;
    }

    private JsonElement orderStatus(JsonObject req) throws Refusal {
        PreOrder p = preOrders.get(str(req, "OrderID"));
        if (p == null) {
            throw new Refusal(INVALID_PARAMETERS, "The order is not known");
        }
        Payment payment = p.payment;
        boolean paid = payment != null && "paid".equals(payment.state);
        JsonObject data = payment == null ? new JsonObject() : paymentData(payment, paid ? OK : UNPAID, paid ? 0 : 1, false);
        data.addProperty("Message", paid ? "Payment successful" : "The payment has not been confirmed");
        return data;
    }

    private static JsonObject paymentData(Payment payment, int code, int groupType, boolean canRetry) {
        JsonObject data = new JsonObject();
        data.addProperty("Code", code);
        data.addProperty("GroupType", groupType);
        data.addProperty("CanRetry", canRetry);
        data.addProperty("BankDepositCode", payment.ref);
        data.addProperty("CashAmount", payment.amount);
        data.addProperty("PaymentFee", payment.fee);
        data.addProperty("TotalAmount", payment.amount + payment.fee);
        data.addProperty("Description", payment.preOrder.orderId);
        return data;
    }

    /** Data of a refusal the customer may correct and send again. */
    private static JsonObject retryData() {
        JsonObject data = new JsonObject();
        data.addProperty("CanRetry", true);
        return data;
    }

    private JsonElement tokens(JsonObject req) throws Refusal {
        JsonObject user = user(str(req, "UserID"), str(req, "AuthToken"));
        if (user == null) {
            throw new Refusal(EXPIRED_TOKEN, "The customer's login has expired");
        }
        return user.getAsJsonArray("Tokens");
    }

    private JsonElement removeToken(JsonObject req) throws Refusal {
        JsonObject user = user(str(req, "UserID"), str(req, "AuthToken"));
        JsonObject token = user == null ? null : token(user, str(req, "PaymentTokenID"));
        if (token == null) {
            throw new Refusal(EXPIRED_TOKEN, "The saved card is not known");
        }
        user.getAsJsonArray("Tokens").remove(token);
        return new JsonObject();
    }

    private JsonObject merchant(String id) {
        for (JsonElement e : merchants) {
            if (str(e.getAsJsonObject(), "MerchantID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user with this id, and this auth token unless it is null. */
    private JsonObject user(String userId, String authToken) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "UserID").equals(userId) && (authToken == null || str(user, "AuthToken").equals(authToken))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject token(JsonObject user, String id) {
        for (JsonElement e : user.getAsJsonArray("Tokens")) {
            if (str(e.getAsJsonObject(), "PaymentTokenID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int integer(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }
}
