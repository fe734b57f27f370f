/*
 * Has no members, so it stores no values of any kind.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse;

public class RemittanceServiceChargeResponse {
}
