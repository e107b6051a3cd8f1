/*
 * The sixth onboarding screen shows its layout and marks the sixth dot. Next moves to the last
 * screen, OnboardingActivity7, Skip leaves for WelcomeActivity, and Previous rebuilds
 * OnboardingActivity5. Every handler finishes this activity after starting the target, so no
 * earlier onboarding screen stays on the back stack.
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

public class OnboardingActivity6 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding6);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // Index 5 lights dot6, leaving only dot7 after it.
        updateDots(5); // تحديث النقطة إلى السادسة

        // عند الضغط على التالي => الانتقال إلى الشاشة السابعة
        nextButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity7.class));
            finish();
        });

        // زر التخطي => يذهب إلى WelcomeActivity
        skipButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // زر السابق => العودة إلى OnboardingActivity5
        previousButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity5.class));
            finish();
        });
    }

    /**
     * Only the dot whose position equals activeIndex becomes active. With 5, dot6 is active and
     * dot1 to dot5 and dot7 are inactive. The array length is the loop bound, so the dot count
     * follows this list, not the number of screens.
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
