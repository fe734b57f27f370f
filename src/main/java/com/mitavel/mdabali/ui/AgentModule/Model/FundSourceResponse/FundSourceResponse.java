/*
 * Model type for fund source replies; it declares no members.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse;

public class FundSourceResponse {
}
