package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

import java.io.Serializable;

/** A loan account that a statement can be asked for; the list travels as an Intent extra. */
public class LoanStatementData implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the default one.
     */
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }
}
