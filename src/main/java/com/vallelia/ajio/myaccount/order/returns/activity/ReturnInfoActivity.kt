package com.vallelia.ajio.myaccount.order.returns.activity

import android.os.Bundle
import com.vallelia.ajio.databinding.ToolbarReturnInfoBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen that tells the user about returns, under a toolbar whose navigation goes back.
 */
@AndroidEntryPoint
class ReturnInfoActivity : Hilt_ReturnInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolbarReturnInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarNewActivity.setNavigationOnClickListener { onBackPressed() }
    }
}
