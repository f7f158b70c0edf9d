/*
 * Holds the saved playlists, read once from the default Realm when the view model is created, and
 * the channels of the open playlist. loadChannels fetches the playlist address asynchronously with
 * a shared OkHttpClient and posts the parsed channels. Only the newest request may post, which is
 * checked against the volatile call field. parse turns M3U text into M3UItem entries.
 */
package solmenia.app.tvremote.ui.fragment.iptv;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.Realm;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import solmenia.app.tvremote.model.IPTVPlaylist;
import solmenia.app.tvremote.model.M3UItem;

/** The saved playlists, and the channels of the open one read from its M3U file. */
public final class IPTVViewModel extends ViewModel {
    /**
     * Shared by every instance.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Group 1 is the text between the quotes of the tvg-logo attribute.
     */
    private static final Pattern LOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");

    public final List<IPTVPlaylist> playlists;
    /** The open playlist's channels; null while they load, empty when it cannot be read. */
    public final MutableLiveData<List<M3UItem>> channels = new MutableLiveData<>();
    /**
     * volatile because OkHttp's callback threads read it while the main thread replaces it.
     */
    private volatile Call call;

    public IPTVViewModel() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Read only here, so playlists saved later appear only in a new instance.
            playlists = new ArrayList<>(realm.where(IPTVPlaylist.class).findAll());
        }
    }

    public void loadChannels(String url) {
        HttpUrl address = HttpUrl.parse(url);
        // setValue must run on the main thread. An unparseable address yields an empty list at
        // once; otherwise null marks the load as running.
        channels.setValue(address == null ? new ArrayList<>() : null);
        // A playlist opened before this one answers to no one.
        call = null;
        if (address == null) {
            return;
        }
        call = client.newCall(new Request.Builder().url(address).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // An identity check drops answers to earlier requests. Example: open A, then B;
                // when A fails, call is B's, so nothing is posted.
                if (failed == call) {
                    channels.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onResponse(Call answered, Response response) throws IOException {
                // try-with-resources closes the response even if reading or parsing throws.
                try (Response body = response) {
                    // A non-2xx answer yields an empty list, which the fragment shows as the empty
                    // text.
                    List<M3UItem> items = body.isSuccessful() ? parse(body.body().string()) : new ArrayList<>();
                    if (answered == call) {
                        channels.postValue(items);
                    }
                }
            }
        });
    }

    /** Each #EXTINF line gives a channel's title (after the first comma outside its quoted attributes) and tvg-logo; the next other line is its stream. */
    static List<M3UItem> parse(String text) {
        List<M3UItem> items = new ArrayList<>();
        String title = null;
        String logo = "";
        // Splits on both \n and \r\n line ends.
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                boolean quoted = false;
                int comma = -1;
                // Stops at the first comma outside quotes. Example: #EXTINF:-1 tvg-name="A,
                // B",News skips the quoted comma and gives the title "News".
                for (int i = 0; i < line.length() && comma < 0; i++) {
                    if (line.charAt(i) == '"') {
                        quoted = !quoted;
                    } else if (line.charAt(i) == ',' && !quoted) {
                        comma = i;
                    }
                }
                // An #EXTINF with no unquoted comma gives an empty title, not null, so that stream
                // is not titled with its URL.
                title = comma < 0 ? "" : line.substring(comma + 1).trim();
                Matcher matcher = LOGO.matcher(line);
                logo = matcher.find() ? matcher.group(1) : "";
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                // A stream with no #EXTINF before it takes its own URL as its title; the reset
                // keeps one title from carrying over to the next stream.
                items.add(new M3UItem(title != null ? title : line, line, logo));
                title = null;
                logo = "";
            }
        }
        return items;
    }
}
