/*
 * Shows a vertical list of videos fetched from MedVideoRepo, filtered by whichever topic, subject
 * or doctor id arrived in the launch Intent. The static start helpers write those ids as extras.
 * onCreate reads them back into nullable fields, builds the list and its adapter, then calls
 * loadVideos once to fill it from a single page request. Tapping a row takes its YouTube URL,
 * pulls out the video id with a regex and opens VideoPlayerActivity with that id.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedPageMeta;
import com.cyrazo.medical.model.MedVideo;
import com.cyrazo.medical.repo.MedPagedCallback;
import com.cyrazo.medical.repo.MedVideoRepo;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedVideoAdapter;
import com.cyrazo.medical.ui.common.GridSpacingItemDecoration;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MedVideosActivity extends BaseActivity {

    private static final String TAG = "MedVideosActivity";

    // Extras
    private static final String EXTRA_TOPIC_ID   = "extra_topic_id";
    private static final String EXTRA_SUBJECT_ID = "extra_subject_id";
    private static final String EXTRA_DOCTOR_ID  = "extra_doctor_id";

    // Filters
    private Integer topicId, subjectId, doctorId;

    // UI
    private RecyclerView recycler;

    // Adapter
    private MedVideoAdapter adapter;

    // Paging (always size=200)
    private int page = 1;
    /**
     * Only page 1 is ever requested, because page keeps its initial value, so at most 200 videos
     * are shown.
     */
    private static final int PER_PAGE = 200;

    /**
     * Launches the screen filtered by topic only; the subject and doctor extras stay absent, so
     * onCreate leaves those fields null.
     */
    public static void startByTopic(Context ctx, int topicId) {
        ctx.startActivity(new Intent(ctx, MedVideosActivity.class)
                .putExtra(EXTRA_TOPIC_ID, topicId));
    }

    /**
     * Launches the screen for one doctor, optionally narrowed to a subject. A null, zero or
     * negative subjectId is simply not written, so startByDoctor(ctx, 7, 0) sends only the doctor
     * id.
     */
    public static void startByDoctor(Context ctx, int doctorId, @Nullable Integer subjectId) {
        Intent i = new Intent(ctx, MedVideosActivity.class).putExtra(EXTRA_DOCTOR_ID, doctorId);
        if (subjectId != null && subjectId > 0) {
            i.putExtra(EXTRA_SUBJECT_ID, subjectId);
        }
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_med_videos);

        // Read filters from intent
        topicId   = getIntent().hasExtra(EXTRA_TOPIC_ID)   ? getIntent().getIntExtra(EXTRA_TOPIC_ID,   0) : null;
        // Each filter is null when its extra is missing rather than 0, so an absent filter stays
        // distinct from a given one. The 0 default only applies if the extra exists with a non-int
        // type.
        subjectId = getIntent().hasExtra(EXTRA_SUBJECT_ID) ? getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0) : null;
        doctorId  = getIntent().hasExtra(EXTRA_DOCTOR_ID)  ? getIntent().getIntExtra(EXTRA_DOCTOR_ID,  0) : null;

        // Recycler
        recycler = findViewById(R.id.recyclerVideos);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // Optional: خفيف مسافات بين العناصر
        try {
            // Converts 10dp to pixels for the current screen, e.g. 20px at density 2.0. Any
            // failure here or in creating the decoration is swallowed, and the list then shows
            // without spacing.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            recycler.addItemDecoration(new GridSpacingItemDecoration(1, px, true));
        } catch (Throwable ignored) {}

        // Adapter
        adapter = new MedVideoAdapter(this, v -> {
            // Extract video ID and open in VideoPlayerActivity
            String url = v.getYoutubeUrl();
            // Blank or missing URLs stop here with a toast, so openVideoPlayer only receives
            // non-empty text.
            if (url == null || url.trim().isEmpty()) {
                toast("الرابط غير متوفر");
                return;
            }
            openVideoPlayer(url);
        });
        recycler.setAdapter(adapter);

        // The list loads once per creation; nothing else in this class triggers a reload.
        loadVideos();
    }

    /**
     * Builds a fresh repo and callback on each call and requests the fixed page with the intent
     * filters.
     */
    private void loadVideos() {
        MedVideoRepo repo = new MedVideoRepo();

        MedPagedCallback<MedVideo> cb = new MedPagedCallback<MedVideo>() {
            @Override public void onSuccess(List<MedVideo> data, MedPageMeta meta) {
                // An empty or null result only adds a toast; the list is still handed to the
                // adapter below.
                if (data == null || data.isEmpty()) {
                    toast("لا توجد فيديوهات متاحة حالياً");
                }
                adapter.setItems(data);
            }
            @Override public void onError(String message) {
                toast("تعذر تحميل الفيديوهات: " + message);
            }
        };

        // Only positive ids are passed as filters
        Integer t = (topicId   != null && topicId   > 0) ? topicId   : null;
        // Zero or negative ids are turned into null just like absent ones, so doctorId 0 sends no
        // doctor filter and the repo gets no non-positive id from here.
        Integer s = (subjectId != null && subjectId > 0) ? subjectId : null;
        Integer d = (doctorId  != null && doctorId  > 0) ? doctorId  : null;

        // The arguments go in the order subject, topic, doctor, then a null argument, page and
        // page size. This differs from the field order, so swapping s and t would filter by the
        // wrong field.
        repo.getVideos(this, s, t, d, null, page, PER_PAGE, cb);
    }

    /**
     * URLs that yield no id, including ones where the match is empty, are not opened. Instead the
     * URL is logged and a toast is shown.
     */
    private void openVideoPlayer(String youtubeUrl) {
        String videoId = extractVideoId(youtubeUrl);
        if (videoId == null || videoId.isEmpty()) {
            Log.e(TAG, "Failed to extract video ID from URL: " + youtubeUrl);
            Toast.makeText(this, "رابط الفيديو غير صالح", Toast.LENGTH_SHORT).show();
            return;
        }
        
        Log.d(TAG, "Extracted video ID: " + videoId);
        // The id is passed under the key extra_video_id, which the player has to read under the
        // same key.
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("extra_video_id", videoId);
        startActivity(intent);
    }

    private String extractVideoId(String input) {
        if (input == null) return null;
        // The lookbehind requires one of the listed markers, plain or percent-encoded, right
        // before the match, and the id runs until the first #, &, ? or newline. For example,
        // watch?v=abc123&t=10 yields abc123 and youtu.be/xyz?si=q yields xyz.
        String pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|player_embedded&v=|%2Fvideos%2F|embed%2Fvideos%2F|youtu.be%2F|%2Fv/)[^#&?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(input);
        // find stops at the first marker in the string, so only the first embedded id is used. A
        // marker followed directly by ? gives an empty string, not null.
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Short toast helper used by the click handler and both load callbacks.
     */
    private void toast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
