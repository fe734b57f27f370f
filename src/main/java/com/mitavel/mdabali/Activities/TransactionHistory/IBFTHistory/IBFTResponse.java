package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

public class IBFTResponse {
}
