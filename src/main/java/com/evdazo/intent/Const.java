/*
 * Holds shared string constants, such as intent actions, manifest metadata keys and component
 * class names, plus static helpers that work out sibling package names and process identity from
 * the running app's package name. The related packages differ only by a role segment (".engine",
 * ".agent", ".client", ".staging"), and the helpers swap one segment for another with
 * String.replace. Every helper reads MclAndroidApplication.getAppContext(), so the application
 * context must exist before they are called. Two pieces of mutable static state live here: the
 * lazily built user-agent string and the admin script directory, which stays null until
 * setAdminScriptDirectory is called.
 */
package com.evdazo.intent;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evdazo.MclEngineProxy;
import com.evdazo.android.MclAndroidApplication;

import java.io.File;
import java.util.List;

public class Const {

    static private File adminScriptDirectory;

    public static final String IS_SYSTEM_APP_ATTRIBUTE = "com.evdazo.mclapp.issystemapp";

    public static final String DEFAULT_HOME_ACTIVITY = "com.evdazo.android.mcllauncher.LoadingAlias";

    public static final String MCL_APP_NAME_ATTRIBUTE = "com.evdazo.mclapp.name";
    public static final String MCL_APP_SPLASH = "com.evdazo.mclapp.splash";
    public static final String MCL_APP_SPLASH_PORTRAIT = "com.evdazo.mclapp.splash_portrait";
    public static final String MCL_APP_SPLASH_LANDSCAPE = "com.evdazo.mclapp.splash_landscape";
    public static final String MCL_APP_LAUNCH_TYPE = "com.evdazo.mclapp.launchtype";

    public static final String KEEP_SCREEN_ON = "com.evdazo.mclapp.keepscreenon";
    public static final String FORCE_EXIT_ON_IDLE_TIMEOUT = "com.evdazo.mclapp.forceexitonidletimeout";
    public static final String AUTOLOGOUT_ON_EXIT = "com.evdazo.mclapp.autoLogoutOnExit";

    public static final String BG_ENGINE_SERVICE_ACTION = "com.evdazo.android.BACKGROUNDENGINE";

    public static final String APPLAUNCHER_SERVICE_ACTION = "com.evdazo.android.APPLAUNCHER";

    //When mcl agent changes its activating/deactivating status.
    public static final String ADMIN_ENABLED = "com.evdazo.android.mcllauncher.AdminEnabled";
    public static final String ADMIN_DISABLED = "com.evdazo.android.mcllauncher.AdminDisabled";

    public static final String DEVICE_INFO = "com.evdazo.android.mcllauncher.DeviceInfo";

    public static final String PAIRING_ACTIVITY = "com.evdazo.android.mcllauncher.PairingActivity";
    public static final String UNPAIRING_ACTIVITY = "com.evdazo.android.mcllauncher.UnpairingActivity";

    public static final String DESKTOP_ACTIVITY = "com.evdazo.android.mcllauncher.DesktopActivity";

    public final static String MCL_ENGINE_SERVICE_CLASSNAME = "com.evdazo.android.engine.AppLauncherService";
    public final static String MCL_ADMIN_SERVICE_CLASSNAME = "com.evdazo.android.agent.BackgroundEngineService";
    public final static String JDM_MAINACTIVITY_CLASSNAME = "com.evdazo.android.displaymanager.JdmMainActivity";

    public static final String MCLAPP_START = "com.evdazo.android.mclapp.action.ACTION_MCLAPP_START";
    public static final String MCLAPP_TERMINATE = "com.evdazo.android.mclapp.action.ACTION_MCLAPP_TERMINATE";

    public static final String CAMERA_X_STAGING = "com.evdazo.android.mcllauncher.configure.CameraXStagingActivity";
    public static final String STAGING = "com.evdazo.android.mcllauncher.configure.StagingActivity";

    public static boolean useCameraX() {
        // The value is not cached: each call asks the engine parameter service for
        // "camera.usecamerax" and passes true as the second argument.
        return MclEngineProxy.GetParameterService().GetAsBool("camera.usecamerax", true);
    }

    private static boolean isRK25() {
        // This is an exact, case-sensitive match on the device model string.
        return Build.MODEL.equals("RK25");
    }

