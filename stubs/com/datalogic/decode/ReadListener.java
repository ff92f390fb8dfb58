// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode;

public interface ReadListener {
    void onRead(DecodeResult decodeResult);
}
