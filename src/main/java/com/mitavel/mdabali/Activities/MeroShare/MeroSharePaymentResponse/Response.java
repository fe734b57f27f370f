package com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse;

public class Response {
}