    private static boolean isTrunk() {
        try {
            String version = MclAndroidApplication.getAppContext()
                    .getPackageManager()
                    .getPackageInfo(MclAndroidApplication.getAppContext().getPackageName(), 0)
                    .versionName;
            // Only a version name that starts with the prefix matches; is9999Version below uses a
            // looser test.
            return version.startsWith("9999");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The cache is built on the first getUserAgent call and reused after that.
     */
    private static String userAgent = null;

    public static String getUserAgent() {
        if (userAgent == null) {
            initUserAgent();
        }
        return userAgent;
    }

    /**
     * The agent string is built by role. A package containing ".engine" or ".client" gives
     * "MclClient/<version> (Android <release>)", ".agent" gives "MclAgent/...", and any other
     * package gives "<package>/<version> (Android <release>)". If the version lookup fails, the
     * "/<version>" part is dropped, for example "MclAgent (Android <release>)". Since ".engine"
     * and ".client" are tested first, a name that also contains ".agent" counts as a client. The
     * result is written to the field; getUserAgent ignores the return value.
     */
    private static String initUserAgent() {
        String android = " (Android " + Build.VERSION.RELEASE + ")";
        String packageName = MclAndroidApplication.getAppContext().getPackageName();
        if (packageName.contains(".engine") || packageName.contains(".client")) {
            try {
                PackageInfo packageInfo = MclAndroidApplication.getAppContext().getPackageManager().getPackageInfo(MclAndroidApplication.getAppContext().getPackageName(), 0);
                String version = packageInfo.versionName;
                userAgent = "MclClient/" + version + android;
            } catch (PackageManager.NameNotFoundException e) {
                userAgent = "MclClient" + android;
            }
        } else if (packageName.contains(".agent")) {
            try {
                PackageInfo packageInfo = MclAndroidApplication.getAppContext().getPackageManager().getPackageInfo(MclAndroidApplication.getAppContext().getPackageName(), 0);
                String version = packageInfo.versionName;
                userAgent = "MclAgent/" + version + android;
            } catch (PackageManager.NameNotFoundException e) {
                userAgent = "MclAgent" + android;
            }
        } else {
            try {
                PackageInfo packageInfo = MclAndroidApplication.getAppContext().getPackageManager().getPackageInfo(MclAndroidApplication.getAppContext().getPackageName(), 0);
                String version = packageInfo.versionName;
                userAgent = packageName + "/" + version + android;
            } catch (PackageManager.NameNotFoundException e) {
                userAgent = packageName + android;
            }
        }
        return userAgent;
    }

    static public File getAdminScriptDirectory() {
        return adminScriptDirectory;
    }

    static public void setAdminScriptDirectory(File value) {
        adminScriptDirectory = value;
    }

    /**
     * Return the engine package name.
     *
     * @return the engine package name
     */
    public static String getEnginePackageName() {
        // The test indexOf > 0 means the segment must appear after the first character. For
        // example, "a.b.agent" becomes "a.b.engine". A name with neither segment comes back
        // unchanged, because replace finds nothing.
        if (MclAndroidApplication.getAppContext().getPackageName().indexOf(".engine") > 0) {
            return MclAndroidApplication.getAppContext().getPackageName();
        } else {
            return MclAndroidApplication.getAppContext().getPackageName().replace(".agent", ".engine");
        }
    }

    public static String getLauncherPackageName() {
        // This is the inverse of getEnginePackageName. A ".client" package, for example, returns
        // its own name.
        if (MclAndroidApplication.getAppContext().getPackageName().indexOf(".engine") > 0) {
            return MclAndroidApplication.getAppContext().getPackageName().replace(".engine", ".agent");
        } else {
            return MclAndroidApplication.getAppContext().getPackageName();
        }
    }

    public static String getMicroAgentPackageName() {
        // The ".engine", ".client" or ".agent" segment is tested in that order and replaced with
        // ".staging". The app's own name is the fallback when no segment is found.
        if (MclAndroidApplication.getAppContext().getPackageName().indexOf(".engine") > 0) {
            return MclAndroidApplication.getAppContext().getPackageName().replace(".engine", ".staging");
        } else {
            if (MclAndroidApplication.getAppContext().getPackageName().indexOf(".client") > 0) {
                return MclAndroidApplication.getAppContext().getPackageName().replace(".client", ".staging");
            } else if (MclAndroidApplication.getAppContext().getPackageName().indexOf(".agent") > 0) {
                return MclAndroidApplication.getAppContext().getPackageName().replace(".agent", ".staging");
            }
            return MclAndroidApplication.getAppContext().getPackageName();
        }
    }

    public static String getClientPackageName() {
        // The current package is returned whatever its role, unlike the sibling helpers.
        return MclAndroidApplication.getAppContext().getPackageName();
    }

    public static String getAgentPackageName() {
        // Names with neither ".agent" nor ".engine", such as a ".client" package, come back
        // unchanged.
        if (MclAndroidApplication.getAppContext().getPackageName().indexOf(".agent") > 0) {
            return MclAndroidApplication.getAppContext().getPackageName();
        } else {
            return MclAndroidApplication.getAppContext().getPackageName().replace(".engine", ".agent");
        }
    }

    /**
     * This differs from getEnginePackageName: it uses contains, which also matches at index 0,
     * maps ".client" too, and returns "" when no role segment is present. For example,
     * "a.b.client" gives "a.b.engine" here but is returned unchanged there.
     */
    public static String getEngineName() {
        String s = MclAndroidApplication.getAppContext().getPackageName();
        if (s.contains(".engine")) {
            return s;
        } else if (s.contains(".agent")) {
            return s.replace(".agent", ".engine");
        } else if (s.contains(".client")) {
            return s.replace(".client", ".engine");
        } else {
            return "";
        }
    }

    /**
     * The ".client", ".agent" and ".engine" segments are checked in that order, and "" is returned
     * when none matches.
     */
    public static String getClientName() {
        String s = MclAndroidApplication.getAppContext().getPackageName();
        if (s.contains(".client")) {
            return s;
        } else if (s.contains(".agent")) {
            return s.replace(".agent", ".client");
        } else if (s.contains(".engine")) {
            return s.replace(".engine", ".client");
        } else {
            return "";
        }
    }

    /**
     * The ".agent", ".client" and ".engine" segments are checked in that order, and "" is returned
     * when none matches.
     */
    public static String getAgentName() {
        String s = MclAndroidApplication.getAppContext().getPackageName();
        if (s.contains(".agent")) {
            return s;
        } else if (s.contains(".client")) {
            return s.replace(".client", ".agent");
        } else if (s.contains(".engine")) {
            return s.replace(".engine", ".agent");
        } else {
            return "";
        }
    }

    /**
     * The role tests use indexOf > 0, the same rule as the package-name helpers above.
     */
    public static boolean isAgentContext() {
        return (MclAndroidApplication.getAppContext().getPackageName().indexOf(".agent") > 0);
    }

    public static boolean isClientContext() {
        return (MclAndroidApplication.getAppContext().getPackageName().indexOf(".client") > 0);
    }

    public static boolean isEngineContext() {
        return (MclAndroidApplication.getAppContext().getPackageName().indexOf(".engine") > 0);
    }

    public static boolean is9999Version() {
        boolean is9999 = false;
        try {
            String version = MclAndroidApplication.getAppContext()
                    .getPackageManager()
                    .getPackageInfo(MclAndroidApplication.getAppContext().getPackageName(), 0)
                    .versionName;
            // Matches "999" anywhere, e.g. "1.999.2" counts, whereas isTrunk() needs the prefix
            // "9999".
            is9999 = version.indexOf("999") > -1;
        } catch (PackageManager.NameNotFoundException e) {
            is9999 = false;
        }
        return is9999;
    }

    public static String getProcessName() {
        // On Android P and later, you can use Application.getProcessName()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
           return Application.getProcessName();
        } else {
            // Otherwise look up the current pid in the running app processes
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) MclAndroidApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                if (procInfos != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                        if (processInfo.pid == myPid) {
                            return processInfo.processName;
                        }
                    }
                }
            }
            return null;

        }
    }

    /**
     * return true if running in MCLEngine process
     *
     * @return true if running in MCLEngine process
     */
    public static boolean isEngineProcess() {
        // A process declared in the manifest as ":engineProcess" runs under the name
        // "<package>:engineProcess", which the suffix test matches.
        return Const.isEngineProcess(Const.getProcessName());
    }

    public static boolean isEngineProcess(String processName) {
        // A null name, which getProcessName can return, gives false.
        return (processName != null) && processName.endsWith(":engineProcess");
    }

    public static boolean isJobEngineProcess(String processName) {
        return (processName != null) && processName.endsWith(":jobEngineProcess");
    }

    public static String getPackageVersionName(String pkg) {
        // The result is null when the package is not installed.
        String res = null;
        try {
            res = MclAndroidApplication.getAppContext().getPackageManager()
                    .getPackageInfo(pkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            res = null;
        }
        return res;
    }

    public static String getArchitecture(String pkg) {
        String res = null;
        try {
            // The ABI folder name is taken after the last "/lib/" in the native library path. For
            // example, ".../lib/arm64" gives "arm64", which becomes "ARM64". Other names such as
            // "x86" are returned unchanged in lower case.
            String nativeLibDir = MclAndroidApplication.getAppContext().getPackageManager().getPackageInfo(pkg, 0).applicationInfo.nativeLibraryDir;
            res = nativeLibDir.substring(nativeLibDir.lastIndexOf("/lib/") + 5);
            switch (res) {
                case "arm":
                    res = "ARM";
                    break;
                case "arm64":
                    res = "ARM64";
                    break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            res = null;
        }

        return res;
    }
}
