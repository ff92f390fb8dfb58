/*
 * Reacts to this app's device-admin activation changes. On deactivation it broadcasts
 * Const.ADMIN_DISABLED and logs a warning when the admin role is mandatory. On activation it tries
 * to make the preferred kiosk component the persistent default HOME handler. That step only
 * proceeds when the app is both an active admin and the device owner; otherwise it logs the reason
 * and returns false. It first clears earlier persistent preferences of the launcher package and
 * the target package, then adds the new one.
 */
package com.evdazo.android.mcllauncher;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.evdazo.android.MclAndroidApplication;
import com.evdazo.android.common.util.AbstractAppManager;
import com.evdazo.android.common.util.admin.DeviceAdminUtil;
import com.evdazo.intent.Const;

public class AdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onDisabled(Context context, Intent intent) {
        // The broadcast is sent before the mandatory-role check, so listeners learn of the
        // deactivation whether or not the role is required.
        context.sendBroadcast(new Intent(Const.ADMIN_DISABLED));

        if(DeviceAdminUtil.isAdminRoleMandatory()) {
            Log.w("MclDroidJava", "Admin rights not granted by user. Won't be able to launch mcl app...");
        }
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        // The boolean result is ignored, so a failure to set the home activity shows only in the
        // log.
        AdminReceiver.setDefaultHomeActivity(context, MclAndroidApplication.getPreferredHomeKiosk());
    }

    @SuppressWarnings("MissingPermission")
    private static boolean setDefaultHomeActivity(Context context, ComponentName launcher) {
        // Policy calls below are made in the name of whichever receiver component the app manager
        // reports.
        ComponentName admin = AbstractAppManager.getManager().getDeviceAdminReceiver(context);
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

        // check if device admin mode is enabled
        if (!dpm.isAdminActive(admin)) {
            Log.e("MclDroidJava", "This app is not a device admin!");
            return false;
        }

        // check if device owner mode is enabled
        if(!dpm.isDeviceOwnerApp(context.getPackageName())) {
            Log.e("MclDroidJava", "This app is not the device owner!");
            return false;
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_HOME);

        try {
            // remove previous preferences
            dpm.clearPackagePersistentPreferredActivities(admin, Const.getLauncherPackageName());
            dpm.clearPackagePersistentPreferredActivities(admin, launcher.getPackageName());

            // set new default mclApp as activity
            dpm.addPersistentPreferredActivity(admin, filter, launcher);
            return true;
        } catch (SecurityException se) {
            Log.e("MclDroidJava", "Fail to set default Home : the Agent is probably not device-owner", se);
            return false;
        }
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return "Warning: Device Admin is going to be disabled.";
    }

}
