package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedicalYear;
import com.cyrazo.medical.repo.MedicalYearsRepo;
import com.cyrazo.medical.repo.RepoCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedicalYearAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a list of medical years. If a major identifier is
 * supplied via the intent extra the list will be filtered
 * accordingly.
 */
public class MedicalYearsActivity extends BaseActivity implements MedicalYearAdapter.OnYearClickListener {

	public static final String EXTRA_MAJOR_ID = "extra_major_id";

	private RecyclerView recyclerView;
	private ProgressBar progress;
	private TextView empty;
	private MedicalYearAdapter adapter;
	/**
	 * Owned here and shared with the adapter; results replace its contents in place.
	 */
	private final List<MedicalYear> data = new ArrayList<>();

	/**
	 * Create an intent to launch this activity. Provide a
	 * major identifier if you wish to filter years by major.
	 *
	 * @param ctx context used to construct the intent
	 * @param majorId optional major id to filter years (can be null)
	 * @return configured intent
	 */
	public static Intent createIntent(Context ctx, Long majorId) {
		Intent i = new Intent(ctx, MedicalYearsActivity.class);
		// A null major leaves the extra out entirely, so the screen loads years with no major
		// filter.
		if (majorId != null) {
			i.putExtra(EXTRA_MAJOR_ID, majorId);
		}
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_years);
		setTitle("سنوات الدراسة");
		recyclerView = findViewById(R.id.recycler);
		progress = findViewById(R.id.progress);
		empty = findViewById(R.id.empty);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new MedicalYearAdapter(data, this);
		recyclerView.setAdapter(adapter);
		// Extract a major id if provided
		Long majorId = null;
		// A missing extra and a stored 0 both end up as null, so a major id of 0 cannot act as a
		// real filter.
		if (getIntent() != null && getIntent().hasExtra(EXTRA_MAJOR_ID)) {
			long id = getIntent().getLongExtra(EXTRA_MAJOR_ID, 0);
			if (id != 0) majorId = id;
		}
		// null is passed through to the repo as the no-filter value.
		loadYears(majorId);
	}

	private void loadYears(Long majorId) {
		progress.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
		MedicalYearsRepo repo = new MedicalYearsRepo();
		repo.fetchYears(this, majorId, new RepoCallback<List<MedicalYear>>() {
			@Override
			public void onSuccess(List<MedicalYear> result) {
				progress.setVisibility(View.GONE);
				data.clear();
				data.addAll(result);
				adapter.notifyDataSetChanged();
				// The empty view appears for an empty successful result; errors also show it,
				// together with a toast.
				empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onError(Throwable t) {
				progress.setVisibility(View.GONE);
				empty.setVisibility(View.VISIBLE);
				Toast.makeText(MedicalYearsActivity.this, "فشل جلب السنوات: " + t.getMessage(), Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onYearClick(MedicalYear year) {
		// Launch MedicalTermsActivity for the selected year
		Intent i = MedicalTermsActivity.createIntent(this, year.getId(), year.getYearNumber());
		startActivity(i);
	}

	@Override
	protected int getBottomSelectedId() {
		// Bottom navigation item shown as selected while this screen is open.
		return R.id.nav_contents;
	}
}
