/*
 * Stand-in for the native library `ak` that AppSK.K loads (System.loadLibrary("ak") in
 * BelmeLioApp). The real library holds the app's hidden keys; they stay hidden, so every string
 * function returns "" and every number function returns 0, except the two keys that Google's sign-in
 * and reCAPTCHA clients refuse when empty: those return placeholders named as such (the services are
 * stand-ins here, see README).
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }
static jstring placeholder(JNIEnv *env, const char *what) { return (*env)->NewStringUTF(env, what); }

JNIEXPORT jint JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getZaloK(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getAfK(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getGtm(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getA1(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getA2(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getA3(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getA4(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getA5(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getGCapk(JNIEnv *env, jobject self) { return placeholder(env, "placeholder-recaptcha-site-key"); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getGsignInOa(JNIEnv *env, jobject self) { return placeholder(env, "placeholder-google-sign-in-client-id"); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getClientCredentials(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getSecretKey(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getParamAupP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getAbP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getCtAtP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getRedPlaceAtP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getGakP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getHapBiDP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getHapUrlP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getHapCiDP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getCtAIdP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getSbP(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_belmelio_app_util_extension_AppSK_00024K_getSyP(JNIEnv *env, jobject self) { return empty(env); }
