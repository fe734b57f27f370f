/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTvPaymentResponse;

public class MaxTvPaymentResponse {
}
