/*
 * Serializes three id lists into the nested JSON array [[fck],[marry],[kill]] and posts it as form
 * field "Data", next to "Selection", to an upload URL. The request is enqueued asynchronously and
 * its outcome goes to UploadCallback, so run returns without waiting.
 */
package app.ui;

import java.util.List;

import callbacks.UploadCallback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.google.gson.JsonArray;

/** Assembles the result JSON payload and sends it to the upload endpoint. */
public final class ResultsUploader implements Runnable {
    public final String selection;
    public final List fckIds;
    public final List marryIds;
    public final List killIds;

    public ResultsUploader(String selection, List listFck, List listMarry, List listKill) {
        this.selection = selection;
        this.fckIds = listFck;
        this.marryIds = listMarry;
        this.killIds = listKill;
    }

    @Override
    public void run() {
        JsonArray fckSet = new JsonArray();
        // Each element is cast to Number and truncated with intValue, so [3, 5] becomes [3,5] and
        // an empty list becomes [].
        for (Number id : (List<Number>) fckIds)
            fckSet.add(id.intValue());

        JsonArray marrySet = new JsonArray();
        for (Number id : (List<Number>) marryIds)
            marrySet.add(id.intValue());

        JsonArray killSet = new JsonArray();
        for (Number id : (List<Number>) killIds)
            killSet.add(id.intValue());

        JsonArray actions = new JsonArray();
        actions.add(fckSet);
        actions.add(marrySet);
        // Fixed order: position is the only thing marking which inner array is fck, marry or kill.
        actions.add(killSet);

        OkHttpClient client = new OkHttpClient();
        FormBody.Builder body = new FormBody.Builder();
        body.add("Selection", selection);
        String actionsString = actions.toString();
        body.add("Data", actionsString);

        FormBody pRequestBody = body.build();
        Request.Builder request = new Request.Builder();
        // The target can be overridden with the system property fmk.upload_url; otherwise the
        // built-in default is used.
        request.url(System.getProperty("fmk.upload_url", "http://apps.example/files/fck-marry-kill/results/upload.php"));
        request.post(pRequestBody);

        // A new OkHttpClient is created for each run, and the call is queued without blocking the
        // calling thread.
        client.newCall(request.build()).enqueue(new UploadCallback());
    }
}
