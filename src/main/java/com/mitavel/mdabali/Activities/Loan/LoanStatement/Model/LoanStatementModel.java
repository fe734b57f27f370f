package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;

/** Reply of the loan statement request; it has the form of the deposit statement reply. */
public class LoanStatementModel extends DepositStatementModelV2 {
}
