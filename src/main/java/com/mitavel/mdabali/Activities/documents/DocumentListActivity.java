package com.mitavel.mdabali.Activities.documents;

import androidx.appcompat.app.AppCompatActivity;

/** Documents screen (not built yet). */
public class DocumentListActivity extends AppCompatActivity {
}
