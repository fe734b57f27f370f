package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history;

public class TransactionHistoryResponse {
}
