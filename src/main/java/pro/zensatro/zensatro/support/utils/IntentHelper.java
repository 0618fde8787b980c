/*
 * Launches an external image viewer for a URL.
 */
package pro.zensatro.zensatro.support.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentHelper {

    private IntentHelper() {
    }

    /**
     * Opens the photo at url in a viewer.
     */
    public static void wrapPhotoViewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "image/*");
        context.startActivity(intent);
    }
}
