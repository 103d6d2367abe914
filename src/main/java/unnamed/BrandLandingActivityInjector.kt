package unnamed

import com.belmelio.app.brand.landing.BrandLandingActivity

/** Hilt's injector of BrandLandingActivity (Hilt_BrandLandingActivity.inject casts the component to it). */
interface BrandLandingActivityInjector { fun injectBrandLandingActivity(activity: BrandLandingActivity) }
