package com.calvitro.mobile.lib.http.utils;

/** The commerce client's JSON helpers: the payment client's Gson reading and writing. */
public class JsonUtils extends payment.ril.com.services.utils.JsonUtils {
}
