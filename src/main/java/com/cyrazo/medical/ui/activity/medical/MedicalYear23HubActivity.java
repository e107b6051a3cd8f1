/*
 * Offers a choice for one term of years 2 and 3: required subjects or medical systems. onCreate
 * reads the year and term ids and numbers from the intent into fields. The two card click lambdas
 * read those fields at click time. The required card opens MedicalSubjectsActivity with the term
 * and the REQUIRED type. The systems card opens MedicalSystemsActivity with the year and term, so
 * the systems list is limited to that term.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;

public class MedicalYear23HubActivity extends BaseActivity {

	public static final String EXTRA_YEAR_ID = "extra_year_id";
	public static final String EXTRA_YEAR_NUMBER = "extra_year_number";
	public static final String EXTRA_TERM_ID = "extra_term_id";
	public static final String EXTRA_TERM_NUMBER = "extra_term_number";

	private long yearId;
	private int yearNumber;
	private long termId;
	private int termNumber;

	public static Intent createIntent(Context ctx, long yearId, int yearNumber, long termId, int termNumber) {
		Intent i = new Intent(ctx, MedicalYear23HubActivity.class);
		i.putExtra(EXTRA_YEAR_ID, yearId);
		i.putExtra(EXTRA_YEAR_NUMBER, yearNumber);
		i.putExtra(EXTRA_TERM_ID, termId);
		i.putExtra(EXTRA_TERM_NUMBER, termNumber);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_subject_options);
		// Each missing extra defaults to -1; a missing term id makes the systems screen load the
		// whole year.
		yearId = getIntent().getLongExtra(EXTRA_YEAR_ID, -1);
		yearNumber = getIntent().getIntExtra(EXTRA_YEAR_NUMBER, -1);
		termId = getIntent().getLongExtra(EXTRA_TERM_ID, -1);
		termNumber = getIntent().getIntExtra(EXTRA_TERM_NUMBER, -1);
		setTitle("سنة " + yearNumber + " - ترم " + termNumber);

		MaterialCardView btnRequired = findViewById(R.id.btn_required);
        MaterialCardView btnSystems = findViewById(R.id.btn_systems);

		btnRequired.setOnClickListener(v -> {
			// الأساسية
			Intent i = MedicalSubjectsActivity.createIntent(
					this, termId, termNumber, "REQUIRED", yearNumber, false);
			startActivity(i);
		});
        btnSystems.setOnClickListener(v -> {
			// الأنظمة
			Intent i = MedicalSystemsActivity.createIntent(this, yearId, yearNumber, termId);
			startActivity(i);
		});
	}

	@Override
	protected boolean enableDrawer() {
		return true;
	}
}
