/*
 * Runs a photo slideshow on a ViewPager2 whose pages come from the intent's serialized list,
 * sharing position and play state with a PlaybackViewModel. Each page selection stores the index
 * in the view model, casts that item and re-arms a 7.5 s timer on the main-thread handler. When
 * the timer fires it turns to the next page, whose selection re-arms the timer, so slides chain
 * while isPlaying is true. Touches show the controls through onUserInteraction, and the handler
 * and the view model's progress timer are stopped on destroy.
 */
package solmenia.app.tvremote.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.callbacks.PhotoControlClickListener;
import app.databinding.SlidePhotoBinding;
import app.gdrive.PlaybackViewModel;
import app.tvremote.ui.MediaSlideAdapter;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.vizio.smartcast.remote.R;

/**
 * The photo slideshow: each photo shown is cast to the TV; while playing, the next one follows after
 * 7.5 s. A touch shows the controls, which hide themselves.
 */
public final class SlidePhotoActivity extends AppCompatActivity {
    public static final String EXTRA_ITEMS = "media_items";
    public static final String EXTRA_INDEX = "start_index";
    public SlidePhotoBinding binding;
    private PlaybackViewModel playbackViewModel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Does nothing on the last photo, so the show stops there instead of wrapping.
     */
    private final Runnable advance = () -> {
        if (playbackViewModel.hasNext()) {
            binding.viewPager.setCurrentItem(playbackViewModel.currentIndex + 1, true);
        }
    };

    public PlaybackViewModel getPlaybackViewModel() {
        return playbackViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SlidePhotoBinding(getLayoutInflater().inflate(R.layout.slide_photo, null));
        setContentView(binding.getRoot());
        playbackViewModel = new ViewModelProvider(this).get(PlaybackViewModel.class);
        ArrayList<MediaItem> items = (ArrayList<MediaItem>) getIntent().getSerializableExtra(EXTRA_ITEMS);
        playbackViewModel.mediaList = items;
        // Page selection is where a photo gets cast, whether the page came from a swipe or from
        // the timer.
        ViewPager2.OnPageChangeCallback pages = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                playbackViewModel.currentIndex = position;
                playbackViewModel.playCurrentItem();
                scheduleAdvance();
            }
        };
        binding.viewPager.setAdapter(new MediaSlideAdapter(items));
        // The start page is set without animation before the callback is registered, then
        // onPageSelected is called by hand, so the starting photo is cast even though that jump
        // raised no callback.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        binding.viewPager.registerOnPageChangeCallback(pages);
        pages.onPageSelected(binding.viewPager.getCurrentItem());
        binding.btnPlay.setOnClickListener(new PhotoControlClickListener(this, 0));
        binding.btnNext.setOnClickListener(new PhotoControlClickListener(this, 1));
        binding.btnPrevious.setOnClickListener(new PhotoControlClickListener(this, 2));
        View controls = (View) binding.btnPlay.getParent();
        playbackViewModel.playIconRes.observe(this, res -> binding.btnPlay.setImageResource((Integer) res));
        playbackViewModel.controlsVisible.observe(this,
                visible -> controls.setVisibility((Boolean) visible ? View.VISIBLE : View.GONE));
        // Pausing cancels the pending turn and playing starts a fresh 7.5 s wait; LiveData also
        // delivers the current value when the observer starts.
        playbackViewModel.isPlaying.observe(this, playing -> scheduleAdvance());
        // Run once, so the controls and their hide timer start when the slideshow opens.
        onUserInteraction();
    }

    /** Any touch shows the controls and restarts their hide timer. */
    @Override
    public void onUserInteraction() {
        playbackViewModel.controlsVisible.setValue(Boolean.TRUE);
        playbackViewModel.resetHideTimer();
    }

    private void scheduleAdvance() {
        // Removing first keeps at most one pending turn, so every new page or play-state change
        // restarts the full 7.5 s.
        handler.removeCallbacks(advance);
        if (Boolean.TRUE.equals(playbackViewModel.isPlaying.getValue())) {
            handler.postDelayed(advance, 7500L);
        }
    }

    @Override
    protected void onDestroy() {
        // The handler runs on the main looper and would otherwise still turn pages after the
        // activity is gone.
        handler.removeCallbacks(advance);
        playbackViewModel.progressTimer.cancel();
        super.onDestroy();
    }
}
