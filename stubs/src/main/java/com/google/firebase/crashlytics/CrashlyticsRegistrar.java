/*
 * Stand-in for Crashlytics' component registrar: FirebaseApp finds it through the manifest's
 * ComponentDiscoveryService entry and serves FirebaseCrashlytics from it.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseCrashlytics.class).factory(container -> new FirebaseCrashlytics()).build());
    }
}
