/*
 * Shows a ZXing camera scanner; a scan opens ETellerActivity with the scanned text as
 * teller_qr_data and closes the scanner.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Scans a branch's e-Teller QR and opens the withdraw/deposit request for that branch; the history icon opens the request history. */
public class ETellerScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_scanner);
        mScannerView = findViewById(R.id.e_teller_scanner_view);
        findViewById(R.id.e_teller_history_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, ETellerHistoryActivity.class));
            // finish removes the scanner from the back stack, so Back does not return to it.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts; onPause stops the
        // camera so it is released while the screen is hidden.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The raw text is passed on unparsed; ETellerActivity reads it.
        startActivity(new Intent(this, ETellerActivity.class).putExtra("teller_qr_data", result.getText()));
        finish();
    }
}
