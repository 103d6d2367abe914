/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Accounts: log in, the user, sign up, one-time codes (e-mail, phone, two-step login), forgot,
 * reset and change password, profile update, log out. Written from the callers' requests
 * (UserAuthController, ForgotActivity, OtpConfirmationActivity, ChangePasswordActivity,
 * MoreFragment.doLogout, NationalitySelectionActivity, UserVm, OtpRequestParamsCoroutine,
 * createVerifyAccountNumberParams) and the models that read the answers (UserAccessTokenModel,
 * MFAUserLoginModel, LoginUserModel, ForgotPasswordResponseModel, CheckPhoneVerificationModel,
 * EmailPhoneOtpModel, VerifyEmailPhoneOtpModel). Requests that came encrypted are answered
 * encrypted with the same key; errors are {"error", "error_id"} (encrypted for the Retrofit
 * callers that only read encrypted errors).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.regex.Pattern;

final class AccountHandler {
    private static final Pattern EMAIL = Pattern.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^\\d{8,15}$");

    private final Store store;
    private final DataSet data;

    AccountHandler(Store store, DataSet data) {
        this.store = store;
        this.data = data;
    }

    void register(BackendServer.Routes r) {
        // UserAuthController.login (msite, encrypted data): UserAccessTokenModel or MFAUserLoginModel.
        r.add("POST", "/api/v18/users", this::login);
        // UserAuthController.validateUser (msite): LoginUserModel, encrypted.
        r.add("GET", "/api/v18/users", this::user);
        // UserAuthController.register (RegisterActivity, SetUpProfileActivity): UserAccessTokenModel.
        r.add("POST", "/api/v18/signup", this::signup);
        // UserAuthController.loginWithFacebook (SocialLoginActivity, after Facebook's or Google's
        // sign-in, encrypted data): UserAccessTokenModel or MFAUserLoginModel, as the e-mail login.
        r.add("POST", "/api/v18/fb_login", this::socialLogin);
        // UserAuthController.sendAppsFlyerIdToServer.
        r.add("PUT", "/api/v16/update_user_apssflyer", this::appsflyer);
        // ForgotActivity: ForgotResponsePhone (texted code) or ForgotResponseEmail (e-mailed link).
        r.add("POST", "/api/v15/forgot_password_app", this::forgot);
        // OtpConfirmationActivity.verifyOtp: the texted reset code.
        r.add("POST", "/api/v14/verify_verification_code", this::verifyResetCode);
        // ChangePasswordActivity, reset mode (token from the code or the e-mailed link).
        r.add("PUT", "/api/v16/reset_password", this::resetPassword);
        // ChangePasswordActivity, change mode (logged in).
        r.add("PUT", "/api/v16/change_password", this::changePassword);
        // MoreFragment.doLogout (Volley DELETE).
        r.add("DELETE", "/api/v14/logout", this::logout);
        // NationalitySelectionActivity (Volley) and Api.postUserDemographicsInfo (UserVm): LoginUserModel, encrypted.
        r.add("PUT", "/api/v16/update_user_info", this::updateUser);
        // Api.getOnBoardApi (OtpRequestParamsCoroutine): EmailPhoneOtpModel, encrypted.
        r.add("POST", "/api/v18/send_otp_for_email_phone_verify", this::sendOtp);
        // Api.verifyEmailOtp (verifyEmailOtpCoroutine): VerifyEmailPhoneOtpModel, encrypted.
        r.add("POST", "/api/v16/verify_user_email", this::verifyEmail);
        // Api.saveVerifyPhoneNumber (createVerifyAccountNumberParams): VerifyEmailPhoneOtpModel, encrypted.
        r.add("POST", "/api/v16/user/store_primary_phone", this::storePrimaryPhone);
        // Api.checkPhoneVerified: CheckPhoneVerificationModel, encrypted, the answer that
        // OtpConfirmationActivity and AccountChangeNumberDialogFragment read as request code 51.
        r.add("POST", "/api/v16/user/check_phone_verified", this::checkPhone);
        // Api.sendOtpForDelayedPayments (pay later with a phone not yet verified; data: phone, email, salt, names):
        // the same answer, and the code is checked by store_primary_phone (OtpVerificationDialogFragment).
        r.add("POST", "/api/v16/delayed_payments_otp", this::checkPhone);
    }

