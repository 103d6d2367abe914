/*
 * Holds a mutable set of string, list, boolean and long fields bound to a host and a fixed
 * non-empty identifier, and records in dirty whether any setter has changed a value. The
 * constructor and every accessor first pass host.dispatcher to AnalyticsUtils2.checkInitialized
 * and then call its checkThread, so all use must satisfy those checks. Setters compare the old and
 * new values and OR the result into dirty. None of them clears it, so once set it stays true until
 * something outside these methods resets the field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class DirtyTrackingRecord {
    public String category;
    public String label;
    /**
     * Holds a private copy made by setItems, so later changes to the caller's list reach neither
     * this record nor its dirty flag.
     */
    public ArrayList items;
    public String code;
    public String errorMessage;
    public String name;
    public String title;
    public String description;
    public String key;
    public Boolean optionalFlag;
    /**
     * host and identifier are final and set only by the constructor; every accessor reaches the
     * dispatcher through host.
     */
    public final AnalyticsUtils2 host;
    public final String identifier;
    public long maxAge;
    public long endTime;
    public long delay;
    public long weight;
    public long modifiedAt;
    /**
     * Set to true by any setter whose new value differs from the stored one; writing the public
     * fields directly bypasses both the dispatcher checks and this flag.
     */
    public boolean dirty;
    public boolean active;
    public String token;
    public long sequence;
    public boolean enabled;
    public long interval;
    public long count;
    public long revision;
    public long expiry;
    public long ttl;
    public long timestamp;
    public long length;
    public long createdAt;
    public long version;

    public DirtyTrackingRecord(AnalyticsUtils2 host, String identifier) {
        // Arguments are validated before the dispatcher checks, so a null host fails here rather
        // than with a null dereference at host.dispatcher.
        Preconditions.checkNotNull(host);
        Preconditions.checkNotEmpty(identifier);
        this.host = host;
        this.identifier = identifier;
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
    }

    public final long getTimestamp() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return timestamp;
    }

    /**
     * Returns the current token and resets it to null through setToken, so consuming a non-null
     * token marks the record dirty, consuming a null one does not, and an immediate second call
     * returns null.
     */
    public final String consumeToken() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        String value = token;
        setToken(null);
        return value;
    }

    public final void setKey(String key) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        // Only an Assertions.areEqual result of false can raise dirty; because of the |=, a later
        // equal value never undoes an earlier change.
        dirty |= !Assertions.areEqual(this.key, key);
        this.key = key;
    }

    public final void setCategory(String category) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= !Assertions.areEqual(this.category, category);
        this.category = category;
    }

    public final String getTitle() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return title;
    }

    public final String getLabel() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return label;
    }

    public final String getCode() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return code;
    }

    public final void setSequence(long sequence) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        // Primitive setters compare by value: with sequence 5, setSequence(5) leaves dirty
        // untouched and setSequence(6) sets it true.
        dirty |= this.sequence != sequence;
        this.sequence = sequence;
    }

    public final void setLength(long length) {
        // Negative lengths are rejected before the dispatcher checks run, so setLength(-1) fails
        // on the argument check without changing length or dirty; zero is allowed.
        Preconditions.checkArgument(length >= 0);
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.length != length;
        this.length = length;
    }

    public final String getErrorMessage() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return errorMessage;
    }

    public final void setCode(String code) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= !Assertions.areEqual(this.code, code);
        this.code = code;
    }

    public final void setDelay(long delay) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.delay != delay;
        this.delay = delay;
    }

    public final void setTimestamp(long timestamp) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.timestamp != timestamp;
        this.timestamp = timestamp;
    }

    public final String getKey() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return key;
    }

    public final boolean isActive() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return active;
    }

    public final void setTitle(String title) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        // An empty title is stored and compared as null, so setTitle("") counts as a change only
        // when a non-null title was held.
        if (true == TextUtils.isEmpty(title)) title = null;
        dirty |= !Assertions.areEqual(this.title, title);
        this.title = title;
    }

    public final void setItems(List list) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        // Compares the stored copy with the incoming list before copying; when they are reported
        // equal nothing happens, so the existing copy and dirty are both kept.
        if (!Assertions.areEqual(items, list)) {
            dirty = true;
            // A null list clears items to null; otherwise a fresh ArrayList copy is stored.
            items = list != null ? new ArrayList(list) : null;
        }
    }

    public final void setName(String name) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= !Assertions.areEqual(this.name, name);
        this.name = name;
    }

    public final void setVersion(long version) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.version != version;
        this.version = version;
    }

    public final void setExpiry(long expiry) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.expiry != expiry;
        this.expiry = expiry;
    }

    public final void setInterval(long interval) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.interval != interval;
        this.interval = interval;
    }

    public final void setCount(long count) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.count != count;
        this.count = count;
    }

    public final void setToken(String token) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= !Assertions.areEqual(this.token, token);
        this.token = token;
    }

    public final void setRevision(long revision) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.revision != revision;
        this.revision = revision;
    }

    public final void setModifiedAt(long modifiedAt) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.modifiedAt != modifiedAt;
        this.modifiedAt = modifiedAt;
    }

    public final long getVersion() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return version;
    }

    public final void setTtl(long ttl) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.ttl != ttl;
        this.ttl = ttl;
    }

    public final void setEnabled(boolean enabled) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.enabled != enabled;
        this.enabled = enabled;
    }

    public final void setMaxAge(long maxAge) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.maxAge != maxAge;
        this.maxAge = maxAge;
    }

    public final void setLabel(String label) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= !Assertions.areEqual(this.label, label);
        this.label = label;
    }

    public final void setEndTime(long endTime) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.endTime != endTime;
        this.endTime = endTime;
    }

    public final void setWeight(long weight) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        dirty |= this.weight != weight;
        this.weight = weight;
    }

    public final void setErrorMessage(String errorMessage) {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        // Same empty-to-null rule as setTitle, so an empty error message is kept as null.
        if (true == TextUtils.isEmpty(errorMessage)) errorMessage = null;
        dirty |= !Assertions.areEqual(this.errorMessage, errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * Even the final identifier is read only after the dispatcher checks, matching every other
     * accessor.
     */
    public final String getIdentifier() {
        Dispatcher dispatcher = host.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher);
        dispatcher.checkThread();
        return identifier;
    }
}
