/*
 * A contact page whose three rows each fire an external intent: one email compose intent and two
 * web links.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityProgrammerBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

/** The programmer's page: each row opens its contact. */
public class ProgrammerActivity extends BaseActivity {

    private ActivityProgrammerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProgrammerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(R.string.title_programmer);

        // ACTION_SENDTO with a mailto URI limits the handlers to apps that can compose email.
        binding.llEmail.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:example@example.com"))));
        // ACTION_VIEW with an https URI lets the system pick an app that handles the link,
        // typically a browser.
        binding.llFacebook.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example_user"))));
        // Same ACTION_VIEW pattern as the row above, with its own web link.
        binding.llWhatsApp.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550000000"))));
    }
}
