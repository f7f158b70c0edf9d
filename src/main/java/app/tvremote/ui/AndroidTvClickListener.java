/*
 * Forwards a tap on an Android TV app row to one of the adapter's two callbacks, picked by the
 * action fixed at construction; each view holder builds two of these listeners, one for each
 * action.
 */
package app.tvremote.ui;

import android.view.View;

/** Action 0 reports a click on the item, any other action reports a selection. */
public final class AndroidTvClickListener
implements View.OnClickListener {
    public final int action;
    public final AndroidTvViewHolder holder;
    public final DeviceListAdapter adapter;

    public AndroidTvClickListener(AndroidTvViewHolder holder, DeviceListAdapter adapter, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        DeviceListAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                // The position is read when the tap happens, so it stays correct after rows move;
                // an unbound holder yields RecyclerView.NO_POSITION (-1), which is passed on
                // unchanged.
                Integer position = holder.getBindingAdapterPosition();
                adapter.onItemClick.invoke(position);
                return;
            }
            default: {
                Integer position = holder.getBindingAdapterPosition();
                adapter.onItemSelect.invoke(position);
                return;
            }
        }
    }
}
