package com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse;

public class FonepayPaymentResponse {
}
