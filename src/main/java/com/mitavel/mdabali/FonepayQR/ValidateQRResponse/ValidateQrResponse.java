package com.mitavel.mdabali.FonepayQR.ValidateQRResponse;

public class ValidateQrResponse {
}
