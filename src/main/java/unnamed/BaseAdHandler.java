/*
 * Sends API requests through the superclass after an offline check and an OAuth bearer header,
 * then turns Volley replies into callback calls on the main thread. Raw success strings go to a
 * MessageSendTask on TaskExecutor. Errors are parsed on TaskExecutor and then posted to handler,
 * whose handleMessage calls callbacks.onError; handleMessage also turns what 1 messages into
 * callbacks.onSuccess. An invalid-token 401 either logs the user out or refreshes the token and
 * resends the same request, at most three times per instance. Every handled error is also
 * reported, with sensitive params removed, to analytics and Airbrake when labels switch them on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.loopj.android.airbrake.AirbrakeNotifier;
import com.google.gson.Gson;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.util.DataDecryptionException;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that the main-looper handler below sends its messages back into
 * handleMessage.
 */
public abstract class BaseAdHandler extends BaseApiClient implements Handler.Callback {
    /**
     * Counts invalid-token retries across every request made by this instance. It is only
     * incremented, so once it reaches 3 later invalid-token errors go through the plain error
     * path.
     */
    public int authRetryCount;
    /**
     * Tied to the main looper with this as its callback, so messages sent from the TaskExecutor
     * thread in onErrorResponse run handleMessage on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(),this);
    /**
     * Read only in onErrorResponse, where a non-null value is cast to UserAuthController for
     * login-error logging.
     */
    public ErrorReporter errorReporter;

    public static final Object LOCK = new Object();

    public BaseAdHandler(Context context) {
        super(context);
    }

    public BaseAdHandler(Activity activity) {
        super(activity);
    }

    public BaseAdHandler(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final void fetchKeyAndSend(ApiRequest3 request, Type responseType) {
        if (request == null) {
            return;
        }
        request.responseType = responseType;
        // The offline short-circuit needs a non-null context. If callbacks is null, control falls
        // through and the request is still sent while offline.
        if (!VolleyNetworkManager.isNetworkConnected(context) && context != null) {

            //Show network not available error
            if (callbacks != null) {
                try {
                    // The error carries NETWORK_UNAVAILABLE and the localized "ad_no_network"
                    // label. An exception thrown by the callback is only logged, and only when
                    // crash reporting is enabled.
                    ErrorModel errorModel = new ErrorModel(request.requestId, ErrorModel.NETWORK_UNAVAILABLE,
                            settings.getLabel("ad_no_network"), null);
                    callbacks.onError(errorModel);
                } catch (Exception e) {
                    if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            }
        }
        // Added here because the superclass call below sends the request as it stands. The retry
        // path depends on this to attach the refreshed token.
        addAuthHeader(request);
        super.fetchKeyAndSend(request, responseType);
    }

    /**
     * The request must not be null, since its responseType is set before any check. Offline
     * handling is the same as in fetchKeyAndSend.
     */
    public final void sendWithoutAuth(ApiRequest3 request, Class<?> responseClass) {
        request.responseType = responseClass;
        if (!VolleyNetworkManager.isNetworkConnected(context) && context != null) {

            //Show network not available error
            if (callbacks != null) {
                try {
                    ErrorModel errorModel = new ErrorModel(request.requestId, ErrorModel.NETWORK_UNAVAILABLE,
                            settings.getLabel("ad_no_network"), null);
                    callbacks.onError(errorModel);
                } catch (Exception e) {
                    if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            }
        }
        // Calls the superclass directly, skipping this class's override, so no Authorization
        // header is added.
        super.fetchKeyAndSend(request, responseClass);
    }

    /**
     * Leaves request.responseType unchanged. A null responseType is what routes a token-refresh
     * retry back to this method.
     */
    public final void executeWithVerificationKey(ApiRequest3 request) {
        if (request == null) {
            return;
        }
        if (!VolleyNetworkManager.isNetworkConnected(context) && context != null) {

            //Show network not available error
            if (callbacks != null) {
                try {
                    ErrorModel errorModel = new ErrorModel(request.requestId, ErrorModel.NETWORK_UNAVAILABLE,
                            settings.getLabel("ad_no_network"), null);
                    callbacks.onError(errorModel);
                } catch (Exception e) {
                    if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            }
        }
        // The header goes on before the label lookup, so whichever path below finishes the request
        // carries the token.
        addAuthHeader(request);
        if (settings != null && settings.getContext() != null) {
            // The "rd_verification_key" label is fetched asynchronously, and
            // VerificationKeyCallback receives this handler and the request. Without a settings
            // context, prepareRequest runs at once with an empty key.
            LabelLoader.fetchLabel(settings.getContext(), "rd_verification_key", new VerificationKeyCallback(this, request));
        } else {
            prepareRequest(request, "");
        }
    }

    /**
     * Logs the request id and a Gson JSON dump of the response under numbered prefixes; onResponse
     * uses "3" for its raw log line. Any failure, such as Gson failing to serialize, is only
     * logged when crash reporting is on.
     */
    public void logResponse(Object response, boolean isError) {
        if (response != null) {
            try {
                final String logTag = this.logTag;
                String composite = "1" + "Response received from server-------";

                // Uses the inherited request field, not a parameter, so the id is that of the
                // handler's current request.
                Logger3.log(logTag, composite + " for " + request.requestId);
                composite = "2" + "GSON Response received from server-------";

                final Gson gson = new Gson();
                Logger3.log(logTag,composite + gson.toJson(response));

            }catch (Exception exception) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), exception.getMessage(), exception);
                }
            }
        }
    }

