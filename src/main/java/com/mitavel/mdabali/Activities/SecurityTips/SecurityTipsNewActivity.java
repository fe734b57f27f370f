package com.mitavel.mdabali.Activities.SecurityTips;

import androidx.appcompat.app.AppCompatActivity;

/** Security tips screen (not built yet). */
public class SecurityTipsNewActivity extends AppCompatActivity {
}
