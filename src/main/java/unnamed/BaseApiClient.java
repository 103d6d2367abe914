/*
 * Builds, signs and queues Volley HTTP requests for subclasses, which also act as their string and
 * error listeners. Each constructor stores a context, keeps the caller as callbacks when it
 * implements DialogEventListener, and fetches the shared network manager, db helper and
 * preferences. prepareRequest and sendSigned add missing default fields and a signature, putting
 * them in the JSON params for POST/PUT or in the query string for GET/DELETE. They then hand the
 * send to TaskExecutor; POST/PUT go through DispatchTask. Typed answers come back through
 * responseListener and ResponseHandler, and fetchKeyAndSend looks up a key before calling
 * sendSigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.belmelio.app.app.BelmeLioApp;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Being the Volley string and error listener itself lets raw ApiCall requests report straight to
 * the subclass, while typed requests use responseListener instead.
 */
public abstract class BaseApiClient implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Copied from the network manager so that client and manager log lines share one tag.
     */
    public final String logTag = VolleyNetworkManager.logTag;
    /**
     * From the Fragment constructor this is getActivity(), which is null for a fragment not
     * attached to an activity.
     */
    public final Context context;
    /**
     * Stays null unless the object passed to the constructor implements DialogEventListener.
     */
    public DialogEventListener callbacks;
    /**
     * One process-wide manager shared by every client, created on first use in initDependencies.
     */
    public VolleyNetworkManager requestQueue;
    public DbHelper settings;
    public AppPreferences sessionManager;
    /**
     * Holds the last request given to prepareRequest or sendSigned. The queued send uses the
     * request passed to its own call, not this field.
     */
    public ApiRequest3 request;

    public BaseApiClient(Context context) {
        this.context = context;
        if (context instanceof DialogEventListener) {
            callbacks = (DialogEventListener) context;
        }
        initDependencies(context);
    }

    /**
     * The context comes from the fragment's activity, but callbacks are taken from the fragment
     * itself, not its activity.
     */
    public BaseApiClient(Fragment fragment) {
        this.context = fragment.getActivity();
        if (fragment instanceof DialogEventListener) {
            callbacks = (DialogEventListener) fragment;
        }
        initDependencies(context);
    }

    public BaseApiClient(Activity activity) {
        this.context = activity;
        if (activity instanceof DialogEventListener) {
            callbacks = (DialogEventListener) activity;
        }
        initDependencies(activity);
    }

    /**
     * Must run in every constructor, because prepareRequest, sendSigned and DispatchTask all read
     * requestQueue and sessionManager without null checks.
     */
    private void initDependencies(Context context) {
        // Get volley network manager instance
        synchronized (VolleyNetworkManager.class) {
            if (VolleyNetworkManager.instance == null) {
                // A null context, such as one from a detached fragment, falls back to the
                // application instance for the manager only; the db helper and preferences below
                // still receive the null.
                VolleyNetworkManager.instance = new VolleyNetworkManager(context == null ? BelmeLioApp.instance : context);
            }
        }
        requestQueue = VolleyNetworkManager.instance;
        // Get instance of db helper
        settings = DbHelper.getInstance(context);
        // Initialize sessionmanager
        sessionManager = AppPreferences.getInstance(context);
    }

    /**
     * Listener for typed requests (GsonRequest and GsonRequest2), which deliver an already parsed
     * object rather than text.
     */
    public final Response.Listener<Object> responseListener = new Response.Listener<Object>() {
        @Override
        public final void onResponse(Object response) {
            // A null response skips the log line but is still passed on to the handler.
            if (response != null) {
                Logger3.debug(logTag, "4GSON Response received from server-------" + response.toString());
            }
            // change context and create a respective object
            TaskExecutor.getInstance().execute(new ResponseHandler((BaseAdHandler) BaseApiClient.this, response));
        }
    };

    /**
     * Every request with a non-empty URL gets a 50000 ms timeout; a request with an empty URL
     * keeps whatever policy it already had.
     */
    public static void applyRetryPolicy(BaseApiClient baseApiClient, Request looperRequest) {
        // Apply retry policy
        if (!TextUtils.isEmpty(looperRequest.getUrl())) {
            // With zero retries, a POST or PUT that times out is not sent a second time, while
            // reads keep Volley's default retry count.
            if (looperRequest.getMethod() == Request.Method.POST || looperRequest.getMethod() == Request.Method.PUT) {
                looperRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            } else {
                looperRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }
        }
    }

    /**
     * isSigned picks the request class DispatchTask builds: true gives a typed GsonRequest parsed
     * as type, false gives a raw ApiCall.
     */
    public static void dispatchRequest(BaseApiClient baseApiClient, ApiRequest3 apiRequest, boolean isSigned, Type type) {
        // Now patch request to respective callback based on boolean signed request
        String method = apiRequest.method == Request.Method.POST ? "POST" :
                apiRequest.method == Request.Method.PUT ? "PUT" :
                        apiRequest.method == Request.Method.GET ? "GET" :
                                apiRequest.method == Request.Method.DELETE ? "DELETE" : "OTHER";
        String debugMsg = method + " Handing request for api: " + apiRequest.url;
        Logger3.debug(baseApiClient.logTag, debugMsg);
        // Building and queueing is deferred to the executor, so this returns before the request is
        // queued.
        TaskExecutor.getInstance().execute(new DispatchTask(baseApiClient, apiRequest, isSigned, type));
    }

    /**
     * Enriches the request in place and then queues it unsigned-typed (raw text back to this
     * client); dynamicKey feeds only the signature.
     */
    public final void prepareRequest(final ApiRequest3 request, final String dynamicKey) {
        final Context context = this.context;
        this.request = request;
        // Any exception in this block stops enrichment at that step, but the request is still
        // queued below with whatever fields were added so far.
        try {
            final String apiName = this.request.url;
            Uri uri = Uri.parse(apiName);
            String usertype = "";
            Uri.Builder uriBuilder;
            // usertype stays empty unless a user is logged in, so a non-logged-in company employee
            // gets an empty usertype value.
            if (AppPreferences.getInstance(context).isLoggedIn()) {
                usertype = AppPreferences.getInstance(context).getLoginUser().getUserType();
            }
            // Body defaults are added only for POST/PUT with non-null params; a null params map is
            // sent as it is, unsigned.
            if (this.request.method == Request.Method.PUT || this.request.method == Request.Method.POST) {
                if (this.request.params != null) {
                    // Keys already present are never overwritten, so a caller can override any
                    // default by setting it first; note put takes the value first and the key
                    // second.
                    if (!this.request.params.has("app_type")) {
                        this.request.put("android", "app_type");
                    }
                    if (!this.request.params.has("app_version")) {
                        this.request.put("2.1.1", "app_version");
                    }
                    if (!this.request.params.has("locale")) {
                        this.request.put(AppPreferences.getInstance(context).getLocale(), "locale");
                    }

                    if (!this.request.params.has("domain_name")) {
                        this.request.put(AppPreferences.getInstance(context).getDomainName(), "domain_name");
                    }
                    if (!this.request.params.has("version_code")) {
                        this.request.put(String.valueOf(630), "version_code");
                    }
                    if (!this.request.params.has("usertype")) {
                        if (AppUtils.isCompanyEmployee(sessionManager)) {
                            this.request.put(usertype, "usertype");
                        }
                    }
                    if (!this.request.params.has("redclub_group")) {
                        // The pricing group is added only when it is non-empty, so an empty group
                        // leaves the key out entirely.
                        if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getRedClubPricingAbGroup())) {
                            this.request.put(AppPreferences.getInstance(context).getRedClubPricingAbGroup(), "redclub_group");
                        }
                    }

                    // Signing runs after the defaults, so the app_type added above is among the
                    // signed values. Missing fields reach the signer as empty strings through
                    // optString, and a URL containing the CDN host is never signed.
                    if (!apiName.contains("https://cdn.stays.example")) {
                        JSONObject requestParams = this.request.params;
                        String signableParams = AppUtil.buildSignature(context, AppPreferences.getInstance(context).getServerTime(), dynamicKey, requestParams.optString("app_type"), requestParams.optString("email"), requestParams.optString("phone"), requestParams.optString("mobile"), requestParams.optString("booking_salt"), requestParams.optString("payment_channel"), requestParams.optString("request_id"), requestParams.optString("password"), requestParams.optString("currency"), requestParams.optString("salt"));
                        // An empty signature adds no hmac key at all, rather than an empty one.
                        if (!TextUtils.isEmpty(signableParams)) {
                            this.request.put(signableParams, "hmac");
                        }
                    }
                }
            } else if (this.request.method == Request.Method.GET || this.request.method == Request.Method.DELETE) {
                // For the query string a parameter counts as missing when it is absent or empty.
                // For example, "…?locale=" gives getQueryParameter an empty string, so a second
                // locale parameter is appended after the empty one.
                uriBuilder = uri.buildUpon();
                if (TextUtils.isEmpty(uri.getQueryParameter("app_type"))) {
                    uriBuilder.appendQueryParameter("app_type", "android");
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("app_version"))) {
                    uriBuilder.appendQueryParameter("app_version", "2.1.1");
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("locale"))) {
                    uriBuilder.appendQueryParameter("locale", AppPreferences.getInstance(context).getLocale());
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("domain_name"))) {
                    uriBuilder.appendQueryParameter("domain_name", AppPreferences.getInstance(context).getDomainName());
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("version_code"))) {
                    uriBuilder.appendQueryParameter("version_code", String.valueOf(630));
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("usertype"))) {
                    if (AppUtils.isCompanyEmployee(sessionManager)) {
                        uriBuilder.appendQueryParameter("usertype", usertype);
                    }
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("redclub_group"))) {
                    if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getRedClubPricingAbGroup())) {
                        uriBuilder.appendQueryParameter("redclub_group", AppPreferences.getInstance(context).getRedClubPricingAbGroup());
                    }
                }
                if (!apiName.contains("https://cdn.stays.example")) {
                    // Values are read from the URL as it was passed in, so parameters appended
                    // above are not among these inputs, and an absent one is passed as null.
                    String signableurl = AppUtil.buildSignature(context, AppPreferences.getInstance(context).getServerTime(), dynamicKey, uri.getQueryParameter("app_type"), uri.getQueryParameter("email"), uri.getQueryParameter("phone"), uri.getQueryParameter("mobile"), uri.getQueryParameter("booking_salt"), uri.getQueryParameter("payment_channel"), uri.getQueryParameter("request_id"), uri.getQueryParameter("password"), uri.getQueryParameter("currency"), uri.getQueryParameter("salt"));
                    if (!TextUtils.isEmpty(signableurl)) {
                        uriBuilder.appendQueryParameter("hmac", signableurl);
                    }
                }
                // Only GET and DELETE rewrite the url; POST and PUT keep the url as given and
                // carry everything in params.
                String compiledUrl = uriBuilder.build().toString();
                this.request.url = compiledUrl;
            }
        } catch (Exception e) {
            // Without crash reporting enabled, or with a null context, the exception is dropped
            // with no log.
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        // Sending happens off the caller's thread, and the task reads the argument, not the
        // request field.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiRequest3 current = request;
                // POST/PUT go to DispatchTask unsigned, which sends params as the body and
                // delivers raw text to this client's onResponse.
                if (current.method == Request.Method.POST || current.method == Request.Method.PUT) {
                    // Pass request to another dispatch function
                    dispatchRequest(BaseApiClient.this, current, false, null);
                } else {
                    // GET/DELETE are sent without a body; their params are only logged, so
                    // anything needed by the server must already be in the url.
                    Request looperRequest = new ApiCall(current.method, current.url, current.headers, BaseApiClient.this, BaseApiClient.this);
                    if (current.params != null) {
                        Logger3.debug(logTag, "Params: " + current.params.toString());
                    }
                    // Print all header values.
                    if (current.headers != null) {
                        Logger3.debug(logTag, "Headers: " + current.headers.toString());
                    }
                    // Apply retry policy
                    applyRetryPolicy(BaseApiClient.this, looperRequest);
                    // Add request to queue
                    requestQueue.addRequest(looperRequest);
                }
            }
        });
    }

    /**
     * With a usable db helper, the key label is fetched first and HmacSignatureCallback later
     * calls sendSigned with the label text as dynamicKey; otherwise sendSigned runs at once with
     * an empty key.
     */
    public void fetchKeyAndSend(ApiRequest3 apiRequest, Type type) {
        if (this.settings != null && this.settings.getContext() != null) {
            LabelLoader.fetchLabel(settings.getContext(), "rd_verification_key", new HmacSignatureCallback((BaseAdHandler) this, apiRequest, type));
        } else {
            sendSigned(apiRequest, type, "");
        }
    }

    /**
     * Same enrichment as prepareRequest, but the answer is parsed into type and delivered through
     * responseListener rather than as raw text.
     */
    public final void sendSigned(final ApiRequest3 request, final Type type, final String dynamicKey) {
        final Context context = this.context;
        this.request = request;
        try {
            final String apiName = this.request.url;
            Uri uri = Uri.parse(apiName);
            String usertype = "";
            Uri.Builder uriBuilder;
            // Unlike prepareRequest, a null login user leaves usertype empty instead of throwing.
            if (AppPreferences.getInstance(context).isLoggedIn()) {
                if (AppPreferences.getInstance(context).getLoginUser() != null) {
                    usertype = AppPreferences.getInstance(context).getLoginUser().getUserType();
                }
            }
            // params must be non-null here; otherwise the first has() throws, the catch below ends
            // enrichment, and the request is still queued without defaults or hmac.
            if (this.request.method == Request.Method.POST || this.request.method == Request.Method.PUT) {
                if (!this.request.params.has("app_type")) {
                    this.request.put("android", "app_type");
                }
                if (!this.request.params.has("app_version")) {
                    this.request.put("2.1.1", "app_version");
                }
                if (!this.request.params.has("locale")) {
                    this.request.put(AppPreferences.getInstance(context).getLocale(), "locale");
                }

                if (!this.request.params.has("domain_name")) {
                    this.request.put(AppPreferences.getInstance(context).getDomainName(), "domain_name");
                }
                if (!this.request.params.has("version_code")) {
                    this.request.put(String.valueOf(630), "version_code");
                }
                if (!this.request.params.has("usertype")) {
                    if (AppUtils.isCompanyEmployee(sessionManager)) {
                        this.request.put(usertype, "usertype");
                    }
                }
                if (!this.request.params.has("redclub_group")) {
                    // Unlike the GET branch, the group is put whatever its value, including an
                    // empty one.
                    this.request.put(AppPreferences.getInstance(context).getRedClubPricingAbGroup(), "redclub_group");
                }
                if (!apiName.contains("https://cdn.stays.example")) {
                    JSONObject requestParams = this.request.params;
                    String signableParams = AppUtil.buildSignature(context, AppPreferences.getInstance(context).getServerTime(), dynamicKey, requestParams.optString("app_type"), requestParams.optString("email"), requestParams.optString("phone"), requestParams.optString("mobile"), requestParams.optString("booking_salt"), requestParams.optString("payment_channel"), requestParams.optString("request_id"), requestParams.optString("password"), requestParams.optString("currency"), requestParams.optString("salt"));
                    if (!TextUtils.isEmpty(signableParams)) {
                        this.request.put(signableParams, "hmac");
                    }
                }
            } else if (this.request.method == Request.Method.GET || this.request.method == Request.Method.DELETE) {

                uriBuilder = uri.buildUpon();
                if (TextUtils.isEmpty(uri.getQueryParameter("app_type"))) {
                    uriBuilder.appendQueryParameter("app_type", "android");
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("app_version"))) {
                    uriBuilder.appendQueryParameter("app_version", "2.1.1");
                }
                // Review-list paths, and URIs with no path, get no default locale.
                if (null != uri.getPath() && !uri.getPath().contains("get-site-reviews")) {
                    if (TextUtils.isEmpty(uri.getQueryParameter("locale"))) {
                        uriBuilder.appendQueryParameter("locale", AppPreferences.getInstance(context).getLocale());
                    }
                }

                if (TextUtils.isEmpty(uri.getQueryParameter("domain_name"))) {
                    uriBuilder.appendQueryParameter("domain_name", AppPreferences.getInstance(context).getDomainName());
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("version_code"))) {
                    uriBuilder.appendQueryParameter("version_code", String.valueOf(630));
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("usertype"))) {
                    if (AppUtils.isCompanyEmployee(sessionManager)) {
                        uriBuilder.appendQueryParameter("usertype", usertype);
                    }
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("redclub_group"))) {
                    if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getRedClubPricingAbGroup())) {
                        uriBuilder.appendQueryParameter("redclub_group", AppPreferences.getInstance(context).getRedClubPricingAbGroup());
                    }
                }

                if (!apiName.contains("https://cdn.stays.example")) {
                    String signableurl = AppUtil.buildSignature(context, AppPreferences.getInstance(context).getServerTime(), dynamicKey, uri.getQueryParameter("app_type"), uri.getQueryParameter("email"), uri.getQueryParameter("phone"), uri.getQueryParameter("mobile"), uri.getQueryParameter("booking_salt"), uri.getQueryParameter("payment_channel"), uri.getQueryParameter("request_id"), uri.getQueryParameter("password"), uri.getQueryParameter("currency"), uri.getQueryParameter("salt"));
                    if (!TextUtils.isEmpty(signableurl)) {
                        uriBuilder.appendQueryParameter("hmac", signableurl);
                    }
                }
                String compiledUrl = uriBuilder.build().toString();
                this.request.url = compiledUrl;
            }
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiRequest3 current = request;
                if (current.method == Request.Method.POST || current.method == Request.Method.PUT) {
                    // Pass request to another dispatch function
                    dispatchRequest(BaseApiClient.this, current, true, type);
                } else {
                    // Errors still go to this client's onErrorResponse, while successes go to
                    // responseListener.
                    GsonRequest2 gsonRequest = new GsonRequest2<>(current.method, current.url, current.headers, type, responseListener, BaseApiClient.this);
                    if (current.url != null) {
                        Logger3.debug(logTag, "Url: " + current.url);
                    }
                    // Check if parameters were set.
                    if (current.params != null) {
                        Logger3.debug(logTag, "Params: " + current.params.toString());
                    }
                    // Print all header values.
                    if (current.headers != null) {
                        Logger3.debug(logTag, "Headers: " + current.headers.toString());
                    }
                    // Only typed requests carry the caller's priority; the raw ApiCall in
                    // prepareRequest keeps the request's own default.
                    gsonRequest.priority = current.priority;
                    // Apply retry policy
                    applyRetryPolicy(BaseApiClient.this, gsonRequest);
                    // Add request to queue
                    requestQueue.addRequest(gsonRequest);
                }
            }
        });
    }

    /**
     * Sends a POST or PUT from the executor: typed through GsonRequest when the call was signed
     * with a response type (sendSigned), else as raw text through ApiCall (prepareRequest). The
     * request's JSON params are the body.
     */
    public static final class DispatchTask implements Runnable {
        /**
         * The client supplies the queue, the log tag and both listeners for the request built in
         * run.
         */
        public final BaseApiClient client;
        public final ApiRequest3 request;
        public final boolean isSigned;
        public final Type type;

        public DispatchTask(BaseApiClient client, ApiRequest3 request, boolean isSigned, Type type) {
            this.client = client;
            this.request = request;
            this.isSigned = isSigned;
            this.type = type;
        }

        @Override
        public void run() {
            Request<?> looperRequest;
            if (isSigned) {
                GsonRequest<Object> gsonRequest = new GsonRequest<>(request.method, request.url, request.headers, request.params, type, client.responseListener, client);
                // Priority is copied only on the signed path; the ApiCall branch is queued with
                // its default priority.
                gsonRequest.priority = request.priority;
                looperRequest = gsonRequest;
            } else {
                looperRequest = new ApiCall(request.method, request.url, request.headers, request.params, client, client);
            }
            Logger3.debug(client.logTag, "Url: " + request.url);
            if (request.params != null) {
                Logger3.debug(client.logTag, "Params: " + request.params.toString());
            }
            applyRetryPolicy(client, looperRequest);
            // Queued on the shared manager, so it competes with requests from every other client.
            client.requestQueue.addRequest(looperRequest);
        }
    }

    /**
     * Hands a typed answer to the handler: logResponse first (not raw), then the main looper.
     */
    public static final class ResponseHandler implements Runnable {
        /**
         * The handler owns the android Handler field used below to reach its looper thread.
         */
        public final BaseAdHandler handler;
        public final Object response;

        public ResponseHandler(BaseAdHandler handler, Object response) {
            this.handler = handler;
            this.response = response;
        }

        @Override
        public void run() {
            handler.logResponse(response, false);
            // Message.obtain takes a pooled message instead of allocating one. The response rides
            // in obj, so the looper thread gets the same object that was just logged.
            Message message = Message.obtain();
            message.what = 1;
            message.obj = response;
            handler.handler.sendMessage(message);
        }
    }
}
