// Stand-in for the SNBC label-printer SDK (device SDK, not served): a link to the printer.
package com.ralvedex.sdk.connect;

import java.io.IOException;

public interface IDeviceConnect {
    void connect() throws IOException;
}
