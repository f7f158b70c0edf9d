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
import solmenia.vizio.smartcast.remote.R;

/** The cast menu: its buttons open the cast screens. */
public final class MainMenuFragment extends Fragment {
    public MainMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new MainMenuBinding(inflater.inflate(R.layout.main_menu, container, false));
        binding.viewModel = new ViewModelProvider(this).get(CastItemViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.invalidateAll();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        view.findViewById(R.id.btn_iptv).setOnClickListener(v -> activity.selectTab(MainActivity.TAB_IPTV));
        view.findViewById(R.id.btn_google_drive).setOnClickListener(v -> activity.selectTab(MainActivity.TAB_DRIVE));
        view.findViewById(R.id.btn_image_online).setOnClickListener(v -> activity.selectTab(MainActivity.TAB_IMAGE));
    }
}
