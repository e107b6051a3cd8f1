/*
 * A static page: onCreate only inflates activity_owner and sets the title, with no network calls,
 * and the only BaseActivity hook overridden is enableDrawer, which returns true.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

/**
 * Shows the page about the app owner.
 */
public class OwnerActivity extends BaseActivity {

    @Override
    protected boolean enableDrawer() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner);
        setTitle("مالك التطبيق");
    }
}
