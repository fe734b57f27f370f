/*
 * Model type for agent fund transfer replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentFundTransferResponse;

public class AgentFundTransferResponse {
}
