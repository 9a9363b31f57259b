/*
 * Wraps the encrypted SharedPreferences from App.getEncryptedPrefs() in typed helpers. They cover
 * one-time flags (app opened, rating, meetings, calendar sync, onboarding screens), a notification
 * read time, string sets, and Gson-serialised maps, lists and objects. The store is opened once in
 * the constructor and held in a LiveData, and every helper reads it through prefs.getValue().
 * Writes use apply(), which updates the in-memory values at once and persists in the background.
 * When the LiveData holds no store, helpers skip the write or return a false, zero or null
 * default.
 */
package com.zenredor.data;

import kotlin.Unit;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenredor.App;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPref {

    /**
     * Both fields refer to the same object; prefs exposes it as read-only LiveData through
     * getPrefs().
     */
    private final MutableLiveData<SharedPreferences> prefsLiveData;
    private final LiveData<SharedPreferences> prefs;

    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public SharedPref() {
        // Passing the store to the constructor sets the value directly, so getValue() returns it
        // at once. If getEncryptedPrefs() throws IllegalStateException, construction fails.
        MutableLiveData<SharedPreferences> mutableLiveData = new MutableLiveData<>(App.Companion.getInstance().getEncryptedPrefs());
        this.prefsLiveData = mutableLiveData;
        this.prefs = mutableLiveData;
    }

    /**
     * Remove string from String Set with given key
     */
    public final void removeFromStringSet(String str, String key) {
        SharedPreferences sharedPreferences;
        Intrinsics.checkNotNullParameter(key, "key");
        // A null str or an absent store makes this a no-op.
        if (str != null && (sharedPreferences = this.prefs.getValue()) != null) {
            Set<String> stringSet = sharedPreferences.getStringSet(key, new HashSet());
            // The set returned by getStringSet must not be modified, so edits go to a copy that is
            // then written back. Removing an absent value rewrites an unchanged set.
            HashSet hashSet2 = stringSet != null ? new HashSet(stringSet) : null;
            if (hashSet2 != null) {
                hashSet2.remove(str);
            }
            SharedPreferences sharedPreferences2 = (SharedPreferences) prefs.getValue();
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                if (edit != null) {
                    SharedPreferences.Editor putStringSet = edit.putStringSet(key, hashSet2);
                    if (putStringSet != null) {
                        putStringSet.apply();
                    }
                }
            }
        }
    }

    /**
     * Add string to String Set with given key
     */
    public final void addToStringSet(String str, String key) {
        SharedPreferences sharedPreferences;
        Intrinsics.checkNotNullParameter(key, "key");
        if (str != null && (sharedPreferences = this.prefs.getValue()) != null) {
            // Adding a value already present changes nothing, because sets hold no duplicates:
            // {"a"} plus "a" still has size 1.
            Set<String> stringSet = sharedPreferences.getStringSet(key, new HashSet());
            HashSet hashSet2 = stringSet != null ? new HashSet(stringSet) : null;
            if (hashSet2 != null) {
                hashSet2.add(str);
            }
            SharedPreferences sharedPreferences2 = (SharedPreferences) prefs.getValue();
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                if (edit != null) {
                    SharedPreferences.Editor putStringSet = edit.putStringSet(key, hashSet2);
                    if (putStringSet != null) {
                        putStringSet.apply();
                    }
                }
            }
        }
    }

    /**
     * Return size of String Set with given key
     */
    public final int getStringSetSize(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.prefs.getValue();
        if (sharedPreferences != null) {
            // An absent key yields the empty default set, so the size is 0.
            Set<String> stringSet = sharedPreferences.getStringSet(key, new HashSet());
            HashSet hashSet2 = stringSet != null ? new HashSet(stringSet) : null;
            if (hashSet2 != null) {
                return hashSet2.size();
            }
        }
        return 0;
    }

    public final void putMap(String key, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(map, "map");
        // Stored as a JSON string, e.g. {"k":"v"}, replacing any earlier value under the key.
        String json = new GsonBuilder().create().toJson(map);
        SharedPreferences sharedPreferences = this.prefs.getValue();
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString(key, json);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    public final Map<String, String> getMap(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, String> values = null;
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString(key, null);
            if (string != null) {
                // Returns null when the key is absent; malformed stored JSON throws
                // JsonSyntaxException out of Gson uncaught.
                values = new GsonBuilder().create().fromJson(string, new TypeToken<Map<String, String>>() {
                }.getType());
            }
        }
        return values;
    }

    public final void setApplicationDomains(List<String> domains) {
        Intrinsics.checkNotNullParameter(domains, "domains");
        // Stored as a JSON array under APPLICATION_DOMAINS through putJson().
        putJson(domains, "APPLICATION_DOMAINS");
    }

    public final List<String> getApplicationDomains() {
        SharedPreferences sharedPreferences = (SharedPreferences) getPrefs().getValue();
        String json = sharedPreferences != null ? sharedPreferences.getString("APPLICATION_DOMAINS", null) : null;
        // Gson returns null for a null string, so an absent key or store gives null. Parsing into
        // the raw List type yields a list whose JSON strings come back as Java strings.
        return (List<String>) new GsonBuilder().create().fromJson(json, List.class);
    }

    public final void markCalendarSyncShown() {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor edit;
        SharedPreferences.Editor putBoolean;
        // Writes only when the flag is not yet set, so repeated calls after the first do nothing.
        if (!isCalendarSyncShown() && (sharedPreferences = this.prefs.getValue()) != null && (edit = sharedPreferences.edit()) != null && (putBoolean = edit.putBoolean("IS_CALENDAR_SYNC_ALREADY_SHOWN", true)) != null) {
            putBoolean.apply();
        }
    }

    public final boolean isCalendarSyncShown() {
        SharedPreferences sharedPreferences = this.prefs.getValue();
        // With no store this returns false, the same as "not yet shown".
        return sharedPreferences != null && sharedPreferences.getBoolean("IS_CALENDAR_SYNC_ALREADY_SHOWN", false);
    }

    public final boolean isNotificationOnboardingShown() {
        SharedPreferences sharedPreferences = prefs.getValue();
        return sharedPreferences != null && sharedPreferences.getBoolean("IS_NOTIFICATION_ONBOARDING_ALREADY_SHOWN", false);
    }

    /** Records that the notification opt-in screen was shown, so it is not offered again. */
    public final void markNotificationOnboardingShown() {
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean("IS_NOTIFICATION_ONBOARDING_ALREADY_SHOWN", true).apply();
        }
    }

    public final boolean isAppFirstOpen() {
        SharedPreferences sharedPreferences = prefs.getValue();
        // True only when a store exists and the flag was never written; with no store it returns
        // false, not true.
        return sharedPreferences != null && !sharedPreferences.getBoolean("IS_APP_ALREADY_OPENED", false);
    }

    public final Unit markAppOpened() {
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences == null) {
            return null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit != null) {
            SharedPreferences.Editor putBoolean = edit.putBoolean("IS_APP_ALREADY_OPENED", true);
            if (putBoolean != null) {
                putBoolean.apply();
                // Returns Unit.INSTANCE after a write was queued and null when no store or editor was
                // there.
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Writes false because the rating flag counts as true while absent; afterwards
     * isFirstTimeRating() returns false. Returns Unit.INSTANCE or null on the same terms as
     * markAppOpened().
     */
    public final Unit markFirstTimeRatingDone() {
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences == null) {
            return null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit != null) {
            SharedPreferences.Editor putBoolean = edit.putBoolean("SHARED_PREFS_KEY_IS_FIRST_TIME_RATING", false);
            if (putBoolean != null) {
                putBoolean.apply();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    public final Unit saveNotificationReadTime() {
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences == null) {
            return null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit != null) {
            // Saves wall-clock milliseconds since the epoch; getNotificationReadTime() reads this
            // key.
            SharedPreferences.Editor putLong = edit.putLong("SHARED_PREFS_KEY_NOTIFICATION_READ_TIME", System.currentTimeMillis());
            if (putLong != null) {
                putLong.apply();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    public final boolean isFirstTimeRating() {
        SharedPreferences sharedPreferences = prefs.getValue();
        // The key counts as true while absent, but a missing store still gives false.
        return sharedPreferences != null && sharedPreferences.getBoolean("SHARED_PREFS_KEY_IS_FIRST_TIME_RATING", true);
    }

    public final boolean isFirstTimeOnMeetings() {
        SharedPreferences sharedPreferences = prefs.getValue();
        // Same defaults as isFirstTimeRating(): true while the key is absent, false without a
        // store.
        return sharedPreferences != null && sharedPreferences.getBoolean("SHARED_PREFS_KEY_IS_FIRST_TIME_ON_MEETINGS", true);
    }

    public final long getNotificationReadTime() {
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences != null) {
            // 0 when nothing was saved or no store exists.
            return sharedPreferences.getLong("SHARED_PREFS_KEY_NOTIFICATION_READ_TIME", 0L);
        }
        return 0L;
    }

    public final Unit markFirstTimeOnMeetingsDone() {
        SharedPreferences sharedPreferences = prefs.getValue();
        if (sharedPreferences == null) {
            return null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit != null) {
            // Clears the meetings flag that isFirstTimeOnMeetings() reads as true while absent.
            SharedPreferences.Editor putBoolean = edit.putBoolean("SHARED_PREFS_KEY_IS_FIRST_TIME_ON_MEETINGS", false);
            if (putBoolean != null) {
                putBoolean.apply();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    public final LiveData<SharedPreferences> getPrefs() {
        return this.prefs;
    }

    public final void putJson(Object obj, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Uses a default Gson; a null obj is serialised and stored as the string "null".
        String json = new GsonBuilder().create().toJson(obj);
        SharedPreferences sharedPreferences = this.prefs.getValue();
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString(key, json);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    public final boolean isFloorPlanOptInShown() {
        SharedPreferences sharedPreferences = this.prefs.getValue();
        // False until markFloorPlanOptInShown() has written the flag, and also false without a
        // store.
        return sharedPreferences != null && sharedPreferences.getBoolean("IS_FLOOR_PLAN_OPT_IN_ALREADY_SHOWN", false);
    }

    /** Records that the location opt-in before the floor plan was shown, so the floor plan opens directly from now on. */
    public final void markFloorPlanOptInShown() {
        SharedPreferences sharedPreferences = this.prefs.getValue();
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean("IS_FLOOR_PLAN_OPT_IN_ALREADY_SHOWN", true).apply();
        }
    }

    public final void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.prefs.getValue();
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                // Removing a key that was never stored has no effect.
                SharedPreferences.Editor remove = edit.remove(key);
                if (remove != null) {
                    remove.apply();
                }
            }
        }
    }
}