    // ---- log in, the user, sign up

    private Resp login(Req r) {
        String email = r.text("email");
        if (email.isEmpty()) {
            throw ApiError.refused("Email is required.");
        }
        Store.User u = store.userByEmail(email);
        if (u == null || u.passwordHash == null || !Passwords.matches(r.str("password"), u.passwordHash)) {
            throw ApiError.refused("Incorrect email or password.");
        }
        return logIn(r, u);
    }

    /**
     * The account of the e-mail that Facebook or Google signed in (the provider's token comes with
     * it), made on the first sign-in with the names the provider gave and no password to change.
     */
    private Resp socialLogin(Req r) {
        String email = r.text("email").toLowerCase(Locale.ROOT);
        if (r.text("access_token").isEmpty()) {
            throw ApiError.refused("The sign-in with " + r.text("provider") + " did not finish. Please try again.");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw ApiError.refused("Your " + r.text("provider") + " account has no email address. Please sign up with your email.");
        }
        Store.User u = store.userByEmail(email);
        boolean made = u == null;
        if (made) {
            u = store.addUser(email);
            u.firstName = r.text("first_name");
            u.lastName = r.text("last_name");
            u.gender = r.text("gender").toLowerCase(Locale.ROOT);
            u.source = r.text("provider");
            u.firstTimeLogin = false;
        }
        Resp answer = logIn(r, u);
        // An account made by this sign-in stays new for the user answer that follows, as after a sign-up.
        u.newUser = made;
        return answer;
    }

    /** The second step of a two-step login, else a token for u. */
    private Resp logIn(Req r, Store.User u) {
        if (u.mfaEnabled && !u.phone.isEmpty()) {
            String requestId = r.text("request_id");
            Store.Otp pending = requestId.isEmpty() ? null : store.otps.get(requestId);
            // A missing, spent or stale request id (LoginActivity resends the last one it kept)
            // starts the second step: a new code goes to the user's phone.
            if (pending == null || !pending.purpose.equals("mfa") || !pending.target.equals(u.phone)
                    || pending.used || pending.expiresAt < Store.now()) {
                Store.Otp o = sendCode(r, false, "mfa", u.phone, "sms", u.email);
                return answer(r, object("uid", u.id, "resourceUri", "", "msisdn", Long.parseLong(u.phone), "status", "sent",
                        "attempt", 0, "expiresAt", String.valueOf(o.expiresAt / 1000),
                        "nextSmsAfter", String.valueOf(data.otp("resend_seconds")), "request_id", o.requestId,
                        "resend_otp_timer", String.valueOf(data.otp("resend_seconds")), "phone_verified", u.phoneVerified));
            }
            checkCode(r, false, pending, r.text("code"));
        }
        applyPreferences(u, r);
        Store.Token t = store.issue(u.id, data.settings.get("user_token_seconds").getAsLong(), keyFor(r));
        boolean isNew = u.newUser;
        u.newUser = false;
        return answer(r, object("access_token", t.token, "fb_login_message", "", "is_new_user", isNew));
    }

    private Resp user(Req r) {
        Store.Token t = userToken(r);
        return answer(r, userJson(store.users.get(t.userId), t.token));
    }

