package com.mitavel.mdabali.Activities.HelpVideo;

import androidx.appcompat.app.AppCompatActivity;

/** Help videos screen (not built yet). */
public class HelpVideoActivity extends AppCompatActivity {
}
