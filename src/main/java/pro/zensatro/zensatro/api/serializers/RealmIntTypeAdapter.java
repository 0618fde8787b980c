/*
 * Gson adapter that maps between a JSON array of ints and a RealmList of RealmInt wrappers, in
 * both directions.
 */
package pro.zensatro.zensatro.api.serializers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmList;

import java.io.IOException;

import pro.zensatro.zensatro.support.realm.RealmInt;

/**
 * A JSON array of ints <-> RealmList<RealmInt>.
 */
public class RealmIntTypeAdapter extends TypeAdapter<RealmList<RealmInt>> {

    @Override
    public void write(JsonWriter out, RealmList<RealmInt> value) throws IOException {
        out.beginArray();
        // Each element is written through getValue, so list order is kept in the array.
        for (RealmInt realmInt : value) out.value(realmInt.getValue());
        out.endArray();
    }

    @Override
    public RealmList<RealmInt> read(JsonReader in) throws IOException {
        RealmList<RealmInt> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) list.add(new RealmInt(in.nextInt()));
        in.endArray();
        return list;
    }
}
