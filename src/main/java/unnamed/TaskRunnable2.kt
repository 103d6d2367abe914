package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

/**
 * Runs one of several deferred callbacks, chosen by [type], on the objects it was given.
 */
class TaskRunnable2(private val type: Int, val obj1: Any, val obj2: Any, val obj3: Any): Runnable {
    override fun run() {
       // obj1 to obj3 must have the types each branch casts to, or a ClassCastException is thrown.
       when(type){
           0 -> {
                CTFirebaseMessagingReceiver.yUlEn2vg80(obj1 as CTFirebaseMessagingReceiver, obj2 as Context, obj3 as Bundle)
           }

           1 -> {
               (obj1 as CustomTabLoginMethodHandler).run {
                   val request: LoginClient.Request = obj2 as LoginClient.Request
                   val extras: Bundle = obj3 as Bundle
                   // If either call throws FacebookException, YbxzrqQE3y is then called with null
                   // extras and the exception.
                   try {
                       REBH49npUj(extras, request)
                       YbxzrqQE3y(request, extras, null)
                   } catch (ex: FacebookException) {
                       YbxzrqQE3y(request, null, ex)
                   }
               }
           }

           else -> {
               (obj1 as DealCityAdapter).apply {
                   // Any type other than 0 or 1 takes this branch and uses the holder's current
                   // adapterPosition.
                   this.clickListener.onItemClick(this, obj2 as View, (obj3 as AdapterViewHolder).adapterPosition)
               }
           }
       }
    }
}
