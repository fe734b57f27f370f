package com.mitavel.mdabali.Fragment;

import androidx.appcompat.app.AppCompatActivity;

/** About the app screen, started as an Activity (not built yet). */
public class AboutAppFragment extends AppCompatActivity {
}
