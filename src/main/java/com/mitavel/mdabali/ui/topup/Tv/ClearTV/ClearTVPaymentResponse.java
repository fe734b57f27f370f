/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

public class ClearTVPaymentResponse {
}
