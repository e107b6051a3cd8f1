package com.cyrazo.medical.ui.activity.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityAboutBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

import java.util.Calendar;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(R.string.about_app);

        binding.tvAppVersion.setText("أصدار التطبيق 1.0");

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        binding.tvCopyright.setText("© " + currentYear + " " + getString(R.string.app_name) + ". جميع الحقوق محفوظة");

        // فتح صفحة المبرمج
        binding.cardProgrammer.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProgrammerActivity.class);
            startActivity(intent);
        });

        // رابط تيليجرام
        binding.cardTelegram.setOnClickListener(v -> {
            // ACTION_VIEW hands the link to whatever app handles it, either a browser or a
            // Telegram client.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_user"));
            startActivity(browserIntent);
        });
    }
}
