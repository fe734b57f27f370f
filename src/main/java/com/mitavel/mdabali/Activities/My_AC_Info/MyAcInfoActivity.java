package com.mitavel.mdabali.Activities.My_AC_Info;

import androidx.appcompat.app.AppCompatActivity;

/** My account info screen (not built yet; started with the extra pin). */
public class MyAcInfoActivity extends AppCompatActivity {
}
