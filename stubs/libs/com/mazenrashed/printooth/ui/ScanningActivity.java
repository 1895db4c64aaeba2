// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): the members the app calls. ScanningActivity lists the bonded Bluetooth devices; the one tapped becomes the paired printer (Printooth.setPrinter) and the activity finishes with RESULT_OK.
package com.mazenrashed.printooth.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mazenrashed.printooth.Printooth;

import java.util.ArrayList;
import java.util.List;

public class ScanningActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Printooth.INSTANCE.init(this);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Only devices already bonded are listed. Unlike the library's activity, no discovery scan
        // runs.
        List<BluetoothDevice> devices = adapter == null ? new ArrayList<>() : new ArrayList<>(adapter.getBondedDevices());
        List<String> labels = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            labels.add(device.getName() + "\n" + device.getAddress());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice device = devices.get(position);
            Printooth.INSTANCE.setPrinter(device.getName(), device.getAddress());
            setResult(RESULT_OK);
            finish();
        });
        setContentView(list);
    }
}
