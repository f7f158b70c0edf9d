/*
 * Shows the cast menu through view binding, with a CastItemViewModel scoped to this fragment. The
 * photo, video, audio and YouTube buttons push new screens through MainActivity.openScreen. The
 * IPTV, Drive and online image buttons instead switch MainActivity's tabs. The fragment must be
 * hosted by MainActivity, which the cast below requires.
 */
package solmenia.app.tvremote.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MainMenuBinding;
import app.gdrive.CastItemViewModel;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.gallery.AudioFragment;
import solmenia.app.tvremote.ui.fragment.gallery.GalleryFragment;
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment;
import solmenia.vizio.smartcast.remote.R;

/** The cast menu: its buttons open the cast screens. */
public final class MainMenuFragment extends Fragment {
    public MainMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new MainMenuBinding(inflater.inflate(R.layout.main_menu, container, false));
        // Set before the view model so binding expressions can observe its LiveData.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(new ViewModelProvider(this).get(CastItemViewModel.class));
        MainActivity activity = (MainActivity) requireActivity();
        // true opens the photo gallery and false the video gallery, with a fresh fragment on every
        // tap.
        binding.btnPhoto.setOnClickListener(v -> activity.openScreen(GalleryFragment.newInstance(true)));
        binding.btnVideo.setOnClickListener(v -> activity.openScreen(GalleryFragment.newInstance(false)));
        binding.btnAudio.setOnClickListener(v -> activity.openScreen(new AudioFragment()));
        // These three switch to existing tabs instead of pushing a new screen.
        binding.btnIptv.setOnClickListener(v -> activity.selectTab(MainActivity.TAB_IPTV));
        binding.btnGoogleDrive.setOnClickListener(v -> activity.selectTab(MainActivity.TAB_DRIVE));
        binding.btnImageOnline.setOnClickListener(v -> activity.selectTab(MainActivity.TAB_IMAGE));
        binding.btnYoutube.setOnClickListener(v -> activity.openScreen(new YouTubeFragment()));
        return binding.getRoot();
    }
}
