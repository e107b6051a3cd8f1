/*
 * Shows one notification, identified by the long extra "id", and marks it as read when the screen
 * opens. loadAndMarkRead, doMarkRead and doDelete each run a repository call on a new thread and
 * post the outcome back with runOnUiThread, showing the shared progress bar around it. Each
 * success sets RESULT_OK so the list screen that launched this one reloads, and a successful
 * delete also closes the screen.
 */
package com.cyrazo.medical.ui.activity.notifications;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.model.NotificationItem;
import com.cyrazo.medical.repo.NotificationsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class NotificationDetailsActivity extends BaseActivity {

    private long notificationId;
    private NotificationsRepository repo;

    private ProgressBar progress;
    private ImageView ivImage;
    private TextView tvTitle, tvBody, tvType, tvTime, tvRead;
    private Button btnOpenLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        setupToolbar(null, "تفاصيل الإشعار", true);

        // Defaults to -1 when the extra is missing; the value is passed to the repository without
        // a check.
        notificationId = getIntent().getLongExtra("id", -1);

        progress = findViewById(R.id.progress);
        ivImage = findViewById(R.id.ivImage);
        tvTitle = findViewById(R.id.tvTitle);
        tvBody = findViewById(R.id.tvBody);
        tvType = findViewById(R.id.tvType);
        tvTime = findViewById(R.id.tvTime);
        tvRead = findViewById(R.id.tvRead);
        btnOpenLink = findViewById(R.id.btnOpenLink);

        repo = new NotificationsRepository(getApplicationContext());
        loadAndMarkRead();
    }

    private void loadAndMarkRead() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            // ✅ علّمها كمقروءة قبل التحميل
            repo.markRead(notificationId);

            // The outcome of markRead is not checked, so a failed mark still goes on to load the
            // item.
            NotificationsRepository.Result r = repo.get(notificationId);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                // The screen may have been closed while this loaded; Glide refuses a destroyed one.
                if (isDestroyed()) return;
                if (r.isSuccess && r.data != null) {
                    // RESULT_OK is set on any successful load because opening the screen already
                    // marked the item read, and the caller reloads its list and unread count.
                    setResult(RESULT_OK);
                    // r.data carries no type, so this cast relies on get returning a
                    // NotificationItem.
                    NotificationItem n = (NotificationItem) r.data;
                    tvTitle.setText(n.title);
                    tvBody.setText(n.body);
                    tvType.setText(n.type);
                    tvTime.setText(n.created_at);
                    tvRead.setText(n.read_at == null ? "غير مقروء" : "مقروء");

                    // A URL that is only whitespace counts as no image, and the image view is
                    // hidden.
                    if (n.image_url != null && !n.image_url.trim().isEmpty()) {
                        ivImage.setVisibility(View.VISIBLE);
                        Glide.with(this).load(n.image_url).into(ivImage);
                    } else {
                        ivImage.setVisibility(View.GONE);
                    }

                    boolean hasAction = n.action_url != null && !n.action_url.trim().isEmpty();
                    btnOpenLink.setVisibility(hasAction ? View.VISIBLE : View.GONE);
                    if (hasAction) {
                        // The link listener is set only when a link exists. If no app can handle
                        // the link, a toast is shown instead of a crash.
                        btnOpenLink.setOnClickListener(v -> {
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(n.action_url));
                            try {
                                startActivity(it);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(this, "لا يوجد تطبيق لفتح هذا الرابط", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    // On failure the title field shows the repository error, or a generic message
                    // when the error is null.
                    tvTitle.setText(r.error != null ? r.error : "حدث خطأ ما");
                }
            });
        }).start();
    }

    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_delete) {
            doDelete();
            return true;
        } else if (id == R.id.action_mark_read) {
            doMarkRead();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doMarkRead() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            NotificationsRepository.Result r = repo.markRead(notificationId);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (r.isSuccess) {
                    setResult(RESULT_OK);
                    // Reloading runs loadAndMarkRead, which calls markRead once more before
                    // fetching the refreshed item.
                    loadAndMarkRead();
                } else Toast.makeText(this, r.error, Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    private void doDelete() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            NotificationsRepository.Result r = repo.delete(notificationId);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (r.isSuccess) {
                    setResult(RESULT_OK);
                    // RESULT_OK is set before finish so the list screen receives it and reloads
                    // without the deleted row.
                    finish();
                } else Toast.makeText(this, r.error, Toast.LENGTH_SHORT).show();
            });
        }).start();
    }
}
