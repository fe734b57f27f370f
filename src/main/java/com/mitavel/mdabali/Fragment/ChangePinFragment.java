package com.mitavel.mdabali.Fragment;

import androidx.appcompat.app.AppCompatActivity;

/** Change PIN screen, started as an Activity (not built yet). */
public class ChangePinFragment extends AppCompatActivity {
}
