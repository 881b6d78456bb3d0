/*
 * Replies to a Flutter call with the server public key from Mobile.getServerPublicKey. If that
 * call throws, it replies instead with a SERVER_PUBLIC_KEY error that carries the exception
 * message. invoke builds a fresh instance through create and runs invokeSuspend once, so each call
 * gets one reply, either a success or an error.
 */
package app.methods;

import com.evtevik.core.mobile.Mobile;

public final class ServerPublicKeyGetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public ServerPublicKeyGetter(io.flutter.plugin.common.MethodChannel.Result resultCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = resultCallback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        ServerPublicKeyGetter getter = (ServerPublicKeyGetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        getter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ServerPublicKeyGetter(this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        io.flutter.plugin.common.MethodChannel.Result resultCallback = this.result;
        try {
            // The key is passed on exactly as returned, with no encoding step here, unlike the
            // Base64 replies sent by DevicePublicKeyGetter.
            resultCallback.success(Mobile.getServerPublicKey());
        } catch (Throwable th) {
            // On failure, e.g. before the core is set up, the caller gets the error.
            resultCallback.error("SERVER_PUBLIC_KEY", th.getMessage(), null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
