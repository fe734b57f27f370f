/*
 * Has no fields or methods and holds no values.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

public class RemitReceiveCheckTransactionResponse {
}
