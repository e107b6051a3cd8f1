/*
 * The fourth onboarding screen shows its layout with the fourth dot lit. Next moves to
 * OnboardingActivity5, Skip goes straight to WelcomeActivity, and Previous restarts
 * OnboardingActivity3. Each transition finishes this activity, so only one onboarding screen is
 * alive at a time.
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

public class OnboardingActivity4 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding4);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // Index 3 lights dot4.
        updateDots(3); // تحديث النقطة إلى الرابعة

        // عند الضغط على التالي => الانتقال إلى الشاشة الخامسة
        nextButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity5.class));
            finish();
        });

        // زر التخطي => يذهب إلى WelcomeActivity
        skipButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // زر السابق => العودة إلى OnboardingActivity3
        previousButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity3.class));
            finish();
        });
    }

    /**
     * Sets all seven dots on every call rather than changing only one, so the result never depends
     * on the drawables the layout declared. With 3, dot4 is active and the other six are inactive.
     * The id order here fixes which dot each index means.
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
