// Stand-in for androidx.fragment.app.FragmentTransaction: add/replace/remove; commit on the main looper, commitNow at once.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;

    private final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(OP_ADD, 0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(OP_ADD, containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(OP_REPLACE, containerViewId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(OP_REMOVE, 0, fragment, null);
    }

    /**
     * Always returns 0 and allows a second commit; the library returns a negative number when
     * there is no back stack entry and throws on a second commit.
     */
    public int commit() {
        manager.enqueue(this);
        return 0;
    }

    public void commitNow() {
        manager.execute(this);
    }

    private FragmentTransaction op(int command, int containerId, Fragment fragment, String tag) {
        ops.add(new Op(command, containerId, fragment, tag));
        return this;
    }

    static final class Op {
        final int command;
        final int containerId;
        final Fragment fragment;
        final String tag;

        Op(int command, int containerId, Fragment fragment, String tag) {
            this.command = command;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }
}
