/*
 * Lists the medical systems of one year in a two-column grid, fetched through MedicalSystemsRepo
 * either for the whole year or for a single term. onCreate reads the year and term from the
 * intent, attaches the adapter to the shared data list and starts loadSystems. Both callbacks hide
 * the progress bar; success refills the same list and shows the empty view for an empty result.
 * Tapping a system opens MedicalSystemSubjectsActivity.
 */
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
import com.cyrazo.medical.model.MedicalSystem;
import com.cyrazo.medical.repo.MedicalSystemsRepo;
import com.cyrazo.medical.repo.RepoCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedicalSystemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the medical systems of a year, optionally limited to a term.
 * Selecting a system shows the subjects in that system.
 */
public class MedicalSystemsActivity extends BaseActivity implements MedicalSystemAdapter.OnSystemClickListener {

	public static final String EXTRA_YEAR_ID = "extra_year_id";
	public static final String EXTRA_YEAR_NUMBER = "extra_year_number";
	/**
	 * Term filter key; a value of zero or below makes loadSystems fetch every system in the year.
	 */
	public static final String EXTRA_TERM_ID = "extra_term_id";

	private long yearId;
	private int yearNumber;
	private long termId;
	private RecyclerView recyclerView;
	private ProgressBar progress;
	private TextView empty;
	private MedicalSystemAdapter adapter;
	/**
	 * The list instance handed to the adapter in onCreate; onSuccess clears and refills this same
	 * instance instead of replacing it.
	 */
	private final List<MedicalSystem> data = new ArrayList<>();

	/**
	 * Creates an intent for systems within a specific year (no term).
	 */
	public static Intent createIntent(Context ctx, long yearId, int yearNumber) {
		Intent i = new Intent(ctx, MedicalSystemsActivity.class);
		i.putExtra(EXTRA_YEAR_ID, yearId);
		i.putExtra(EXTRA_YEAR_NUMBER, yearNumber);
		// Stores -1L explicitly so the term check in loadSystems falls back to the year-wide
		// fetch.
		i.putExtra(EXTRA_TERM_ID, -1L);
		return i;
	}

	/**
	 * Creates an intent for systems within a specific year and term.
	 */
	public static Intent createIntent(Context ctx, long yearId, int yearNumber, long termId) {
		Intent i = new Intent(ctx, MedicalSystemsActivity.class);
		i.putExtra(EXTRA_YEAR_ID, yearId);
		i.putExtra(EXTRA_YEAR_NUMBER, yearNumber);
		i.putExtra(EXTRA_TERM_ID, termId);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_systems);
		// Missing extras default to -1, so an intent without a term behaves like the year-only
		// overload.
		yearId = getIntent().getLongExtra(EXTRA_YEAR_ID, -1);
		yearNumber = getIntent().getIntExtra(EXTRA_YEAR_NUMBER, -1);
		termId = getIntent().getLongExtra(EXTRA_TERM_ID, -1);
		setTitle("سنة " + yearNumber + " - الأنظمة");
		recyclerView = findViewById(R.id.recycler);
		progress = findViewById(R.id.progress);
		empty = findViewById(R.id.empty);
		// Two columns per row.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new MedicalSystemAdapter(data, this);
		recyclerView.setAdapter(adapter);
		// Runs only after the adapter is attached, because both callbacks touch the adapter and
		// the views found above.
		loadSystems();
	}

	private void loadSystems() {
		progress.setVisibility(View.VISIBLE);
		// Clears any earlier empty state while the request is in flight.
		empty.setVisibility(View.GONE);
		MedicalSystemsRepo repo = new MedicalSystemsRepo();
		RepoCallback<List<MedicalSystem>> cb = new RepoCallback<List<MedicalSystem>>() {
			@Override
			public void onSuccess(List<MedicalSystem> result) {
				progress.setVisibility(View.GONE);
				data.clear();
				data.addAll(result);
				adapter.notifyDataSetChanged();
				// The empty view appears only when the fetched list has no items.
				empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onError(Throwable t) {
				progress.setVisibility(View.GONE);
				// On failure the list keeps whatever it held before; only the views and a toast
				// change.
				empty.setVisibility(View.VISIBLE);
				Toast.makeText(MedicalSystemsActivity.this, "فشل جلب الأنظمة: " + t.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		};
		// For example, termId 7 calls fetchSystemsByTerm, while -1 or 0 calls fetchSystems.
		if (termId > 0) {
			repo.fetchSystemsByTerm(this, yearId, termId, cb);
		} else {
			repo.fetchSystems(this, yearId, cb);
		}
	}

	@Override
	public void onSystemClick(MedicalSystem system) {
		// Passes yearNumber rather than yearId, and the term is not forwarded to the subjects
		// screen.
		Intent i = MedicalSystemSubjectsActivity.createIntent(this, system.getId(), yearNumber);
		startActivity(i);
	}

	/**
	 * Enables the navigation drawer on this screen.
	 *
	 * @return true to show the hamburger icon and side menu
	 */
	@Override
	protected boolean enableDrawer() {
		return true;
	}
}
