package com.mitavel.mdabali.new_design.sms;

import androidx.appcompat.app.AppCompatActivity;

/** The offline (SMS banking) screen that the PIN screen opens without a network. */
public class SmsDashboard extends AppCompatActivity {
}
