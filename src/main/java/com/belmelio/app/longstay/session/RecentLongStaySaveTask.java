/*
 * Runnable that builds a recent long-stay record from the LongStaySession singleton and saves it
 * through DbHelper, using a shorter record when the search type is 2.
 */
package com.belmelio.app.longstay.session;

import android.content.Context;

import com.belmelio.app.model.RecentLongStayModel;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;

public final class RecentLongStaySaveTask implements Runnable {
    @Override
    public final void run() {
        Context context = this.context;

        // Search type 2 stores only the area name and slug
        RecentLongStayModel recentLongStayModel;
        // Session fields are read when run() executes, not when the task is created.
        if (LongStaySession.get().mSearchTypeLongStay == 2) {
             recentLongStayModel = new RecentLongStayModel(LongStaySession.get().mAreaNameLongStay, LongStaySession.get().mAreaSlugLongStay);
        } else {
             recentLongStayModel = new RecentLongStayModel(LongStaySession.get().mDomainNameLongStay, LongStaySession.get().mAreaNameLongStay, LongStaySession.get().mAreaSlugLongStay, LongStaySession.get().mCitySlugLongStay);
        }
        // Any exception from the save is caught, so the task ends quietly; it is logged only if a
        // context exists and crash logging is enabled in preferences.
        try {
            DbHelper.getInstance(context).saveRecentLongStay(recentLongStayModel);
        } catch (Exception e) {
            if (context != null) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(),e);
                }
            }
        }
    }

    public  RecentLongStaySaveTask(Context context) {
        this.context = context;
    }

    public final Context context;
}
