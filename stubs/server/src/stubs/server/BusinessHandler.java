/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The business profile (RFBProfileRegisterActivity): business_profile_request takes the client id
 * of a company with a business account (data/companies.json) from a logged-in user and files the
 * user's request, which waits for the company admin ("Request Pending"); an unknown client id is
 * refused with "Company not found". The app reads {success, status} or the error body's "error".
 * The user's status is kept on Store.User.businessProfileStatus (the users answer's
 * bussiness_profile_status, which the More tab reads).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

final class BusinessHandler {
    static final String PENDING = "Request Pending";

    private final Store store;
    private final Map<String, JsonObject> companies = new HashMap<>();

    BusinessHandler(Store store, Path dataDir) throws IOException {
        this.store = store;
        for (JsonElement e : JsonParser.parseString(Files.readString(dataDir.resolve("companies.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("companies")) {
            companies.put(e.getAsJsonObject().get("code").getAsString().toUpperCase(), e.getAsJsonObject());
        }
    }

    void register(BackendServer.Routes r) {
        // ClickActionHandler 12 (RFBProfileRegisterActivity's submit): body {company_code}; Success.
        r.add("POST", "/api/v15/business_profile_request", this::businessProfileRequest);
        // The company admin's side (not in the app): a test's own call approves a pending request.
        r.add("POST", "/__stub/approve_business_profile", q -> {
            for (Store.User u : store.users.values()) {
                if (u.email.equalsIgnoreCase(q.text("email")) && PENDING.equals(u.businessProfileStatus)) {
                    u.businessProfileStatus = "Approved";
                    return Resp.json(object("success", true));
                }
            }
            throw new ApiError(404, 404, "No pending request.");
        });
    }

    private Resp businessProfileRequest(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw ApiError.refused("Please log in first.");
        }
        String code = q.text("company_code").trim().toUpperCase();
        if (!companies.containsKey(code)) {
            throw ApiError.refused("Company not found");
        }
        store.users.get(t.userId).businessProfileStatus = PENDING;
        store.users.get(t.userId).businessCompany = companies.get(code).get("name").getAsString();
        return Resp.json(object("success", true, "status", PENDING));
    }
}
