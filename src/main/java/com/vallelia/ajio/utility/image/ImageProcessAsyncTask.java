/*
 * Runs image work for a Uri off the main thread. A TaskDispatchCallable built from this instance
 * and the Uri runs on RxJava's io scheduler, and its result or error reaches the given consumers
 * on the main thread. The context and file helper are public final fields, so the callable can
 * reach them through the instance it is given.
 */
package com.vallelia.ajio.utility.image;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.MainThread;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import unnamed.TaskDispatchCallable;

public class ImageProcessAsyncTask  {


    public final Context context;
    public final SelfCareFileHelper selfCareFileHelper;

    public ImageProcessAsyncTask(Context context,
                                 SelfCareFileHelper selfCareFileHelper) {
        this.context = context;
        this.selfCareFileHelper = selfCareFileHelper;
    }

    @MainThread
    public Disposable startProcessing(Uri  uri, Consumer<Object> onSuccess, Consumer<Throwable> onError) throws Exception {
        if (uri != null) {
            return Single.fromCallable(new TaskDispatchCallable(this, uri, 24))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
        } else {
            // With no Uri nothing is scheduled. onError runs at once on the calling thread and
            // null is returned, so callers must check the result before disposing it.
            onError.accept(new IOException("Unable to find the file."));
            return null;
        }
    }


}
