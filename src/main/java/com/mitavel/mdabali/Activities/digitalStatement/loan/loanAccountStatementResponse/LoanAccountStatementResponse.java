/*
 * Declares a reply type with no fields or methods, so it holds nothing.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse;

public class LoanAccountStatementResponse {
}
