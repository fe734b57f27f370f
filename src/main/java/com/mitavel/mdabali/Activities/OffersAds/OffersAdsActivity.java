package com.mitavel.mdabali.Activities.OffersAds;

import androidx.appcompat.app.AppCompatActivity;

/** Offers and advertisements screen (not built yet). */
public class OffersAdsActivity extends AppCompatActivity {
}
