/*
 * Displays a hard-coded Arabic privacy policy. It has five numbered sections: the data collected,
 * how it is used, sharing, security and policy changes, and it ends with an invitation to get in
 * touch. The layout comes from view binding and the title from a string resource, and a static
 * open helper lets other screens launch it.
 */
package com.cyrazo.medical.ui.activity.policies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityPrivacyPolicyBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyPolicyBinding binding;

    /**
     * Uses an explicit Intent with no extras, which is what the hub's own Intent for this class
     * also does.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a field for the life of the activity, although only onCreate uses
        // it.
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.privacy_policy);

        // Blank lines separate the sections and each item starts with a dash. Because every piece
        // is a literal, Java joins the whole concatenation at compile time, so the joins cost
        // nothing at runtime.
        String content = "نحن نأخذ خصوصيتك على محمل الجد. توضح سياسة الخصوصية هذه كيفية جمعنا واستخدامنا وحمايتنا لمعلوماتك الشخصية.\n\n" +
                "1. المعلومات التي نجمعها:\n" +
                "- المعلومات الشخصية: الاسم وعنوان البريد الإلكتروني ورقم الهاتف.\n" +
                "- معلومات الاستخدام: كيفية تفاعلك مع التطبيق، بما في ذلك الصفحات التي تزورها والميزات التي تستخدمها.\n\n" +
                "2. كيف نستخدم معلوماتك:\n" +
                "- لتقديم خدماتنا وتحسينها.\n" +
                "- لتخصيص تجربتك.\n" +
                "- للتواصل معك بشأن التحديثات والعروض.\n\n" +
                "3. مشاركة المعلومات:\n" +
                "- لا نشارك معلوماتك الشخصية مع أطراف ثالثة دون موافقتك، إلا إذا كان ذلك مطلوبًا بموجب القانون.\n\n" +
                "4. أمن البيانات:\n" +
                "- نتخذ تدابير معقولة لحماية معلوماتك من الوصول غير المصرح به.\n\n" +
                "5. التغييرات على هذه السياسة:\n" +
                "- قد نقوم بتحديث سياسة الخصوصية هذه من وقت لآخر. سنخطرك بأي تغييرات جوهرية.\n\n" +
                "إذا كانت لديك أي أسئلة، فلا تتردد في الاتصال بنا.";
        // View binding creates tvContent from the layout's view id, so renaming that id breaks
        // this line at compile time and not at runtime.
        binding.tvContent.setText(content);
    }
}
