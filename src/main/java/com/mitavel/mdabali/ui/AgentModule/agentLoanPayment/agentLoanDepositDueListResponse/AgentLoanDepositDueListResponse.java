/*
 * Model type for agent loan deposit due list replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse;

public class AgentLoanDepositDueListResponse {
}
