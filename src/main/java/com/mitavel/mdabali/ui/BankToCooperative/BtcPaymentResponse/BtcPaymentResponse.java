package com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse;

public class BtcPaymentResponse {
}
