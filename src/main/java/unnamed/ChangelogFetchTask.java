/*
 * Pages through message changelogs for a channel and reports each page to a callback. When the
 * server rejects the paging token, the task resubmits itself. It starts from the session's stored
 * token; with none, a first request by the session's timestamp supplies one. Requests then repeat
 * with the current token until a page reports no more data. The ClogManager's retryCount is shared
 * across resubmitted tasks and caps the chain at three retries.
 */
package unnamed;

import android.text.TextUtils;

import com.sendbird.android.SendBirdException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class ChangelogFetchTask implements Callable {
    public final ClogManager retryState;
    public final ChangelogCallback changelogCallback;
    public final Session tokenStore;

    public ChangelogFetchTask(ClogManager clogManager, ChangelogCallback changelogCallback, Session session) {
        this.retryState = clogManager;
        this.changelogCallback = changelogCallback;
        this.tokenStore = session;
    }

    @Override
    public final Object call() throws Exception {
        ClogManager clogManager = retryState;
        int retryCount = clogManager.retryCount;
        com.sendbird.android.y6VS2eJgXU clogsResult = null;
        com.sendbird.android.u8DNSCV9wE channel = clogManager.channel;
        ChangelogCallback changelogCallback = this.changelogCallback;
        // After three resubmissions caused by token errors, the chain stops: the callback gets
        // error code 400111 and the count is reset for the next fetch.
        if (retryCount >= 3) {
            Logger2.logError("exceeded max retry count");
            changelogCallback.onError(new SendBirdException("Invalid token error exceeded max retry count", 400111));
            clogManager.retryCount = 0;
        } else {
            Session session = this.tokenStore;
            AtomicReference atomicReference = new AtomicReference(session.getId());
            try {
                // Only channels of type rRQx9G5Et3 are fetched; any other channel goes straight to
                // the reset below and yields null.
                if (channel instanceof com.sendbird.android.rRQx9G5Et3) {
                    if (TextUtils.isEmpty((CharSequence) atomicReference.get())) {
                        Logger2.logDebug("++ changelogs token=%s", atomicReference.get());
                        long timestamp = session.getTimestamp();
                        Logger2.logDebug("++ changelogs default timestamp=%s", timestamp);
                        ChangelogRequestParams params = clogManager.logConfig;
                        // With no stored token, the first page is requested by timestamp, and the
                        // DAXN0HBf7c field of its result seeds the paging loop.
                        clogsResult = channel.iQYRwilBue(null, timestamp, params.messagePayloadFilter, params.replyTypeFilter);
                        String str = clogsResult.DAXN0HBf7c;
                        do {
                        } while (!atomicReference.compareAndSet(null, str) && atomicReference.get() == null);
                        changelogCallback.onResult(clogsResult.vZAIUmffYj, clogsResult.F8qdfC7KDZ, str);
                    }
                    while (true) {
                        // A null or empty token ends paging, and the token is cleared once a page
                        // reports no more data.
                        if (TextUtils.isEmpty((CharSequence) atomicReference.get())) {
                            break;
                        }
                        boolean hasMore = false;
                        try {
                            ChangelogRequestParams params2 = clogManager.logConfig;
                            clogsResult = channel.iQYRwilBue((String) atomicReference.get(), null, params2.messagePayloadFilter, params2.replyTypeFilter);
                            hasMore = clogsResult.iQYRwilBue;
                        } catch (SendBirdException e) {
                            Logger2.logError("message changelog api error with token: " + e);
                            // Only error code 400111 is handled here; any other error is rethrown,
                            // caught by the outer catch and reported to the callback.
                            if (e.eeCMkibgkg != 400111) {
                                throw e;
                            }
                            // Invalid token: reset it and retry the whole fetch on the executor
                            session.close();
                            clogManager.retryCount++;
                            com.sendbird.android.hRswiB6Npj executor = clogManager.executor;
                            // The retry is submitted only when the executor's yUlEn2vg80 check
                            // passes. The early return skips the reset below, so retryCount stays
                            // raised for the next task.
                            if (executor.yUlEn2vg80()) {
                                executor.submit(new ChangelogFetchTask(clogManager, changelogCallback, session));
                            }
                            return null;
                        }
                        String str2 = clogsResult.DAXN0HBf7c;
                        if (!hasMore) {
                            str2 = null;
                        }
                        atomicReference.set(str2);
                        changelogCallback.onResult(clogsResult.vZAIUmffYj, clogsResult.F8qdfC7KDZ, clogsResult.DAXN0HBf7c);
                    }
                }
            } catch (Exception e2) {
                Logger2.logException(e2);
                changelogCallback.onError(new SendBirdException(e2));
            }
            Logger2.logDebug("retryCount: %s", clogManager.retryCount);
            // The retry count is reset whether paging ended normally or failed, and the return
            // value is the DAXN0HBf7c field of the last result.
            clogManager.retryCount = 0;
            if (clogsResult != null) {
                return clogsResult.DAXN0HBf7c;
            }
        }
        return null;
    }
}
