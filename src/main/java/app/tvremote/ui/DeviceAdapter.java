/*
 * Adapts the public devices list to a RecyclerView: getItem, getItemCount and onBindViewHolder all
 * read it by position, and each bound row shows the device's friendly name and IP address. Because
 * the list is public and mutable, whoever changes it must notify the adapter before the rows
 * follow.
 */
package app.tvremote.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DeviceListTask;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.vizio.smartcast.remote.R;

/** One row per TV found: its name and address; a tap connects it. */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {
    public final ListDeviceActivity activity;
    public final List<ConnectableDevice> devices = new ArrayList<>();

    public DeviceAdapter(ListDeviceActivity activity) {
        this.activity = activity;
    }

    public ConnectableDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to parent, since RecyclerView attaches them
        // itself.
        return new DeviceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        ConnectableDevice device = devices.get(position);
        holder.name.setText(device.getFriendlyName());
        holder.address.setText(device.getIpAddress());
        // The listener captures the device bound now, so a recycled row gets a fresh listener for
        // its new device, with a new DeviceListTask per tap.
        holder.itemView.setOnClickListener(v -> new DeviceListTask(activity, device, 2).run());
    }

    public static final class DeviceHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;

        public DeviceHolder(View view) {
            super(view);
            name = view.findViewById(R.id.textview_device_name);
            address = view.findViewById(R.id.textview_device_address);
        }
    }
}
