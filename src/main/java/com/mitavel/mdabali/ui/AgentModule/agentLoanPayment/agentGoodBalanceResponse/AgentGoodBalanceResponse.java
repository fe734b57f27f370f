/*
 * Model type for agent good balance replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentGoodBalanceResponse;

public class AgentGoodBalanceResponse {
}
