/*
 * Turns intent extras into a slip by giving BaseSlipActivity a toolbar title, a slip title and a
 * Gson JSON array of label-value rows. title() and rows() are package-private hooks, so a subclass
 * in this package can replace both and still use this onCreate.
 */
package com.mitavel.mdabali.ui.ETeller.Slip;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

/** The slip of a branch request: extras transaction_type, branch_name, account_number, source_of_fund and amount. */
public class ETellerSlipActivity extends BaseSlipActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are written into this activity's own intent before super.onCreate, so anything
        // BaseSlipActivity's onCreate reads from getIntent() already sees them.
        getIntent().putExtra("toolbar_title", title())
                .putExtra("slip_title_text", getString(R.string.e_teller_slip_title))
                .putExtra("array_list", new Gson().toJson(rows(getIntent())));
        super.onCreate(savedInstanceState);
    }

    String title() {
        return getString(R.string.e_teller);
    }

    /**
     * An absent extra leaves a null value, and by default Gson omits null fields from that row's
     * JSON.
     */
    BaseSlipModel[] rows(Intent intent) {
        return new BaseSlipModel[] {
                new BaseSlipModel(getString(R.string.e_teller_transaction_type), intent.getStringExtra("transaction_type")),
                new BaseSlipModel(getString(R.string.e_teller_branch), intent.getStringExtra("branch_name")),
                new BaseSlipModel(getString(R.string.account_number), intent.getStringExtra("account_number")),
                new BaseSlipModel(getString(R.string.e_teller_source_of_fund), intent.getStringExtra("source_of_fund")),
                new BaseSlipModel(getString(R.string.e_teller_amount), intent.getStringExtra("amount"))};
    }
}
