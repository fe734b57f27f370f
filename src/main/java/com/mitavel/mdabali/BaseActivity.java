package com.mitavel.mdabali;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that the app's service screens extend. */
public class BaseActivity extends AppCompatActivity {
}
