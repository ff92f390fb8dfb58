/*
 * Manual runner, written as a test, that prints which activity HOME resolves to and what the
 * screen shows after one trigger press on a barcode. It builds the HOME target the same way as
 * DesktopActivityTest and reads the result from the content view's first child, the activity's
 * TextView.
 */
package com.evdazo.android.mcllauncher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.BarcodeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android does (the application from the manifest, the HOME
 * intent), puts a barcode in view of the stand-in scanner, presses the trigger and prints the
 * screen: mvn -q test -Dtest=HomeScreenStart [-Dbarcode=EAN13:5901234123457]
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = app.getPackageManager().resolveActivity(home, 0);
        // Prints the alias name next to the activity it points to.
        System.out.println("HOME: " + info.activityInfo.name + " -> " + info.activityInfo.targetActivity);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.targetActivity).asSubclass(Activity.class), home).setup().get();

        // The split limit of 2 keeps colons in the data: "EAN13:59:01" gives "EAN13" and "59:01".
        // A value without a colon has no second part and fails on the next line.
        String[] barcode = System.getProperty("barcode", "EAN13:5901234123457").split(":", 2);
        // valueOf throws when the text before the colon is not a BarcodeID name.
        BarcodeManager.setBarcodeInView(BarcodeID.valueOf(barcode[0]), barcode[1]);
        // A full press, down and then up, so the scan starts and the trigger is released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 32802));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 32802));
        TextView screen = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Prints the TextView's text, for example "EAN_13: 5901234123457" for the default barcode.
        System.out.println("Screen: " + screen.getText());
    }
}
