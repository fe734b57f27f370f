/*
 * Model type for beneficiary information replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse;

public class BeneficiaryInformationResponse {
}
