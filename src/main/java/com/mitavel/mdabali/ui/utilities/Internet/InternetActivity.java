package com.mitavel.mdabali.ui.utilities.Internet;

import androidx.appcompat.app.AppCompatActivity;

/** Internet bill payment screen (not built yet). */
public class InternetActivity extends AppCompatActivity {
}
