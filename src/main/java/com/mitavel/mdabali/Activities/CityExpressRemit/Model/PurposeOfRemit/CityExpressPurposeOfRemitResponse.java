package com.mitavel.mdabali.Activities.CityExpressRemit.Model.PurposeOfRemit;

public class CityExpressPurposeOfRemitResponse {
}
