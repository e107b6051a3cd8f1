/*
 * Hub screen for one subject, in which five buttons each open a further screen for that subject.
 * The video button passes the subject id and scope to MedDoctorsActivity. The files, questions,
 * notes and references buttons open MedResourcesActivity with a fixed category string and no
 * topic.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class MedSubjectDetailActivity extends BaseActivity {

    private int subjectId;
    private String scope;

    private static final String EXTRA_SUBJECT_ID = "extra_subject_id";
    private static final String EXTRA_SCOPE = "extra_scope";

    public static void start(Context ctx, int subjectId, String scope) {
        Intent i = new Intent(ctx, MedSubjectDetailActivity.class);
        i.putExtra(EXTRA_SUBJECT_ID, subjectId);
        i.putExtra(EXTRA_SCOPE, scope);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_med_subject_detail);

        // A missing id becomes -1, which is forwarded unchanged to every button's destination; the
        // scope is used only by the video button.
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, -1);
        scope = getIntent().getStringExtra(EXTRA_SCOPE);

        findViewById(R.id.btnYoutube).setOnClickListener(v ->
                MedDoctorsActivity.startBySubject(this, subjectId, scope)
        );

        // subjectId is boxed to a non-null Integer here, so MedResourcesActivity always receives
        // the subject extra.
        findViewById(R.id.btnFiles).setOnClickListener(v ->
                MedResourcesActivity.start(this, subjectId, null, "files")
        );

        findViewById(R.id.btnQuestions).setOnClickListener(v ->
                MedResourcesActivity.start(this, subjectId, null, "questions")
        );

        findViewById(R.id.btnNotes).setOnClickListener(v ->
                MedResourcesActivity.start(this, subjectId, null, "notes")
        );

        findViewById(R.id.btnReferences).setOnClickListener(v ->
                MedResourcesActivity.start(this, subjectId, null, "references")
        );
    }
}
