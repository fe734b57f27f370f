/*
 * Has no fields or methods and carries no values.
 */
package com.mitavel.mdabali.Activities.FundTransfer.GetBeneficiaryDetailsResponse;

public class GetBeneficiaryDetailsResponse {
}
