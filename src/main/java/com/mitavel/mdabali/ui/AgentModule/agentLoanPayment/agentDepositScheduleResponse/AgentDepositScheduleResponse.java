/*
 * Model type for agent deposit schedule replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse;

public class AgentDepositScheduleResponse {
}
