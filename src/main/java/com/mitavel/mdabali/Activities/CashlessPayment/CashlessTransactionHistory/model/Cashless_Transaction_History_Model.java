/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.model;

public class Cashless_Transaction_History_Model {
}
