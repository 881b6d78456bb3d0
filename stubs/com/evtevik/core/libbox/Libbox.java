// Stand-in for the Go core's (gomobile-built libbox, not served) Libbox entry points: it keeps the
// memory-limit setting and makes command servers.
package com.evtevik.core.libbox;

public final class Libbox {
    private static boolean memoryLimit;

    private Libbox() {
    }

    public static synchronized void setMemoryLimit(boolean enabled) {
        memoryLimit = enabled;
    }

    public static CommandServer newCommandServer(PlatformInterface platform) {
        return new CommandServer(platform);
    }
}
