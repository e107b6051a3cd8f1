/*
 * Keeps the caller's ActivityButton list and reads it on every count and bind, so the caller's
 * later changes appear once the adapter is notified. Each row is a list_item_activity_button
 * layout, and a tap anywhere on the row reports that row's button.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ActivityButton;

import java.util.List;

/**
 * One row per activity button, showing its title. Taps go to OnActivityButtonClickListener.
 */
public class ActivityButtonsAdapter extends RecyclerView.Adapter<ActivityButtonsAdapter.ActivityButtonViewHolder> {

    private List<ActivityButton> buttonList;
    private OnActivityButtonClickListener listener;

    public interface OnActivityButtonClickListener {
        void onActivityButtonClick(ActivityButton button);
    }

    public ActivityButtonsAdapter(List<ActivityButton> buttonList, OnActivityButtonClickListener listener) {
        // The list is stored by reference, not copied.
        this.buttonList = buttonList;
        this.listener = listener;
    }

    @Override
    public ActivityButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_activity_button, parent, false);
        return new ActivityButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityButtonViewHolder holder, int position) {
        ActivityButton button = buttonList.get(position);
        holder.tvTitle.setText(button.getTitle());
        // The click listener is reassigned on each bind, so a recycled row reports the button at
        // its current position, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onActivityButtonClick(button));
    }

    @Override
    public int getItemCount() {
        return buttonList.size();
    }

    static class ActivityButtonViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ActivityButtonViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused across binds.
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
