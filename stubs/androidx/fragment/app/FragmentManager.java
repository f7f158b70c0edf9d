// Stand-in for androidx.fragment.app.FragmentManager: holds the added fragments of an activity (following
// its lifecycle) or of a parent fragment (following that fragment), runs transactions (commit posts them
// to the main looper, commitNow runs them at once) and keeps a back stack of transactions.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private int state = Fragment.NONE;
    private boolean destroyed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.parent = null;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (LifecycleOwner source, Lifecycle.Event event) -> {
            Lifecycle.State now = source.getLifecycle().getCurrentState();
            destroyed = now == Lifecycle.State.DESTROYED;
            dispatchState(now == Lifecycle.State.RESUMED ? Fragment.RESUMED
                    : now == Lifecycle.State.STARTED ? Fragment.STARTED
                    : now == Lifecycle.State.CREATED ? Fragment.CREATED : Fragment.NONE);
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

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isStateSaved() {
        return false;
    }

    public boolean executePendingTransactions() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
        }
        return ran;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void popBackStack() {
        new Handler(Looper.getMainLooper()).post(this::popBackStackImmediate);
    }

    /** Undoes the last transaction added to the back stack; false when the stack is empty. */
    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        FragmentTransaction transaction = backStack.remove(backStack.size() - 1);
        for (int i = transaction.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = transaction.ops.get(i);
            switch (op.command) {
                case FragmentTransaction.OP_ADD:
                case FragmentTransaction.OP_REPLACE:
                    remove(op.fragment);
                    for (Fragment old : op.replaced) {
                        add(old, old.containerId, old.tag);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    add(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, false);
                    break;
                default:
                    setHidden(op.fragment, true);
                    break;
            }
        }
        return true;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.ops) {
            switch (op.command) {
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old.containerId == op.containerId && old != op.fragment) {
                            op.replaced.add(old);
                            remove(old);
                        }
                    }
                    add(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_ADD:
                    add(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    op.containerId = op.fragment.containerId;
                    op.tag = op.fragment.tag;
                    remove(op.fragment);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, true);
                    break;
                default:
                    setHidden(op.fragment, false);
                    break;
            }
        }
        if (transaction.addToBackStack) {
            backStack.add(transaction);
        }
    }

    private void add(Fragment fragment, int containerId, String tag) {
        if (added.contains(fragment)) {
            return;
        }
        if (fragment.fragmentManager != null && fragment.fragmentManager != this && fragment.added) {
            throw new IllegalStateException("Fragment " + fragment + " is already added to another manager");
        }
        fragment.fragmentManager = this;
        fragment.host = parent != null ? parent.host : activity;
        fragment.parentFragment = parent;
        fragment.containerId = containerId;
        if (tag != null) {
            fragment.tag = tag;
        }
        fragment.added = true;
        added.add(fragment);
        fragment.moveTo(state);
    }

    private void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        fragment.moveTo(Fragment.NONE);
        fragment.added = false;
        fragment.host = null;
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        View view = fragment.getView();
        if (view != null) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(newState);
        }
    }

    ViewGroup findContainer(int id) {
        View root = parent != null ? parent.getView() : activity.getWindow().getDecorView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }
}
