/*
 * Hosts the transaction history screen as tabs. It reads the stored user info from GlobalState
 * into RegisterReturn with Gson, then sets up a ViewPager whose pages live in this fragment's
 * child fragment manager. There are always four tabs: utility, bank transfer, wallet and QR
 * transactions. A cashless merchant tab is added only when an account number is stored. The
 * TabLayout takes its tab titles from the adapter.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.CashlessHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.CashlessMerchantFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.WalletHistoryFragment;
import com.mitavel.mdabali.Fragment.TransactionHistoryFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class TranFragmentMain extends Fragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    Gson gson;
    RegisterReturn registerReturn;
    GlobalState state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_transaction, container, false);
        gson = new Gson();
        state = GlobalState.singleton;
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // Log.d needs a non-null message, so this line depends on getPrefIsAccountNo returning a
        // string.
        Log.d("accountNoprefff", state.getPrefIsAccountNo());

        viewPager = view.findViewById(R.id.view_pager_transactions);
        setupViewPager(viewPager);

        tabLayout = view.findViewById(R.id.tabs);
        // Must follow setupViewPager, since the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }


    /**
     * Keeps pages and titles in two parallel lists. addFragment appends to both, so index i is
     * both page i and its title. All pages are added before setAdapter, so the count never changes
     * after attachment.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new TransactionHistoryFragment(), getResources().getString(R.string.utility));
        adapter.addFragment(new IBFTHistoryFragment(), getResources().getString(R.string.bank_transfer));
        adapter.addFragment(new WalletHistoryFragment(), getResources().getString(R.string.wallet));
        adapter.addFragment(new CashlessHistoryFragment(), getResources().getString(R.string.qr_transactions));

        // The merchant tab is added last, at position 4, and only when the stored account number
        // is non-empty.
        if (!state.getPrefIsAccountNo().equalsIgnoreCase("")) {
            adapter.addFragment(new CashlessMerchantFragment(), getResources().getString(R.string.cashless_merchant));
        }

        viewPager.setAdapter(adapter);
    }


}
