package com.mitavel.mdabali.Activities.NewsEventDynamic;

import androidx.appcompat.app.AppCompatActivity;

/** News and events screen (not built yet). */
public class NewsEventDynamicActivity extends AppCompatActivity {
}
