package com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse;

public class AgentResponse {
}
