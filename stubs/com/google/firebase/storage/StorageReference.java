package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gameserver.GameServer;

/**
 * Stand-in for a Firebase Storage reference (firebase-storage is not served). A path in the
 * bucket served by the game-server stand-in: getDownloadUrl() succeeds with
 * {@code <server base>/<path>} when the server has the file and fails otherwise; as in Firebase,
 * the task's listeners are called on the main thread. a(String) is the obfuscated name of child.
 */
public class StorageReference {
    private static final ExecutorService LOOKUPS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /**
     * Firebase rejects an empty child path, but here it is accepted and, below the root, leaves a
     * trailing slash ("A" plus "" gives "A/").
     */
    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public StorageReference a(String pathString) {
        return child(pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        String base = GameServer.baseUrl();
        LOOKUPS.execute(() -> {
            try {
                if (base == null)
                    throw new IOException("Storage stand-in: the game server is not running");
                String url = base + "/" + path;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("HEAD");
                int status = connection.getResponseCode();
                connection.disconnect();
                // A missing object fails with FileNotFoundException here, and a server that is not
                // running fails with IOException, where Firebase fails with StorageException.
                if (status != HttpURLConnection.HTTP_OK)
                    throw new FileNotFoundException("Object does not exist at location: " + getPath());
                source.setResult(Uri.parse(url));
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    // Glide's disk cache key (ObjectKey) is built from this.
    @Override
    public String toString() {
        return "gs:/" + getPath();
    }
}
