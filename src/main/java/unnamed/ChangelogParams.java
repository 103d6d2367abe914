/*
 * Pairs a payload filter with a reply-type filter and prints both in toString.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ChangelogParams {
    public final PayloadFilter messagePayloadFilter;
    public final ReplyTypeFilter replyTypeFilter;

    public ChangelogParams(@NonNull PayloadFilter messagePayloadFilter, ReplyTypeFilter replyTypeFilter) {
        // The payload filter is stored through its clone(), so a null one throws
        // NullPointerException, while the reply-type filter is kept as given, null included.
        this.messagePayloadFilter = messagePayloadFilter.clone();
        this.replyTypeFilter = replyTypeFilter;
    }

    @NonNull
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Going through the constructor clones the payload filter again but shares the reply-type
        // filter.
        return new ChangelogParams(this.messagePayloadFilter, this.replyTypeFilter);
    }

    @Override
    public final String toString() {
        return "MessageChangeLogsParams{" +
                "messagePayloadFilter=" + messagePayloadFilter +
                ", replyTypeFilter=" + replyTypeFilter +
                '}';
    }
}
