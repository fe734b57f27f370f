/*
 * Empty class: no members, so nothing is stored in it.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse;

public class CTechUtilityPaymentResponse {
}
