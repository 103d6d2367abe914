/*
 * Hosts the loyalty program screen. onCreate reads the long-stay flag and source from the launch
 * intent and passes them as arguments to a LoyaltyProgramFragment added under the tag
 * "loyaltyFragment". refreshLabels fills the title and two texts from stored labels. A successful
 * result with request code 112 is forwarded to that fragment, or closes the screen when the user
 * is still logged out.
 */
package com.belmelio.app.ui.activity.loyaltycard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BaseActivity;

public class LoyaltyProgram extends BaseActivity implements View.OnClickListener {

    public boolean comingFromLongStay = false;
    public TextView redClubMembersText, nonRedClubMembersText;
    public String source;

    @Override
    public final void refreshLabels(boolean fromCache) {
        showTitle(dbHelper.getLabel("loyalty_program"));
        dbHelper.setTextLabel(redClubMembersText, "redClub_members");
        dbHelper.setTextLabel(nonRedClubMembersText, "non_redClub_members");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK for request 112, a user who is still not logged in leaves the screen;
        // otherwise the fragment found by its tag gets the result, which makes it fetch the plans
        // again.
        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                if (preferences.getLoginUser() == null || !preferences.isLoggedIn()) {
                    finish();
                } else {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("loyaltyFragment");
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loyalty_program);

        setupToolbar(false, true);
        findViews();
        Bundle params = new Bundle();

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // comingFromLongStay keeps its false default unless the extra is present, and source
            // stays null when absent; both go into the fragment's arguments either way.
            if (launchIntent.hasExtra("is_coming_from_longstay")) {
                comingFromLongStay = launchIntent.getBooleanExtra("is_coming_from_longstay", false);
            }
            if (launchIntent.getExtras() != null && launchIntent.getExtras().getString("source") != null) {
                source = launchIntent.getExtras().getString("source");
            }

        }
        params.putBoolean("is_coming_from_longstay", comingFromLongStay);
        params.putString("source", source);

        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and adding another would put two fragments under the same tag.
        if (savedInstanceState == null) {
            Fragment fragment = new LoyaltyProgramFragment();

            fragment.setArguments(params);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_lyt, fragment, "loyaltyFragment");
            fragmentTransaction.commit();
        }

        findViewById(R.id.redclub_member_txt).setOnClickListener(this);
    }

    private void findViews() {
        redClubMembersText = findViewById(R.id.redclub_member_txt);
        nonRedClubMembersText = findViewById(R.id.non_redclub_member_txt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
