/*
 * Declares a reply type with no fields, so it carries no data.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo;

public class NewTransactionDetailResponse {
}
