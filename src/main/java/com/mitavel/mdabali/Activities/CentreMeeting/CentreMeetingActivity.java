package com.mitavel.mdabali.Activities.CentreMeeting;

import androidx.appcompat.app.AppCompatActivity;

/** Centre meeting screen (not built yet). */
public class CentreMeetingActivity extends AppCompatActivity {
}
