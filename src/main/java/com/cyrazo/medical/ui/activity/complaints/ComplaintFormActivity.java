/*
 * Creates a complaint, or edits one when an id extra is present, from text fields, two option
 * spinners and an optional file. The spinners hold Option pairs built from parallel label and
 * value string arrays, so the value sent does not depend on the label shown. save checks subject
 * and body and reads every input on the UI thread. It then calls the repository on a background
 * thread and either returns RESULT_OK and closes, or shows the error in a toast. The file picker
 * only records the chosen Uri and its name; the file is sent only when save runs.
 */
package com.cyrazo.medical.ui.activity.complaints;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cyrazo.medical.R;
import com.cyrazo.medical.repo.ComplaintsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.common.Option;

import java.util.ArrayList;
import java.util.List;

public class ComplaintFormActivity extends BaseActivity {

    private static final String EXTRA_ID = "id";

    private EditText etSubject, etBody, etTargetType, etTargetId;
    private Spinner spTypeForm, spSeverityForm;
    private TextView tvFileName;
    private Button btnSave;
    private ProgressBar progress;

    private ComplaintsRepository repo;

    /**
     * null means create mode; onCreate sets it from the intent extra.
     */
    private Long editId;
    /**
     * The last file chosen with the picker, or null if none; null selects the JSON update path in
     * edit mode.
     */
    private Uri pickedUri;

    private final ActivityResultLauncher<String> pickFile =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                // A cancelled pick gives a null Uri, which keeps any earlier choice and its shown
                // name.
                if (uri != null) {
                    pickedUri = uri;
                    tvFileName.setText(displayName(uri));
                }
            });

    public static void startCreate(Context c) {
        c.startActivity(new Intent(c, ComplaintFormActivity.class));
    }

    public static void startEdit(Context c, long id) {
        Intent i = new Intent(c, ComplaintFormActivity.class);
        i.putExtra(EXTRA_ID, id);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_form);

        setupToolbar(null, getString(R.string.title_complaint_form), true);

        // Whether the extra is present, not its value, decides between edit and create mode.
        editId = getIntent().hasExtra(EXTRA_ID) ? getIntent().getLongExtra(EXTRA_ID, -1) : null;

        etSubject = findViewById(R.id.etSubject);
        etBody = findViewById(R.id.etBody);
        etTargetType = findViewById(R.id.etTargetType);
        etTargetId = findViewById(R.id.etTargetId);
        spTypeForm = findViewById(R.id.spTypeForm);
        spSeverityForm = findViewById(R.id.spSeverityForm);
        tvFileName = findViewById(R.id.tvFileName);
        progress = findViewById(R.id.progress);
        btnSave = findViewById(R.id.btnSave);
        Button btnPick = findViewById(R.id.btnPick);

        repo = new ComplaintsRepository(getApplicationContext());

        spTypeForm.setAdapter(buildOptionsAdapter(
                R.array.complaint_types_labels, R.array.complaint_types_values));
        spSeverityForm.setAdapter(buildOptionsAdapter(
                R.array.complaint_severity_labels, R.array.complaint_severity_values));

        btnPick.setOnClickListener(v -> pickFile.launch("*/*"));
        btnSave.setOnClickListener(v -> save());
    }

    /** بناء ArrayAdapter<Option> بحيث يُثبّت label/value بدقة */
    private ArrayAdapter<Option> buildOptionsAdapter(int labelsRes, int valuesRes) {
        String[] labels = getResources().getStringArray(labelsRes);
        String[] values = getResources().getStringArray(valuesRes);
        List<Option> opts = new ArrayList<>();
        // Pairs labels with values by index and drops any extra entries in the longer array; for
        // example, 4 labels and 3 values give 3 options.
        for (int i = 0; i < Math.min(labels.length, values.length); i++) {
            opts.add(new Option(labels[i], values[i]));
        }
        ArrayAdapter<Option> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, opts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private String selectedValue(Spinner sp) {
        Object sel = sp.getSelectedItem();
        // Returns null when nothing is selected or the item is not an Option, for example in an
        // empty spinner.
        if (sel instanceof Option) return ((Option) sel).value;
        return null;
    }

    private void save() {
        String subject = etSubject.getText().toString().trim();
        String body = etBody.getText().toString().trim();
        // Both checks run on trimmed text, so input made only of spaces counts as empty; the first
        // empty field gets the error and nothing is sent.
        if (subject.isEmpty()) { etSubject.setError("الموضوع مطلوب"); return; }
        if (body.isEmpty()) { etBody.setError("الوصف مطلوب"); return; }

        final String type = selectedValue(spTypeForm);          // نُمرّر الـ value الحقيقية
        final String severity = selectedValue(spSeverityForm);  // نُمرّر الـ value الحقيقية
        // Read here on the UI thread, because the EditText views must not be touched from the
        // background thread below.
        final String targetType = etTargetType.getText().toString().trim();
        final String targetId = etTargetId.getText().toString().trim();

        progress.setVisibility(View.VISIBLE);
        // Save stays disabled until the result comes back, which blocks a second submission while
        // the request runs.
        btnSave.setEnabled(false);

        new Thread(() -> {
            ComplaintsRepository.Result<?> result;
            // Create sends every field and turns empty target fields into null. Edit sends only
            // the id, the body and, if chosen, the file.
            if (editId == null) {
                result = repo.create(type, subject, body, severity,
                        targetType.isEmpty() ? null : targetType,
                        targetId.isEmpty() ? null : targetId,
                        pickedUri);
            } else {
                if (pickedUri != null) {
                    result = repo.updateMultipart(editId, body, pickedUri);
                } else {
                    result = repo.updateJson(editId, body, null);
                }
            }
            // An effectively final copy, so the UI lambda can capture the result.
            ComplaintsRepository.Result<?> finalResult = result;
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                // Save is enabled again after either outcome, so the user can retry after an
                // error.
                btnSave.setEnabled(true);
                if (finalResult.isSuccess) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, finalResult.error, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /** يحاول إظهار اسم ملف مقروء من Uri، مع تنظيف الذاكرة */
    private String displayName(Uri uri) {
        // Asks the content provider for the DISPLAY_NAME column; try-with-resources closes the
        // cursor, and any exception falls through to the fallback.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (idx >= 0) return cursor.getString(idx);
            }
        } catch (Exception ignored) {}
        // Used when the query fails, returns no row, or has no display-name column.
        return uri.getLastPathSegment();
    }
}
