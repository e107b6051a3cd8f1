/*
 * Creates a new student request, or edits an existing one when the launching intent has an "id"
 * extra. The category and priority spinners are filled from paired label and value string arrays,
 * so the user sees labels while the repository receives values. In edit mode the current request
 * is fetched on a background thread, and its fields are written into the form, with the spinner
 * entries selected by matching value. save validates the text fields, then calls create or update
 * on a worker thread and finishes with RESULT_OK on success.
 */
package com.cyrazo.medical.ui.activity.requests;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.StudentRequest;
import com.cyrazo.medical.repo.StudentRequestsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.common.Option;

import java.util.ArrayList;
import java.util.List;

public class StudentRequestFormActivity extends BaseActivity {

    private EditText etTitle, etBody;
    private Spinner spCategory, spPriority;
    private ProgressBar progress;
    private Button btnSave;
    private StudentRequestsRepository repo;
    /**
     * loadExisting runs only for a positive id, while save takes the update path whenever this is
     * non-null.
     */
    private Long editId; // null => create

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_request_form);
        setupToolbar(null, getString(R.string.title_student_request_form), true);

        // hasExtra is checked first because getLongExtra alone cannot tell a missing extra from
        // one equal to the default.
        editId = getIntent().hasExtra("id") ? getIntent().getLongExtra("id", -1) : null;

        etTitle = findViewById(R.id.etTitle);
        etBody = findViewById(R.id.etBody);
        spCategory = findViewById(R.id.spCategory);
        spPriority = findViewById(R.id.spPriority);
        progress = findViewById(R.id.progress);
        btnSave = findViewById(R.id.btnSave);
        repo = new StudentRequestsRepository(getApplicationContext());

        // The adapters are set before loadExisting starts, because setSpinnerByValue reads them to
        // find the matching position.
        spCategory.setAdapter(buildAdapter(R.array.request_categories_labels, R.array.request_categories_values));
        spPriority.setAdapter(buildAdapter(R.array.request_priority_labels, R.array.request_priority_values));

        // إذا تعديل، حمّل القيم
        if (editId != null && editId > 0) {
            loadExisting(editId);
        }

        btnSave.setOnClickListener(v -> save());
    }

    private void loadExisting(long id) {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            StudentRequestsRepository.Result<StudentRequest> rs = repo.get(id);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (rs.isSuccess && rs.data != null) {
                    StudentRequest d = rs.data;
                    etTitle.setText(d.title);
                    etBody.setText(d.body);
                    setSpinnerByValue(spCategory, d.category);
                    setSpinnerByValue(spPriority, d.priority);
                } else {
                    Toast.makeText(this, rs.error, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * Pairs labels[i] with values[i] up to the shorter array's length, so 4 labels and 3 values
     * give 3 options and the extra label is dropped.
     */
    private ArrayAdapter<Option> buildAdapter(int labelsId, int valuesId) {
        String[] labels = getResources().getStringArray(labelsId);
        String[] values = getResources().getStringArray(valuesId);
        List<Option> list = new ArrayList<>();
        for (int i = 0; i < Math.min(labels.length, values.length); i++) {
            list.add(new Option(labels[i], values[i]));
        }
        ArrayAdapter<Option> ad = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, list);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return ad;
    }

    /**
     * Returns the value of the selected Option, or null when nothing is selected or the item is
     * not an Option.
     */
    private String selectedValue(Spinner s) {
        Object it = s.getSelectedItem();
        if (it instanceof Option) return ((Option) it).value;
        return null;
    }

    /**
     * Selects the first entry whose value equals the given one; a null or unmatched value leaves
     * the current selection unchanged.
     */
    private void setSpinnerByValue(Spinner s, String value) {
        if (value == null) return;
        @SuppressWarnings("unchecked")
        ArrayAdapter<Option> ad = (ArrayAdapter<Option>) s.getAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            Option o = ad.getItem(i);
            if (o != null && value.equals(o.value)) {
                s.setSelection(i);
                return;
            }
        }
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        String body = etBody.getText().toString().trim();
        // The checks run in order, so only the first empty field gets an error and nothing is
        // sent.
        if (title.isEmpty()) {
            etTitle.setError("العنوان مطلوب");
            return;
        }
        if (body.isEmpty()) {
            etBody.setError("الوصف مطلوب");
            return;
        }
        // The spinner values are read on the UI thread before the worker starts.
        String category = selectedValue(spCategory);
        String priority = selectedValue(spPriority);

        progress.setVisibility(View.VISIBLE);
        // The button stays disabled until the request returns, so a second tap cannot submit
        // twice.
        btnSave.setEnabled(false);

        new Thread(() -> {
            // create receives the category. update receives title, body and priority, with null in
            // its last slot.
            StudentRequestsRepository.Result<StudentRequest> rs = (editId == null)
                    ? repo.create(category, title, body, priority)
                    : repo.update(editId, title, body, priority, null);

            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                // The button is re-enabled on both outcomes so that a failed save can be retried.
                btnSave.setEnabled(true);
                if (rs.isSuccess) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, rs.error, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
