// Stand-in for the Go core's (gomobile-built libbox, not served) CommandServer, the local server the
// UI's tools talk to: it only keeps its state and logs through the platform when started.
package com.evtevik.core.libbox;

public final class CommandServer {
    private final PlatformInterface platform;
    private boolean started;

    CommandServer(PlatformInterface platform) {
        this.platform = platform;
    }

    public synchronized void start() throws Exception {
        if (started) {
            throw new Exception("command server already started");
        }
        started = true;
        platform.writeLog("command server started");
    }

    public synchronized void close() {
        started = false;
    }
}
