package com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse;

public class BankFundTransferResponse {
}
