/*
 * Robolectric tests that put DeviceListAdapter in a real RecyclerView and check each row kind it
 * binds. A String becomes a header, an AndroidTVApp an app tile and an LGApp an icon button.
 * showList records the adapter's two callbacks in clicks and selects, so tests can compare the
 * positions each one reported. Rows are read through their view holders' bindings once the main
 * looper has idled.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.IconButtonBinding;
import app.tvremote.ui.AndroidTvViewHolder;
import app.tvremote.ui.DeviceListAdapter;
import app.tvremote.ui.HeaderViewHolder;
import app.tvremote.ui.LgAppViewHolder;
import databinding.RecyclerItemAndroidtvAppBindingImpl;
import kotlin.Unit;
import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.model.LGApp;
import solmenia.vizio.smartcast.remote.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceListAdapterTest {
    private final List<Object> clicks = new ArrayList<>();
    private final List<Object> selects = new ArrayList<>();

    /**
     * The list is attached to a live activity and the looper is idled, so layout runs and each
     * row's view holder exists before a test reads it.
     */
    private RecyclerView showList(ArrayList<Object> items) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DeviceListAdapter(items, position -> {
            clicks.add(position);
            return Unit.INSTANCE;
        }, position -> {
            selects.add(position);
            return Unit.INSTANCE;
        }));
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * Reads which drawable resource the star was created from, using Robolectric's drawable
     * shadow.
     */
    private static int starOf(View star) {
        return shadowOf(((android.widget.ImageButton) star).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsHeaderAppRowsAndStarFollowingFavourite() {
        // The last constructor argument is the favourite flag: kodi starts as false and the first
        // app row as true, which the star icons below reflect.
        AndroidTVApp kodi = new AndroidTVApp("org.xbmc.kodi", "Kodi", "org.xbmc.kodi", false);
        ArrayList<Object> items = new ArrayList<>();
        items.add("Installed apps");
        items.add(new AndroidTVApp("com.netflix.ninja", "Netflix", "com.netflix.ninja", true));
        items.add(kodi);
        items.add(new LGApp("lg.1", "Live TV", null, false));
        RecyclerView list = showList(items);

        assertEquals("Installed apps",
                ((HeaderViewHolder) list.findViewHolderForAdapterPosition(0)).binding.titleText.getText().toString());
        RecyclerItemAndroidtvAppBindingImpl netflix = (RecyclerItemAndroidtvAppBindingImpl)
                ((AndroidTvViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        // A package with a bundled icon shows that icon and hides its name label.
        assertEquals(R.mipmap.ic_app_netflix, shadowOf(netflix.iconView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, netflix.labelText.getVisibility());
        assertEquals(R.mipmap.ic_star_fill, starOf(netflix.starButton));

        // No bundled icon: the name shows on a tile coloured from the name length (4 % 10).
        RecyclerItemAndroidtvAppBindingImpl kodiRow = (RecyclerItemAndroidtvAppBindingImpl)
                ((AndroidTvViewHolder) list.findViewHolderForAdapterPosition(2)).binding;
        assertEquals("Kodi", kodiRow.labelText.getText().toString());
        assertEquals(View.VISIBLE, kodiRow.labelText.getVisibility());
        assertEquals(list.getContext().getColor(R.color.app_background_4),
                ((GradientDrawable) kodiRow.iconView.getBackground()).getColor().getDefaultColor());
        assertEquals(R.mipmap.ic_star_empty, starOf(kodiRow.starButton));

        // Changing the model alone does not change the star; the row rebinds only after
        // notifyItemChanged and a looper idle, and the binding read earlier is reused for it.
        kodi.setFavorite(true);
        list.getAdapter().notifyItemChanged(2);
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.ic_star_fill, starOf(kodiRow.starButton));

        // The LGApp row uses a shared icon-button layout, and its button carries the star.
        IconButtonBinding lgRow = ((LgAppViewHolder) list.findViewHolderForAdapterPosition(3)).binding;
        assertEquals("Live TV", lgRow.labelText.getText().toString());
        assertEquals(R.mipmap.ic_star_empty, starOf(lgRow.button));
    }

    @Test
    public void rowAndStarClicksReportTheirPosition() {
        ArrayList<Object> items = new ArrayList<>();
        items.add("Apps");
        items.add(new LGApp("lg.1", "Live TV", null, false));
        items.add(new AndroidTVApp("a", "Kodi", null, false));
        RecyclerView list = showList(items);

        // Tapping the row at position 2, then the LGApp star, then the row at position 1, then the
        // app star gives clicks 2, 1 and selects 1, 2. A row tap therefore reports through the
        // first callback and a star tap through the second, each with its adapter position; the
        // header is never tapped.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((LgAppViewHolder) list.findViewHolderForAdapterPosition(1)).binding.button.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((RecyclerItemAndroidtvAppBindingImpl) ((AndroidTvViewHolder) list.findViewHolderForAdapterPosition(2)).binding)
                .starButton.performClick();

        assertEquals(List.of(2, 1), clicks);
        assertEquals(List.of(1, 2), selects);
    }
}
