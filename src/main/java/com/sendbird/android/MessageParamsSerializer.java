/*
 * Writes a message parameter object into a JSON record field by field. Each value passes through
 * the supplied encoder and is stored with AppUtilities.putValue under a key named after its field.
 */
package com.sendbird.android;

import unnamed.AppUtilities;
import unnamed.JsonRecord;
import unnamed.ValueEncoding;

public final class MessageParamsSerializer {
    public static final void writeMessageParams(JsonRecord json, ValueEncoding.Encoder encoder, BaseMessageParams params) {
        // The keys match the field names exactly, so any reader of this record must use the same
        // eleven names. A new params field needs its own line here or it is left out of the
        // record.
        AppUtilities.putValue(json, "data", encoder.encode(params.data));
        AppUtilities.putValue(json, "customType", encoder.encode(params.customType));
        AppUtilities.putValue(json, "mentionType", encoder.encode(params.mentionType));
        AppUtilities.putValue(json, "mentionedUserIds", encoder.encode(params.mentionedUserIds));
        AppUtilities.putValue(json, "mentionedUsers", encoder.encode(params.mentionedUsers));
        AppUtilities.putValue(json, "pushNotificationDeliveryOption", encoder.encode(params.pushNotificationDeliveryOption));
        AppUtilities.putValue(json, "metaArrays", encoder.encode(params.metaArrays));
        AppUtilities.putValue(json, "rootMessageId", encoder.encode(params.rootMessageId));
        AppUtilities.putValue(json, "parentMessageId", encoder.encode(params.parentMessageId));
        AppUtilities.putValue(json, "appleCriticalAlertOptions", encoder.encode(params.appleCriticalAlertOptions));
        AppUtilities.putValue(json, "replyToChannel", encoder.encode(params.replyToChannel));
    }
}
