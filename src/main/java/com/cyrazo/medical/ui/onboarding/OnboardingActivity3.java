/*
 * The third onboarding screen inflates its layout and marks the third page dot. Next advances to
 * OnboardingActivity4, Skip leaves for WelcomeActivity, and Previous rebuilds OnboardingActivity2.
 * Each handler calls finish() after startActivity, so this screen is dropped from the back stack
 * whichever button is pressed.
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

public class OnboardingActivity3 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding3);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // Index 2 lights dot3 and dims the rest.
        updateDots(2); // تحديث النقطة إلى الثالثة

        // عند الضغط على التالي => الانتقال إلى الشاشة الرابعة
        nextButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity4.class));
            finish();
        });

        // زر التخطي => يذهب إلى WelcomeActivity
        skipButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // زر السابق => العودة إلى OnboardingActivity2
        previousButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity2.class));
            finish();
        });
    }

    /**
     * Compares each position 0 to 6 with activeIndex and loads the matching drawable through
     * ContextCompat. With activeIndex 2, positions 0, 1 and 3 to 6 get dot_inactive and position 2
     * gets dot_active. The layout must contain all seven dot ids as ImageViews, or the cast or the
     * call on a null view fails.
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
