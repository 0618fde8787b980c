/*
 * Checks the device's connectivity before each HTTP call passes through OkHttp's interceptor
 * chain, and ends the call early when it is offline.
 */
package pro.zensatro.zensatro.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import pro.zensatro.zensatro.R;

/**
 * Fails the call at once with a readable message when the device has no network.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. Throwing IOException here means
        // chain.proceed is never reached, so no request goes out, and the caller gets the
        // localized error_no_network text as the message.
        if (info == null || !info.isConnected()) {
            throw new IOException(context.getString(R.string.error_no_network));
        }
        return chain.proceed(chain.request());
    }
}
