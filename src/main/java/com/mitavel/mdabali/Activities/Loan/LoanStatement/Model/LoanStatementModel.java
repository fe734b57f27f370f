package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

public class LoanStatementModel {
}
