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
import com.cyrazo.medical.model.MedicalTerm;
import com.cyrazo.medical.repo.MedicalTermsRepo;
import com.cyrazo.medical.repo.RepoCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedicalTermAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays terms for a given academic year. In Year 1 a term
 * opens its required subjects directly, in Years 2 and 3 it opens
 * a hub page choosing required subjects or systems, and in other
 * years it opens the clinical subjects.
 */
public class MedicalTermsActivity extends BaseActivity implements MedicalTermAdapter.OnTermClickListener {

	public static final String EXTRA_YEAR_ID = "extra_year_id";
	public static final String EXTRA_YEAR_NUMBER = "extra_year_number";

	private long yearId;
	private int yearNumber;
	private RecyclerView recyclerView;
	private ProgressBar progress;
	private TextView empty;
	private MedicalTermAdapter adapter;
	/**
	 * Backing list owned here and handed to the adapter; updates change it in place and then
	 * notify the adapter.
	 */
	private final List<MedicalTerm> data = new ArrayList<>();

	/**
	 * Factory method to create an intent for this activity.
	 *
	 * @param ctx        context used to create intent
	 * @param yearId     the medical year id
	 * @param yearNumber the numeric year
	 */
	public static Intent createIntent(Context ctx, long yearId, int yearNumber) {
		Intent i = new Intent(ctx, MedicalTermsActivity.class);
		i.putExtra(EXTRA_YEAR_ID, yearId);
		i.putExtra(EXTRA_YEAR_NUMBER, yearNumber);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_terms);
		// Both extras default to -1 when absent. A yearNumber of -1 sends every term click to the
		// clinical branch.
		yearId = getIntent().getLongExtra(EXTRA_YEAR_ID, -1);
		yearNumber = getIntent().getIntExtra(EXTRA_YEAR_NUMBER, -1);
		setTitle("سنة " + yearNumber + " - الترمات");
		recyclerView = findViewById(R.id.recycler);
		progress = findViewById(R.id.progress);
		empty = findViewById(R.id.empty);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new MedicalTermAdapter(data, this);
		recyclerView.setAdapter(adapter);
		loadTerms();
	}

	private void loadTerms() {
		progress.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
		MedicalTermsRepo repo = new MedicalTermsRepo();
		// Progress and empty views are reset before each fetch; both callbacks hide the progress
		// bar again.
		repo.fetchTerms(this, yearId, new RepoCallback<List<MedicalTerm>>() {
			@Override
			public void onSuccess(List<MedicalTerm> result) {
				progress.setVisibility(View.GONE);
				data.clear();
				data.addAll(result);
				adapter.notifyDataSetChanged();
				// An empty successful result shows the empty view; on error it is shown together
				// with a toast carrying the exception message.
				empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onError(Throwable t) {
				progress.setVisibility(View.GONE);
				empty.setVisibility(View.VISIBLE);
				Toast.makeText(MedicalTermsActivity.this, "فشل جلب الترمات: " + t.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onTermClick(MedicalTerm term) {
		// Routing depends only on yearNumber, not yearId: 1 goes to required subjects, 2 and 3 go
		// to the hub, and anything else (4, 0 or -1) goes to clinical subjects.
		if (yearNumber == 1) {
			// In Year 1 the term directly lists required subjects.
			Intent i = MedicalSubjectsActivity.createIntent(
					this,
					term.getId(),
					term.getTermNumber(),
                    "REQUIRED",
                    yearNumber,
                    false);
			// The subjects list is keyed by term id; the year id is not passed.
			startActivity(i);
		} else if (yearNumber == 2 || yearNumber == 3) {
			// In Years 2/3 first show a hub choosing required subjects or systems.
			Intent i = MedicalYear23HubActivity.createIntent(
					this,
					yearId,
					yearNumber,
					term.getId(),
					term.getTermNumber());
			// The hub also receives yearId because its systems option queries systems by year and
			// term.
			startActivity(i);
		} else {
			// Other years go directly to the clinical subjects list
			Intent i = MedicalSubjectsActivity.createIntent(
					this,
					term.getId(),
					term.getTermNumber(),
					"CLINICAL",
                    yearNumber,
                    false);
			startActivity(i);
		}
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
