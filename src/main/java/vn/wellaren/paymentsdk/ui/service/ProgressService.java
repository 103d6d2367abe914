/*
 * Wraps Single and Completable streams so that a modal progress dialog shows while they run and
 * closes when they end. Each transformer uses the dialog as a using() resource created on
 * subscription. The upstream is passed through a Dialog*Subscriber that also listens for a dialog
 * cancel, and a dismiss consumer closes the dialog on termination or disposal. The result is then
 * composed with an RxUtils transformer.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.annotation.Keep;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import unnamed.StringIds;
import unnamed.StyleIds;

import vn.wellaren.paymentsdk.util.RxUtils;

/*
 * Basically, an observable handler with progress dialog.
 * */
@Keep
public class ProgressService {
    /**
     * Context for each dialog and for its loading text.
     */
    private final Activity activity;

    public ProgressService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds and shows the dialog as non-cancelable with no cancel listener; the Dialog*Subscriber
     * then installs its own listener on it.
     */
    private ProgressDialog show() {
        ProgressDialog progressDialog = new ProgressDialog(activity, StyleIds.WellarenAlertDialogStyle);
        progressDialog.setTitle("");
        progressDialog.setMessage(activity.getString(StringIds.msv_loading));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(null);
        progressDialog.show();

        return progressDialog;
    }

    private <T> SingleSource<T> process(SingleSource<T> upstream, ProgressDialog dialog) {
        return Single.create(new DialogSingleSubscriber(upstream, dialog));
    }

    private Completable process(Completable upstream, ProgressDialog dialog) {
        return Completable.create(new DialogCompletableSubscriber(upstream, dialog));
    }

    public CompletableTransformer applyCompletableLoading() {
        return new CompletableTransformer() {
            @Override
            public CompletableSource apply(final Completable upstream) {
                // using() with its default eager flag dismisses the dialog before completion or
                // error reaches downstream, and also on disposal.
                return Completable.using(new Callable<ProgressDialog>() {
                    @Override
                    public ProgressDialog call() throws Exception {
                        return show();
                    }
                }, new Function<ProgressDialog, CompletableSource>() {
                    @Override
                    public CompletableSource apply(ProgressDialog dialog) throws Exception {
                        return process(upstream, dialog);
                    }
                }, new CompletableDismissConsumer()).compose(RxUtils.INSTANCE.applyCompletableMainTransformer());
            }
        };
    }

    public <T> SingleTransformer<T, T> applySingleLoading() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(final Single<T> upstream) {
                // Each subscription shows its own dialog, so subscribing twice shows two dialogs.
                return Single.using(new Callable<ProgressDialog>() {
                    @Override
                    public ProgressDialog call() throws Exception {
                        return show();
                    }
                }, new Function<ProgressDialog, SingleSource<T>>() {
                    @Override
                    public SingleSource<T> apply(ProgressDialog dialog) throws Exception {
                        return process(upstream, dialog);
                    }
                }, new SingleDismissConsumer()).compose(RxUtils.INSTANCE.applySingleMainTransformer());
            }
        };
    }

    /**
     * These overloads use the static ProgressDialog.show helper, which shows a dialog at once
     * without the custom style that show() passes.
     */
    private ProgressDialog show(CharSequence title, CharSequence message) {
        return ProgressDialog.show(activity, title, message);
    }

    private ProgressDialog show(CharSequence message) {
        return ProgressDialog.show(activity, "", message);
    }

    private ProgressDialog show(int message) {
        return ProgressDialog.show(activity, "", activity.getString(message));
    }
}
