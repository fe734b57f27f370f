package com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse;

public class MeroShareDetailsResponse {
}
