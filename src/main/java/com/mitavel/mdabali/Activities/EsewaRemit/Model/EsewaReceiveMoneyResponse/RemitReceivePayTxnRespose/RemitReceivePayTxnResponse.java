/*
 * Empty class: nothing is declared inside it, so it stores nothing.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose;

public class RemitReceivePayTxnResponse {
}
