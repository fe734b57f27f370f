package com.mitavel.mdabali.Activities.feedbackOnApp;

import androidx.appcompat.app.AppCompatActivity;

/** Feedback on the app screen (not built yet). */
public class FeedbackOnAppActivity extends AppCompatActivity {
}
