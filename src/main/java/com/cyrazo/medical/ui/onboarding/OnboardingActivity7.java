/*
 * The last onboarding screen inflates its layout, lights the seventh dot and turns Next into a
 * finish action that opens WelcomeActivity. Skip is hidden, and no listener is set on it. Previous
 * reopens OnboardingActivity6. Both handlers call finish() so this screen does not stay on the
 * back stack.
 */
package com.cyrazo.medical.ui.onboarding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.auth.WelcomeActivity;

public class OnboardingActivity7 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding7);

        TextView skipButton = findViewById(R.id.skip_button);
        TextView nextButton = findViewById(R.id.next_button);
        TextView previousButton = findViewById(R.id.previous_button);

        // Relabels Next as the finish action, because there is no further screen to advance to.
        nextButton.setText("إنهاء");
        // INVISIBLE, unlike GONE, keeps the button's space, so the other buttons do not shift.
        skipButton.setVisibility(View.INVISIBLE);

        // Index 6 is the last array position and lights dot7.
        updateDots(6); // تحديث النقطة إلى السابعة

        // عند الضغط على الزر "إنهاء" => الانتقال إلى WelcomeActivity
        nextButton.setOnClickListener(v -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        });

        // زر السابق => العودة إلى OnboardingActivity6
        previousButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnboardingActivity6.class));
            finish();
        });
    }

    /**
     * Each of the seven ids is set on every call, and only the one at activeIndex receives
     * dot_active. With 6, dot7 is active and dot1 to dot6 are inactive. Indexes past 6 match no
     * dot and leave all inactive.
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
