package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant;

import androidx.fragment.app.Fragment;

/** Transactions tab listing the QR payments received by the user's merchant account. */
public class CashlessMerchantFragment extends Fragment {
}
