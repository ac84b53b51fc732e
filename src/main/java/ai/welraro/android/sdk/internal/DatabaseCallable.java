package ai.welraro.android.sdk.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

/** Work on the SDK's database, run by WelraroAsync with the writable database; returns its result. */
@Keep
public interface DatabaseCallable<T> {

    T call(SQLiteDatabase database) throws Exception;
}
