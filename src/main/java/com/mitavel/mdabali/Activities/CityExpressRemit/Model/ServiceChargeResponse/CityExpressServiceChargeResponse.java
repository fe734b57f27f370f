package com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse;

public class CityExpressServiceChargeResponse {
}
