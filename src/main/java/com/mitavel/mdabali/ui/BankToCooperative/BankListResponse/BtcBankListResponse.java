package com.mitavel.mdabali.ui.BankToCooperative.BankListResponse;

public class BtcBankListResponse {
}
