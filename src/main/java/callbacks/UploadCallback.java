/*
 * OkHttp callback for an enqueued call; it changes no state, so neither outcome is retried or
 * shown to the user.
 */
package callbacks;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Outcome of the vote upload: it is only logged, and the response is closed.
 */
public final class UploadCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("ResultsUploader", "Upload failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.i("ResultsUploader", "Upload: " + response.code());
        // The body is never read; closing it releases the connection.
        response.close();
    }
}
