// Stand-in for the Go core's (gomobile-built libbox, not served) InterfaceUpdateListener: the platform
// tells the core through it which interface is the default one.
package com.evtevik.core.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained);
}
