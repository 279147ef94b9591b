package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.databinding.ActivityAgreeMentBinding;

/**
 * The user agreement or the privacy policy, chosen by the extra "title" (用户协议 / 隐私协议) that the links of
 * the consent dialog (ApreementDialogue) send with the action "AgreementActivity".
 */
public class AgreementActivity extends BaseActivity {

    public ActivityAgreeMentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityAgreeMentBinding();
        binding.rootView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_agree_ment, null);
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        setupBackButton();
        ((TextView) findViewById(R.id.agreement_text)).setText("隐私协议".equals(title) ? R.string.privacy_text : R.string.agreement_text);
    }
}
