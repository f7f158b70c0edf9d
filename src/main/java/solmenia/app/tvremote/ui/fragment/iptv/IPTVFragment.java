/*
 * Shows two panes from one layout, toggled by showChannels: the saved playlists through
 * PlaylistAdapter, and the open playlist's channels through M3uItemAdapter, fed by
 * IPTVViewModel.channels. A playlist tap calls showHeader, which fills the header, shows the
 * channels pane and starts loadChannels with the playlist's address. The channels observer then
 * submits the list and sets the empty text. A channel tap wraps that one channel as a VIDEO
 * MediaItem for MainActivity.playMedia, and the add dialog passes the trimmed name and address to
 * MultiActionHandler.
 */
package solmenia.app.tvremote.ui.fragment.iptv;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.MultiActionHandler;
import app.tvremote.ui.M3uItemAdapter;
import media.MediaType;
import solmenia.app.tvremote.model.M3UItem;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.vizio.smartcast.remote.R;

/** The IPTV tab: the saved playlists and a dialog to add one; an opened playlist lists its channels, a tap plays one on the TV. */
public final class IPTVFragment extends Fragment {
    /**
     * Scoped to this fragment, so the playlists and channels last as long as the fragment, across
     * view rebuilds.
     */
    public IPTVViewModel viewModel;
    public PlaylistAdapter iptvAdapter;
    public M3uItemAdapter channelAdapter;
    private View playlistsLayout;
    private View channelsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_iptv, container, false);
        viewModel = new ViewModelProvider(this).get(IPTVViewModel.class);
        // The adapter gets its own copy of the list. A playlist with no name is titled with the
        // "channels" string here, while its row shows the address instead.
        iptvAdapter = new PlaylistAdapter(new ArrayList<>(viewModel.playlists), playlist -> showHeader(
                playlist.getName() != null ? playlist.getName() : getString(R.string.channels), playlist.getUrl()));
        // M3uItemAdapter takes a Kotlin function, so the lambda must return Unit.INSTANCE.
        channelAdapter = new M3uItemAdapter(requireContext(), item -> {
            play((M3UItem) item);
            return kotlin.Unit.INSTANCE;
        });
        ((RecyclerView) view.findViewById(R.id.recycler_playlists)).setAdapter(iptvAdapter);
        ((RecyclerView) view.findViewById(R.id.recycler_channels)).setAdapter(channelAdapter);
        playlistsLayout = view.findViewById(R.id.layout_playlists);
        channelsLayout = view.findViewById(R.id.layout_channels);
        view.findViewById(R.id.btn_add_playlist).setOnClickListener(v -> showAddDialog());
        // Back only swaps the panes; the channel list stays until another playlist opens.
        view.findViewById(R.id.btn_back).setOnClickListener(v -> showChannels(false));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View empty = view.findViewById(R.id.textview_empty);
        // Registered here and not in onCreateView so that it uses the view lifecycle owner.
        viewModel.channels.observe(getViewLifecycleOwner(), channels -> {
            channelAdapter.submitList(channels);
            // null means loading and hides the empty text; only a non-null empty list shows it.
            empty.setVisibility(channels != null && channels.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Opens a playlist: its title and address over its channels, which load from the address. */
    public void showHeader(String title, String subtitle) {
        ((TextView) channelsLayout.findViewById(R.id.textview_title)).setText(title);
        ((TextView) channelsLayout.findViewById(R.id.textview_subtitle)).setText(subtitle);
        showChannels(true);
        // The subtitle is the playlist's address, so it doubles as the URL to load.
        viewModel.loadChannels(subtitle);
    }

    private void showChannels(boolean shown) {
        channelsLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Exactly one pane is visible at any time.
        playlistsLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private void showAddDialog() {
        Context context = requireContext();
        // Inflated with no parent because the AlertDialog supplies the container.
        View fields = LayoutInflater.from(context).inflate(R.layout.dialog_add_playlist, null);
        EditText name = fields.findViewById(R.id.edittext_name);
        EditText url = fields.findViewById(R.id.edittext_url);
        new AlertDialog.Builder(context).setTitle(R.string.add_playlist).setView(fields)
                .setPositiveButton(R.string.ok, (dialog, which) -> new MultiActionHandler(1, this, context)
                        .invoke(name.getText().toString().trim(), url.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void play(M3UItem item) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // A one-item list started at index 0, carrying the channel's logo address along.
        items.add(new MediaItem(item.getTitle(), item.getUrl(), item.getLogoUrl(), MediaType.VIDEO));
        ((MainActivity) requireActivity()).playMedia(items, 0);
    }
}
