/*
 * Checks the static answers of Const in the test app, which runs as the agent. It covers the user
 * agent, the sibling package names and engine process names. It also covers version names and
 * native architecture, both read from the PackageManager, and parsing of the camera.usecamerax
 * preference.
 */
package com.evdazo.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.evdazo.android.common.util.admin.DeviceAdminUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void agentContextNamesItsSiblings() {
        // Only the prefix is fixed; what follows "Android " is not checked.
        assertTrue(Const.getUserAgent().startsWith("MclAgent/1.0 (Android "));
        // The test app counts as the agent, not the engine, and in that context the admin role is
        // expected to be mandatory.
        assertTrue(Const.isAgentContext());
        assertTrue(DeviceAdminUtil.isAdminRoleMandatory());
        assertFalse(Const.isEngineContext());
        assertEquals("com.evdazo.android.engine", Const.getEnginePackageName());
        assertEquals("com.evdazo.android.agent", Const.getLauncherPackageName());
        assertEquals("com.evdazo.android.staging", Const.getMicroAgentPackageName());
        assertEquals("com.evdazo.android.client", Const.getClientName());
        // An engine process name is the engine package plus the :engineProcess suffix; null gives
        // false rather than throwing.
        assertTrue(Const.isEngineProcess("com.evdazo.android.engine:engineProcess"));
        assertFalse(Const.isEngineProcess(null));
    }

    @Test
    public void versionsAndArchitectureComeFromThePackageManager() {
        // The test app's own package reports 1.0, and an unknown package gives null rather than
        // throwing.
        assertEquals("1.0", Const.getPackageVersionName(app.getPackageName()));
        assertFalse(Const.is9999Version());
        assertNull(Const.getPackageVersionName("com.example.absent"));

        // Registers a package through Robolectric's PackageManager shadow with only a native
        // library directory set, so getArchitecture has a path to read; its last directory, arm64,
        // comes back as ARM64.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.native";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nativeLibraryDir = "/data/app/com.example.native/lib/arm64";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("ARM64", Const.getArchitecture("com.example.native"));
        assertNull(Const.getArchitecture("com.example.absent"));
    }

    @Test
    public void useCameraXReadsTheParameter() {
        // With nothing stored the answer is true, n turns it off and an upper-case TRUE turns it
        // back on; commit() writes synchronously, so each following read sees the new value.
        assertTrue(Const.useCameraX());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera.usecamerax", "n").commit();
        assertFalse(Const.useCameraX());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera.usecamerax", "TRUE").commit();
        assertTrue(Const.useCameraX());
    }
}
