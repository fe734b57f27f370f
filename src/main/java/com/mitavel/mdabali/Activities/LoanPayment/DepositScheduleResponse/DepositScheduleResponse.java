/*
 * Declares a reply class with no fields, so it carries no values.
 */
package com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse;

public class DepositScheduleResponse {
}
