package com.mitavel.mdabali.ui.ETeller.Model;

public class SetupDataResponse {
}
