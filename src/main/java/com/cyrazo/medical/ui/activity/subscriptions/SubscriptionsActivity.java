/*
 * Opens through the static open helper and lists plans in a RecyclerView with dividers. Each row
 * uses the platform two-line layout for a title and a subtitle. The items are built once in
 * onCreate and never change, so the adapter keeps a final list and has no update method.
 */
package com.cyrazo.medical.ui.activity.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.databinding.ActivitySubscriptionsBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** Subscriptions screen showing a static list of plans. */
public class SubscriptionsActivity extends BaseActivity {

    /**
     * Takes no extras, because the screen needs no input.
     */
    public static void open(Context ctx) {
        ctx.startActivity(new Intent(ctx, SubscriptionsActivity.class));
    }

    private ActivitySubscriptionsBinding binding;

    /** Reached from activation too, so it offers no way onward past the subscription check. */
    @Override
    protected boolean enableBottomBar() {
        return false;
    }

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = ActivitySubscriptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar title is a literal string, not a resource.
        setupToolbar(binding.toolbar, "اشتراكاتي", true);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Two subtitles are an empty string and a single space, and both show as a blank second
        // line.
        List<ListItem> mocks = new ArrayList<>();
        mocks.add(new ListItem("خطة فصلية", "10$"));
        mocks.add(new ListItem("حزمة مواد طب بشري", ""));
        mocks.add(new ListItem("خطة سنوية", " "));
        binding.recycler.setAdapter(new SimpleListAdapter(mocks));
    }

    // -------- Minimal models/adapters
    static class ListItem {
        final String title, subtitle;
        ListItem(String t, String s) { this.title = t; this.subtitle = s; }
    }

    static class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.VH> {
        final List<ListItem> items;
        SimpleListAdapter(List<ListItem> items) { this.items = items; }

        @NonNull @Override public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
            View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new VH(v);
        }
        @Override public void onBindViewHolder(@NonNull VH h, int i) {
            // Views are looked up on every bind because VH stores no references. The ids text1 and
            // text2 are the two text views of simple_list_item_2.
            ListItem it = items.get(i);
            ((TextView)h.itemView.findViewById(android.R.id.text1)).setText(it.title);
            ((TextView)h.itemView.findViewById(android.R.id.text2)).setText(it.subtitle);
        }
        @Override public int getItemCount() { return items.size(); }
        static class VH extends RecyclerView.ViewHolder { VH(@NonNull View v) { super(v); } }
    }
}
