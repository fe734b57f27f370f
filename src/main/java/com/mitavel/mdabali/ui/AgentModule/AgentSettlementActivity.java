/*
 * Sets up the settlement screen through view binding and wires three taps: back, the bottom card
 * that opens the requests sheet and the history button that starts AgentSettlementHistoryActivity.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.databinding.ActivityAgentSettlementBinding;

/** An agent's settlement screen: its requests open from the bottom card, its history from the top bar. */
public class AgentSettlementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAgentSettlementBinding binding = ActivityAgentSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.settlementBackBtn.setOnClickListener(v -> onBackPressed());
        binding.settlementBottomCard.setOnClickListener(v -> {
            // A new sheet is made on each tap; its getTag() is still null, so it is shown without
            // a tag.
            SettlementRequestBottomSheet requests = new SettlementRequestBottomSheet();
            requests.show(getSupportFragmentManager(), requests.getTag());
        });
        binding.buttonSettlementHistory.setOnClickListener(v -> startActivity(new Intent(this, AgentSettlementHistoryActivity.class)));
    }
}
