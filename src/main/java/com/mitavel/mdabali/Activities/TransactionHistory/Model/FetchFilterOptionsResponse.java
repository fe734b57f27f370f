package com.mitavel.mdabali.Activities.TransactionHistory.Model;

public class FetchFilterOptionsResponse {
}
