/*
 * Declares a request class with no fields, constructors or methods.
 */
package com.mitavel.mdabali.Activities.MerchantSchoolActivity.Model;

public class MerchantSchoolPaymentRequest {
}
