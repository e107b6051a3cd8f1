/*
 * The first of seven onboarding screens. It inflates its layout, lights the first of seven page
 * dots and wires three text buttons. Next opens OnboardingActivity2 and Skip opens
 * WelcomeActivity. Each of those calls finish() right after startActivity, so no onboarding screen
 * stays on the back stack. Previous stays inert because there is no earlier screen.
 */
package com.cyrazo.medical.ui.onboarding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.auth.WelcomeActivity;

public class OnboardingActivity1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding1);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // منع الضغط على "السابق"
        previousButton.setEnabled(false);
        // A disabled view does not deliver clicks, so the empty listener set further down never
        // runs. The 0.3 alpha is only the visual cue.
        previousButton.setAlpha(0.3f); // تمييزه بصريًا

        updateDots(0);

        // عند الضغط على التالي => الانتقال إلى الشاشة الثانية
        nextButton.setOnClickListener(v -> {
                startActivity(new Intent(this, OnboardingActivity2.class));
                finish();
        });

        // زر التخطي => يذهب مباشرة إلى WelcomeActivity
        skipButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // منع "السابق" من العمل (لا شيء يحدث عند الضغط)
        previousButton.setOnClickListener(v -> {
            // لا شيء يحدث لأنه أول شاشة
        });
    }

    /**
     * Walks the seven dot ids in order and gives each ImageView dot_active when its position
     * equals activeIndex, and dot_inactive otherwise. For example, 0 lights dot1 and dims dot2
     * through dot7. An index outside 0 to 6 leaves every dot inactive. A layout lacking any of
     * these ids makes findViewById return null, so the cast call fails.
     */
    private void updateDots(int activeIndex) {
        int[] dotIds = {
                R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4,
                R.id.dot5, R.id.dot6, R.id.dot7
        };

        for (int i = 0; i < dotIds.length; i++) {
            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(this,
                    (i == activeIndex)
                            ? R.drawable.dot_active
                            : R.drawable.dot_inactive
            );

            ((ImageView) findViewById(dotIds[i])).setImageDrawable(drawable);
        }
    }
}
