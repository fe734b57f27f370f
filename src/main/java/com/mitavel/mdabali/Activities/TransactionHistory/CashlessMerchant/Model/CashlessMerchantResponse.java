package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model;

public class CashlessMerchantResponse {
}