    /**
     * A null or empty token adds no header. A token "abc" yields the header value "Bearer abc".
     */
    public final void addAuthHeader(ApiRequest3 request) {
        if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getOAuthToken())) {
            final String auth = "Bearer " + AppPreferences.getInstance(context).getOAuthToken();
            request.addHeader("Authorization", auth);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {

        // what 1 carries a response object and what 0 an ErrorModel, matching the messages built
        // in onErrorResponse.
        int what = message.what;
        switch (what) {
            case 1:
                final Object response = message.obj;
                // Callbacks are skipped when the context or callbacks are gone. The id is taken
                // from the current request field at delivery time.
                if (context != null && callbacks != null) {
                    final ApiResponse apiResponse = new ApiResponse(request.requestId, response);
                    callbacks.onSuccess(apiResponse);
                }
                break;
            case 0:

                ErrorModel errorModel = (ErrorModel) message.obj;
                if (context != null && callbacks != null) {
                    callbacks.onError(errorModel);
                    Logger3.log(logTag, errorModel.getErrorMsg());
                }
                // Cleared on every error message, even when no callback was called.
                BelmeLioApp.lastPaymentMethod = "";
                break;
        }

        // Returns true for every message, including unknown what values, so the handler never
        // falls back to its own handling.
        return true;
    }

    @Override
    public final void onResponse(final String response) {
        final String rawResponse = response;
        String message = "3" + "Response received from server-------" + rawResponse;

        // Only the log line depends on a non-null body; the task is queued even for null.
        if (rawResponse != null) {
            Logger3.log(logTag, message);
        }

        // Hands the raw body to a task on TaskExecutor, so the Volley callback thread does not do
        // the follow-up work.
        TaskExecutor.getInstance().execute(new MessageSendTask(this, rawResponse));
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // All error handling runs on TaskExecutor because it may decrypt data and sleep for two
        // seconds before refreshing the token.
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public final void run() {
                String errorCode = null;
                String errorId = "";
                String errorType = "";

                final String logTag = BaseAdHandler.this.logTag;
                final String root = "ac_err-------";
                // Segments are joined with "-------" after the "ac_err" root. The split near the
                // end of this method depends on that separator to find the error type.
                StringBuilder responseLog = new StringBuilder(root);

                if (error != null) {
                    if (error.getLocalizedMessage() != null && !TextUtils.isEmpty(error.getLocalizedMessage()))
                        responseLog.append(error.getLocalizedMessage()).append("-------");
                    if (error.getMessage() != null && !TextUtils.isEmpty(error.getMessage())) {
                        responseLog.append(error.getMessage()).append("-------");
                    }


                    if (!TextUtils.isEmpty(error.toString())) {
                        responseLog.append(error.toString()).append("-------");
                    }

                }

                // Without a context and callbacks nothing is posted, no retry happens and nothing
                // is reported.
                if (context != null && callbacks != null) {

                    try {

                        // Precedence, lowest first: the default label, then the Volley message,
                        // then the body's "error" field.
                        String errorMsg = settings.getLabel("ad_error_occured");
                        String rawErrMsgData = null;
                        // Stays -1 when there is no network response. That -1 becomes the
                        // ErrorModel code and selects the exception-matching branch of
                        // reportError.
                        int errorCodeKey = -1;

                        if (error != null) {
                            if (!TextUtils.isEmpty(error.getMessage())) {
                                errorMsg = error.getMessage();
                            }

                            NetworkResponse networkResponse = error.networkResponse;
                            if (networkResponse != null) {
                                errorCodeKey = networkResponse.statusCode;
                                if (networkResponse.data != null) {
                                    // Decoded with the platform default charset. It is kept as
                                    // rawErrMsgData unless the decryption below replaces it.
                                    final String nwData = new String(networkResponse.data);
                                    rawErrMsgData = nwData;
                                    try {
                                        JSONObject responseObj = new JSONObject(nwData);
                                        // A body with "error" supplies the message and an optional
                                        // error_id. A body with "data" is decrypted with the
                                        // stored tmp key. A body with neither is forced into the
                                        // catch below.
                                        if (responseObj.has("error")) {
                                            errorMsg = responseObj.getString("error");
                                            if (responseObj.has("error_id")) {
                                                errorId = responseObj.getString("error_id");
                                            }
                                        } else if (responseObj.has("data")) {
                                            // The error payload is encrypted
                                            try {
                                                final String dataKey = AppPreferences.getInstance(context).getTmpData();
                                                rawErrMsgData = AppUtil.decryptAndDecode(responseObj.getString("data"), dataKey);
                                                // When decryption throws, errorMsg keeps its earlier
                                                // value and rawErrMsgData stays the raw body. When
                                                // decryption returns null, rawErrMsgData becomes
                                                // null.
                                                if (rawErrMsgData != null) {

                                                    JSONObject dataObject = new JSONObject(rawErrMsgData);
                                                    if (dataObject.has("error")) {
                                                        errorMsg = dataObject.getString("error");
                                                    } else {
                                                        errorMsg = settings.getLabel("ad_error_occured");
                                                    }
                                                    if (dataObject.has("error_id")) {
                                                        errorId = dataObject.getString("error_id");
                                                    }
                                                }
                                            } catch (Exception e) {
                                                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                                                    new ErrorLogger2();
                                                    ErrorLogger2.logDecryptionError(AppUtil.classTag(this), new DataDecryptionException(e));
                                                }
                                            }
                                        } else {
                                            responseLog.append(" No data/error param");
                                            throw new JSONException("");
                                        }
                                    } catch (Exception e) {
                                        // An unparsable or unrecognized body resets the message
                                        // and sets errorId to null, so the token-retry test below
                                        // cannot match.
                                        errorMsg = settings.getLabel("ad_error_occured");
                                        errorId = null;
                                    }
                                }
                            }
                        }

                        // Case-insensitive check. Messages such as
                        // "java.net.SocketTimeoutException" or "com.android.volley.TimeoutError"
                        // are exception names, so the user sees the default label instead.
                        if (TextUtils.isEmpty(errorMsg) || errorMsg.toLowerCase().startsWith("java") || errorMsg.toLowerCase().startsWith("com.")) {
                            errorMsg = settings.getLabel("ad_error_occured");
                        }

                        // Refresh the access token and retry the request, at most three times
                        if (!TextUtils.isEmpty(errorId) && "401".equals(errorId)
                                && "OAuth error: The access token is invalid".equals(errorMsg) && authRetryCount < 3) {
                            // Incremented before choosing between logout and refresh, so both
                            // paths use up one of the three attempts.
                            authRetryCount += 1;

                            // A logged-in user with an invalid token is logged out rather than
                            // refreshed. The logout happens only when the context is an Activity;
                            // otherwise the error is posted to the callbacks.
                            if (context != null && AppPreferences.getInstance(context).isLoggedIn()) {
                                if (context instanceof Activity) {
                                    AppUtils.logoutAndGoToLogin((Activity) context, "Auth Error", AppPreferences.getInstance(context));
                                } else {
                                    handler.sendMessage(handler.obtainMessage(0, new ErrorModel(request.requestId, errorCodeKey, errorMsg, rawErrMsgData)));
                                }
                            } else {

                                // Blocks this executor thread for two seconds before asking for a
                                // new token.
                                Thread.sleep(2000L);
                                // Final copies are needed because the anonymous listener below
                                // captures them for its failure path.
                                final int failedCode = errorCodeKey;
                                final String failedMsg = errorMsg;
                                final String failedRaw = rawErrMsgData;
                                OAuthTokenHelper.refreshOAuthToken(context, new DialogEventListener() {
                                    @Override
                                    public final void onSuccess(ApiResponse rawResponse) {

                                        // A null responseType routes the resend to
                                        // executeWithVerificationKey, otherwise to
                                        // fetchKeyAndSend. Both re-check the network and re-read
                                        // the token through addAuthHeader.
                                        if (request.responseType == null) {
                                            executeWithVerificationKey(request);
                                        } else {
                                            fetchKeyAndSend(request, request.responseType);
                                        }
                                    }

                                    @Override
                                    public final void onError(ErrorModel error) {
                                        // A failed refresh posts the original API error, not the
                                        // refresh error.
                                        handler.sendMessage(handler.obtainMessage(0, new ErrorModel(request.requestId, failedCode, failedMsg, failedRaw)));
                                    }
                                });

                            }

                        } else {
                            // A 401 that is not retried is only marked in the log text.
                            if (!TextUtils.isEmpty(errorId) && "401".equals(errorId)) {
                                responseLog.append("401");
                            }
                            String errMsg = errorMsg;
                            // 0 stands in as the request id when the request is null.
                            final int requestId = (request != null) ? request.requestId : 0;
                            // Offline, the server's status and message give way to
                            // NETWORK_UNAVAILABLE and the "ad_no_network" label. For example,
                            // status 500 while offline becomes code NETWORK_UNAVAILABLE.
                            errorCode = (VolleyNetworkManager.isNetworkConnected(context)) ? String.valueOf(errorCodeKey)
                                    : "" + ErrorModel.NETWORK_UNAVAILABLE;
                            if (!VolleyNetworkManager.isNetworkConnected(context) && settings != null) {
                                errMsg = settings.getLabel("ad_no_network");
                            }
                            ErrorModel model = new ErrorModel(requestId, Integer.parseInt(errorCode), errMsg, rawErrMsgData);
                            // Pooled message. what 0 selects the error branch of handleMessage.
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = model;
                            handler.sendMessage(message);
                        }

                        // Reporting runs after the error is posted or the retry is scheduled. Its
                        // own catch keeps a reporting failure from reaching the outer handler.
                        try {
                            if (request == null)
                                return;

                            Logger3.debug(logTag, "error occurred" + " for " + request.requestId);

                            HashMap<String, Object> eventParams = new HashMap<>();
                            HashMap<String, String> errorParams = new HashMap<>();


                            eventParams.put("id", request.requestId);
                            eventParams.put("url", request.url);
                            errorParams.put("id", "" + request.requestId);
                            errorParams.put("url", request.url);

                            // Encrypted params are decrypted with the same tmp key, and credential
                            // and identity fields are removed before logging. A null decryption
                            // result leaves "params" out of the report.
                            if (request.params != null) {
                                if (request.params.has("data")) {
                                    String rawData = request.params.getString("data");
                                    String data = AppUtil.decryptAndDecode(rawData, AppPreferences.getInstance(context).getTmpData());

                                    if (data != null) {
                                        JSONObject decryptedJSON = new JSONObject(data);
                                        decryptedJSON.remove("password");
                                        decryptedJSON.remove("confirm_password");
                                        decryptedJSON.remove("current_password");
                                        decryptedJSON.remove("access_token");
                                        decryptedJSON.remove("uid");
                                        decryptedJSON.remove("avatar_url");


                                        eventParams.put("params", decryptedJSON.toString());
                                        errorParams.put("params", decryptedJSON.toString());
                                    }

                                } else {
                                    // Plain params have the same fields removed from a copy, so
                                    // the request's own params object stays intact.
                                    JSONObject plainParams = new JSONObject(request.params.toString());
                                    plainParams.remove("password");
                                    plainParams.remove("confirm_password");
                                    plainParams.remove("current_password");
                                    plainParams.remove("access_token");
                                    plainParams.remove("uid");
                                    plainParams.remove("avatar_url");

                                    eventParams.put("params", plainParams.toString());
                                    errorParams.put("params", plainParams.toString());
                                }
                            }

                            if (!TextUtils.isEmpty(errorMsg)) {
                                eventParams.put("errmsg", errorMsg);
                                errorParams.put("errmsg", errorMsg);
                            }
                            if (!TextUtils.isEmpty(rawErrMsgData)) {
                                eventParams.put("errRes", rawErrMsgData);
                                errorParams.put("errRes", rawErrMsgData);
                            }

                            // Sent as a number to analytics and as a string in the error map; -1
                            // means no HTTP response.
                            eventParams.put("errCode", errorCodeKey);
                            eventParams.put("ac_err", responseLog.toString());
                            errorParams.put("errCode", "" + errorCodeKey);
                            errorParams.put("ac_err", responseLog.toString());

                            // For example, "ac_err-------java.net.UnknownHostException: Unable to
                            // resolve host-------..." splits so that split[1] is
                            // "java.net.UnknownHostException: Unable to resolve host", and the ":
                            // " split gives errorType "java.net.UnknownHostException".
                            String[] split = responseLog.toString().split("-------");
                            if (split.length > 1) {
                                errorType = split[1];
                                split = errorType.split(": ");
                                if (split.length > 0) {
                                    errorParams.put("errorType", split[0]);
                                }
                            }
                            try {
                                // The base URL is optional in the report, so a parse failure is
                                // ignored.
                                String apiName = UrlUtils.getUrlWithoutParameters(request.url);
                                eventParams.put("api_base_url", apiName);
                                errorParams.put("api_base_url", apiName);
                            }catch (Exception e){
                                // The base URL is optional in the report
                            }
                            // CleverTap gets the event only when the label equals "true", ignoring
                            // case.
                            if (settings.getLabel("android_error_logging_clevertap").equalsIgnoreCase("true")) {
                                AnalyticsUtils3.trackCleverTapEvent("Error Response From API", eventParams);
                            }
                            // Any non-null errorReporter must be a UserAuthController, or this cast
                            // throws into the catch below.
                            if (errorReporter != null)
                                ((UserAuthController) errorReporter).logLoginError(responseLog.toString() + ", " + errorCodeKey + ", " + rawErrMsgData + ", " + eventParams.toString());
                            // Receives errorParams, which may hold the errorType derived above;
                            // reportError can overwrite it.
                            reportError(BaseAdHandler.this,errorParams,error,errorCodeKey);


                        } catch (Exception e) {

                            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                                new ErrorLogger2();
                                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                            }

                        }

                    } catch (Exception e) {

                        if (context != null && AppPreferences.getInstance(context ).isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }
                    }
                }

            }
        });
    }

    /**
     * A null error sends nothing. Everything else also needs the "android_error_logging_airbrake"
     * label to equal "true", ignoring case.
     */
    public static void reportError(BaseAdHandler adHandler,HashMap<String,String> map,VolleyError error,int statusCode) {

        if (error == null)
            return;

        if (adHandler.settings.getLabel("android_error_logging_airbrake").equalsIgnoreCase("true")) {

            // With a real status code, the error is sent when the code's digits appear anywhere in
            // the label text. For example, the label "401,500" matches status 401 and status 500.
            if(statusCode != -1 ){
                final String labelErrCode = adHandler.settings.getLabel("android_airbrake_error_code") ;
                if(labelErrCode.contains(""+statusCode)){
                    AirbrakeNotifier.notify(error, map);
                }
            } else {
                // Without a status code, the first comma-separated entry of the
                // "android_airbrake_exception" label found in the ac_err log becomes the errorType
                // before sending.
                String acErr = map.get("ac_err");
                if(acErr != null) {
                    String airbrakeExceptions = adHandler.settings.getLabel("android_airbrake_exception");
                    String[] exceptions = airbrakeExceptions.split(",");
                    String exception = "";
                    for(String ex : exceptions){
                        if(acErr.contains(ex)){
                            exception = ex;
                            break;
                        }
                    }

                    // An empty entry matches any text and ends the search with an empty result, so
                    // nothing is sent in that case.
                    if(!TextUtils.isEmpty(exception)){
                        map.put("errorType",exception);
                        AirbrakeNotifier.notify(error, map);
                    }
                }
            }

        }
    }

    /**
     * Declares no members; at the one use shown, an instance is cast to UserAuthController.
     */
    public interface ErrorReporter {
    }

}
