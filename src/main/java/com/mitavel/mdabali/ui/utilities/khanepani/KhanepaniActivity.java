package com.mitavel.mdabali.ui.utilities.khanepani;

import androidx.appcompat.app.AppCompatActivity;

/** Water (Khanepani) bill payment screen (not built yet). */
public class KhanepaniActivity extends AppCompatActivity {
}
