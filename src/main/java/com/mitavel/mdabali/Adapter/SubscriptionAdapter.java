/*
 * Binds each Shoplist.Data entry to one subscription_shop_item row showing the shop's name and
 * account number, with one row per list entry.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Lists the merchant shops of the chosen shop type: each shop's name and account number.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes to it show only after the caller notifies
     * the adapter.
     */
    private final ArrayList<Shoplist.Data> shops;
    private final Context context;

    public SubscriptionAdapter(ArrayList<Shoplist.Data> shops, Context context, String shopId, String accountNo, String shopTypeId) {
        this.shops = shops;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent; the RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.subscription_shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(shops.get(position).getShop_name());
        holder.account.setText(shops.get(position).getShop_account_num());
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    /**
     * Looks up the two row TextViews once, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView account;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.subscription_shop_name_tv);
            account = itemView.findViewById(R.id.subscription_shop_account_tv);
        }
    }
}
