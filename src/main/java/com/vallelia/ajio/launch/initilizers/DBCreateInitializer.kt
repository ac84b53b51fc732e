package com.vallelia.ajio.launch.initilizers

import android.annotation.SuppressLint
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.launch.AppInitializeListener
import unnamed.bd3
import unnamed.su1
import unnamed.yy1

class DBCreateInitializer: AppInitializeListener {
    @SuppressLint("CheckResult")
    override fun onAppInitialized() {
        // The returned value is not kept, which the CheckResult suppression silences. The second
        // callback ignores its input.
        DatabaseCreator.getInstance().m(yy1.c).h(su1.a()).k(
            {
                bd3.d.d("Starting bg job done 2 " + Thread.currentThread().name)
            },
            { })
    }
}
