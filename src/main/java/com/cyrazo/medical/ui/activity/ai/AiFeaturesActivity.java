/*
 * Shows the three AI feature cards inside the BaseActivity shell, sets the toolbar title and
 * points every card at the same short toast.
 */
package com.cyrazo.medical.ui.activity.ai;

import android.os.Bundle;
import android.widget.Toast;

import com.cyrazo.medical.databinding.ActivityAiFeaturesBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

/** The AI features: chat, quiz and transcription, none of them available yet. */
public class AiFeaturesActivity extends BaseActivity {

    private ActivityAiFeaturesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAiFeaturesBinding.inflate(getLayoutInflater());
        // BaseActivity's override places this root inside base_content, under the shared toolbar
        // and bottom bar, rather than replacing the whole window.
        setContentView(binding.getRoot());

        // setTitle reaches the shell's centered toolbar title through BaseActivity.onTitleChanged.
        setTitle("ميزات الذكاء الاصطناعي");

        binding.cardAiChat.setOnClickListener(v -> comingSoon());
        binding.cardAiQuiz.setOnClickListener(v -> comingSoon());
        binding.cardAiTranscribe.setOnClickListener(v -> comingSoon());
    }

    private void comingSoon() {
        Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show();
    }
}
