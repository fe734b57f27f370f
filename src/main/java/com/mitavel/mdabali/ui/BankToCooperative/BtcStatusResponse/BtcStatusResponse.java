package com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse;

public class BtcStatusResponse {
}
