package com.mitavel.mdabali.Fragment;

import androidx.appcompat.app.AppCompatActivity;

/** Market screen, started as an Activity (not built yet). */
public class MiscellenousFragment extends AppCompatActivity {
}
