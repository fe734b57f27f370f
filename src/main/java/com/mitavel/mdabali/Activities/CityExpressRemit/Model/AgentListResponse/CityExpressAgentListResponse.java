package com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse;

public class CityExpressAgentListResponse {
}
