/*
 * Sends HTTP GET and encrypted POST requests to a server, using HttpURLConnection. Each request
 * carries device, session and version headers built from values in DataSource.shardPreferences and
 * Utils. After a 200 response, most methods store any returned token and JSESSIONID cookie back
 * under the TOKEN and SESSION_ID keys, so the next call sends them. Responses come back as an open
 * stream, a whole string, or an object from Utils.parseResponse. A non-200 status sets
 * Globals.lastErrMsg and returns null, while a connection or I/O failure sets it as well and
 * throws BankSahayakException.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.concurrent.TimeoutException;

/**
 * Only static methods, so callers use the class directly. The only state shared between calls is
 * the TOKEN, SESSION_ID and related keys in the preferences, plus the static Globals.lastErrMsg.
 * Each method opens its own connection.
 */
public class HttpRequest {

    private static Gson gson = new Gson();
    /**
     * Declared as the Content-Type of every POST, even though the body actually written is the
     * output of EncrptionMethodV2.encryptUsingSessionKey rather than the plain data string.
     */
    private static final String CONTENT_TYPE = "application/json";


    /**
     * POSTs data with the imeino and superMerchantId chosen by the caller. It returns the open
     * response stream on 200, null on any other status (with Globals.lastErrMsg set), and throws
     * BankSahayakException when the connection or I/O fails.
     */
    public static InputStream postDataLogin(String url, String data, Context context,String imeino,String superMerchantId) throws BankSahayakException {


               Utils.logD(url);

               Utils.logD(data);


        try {
            URL url1 = new URL(url);
            // Make HttpURLConnection instance
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();

            // Request send to server will be POST
            httpActionCon.setRequestMethod("POST");

            // output bytes

            byte outputInBytes[] = null;
            // Stays empty when data fails Utils.isValidString, so the request then goes out with a
            // zero-length body and no hash or eskey header.
            String encryptedData = "";
            // To give content type to request
            httpActionCon.setRequestProperty("Content-Type", CONTENT_TYPE);


            DataSource dataSource = new DataSource(context);
            // Each call generates a fresh session key. The body is encrypted with it, and the key
            // itself goes to the server only in its public-key-encrypted form in the eskey header.
            // Encrypting the body and building eskey must therefore use the same sessionKey array.
            if (Utils.isValidString(data)) {
                byte[] sessionKey = EncrptionMethodV2.generateSessionKey();
                encryptedData = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, data.getBytes());
                HashGenerator hg = new HashGenerator();
                // The hash is taken over the plain data bytes, not the encrypted body.
                // data.getBytes() uses the platform default charset, which on Android is UTF-8 and
                // so matches the body encoding used below.
                String hashData = new String(Utils.encodeBase64(hg.generateSha256Hash(data.getBytes())));
                httpActionCon.setRequestProperty("hash", hashData);

                // encryptUsingPublicKey is given the context, so whatever key it uses comes from
                // that context rather than from this class.
                String publickeyEncrypt = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, context);

                httpActionCon.setRequestProperty("eskey", publickeyEncrypt);
                Utils.logD("eskey :"+publickeyEncrypt);



            }


