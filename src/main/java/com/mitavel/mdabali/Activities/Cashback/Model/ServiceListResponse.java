package com.mitavel.mdabali.Activities.Cashback.Model;

public class ServiceListResponse {
}
