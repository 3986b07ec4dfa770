/*
 * Registers FirebaseUI's image loader with Glide so that a StorageReference given as a load model
 * is read from Firebase Storage.
 */
package com.LorvoTia.FckMarryKill;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class FirebaseAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Lets Glide load StorageReference models as input streams
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
