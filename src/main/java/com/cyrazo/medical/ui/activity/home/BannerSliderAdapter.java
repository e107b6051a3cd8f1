/*
 * Renders a list of Banner records as pages for a RecyclerView-backed pager. submit replaces the
 * whole list and triggers a full rebind. onBindViewHolder fills each page's title, body, tint and
 * image from one Banner, and hides any part whose source field is empty. Clicks go to the
 * OnBannerClick given at construction, so the host decides what a banner does. Stable ids come
 * from each banner's id.
 */
package com.cyrazo.medical.ui.activity.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.Banner;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
* ViewPager2 adapter لعرض بانرات سلايدر
* RecyclerView Adapter to display slider banners.
*/
public class BannerSliderAdapter extends RecyclerView.Adapter<BannerSliderAdapter.VH> {

    /**
     * Receives the exact Banner bound to the tapped page. The listener may be null, in which case
     * taps do nothing.
     */
    public interface OnBannerClick {
        void onClick(Banner banner);
    }

    /**
     * The adapter owns this list. submit refills it from the caller's list, so later changes to
     * the caller's list do not reach the pager until submit is called again.
     */
    private final List<Banner> items = new ArrayList<>();
    private final OnBannerClick click;

    public BannerSliderAdapter(OnBannerClick click) {
        this.click = click;
        // Stable ids let the RecyclerView match items across the full refresh in submit, so
        // getItemId must return the same value for the same banner.
        setHasStableIds(true);
    }

    public void submit(List<Banner> data) {
        items.clear();
        // A null list is treated as empty, which leaves zero pages.
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        Banner b = items.get(position);
        // A null entry gets -1 instead of throwing.
        return b != null ? b.id : -1L;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        Banner b = items.get(pos);

        // النص والنوع/اللون — إظهار فقط عند وجود نص / Text and type/color — show only when text exists
        if (!TextUtils.isEmpty(b.title)) { h.tvTitle.setText(b.title); h.tvTitle.setVisibility(View.VISIBLE); }
        else { h.tvTitle.setText(""); h.tvTitle.setVisibility(View.GONE); }

        if (!TextUtils.isEmpty(b.body)) { h.tvBody.setText(b.body); h.tvBody.setVisibility(View.VISIBLE); }
        else { h.tvBody.setText(""); h.tvBody.setVisibility(View.GONE); }

        // card is null when the inflated root is not a MaterialCardView, and then no tint is
        // applied. Type matching ignores case, and a null or unknown type keeps the default color.
        if (h.card != null) {
            int bg = 0xFFFFFFFF; // info/default
            if ("warning".equalsIgnoreCase(b.type)) bg = 0xFFFFF3CD;
            else if ("success".equalsIgnoreCase(b.type)) bg = 0xFFD4EDDA;
            else if ("danger".equalsIgnoreCase(b.type)) bg = 0xFFF8D7DA;
            h.card.setCardBackgroundColor(bg);
        }

        // الصورة / Image
        if (!TextUtils.isEmpty(b.image_url)) {
            // Relative paths are resolved by ApiClient before loading. The logo drawable shows
            // while the image loads and again if loading fails.
            String url = ApiClient.toAbsoluteFileUrl(b.image_url);
            h.img.setVisibility(View.VISIBLE);
            Glide.with(h.img.getContext())
                    .load(url)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(h.img);
        } else {
            // Clears any image left over from a recycled holder's previous banner before the view
            // is hidden.
            h.img.setImageDrawable(null);
            h.img.setVisibility(View.GONE);
        }

        // النقر / Click
        h.itemView.setOnClickListener(v -> { if (click != null) click.onClick(b); });
    }

    @Override
    public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {
        final MaterialCardView card;
        final TextView tvTitle, tvBody;
        final ImageView img;
        VH(@NonNull View itemView) {
            super(itemView);
            // The card reference is taken from the root itself, not from a child id, so the layout
            // root decides whether tinting happens.
            card = (itemView instanceof MaterialCardView) ? (MaterialCardView) itemView : null;
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBody  = itemView.findViewById(R.id.tvBody);
            img     = itemView.findViewById(R.id.imgBanner);
        }
    }
}
