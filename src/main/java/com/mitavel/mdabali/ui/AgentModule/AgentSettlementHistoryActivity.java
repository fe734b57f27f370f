/*
 * Shows the settlement history layout through view binding; back closes it and the filter button
 * opens SettlementHistoryFilterFragment.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBinding;

/** An agent's settlement history; its filter sheet picks the dates. */
public class AgentSettlementHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAgentSettlementHistoryBinding binding = ActivityAgentSettlementHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.settlementBackBtn.setOnClickListener(v -> onBackPressed());
        binding.buttonFilter.setOnClickListener(v -> {
            // Each tap adds a new filter sheet whose unshown getTag() is null.
            SettlementHistoryFilterFragment filter = new SettlementHistoryFilterFragment();
            filter.show(getSupportFragmentManager(), filter.getTag());
        });
    }
}
