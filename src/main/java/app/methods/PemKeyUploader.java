/*
 * Imports a PEM-encoded key sent from Flutter as the "pem" entry of a map argument, then replies
 * with whether the import succeeded. invoke copies the captured result, call and importer through
 * create and runs invokeSuspend once. That body returns Unit after either replying or handing the
 * throwable to ResultKt.createFailure.
 */
package app.methods;

import java.util.Map;

public final class PemKeyUploader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final io.flutter.plugin.common.MethodCall call;
    /**
     * The importer is supplied by the caller and copied unchanged into each instance that create
     * makes.
     */
    public final KeyImporter keyImporter;
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public PemKeyUploader(io.flutter.plugin.common.MethodChannel.Result resultCallback, io.flutter.plugin.common.MethodCall methodCall, KeyImporter keyImporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = resultCallback;
        this.call = methodCall;
        this.keyImporter = keyImporter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        PemKeyUploader uploader = (PemKeyUploader) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        uploader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PemKeyUploader(this.result, this.call, this.keyImporter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        io.flutter.plugin.common.MethodChannel.Result resultCallback = this.result;
        io.flutter.plugin.common.MethodCall methodCall = this.call;
        KeyImporter keyImporter = this.keyImporter;
        try {
            Object arguments = methodCall.arguments;
            String str = null;
            // A non-map argument, a missing key or a non-string value all end up as null and then
            // as the empty string; for example, {"pem": 42} yields "" and a false reply.
            Map map = arguments instanceof Map ? (Map) arguments : null;
            Object pemValue = map != null ? map.get("pem") : null;
            if (pemValue instanceof String) {
                str = (String) pemValue;
            }
            if (str == null) {
                str = "";
            }
            // An empty PEM is rejected without trying to import it.
            Boolean imported = Boolean.valueOf(str.length() > 0 && KeyImporter.importKey(keyImporter, str));
            resultCallback.success(imported);
        } catch (Throwable th) {
            // Any throwable from the import or the reply goes to ResultKt.createFailure, and no result is sent
            // for that call.
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
