package com.mitavel.mdabali.ui.ETeller.Model;

/** The reply to a branch or payment request: the payment code on success. */
public class PaymentRequestResponse extends ETellerResult<String> {
}
