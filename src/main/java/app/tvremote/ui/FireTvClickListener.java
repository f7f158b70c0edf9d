/*
 * Forwards a tap on a Fire TV app row to DeviceListAdapter's onItemClick or onItemSelect, chosen
 * by the action fixed when the listener is built.
 */
package app.tvremote.ui;

import android.view.View;

/** Action 0 reports a click on the item, any other action reports a selection. */
public final class FireTvClickListener
implements View.OnClickListener {
    public final int action;
    public final FireTvAppViewHolder holder;
    public final DeviceListAdapter adapter;

    public FireTvClickListener(FireTvAppViewHolder holder, DeviceListAdapter adapter, int action) {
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
                // The position is taken when the tap happens, so it matches the row's current
                // place; an unbound holder gives RecyclerView.NO_POSITION (-1), which is passed on
                // as is.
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
