/*
 * Hosts a full-screen barcode scanner in which a CaptureManager drives the bound
 * DecoratedBarcodeView. Each lifecycle callback is passed on to the manager so that the camera
 * follows the activity's state.
 */
package pro.zensatro.zensatro.screens.quest;

import android.os.Bundle;

import butterknife.BindView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity;

public class QuestScannerActivity extends BaseActivity {

    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;

    private CaptureManager capture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quest_scanner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // barcodeScannerView must already be bound when super.onCreate returns, because the
        // manager is built from it straight away.
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent and restores any saved state; decode() then
        // starts scanning.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
