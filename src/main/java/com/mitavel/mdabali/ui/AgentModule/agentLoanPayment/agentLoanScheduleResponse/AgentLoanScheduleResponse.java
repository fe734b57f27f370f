/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse;

public class AgentLoanScheduleResponse {
}
