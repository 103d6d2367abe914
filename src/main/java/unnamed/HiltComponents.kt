package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.onboard.OnBoardingFragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent

/*
 * The activity level of the Hilt graph, written as plain code in place of what Hilt's processor
 * generates, with the injector interfaces of the screens. The Hilt runtime (hilt-android 2.48)
 * reaches the graph through its entry points: the application component (AppComponentImpl, typed
 * ComponentBase) hands out ModelHolder, the builder of the retained component (ViewModelComponent);
 * that builds ActivityComponentImpl for each activity, which builds the fragment component
 * (FragmentComponentImpl) and the view components; view models come from ViewModelFactories.
 *
 * To join a screen: add its injector interface here and implement it in ActivityComponentImpl (an
 * activity) or FragmentComponentImpl (a fragment); a view model goes in ViewModelFactories.
 */

/** Implemented by the application component; Hilt_BelmeLioApp injects the app through it. */
interface ComponentInjector {
    fun injectApp(instance: BelmeLioApp)
}

// Injectors of the activities and fragments on the start path, called by their Hilt_ bases.
interface SocialLoginActivityComponent { fun injectSocialLogin() }
interface LoginActivityComponent { fun injectLogin() }
interface OnBoardComponent { fun injectOnBoardActivity() }
interface NewOnBoardActivity_GeneratedInjector { fun injectNewOnBoardActivity() }
interface SplashActivity_GeneratedInjector { fun injectSplashActivity(activity: SplashActivity) }
interface MainActivityComponent { fun inject(activity: MainActivity) }
interface ActivityInjector { fun inject() }
interface OnBoardingFragmentInjector { fun injectOnBoardingFragment(fragment: OnBoardingFragment) }
interface MainFragment_GeneratedInjector { fun injectMainFragment(fragment: MainFragment) }

class ActivityComponentImpl(val app: AppComponentImpl, val retained: ViewModelComponent, val activity: Activity) :
    ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    SocialLoginActivityComponent, LoginActivityComponent, OnBoardComponent, NewOnBoardActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector, MainActivityComponent, ActivityInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        retained.getHiltInternalFactoryFactory()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        var fragment: Fragment? = null
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentComponentImpl(app, retained)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        override fun view(view: View): ViewComponentBuilder = this
        override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent {}
    }

    // These screens have no fields of their own to inject.
    override fun injectSocialLogin() {}
    override fun injectLogin() {}
    override fun injectOnBoardActivity() {}
    override fun injectNewOnBoardActivity() {}
    override fun injectSplashActivity(activity: SplashActivity) {}
    override fun inject(activity: MainActivity) {}
    override fun inject() {}
}
