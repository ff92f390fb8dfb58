/*
 * Decides whether device admin rights are required, from whether the code runs as the agent.
 */
package com.evdazo.android.common.util.admin;

import com.evdazo.intent.Const;

public class DeviceAdminUtil {

    /**
     * The agent (launcher) needs the admin rights to launch apps.
     */
    public static boolean isAdminRoleMandatory() {
        return Const.isAgentContext();
    }
}
