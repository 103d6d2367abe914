/*
 * Base for activities that show one screen fragment at a time in the content frame.
 * getCurrentFragment reads the fragment in that frame; onActivityResult forwards results to it,
 * and showFragment uses it to avoid reshowing the same screen. showFragment keeps a home fragment
 * as the root with no back-stack entry. Any other screen pops the back stack and is added on a
 * fresh entry, so going home is a pop plus a tab-change event posted on EventBus.
 */
package com.belmelio.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belmelio.app.R;
import com.belmelio.app.addons.model.MessageEvent;
import com.belmelio.app.ui.fragment.BaseFragment;
import com.belmelio.app.ui.fragment.HomeFragment;
import com.belmelio.app.ui.fragment.MainFragment;
import com.belmelio.app.ui.fragment.ReferAndEarnFragment;
import com.belmelio.app.ui.home.NewHomeFragment;

import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.MiscUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.UiUtils;

public abstract class MainBaseActivity extends BaseActivity {

    /**
     * Returns null when the frame is empty, when it holds a fragment that is not a BaseFragment,
     * or when the lookup throws; a thrown exception is only logged, and only when Crashlytics is
     * enabled in preferences.
     */
    public final BaseFragment getCurrentFragment() {
        Fragment fragment = null;
        try {
            fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        } catch (Exception e) {
            String msg = e.getMessage();
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2 errorLogger = new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this),"exception", e);
            }
        }
        if (fragment != null && fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach only the fragment currently in the content frame, after the activity's own
        // handling.
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showFragment(BaseFragment fragment){
        if (!UiUtils.isActivityAlive(this)) return;
        Fragment fragmentVisible = getCurrentFragment();
        // Showing the fragment already in the frame (compared by equals) changes nothing and
        // commits nothing.
        if (fragmentVisible==null || !fragmentVisible.equals(fragment)) {
            String current = fragment.getClass().getSimpleName();
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = MiscUtils.wrapFragmentManager(fragmentManager, fragmentManager);
            // Which class counts as home depends on the new-home preference: with it on, a
            // HomeFragment goes down the non-home path.
            boolean inflateHomePage = preferences.isNewHomeEnabled()?fragment instanceof NewHomeFragment:fragment instanceof HomeFragment;

            // The referral screen opened here is tagged with its source; this replaces any
            // arguments it had before.
            if(fragment instanceof ReferAndEarnFragment){
                Bundle bundle = new Bundle();
                bundle.putString("key-source","Bottom bar navigation");
                fragment.setArguments(bundle);
            }

            if(preferences.isNewHomeEnabled()){
                // Home on an empty back stack becomes the root of the frame, added with no
                // back-stack entry.
                if(inflateHomePage && fragmentManager.getBackStackEntryCount() == 0){
                    fragmentTransaction.add(R.id.content_frame, fragment, current);

                } else if(inflateHomePage && fragmentManager.getBackStackEntryCount() > 0){
                    // Home while another screen is on the stack: popping uncovers the home
                    // fragment still underneath, and the MessageEvent with tabChange set lets
                    // subscribers update the selected tab; the transaction is then committed
                    // empty.
                    fragmentManager.popBackStack();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTabChange(true);
                    EventBus.getDefault().post(messageEvent);
                } else {
                    // Every non-home fragment runs the manager call first, then is added with
                    // addToBackStack(null).
                    fragmentManager.popBackStack();
                    fragmentTransaction.add(R.id.content_frame, fragment, current);
                    fragmentTransaction.addToBackStack(null);
                }
            } else {
                // Same three cases as above, with MainFragment as the home screen.
                if (fragmentManager.getBackStackEntryCount() == 0 && (fragment instanceof MainFragment)) {
                    fragmentTransaction.add(R.id.content_frame, fragment, current);

                } else if (fragmentManager.getBackStackEntryCount() > 0 && (fragment instanceof MainFragment)) {
                    fragmentManager.popBackStack();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTabChange(true);
                    EventBus.getDefault().post(messageEvent);
                } else {
                    fragmentManager.popBackStack();
                    fragmentTransaction.add(R.id.content_frame, fragment, current);
                    fragmentTransaction.addToBackStack(null);
                }
            }

            fragmentTransaction.commit();
        }
    }

}
