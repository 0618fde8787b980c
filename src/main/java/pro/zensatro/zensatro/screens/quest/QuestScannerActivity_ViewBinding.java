/*
 * Binds the barcode scanner view of QuestScannerActivity's layout to its barcodeScannerView field
 * on top of the base activity bindings, and clears that field again in unbind().
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class QuestScannerActivity_ViewBinding<T extends QuestScannerActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public QuestScannerActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeScannerView'",
            DecoratedBarcodeView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the field is cleared on the same activity afterwards.
        T target = this.target;
        super.unbind();

        target.barcodeScannerView = null;
    }
}
