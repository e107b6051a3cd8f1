package com.cyrazo.medical.ui.activity.policies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityTermsBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class TermsActivity extends BaseActivity {

    private ActivityTermsBinding binding;

    /**
     * Explicit Intent with no extras, matching what the hub sends for this class.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, TermsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.terms_of_use);

        // Clause 4 tells the reader to check the purchase policy, but this screen only shows text;
        // that policy has its own screen, PurchasePolicyActivity, reached from the hub. The
        // clauses are separated by single line breaks, with a blank line only after the opening
        // sentence.
        String content = "باستخدامك لتطبيق المنهج الطبي، فإنك توافق على الشروط التالية:\n\n" +
                "1) الغرض التعليمي: المحتوى المقدم في هذا التطبيق هو لأغراض تعليمية وتدريبية فقط، ولا ينبغي اعتباره بديلاً عن الاستشارة الطبية المتخصصة.\n" +
                "2) دقة المعلومات: نسعى جاهدين لضمان دقة وتحديث المعلومات الطبية، ولكن لا يمكننا ضمان خلوها من الأخطاء. تقع على عاتقك مسؤولية التحقق من المعلومات من مصادر موثوقة قبل اتخاذ أي قرارات سريرية.\n" +
                "3) حقوق الملكية: جميع المواد التعليمية والمحتوى الأصلي في التطبيق محمية بحقوق النشر. يمنع نسخ أو توزيع المحتوى دون إذن كتابي مسبق.\n" +
                "4) سياسة الشراء: تنطبق سياسة الشراء على جميع الدورات والمواد المدفوعة. يرجى مراجعة سياسة الشراء قبل إتمام أي عملية دفع.\n" +
                "5) حدود المسؤولية: لن نكون مسؤولين عن أي أضرار مباشرة أو غير مباشرة تنشأ عن استخدام أو عدم القدرة على استخدام هذا التطبيق.";
        // Sets the whole block in one call, and any scrolling or wrapping of the long text depends
        // on how tvContent is set up in the layout.
        binding.tvContent.setText(content);
    }
}
