/*
 * Lists the topics a doctor covers within a subject, building them from that doctor's videos
 * instead of from a topic endpoint. onCreate sets up the list and adapter, then
 * loadTopicsFromVideos requests videos filtered by subject and doctor. It turns their distinct
 * topic ids into MedTopic rows for the adapter, and tapping a topic opens its videos.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedPageMeta;
import com.cyrazo.medical.model.MedTopic;
import com.cyrazo.medical.model.MedVideo;
import com.cyrazo.medical.repo.MedPagedCallback;
import com.cyrazo.medical.repo.MedVideoRepo;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedTopicAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MedTopicsActivity extends BaseActivity {

    private static final String EXTRA_SUBJECT_ID = "subject_id";
    private static final String EXTRA_DOCTOR_ID = "doctor_id";

    private RecyclerView recycler;
    private MedTopicAdapter adapter;

    public static void start(Context ctx, int subjectId, int doctorId) {
        Intent i = new Intent(ctx, MedTopicsActivity.class);
        i.putExtra(EXTRA_SUBJECT_ID, subjectId);
        i.putExtra(EXTRA_DOCTOR_ID, doctorId);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_med_topics);

        recycler = findViewById(R.id.recyclerTopics);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedTopicAdapter(this, topic -> {
            MedVideosActivity.startByTopic(this, topic.getId());
        });
        recycler.setAdapter(adapter);

        loadTopicsFromVideos();
    }

    /** يستخرج مواضيع فريدة من استجابة الفيديوهات المُفلترة حسب doctor/subject */
    private void loadTopicsFromVideos() {
        // Only page 1 is requested with a page size of 1000, so a topic that appears only in
        // videos past the first 1000 is not listed.
        new MedVideoRepo().getVideos(
                this,
                getSubjectId(), // subjectId
                null,
                getDoctorId(),  // doctorId
                null,
                1,              // page
                1000,           // perPage
                new MedPagedCallback<MedVideo>() {
                    @Override public void onSuccess(List<MedVideo> items, MedPageMeta meta) {
                        // Setting an empty list clears rows from an earlier load instead of
                        // leaving them on screen.
                        if (items == null || items.isEmpty()) {
                            adapter.setItems(new ArrayList<>());
                            return;
                        }

                        // Videos without a topic id or title are dropped first, which matters
                        // because the ConcurrentHashMap in distinctByKey rejects null keys. The
                        // first video of each topic supplies its title, and topics keep arrival
                        // order. Example: topic ids [5, 5, 7, null] yield topics 5 and 7.
                        List<MedTopic> unique = items.stream()
                                .filter(v -> v.getTopicId() != null && v.getTopicTitle() != null)
                                .filter(MedTopicsActivity.distinctByKey(MedVideo::getTopicId))
                                .map(v -> new MedTopic(
                                        v.getTopicId(),
                                        v.getTopicTitle(),
                                        null,
                                        getDoctorId()    // نربط بالدكتور الحالي
                                ))
                                .collect(Collectors.toList());

                        adapter.setItems(unique);
                    }
                    @Override public void onError(String message) { showError(message); }
                }
        );
    }

    /** فلترة مواضع تكرار حسب مفتاح (موضوع) */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        // A new map is made per call, so each predicate remembers keys only for the stream it
        // filters.
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        // putIfAbsent returns null only the first time a key is stored, so the first element per
        // key passes and later ones are rejected.
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Absent extras read as 0, which is still sent as the subject and doctor filter.
     */
    private int getSubjectId() { return getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0); }
    private int getDoctorId()  { return getIntent().getIntExtra(EXTRA_DOCTOR_ID, 0); }
}
