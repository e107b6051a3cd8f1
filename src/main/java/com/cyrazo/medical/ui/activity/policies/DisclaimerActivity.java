/*
 * Shows a fixed Arabic disclaimer, which says the app is for education only, on a view-binding
 * screen that a static open helper can start from any Context. The text is written in the code
 * rather than read from string resources, so the resource files do not translate it.
 */
package com.cyrazo.medical.ui.activity.policies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrazo.medical.R;
import com.cyrazo.medical.databinding.ActivityDisclaimerBinding;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class DisclaimerActivity extends BaseActivity {

    private ActivityDisclaimerBinding binding;

    /**
     * Starts this screen with an explicit Intent that carries no extras, so onCreate has nothing
     * to read from it.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, DisclaimerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation follows super.onCreate and comes before setContentView, so tvContent exists
        // before the text is set below.
        binding = ActivityDisclaimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.disclaimer);

        // A blank line follows the opening sentence, and single line breaks separate the three
        // numbered points.
        String content = "المعلومات الواردة في هذا التطبيق هي لأغراض تعليمية فقط.\n\n" +
                "1) ليس استشارة طبية: المحتوى ليس بديلاً عن التشخيص أو العلاج أو الاستشارة الطبية المتخصصة. استشر طبيبك دائمًا بشأن أي أسئلة تتعلق بحالتك الصحية.\n" +
                "2) لا توجد ضمانات: لا نقدم أي ضمانات، صريحة أو ضمنية، بشأن اكتمال أو دقة أو موثوقية المعلومات.\n" +
                "3) مسؤولية المستخدم: استخدامك للمعلومات الواردة في التطبيق هو على مسؤوليتك الخاصة. أنت مسؤول عن أي قرارات مهنية أو سريرية تتخذها.";
        binding.tvContent.setText(content);
    }
}
