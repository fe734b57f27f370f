/*
 * Model type for agent fund settlement replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentFundSettlementResponse;

public class AgentFundSettlementResponse {
}
