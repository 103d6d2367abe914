package unnamed

// Library code that was merged into TaskRunnable2 (CleverTap's FCM receiver and the Facebook SDK's
// custom tab login): the served libraries hold it, so it is kept aside here and not compiled.

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

class TaskRunnable2Library(private val type: Int, val obj1: Any, val obj2: Any, val obj3: Any): Runnable {
    override fun run() {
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

       }
    }
}
