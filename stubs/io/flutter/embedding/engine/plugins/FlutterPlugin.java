// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * This stub's binding gives only the context and the messenger, while Flutter's also gives the
     * texture and platform-view registries and the assets.
     */
    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine engine;
        private final BinaryMessenger messenger;

        public FlutterPluginBinding(Context applicationContext, FlutterEngine engine, BinaryMessenger messenger) {
            this.applicationContext = applicationContext;
            this.engine = engine;
            this.messenger = messenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return messenger;
        }
    }
}
