/*
 * Declares a reply class that has no fields and no methods.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model;

public class CashlessHistoryResponse {
}
