/*
 * A hub screen with four buttons: privacy, terms, purchase policy and disclaimer. Each button
 * opens one policy screen through an explicit Intent, and the base class's bottom bar is switched
 * off for this screen.
 */
package com.cyrazo.medical.ui.activity.policies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class PoliciesCenterActivity extends BaseActivity {

    @Override
    protected boolean enableBottomBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other policy screens, the title here is a literal string and not a string
        // resource.
        setTitle("مركز السياسات");
        setContentView(R.layout.activity_policies_center);

        // Each listener builds its own Intent instead of calling the target's static open helper,
        // and both ways start the same activity with no extras.
        findViewById(R.id.btnPrivacy).setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        findViewById(R.id.btnTerms).setOnClickListener(v -> startActivity(new Intent(this, TermsActivity.class)));
        findViewById(R.id.btnPurchase).setOnClickListener(v -> startActivity(new Intent(this, PurchasePolicyActivity.class)));
        findViewById(R.id.btnDisclaimer).setOnClickListener(v -> startActivity(new Intent(this, DisclaimerActivity.class)));
    }
}
