package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import androidx.fragment.app.Fragment;

/** Transactions tab listing loads from the user's account into digital wallets. */
public class WalletHistoryFragment extends Fragment {
}
