package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

import androidx.fragment.app.Fragment;

/** Transactions tab listing transfers from the user's account to other banks. */
public class IBFTHistoryFragment extends Fragment {
}
