package com.mitavel.mdabali.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Confirms the PIN chosen at registration. */
public class ConfirmPINActivity extends AppCompatActivity {
}
