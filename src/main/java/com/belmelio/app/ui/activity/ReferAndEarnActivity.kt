/*
 * Hosts the refer-and-earn screen. On first creation it places a ReferAndEarnFragment in frame_lyt
 * and passes along the intent's "key-source" extra. Activity results are forwarded to whatever
 * BaseFragment occupies that container. The toolbar back button takes the normal back path.
 */
package com.belmelio.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import unnamed.ErrorLogger2
import unnamed.ViewIds2

class ReferAndEarnActivity : BaseActivity() {

    /**
     * If the fragment lookup throws, the error is logged only when Crashlytics is enabled, and the
     * result then reaches no fragment. A fragment that is not a BaseFragment also gets nothing.
     */
    override fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var currentFragment: BaseFragment? = null
        var fragment: Fragment? = null
        try{
            fragment = supportFragmentManager.findFragmentById(R.id.frame_lyt)
        } catch (ex: Exception){
            if(preferences?.isCrashlyticsEnabled() == true){
                ErrorLogger2.logError("ReferAndEarnActivity", "exception", ex)
            }
        }

        if(fragment != null && fragment is BaseFragment){
            currentFragment = fragment
        }

        if(currentFragment != null){
            currentFragment.onActivityResult(requestCode,resultCode,data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_earn)

        intent?.let {
            // May be null when the extra is missing; the fragment then receives a null
            // "key-source".
            val source = it.getStringExtra("key-source")
            val args = Bundle()
            args.putString("key-source", source)
            val fragmentTransaction: Fragment?
            if(savedInstanceState == null && !isDestroyed && !isFinishing){
                fragmentTransaction = ReferAndEarnFragment()
                fragmentTransaction.arguments = args
                val fm = supportFragmentManager
                fm.beginTransaction().apply {
                    add(R.id.frame_lyt, fragmentTransaction, null)
                    commit()
                }
            }

        }

        findViewById<AppCompatImageButton>(ViewIds2.btn_tool_bar_back).setOnClickListener {
            onBackPressed()
        }
    }

}
