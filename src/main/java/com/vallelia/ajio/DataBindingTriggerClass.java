package com.vallelia.ajio;

import androidx.databinding.BindingBuildInfo;

/**
 * Dummy class to trigger data binding annotation processing.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {}
