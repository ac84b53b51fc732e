/*
 * Holds two mutable DataCallback values: one for a new-user banner, one for a customer type.
 */
package com.vallelia.ajio.plp.sort

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Login.CustomerType
import com.vallelia.ajio.services.data.Product.NewUserBanner

class NewUserBannerAndUserType(
    var newUserBanner: DataCallback<NewUserBanner>,
    var customerType: DataCallback<CustomerType>
)
