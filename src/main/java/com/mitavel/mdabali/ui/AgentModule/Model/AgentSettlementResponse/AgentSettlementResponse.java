/*
 * Model type for agent settlement replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse;

public class AgentSettlementResponse {
}
