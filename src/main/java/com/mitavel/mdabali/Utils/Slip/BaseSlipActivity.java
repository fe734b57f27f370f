/*
 * Builds a receipt screen from the intent that starts it. The two title extras go straight into
 * text views. The array_list JSON is parsed by Gson into rows, and each row is inflated into the
 * slip list in array order.
 */
package com.mitavel.mdabali.Utils.Slip;

import android.os.Bundle;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.ActivityBaseSlipBinding;
import com.mitavel.mdabali.databinding.BaseSlipListItemBinding;

/**
 * The receipt of a payment: extras toolbar_title and slip_title_text, and array_list, the rows as
 * a JSON list of {@link BaseSlipModel}.
 */
public class BaseSlipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseSlipBinding binding = ActivityBaseSlipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarTitle.setText(getIntent().getStringExtra("toolbar_title"));
        binding.slipTitle.setText(getIntent().getStringExtra("slip_title_text"));
        // Each JSON object must use the field names title and value for Gson to fill
        // BaseSlipModel.
        for (BaseSlipModel row : new Gson().fromJson(getIntent().getStringExtra("array_list"), BaseSlipModel[].class)) {
            // With attachToRoot true, each row is added to slipList as it is inflated, so no
            // separate addView is needed.
            BaseSlipListItemBinding item = BaseSlipListItemBinding.inflate(getLayoutInflater(), binding.slipList, true);
            item.title.setText(row.getTitle());
            item.value.setText(row.getValue());
        }
    }
}
