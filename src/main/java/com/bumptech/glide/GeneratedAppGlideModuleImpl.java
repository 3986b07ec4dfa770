/*
 * Every set-up hook Glide calls is passed to one FirebaseAppGlideModule created in the
 * constructor, so options, component registration and manifest parsing all follow that module.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.LorvoTia.FckMarryKill.FirebaseAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The registration Glide's annotation processor would generate for the app's one AppGlideModule:
 * Glide finds this class by name and hands its set-up on to FirebaseAppGlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final FirebaseAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // Created once per instance, so each hook call goes to the same module object.
        appGlideModule = new FirebaseAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no module classes from Glide's discovery.
        return Collections.emptySet();
    }
}
