package com.mitavel.mdabali.ui.topup.Tv;

import androidx.appcompat.app.AppCompatActivity;

/** TV payment screen (not built yet). */
public class TvActivity extends AppCompatActivity {
}
