/*
 * Shows a list of frequently asked questions fetched from the server. Each onStart submits a
 * FaqLoadTask to TaskExecutor with a handler wrapping a FaqCallback, and onStop cancels that task.
 * requestFaqs builds the list request (id 68) with locale, domain, app type, app version and a
 * timestamp and sends it through CommonController. onSuccess replaces the adapter's items with the
 * returned entries when present, and both success and error dismiss the progress dialog.
 */
package com.belmelio.app.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.belmelio.app.R;
import com.belmelio.app.model.FAQModel;
import com.belmelio.app.model.FAQResponseModel;
import com.belmelio.app.network.ErrorModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import unnamed.ApiRequest3;
import unnamed.ApiResponse;
import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.CommonController;
import unnamed.FaqCallback;
import unnamed.FaqLoadTask;
import unnamed.TaskExecutor;
import unnamed.WeakContextHandler;

public class FAQActivity extends AnimatedActivity {
    public FaqAdapter faqAdapter;
    /**
     * Future of the load begun in onStart, kept so onStop can cancel it with interruption allowed.
     */
    public FutureTask loadTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_faq);
        super.onCreate(savedInstanceState);
        this.setupToolbar(false, true);
        RecyclerView faqList = (RecyclerView)this.findViewById(R.id.all_faq_view);
        faqList.setLayoutManager(new LinearLayoutManager(this));
        this.faqAdapter = new FaqAdapter();
        faqList.setAdapter(this.faqAdapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils3.trackScreenOpen(this, "FAQModel");
        WeakContextHandler handler = new WeakContextHandler(this, new FaqCallback(this));
        // A new load task is submitted on every start, so returning to the screen reloads the
        // list.
        this.loadTask = TaskExecutor.submit(new FaqLoadTask(this, handler));
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsUtils3.trackScreenClose(this, "FAQModel");
        Future future = this.loadTask;
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        // Only request 68 results are applied; a null response or missing list leaves the current
        // items as they are, otherwise they are cleared and replaced in full.
        if (response.requestId == 68) {
            FAQResponseModel faqResponse = (FAQResponseModel) response.data;
            if (faqResponse != null && faqResponse.faqs != null) {
                FaqAdapter adapter = this.faqAdapter;
                ArrayList<FAQModel> items = adapter.items;
                items.clear();
                items.addAll(faqResponse.faqs);
                adapter.notifyDataSetChanged();
            }
        }
        this.dismissProgressDialog();
    }
    @Override
    public final void onError(ErrorModel error) {
        this.dismissProgressDialog();
    }

    @Override
    public final void refreshLabels(boolean refresh) {
        this.showTitle(this.dbHelper.getLabel("fq_faq"));
    }

    /**
     * With showWait false the request is sent without a wait dialog.
     */
    public static void requestFaqs(FAQActivity activity, boolean showWait) {
        if (showWait) {
            activity.showWaitDialog(false);
        }
        CommonController controller = new CommonController(activity);
        Uri.Builder builder = Uri.parse("https://cdn.hotel-app.example/api/v10/faqs_list").buildUpon();
        AppPreferences preferences = controller.sessionManager;
        builder.appendQueryParameter("locale", preferences.getLocale());
        builder.appendQueryParameter("domain_name", preferences.getDomainName());
        builder.appendQueryParameter("app_type", "android");
        builder.appendQueryParameter("app_version", "2.1.1");
        // The current time in milliseconds gives each request URL a distinct value.
        builder.appendQueryParameter("timestamp", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        ApiRequest3 request = new ApiRequest3(68, 0, builder.build().toString());
        request.priority = Request.Priority.LOW;
        controller.fetchKeyAndSend(request, FAQResponseModel.class);
    }
}
