package com.vallelia.ajio.fleek.domain

import android.os.Build
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.repo.FleekRepository
import javax.inject.Inject

/**
 * Gives the Fleek screens the repository and the client fields every Fleek call sends:
 * clientType as "Android/<SDK level>" and clientVersion as the app's version name (null when the
 * package manager cannot tell).
 */
class FleekUseCase @Inject constructor(val repository: FleekRepository) {

    val clientType: String
        get() = "Android/" + Build.VERSION.SDK_INT

    val clientVersion: String?
        get() = try {
            val context = AJIOApplication.getContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
}
