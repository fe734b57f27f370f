package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer;

import androidx.fragment.app.Fragment;

/** Transactions tab listing payments made by scanning merchants' QR codes. */
public class CashlessHistoryFragment extends Fragment {
}