               // Formatted with day first and a 24-hour clock. For example, 5 March at 2:07:09 PM
               // becomes 05/03/yyyy 14:07:09 with the four-digit year in place of yyyy.
               httpActionCon.setRequestProperty("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));


               // Set without an isValidString check, so whatever Utils.getUniqueDeviceId returns
               // is sent as is.
               httpActionCon.setRequestProperty("deviceMac", Utils.getUniqueDeviceId(context));
                Utils.logD("imei: "+imeino);
               // This method uses only the caller's imeino and does not fall back to a stored or
               // looked-up IMEI.
               if (Utils.isValidString(imeino)) {
                       httpActionCon.setRequestProperty("deviceIMEI", imeino);
                   }


               // The same stored SESSION_ID is sent twice, under the JSESSIONID and SESSIONID
               // header names. That value is the one saved from a previous 200 response's
               // Set-Cookie.
               String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
               if (Utils.isValidString(sessionId)) {
                       httpActionCon.setRequestProperty("JSESSIONID", sessionId);

                   }
            String sessionId1 = dataSource.shardPreferences.getValue("SESSION_ID");
            if (Utils.isValidString(sessionId1)) {
                httpActionCon.setRequestProperty("SESSIONID", sessionId1);

            }

            // TOKEN holds the value saved from the token header of an earlier 200 response.
            // Sending it here keeps the renewal chain going from call to call.
            String token = dataSource.shardPreferences.getValue("TOKEN");
            if(Utils.isValidString(token)) {
                Utils.logD("Token set");
                httpActionCon.setRequestProperty("token", token);
            }

               // The sdKVersionCode header is only added when Utils.getVersionHttp returns a valid
               // string, although the value is logged either way.
               String versionHttp = Utils.getVersionHttp(context);
               if (Utils.isValidString(versionHttp)) {
                       httpActionCon.setRequestProperty("sdKVersionCode", versionHttp);
                   }
                   Utils.logD("sdKVersionCode "+versionHttp);

            // Unlike the rest of the headers, sdkType is a fixed literal and does not depend on
            // the device or on stored state.
            httpActionCon.setRequestProperty("sdkType", "Android-SDK");
            String versionName = Utils.getVersionName(context);


            if( Utils.isValidString(versionName)){
               httpActionCon.setRequestProperty("sdkVersion", versionName);
                }
            Utils.logD("versionName "+versionName);

            // The app_name string is sent as appName on every request from this class.
            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));
                   // Passed through unchecked, so a null or empty superMerchantId goes straight to
                   // setRequestProperty.
                   httpActionCon.setRequestProperty("superMerchantId", superMerchantId);


               // All request headers must be set before getOutputStream connects, because
               // HttpURLConnection refuses new request properties once connected.
               // setDoOutput(true) is required for getOutputStream to be allowed at all.
               httpActionCon.setDoInput(true);
               httpActionCon.setDoOutput(true);
               // Converting message to bytes
               outputInBytes = encryptedData.getBytes("UTF-8");

               // Starts writing the bytes in stream
               OutputStream ostream = httpActionCon.getOutputStream();
               // Writes the whole encrypted body in one call. Closing the stream afterwards
               // completes the body before getResponseCode reads the reply.
               ostream.write(outputInBytes);

               // Cleaning
               ostream.close();

               // Reading response from server (Success 200 or Failure 400)
               int statusCode = httpActionCon.getResponseCode();
              Utils.logD("Status Code " + statusCode);

               // Only exactly 200 counts as success. Any other 2xx, such as 201 or 204, takes the
               // error branch and leads to a null return.
               if (statusCode == 200) {


                               // The server can renew the token on any successful response.
                               // Storing it here replaces the previous TOKEN, which the next
                               // request from any method in this class will then send.
                               String clientToken = httpActionCon.getHeaderField("token");
                               if (Utils.isValidString(clientToken)) {
                                       dataSource.shardPreferences.set("TOKEN", clientToken);
                                       Utils.logD("Renewed Token Val received");
                                   }
                               String sess = httpActionCon.getHeaderField("Set-Cookie");
                               if(Utils.isValidString(sess)) {
                                       // Keeps only the cookie value. For example,
                                       // "JSESSIONID=ABC123; Path=/; HttpOnly" splits to
                                       // "JSESSIONID=ABC123", and removing the prefix leaves
                                       // "ABC123" to be stored as SESSION_ID.
                                       sess = sess.split(";")[0].replace("JSESSIONID=", "");
                                       dataSource.shardPreferences.set("SESSION_ID", sess);
                                       Utils.logD("Sess received");

                                   }
                               // The stream is returned still open, so the caller must read it and
                               // close it. The token and cookie were already saved before this
                               // point.
                               InputStream in =   httpActionCon.getInputStream();
                         return in;

               } else {
                       // The error branch only records a message. Control then leaves the try
                       // block and reaches the final return null, so callers must check for null
                       // and read Globals.lastErrMsg.
                       String errorMessage = null;

                       if (statusCode == 400) {
                               // For a 400 the server's error body is read and logged, but it is
                               // not handed back to the caller.
                               InputStream inErr = httpActionCon.getErrorStream();

                              Utils.logD("400 Status Code message : " + Utils.convertInputStreamToString(inErr));

                               errorMessage = context.getString(R.string.bad_req);
                           } else if (statusCode == 500) {
                               errorMessage = context.getString(R.string.internal_error);
                           } else {
                               errorMessage = context.getString(R.string.server_issue);
                           }

                       // Globals.lastErrMsg is a single static field shared by every method here,
                       // so it holds the message from whichever call failed most recently.
                       Globals.lastErrMsg = errorMessage;

                   }

           } catch (UnknownHostException e1) {
               e1.printStackTrace();
               // When the host cannot be resolved, lastErrMsg gets the network_error text, while
               // the exception that is thrown carries the device_connectivity text.
               Globals.lastErrMsg = context.getString(R.string.network_error);
               throw new BankSahayakException(context.getString(R.string.device_connectivity), "");

           } catch (Exception e) {
               // Catches every other failure in the try block, such as a malformed URL, an
               // encryption or I/O error, or a null data string, and reports each one as the
               // network_error text.
               e.printStackTrace();
               Globals.lastErrMsg = context.getString(R.string.network_error);
               throw new BankSahayakException(context.getString(R.string.network_error), "");
           }
        // Reached only after a non-200 status, since the success path returns and both catch
        // blocks throw.
        return null;

   }



    /**
     * A GET overload with the Context second, which lets the compiler tell it apart from the other
     * overloads. It uses the caller's imeino and superMerchantId and sends the sdK-style version
     * headers, like postDataLogin.
     */
    public static InputStream getInputStreamFromUrl(String url, Context context,String imeino,String superMerchantId) throws BankSahayakException {

        Utils.logD(url);
        try {

            URL url1 = new URL(url);
            // Make HttpURLConnection instance
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();



            // A new DataSource is created on every call, so token and session values are always
            // read fresh from preferences rather than cached in this class.
            DataSource dataSource = new DataSource(context);

            // As in postDataLogin, there is no fallback here: an invalid imeino simply leaves the
            // deviceIMEI header off.
            if (Utils.isValidString(imeino)) {
                httpActionCon.setRequestProperty("deviceIMEI", imeino);

            }

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if (Utils.isValidString(sessionId)) {
                httpActionCon.setRequestProperty("JSESSIONID", sessionId);

            }

            String token = dataSource.shardPreferences.getValue("TOKEN");

            if(Utils.isValidString(token)) {
                httpActionCon.setRequestProperty("token", token);

            }

            // Stored in a local so that exactly the same timestamp string is sent and logged.
            String trnDate = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            httpActionCon.setRequestProperty("trnTimestamp", trnDate);
            Utils.logD("Time : " + trnDate);

            String versionHttp = Utils.getVersionHttp(context);
            if (Utils.isValidString(versionHttp)) {
                httpActionCon.setRequestProperty("sdKVersionCode", versionHttp);
                Utils.logD("Version : " + versionHttp);
            }

            httpActionCon.setRequestProperty("sdkType", "Android-SDK");
            String versionName = Utils.getVersionName(context);
            if( Utils.isValidString(versionName)){
                httpActionCon.setRequestProperty("sdkVersion", versionName);
            }

            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));

            // The header is sent without a validity check, exactly as the caller passed it.
            httpActionCon.setRequestProperty("superMerchantId", superMerchantId);

            // No request method is set, so this is a GET. getResponseCode opens the connection and
            // sends the request with every header set above.
            int statusCode = httpActionCon.getResponseCode();
            Utils.logD("Status Code : " + statusCode);

            if(statusCode == 200) {


                String clientToken = httpActionCon.getHeaderField("token");
                if(Utils.isValidString(clientToken)) {
                    dataSource.shardPreferences.set("TOKEN", clientToken);
                    Utils.logD("Token Val received");

                }

                String sess = httpActionCon.getHeaderField("Set-Cookie");
                if(Utils.isValidString(sess)) {
                    sess = sess.split(";")[0].replace("JSESSIONID=", "");
                    dataSource.shardPreferences.set("SESSION_ID", sess);
                    Utils.logD("Sess received");

                }




                // Returns the open body stream, which the caller must close. The TOKEN and
                // SESSION_ID updates above have already been saved.
                return httpActionCon.getInputStream();
            }else{
                String errorMessage = null;

                if (statusCode == 400) {
                    errorMessage = context.getString(R.string.bad_req);
                } else if (statusCode == 500) {
                    errorMessage = context.getString(R.string.internal_error);
                } else {
                    errorMessage = context.getString(R.string.server_issue);
                }

                // Unlike the POST methods, no error body is read here for a 400. Only the status
                // is used to choose the message.
                Globals.lastErrMsg = errorMessage;
            }

        } catch (UnknownHostException e1) {
            Globals.lastErrMsg = context.getString(R.string.device_connectivity);
            throw new BankSahayakException(context.getString(R.string.device_connectivity), "");

        } catch (Exception e) {
            Globals.lastErrMsg = context.getString(R.string.network_error);
            throw new BankSahayakException(context.getString(R.string.network_error), "");
        }
        // Reached after any non-200 status. The caller gets null and the reason in
        // Globals.lastErrMsg.
        return null;

    }

    /**
     * A GET overload that takes imeino second and the Context last. It fills in missing device
     * identifiers itself and takes superMerchantId from preferences. It uses the apkVersion and
     * versionName header names, and its messages come from Constants rather than string resources.
     */
    public static InputStream getInputStreamFromUrl(String url, String imeino,Context context) throws BankSahayakException {

        Utils.logD(url);
        try {
            URL url1 = new URL(url);
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();



            DataSource dataSource = new DataSource(context);

            // If the caller's imeino fails isValidString, Utils.getImei(context) is used instead.
            // If that also fails, no deviceIMEI header is sent.
            String imeiIntent=imeino;
            if(!Utils.isValidString(imeiIntent)) {
                imeiIntent = Utils.getImei(context);
            }


            if (Utils.isValidString(imeiIntent)) {
                httpActionCon.setRequestProperty("deviceIMEI", imeiIntent);

            }
            Utils.logD("imei nbk :"+imeiIntent);
            // The IMSI stored in preferences takes priority, and Utils.getImsi is asked only when
            // nothing valid is stored. The result is not written back to preferences here.
            String imsi = dataSource.shardPreferences.getValue("IMSI");
            if(!Utils.isValidString(imsi)){
                imsi = Utils.getImsi(context);
            }

            if(Utils.isValidString(imsi)) {
                httpActionCon.setRequestProperty("imsi",imsi);
            }

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if (Utils.isValidString(sessionId)) {
                httpActionCon.setRequestProperty("JSESSIONID", sessionId);

            }

            String token = dataSource.shardPreferences.getValue("TOKEN");
            if(Utils.isValidString(token)) {
                httpActionCon.setRequestProperty("token", token);

            }

            String trnDate = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            httpActionCon.setRequestProperty("trnTimestamp", trnDate);

            // VTCS_SESSION_ID is a separate stored value from SESSION_ID and is sent under the
            // lowercase sessionid header. This class only reads it and never stores it.
            String vtcsessionId = dataSource.shardPreferences.getValue("VTCS_SESSION_ID");
            if (Utils.isValidString(vtcsessionId)) {
                httpActionCon.setRequestProperty("sessionid", vtcsessionId);

                Utils.logD("sessionid set");
            }

            // The same getVersionHttp value is sent here as apkVersion, whereas the sdK-style
            // methods send it as sdKVersionCode.
            String versionHttp = Utils.getVersionHttp(context);
            if (Utils.isValidString(versionHttp)) {
                httpActionCon.setRequestProperty("apkVersion", versionHttp);
            }

            String versionName = Utils.getVersionName(context);
            if( Utils.isValidString(versionName)){
                httpActionCon.setRequestProperty("versionName", versionName);
            }

            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));

            // Read straight from the SUPER_MERCHANTID preference and sent without a validity
            // check.
            httpActionCon.setRequestProperty("superMerchantId", dataSource.shardPreferences.getValue("SUPER_MERCHANTID"));

            int statusCode = httpActionCon.getResponseCode();
            Utils.logD("Status Code : " + statusCode);

            if(statusCode == 200) {


                String clientToken = httpActionCon.getHeaderField("token");
                if(Utils.isValidString(clientToken)) {
                    dataSource.shardPreferences.set("TOKEN", clientToken);
                    Utils.logD("Token Val received");

                }

                String sess = httpActionCon.getHeaderField("Set-Cookie");
                if(Utils.isValidString(sess)) {
                    sess = sess.split(";")[0].replace("JSESSIONID=", "");
                    dataSource.shardPreferences.set("SESSION_ID", sess);
                    Utils.logD("Sess received");

                }



                return httpActionCon.getInputStream();
            }else{
                String errorMessage = null;

                if (statusCode == 400) {
                    Utils.logD("status 400");
                    // The error texts here come from Constants and not from context string
                    // resources, so changing a resource does not change these messages.
                    errorMessage = Constants.BAD_REQUEST;
                } else if (statusCode == 500) {
                    errorMessage = Constants.INTERNAL_ERROR;
                } else {
                    errorMessage = Constants.SERVER_ISSUE;
                }

                Globals.lastErrMsg = errorMessage;
            }

        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            Utils.logD("error1 fingpay");
            // For an unknown host, lastErrMsg and the thrown exception carry the same Constants
            // text.
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new BankSahayakException(Constants.DEVICE_CONNECTIVITY, "");

        } catch (Exception e) {
            e.printStackTrace();
            Utils.logD("error fingpay");
            Globals.lastErrMsg = Constants.NETWORK_UNAVAILABLE;
            throw new BankSahayakException(Constants.NETWORK_UNAVAILABLE, "");
        }
        return null;

    }


    /**
     * A GET overload that takes three Strings followed by the Context. It sends the caller's
     * imeino as given and adds the IMSI and VTCS session headers. The superMerchantId header it
     * sends is read from the SUPER_MERCHANTID preference.
     */
    public static InputStream getInputStreamFromUrl(String url, String imeino,String superMerchantId,Context context) throws BankSahayakException {

        Utils.logD(url);
        try {
            URL url1 = new URL(url);
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();



            DataSource dataSource = new DataSource(context);

            // Unlike the previous overload, an invalid imeino is not replaced by Utils.getImei, so
            // the header is simply left out.
            if (Utils.isValidString(imeino)) {
                httpActionCon.setRequestProperty("deviceIMEI", imeino);

            }
            Utils.logD("imei nbk :"+imeino);
            String imsi = dataSource.shardPreferences.getValue("IMSI");
            if(!Utils.isValidString(imsi)){
                imsi = Utils.getImsi(context);
            }

            if(Utils.isValidString(imsi)) {
                httpActionCon.setRequestProperty("imsi",imsi);

            }
            Utils.logD("imsi :"+imsi);

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if (Utils.isValidString(sessionId)) {
                httpActionCon.setRequestProperty("JSESSIONID", sessionId);

            }
            Utils.logD("session id set:"+Utils.isValidString(sessionId));

            String token = dataSource.shardPreferences.getValue("TOKEN");

            if(Utils.isValidString(token)) {
                httpActionCon.setRequestProperty("token", token);

            }
            Utils.logD("token set:"+Utils.isValidString(token));

            String trnDate = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            httpActionCon.setRequestProperty("trnTimestamp", trnDate);

            String vtcsessionId = dataSource.shardPreferences.getValue("VTCS_SESSION_ID");
            if (Utils.isValidString(vtcsessionId)) {
                httpActionCon.setRequestProperty("sessionid", vtcsessionId);

                Utils.logD("sessionid set");
            }else{

                Utils.logD("vtcsession id null");
            }

            String versionHttp = Utils.getVersionHttp(context);
            if (Utils.isValidString(versionHttp)) {
                httpActionCon.setRequestProperty("apkVersion", versionHttp);
            }

            String versionName = Utils.getVersionName(context);
            if( Utils.isValidString(versionName)){
                httpActionCon.setRequestProperty("versionName", versionName);
            }

            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));
            // The value comes from preferences, not from the superMerchantId parameter. The log
            // line only prints the key name, not the value.
            String superid = dataSource.shardPreferences.getValue("SUPER_MERCHANTID");
            httpActionCon.setRequestProperty("superMerchantId", superid);
            Utils.logD("super :SUPER_MERCHANTID");

            int statusCode = httpActionCon.getResponseCode();
            Utils.logD("Status Code : " + statusCode);

            if(statusCode == 200) {


                String clientToken = httpActionCon.getHeaderField("token");
                if(Utils.isValidString(clientToken)) {
                    dataSource.shardPreferences.set("TOKEN", clientToken);
                    Utils.logD("Token Val received");

                }

                String sess = httpActionCon.getHeaderField("Set-Cookie");
                if(Utils.isValidString(sess)) {
                    sess = sess.split(";")[0].replace("JSESSIONID=", "");
                    dataSource.shardPreferences.set("SESSION_ID", sess);
                    Utils.logD("Sess received");

                }



                return httpActionCon.getInputStream();
            }else{
                String errorMessage = null;

                if (statusCode == 400) {
                    Utils.logD("status 400");
                    errorMessage = Constants.BAD_REQUEST;
                } else if (statusCode == 500) {
                    errorMessage = Constants.INTERNAL_ERROR;
                } else {
                    errorMessage = Constants.SERVER_ISSUE;
                }

                Globals.lastErrMsg = errorMessage;
            }

        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            Utils.logD("error1 fingpay");
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new BankSahayakException(Constants.DEVICE_CONNECTIVITY, "");

        } catch (Exception e) {
            e.printStackTrace();
            Utils.logD("error fingpay");
            Globals.lastErrMsg = Constants.NETWORK_UNAVAILABLE;
            throw new BankSahayakException(Constants.NETWORK_UNAVAILABLE, "");
        }
        return null;

    }


    /**
     * A GET that reads the whole response body into a String. It returns that text on 200, null on
     * any other status (with lastErrMsg set), and throws BankSahayakException when the connection
     * fails.
     */
    public static String getStringResponseFromUrl(String url, Context context) throws BankSahayakException {

        String response = "";
        Utils.logD(url);
        try {
            URL url1 = new URL(url);
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();



            DataSource dataSource = new DataSource(context);

            // The IMEI stored under IMEI_PREF takes priority, and Utils.getImei is asked only when
            // nothing valid is stored.
            String imei = dataSource.shardPreferences.getValue("IMEI_PREF");
            if(!Utils.isValidString(imei)){
                imei = Utils.getImei(context);
            }

            if (Utils.isValidString(imei)) {
                httpActionCon.setRequestProperty("deviceIMEI", imei);

            }
            Utils.logD("imei :"+imei);

            String imsi = dataSource.shardPreferences.getValue("IMSI");
            if(!Utils.isValidString(imsi)){
                imsi = Utils.getImsi(context);
            }

            if(Utils.isValidString(imsi)) {
                httpActionCon.setRequestProperty("imsi",imsi);
            }

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if (Utils.isValidString(sessionId)) {
                httpActionCon.setRequestProperty("JSESSIONID", sessionId);

            }
            Utils.logD("session id set : "+Utils.isValidString(sessionId));

            String token = dataSource.shardPreferences.getValue("TOKEN");
            if(Utils.isValidString(token)) {
                httpActionCon.setRequestProperty("token", token);

            }
            Utils.logD("token set:"+Utils.isValidString(token));

            httpActionCon.setRequestProperty("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
            Utils.logD("timestamp :"+Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

            String versionHttp = Utils.getVersionHttp(context);
            if (Utils.isValidString(versionHttp)) {
                httpActionCon.setRequestProperty("apkVersion", versionHttp);
            }
            Utils.logD("apk version :"+versionHttp);

            String versionName = Utils.getVersionName(context);
            if( Utils.isValidString(versionName)){
                httpActionCon.setRequestProperty("versionName", versionName);
            }
            Utils.logD("version name :"+versionName);

            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));

            httpActionCon.setRequestProperty("superMerchantId", dataSource.shardPreferences.getValue("SUPER_MERCHANTID"));

            // The sessionid header is added last of all the headers, but it is still set before
            // getResponseCode connects, which is what HttpURLConnection requires.
            String vtcsessionId = dataSource.shardPreferences.getValue("VTCS_SESSION_ID");
            if (Utils.isValidString(vtcsessionId)) {
                httpActionCon.setRequestProperty("sessionid", vtcsessionId);

                Utils.logD("sessionid set");
            }

            int statusCode = httpActionCon.getResponseCode();
            Utils.logD("Status Code : " + statusCode);

            if(statusCode == 200) {


                String clientToken = httpActionCon.getHeaderField("token");
                if(Utils.isValidString(clientToken)) {
                    dataSource.shardPreferences.set("TOKEN", clientToken);
                    Utils.logD("Token Val received");

                }

                String sess = httpActionCon.getHeaderField("Set-Cookie");
                if(Utils.isValidString(sess)) {
                    sess = sess.split(";")[0].replace("JSESSIONID=", "");
                    dataSource.shardPreferences.set("SESSION_ID", sess);
                    Utils.logD("Sess received");

                }

                InputStream in = httpActionCon.getInputStream();
                // The body is fully read by Utils.convertInputStreamToString before returning. The
                // empty response string is returned only if the stream is null.
                return in != null ? Utils.convertInputStreamToString(in) : response;
            }else{
                String errorMessage = null;

                if (statusCode == 400) {
                    errorMessage = context.getString(R.string.bad_req);
                } else if (statusCode == 500) {
                    errorMessage = context.getString(R.string.internal_error);
                } else {
                    errorMessage = context.getString(R.string.server_issue);
                }

                Globals.lastErrMsg = errorMessage;
            }

        } catch (UnknownHostException e1) {
            Utils.logE(e1.toString());
            Globals.lastErrMsg = context.getString(R.string.device_connectivity);
            throw new BankSahayakException(context.getString(R.string.device_connectivity), "");

        } catch (Exception e) {
            Utils.logE(e.toString());
            Globals.lastErrMsg = context.getString(R.string.network_error);
            throw new BankSahayakException(context.getString(R.string.network_error), "");
        }
        // A null return means the status was not 200. An empty string means the stream was null on
        // a 200 response.
        return null;

    }


    /**
     * POSTs encrypted data in the same way as postDataLogin, but takes the IMEI and
     * superMerchantId from preferences instead of from parameters. It returns the open response
     * stream on 200 and null otherwise.
     */
    public static InputStream postData(String url, String data, Context context) throws BankSahayakException {

        // Making HTTP request
        Utils.logD("PostData method called");


        Utils.logD(url);

        Utils.logD(data);


        try {


            URL url1 = new URL(url);
            // Make HttpURLConnection instance
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();

            // Request send to server will be POST
            httpActionCon.setRequestMethod("POST");

            // To give content type to request
            httpActionCon.setRequestProperty("Content-Type", CONTENT_TYPE);

            // output bytes

            byte outputInBytes[] = null;
            String encryptedData = "";


            DataSource dataSource = new DataSource(context);
            if (Utils.isValidString(data)) {
                byte[] sessionKey = EncrptionMethodV2.generateSessionKey();
                encryptedData = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, data.getBytes());
                HashGenerator hg = new HashGenerator();
                String hashData = new String(Utils.encodeBase64(hg.generateSha256Hash(data.getBytes())));
                httpActionCon.setRequestProperty("hash", hashData);

                String publickeyEncrypt = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, context);
                httpActionCon.setRequestProperty("eskey", publickeyEncrypt);

            }


            httpActionCon.setRequestProperty("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));


            httpActionCon.setRequestProperty("deviceMac", Utils.getUniqueDeviceId(context));

            // Unlike postDataLogin, this method takes the IMEI from IMEI_PREF first and falls back
            // to Utils.getImei when nothing valid is stored.
            String imeiintent = dataSource.shardPreferences.getValue("IMEI_PREF");

            if (!Utils.isValidString(imeiintent)) {

                imeiintent = Utils.getImei(context);
            }

            if (Utils.isValidString(imeiintent)) {
                httpActionCon.setRequestProperty("deviceIMEI", imeiintent);
            }


                String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");


            if (Utils.isValidString(sessionId)) {
                httpActionCon.setRequestProperty("JSESSIONID", sessionId);

            }

            // Reads SESSION_ID a second time in order to send it under the SESSIONID header as
            // well, in addition to JSESSIONID.
            String sessionid = dataSource.shardPreferences.getValue("SESSION_ID");
            if (Utils.isValidString(sessionid)) {
                httpActionCon.setRequestProperty("SESSIONID", sessionid);

            }

            String token = dataSource.shardPreferences.getValue("TOKEN");

            if(Utils.isValidString(token)) {

                Utils.logD("Token set");
                httpActionCon.setRequestProperty("token", token);

            }

               String versionHttp = Utils.getVersionHttp(context);
               if (Utils.isValidString(versionHttp)) {
                       httpActionCon.setRequestProperty("sdKVersionCode", versionHttp);
                   }


            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));
            String versionName = Utils.getVersionName(context);
            if( Utils.isValidString(versionName)){
               httpActionCon.setRequestProperty("versionName", versionName);
                }


            // Read from preferences and sent even if empty. The value is logged first.
            String superid = dataSource.shardPreferences.getValue("SUPER_MERCHANTID");

         Utils.logD("seuprbkbk :"+superid);
               httpActionCon.setRequestProperty("superMerchantId",superid);

               httpActionCon.setDoInput(true);
               httpActionCon.setDoOutput(true);

            // Converting message to bytes
            outputInBytes = encryptedData.getBytes("UTF-8");

            // Starts writing the bytes in stream
            OutputStream ostream = httpActionCon.getOutputStream();
            ostream.write(outputInBytes);

            // Cleaning
            ostream.close();

            // Reading response from server (Success 200 or Failure 400)
            int statusCode = httpActionCon.getResponseCode();
                 Utils.logD("Status Code " + statusCode);

            // Only 200 leads to the token and cookie being stored. Every other status leaves the
            // stored TOKEN and SESSION_ID unchanged.
            if (statusCode == 200) {

                       String clientToken = httpActionCon.getHeaderField("token");
                       if (Utils.isValidString(clientToken)) {

                               dataSource.shardPreferences.set("TOKEN", clientToken);
                               Utils.logD("Renewed Token Val received");
                           }

                   String sess = httpActionCon.getHeaderField("Set-Cookie");
                   if(Utils.isValidString(sess)) {

                       sess = sess.split(";")[0].replace("JSESSIONID=", "");
                       dataSource.shardPreferences.set("SESSION_ID", sess);
                       Utils.logD("Sess received");

                   }


                    InputStream in =   httpActionCon.getInputStream();
                    return in;

            } else {

                String errorMessage = null;

                if (statusCode == 400) {
                    // The 400 error body is read only so that it can be logged. The caller
                    // receives the bad_req text instead.
                    InputStream inErr = httpActionCon.getErrorStream();


                    Utils.logD("400 Status Code message : " +
                            Utils.convertInputStreamToString(inErr));

                    errorMessage = context.getString(R.string.bad_req);
                } else if (statusCode == 500) {
                    errorMessage = context.getString(R.string.internal_error);
                } else {
                    errorMessage = context.getString(R.string.server_issue);
                }


                Globals.lastErrMsg = errorMessage;

            }

        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            // As in postDataLogin, the stored message and the thrown message differ when the host
            // cannot be resolved.
            Globals.lastErrMsg = context.getString(R.string.network_error);
            throw new BankSahayakException(context.getString(R.string.device_connectivity), "");

        } catch (Exception e) {
            e.printStackTrace();
            Globals.lastErrMsg = context.getString(R.string.network_error);
            throw new BankSahayakException(context.getString(R.string.network_error), "");
        }
        return null;

    }




    /**
     * POSTs encrypted data and, on 200, returns the body turned into an instance of cls by
     * Utils.parseResponse. Non-200 statuses return null with lastErrMsg set. This method does not
     * store a returned token or cookie.
     */
    public static Object postPaymentData(String url, String data, Context context, Class cls)
            throws BankSahayakException {


        Utils.logD(url);

         Utils.logD(data);


        try {
            URL url1 = new URL(url);
            // Make HttpURLConnection instance
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();

            // Request send to server will be POST
            httpActionCon.setRequestMethod("POST");

            // To give content type to request
            httpActionCon.setRequestProperty("Content-Type", CONTENT_TYPE);

            // output bytes

            byte outputInBytes[] = null;
            // There is no isValidString check here, so a null data makes data.getBytes() throw.
            // The generic catch then reports that as network_error.
            byte[] sessionKey = EncrptionMethodV2.generateSessionKey();
            String encryptedData = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, data.getBytes());


            String publickeyEncrypt = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, context);
            httpActionCon.setRequestProperty("eskey", publickeyEncrypt);

            Utils.logD("eskey "+publickeyEncrypt);

            HashGenerator hg = new HashGenerator();
            String hashData = new String(Utils.encodeBase64(hg.generateSha256Hash(data.getBytes())));
            httpActionCon.setRequestProperty("hash", hashData);

            Utils.logD("Hash "+hashData);

            httpActionCon.setRequestProperty("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

            Utils.logD("trnTimestamp "+ Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

            httpActionCon.setRequestProperty("deviceMac", Utils.getUniqueDeviceId(context));

            Utils.logD(Utils.getUniqueDeviceId(context));

            DataSource dataSource = new DataSource(context);

            String imei = dataSource.shardPreferences.getValue("IMEI_PREF");
            if(!Utils.isValidString(imei)){
                imei = Utils.getImei(context);
            }

            if(Utils.isValidString(imei)){
                httpActionCon.setRequestProperty("deviceIMEI", imei);
            }

            Utils.logD("deviceIMEI "+imei);

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if(Utils.isValidString(sessionId)){
                httpActionCon.setRequestProperty("JSESSIONID",sessionId);
                Utils.logD("JSESSIONID set");
            }
            String token = dataSource.shardPreferences.getValue("TOKEN");
            if(Utils.isValidString(token)){
                httpActionCon.setRequestProperty("token", token);
                Utils.logD("token set");
            }

            // Uses Utils.getVersion rather than getVersionHttp for the apkVersion header, so the
            // value can differ from what the other methods send.
            String version = Utils.getVersion(context);
            if(Utils.isValidString(version)) {
                httpActionCon.setRequestProperty("apkVersion", version);
            }

            Utils.logD("apkVersion "+version);

            String versionName = Utils.getVersionName(context);
            if(Utils.isValidString(versionName)) {
                httpActionCon.setRequestProperty("versionName", versionName);
            }

            Utils.logD("versionName "+versionName);

            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));

            Utils.logD("appName "+ context.getString(R.string.app_name));

            // The superMerchantId header here is the fixed value 442, regardless of any parameter
            // or stored preference.
            httpActionCon.setRequestProperty("superMerchantId", String.valueOf(442));

            Utils.logD("superMerchantId 442");

            httpActionCon.setDoInput(true);
            httpActionCon.setDoOutput(true);
            // output bytes
            outputInBytes = encryptedData.getBytes("UTF-8");

            Utils.logD("Output bytes : "+outputInBytes);

            // Starts writing the bytes in stream
            OutputStream ostream = httpActionCon.getOutputStream();
            ostream.write(outputInBytes);

            // Cleaning
            ostream.close();

            Utils.logD("After execute");

            // Reading response from server (Success 200 or Failure 400)
            int statusCode = httpActionCon.getResponseCode();
            Utils.logD("Status Code " + statusCode);

            if (statusCode == 200) {
                Utils.logD("statusCode == 200 came inside");
                // The stream goes straight into Utils.parseResponse together with cls and the
                // context. Any parsing failure that surfaces as an exception is caught below and
                // reported as network_error.
                return Utils.parseResponse(httpActionCon.getInputStream(), cls,context);

            } else {

                String errorMessage = null;

                if (statusCode == 400) {
                    errorMessage = context.getString(R.string.bad_req);
                } else if (statusCode == 500) {
                    errorMessage = context.getString(R.string.internal_error);
                } else if(statusCode == 504) {
                    errorMessage = context.getString(R.string.timeout);
                }else{
                    errorMessage = context.getString(R.string.server_issue);
                }

                Globals.lastErrMsg = errorMessage;

            }

        } catch (UnknownHostException exception) {
            // This catch throws without setting Globals.lastErrMsg, so that field keeps whatever
            // message an earlier call left in it.
            Utils.logE(exception.toString());

            throw new BankSahayakException(context.getString(R.string.device_connectivity),
                    "");
        } catch (Exception exception) {
            exception.printStackTrace();
            Utils.logE(exception.toString());
            Globals.lastErrMsg = context.getString(R.string.network_error);

            throw new BankSahayakException(context.getString(R.string.network_error), "");
        }
        // A null return means a non-200 status, and callers must cast the non-null Object to cls
        // themselves.
        return null;
    }



    /**
     * Same as postPaymentData, but with the caller's imeino and superMerchantId and with the
     * sdK-style headers. It sets explicit timeouts and reports timeouts as their own error.
     */
    public static Object postTransactionData(String url, String data, Context context, Class cls,String imeino,String superMerchantId)
            throws BankSahayakException {



        try {
            Utils.logD(url);

            Utils.logD(data);


            URL url1 = new URL(url);
            // Make HttpURLConnection instance
            HttpURLConnection httpActionCon = (HttpURLConnection) url1
                    .openConnection();
            // Connecting may take at most 5000 ms (5 s), and each read may wait up to 100000 ms
            // (100 s), which gives a slow reply time to arrive. The other methods here set neither
            // timeout.
            httpActionCon.setConnectTimeout(5000);
            httpActionCon.setReadTimeout(100000);
            // Request send to server will be POST
            httpActionCon.setRequestMethod("POST");

            // To give content type to request
            httpActionCon.setRequestProperty("Content-Type", CONTENT_TYPE);

            // output bytes

            byte outputInBytes[] = null;
            byte[] sessionKey = EncrptionMethodV2.generateSessionKey();
            String encryptedData = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, data.getBytes());


            String publickeyEncrypt = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, context);
            httpActionCon.setRequestProperty("eskey", publickeyEncrypt);

            HashGenerator hg = new HashGenerator();
            String hashData = new String(Utils.encodeBase64(hg.generateSha256Hash(data.getBytes())));
            httpActionCon.setRequestProperty("hash", hashData);

            httpActionCon.setRequestProperty("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

            httpActionCon.setRequestProperty("deviceMac", Utils.getUniqueDeviceId(context));


            DataSource dataSource = new DataSource(context);

            // An invalid imeino leaves the deviceIMEI header off. There is no lookup from
            // preferences or from the device.
            if(Utils.isValidString(imeino)){
                httpActionCon.setRequestProperty("deviceIMEI", imeino);
            }


            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            // Both session header names are set inside one validity check on the single SESSION_ID
            // value.
            if(Utils.isValidString(sessionId)){
                httpActionCon.setRequestProperty("JSESSIONID",sessionId);
                httpActionCon.setRequestProperty("SESSIONID",sessionId);
                Utils.logD("JSESSIONID set");
            }

            String token = dataSource.shardPreferences.getValue("TOKEN");
            if(Utils.isValidString(token)){
                httpActionCon.setRequestProperty("token", token);
                Utils.logD("token set");
            }

            String versionHttp = Utils.getVersionHttp(context);
            if(Utils.isValidString(versionHttp)) {
                httpActionCon.setRequestProperty("sdKVersionCode", versionHttp);
            }

            httpActionCon.setRequestProperty("sdkType", "Android-SDK");

            String versionName = Utils.getVersionName(context);
            if(Utils.isValidString(versionName)) {
                httpActionCon.setRequestProperty("sdkVersion", versionName);
            }

            httpActionCon.setRequestProperty("appName",context.getString(R.string.app_name));

            // The caller's superMerchantId is sent unchecked, unlike postData, which reads the
            // stored one.
            httpActionCon.setRequestProperty("superMerchantId", superMerchantId);

            httpActionCon.setDoInput(true);
            httpActionCon.setDoOutput(true);
            // output bytes
            outputInBytes = encryptedData.getBytes("UTF-8");
            Utils.logD("Output bytes : "+outputInBytes);
            Utils.logD(""+httpActionCon.getConnectTimeout());
            // Starts writing the bytes in stream
            OutputStream ostream = httpActionCon.getOutputStream();
            ostream.write(outputInBytes);

            // Cleaning
            ostream.close();

            Utils.logD("After execute");

            // Reading response from server (Success 200 or Failure 400)
            int statusCode = httpActionCon.getResponseCode();
            Utils.logD("Status Code " + statusCode);

            if (statusCode == 200) {

                // Like postPaymentData, this path does not read the token or Set-Cookie response
                // headers, so the stored TOKEN and SESSION_ID stay as they were.
                return Utils.parseResponse(httpActionCon.getInputStream(), cls, context);

            } else {

                String errorMessage = null;

                if (statusCode == 400) {
                    errorMessage = context.getString(R.string.bad_req);
                } else if (statusCode == 500) {
                    errorMessage = context.getString(R.string.internal_error);
                }else if(statusCode == 504) {
                    errorMessage = context.getString(R.string.timeout);
                } else {
                    errorMessage = context.getString(R.string.server_issue);
                }

                Globals.lastErrMsg = errorMessage;

            }

        }catch (SocketTimeoutException exception) {
            // An exceeded connect or read timeout arrives as SocketTimeoutException. This catch
            // must come before the generic one so that the timeout text is used instead of
            // network_error.
            Utils.logE(exception.toString());
            Globals.lastErrMsg = context.getString(R.string.timeout);
            // The exception's message is read back from Globals.lastErrMsg, so the stored message
            // and the thrown one match.
            throw new BankSahayakException(Globals.lastErrMsg, "");
        } catch (UnknownHostException exception) {
            Utils.logE(exception.toString());

            throw new BankSahayakException(context.getString(R.string.device_connectivity),
                    "");
        }  catch(TimeoutException exception) {
            // Handled the same way as a socket timeout, with the timeout text both stored and
            // thrown.
            Utils.logE(exception.toString());
            Globals.lastErrMsg = context.getString(R.string.timeout);
            throw new BankSahayakException(Globals.lastErrMsg, "");
        }
        catch (Exception exception) {

            // Every other failure in the try block, including a null data string or a parsing
            // error, ends up here as network_error.
            Utils.logE(exception.toString());
            Globals.lastErrMsg = context.getString(R.string.network_error);

            throw new BankSahayakException(context.getString(R.string.network_error), "");
        }
        // Reached only after a non-200 status, since every other path either returns the parsed
        // object or throws.
        return null;
    }
}
