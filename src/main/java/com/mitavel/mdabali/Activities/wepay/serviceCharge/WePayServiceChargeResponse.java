package com.mitavel.mdabali.Activities.wepay.serviceCharge;

/**
 * Declares no fields, so a reply parsed into it exposes nothing.
 */
public class WePayServiceChargeResponse {
}