    private Resp signup(Req r) {
        String email = r.text("email").toLowerCase(Locale.ROOT);
        if (email.isEmpty()) {
            throw ApiError.refused("Email is required.");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw ApiError.refused("Please enter a valid email.");
        }
        if (store.userByEmail(email) != null) {
            throw ApiError.refused("This email is already registered. Please log in.");
        }
        if (r.text("first_name").isEmpty()) {
            throw ApiError.refused("First name is required.");
        }
        String password = r.str("password");
        Long verified = store.verifiedEmails.get(email);
        boolean byCode = verified != null && verified > Store.now();
        if (password == null || password.isEmpty()) {
            // The onboarding flow signs up without a password once the e-mail was verified by code.
            if (!byCode) {
                throw ApiError.refused("Password is required.");
            }
        } else {
            String problem = Passwords.problem(password);
            if (problem != null) {
                throw ApiError.refused(problem);
            }
            if (r.str("confirm_password") != null && !password.equals(r.str("confirm_password"))) {
                throw ApiError.refused("The passwords do not match.");
            }
        }
        String phone = digits(r.str("phone"));
        if (!phone.isEmpty()) {
            if (!PHONE.matcher(phone).matches()) {
                throw ApiError.refused("Please enter a valid phone number.");
            }
            if (store.userByPhone(phone) != null) {
                throw ApiError.refused("This phone number is already registered.");
            }
        }
        Store.User u = store.addUser(email);
        u.firstName = r.text("first_name");
        u.lastName = r.text("last_name");
        u.phone = phone;
        u.unsubscribed = r.flag("is_unsubscribed");
        u.source = r.text("source");
        if (password != null && !password.isEmpty()) {
            u.passwordHash = Passwords.hash(password);
        }
        // Signed up with a password or by the e-mail's code: no password to set on the first login.
        u.firstTimeLogin = false;
        if (data.country(r.text("country_id")) != null) {
            u.countryId = r.text("country_id");
        }
        applyPreferences(u, r);
        // The referral link the app kept from its install attribution (UserAuthController: referring_link)
        // ends with the referrer's code (RewardsHandler.userReferral): the referrer earns a referral reward.
        for (Store.User v : store.users.values()) {
            if (v != u && !r.text("referring_link").isEmpty() && r.text("referring_link").endsWith("code=" + RewardsHandler.referralCode(v))) {
                u.referredBy = v.id;
            }
        }
        store.verifiedEmails.remove(email);
        Store.Token t = store.issue(u.id, data.settings.get("user_token_seconds").getAsLong(), keyFor(r));
        return answer(r, object("access_token", t.token, "fb_login_message", "", "is_new_user", true));
    }

    private Resp appsflyer(Req r) {
        Store.User u = store.users.get(userToken(r).userId);
        u.appsflyerId = r.text("android_appsflyer_id");
        return Resp.json(object("success", true));
    }

    // ---- forgot, reset, change password

    private Resp forgot(Req r) {
        String email = r.text("email");
        if (email.isEmpty()) {
            throw ApiError.refused("Email is required.");
        }
        Store.User u = store.userByEmail(email);
        if (u == null) {
            throw ApiError.refused("We could not find an account with this email.");
        }
        Store.Reset reset = new Store.Reset();
        reset.token = Store.hex(20);
        reset.userId = u.id;
        reset.expiresAt = Store.now() + 3600_000L;
        if (!u.phone.isEmpty()) {
            Store.Otp o = sendCode(r, false, "reset", u.phone, "sms", u.email);
            reset.requestId = o.requestId;
            store.resets.put(reset.token, reset);
            return Resp.json(object("status", "success", "is_phone", true, "phone", formatPhone(u.phone),
                    "request_id", o.requestId, "token", reset.token, "resend_otp_timer", String.valueOf(data.otp("resend_seconds"))));
        }
        reset.usable = true;
        store.resets.put(reset.token, reset);
        String link = "https://m.travelapp.example/reset_password?reset_password_token=" + reset.token;
        store.send("email", u.email, "Reset your BelmeLio password: " + link, reset.token, null);
        return Resp.json(object("success", "true", "message", "We have sent password reset instructions to " + u.email + "."));
    }

    private Resp verifyResetCode(Req r) {
        Store.Otp o = store.otps.get(r.text("request_id"));
        if (o == null || !o.purpose.equals("reset")) {
            throw ApiError.refused("This code is no longer valid. Please request a new one.");
        }
        checkCode(r, false, o, r.text("code"));
        for (Store.Reset reset : store.resets.values()) {
            if (o.requestId.equals(reset.requestId)) {
                reset.usable = true;
            }
        }
        return Resp.json(object("success", true, "message", "Your code is verified."));
    }

    private Resp resetPassword(Req r) {
        Store.Reset reset = store.resets.get(r.text("reset_password_token"));
        if (reset == null || !reset.usable || reset.expiresAt < Store.now()) {
            throw ApiError.refused("This password reset link is invalid or has expired.");
        }
        String password = r.str("password");
        String problem = Passwords.problem(password);
        if (problem != null) {
            throw ApiError.refused(problem);
        }
        if (r.str("confirm_password") != null && !password.equals(r.str("confirm_password"))) {
            throw ApiError.refused("The passwords do not match.");
        }
        Store.User u = store.users.get(reset.userId);
        u.passwordHash = Passwords.hash(password);
        u.firstTimeLogin = false;
        store.resets.remove(reset.token);
        store.revokeAllOf(u.id, "");
        return Resp.json(object("success", true, "message", "Your password has been reset. Please log in with your new password."));
    }

