package com.vallelia.ajio.startup

import androidx.lifecycle.DefaultLifecycleObserver

/** Observer of the app process's lifecycle (ProcessLifecycleOwner), built lazily by ConfigLambda. */
class AppLifecycleObserver : DefaultLifecycleObserver
