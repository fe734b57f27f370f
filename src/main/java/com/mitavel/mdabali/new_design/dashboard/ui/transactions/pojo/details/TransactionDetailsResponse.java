/*
 * Model type for transaction details; it declares no fields or methods.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.details;

public class TransactionDetailsResponse {
}
