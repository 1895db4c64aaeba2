/* libindiamulti: the app's own native library (System.loadLibrary("indiamulti") in Login and Addmoney).
 * It gives them the server's URLs, built at call time on the one server setting, the system property
 * fullpay.backend (default http://127.0.0.1:8181/, as RetrofitClientInstance reads it), and the test
 * keys Addmoney encrypts its add-money data with and opens Razorpay with. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define BACKEND_PROPERTY "fullpay.backend"
#define BACKEND_DEFAULT "http://127.0.0.1:8181/"

/* Addmoney's AES secret: Base64 of a 32-character key (AES-256, AES/CBC/PKCS5Padding in app.ui.AesEncryptor) */
#define DATA_KEY "ZnVsbHBheS10ZXN0LWFlcy0yNTYta2V5LTAxMjM0NTY=" /* fullpay-test-aes-256-key-0123456 */
/* Addmoney's hex digits, with which AesEncryptor writes its random IV: Base64 of 16 characters */
#define DATA_KEY2 "MDEyMzQ1Njc4OWFiY2RlZg==" /* 0123456789abcdef */
#define RAZORPAY_KEY_ID "rzp_test_fullpay"
#define ADDMONEY_PATH "UpdateCbwalletAddMoney?data="

/* The server's address without its trailing slash, followed by path. */
static jstring server_url(JNIEnv *env, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (get_property == NULL) return NULL;
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property,
            (*env)->NewStringUTF(env, BACKEND_PROPERTY), (*env)->NewStringUTF(env, BACKEND_DEFAULT));
    if ((*env)->ExceptionCheck(env)) return NULL;
    const char *base = (*env)->GetStringUTFChars(env, value, NULL);
    if (base == NULL) return NULL;
    size_t length = strlen(base);
    while (length > 0 && base[length - 1] == '/') length--;
    char *url = malloc(length + strlen(path) + 1);
    if (url == NULL) {
        (*env)->ReleaseStringUTFChars(env, value, base);
        return NULL;
    }
    memcpy(url, base, length);
    strcpy(url + length, path);
    (*env)->ReleaseStringUTFChars(env, value, base);
    jstring result = (*env)->NewStringUTF(env, url);
    free(url);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Login_getBaseurl(JNIEnv *env, jclass cls) {
    return server_url(env, "");
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Login_getLogin(JNIEnv *env, jclass cls) {
    return server_url(env, "/Login");
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Login_getLoginotp(JNIEnv *env, jclass cls) {
    return server_url(env, "/LoginOtp");
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Addmoney_getAddmoneyurl(JNIEnv *env, jobject self) {
    return server_url(env, "/");
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Addmoney_getAddmoney(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, ADDMONEY_PATH);
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Addmoney_getdata(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, DATA_KEY);
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Addmoney_getkey_1id(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, RAZORPAY_KEY_ID);
}

JNIEXPORT jstring JNICALL Java_com_payment_fullpay_Activity_Addmoney_getdata2(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, DATA_KEY2);
}
