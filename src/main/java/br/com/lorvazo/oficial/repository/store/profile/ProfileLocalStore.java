/*
 * Persists a single ProfileNewVO as JSON in shared preferences under one fixed key. put serializes
 * with Gson and commits synchronously, and get deserializes the value back.
 */
package br.com.lorvazo.oficial.repository.store.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.config.Constants;
import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.google.gson.Gson;

public class ProfileLocalStore implements ProfileStore {

    private Context context;

    public ProfileLocalStore(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        this.context = context;
    }


    @Override
    public ProfileNewVO get(int id) {
        // The id is never used, so there is only one stored profile whatever id is asked for.
        return loadProfile(id);
    }



    public ProfileNewVO loadProfile(int id){
        SharedPreferences settings = PrefsStore.getPreferences(context);

        Gson gson = new Gson();

        ProfileNewVO p = null;
        try {
            // A missing key gives null JSON, which Gson turns into null, and malformed JSON is
            // swallowed by the catch, which also returns null.
            String json = settings.getString(Constants.profileJsonKey, null);
            p = gson.fromJson(json, ProfileNewVO.class);
        } catch (Exception e) {}

        return p;
    }


    @Override
    public ProfileNewVO put(ProfileNewVO ProfileNewVO) {
        Validators.requireNonNull(ProfileNewVO, "ProfileNewVO");


        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        Gson gson = new Gson();
        String json = gson.toJson(ProfileNewVO);
        editor.putString(Constants.profileJsonKey, json);
        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();

        return ProfileNewVO;
    }



}
