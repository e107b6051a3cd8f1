/*
 * Shows a short hard-coded Arabic purchase policy. It says there is nothing for sale in the app,
 * that access is a subscription arranged by contacting the team directly and paid by methods such
 * as PayPal or bank transfer, and that purchases through Google Play are not supported.
 */
package com.cyrazo.medical.ui.activity.policies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityPurchasePolicyBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class PurchasePolicyActivity extends BaseActivity {

    private ActivityPurchasePolicyBinding binding;

    /**
     * Explicit Intent with no extras; the hub starts this screen with an equivalent Intent of its
     * own.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, PurchasePolicyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchasePolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.purchase_policy);

        // The Latin-script names inside the Arabic text are set in place by the TextView's
        // bidirectional layout, not by any markers in the string.
        String content = "سياسة الشراء:\n\n" +
                "لا يوجد منتجات للبيع داخل التطبيق، الخدمة المقدمة هي فقط اشتراك للوصول للمحتوى.\n\n" +
                "يتم الاشتراك عبر التواصل المباشر معنا، والدفع يتم بأي طريقة دفع أخرى مثل PayPal أو التحويل البنكي.\n\n" +
                "نحن لا ندعم الشراء عبر Google Play.";
        // Replaces whatever placeholder text the layout gives tvContent.
        binding.tvContent.setText(content);
    }
}
