package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/** Notification history screen (not built yet). */
public class NotificationHistoryActivity extends AppCompatActivity {
}
