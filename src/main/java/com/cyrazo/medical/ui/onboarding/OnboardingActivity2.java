/*
 * The second onboarding screen shows its layout, lights the second dot and routes three buttons.
 * Next opens OnboardingActivity3, Skip opens WelcomeActivity and Previous opens
 * OnboardingActivity1. Every handler finishes this activity after starting the target, so Previous
 * builds a fresh OnboardingActivity1 rather than returning to an older instance.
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

public class OnboardingActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding2);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // Index 1 is the second entry in updateDots' id array, dot2.
        updateDots(1); // تحديث النقطة إلى الثانية

        // عند الضغط على التالي => الانتقال إلى الشاشة الثالثة
        nextButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity3.class));
            finish();
        });

        // زر التخطي => يذهب إلى WelcomeActivity
        skipButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // زر السابق => العودة إلى OnboardingActivity1
        previousButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity1.class));
            finish();
        });
    }

    /**
     * Only the id at activeIndex gets dot_active and the other six get dot_inactive. Each
     * onboarding screen keeps its own copy of this array, so adding or removing a screen means
     * editing every copy and each screen's index.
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
