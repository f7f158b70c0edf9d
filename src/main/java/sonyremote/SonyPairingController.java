/*
 * Sends one registration POST to the TV, with the entered PIN as the basic-auth password, and
 * reports the outcome on the main thread. enqueue runs the call on OkHttp's own threads, and both
 * outcomes are posted through a main-looper Handler so the callback may touch views. Success is
 * judged only by the HTTP status; the response body is never read.
 */
package sonyremote;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callbacks.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Registers this phone with a Sony TV using the PIN the TV shows (accessControl actRegister, PIN
 * as the basic-auth password). The TV's address comes from the setting "sony.url" (a format).
 */
public final class SonyPairingController {
    /**
     * Joins a fixed prefix to the device model, so one phone sends the same client id on every
     * attempt.
     */
    private static final String CLIENT_ID = "TVRemote:" + Build.MODEL;
    private final OkHttpClient client = new OkHttpClient();

    public void pair(String ipAddress, String pin, ResultCallback completion) {
        // The setting must be a format with exactly one %s for the address and must end in a
        // slash, because the path is appended straight after the formatted result.
        String url = String.format(System.getProperty("sony.url", "http://%s/"), ipAddress) + "sony/accessControl";
        String body = "{\"method\":\"actRegister\",\"id\":8,\"version\":\"1.0\",\"params\":[{\"clientid\":\""
                + CLIENT_ID + "\",\"nickname\":\"" + Build.MODEL
                + "\",\"level\":\"private\"},[{\"value\":\"yes\",\"function\":\"WOL\"}]]}";
        Request request = new Request.Builder().url(url)
                .header("Authorization", Credentials.basic("", pin))
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> completion.invoke(Boolean.FALSE, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean paired = response.isSuccessful();
                // The response is closed on the network thread before the post, and only the
                // status boolean crosses to the main thread.
                response.close();
                // 1001 is the wrong-PIN code that the connection result shows as such.
                main.post(() -> completion.invoke(paired, paired ? null : new Error("1001")));
            }
        });
    }
}
