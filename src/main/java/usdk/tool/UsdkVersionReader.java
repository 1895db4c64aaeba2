/*
 * Looks up the installed version code of a fixed service package through PackageManager, logs it
 * at debug level and returns it.
 */
package usdk.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class UsdkVersionReader {

    private static final String USDK_SERVICE_PKG = "com.brirara.apiservice";

    public static int getUsdkVersionCode(Context context) {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        final int flag = 0;
        try {
            // Flag 0 asks for no extra package details; if the package is not installed, the
            // exception is printed and 0 is logged and returned.
            PackageInfo pinfo = packageManager.getPackageInfo(USDK_SERVICE_PKG, flag);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        log(versionCode);
        return versionCode;
    }
    private static void log(int versionCode)
    {
        Log.d("PackageTool", "/// getUSDKVersionCode | USDK service" + " versionCode = " + versionCode);
    }
}
