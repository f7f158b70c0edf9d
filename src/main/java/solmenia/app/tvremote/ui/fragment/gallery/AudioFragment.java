/*
 * Builds one mixed list of Album and Artist rows, albums first and then artists, on a background
 * thread each time the screen resumes, and shows it in the ListView. The rows list and the
 * adapter's labels share positions, so a tap's position picks the row object. play then asks
 * LocalMediaRepository for that album's or artist's songs by media store id and hands them to
 * MainActivity, starting at the first song. Permissions are requested once the view exists, and
 * the resume reload picks up the user's answer.
 */
package solmenia.app.tvremote.ui.fragment.gallery;

import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.config.LocalMediaRepository;
import app.gdrive.LoadAlbumsJob;
import app.gdrive.LoadArtistsJob;
import solmenia.app.tvremote.model.Album;
import solmenia.app.tvremote.model.Artist;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;

/** The device's music by album, then by artist; a tap casts the album's or artist's songs. */
public final class AudioFragment extends Fragment {
    public ListView listView;
    /**
     * Holds only Album and Artist objects; the label loop and play both treat anything that is not
     * an Album as an Artist.
     */
    public ArrayList<Object> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Request code 0; the permission result is not handled here, and onResume's reload covers
        // it.
        requireActivity().requestPermissions(GalleryFragment.MEDIA_PERMISSIONS, 0);
        listView.setOnItemClickListener((parent, row, position, id) -> play(rows.get(position)));
    }

    /** Reloads on each return, e.g. after the user grants access to the media. */
    @Override
    @SuppressWarnings("unchecked")
    public void onResume() {
        super.onResume();
        Context app = requireContext().getApplicationContext();
        // Both jobs run off the main thread, and the application context is captured so the thread
        // holds no reference to the activity.
        new Thread(() -> {
            ArrayList<Object> found = new ArrayList<>((ArrayList<Object>) new LoadAlbumsJob(app, null).invoke(null, null));
            found.addAll((ArrayList<Object>) new LoadArtistsJob(app, null).invoke(null, null));
            // The post returns to the UI thread, and rows and the adapter are replaced in the same
            // step so their positions stay aligned.
            listView.post(() -> {
                rows = found;
                ArrayList<String> labels = new ArrayList<>();
                for (Object row : found) {
                    // Example: an album "X" by "Y" reads "X - Y", while an artist shows its name
                    // alone.
                    labels.add(row instanceof Album ? ((Album) row).getName() + " - " + ((Album) row).getArtist()
                            : ((Artist) row).getName());
                }
                listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, labels));
            });
        }).start();
    }

    private void play(Object row) {
        // Unlike the list load, this song query runs on the thread that handled the tap.
        LocalMediaRepository repository = new LocalMediaRepository(requireContext());
        ArrayList<MediaItem> songs = row instanceof Album
                ? repository.getSongs(MediaStore.Audio.AudioColumns.ALBUM_ID, ((Album) row).getId())
                : repository.getSongs(MediaStore.Audio.AudioColumns.ARTIST_ID, ((Artist) row).getId());
        ((MainActivity) requireActivity()).playMedia(songs, 0);
    }
}