    private Resp changePassword(Req r) {
        Store.Token t = store.live(r.bearers);
        if ((t == null || t.userId == null) && !r.text("access_token").isEmpty()) {
            t = store.live(java.util.List.of(r.text("access_token")));
        }
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw new ApiError(403, 403, "Please log in first.");
        }
        Store.User u = store.users.get(t.userId);
        String current = r.str("current_password");
        if (u.passwordHash != null && !Passwords.matches(current, u.passwordHash)) {
            throw ApiError.refused("Your current password is incorrect.");
        }
        String password = r.str("password");
        String problem = Passwords.problem(password);
        if (problem != null) {
            throw ApiError.refused(problem);
        }
        if (password.equals(current)) {
            throw ApiError.refused("The new password must be different from the current one.");
        }
        u.passwordHash = Passwords.hash(password);
        u.firstTimeLogin = false;
        store.revokeAllOf(u.id, t.token);
        return Resp.json(object("success", true, "message", "Your password has been changed."));
    }

    private Resp logout(Req r) {
        for (String b : r.bearers) {
            store.tokens.remove(b);
        }
        return Resp.json(object("success", true, "message", "You have been logged out."));
    }

    // ---- profile

    // An encrypted call: its refusals are sealed like its answers (BaseRepository.parseEncryptedError).
    private Resp updateUser(Req r) {
        Store.Token t = userToken(r);
        Store.User u = store.users.get(t.userId);
        if (!r.text("first_name").isEmpty()) {
            u.firstName = r.text("first_name");
        }
        // The name is edited as a whole (UserVm splits the full name), so last_name counts only
        // next to a first name; NationalitySelectionActivity sends both empty.
        if (r.str("last_name") != null && !r.text("first_name").isEmpty()) {
            u.lastName = r.text("last_name");
        }
        String dob = r.text("date_of_birth");
        if (!dob.isEmpty()) {
            LocalDate d = parseDate(dob);
            if (d == null || d.isAfter(LocalDate.now()) || d.isBefore(LocalDate.of(1900, 1, 1))) {
                throw fail(r, true, "Please enter a valid date of birth.");
            }
            u.dob = d.toString();
        }
        if (!r.text("gender").isEmpty()) {
            u.gender = r.text("gender").toLowerCase(Locale.ROOT);
        }
        if (!r.text("occupation").isEmpty()) {
            u.occupation = r.text("occupation");
        }
        String country = r.text("country_id");
        if (!country.isEmpty()) {
            if (data.country(country) == null) {
                throw fail(r, true, "Please choose a valid nationality.");
            }
            u.countryId = country;
        }
        if (r.str("mfa_enabled") != null) {
            boolean mfa = r.flag("mfa_enabled");
            if (mfa && !u.phoneVerified) {
                throw fail(r, true, "Verify your phone number before you turn on two-step verification.");
            }
            u.mfaEnabled = mfa;
        }
        if (r.str("is_unsubscribed") != null) {
            u.unsubscribed = r.flag("is_unsubscribed");
        }
        applyPreferences(u, r);
        return answer(r, userJson(u, t.token));
    }

    // ---- one-time codes

    private Resp sendOtp(Req r) {
        boolean phoneMode = r.str("send_otp") != null || r.str("phone") != null;
        if (phoneMode) {
            String phone = digits(r.str("phone"));
            if (!PHONE.matcher(phone).matches()) {
                throw fail(r, true, "Please enter a valid phone number.");
            }
            String email = r.text("email");
            Store.User owner = store.userByPhone(phone);
            if (owner != null && owner.phoneVerified && !owner.email.equalsIgnoreCase(email)) {
                throw fail(r, true, "This phone number is already used by another account.");
            }
            String channel = r.text("send_otp_from").equals("whatsapp") ? "whatsapp" : "sms";
            Store.Otp o = sendCode(r, true, "phone_verify", phone, channel, email);
            return answer(r, object("email_verified", false, "phone_verified", false,
                    "msg", "We have sent a code to +" + phone + ".", "resend_otp_timer", String.valueOf(data.otp("resend_seconds")),
                    "request_id", o.requestId, "msisdn", phone, "retry_count", store.sendsInLastHour(phone)));
        }
        String email = r.text("email").toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(email).matches()) {
            throw fail(r, true, "Please enter a valid email.");
        }
        Store.Otp o = sendCode(r, true, "email_verify", email, "email", email);
        return answer(r, object("email_verified", false, "phone_verified", false,
                "msg", "We have sent a code to " + email + ".", "resend_otp_timer", String.valueOf(data.otp("resend_seconds")),
                "request_id", o.requestId, "msisdn", "", "retry_count", store.sendsInLastHour(email)));
    }

    private Resp verifyEmail(Req r) {
        String email = r.text("email").toLowerCase(Locale.ROOT);
        Store.Otp o = findOtp(r.text("request_id"), "email_verify", email);
        if (o == null) {
            throw fail(r, true, "This code is no longer valid. Please request a new one.");
        }
        checkCode(r, true, o, r.text("code").isEmpty() ? r.text("otp") : r.text("code"));
        Store.User u = store.userByEmail(o.target);
        if (u != null) {
            Store.Token t = store.issue(u.id, data.settings.get("user_token_seconds").getAsLong(), keyFor(r));
            return answer(r, object("access_token", t.token, "email_verified", true, "phone_verified", u.phoneVerified,
                    "need_to_register", false));
        }
        store.verifiedEmails.put(o.target, Store.now() + 1800_000L);
        return answer(r, object("access_token", "", "email_verified", true, "phone_verified", false, "need_to_register", true));
    }

    private Resp storePrimaryPhone(Req r) {
        String phone = digits(r.str("phone"));
        Store.Otp o = findOtp(r.text("request_id"), "phone_verify", phone);
        if (o == null) {
            throw fail(r, true, "This code is no longer valid. Please request a new one.");
        }
        Store.User u = accountFor(r, o.email);
        if (u == null) {
            throw fail(r, true, "Please log in first.");
        }
        Store.User owner = store.userByPhone(o.target);
        if (owner != null && owner != u && owner.phoneVerified) {
            throw fail(r, true, "This phone number is already used by another account.");
        }
        checkCode(r, true, o, r.text("code"));
        if (owner != null && owner != u) {
            owner.phone = "";
        }
        u.phone = o.target;
        u.phoneVerified = true;
        Store.Token t = store.live(r.bearers);
        return answer(r, object("access_token", t != null && u.id.equals(t.userId) ? t.token : "", "email_verified", true,
                "phone_verified", true, "need_to_register", false));
    }

    private Resp checkPhone(Req r) {
        // OtpConfirmationActivity's "send code again" (NumberChangeRequest): request_id of a pending
        // forgot-password code asks for a new "reset" code to the same phone, tied to the same reset.
        Store.Otp pending = store.otps.get(r.text("request_id"));
        if (pending != null && pending.purpose.equals("reset")) {
            Store.Otp o = sendCode(r, false, "reset", pending.target, pending.channel, pending.email);
            for (Store.Reset reset : store.resets.values()) {
                if (pending.requestId.equals(reset.requestId)) {
                    reset.requestId = o.requestId;
                }
            }
            return answer(r, object("request_id", o.requestId, "msg", "We have sent a code to " + formatPhone(o.target) + ".",
                    "phone_verified", false, "resend_otp_timer", String.valueOf(data.otp("resend_seconds"))));
        }
        String phone = digits(r.str("phone"));
        if (phone.isEmpty()) {
            phone = digits(r.str("mobile"));
        }
        Store.User u = accountFor(r, r.text("email"));
        if (u != null && phone.equals(u.phone) && u.phoneVerified) {
            return answer(r, object("request_id", "", "msg", "This number is already verified.", "phone_verified", true,
                    "resend_otp_timer", ""));
        }
        if (!PHONE.matcher(phone).matches()) {
            throw fail(r, false, "Please enter a valid phone number.");
        }
        Store.User owner = store.userByPhone(phone);
        if (owner != null && owner != u && owner.phoneVerified) {
            throw fail(r, false, "This phone number is already used by another account.");
        }
        Store.Otp o = sendCode(r, false, "phone_verify", phone, "sms", u == null ? r.text("email") : u.email);
        return answer(r, object("request_id", o.requestId, "msg", "We have sent a code to +" + phone + ".", "phone_verified", false,
                "resend_otp_timer", String.valueOf(data.otp("resend_seconds"))));
    }

    private Store.Otp sendCode(Req r, boolean encryptedErrors, String purpose, String target, String channel, String email) {
        if (store.sendsInLastHour(target) >= data.otp("max_sends_per_hour")) {
            ApiError e = new ApiError(429, 429, "Too many codes requested. Please try again later.",
                    encryptedErrors ? keyFor(r) : null);
            throw e;
        }
        Store.Otp o = store.newOtp(purpose, target, channel, email, data.otp("length"), data.otp("valid_seconds"));
        int minutes = data.otp("valid_seconds") / 60;
        store.send(channel, target, "Your BelmeLio code is " + o.code + ". It expires in " + minutes + " minutes.", o.code, o.requestId);
        return o;
    }

    private void checkCode(Req r, boolean encryptedErrors, Store.Otp o, String code) {
        if (o.used) {
            throw fail(r, encryptedErrors, "This code is no longer valid. Please request a new one.");
        }
        if (o.expiresAt < Store.now()) {
            throw fail(r, encryptedErrors, "This code has expired. Please request a new one.");
        }
        if (o.attempts >= data.otp("max_attempts")) {
            throw fail(r, encryptedErrors, "Too many wrong attempts. Please request a new code.");
        }
        if (!o.code.equals(code == null ? "" : code.trim())) {
            o.attempts++;
            throw fail(r, encryptedErrors, "The code you entered is incorrect.");
        }
        o.used = true;
    }

    /** The code by its request id, or else the newest one for this purpose and target. */
    private Store.Otp findOtp(String requestId, String purpose, String target) {
        Store.Otp o = requestId.isEmpty() ? null : store.otps.get(requestId);
        if (o != null) {
            return o.purpose.equals(purpose) && (target.isEmpty() || o.target.equals(target)) ? o : null;
        }
        Store.Otp newest = null;
        for (Store.Otp c : store.otps.values()) {
            if (c.purpose.equals(purpose) && c.target.equals(target) && !c.used
                    && (newest == null || c.expiresAt > newest.expiresAt)) {
                newest = c;
            }
        }
        return newest;
    }

    // ---- helpers

    /** A live user token among the request's bearer tokens, else the error the app expects. */
    private Store.Token userToken(Req r) {
        Store.Token t = store.live(r.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw new ApiError(403, 403, "Please log in first.");
        }
        return t;
    }

    /** The logged-in user, else the account of this e-mail. */
    private Store.User accountFor(Req r, String email) {
        Store.Token t = store.live(r.bearers);
        if (t != null && t.userId != null) {
            return store.users.get(t.userId);
        }
        return store.userByEmail(email);
    }

    /** The key of an encrypted answer: the request's own, else the one its client last used, else the exchanged one. */
    private String keyFor(Req r) {
        if (r.key != null) {
            return r.key;
        }
        Store.Token t = store.live(r.bearers);
        return t != null && t.key != null ? t.key : store.exchangeKey;
    }

    private Resp answer(Req r, JsonObject payload) {
        return Resp.encrypted(200, payload, keyFor(r));
    }

    private ApiError fail(Req r, boolean encrypted, String message) {
        return new ApiError(422, 422, message, encrypted ? keyFor(r) : null);
    }

    private void applyPreferences(Store.User u, Req r) {
        if (!r.text("locale").isEmpty()) {
            u.locale = r.text("locale").toLowerCase(Locale.ROOT);
        }
        if (data.site(r.text("domain_name")) != null) {
            u.domain = r.text("domain_name").toLowerCase(Locale.ROOT);
        }
        if (data.currency(r.text("currency")) != null) {
            u.currency = r.text("currency").toUpperCase(Locale.ROOT);
        }
    }

    /** The share of the profile's six parts filled in (names, date of birth, gender, country, a verified phone), in percent. */
    static long profileCompletionScore(Store.User u) {
        int filled = 0;
        for (String s : new String[] {u.firstName, u.lastName, u.dob, u.gender, u.countryId}) {
            filled += s.isEmpty() ? 0 : 1;
        }
        filled += u.phoneVerified ? 1 : 0;
        return Math.round(filled * 100.0 / 6);
    }

    /** The user's confirmed bookings (paid, or to pay at the hotel): my_bookings_count. */
    private long confirmedBookings(Store.User u) {
        return store.bookings.values().stream().filter(b -> u.id.equals(b.userId) && b.status.equals("confirmed")).count();
    }

    /** The name of the Red Club plan the user holds once paid (LoyaltyHandler), else null: club_member and user_loyalty_type. */
    java.util.function.Function<Store.User, String> loyaltyPlan = u -> null;

    /** The LoginUserModel answer: {"user": {...}} with the token the client holds. */
    JsonObject userJson(Store.User u, String token) {
        String plan = loyaltyPlan.apply(u);
        JsonObject country = data.country(u.countryId);
        JsonObject currency = data.currencyFor(u.currency, u.domain);
        JsonObject user = object(
                "id", u.id, "email", u.email, "first_name", u.firstName, "last_name", u.lastName, "phone", u.phone,
                "usertype", "Approved".equals(u.businessProfileStatus) ? "company_employee" : "customer",
                "company_name", "Approved".equals(u.businessProfileStatus) ? u.businessCompany : null, "access_token", token, "gender", u.gender, "dob", u.dob,
                "country_id", country == null ? null : u.countryId, "country_name", country == null ? null : country.get("name").getAsString(),
                "locale", u.locale, "currency", currency.get("code").getAsString(),
                "currency_symbol", currency.get("symbol").getAsString(), "user_currency_symbol", currency.get("symbol").getAsString(),
                "occupation", u.occupation, "redcash_balance", 0, "my_bookings_count", confirmedBookings(u), "my_koolkost_bookings_count", 0,
                "number_verification", !u.phoneVerified, "primary_phone_verified", u.phoneVerified,
                "is_unsubscribed", u.unsubscribed, "mfa_enabled", u.mfaEnabled,
                "first_time_login", String.valueOf(u.firstTimeLogin), "is_new_user", u.newUser, "status", "active",
                "club_member", plan != null, "user_loyalty_type", plan, "club_membership_enabled", true, "is_domain_redclub_enabled", true,
                "user_club_membership_status", "", "loyalty_remaining_booking_count", -1,
                "profile_completion_score", profileCompletionScore(u), "omit_otp_request", u.phoneVerified,
                "listing_group", "", "redclub_group", "", "red_club_pricing_factor", "0", "whatsapp_status", "",
                "preferred_city", preferredCity(u), "bussiness_profile_status", u.businessProfileStatus);
        Store.Otp pending = pendingPhoneCode(u);
        if (pending != null) {
            // LoginUserModel's otp_request (CheckPhoneVerificationModel): the code still waiting
            // for the account's unverified phone, which AccountChangeNumberDialogFragment reuses.
            user.add("otp_request", object("request_id", pending.requestId, "msg", "", "phone_verified", false,
                    "resend_otp_timer", String.valueOf(data.otp("resend_seconds"))));
        }
        return object("user", user);
    }

    /** The newest unused, unexpired phone-verification code sent to u's unverified phone; null without one. */
    private Store.Otp pendingPhoneCode(Store.User u) {
        Store.Otp newest = null;
        if (u.phone.isEmpty() || u.phoneVerified) {
            return null;
        }
        synchronized (store) {
            for (Store.Otp o : store.otps.values()) {
                if (o.purpose.equals("phone_verify") && o.target.equals(u.phone) && !o.used && o.expiresAt > Store.now()
                        && (newest == null || o.expiresAt > newest.expiresAt)) {
                    newest = o;
                }
            }
        }
        return newest;
    }

    /** The user's preferred city (the long-stay list's state when the search names no city id): the first city of the user's site. */
    private String preferredCity(Store.User u) {
        for (com.google.gson.JsonElement e : data.cities.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("domain").getAsString().equalsIgnoreCase(u.domain)) {
                return e.getAsJsonObject().get("slug").getAsString();
            }
        }
        return "";
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** "+62-812-3456-7890" style; ForgotActivity strips the hyphens. */
    static String formatPhone(String d) {
        if (d.length() < 10) {
            return "+" + d;
        }
        return "+" + d.substring(0, 2) + "-" + d.substring(2, 5) + "-" + d.substring(5, 9) + "-" + d.substring(9);
    }

    private static LocalDate parseDate(String s) {
        for (String f : new String[] {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd"}) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(f));
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        return null;
    }
}
