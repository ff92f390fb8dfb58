/*
 * Adapts the scanner contract to a DatalogicScanner delegate. Lifecycle calls (cancelScan,
 * release, resume, pause) run the inherited handling first and then forward to the delegate, while
 * prepareForScan, softPause, softResume and trigger-key checks go only to the delegate.
 */
package com.evdazo.scanner;

import android.content.Context;
import android.view.KeyEvent;

import com.evdazo.android.common.util.AbstractScanner;
import com.evdazo.android.common.util.scanner.ScannerProfile;
import com.evdazo.android.common.util.scanner.ScannerResultReceiver;

/**
 * Implementation of {@link com.evdazo.android.common.util.Scanner} for Datalogic scanners. (See {@link com.evdazo.android.common.util.AbstractScanner}.)
 */
public class ScannerImpl extends AbstractScanner
{

    /**
     * Created once with this object and shared by every forwarded call, so its state lasts as long
     * as this instance.
     */
    private final DatalogicScanner delegate = new DatalogicScanner();

    @Override
    public void doScan(ScannerResultReceiver scanResultReceiver, ScannerProfile scannerProfile)
    {
        // Each scan goes to either the inherited fallbackScanner or the delegate, never both, and
        // the choice is remade from the profile on every call.
        if( useZebraCrossingFallback( scannerProfile ) ) {
            fallbackScanner.doScan( scanResultReceiver, scannerProfile );
        } else {
            delegate.doScan( scanResultReceiver, scannerProfile );
        }
    }

    @Override
    public void cancelScan( boolean scanCanceled )
    {
        super.cancelScan( scanCanceled );
        delegate.cancelScan( scanCanceled );
    }

    @Override
    public void prepareForScan( ScannerResultReceiver scanResultReceiver, ScannerProfile
            scannerProfile )
    {
        delegate.prepareForScan( scanResultReceiver, scannerProfile );
    }

    @Override
    public void softPause()
    {
        delegate.softPause();
    }

    @Override
    public void softResume()
    {
        delegate.softResume();
    }

    @Override
    public void release()
    {
        super.release();
        delegate.release();
    }

    @Override
    public void resume( Context context )
    {
        super.resume( context );
        delegate.resume( context );
    }

    @Override
    public void pause( Context context )
    {
        super.pause( context );
        delegate.pause( context );
    }

    @Override
    public boolean isScanTriggered( int keyCode, KeyEvent event )
    {
        // Only the delegate decides whether a key event starts a scan; the fallback path is not
        // consulted here.
        return delegate.isScanTriggered( keyCode, event );
    }

}
