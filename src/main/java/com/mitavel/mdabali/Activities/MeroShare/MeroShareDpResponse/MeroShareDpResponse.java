package com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse;

public class MeroShareDpResponse {
}
