/*
 * Lists complaints filtered by status, severity, type and search text, and opens the detail and
 * create screens. Each filter spinner holds Option pairs that start with an "all" entry whose
 * value is empty; sel turns that value into null, so null is passed for that filter. load reads
 * the filters on the UI thread, asks the repository for a list on a background thread, and then
 * shows either the rows or an empty or error message. The detail and form screens are both opened
 * through one result launcher, and a RESULT_OK from either one triggers a fresh load.
 */
package com.cyrazo.medical.ui.activity.complaints;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Complaint;
import com.cyrazo.medical.model.PagedResponse;
import com.cyrazo.medical.repo.ComplaintsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.common.Option;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ComplaintsActivity extends BaseActivity {

    private RecyclerView rv;
    private ProgressBar progress;
    private TextView empty;
    private Spinner spStatus, spSeverity, spType;
    private EditText etSearch;
    private Button btnFilter;
    private FloatingActionButton fabAdd;

    private ComplaintAdapter adapter;
    private ComplaintsRepository repo;

    /**
     * One launcher serves both the detail and the form screen, so a create, edit or delete that
     * ends in RESULT_OK reloads the list.
     */
    private final ActivityResultLauncher<Intent> complaintLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
                if (res.getResultCode() == RESULT_OK) {
                    load(); // إعادة تحميل بعد إضافة/تعديل
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        setTitle(getString(R.string.title_complaints));

        rv = findViewById(R.id.rvComplaints);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.emptyView);
        spStatus = findViewById(R.id.spStatus);
        spSeverity = findViewById(R.id.spSeverity);
        spType = findViewById(R.id.spType);
        etSearch = findViewById(R.id.etSearch);
        btnFilter = findViewById(R.id.btnFilter);
        fabAdd = findViewById(R.id.fabAdd);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComplaintAdapter(item -> {
            Intent i = new Intent(ComplaintsActivity.this, ComplaintDetailsActivity.class);
            // The key must match the one ComplaintDetailsActivity reads, which is also "id".
            i.putExtra("id", item.id);
            complaintLauncher.launch(i);
        });
        rv.setAdapter(adapter);

        repo = new ComplaintsRepository(getApplicationContext());

        // بناء Adapters للفلاتر بقيم صحيحة
        spStatus.setAdapter(buildFilterAdapter(
                R.array.complaint_status_labels, R.array.complaint_status_values));
        spSeverity.setAdapter(buildFilterAdapter(
                R.array.complaint_severity_labels, R.array.complaint_severity_values));
        spType.setAdapter(buildFilterAdapter(
                R.array.complaint_types_labels, R.array.complaint_types_values));

        btnFilter.setOnClickListener(v -> load());
        fabAdd.setOnClickListener(v -> complaintLauncher.launch(new Intent(ComplaintsActivity.this, ComplaintFormActivity.class)));

        load();
    }

    /** ينشئ Adapter لفلاتر: أول عنصر "الكل" بقيمة فارغة ثم labels→values بالترتيب. */
    private ArrayAdapter<Option> buildFilterAdapter(int labelsRes, int valuesRes) {
        String[] labels = getResources().getStringArray(labelsRes);
        String[] values = getResources().getStringArray(valuesRes);
        List<Option> opts = new ArrayList<>();
        opts.add(new Option("الكل", "")); // يمثّل عدم التطبيق
        // The remaining options keep the resource order, so spinner position n maps to array index
        // n-1 because of the leading "all" entry.
        for (int i = 0; i < Math.min(labels.length, values.length); i++) {
            opts.add(new Option(labels[i], values[i]));
        }
        ArrayAdapter<Option> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, opts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /** يُعيد القيمة الصحيحة (value) من Spinner الذي يحوي Option. */
    private String sel(Spinner sp) {
        Object it = sp.getSelectedItem();
        if (it instanceof Option) {
            String v = ((Option) it).value;
            return (v == null || v.isEmpty()) ? null : v; // "الكل" → null
        }
        // fallback (لا يجب أن يحدث طالما الـ Adapter Option)
        String t = (it == null) ? null : it.toString();
        return (t == null || t.isEmpty()) ? null : t;
    }

    private void load() {
        progress.setVisibility(View.VISIBLE);

        // الحصول على الفلاتر
        String status = sel(spStatus);
        String severity = sel(spSeverity);
        String type = sel(spType);
        // The search text is trimmed but passed even when empty; unlike the spinner values, it is
        // not turned into null.
        String q = etSearch.getText().toString().trim();

        // The worker uses only the strings captured above, because views must not be read off the
        // main thread.
        new Thread(() -> {
            // Passes 20 and null as the last two arguments; only this single response is shown,
            // and nothing later adds to it.
            ComplaintsRepository.Result<PagedResponse<Complaint>> res =
                    repo.list(status, severity, type, q, 20, null);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                // A successful but empty list takes the else branch and shows no_complaints, while
                // a failure shows the error text instead. In both cases the adapter keeps its
                // earlier rows, just hidden.
                if (res.isSuccess && res.data != null && res.data.data != null && !res.data.data.isEmpty()) {
                    adapter.submit(res.data.data);
                    rv.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    empty.setText(res.isSuccess ? getString(R.string.no_complaints) : res.error);
                }
            });
        }).start();
    }
}
