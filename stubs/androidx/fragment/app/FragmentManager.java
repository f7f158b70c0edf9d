// Stand-in for androidx.fragment.app.FragmentManager: an activity's or a parent fragment's fragments and their transactions.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

/**
 * Unlike AndroidX's FragmentManager, this stub keeps no back stack and saves no state, so its
 * fragments are not restored when the activity is recreated.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private int state = Fragment.NONE;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.parent = null;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            Lifecycle.State now = source.getLifecycle().getCurrentState();
            dispatchState(now == Lifecycle.State.DESTROYED ? Fragment.NONE : now.ordinal() - 1);
        });
    }

    FragmentManager(Fragment parent) {
        this.activity = null;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    /**
     * There is no main-thread check here, while AndroidX's executePendingTransactions throws when
     * called off the host's main thread.
     */
    public boolean executePendingTransactions() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
        }
        return ran;
    }

    /**
     * AndroidX's commit throws after the state is saved; this stub queues without that check.
     */
    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.ops) {
            Fragment fragment = op.fragment;
            if (op.command == FragmentTransaction.OP_REPLACE) {
                for (Fragment old : new ArrayList<>(added)) {
                    if (old.containerId == op.containerId && old != fragment) {
                        remove(old);
                    }
                }
            }
            if (op.command == FragmentTransaction.OP_REMOVE) {
                remove(fragment);
            } else if (!added.contains(fragment)) {
                fragment.fragmentManager = this;
                fragment.host = parent != null ? parent.host : activity;
                fragment.containerId = op.containerId;
                if (op.tag != null) {
                    fragment.tag = op.tag;
                }
                fragment.added = true;
                added.add(fragment);
                fragment.moveTo(state);
            }
        }
    }

    private void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveTo(Fragment.NONE);
            fragment.added = false;
            fragment.host = null;
        }
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(newState);
        }
    }

    ViewGroup findContainer(int id) {
        View root = parent != null ? parent.getView() : activity.getWindow().getDecorView();
        View found = root != null ? root.findViewById(id) : null;
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }
}
