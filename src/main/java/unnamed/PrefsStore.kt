/*
 * Process-wide SharedPreferences holder: init fills it through a blocking background task, and the
 * accessors do nothing or return an empty string while prefs is null.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Executors

object PrefsStore {

    @JvmField
    var prefs:SharedPreferences?=null
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if(prefs!=null){
            return;
        }
        val threadName = "lcp_init"
        val executor = Executors.newSingleThreadExecutor(PrefixThreadFactory(threadName))
        try {
            val future = executor.submit(PrefsLoadTask(context))
            // This blocks the caller until PrefsLoadTask finishes. Any failure is swallowed, and a
            // later init call runs the load again while prefs is still null.
            future.get()
        }catch (_: Exception){
            return
        }finally {
            executor.shutdown()
        }

    }
    @JvmStatic
    fun put( key:String,  value:String){
        if(prefs==null){
            return;
        }
        SharedPreferencesUtils.putString(prefs!!, key, value)

    }

    @JvmStatic
    fun getString(key:  String):String{
            if(prefs==null){
                return "";
            }
            return prefs!!.getString(key,"").orEmpty()
    }
    @JvmStatic
    fun remove(key:  String){
    	 if(prefs==null){
    	            return;
    	       }
        // Removing only keys that exist avoids opening an editor for nothing.
        if(prefs!!.contains(key)){
            prefs!!.edit().remove(key).apply()
        }

    }
}
