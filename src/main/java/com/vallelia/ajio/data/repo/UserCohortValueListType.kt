/*
 * Subclasses Gson's TypeToken so that the full generic type ArrayList<UserCohortValue> survives
 * erasure at runtime.
 */
package com.vallelia.ajio.data.repo

import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.services.data.Login.CustomerType

class UserCohortValueListType : TypeToken<ArrayList<CustomerType.UserCohortValue>>()
