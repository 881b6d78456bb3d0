// Stand-in for the Go core's (gomobile-built libbox, not served) PlatformInterface: what the core asks
// of the Android service that hosts it.
package com.evtevik.core.libbox;

public interface PlatformInterface {
    void writeLog(String message);

    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;
}
