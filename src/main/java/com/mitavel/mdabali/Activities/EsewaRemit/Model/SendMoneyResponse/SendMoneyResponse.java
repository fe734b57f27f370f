package com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse;

public class SendMoneyResponse {
}
