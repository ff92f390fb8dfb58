/*
 * Robolectric tests of AdminReceiver's broadcast handling. The helper marks the receiver as active
 * admin, and optionally as device owner, delivers ACTION_DEVICE_ADMIN_ENABLED by calling onReceive
 * directly, and reads back the package's persistent preferred activities. The tests check that
 * only a device owner makes the home kiosk the HOME activity, and that disabling sends
 * Const.ADMIN_DISABLED and returns a warning.
 */
package com.evdazo.android.mcllauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;

import com.evdazo.intent.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName admin = new ComponentName(app, AdminReceiver.class);

    /**
     * Only the shadow's admin state is set; no system enable flow runs, so onReceive is called
     * directly.
     */
    private List<ComponentName> enableAdmin(boolean deviceOwner) {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);
        if (deviceOwner) {
            shadowOf(dpm).setDeviceOwner(admin);
        }
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        List<ComponentName> activities = new ArrayList<>();
        // The shadow fills both lists; only the component list is returned.
        shadowOf(app.getPackageManager()).getPersistentPreferredActivities(new ArrayList<IntentFilter>(), activities, app.getPackageName());
        return activities;
    }

    @Test
    public void enablingAsDeviceOwnerMakesTheKioskHome() {
        List<ComponentName> activities = enableAdmin(true);
        assertEquals(1, activities.size());
        // Exactly one persistent entry, and it names the home kiosk class.
        assertEquals(Const.DEFAULT_HOME_ACTIVITY, activities.get(0).getClassName());

        // HOME resolves to an activity alias; its targetActivity must be the desktop activity.
        ResolveInfo home = app.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        assertEquals(Const.DESKTOP_ACTIVITY, home.activityInfo.targetActivity);
    }

    @Test
    public void enablingWithoutDeviceOwnerSetsNothing() {
        // An active admin that is not device owner records no persistent HOME activity.
        assertTrue(enableAdmin(false).isEmpty());
    }

    @Test
    public void disablingBroadcastsAndWarns() {
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is checked, so earlier ones do not matter.
        assertEquals(Const.ADMIN_DISABLED, sent.get(sent.size() - 1).getAction());
        // A fresh receiver is used; onDisableRequested returns this exact text for any intent.
        assertEquals("Warning: Device Admin is going to be disabled.",
                new AdminReceiver().onDisableRequested(app, new Intent()));
    }
}
