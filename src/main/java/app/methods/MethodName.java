/*
 * Maps each native method that the Flutter side may call to the exact string it sends as the
 * method name, which getMethod returns.
 */
package app.methods;

import kotlin.enums.EnumEntriesKt;

public enum MethodName {
    Setup("setup"),
    Start("start"),
    Stop("stop"),
    Restart("restart"),
    AddGrpcClientPublicKey("add_grpc_client_public_key"),
    GetGrpcServerPublicKey("get_grpc_server_public_key");

    private final String method;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    MethodName(String str) {
        this.method = str;
    }

    public final String getMethod() {
        return this.method;
    }
}
