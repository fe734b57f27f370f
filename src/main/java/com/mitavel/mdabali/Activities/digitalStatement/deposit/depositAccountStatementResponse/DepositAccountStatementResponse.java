/*
 * Declares a reply type with no fields or methods, so it holds nothing.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse;

public class DepositAccountStatementResponse {
}
