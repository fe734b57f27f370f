/*
 * Inflates its layout through view binding and wires one button that starts
 * CityExpressSendActivity. The chooser stays below the new screen in the back stack, so pressing
 * back returns to it.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.Intent;
import android.os.Bundle;

import com.mitavel.mdabali.Activities.CityExpressRemit.CityExpressSendActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityChooseRemittanceTypeBinding;

/** Remittance type chooser: opens the remittance service the user picks. */
public class ChooseRemittanceTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of the generated binding must be passed to setContentView for these views to
        // show.
        ActivityChooseRemittanceTypeBinding binding = ActivityChooseRemittanceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cityExpressSendBtn.setOnClickListener(v -> startActivity(new Intent(this, CityExpressSendActivity.class)));
    }
}
