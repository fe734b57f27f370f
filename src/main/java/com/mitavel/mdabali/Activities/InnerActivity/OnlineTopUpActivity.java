package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/** Mobile top-up screen (not built yet). */
public class OnlineTopUpActivity extends AppCompatActivity {
}
