/*
 * Screen that loads a vendor map entry for a partner id and a place id passed as extras, then
 * shows its name and description. Loading runs on an I/O thread, results arrive on the main
 * thread, and failures go to handleError. startActivity opens it with both extras set.
 */
package pro.zensatro.zensatro.screens.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0 and is passed to loadVendorMap as 0.
        compositeSubscription.add(
                RepositoryProvider.provideContentRepository()
                        .loadVendorMap(getIntent().getIntExtra(Extras.ExtrasPartner.EXTRA_PARTNER_ID, 0),
                                getIntent().getIntExtra(Extras.ExtrasPartner.EXTRA_PLACE_ID, 0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(map -> {
                            ((TextView) findViewById(R.id.map_name)).setText(map.getName());
                            ((TextView) findViewById(R.id.map_place)).setText(map.getDesc());
                        }, this::handleError)
        );
    }

    /**
     * vendorId is stored under the partner-id extra, which onCreate reads back as the first
     * loadVendorMap argument.
     */
    public static void startActivity(Context context, int vendorId, int placeId) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(Extras.ExtrasPartner.EXTRA_PARTNER_ID, vendorId);
        intent.putExtra(Extras.ExtrasPartner.EXTRA_PLACE_ID, placeId);
        context.startActivity(intent);
    }
}
