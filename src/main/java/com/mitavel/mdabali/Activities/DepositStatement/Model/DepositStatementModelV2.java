package com.mitavel.mdabali.Activities.DepositStatement.Model;

public class DepositStatementModelV2 {
}
