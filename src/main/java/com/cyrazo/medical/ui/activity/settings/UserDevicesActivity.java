/*
 * Shows the account's devices in a list. onCreate inflates the view binding, sets up the toolbar
 * and an initially empty adapter, then asks AuthRepository for the devices. While the request
 * runs, setLoading hides the list behind a progress bar. The callback reverses that and either
 * hands the result to the adapter or shows a toast. The adapter holds the only reference to the
 * list and redraws every row whenever that list is replaced.
 */
package com.cyrazo.medical.ui.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityUserDevicesBinding;
import com.cyrazo.medical.model.UserDevice;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;

import java.util.Collections;
import java.util.List;

public class UserDevicesActivity extends AppCompatActivity {

    private ActivityUserDevicesBinding binding;
    private UserDevicesAdapter adapter;
    private AuthRepository authRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserDevicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        authRepo = new AuthRepository(this);

        setupToolbar();
        setupRecyclerView();

        // Must come after setupRecyclerView, because onSuccess calls adapter.setDevices and would
        // hit a null adapter if the list were not set up yet.
        fetchUserDevices();
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("My Devices");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The up arrow goes through the back dispatcher, so it acts like the system back action
        // and does not open a parent screen.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    private void setupRecyclerView() {
        // Starts empty so getItemCount returns 0 until the fetch returns. The adapter only reads
        // this list and replaces it whole, so it never writes to the immutable empty list.
        adapter = new UserDevicesAdapter(Collections.emptyList());
        binding.recyclerView.setAdapter(adapter);
    }

    private void fetchUserDevices() {
        // The spinner shows and the list hides until one of the two callbacks below calls
        // setLoading(false).
        setLoading(true);
        authRepo.getUserDevices(new ApiCallback<List<UserDevice>>() {
            @Override
            public void onSuccess(List<UserDevice> devices) {
                setLoading(false);
                adapter.setDevices(devices);
            }

            @Override
            public void onError(String message) {
                setLoading(false);
                Toast.makeText(UserDevicesActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The two views always take opposite states: true shows the spinner and removes the list from
     * layout (GONE), and false does the reverse.
     */
    private void setLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    private static class UserDevicesAdapter extends RecyclerView.Adapter<UserDevicesAdapter.DeviceViewHolder> {

        private List<UserDevice> devices;

        UserDevicesAdapter(List<UserDevice> devices) {
            this.devices = devices;
        }

        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_user_device, parent, false);
            return new DeviceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            UserDevice device = devices.get(position);
            holder.bind(device);
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        /**
         * Swaps the reference and redraws every row. The list must be non-null, because
         * getItemCount calls size() on it.
         */
        void setDevices(List<UserDevice> devices) {
            this.devices = devices;
            notifyDataSetChanged();
        }

        static class DeviceViewHolder extends RecyclerView.ViewHolder {
            TextView tvDeviceName, tvDeviceModel, tvLastLogin;

            DeviceViewHolder(@NonNull View itemView) {
                super(itemView);
                tvDeviceName = itemView.findViewById(R.id.tv_device_name);
                tvDeviceModel = itemView.findViewById(R.id.tv_device_model);
                tvLastLogin = itemView.findViewById(R.id.tv_last_login);
            }

            void bind(UserDevice device) {
                tvDeviceName.setText(device.deviceName);
                tvDeviceModel.setText(device.deviceModel);
                // lastLoginAt is appended as its plain string form, and no date formatting happens
                // here.
                tvLastLogin.setText("Last login: " + device.lastLoginAt);
            }
        }
    }
}
