package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's entry point (firebase-storage is not served). Its references
 * resolve against the game-server stand-in (gameserver.GameServer). a() and c() are the
 * obfuscated names of getInstance() and getReference() that some callers use.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * No initialized FirebaseApp is needed here, while Firebase's getInstance throws when the
     * default app is missing.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static FirebaseStorage a() {
        return getInstance();
    }

    // The bucket's root.
    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference c() {
        return getReference();
    }
}
