package com.evdazo.cradle;

import android.content.Context;

import com.evdazo.android.common.util.cradle.AbstractCradleManager;
import com.evdazo.android.common.util.cradle.CradleLedColor;
import com.evdazo.android.common.util.cradle.CradleLedState;

/**
 * Forwards every call to DatalogicCradleManager. Lock and unlock therefore throw RuntimeException
 * when no Joya Touch cradle is present.
 */
public class CradleManagerImpl extends AbstractCradleManager {

    /**
     * Built with this instance, so CradleManager.getCradle() is read once per CradleManagerImpl.
     */
    private final DatalogicCradleManager datalogicCradleManager = new DatalogicCradleManager();

    @Override
    public void lock(Context context) {
        datalogicCradleManager.lock(context);
    }

    @Override
    public void unlock(Context context) {
        datalogicCradleManager.unlock(context);
    }

    /**
     * Set specific led to the desired state
     *
     * @param context
     * @param ledState led state
     * @param color    ignored, green is always used
     */
    @Override
    public boolean setLedState(Context context, CradleLedState ledState, CradleLedColor color) {
        // we ignore incoming color parameter and always use green
        return datalogicCradleManager.setLedState(context, ledState, CradleLedColor.GREEN);
    }

    @Override
    public String getCradleInfo() {
        return datalogicCradleManager.getCradleInfo();
    }

}
