/*
 * Displays a static page from activity_scholarship_office: the layout is inflated and titled, the
 * drawer hook returns true, and nothing is fetched.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class ScholarshipOfficeActivity extends BaseActivity {

    @Override
    protected boolean enableDrawer() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarship_office);
        setTitle("مكتب المنح");
    }
}
