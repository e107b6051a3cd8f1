/*
 * Lists the user's notifications and keeps the notification badge count in step with them. load
 * fetches the list on a background thread, then on the UI thread either fills the adapter or shows
 * the empty view and sets the badge through updateNotificationsBadge. The adapter callbacks open
 * details through launcher or delete a row in the background. The details screen returns RESULT_OK
 * after any change, and launcher then reloads the whole list. Each background call shows the
 * shared progress bar while it runs.
 */
package com.cyrazo.medical.ui.activity.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.NotificationItem;
import com.cyrazo.medical.repo.NotificationsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

import java.util.List;

public class NotificationsActivity extends BaseActivity {

    private RecyclerView rv;
    private ProgressBar progress;
    private TextView empty;

    private NotificationsRepository repo;
    private NotificationsAdapter adapter;

    /**
     * Registered as a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK triggers a reload, so backing out of an
     * unchanged details screen keeps the list as it is.
     */
    private final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
                if (res.getResultCode() == RESULT_OK) load();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        setTitle(getString(R.string.title_notifications));

        rv = findViewById(R.id.rvNotifications);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.emptyView);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationsAdapter(new NotificationsAdapter.OnClick() {
            @Override public void onItem(NotificationItem n) {
                Intent it = new Intent(NotificationsActivity.this, NotificationDetailsActivity.class);
                // The "id" key and long type must match what NotificationDetailsActivity reads
                // with getLongExtra.
                it.putExtra("id", n.id);
                launcher.launch(it);
            }
            @Override public void onDelete(NotificationItem n, int pos) {
                new Thread(() -> {
                    NotificationsRepository.Result r = repo.delete(n.id);
                    runOnUiThread(() -> {
                        if (r.isSuccess) {
                            adapter.removeItem(n.id);
                            // The badge is recounted from the rows left after removal, with no
                            // extra request.
                            updateNotificationsBadge(countUnread(adapter.getItems()));
                            Toast.makeText(NotificationsActivity.this, "تم الحذف", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NotificationsActivity.this, r.error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }).start();
            }
        });
        rv.setAdapter(adapter);

        // repo is assigned after the adapter is built, but the callbacks only run on taps after
        // onCreate returns, so repo is set by then.
        repo = new NotificationsRepository(getApplicationContext());

        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void load() {
        progress.setVisibility(View.VISIBLE);

        new Thread(() -> {
            NotificationsRepository.Result r = repo.list();
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                // A failed request, null data and an empty list all lead to the empty-view branch.
                if (r.isSuccess && r.data != null && !((List<?>) r.data).isEmpty()) {
                    adapter.submit((List<NotificationItem>) r.data);
                    rv.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);

                    // ✅ حدّث الجرس بعدد غير المقروء (من البيانات، بدون طلب إضافي)
                    int unread = countUnread((List<NotificationItem>) r.data);
                    updateNotificationsBadge(unread);

                } else {
                    rv.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    // A successful but empty list shows the no-notifications string, and a failure
                    // shows the repository's error text.
                    empty.setText(r.isSuccess ? getString(R.string.no_notifications) : r.error);

                    // صفّر العداد عند عدم وجود بيانات
                    updateNotificationsBadge(0);
                }
            });
        }).start();
    }

    /**
     * Uses the same unread rule as the adapter's dot: for read_at values null, "  " and "x" the
     * count is 2. Null rows are skipped.
     */
    private int countUnread(List<NotificationItem> list) {
        if (list == null) return 0;
        int c = 0;
        for (NotificationItem it : list) {
            if (it == null) continue;
            if (it.read_at == null || it.read_at.trim().isEmpty()) c++;
        }
        return c;
    }


    // Menu
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notifications_list, menu);
        return true;
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_mark_all_read) {
            progress.setVisibility(View.VISIBLE);
            new Thread(() -> {
                // The result of markAllRead is ignored. The badge is set to zero at once, then
                // load recounts it from fresh data, which replaces the zero if any rows are still
                // unread.
                repo.markAllRead();
                runOnUiThread(() -> {
                    progress.setVisibility(View.GONE);
                    // ✅ صفّر العدّاد واعد التحميل
                    updateNotificationsBadge(0);
                    load();
                });
            }).start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
