/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The records the server creates while it runs, kept in memory: users (with salted password
 * hashes), OAuth tokens it issues (guest and user), one-time codes it generates, password-reset
 * tokens, e-mails verified by code, and the outbox of the e-mails and text messages it "sends"
 * (a test reads its codes from there, through BackendServer.outbox() or GET /__stub/outbox).
 * Also the payload key it hands out through global_settings (see PayloadCipher).
 * Handlers run one at a time (BackendServer locks on this store), so nothing here is synchronized.
 */
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    static final class User {
        String id;
        String email;
        String firstName = "";
        String lastName = "";
        String phone = "";
        boolean phoneVerified;
        String passwordHash;
        String locale = "en";
        String currency = "IDR";
        String domain = "indonesia";
        String countryId = "";
        String gender = "";
        String dob = "";
        String occupation = "";
        boolean mfaEnabled;
        boolean unsubscribed;
        boolean firstTimeLogin = true;
        boolean newUser = true;
        String appsflyerId = "";
        String source = "";
        final Map<String, String> appDetails = new HashMap<>();
        long createdAt;
        /** The user whose referral code this user signed up with, and whether that user claimed the reward it gave. */
        String referredBy = "";
        boolean referralClaimed;
        /** The business profile request's status (BusinessHandler), null without one. */
        String businessProfileStatus;
        /** The company of that request (data/companies.json's name). */
        String businessCompany;
    }

    static final class Token {
        String token;
        String userId;
        long expiresAt;
        /** The payload key this client last used with this token; answers to its GETs use it. */
        String key;
    }

    static final class Otp {
        String requestId;
        String purpose;
        String target;
        String channel;
        String code;
        String email;
        long expiresAt;
        int attempts;
        boolean used;
    }

    static final class Reset {
        String token;
        String userId;
        /** Set for the texted-code path: the token works only once this code was verified. */
        String requestId;
        boolean usable;
        long expiresAt;
    }

    /** A booking made through book_now: pending (unpaid) until a test marks it paid, or cancelled. */
    static final class Booking {
        String id;
        String refno;
        String salt;
        String userId;
        /** The user id, else the guest token, that made it: a new book_now replaces its earlier unpaid ones. */
        String owner;
        String hotelId;
        String roomCode;
        java.time.LocalDate checkIn;
        java.time.LocalDate checkOut;
        int rooms;
        int guests;
        String currency;
        String locale = "en";
        String email = "";
        String guestName = "";
        String phone = "";
        /** Room price for the whole stay, in currency, before promo and taxes. */
        double roomAmount;
        String promoCode = "";
        double promoDiscount;
        String giftCard = "";
        double giftCardDiscount;
        /** Site add-ons bought for this booking (id -> quantity) and their price in currency. */
        final Map<String, Integer> addOns = new java.util.LinkedHashMap<>();
        double addOnAmount;
        /** Red Club plan bought with the booking (LoyaltyHandler): its price and the member discount it gives. */
        String planId = "";
        double planPrice;
        double memberDiscount;
        /** Points used on this booking and the discount they give. */
        int pointsUsed;
        double pointsDiscount;
        boolean payAtHotel;
        boolean refundable;
        /** pending, confirmed (pay at hotel, or paid), cancelled. */
        String status = "pending";
        boolean paid;
        String paymentMethod = "";
        String cancelReason = "";
        double refundAmount;
        boolean refundToVoucher;
        String refundVoucher = "";
        Integer rating;
        /** The after-booking dialog's answer (submit_rating: "true" great, "false" not great) and suggestions (submit_feedback). */
        String appRate;
        String appFeedback;
        boolean checkedIn;
        /** What the confirmation (pay at hotel) sent beyond the contact: guest_detail and travel_intent, or null. */
        com.google.gson.JsonObject guestSent;
        /** The guest details given through online check-in (CheckinHandler: OnlineCheckinDetail), or null. */
        com.google.gson.JsonObject checkinGuest;
        /** Planned arrival and check-out times the guest gave (update_arrival_data). */
        String arrivalTime = "";
        String checkoutTime = "";
        /** The chat channel with the property that create_channel opened (HelpHandler), or null. */
        String channelUrl;
        long createdAt;
        long paymentExpiresAt;
    }

    /** What a price check offered (check_price_availability's ca_token): book_now fills what it lacks from it. */
    static final class Quote {
        String hotelId;
        String roomCode;
        final Map<String, String> params = new HashMap<>();
    }

    /** One e-mail or text message the server sent. */
    public static final class Message {
        public final String channel;
        public final String to;
        public final String text;
        public final String code;
        public final String requestId;
        public final long sentAt;

        Message(String channel, String to, String text, String code, String requestId, long sentAt) {
            this.channel = channel;
            this.to = to;
            this.text = text;
            this.code = code;
            this.requestId = requestId;
            this.sentAt = sentAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final long startedAt = System.currentTimeMillis();
    final String exchangeKey = hex(16);
    final String eventKey = hex(12);
    final Map<String, User> users = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Reset> resets = new HashMap<>();
    final Map<String, Long> verifiedEmails = new HashMap<>();
    final List<Message> outbox = new ArrayList<>();
    /** Feedback sent through submit_user_feedback (the long-stay list's, the voucher's Red Club feedback), oldest first. */
    final List<com.google.gson.JsonObject> feedback = new ArrayList<>();
    final Map<String, Booking> bookings = new java.util.LinkedHashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    /** Wish list of each user id: property id -> when it was added (HotelHandler toggles, LoyaltyHandler lists). */
    final Map<String, Map<String, Long>> wishlists = new HashMap<>();
    private int nextUserId = 1001;
    private int nextBookingId = 50001;

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Keys that may have made a request's "data": this client's last key, the exchanged one, "". */
    List<String> candidateKeys(List<String> bearers) {
        Set<String> keys = new LinkedHashSet<>();
        for (String b : bearers) {
            Token t = tokens.get(b);
            if (t != null && t.key != null) {
                keys.add(t.key);
            }
        }
        keys.add(exchangeKey);
        // prefs.getSecretKey() comes from the native AppSK, which the stand-in leaves empty.
        keys.add("");
        return new ArrayList<>(keys);
    }

    // ---- users

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        String e = email.trim().toLowerCase(Locale.ROOT);
        for (User u : users.values()) {
            if (u.email.equals(e)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String email) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.email = email.trim().toLowerCase(Locale.ROOT);
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    // ---- tokens

    Token issue(String userId, long seconds, String key) {
        Token t = new Token();
        t.token = hex(20);
        t.userId = userId;
        t.expiresAt = now() + seconds * 1000L;
        t.key = key;
        tokens.put(t.token, t);
        return t;
    }

    /** The newest feedback of that type kept for that booking id, or null. */
    com.google.gson.JsonObject feedback(String type, String bookingId) {
        for (int i = feedback.size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject f = feedback.get(i);
            if (f.get("feedback_type").getAsString().equals(type) && f.get("booking_id").getAsString().equals(bookingId)) {
                return f;
            }
        }
        return null;
    }

    /** The signed-in user of the request's live token, or null (no live token, or a guest's). */
    User signedIn(List<String> bearers) {
        Token t = live(bearers);
        return t == null || t.userId == null ? null : users.get(t.userId);
    }

    /** The first live token among the request's bearer tokens, or null. */
    Token live(List<String> bearers) {
        for (String b : bearers) {
            Token t = tokens.get(b);
            if (t != null) {
                if (t.expiresAt > now()) {
                    return t;
                }
                tokens.remove(b);
            }
        }
        return null;
    }

    void revokeAllOf(String userId, String except) {
        Iterator<Map.Entry<String, Token>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Token> e = it.next();
            if (userId.equals(e.getValue().userId) && !e.getKey().equals(except)) {
                it.remove();
            }
        }
    }

    // ---- bookings

    Booking addBooking() {
        Booking b = new Booking();
        b.id = String.valueOf(nextBookingId++);
        b.refno = "BL" + b.id + digits(3);
        b.salt = hex(12);
        b.createdAt = now();
        bookings.put(b.id, b);
        return b;
    }

    /** A booking by its id, reference number or salt, or null. */
    Booking booking(String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        String k = key.trim();
        for (Booking b : bookings.values()) {
            if (b.id.equals(k) || b.refno.equalsIgnoreCase(k) || b.salt.equals(k)) {
                return b;
            }
        }
        return null;
    }

    /** Rooms of this type held on the busiest night of [from, to) by bookings not cancelled. */
    int roomsBooked(String hotelId, String roomCode, java.time.LocalDate from, java.time.LocalDate to) {
        int most = 0;
        for (java.time.LocalDate n = from; n.isBefore(to); n = n.plusDays(1)) {
            int held = 0;
            for (Booking b : bookings.values()) {
                boolean lapsed = b.status.equals("pending") && b.paymentExpiresAt < now();
                if (!b.status.equals("cancelled") && !lapsed && b.hotelId.equals(hotelId) && b.roomCode.equals(roomCode)
                        && !n.isBefore(b.checkIn) && n.isBefore(b.checkOut)) {
                    held += b.rooms;
                }
            }
            most = Math.max(most, held);
        }
        return most;
    }

    // ---- codes and messages

    Otp newOtp(String purpose, String target, String channel, String email, int length, int validSeconds) {
        // A new code for the same purpose and target replaces the earlier one.
        for (Otp o : otps.values()) {
            if (o.purpose.equals(purpose) && o.target.equals(target)) {
                o.used = true;
            }
        }
        Otp o = new Otp();
        o.requestId = hex(10);
        o.purpose = purpose;
        o.target = target;
        o.channel = channel;
        o.email = email;
        o.code = digits(length);
        o.expiresAt = now() + validSeconds * 1000L;
        otps.put(o.requestId, o);
        return o;
    }

    /** Codes sent to this target within the last hour. */
    int sendsInLastHour(String target) {
        long since = now() - 3600_000L;
        int n = 0;
        for (Message m : outbox) {
            if (m.to.equals(target) && m.code != null && m.sentAt >= since) {
                n++;
            }
        }
        return n;
    }

    void send(String channel, String to, String text, String code, String requestId) {
        outbox.add(new Message(channel, to, text, code, requestId, now()));
    }
}
