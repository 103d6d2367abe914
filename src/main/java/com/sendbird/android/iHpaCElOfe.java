/*
 * Base holder for message send parameters, with fields mapped to JsonField keys such as
 * customType, mentionType and parentMessageId. Mentioned user ids and mentioned users are
 * alternatives: setting ids through F8qdfC7KDZ drops the users, and reading through yUlEn2vg80
 * prefers the ids and falls back to the users' ids. DAXN0HBf7c rebuilds the meta arrays and merges
 * entries that compare equal.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.CriticalAlertOptions;
import unnamed.JsonField;

public abstract class iHpaCElOfe {

    @JsonField("customType")
    String vZAIUmffYj = null;

    @JsonField("data")
    String yUlEn2vg80_4 = null;

    @NonNull
    @JsonField("mentionType")
    yUlEn2vg80 F8qdfC7KDZ = yUlEn2vg80.USERS;

    @JsonField("pushNotificationDeliveryOption")
    vZAIUmffYj u8DNSCV9wE = null;
    /**
     * Marked transient, so default Java serialization skips it; the only constructor sets it to
     * true.
     */
    public final transient boolean vLskkcEOI2;

    @JsonField("metaArrays")
    List<MessageMetaArray> jlFRFHM5KJ = null;

    @JsonField("mentionedUserIds")
    List<String> DAXN0HBf7c = null;

    @JsonField("mentionedUsers")
    List<User> iQYRwilBue = null;

    @JsonField("appleCriticalAlertOptions")
    CriticalAlertOptions mlvrn4BMyU = null;

    @JsonField("replyToChannel")
    boolean mqroZ5Ketj = false;

    @JsonField("rootMessageId")
    long xgPBpldabL = 0;

    @JsonField("parentMessageId")
    long REBH49npUj = 0;

    public enum yUlEn2vg80 {
        USERS("users"),
        CHANNEL("channel");

        private String value;

        yUlEn2vg80(String arg) {
            this.value = arg;
        }

        /**
         * Matches the wire value ignoring case, so "Channel" yields CHANNEL; null or any unknown
         * string falls back to USERS.
         */
        public static yUlEn2vg80 from(String arg) {
            yUlEn2vg80[] values = values();
            for (yUlEn2vg80 mentionType : values) {
                if (mentionType.value.equalsIgnoreCase(arg)) {
                    return mentionType;
                }
            }
            return USERS;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum vZAIUmffYj {
        DEFAULT,
        SUPPRESS
    }

    public iHpaCElOfe() {
        this.vLskkcEOI2 = true;
    }

    /**
     * Always installs a new list, so null or empty input leaves metaArrays empty rather than null.
     * A later entry equal to one already added is merged into that entry through a copy of its
     * vZAIUmffYj values instead of being appended.
     */
    public final synchronized void DAXN0HBf7c(ArrayList<MessageMetaArray> arrayList) {
        this.jlFRFHM5KJ = new ArrayList<>();
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator<MessageMetaArray> it = arrayList.iterator();
            while (it.hasNext()) {
                MessageMetaArray next = it.next();
                int index = this.jlFRFHM5KJ.indexOf(next);
                if (index != -1) {
                    // Merge the values into the meta array that is already present.
                    this.jlFRFHM5KJ.get(index).yUlEn2vg80(new ArrayList<>(next.vZAIUmffYj));
                } else {
                    this.jlFRFHM5KJ.add(next);
                }
            }
        }
    }

    /**
     * Ids are de-duplicated with a LinkedHashSet that keeps first-seen order, and null ids are
     * dropped as well; with current user b, the input [a, b, a, empty] becomes [a].
     */
    public final void F8qdfC7KDZ(ArrayList<String> arrayList) {
        if (this.DAXN0HBf7c == null) {
            this.DAXN0HBf7c = new ArrayList<>();
        }
        this.DAXN0HBf7c.clear();
        if (this.iQYRwilBue != null) {
            this.iQYRwilBue = null;
        }
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        ArrayList<String> arrayList2 = new ArrayList<>(new LinkedHashSet<>(arrayList));
        // With no current user, no id is excluded for matching it.
        String userId = TTUtgHGbtj.iQYRwilBue() != null ? TTUtgHGbtj.iQYRwilBue().yUlEn2vg80_4 : null;
        // Skips empty ids and the current user's own id.
        Iterator<String> it = arrayList2.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str != null && str.length() > 0 && (userId == null || !userId.equals(str))) {
                this.DAXN0HBf7c.add(str);
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out mentionedUsers, rootMessageId and parentMessageId.
        final StringBuilder sb = new StringBuilder("BaseMessageParams{data='");
        sb.append(this.yUlEn2vg80_4).append("', customType='").append(this.vZAIUmffYj)
                .append("', mentionType=").append(this.F8qdfC7KDZ)
                .append(", mentionedUserIds=").append(this.DAXN0HBf7c)
                .append(", pushNotificationDeliveryOption=").append(this.u8DNSCV9wE)
                .append(", metaArrays=").append(this.jlFRFHM5KJ)
                .append(", appleCriticalAlertOptions=").append(this.mlvrn4BMyU)
                .append(", replyToChannel=");
        sb.append(this.mqroZ5Ketj).append('}');
        return sb.toString();
    }

    /**
     * Returns the stored id list itself when it is set, otherwise a new list of each mentioned
     * user's yUlEn2vg80_4, or null when neither is set.
     */
    public final List<String> yUlEn2vg80() {
        if (this.DAXN0HBf7c != null) {
            return this.DAXN0HBf7c;
        }
        if (this.iQYRwilBue != null) {
            List<String> arrayList = new ArrayList<>();
            Iterator<User> it = this.iQYRwilBue.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().yUlEn2vg80_4);
            }
            return arrayList;
        }
        return null;
    }

    public final long vZAIUmffYj() {
        return this.REBH49npUj;
    }
}
