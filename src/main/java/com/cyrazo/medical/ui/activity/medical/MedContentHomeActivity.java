/*
 * Home screen of the medical content area, built from four cards. The basic sciences card opens
 * the device grid, and the clinical sciences card opens MedSubjectsActivity with a clinical scope
 * extra. The other two cards only show a short toast. The screen reports the assets item as its
 * selected bottom-navigation entry.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;

public class MedContentHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_content_home);

        // ✅ Library: Basic Medical Sciences
        MaterialCardView cardBasic = findViewById(R.id.cardBasic);
        cardBasic.setOnClickListener(v -> startActivity(new Intent(this, MedDevicesActivity.class)));

        // ✅ Library: Clinical Medical Sciences
        MaterialCardView cardClinical = findViewById(R.id.cardClinical);
        cardClinical.setOnClickListener(v -> {
            // افتح نفس شاشة المواد لكن في وضع "clinical"
            Intent i = new Intent(this, MedSubjectsActivity.class);
            // The scope travels as a plain string under the key extra_scope, so the receiving
            // screen must read that exact key and value.
            i.putExtra("extra_scope", "clinical");
            startActivity(i);
        });

        // (لاحقًا)
        MaterialCardView cardSpecialties = findViewById(R.id.cardMedicalSpecialties);
        cardSpecialties.setOnClickListener(v ->
                Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show());

        MaterialCardView cardInternship = findViewById(R.id.cardInternshipCurriculum);
        cardInternship.setOnClickListener(v ->
                Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show());
    }

    @Override protected int getBottomSelectedId() { return R.id.nav_assets; }
}
