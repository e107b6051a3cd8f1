/*
 * Resolves one device identifier per process and caches it in a static field, so every instance
 * returns the same value. The first constructor call looks for a stored ID in encrypted shared
 * preferences. If none is found or reading fails, it falls back to the platform ANDROID_ID, and
 * later calls skip the lookup once the field is set.
 */
package com.cyrazo.medical.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id_prefs";
    private static final String PREF_DEVICE_ID = "device_uuid";
    /**
     * Shared by all instances; volatile so the unlocked null check sees the value once another
     * thread has written it.
     */
    private static volatile String uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    // Any failure building the encrypted store or reading from it is caught and
                    // logged, leaving uuid null for the fallback below.
                    try {
                        // محاولة قراءة المعرّف من التخزين المشفر
                        SharedPreferences sharedPrefs = getEncryptedSharedPreferences(context);
                        String id = sharedPrefs.getString(PREF_DEVICE_ID, null);

                        if (id != null) {
                            uuid = id;
                        }
                    } catch (Exception e) {
                        Log.e("DeviceUuidFactory", "Could not read from EncryptedSharedPreferences", e);
                    }

                    // إذا لم يتم العثور عليه، استخدم ANDROID_ID
                    if (uuid == null) {
                        String androidId = Settings.Secure.getString(
                                context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // If ANDROID_ID also comes back null, uuid stays null and the next
                        // constructor call repeats the whole lookup.
                        uuid = androidId;
                    }
                }
            }
        }
    }

    private SharedPreferences getEncryptedSharedPreferences(Context context)
            throws GeneralSecurityException, IOException {
        // Creates the AES-256-GCM master key in the Android keystore on first use and reuses it
        // afterwards.
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        return EncryptedSharedPreferences.create(
                PREFS_FILE,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    public String getDeviceUuid() {
        return uuid;
    }
}
