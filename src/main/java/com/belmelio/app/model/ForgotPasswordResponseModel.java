/*
 * Groups two response shapes for a password reset request. One is for email, with a success field
 * and a message. The other is for phone, with status, request id, token, phone details and a
 * resend timer. Fields are private and filled by Gson, and callers read them through getters.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponseModel {

    public static class ForgotResponseEmail {
        /**
         * success is parsed but has no getter, so only the message is readable outside.
         */
        @SerializedName("success")
        private String success;

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
    public static class ForgotResponsePhone {
        @SerializedName("status")
        private String status;

        @SerializedName("request_id")
        private String requestId;

        @SerializedName("token")
        private String token;

        /**
         * Returns the token parsed from the token key.
         */
        public String getAccessToken() {
            return token;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        @SerializedName("is_phone")
        private Boolean isPhone;

        @SerializedName("phone")
        private String phone;

        @SerializedName("resend_otp_timer")
        private String resendTimeInSeconds;

        public String getPhoneNumber() {
            return phone;
        }

        /**
         * Returns a boxed Boolean that is null when is_phone is absent; unboxing it directly then
         * throws NullPointerException.
         */
        public Boolean isPhone() {
            return isPhone;
        }

        /**
         * The only setter, letting a caller replace the parsed timer, which stays a string.
         */
        public void setResendTimeInSeconds(String resendTimeInSeconds) {
            this.resendTimeInSeconds = resendTimeInSeconds;
        }

        public String getResendTimeInSeconds() {
            return resendTimeInSeconds;
        }
    }
}
