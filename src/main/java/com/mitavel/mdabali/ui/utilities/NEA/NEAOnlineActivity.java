package com.mitavel.mdabali.ui.utilities.NEA;

import androidx.appcompat.app.AppCompatActivity;

/** Electricity (NEA) bill payment screen (not built yet). */
public class NEAOnlineActivity extends AppCompatActivity {
}
