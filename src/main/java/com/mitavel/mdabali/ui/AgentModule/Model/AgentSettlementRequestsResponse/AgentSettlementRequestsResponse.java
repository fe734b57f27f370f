package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse;

public class AgentSettlementRequestsResponse {
}
