/*
 * Declares a reply class with no fields, so it carries no values.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse;

public class AccessCodeListResponse {
}
