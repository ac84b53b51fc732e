package com.vallelia.ajio.home.viewmodel

import androidx.lifecycle.ViewModel

/** The home screen holds one of these by its type; it keeps no state of its own. */
class LocationViewModel : ViewModel()
