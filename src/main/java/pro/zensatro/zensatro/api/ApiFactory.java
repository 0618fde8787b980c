/*
 * Builds Retrofit service proxies for the app's REST API. Each public getter calls getRetrofit,
 * which makes a new Retrofit bound to API_ENDPOINT. All of them reuse one shared OkHttpClient and
 * one shared Gson, so every service has the same timeouts, interceptors and JSON rules. Bodies are
 * converted by Gson, and call results are adapted to RxJava types. The client and Gson are built
 * once, when the class is first initialized.
 */
package pro.zensatro.zensatro.api;

import android.support.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pro.zensatro.zensatro.BuildConfig;
import pro.zensatro.zensatro.api.interfaces.AdvertApi;
import pro.zensatro.zensatro.api.interfaces.AttendeeApi;
import pro.zensatro.zensatro.api.interfaces.ChatApi;
import pro.zensatro.zensatro.api.interfaces.ConsultationApi;
import pro.zensatro.zensatro.api.interfaces.ContactsApi;
import pro.zensatro.zensatro.api.interfaces.CustomsApi;
import pro.zensatro.zensatro.api.interfaces.EventApi;
import pro.zensatro.zensatro.api.interfaces.InterviewApi;
import pro.zensatro.zensatro.api.interfaces.MapApi;
import pro.zensatro.zensatro.api.interfaces.PartnerApi;
import pro.zensatro.zensatro.api.interfaces.QuestApi;
import pro.zensatro.zensatro.api.interfaces.ReferenceApi;
import pro.zensatro.zensatro.api.interfaces.SaleApi;
import pro.zensatro.zensatro.api.interfaces.SpeechApi;
import pro.zensatro.zensatro.api.interfaces.TwitterApi;
import pro.zensatro.zensatro.api.interfaces.UserApi;
import pro.zensatro.zensatro.api.interfaces.VendorsApi;
import pro.zensatro.zensatro.api.serializers.GsonDateDeSerializer;
import pro.zensatro.zensatro.api.serializers.RealmIntTypeAdapter;
import pro.zensatro.zensatro.app.zensaTroApp;
import pro.zensatro.zensatro.support.realm.RealmInt;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    private static final String API_URL = "api2/";
    /**
     * Retrofit rejects a base URL that does not end in a slash. The default HOST ends in one, and
     * API_URL adds api2/, so relative paths in the service interfaces resolve under that folder.
     */
    public static final String API_ENDPOINT = BuildConfig.HOST + API_URL;
    private static final int CONNECT_TIMEOUT = 10; //seconds
    private static final int WRITE_TIMEOUT = 20; // seconds
    /**
     * The read timeout limits the gap between bytes of a response, not the length of the whole
     * call.
     */
    private static final int TIMEOUT = 10; // seconds
    // Request/response bodies carry session data, so they are only logged in debug builds
    private static final HttpLoggingInterceptor LOGGING_INTERCEPTOR = new HttpLoggingInterceptor().setLevel(
            BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    /**
     * Interceptors run in the order they are added, so logging sees each request before the
     * connectivity check does. The app instance is read only once, during class initialization,
     * and is kept from that moment.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(LOGGING_INTERCEPTOR)
            .addInterceptor(new ConnectivityInterceptor(zensaTroApp.getInstance()))
            .build();

    /**
     * Fields declared directly by RealmObject are skipped, so only a model's own fields are read
     * or written. Fields declared in subclasses are unaffected because their declaring class
     * differs. RealmList<RealmInt> and Date get their own adapters, matched by exact type.
     */
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                    //Skip fields declared by RealmObject itself
                    return fieldAttributes.getDeclaringClass().equals(RealmObject.class);
                }

                // No whole type is excluded; filtering happens only per field.
                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            })
            .registerTypeAdapter(new TypeToken<RealmList<RealmInt>>(){}.getType(), new RealmIntTypeAdapter())
            .registerTypeAdapter(Date.class, new GsonDateDeSerializer())
            .create();

    /**
     * Each call creates a new Retrofit and a new proxy, so callers that keep the result avoid
     * repeating that work.
     */
    public static EventApi getEventApi() {
        return getRetrofit().create(EventApi.class);
    }

    public static UserApi getUserApi() {
        return getRetrofit().create(UserApi.class);
    }

    public static SpeechApi getSpeechApi() {
        return getRetrofit().create(SpeechApi.class);
    }

    public static AttendeeApi getAttendeeApi() {
        return getRetrofit().create(AttendeeApi.class);
    }

    public static AdvertApi getAdvertApi() {
        return getRetrofit().create(AdvertApi.class);
    }

    public static ContactsApi getContactsApi() {
        return getRetrofit().create(ContactsApi.class);
    }

    public static CustomsApi getCustomSectionApi() { return getRetrofit().create(CustomsApi.class); }

    public static ChatApi getChatApi() {
        return getRetrofit().create(ChatApi.class);
    }

    public static PartnerApi getPartnerApi() {
        return getRetrofit().create(PartnerApi.class);
    }

    public static QuestApi getQuestApi() {
        return getRetrofit().create(QuestApi.class);
    }

    public static InterviewApi getInterviewApi() {
        return getRetrofit().create(InterviewApi.class);
    }

    public static SaleApi getSaleApi() {
        return getRetrofit().create(SaleApi.class);
    }

    public static ConsultationApi getConsultationApi() {
        return getRetrofit().create(ConsultationApi.class);
    }

    public static ReferenceApi getReferenceApi() {
        return getRetrofit().create(ReferenceApi.class);
    }

    public static MapApi getMapApi() {
        return getRetrofit().create(MapApi.class);
    }

    public static TwitterApi getTwitterApi() {
        return getRetrofit().create(TwitterApi.class);
    }

    public static VendorsApi getVendorsApi() { return getRetrofit().create(VendorsApi.class); }

    @NonNull
    private static Retrofit getRetrofit() {
        // Only the Retrofit wrapper is rebuilt on each call. CLIENT keeps its connection pool and
        // GSON keeps its adapters across all services.
        return new Retrofit.Builder()
                .baseUrl(API_ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(CLIENT)
                .build();
    }
}
