/*
 * Shows a catalog of materials as a scrolling list that loads from CatalogRepository twenty items
 * at a time. A reload runs on create and on swipe-to-refresh. It clears the shared item list and
 * fetches a first page. Scrolling down near the end fetches the next page, using the cursor the
 * last answer returned. The loading flag, the cursor and the generation counter together keep
 * scrolling from starting a second fetch while one is running, and drop answers meant for a list
 * that has since been cleared.
 */
package com.cyrazo.medical.ui.activity.materials;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Material;
import com.cyrazo.medical.repo.CatalogRepository;
import com.cyrazo.medical.response.ListResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MaterialsActivity extends BaseActivity implements MaterialsAdapter.OnItemClick {
    private SwipeRefreshLayout refresh;
    private RecyclerView rv;
    private ProgressBar progress;
    private CatalogRepository repo;
    private MaterialsAdapter adapter;

    /**
     * The activity owns this list and passes it to the adapter, so every change made here must be
     * followed by an adapter notification.
     */
    private final List<Material> items = new ArrayList<>();
    /**
     * Holds the cursor for the next page. It is null before the first answer and after the server
     * reports no further page, and in both cases loadMore does nothing.
     */
    private String nextCursor = null;
    /**
     * Set while a request is outstanding so scrolling does not start duplicate page requests.
     * Reload does not check it.
     */
    private boolean loading = false;
    /** Bumped by reload(), so an answer to a request sent before it is dropped. */
    private int generation = 0;

    @Override
    protected int getBottomSelectedId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials);
        setTitle(getString(R.string.title_materials));

        refresh = findViewById(R.id.swipe);
        rv = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        adapter = new MaterialsAdapter(items, this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        repo = new CatalogRepository(this);

        refresh.setOnRefreshListener(this::reload);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A fetch can only start on a downward scroll, and never while another request is
                // in flight.
                if (dy <= 0 || loading) return;
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (lm == null) return;
                int visible = lm.getChildCount();
                int total = lm.getItemCount();
                int first = lm.findFirstVisibleItemPosition();
                // Fetches when the last visible row is within three of the end. For example, with
                // 20 items, first visible position 12 and six rows visible, 18 >= 17, so the next
                // page is requested.
                if (visible + first >= total - 3) {
                    loadMore();
                }
            }
        });

        reload();
    }

    /**
     * Starts over from the first page. The cleared list and null cursor make the next fetch a
     * first-page request, and answers still in flight from before are ignored.
     */
    private void reload() {
        generation++;
        items.clear();
        adapter.notifyDataSetChanged();
        nextCursor = null;
        fetchPage(null);
    }

    private void loadMore() {
        if (nextCursor == null) return;
        fetchPage(nextCursor);
    }

    private void fetchPage(String cursor) {
        loading = true;
        // The spinner is shown only for a first page, so later pages load without it. Both success
        // and error still hide it.
        showProgress(cursor == null);
        // Captures the generation at send time so each callback can tell whether reload has run
        // since the request was sent.
        final int sentIn = generation;

        repo.listMaterials(20, cursor, new CatalogRepository.ApiCallback<ListResponse<Material>>() {
            @Override public void onSuccess(ListResponse<Material> res) {
                if (sentIn != generation) return;
                hideProgress();
                if (refresh.isRefreshing()) refresh.setRefreshing(false);
                loading = false;

                if (res != null && res.data != null) {
                    // Inserting at the old size and notifying only that range keeps the existing
                    // rows in place.
                    int start = items.size();
                    items.addAll(res.data);
                    adapter.notifyItemRangeInserted(start, res.data.size());
                }

                // A missing meta or cursor leaves nextCursor null, which stops paging until the
                // next reload.
                nextCursor = (res != null && res.meta != null) ? res.meta.next_cursor : null;
            }

            @Override public void onError(String message) {
                if (sentIn != generation) return;
                hideProgress();
                if (refresh.isRefreshing()) refresh.setRefreshing(false);
                loading = false;
                // Falls back to a fixed network-error message when the error carries none.
                Toast.makeText(MaterialsActivity.this, message==null?"خطأ الشبكة":message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProgress(boolean show) {
        if (show) progress.setVisibility(ProgressBar.VISIBLE);
    }
    private void hideProgress() {
        progress.setVisibility(ProgressBar.GONE);
    }

    @Override
    public void onClick(Material item) {
        // تمرير الاسم لتظهر فورًا (إن توفر في القائمة)
        MaterialDetailsActivity.open(this, item.id, item.name);
    }
}
