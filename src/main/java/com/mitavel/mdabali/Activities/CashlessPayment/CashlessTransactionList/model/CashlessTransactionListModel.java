/*
 * Has no members and carries nothing beyond being its own type.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionList.model;

public class CashlessTransactionListModel {
}
