package com.mitavel.mdabali.Activities.Messages;

import androidx.appcompat.app.AppCompatActivity;

/** Messages screen (not built yet). */
public class MessagesActivity extends AppCompatActivity {
}
