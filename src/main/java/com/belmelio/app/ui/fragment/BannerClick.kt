package com.belmelio.app.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.belmelio.app.model.Banner
import unnamed.DeepLinkRouter

/**
 * A banner tap (ReferAndEarnBannerFragment): a clickable banner with a target link opens it through the
 * deep-link router, as the home and hotel-list banners do.
 */
fun Banner.onClick(context: Context?) {
    if (mIsBannerClickable && !TextUtils.isEmpty(mTargetLink) && context is Activity) {
        DeepLinkRouter.handleIntent(context, Intent().setData(Uri.parse(mTargetLink)), null)
    }
}
