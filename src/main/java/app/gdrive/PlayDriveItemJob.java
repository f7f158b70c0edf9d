/*
 * Coroutine body that plays a cached Drive file once the view model's pendingPlay flag is true. It
 * rebuilds the cache path that DownloadDriveFileJob writes, and picks video, audio or image from
 * the MIME type. Images are shown through AppFlags, while video and audio go to MainActivity's
 * player. It then logs a matching analytics event and clears pendingPlay. It writes LiveData, so
 * it must run on the main thread.
 */
package app.gdrive;

import android.os.Bundle;

import appaccess.AppProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import media.MediaType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.config.AppFlags;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.GoogleDriveItem;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;
import control.ActivityHost;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public final class PlayDriveItemJob extends SuspendLambda implements ResultCallback {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriveItem driveItem;
    public final ActivityHost activity;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh job bound to the completion and runs it to the end at once. The caller
        // always gets Unit back.
        PlayDriveItemJob job = (PlayDriveItemJob) create(scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GoogleDriveViewModel viewModel = this.viewModel;
        // A null value or false means no play is waiting, and the body does nothing.
        Boolean pending = (Boolean) viewModel.pendingPlay.getValue();
        if (pending != null) {
            RemoteApplication application = RemoteApplication.instance;
            String cacheDir = AppProvider.getApplication().getCacheDir().toString();
            String separator = File.separator;
            GoogleDriveItem driveItem = this.driveItem;
            // Must match the path DownloadDriveFileJob wrote: <cache>/<id>.<extension>.
            String filePath = cacheDir + separator + driveItem.getId() + "." + driveItem.getFileExtension();
            if (pending) {
                MediaType image = MediaType.IMAGE;
                // Only the "video/" and "audio/" prefixes are checked, case-sensitively; anything
                // else is treated as an image, so "video/mp4" gives VIDEO and "image/png" gives
                // IMAGE.
                boolean isVideo = StringsKt.startsWith(driveItem.getMimeType(), "video/", false);
                MediaType video = MediaType.VIDEO;
                MediaType mediaType;
                if (isVideo) {
                    mediaType = video;
                } else if (StringsKt.startsWith(driveItem.getMimeType(), "audio/", false)) {
                    mediaType = MediaType.AUDIO;
                } else {
                    mediaType = image;
                }
                MediaItem item = new MediaItem(driveItem.getName(), filePath, driveItem.getThumbnailLink(), mediaType);
                String eventName;
                Bundle bundle;
                FirebaseAnalytics analytics;
                if (mediaType == image) {
                    AppFlags.showImage(item);
                    // Event names are capped at 40 characters; this one is 22 long, so min(40, 22)
                    // keeps it whole.
                    eventName = "zz_cast_photo_gg_drive".substring(0, Math.min(40, 22));
                    bundle = new Bundle();
                    analytics = AppProvider.getApplication().firebaseAnalytics;
                } else {
                    // With no activity the item is not played, yet the event is still logged and
                    // the flag still cleared; a host that is not a MainActivity fails the cast.
                    ActivityHost host = activity;
                    if (host != null) {
                        // A one-item list, started at index 0.
                        ArrayList list = CollectionsKt.arrayListOf(new MediaItem[]{item});
                        ((MainActivity) host).playMedia(list, 0);
                    }
                    if (mediaType == video) {
                        // Passed the same 40 and 22 bounds as the image event name.
                        eventName = StringUtils.truncate(40, 22, "zz_cast_video_gg_drive", 0,
                                "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        analytics = AppProvider.getApplication().firebaseAnalytics;
                    } else {
                        eventName = StringUtils.truncate(40, 22, "zz_cast_audio_gg_drive", 0,
                                "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        analytics = AppProvider.getApplication().firebaseAnalytics;
                    }
                }
                analytics.logEvent(eventName, bundle);
                // Cleared only after a play attempt, so a later run does nothing until the flag is
                // set true again.
                viewModel.pendingPlay.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    public PlayDriveItemJob(GoogleDriveViewModel viewModel, GoogleDriveItem driveItem, ActivityHost activity,
            Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.driveItem = driveItem;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GoogleDriveItem driveItem = this.driveItem;
        ActivityHost activity = this.activity;
        return new PlayDriveItemJob(viewModel, driveItem, activity, completion);
    }
}
