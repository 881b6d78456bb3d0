package app.methods;

import i2.d1_2;

public enum MethodName {
    /**
     * Each constant carries the string returned by getMethod, so renaming a constant does not
     * change that string.
     */
    Setup("setup"),
    Start("start"),
    Stop("stop"),
    Restart("restart"),
    AddGrpcClientPublicKey("add_grpc_client_public_key"),
    GetGrpcServerPublicKey("get_grpc_server_public_key");

    private final String method;

    private static final J4.a_2 $ENTRIES = d1_2.a(values());

    MethodName(String str) {
        this.method = str;
    }

    public final String getMethod() {
        return this.method;
    }
}
