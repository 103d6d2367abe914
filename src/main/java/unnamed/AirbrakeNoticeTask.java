/*
 * Runs in the background to write a throwable, plus optional string parameters, as an XML notice
 * file under ErrorLogger.filesPath, using values held by ErrorLogger (app version, device, Android
 * version, environment name, a context reference). The constructor only stores the throwable and
 * the map; doInBackground builds the whole document in one pass with XmlSerializer, nesting
 * notifier, error (class, message, backtrace), request with cgi-data vars, and server-environment.
 * Failures are caught and reported through DebugLog and, when the preference allows, ErrorLogger2.
 * ErrorLogger.onNoticeWritten runs after the try block, both on success and after a caught
 * Exception.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Xml;

import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.util.extension.AppSK;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

/* Writes an Airbrake notice for the throwable as an XML file. */
public final class AirbrakeNoticeTask extends AsyncTask {
    /**
     * May be null. Keys and values are cast to String, so a non-String entry throws
     * ClassCastException, which the outer catch logs without finishing the file.
     */
    public final Map params;
    /**
     * Used without a null check through getClass() and toString(), so a null throwable throws
     * NullPointerException that lands in the outer catch.
     */
    public final Throwable throwable;

    @Override
    public final Object doInBackground(Object[] objects) {
        try {
            // The random suffix in 0 to 99998 keeps notices of one version apart. Two notices can
            // draw the same number, and then FileWriter overwrites the file. filesPath is joined
            // with no separator, so it must end with one: for example appVersion "3.1" and 4217
            // give filesPath + "3.1-4217.xml".
            int nextInt = new Random().nextInt(99999);
            String fileName = ErrorLogger.filesPath + ErrorLogger.appVersion + "-" + String.valueOf(nextInt) + ".xml";
            BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            // The second argument TRUE writes standalone="yes" in the XML declaration.
            serializer.startDocument("UTF-8", Boolean.TRUE);
            serializer.startTag("", "notice");
            serializer.attribute("", "version", "2.0");
            serializer.startTag("", "api-key");
            // The key text comes from AppSK.keys.decodeAb() at write time and is stored in every
            // file written.
            serializer.text(AppSK.keys.decodeAb());
            serializer.endTag("", "api-key");
            serializer.startTag("", "notifier");
            serializer.startTag("", "name");
            serializer.text("Android Airbrake Notifier");
            serializer.endTag("", "name");
            serializer.startTag("", "version");
            serializer.text("1.4.0");
            serializer.endTag("", "version");
            serializer.startTag("", "url");
            serializer.text("");
            serializer.endTag("", "url");
            serializer.endTag("", "notifier");
            serializer.startTag("", "error");
            serializer.startTag("", "class");
            Throwable throwable = this.throwable;
            Map params = this.params;
            // Builds the class text. With errCode E12 and errmsg timeout it is "E12 : timeout :
            // java.io.IOException". With only one of the two keys, that value comes before the
            // class name. With neither key, or a null map, it is the class name alone.
            if (params != null && params.containsKey("errCode") && params.containsKey("errmsg")) {
                serializer.text((String) params.get("errCode") + " : " + (String) params.get("errmsg")
                        + " : " + throwable.getClass().getName());
            } else if (params != null && params.containsKey("errCode")) {
                serializer.text((String) params.get("errCode") + " : " + throwable.getClass().getName());
            } else if (params != null && params.containsKey("errmsg")) {
                serializer.text((String) params.get("errmsg") + " : " + throwable.getClass().getName());
            } else {
                serializer.text(throwable.getClass().getName());
            }
            serializer.endTag("", "class");
            serializer.startTag("", "message");
            // The message is prefixed with the app version in brackets, for example "[3.1]
            // java.io.IOException: timeout".
            serializer.text("[" + ErrorLogger.appVersion + "] " + throwable.toString());
            serializer.endTag("", "message");
            serializer.startTag("", "backtrace");
            // Walks the cause chain. The frames of each throwable become line elements, and before
            // each cause a marker line is written whose file attribute holds "### CAUSED BY ###: "
            // plus the cause's toString, with an empty number.
            Throwable cause = throwable;
            try {
                while (cause != null) {
                    for (StackTraceElement element : cause.getStackTrace()) {
                        serializer.startTag("", "line");
                        try {
                            // The method is class plus method name and the file is "Unknown" when
                            // absent. The number is getLineNumber as given, which is negative when
                            // the line is not known.
                            serializer.attribute("", "method", element.getClassName() + "." + element.getMethodName());
                            serializer.attribute("", "file",
                                    element.getFileName() == null ? "Unknown" : element.getFileName());
                            serializer.attribute("", "number", String.valueOf(element.getLineNumber()));
                        } catch (Throwable t) {
                            DebugLog.logFailure();
                            AppPreferences.getPreferences(BelmeLioApp.instance);
                            if (AppPreferences.getPreferences(ErrorLogger.contextRef.get()).isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(ErrorLogger.contextRef.get()), t.getMessage(), t);
                            }
                        }
                        serializer.endTag("", "line");
                    }
                    cause = cause.getCause();
                    if (cause != null) {
                        serializer.startTag("", "line");
                        try {
                            serializer.attribute("", "file", "### CAUSED BY ###: " + cause.toString());
                            serializer.attribute("", "number", "");
                        } catch (Throwable t) {
                            DebugLog.logFailure();
                        }
                        serializer.endTag("", "line");
                    }
                }
            } catch (Throwable t) {
                DebugLog.logFailure();
                AppPreferences.getPreferences(ErrorLogger.contextRef.get());
                if (AppPreferences.getPreferences(ErrorLogger.contextRef.get()).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(ErrorLogger.contextRef.get()), throwable.getMessage(), throwable);
                }
            }
            serializer.endTag("", "backtrace");
            serializer.endTag("", "error");
            serializer.startTag("", "request");
            serializer.startTag("", "url");
            serializer.endTag("", "url");
            serializer.startTag("", "component");
            serializer.endTag("", "component");
            serializer.startTag("", "action");
            serializer.endTag("", "action");
            // Three fixed vars come first, then one var per params entry, so errCode and errmsg
            // appear both in the class text and here.
            serializer.startTag("", "cgi-data");
            serializer.startTag("", "var");
            serializer.attribute("", "key", "Device");
            serializer.text(ErrorLogger.device);
            serializer.endTag("", "var");
            serializer.startTag("", "var");
            serializer.attribute("", "key", "Android Version");
            serializer.text(ErrorLogger.androidVersion);
            serializer.endTag("", "var");
            serializer.startTag("", "var");
            serializer.attribute("", "key", "App Version");
            serializer.text(ErrorLogger.appVersion);
            serializer.endTag("", "var");
            if (params != null && !params.isEmpty()) {
                // Entries follow the map's iteration order, which for a HashMap is not the
                // insertion order.
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    serializer.startTag("", "var");
                    serializer.attribute("", "key", (String) entry.getKey());
                    serializer.text((String) entry.getValue());
                    serializer.endTag("", "var");
                }
            }
            serializer.endTag("", "cgi-data");
            serializer.endTag("", "request");
            serializer.startTag("", "server-environment");
            serializer.startTag("", "environment-name");
            serializer.text(ErrorLogger.environmentName);
            serializer.endTag("", "environment-name");
            serializer.startTag("", "app-version");
            serializer.text(ErrorLogger.appVersion);
            serializer.endTag("", "app-version");
            serializer.endTag("", "server-environment");
            serializer.endTag("", "notice");
            serializer.endDocument();
            // The file on disk is complete only once this point is reached.
            writer.flush();
            writer.close();
            // After a successful write the throwable itself is also passed to ErrorLogger2, when
            // crash reporting is enabled in the preferences of contextRef's context.
            DebugLog.debug("AirbrakeNotifier", "Writing new " + throwable.getClass().getName() + " exception to disk.");
            AppPreferences.getPreferences(ErrorLogger.contextRef.get());
            if (AppPreferences.getPreferences(ErrorLogger.contextRef.get()).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(ErrorLogger.contextRef.get()), throwable.getMessage(), throwable);
            }
        } catch (Exception e) {
            DebugLog.logFailure();
            AppPreferences.getPreferences(ErrorLogger.contextRef.get());
            if (AppPreferences.getPreferences(ErrorLogger.contextRef.get()).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(ErrorLogger.contextRef.get()), e.getMessage(), e);
            }
        }
        ErrorLogger.onNoticeWritten();
        return null;
    }

    /**
     * Stores the map reference without copying it, so changes the caller makes before the task
     * runs show up in the notice.
     */
    public AirbrakeNoticeTask(Throwable th, HashMap hashMap) {
        this.throwable = th;
        this.params = hashMap;
    }
}
