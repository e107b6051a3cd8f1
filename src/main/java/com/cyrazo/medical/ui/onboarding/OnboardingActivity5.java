/*
 * The fifth onboarding screen inflates its layout and lights the fifth dot. Next opens
 * OnboardingActivity6, Skip opens WelcomeActivity, and Previous opens a new OnboardingActivity4.
 * Each listener calls finish() after startActivity, so the screen being left is never kept
 * underneath the next one.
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

public class OnboardingActivity5 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding5);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // Index 4 selects dot5, the fifth entry in the id array.
        updateDots(4); // تحديث النقطة إلى الخامسة

        // عند الضغط على التالي => الانتقال إلى الشاشة السادسة
        nextButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity6.class));
            finish();
        });

        // زر التخطي => يذهب إلى WelcomeActivity
        skipButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // زر السابق => العودة إلى OnboardingActivity4
        previousButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity4.class));
            finish();
        });
    }

    /**
     * Loops over the seven ids and chooses the drawable by comparing the loop position with
     * activeIndex. For example, 4 gives dot_active to dot5 and dot_inactive to the rest. A layout
     * missing one of the ids makes findViewById return null and the call on it fail.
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
