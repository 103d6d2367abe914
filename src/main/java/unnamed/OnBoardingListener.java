/*
 * A single callback that receives a HomeOnBoardingActivity for showing onboarding.
 */
package unnamed;

import com.belmelio.app.ui.home.HomeOnBoardingActivity;

public interface OnBoardingListener {
    void showOnBoarding(HomeOnBoardingActivity homeOnBoardingActivity);
}
