package com.mitavel.mdabali.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Data pack chooser (not built yet). */
public class ChooseDataPackActivity extends AppCompatActivity {
}
