/*
 * Stand-in for Google Tag Manager (play-services-tagmanager, not served): the members the app
 * calls. No container is fetched from the service: a load answers at once with a holder of the
 * requested container id, and the data layer keeps what is pushed in memory.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();
    private boolean verboseLogging;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLogging = enabled;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new LoadedContainer(new Holder(containerId));
    }

    private static final class Holder implements ContainerHolder {
        private final Container container;

        Holder(String containerId) {
            this.container = new Container(containerId);
        }

        @Override
        public Container getContainer() {
            return container;
        }

        @NonNull
        @Override
        public Status getStatus() {
            return Status.RESULT_SUCCESS;
        }
    }

    /** A load that is already done: callbacks get the holder at once. */
    private static final class LoadedContainer extends PendingResult<ContainerHolder> {
        private final ContainerHolder holder;

        LoadedContainer(ContainerHolder holder) {
            this.holder = holder;
        }

        @NonNull
        @Override
        public ContainerHolder await() {
            return holder;
        }

        @NonNull
        @Override
        public ContainerHolder await(long time, @NonNull TimeUnit unit) {
            return holder;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public void setResultCallback(@NonNull ResultCallback<? super ContainerHolder> callback) {
            callback.onResult(holder);
        }

        @Override
        public void setResultCallback(@NonNull ResultCallback<? super ContainerHolder> callback, long time, @NonNull TimeUnit unit) {
            callback.onResult(holder);
        }
    }
}
