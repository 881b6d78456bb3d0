/*
 * Answers a Flutter method call on a coroutine by either returning the device's public key or
 * signing an activation string, and sends the resulting bytes back as Base64 text. Each instance
 * holds the call and the reply callback; invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit, which does all the work without suspending. Any exception from the
 * signer becomes a single error reply instead of a success.
 */
package app.methods;

import android.util.Base64;

public final class DevicePublicKeyGetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final io.flutter.plugin.common.MethodCall call;
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public DevicePublicKeyGetter(kotlin.coroutines.Continuation continuation, io.flutter.plugin.common.MethodChannel.Result resultCallback, io.flutter.plugin.common.MethodCall methodCall) {
        super(2, continuation);
        this.call = methodCall;
        this.result = resultCallback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        // create copies the captured call and result into a new instance, so the receiver of
        // invoke is not the instance that runs the body.
        DevicePublicKeyGetter getter = (DevicePublicKeyGetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        getter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DevicePublicKeyGetter(continuation, this.result, this.call);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        io.flutter.plugin.common.MethodChannel.Result resultCallback = this.result;
        io.flutter.plugin.common.MethodCall methodCall = this.call;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            boolean isDeviceKeyRequest = kotlin.jvm.internal.Intrinsics.areEqual(methodCall.method, "vault1DevicePublicKey");
            DeviceKeySigner deviceKeySigner = DeviceKeySigner.instance;
            byte[] keyBytes;
            // The device key method returns the public key; any other method signs its string argument.
            if (isDeviceKeyRequest) {
                keyBytes = deviceKeySigner.devicePublicKey();
            } else {
                Object arguments = methodCall.arguments;
                String str = arguments instanceof String ? (String) arguments : null;
                // A missing or non-string argument is signed as the empty string rather than
                // rejected.
                keyBytes = deviceKeySigner.signActivation(str == null ? "" : str);
            }
            // NO_WRAP keeps the Base64 text on one line with no line breaks; for example, 3 key
            // bytes encode to exactly 4 characters.
            resultCallback.success(Base64.encodeToString(keyBytes, Base64.NO_WRAP));
        } catch (Exception unused) {
            resultCallback.error("VAULT1_DEVICE_KEY", "Vault1 device key is unavailable", null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
